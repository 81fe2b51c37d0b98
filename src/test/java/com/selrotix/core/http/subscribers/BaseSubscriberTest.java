package com.selrotix.core.http.subscribers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selrotix.core.base.HttpView;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.main.model.AppVersionModel;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.RetrofitFactory;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import rx.subjects.BehaviorSubject;

/**
 * Requests through HttpNewManager against the server stand-in: what reaches the listener and the
 * view for a success, an error code, the re-login code and a refused connection.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {
    private final RecordingView view = new RecordingView();
    private final List<Object> results = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private String serverUrl;

    @Before
    public void setUp() throws Exception {
        // Kept so restoreServer can point the property back after a test redirects it.
        serverUrl = TestServer.start().url();
    }

    @After
    public void restoreServer() {
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, serverUrl);
    }

    /**
     * Every subscriber shares the same lists and view, so a test sees everything that one request
     * produced.
     */
    private <T> BaseSubscriber<T> subscriber() {
        return new BaseSubscriber<>(new HttpOnNextListener<T>() {
            @Override
            public void onNext(T t) {
                results.add(t);
            }

            @Override
            public void onError(String msg) {
                errors.add(msg);
            }
        }, view);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void successReachesOnNextWithTheParsedModel() throws Exception {
        HttpNewManager.getInstance().getAppVersion().subscribe(this.<AppVersionModel>subscriber());
        // Waiting on finished rather than on results also ends the wait when the request fails;
        // idleUntil gives up after 200 rounds and leaves the assertions to report.
        TestServer.idleUntil(() -> view.finished > 0);
        assertEquals("3.6.4", ((AppVersionModel) results.get(0)).getVersion());
        assertEquals(1, view.loading);
        assertTrue(errors.isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void errorCodeShowsItsMessage() throws Exception {
        HttpNewManager.getInstance().login("13800000001", "wrong").subscribe(subscriber());
        TestServer.idleUntil(() -> view.finished > 0);
        assertEquals(List.of("手机号或密码错误"), view.messages);
        assertEquals(view.messages, errors);
        assertTrue(results.isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void reloginCodeShowsTheDialog() throws Exception {
        HttpNewManager.getInstance().getUserInfo("no-such-user").subscribe(this.<UserInfoModel>subscriber());
        TestServer.idleUntil(() -> view.finished > 0);
        // The re-login code goes to showDialog instead of showMsg, yet onError is still called
        // once.
        assertEquals(List.of(-2), view.dialogCodes);
        assertTrue(view.messages.isEmpty());
        assertEquals(1, errors.size());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void refusedConnectionEndsInOnErrorAndLoadingFinished() throws Exception {
        // Binding port 0 yields a free port; closing the socket leaves nothing listening there, so
        // the request is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        HttpNewManager.getInstance().getAppVersion().subscribe(this.<AppVersionModel>subscriber());
        TestServer.idleUntil(() -> view.finished > 0);
        assertEquals(1, view.finished);
        assertEquals(1, errors.size());
        assertEquals(errors, view.messages);
        assertTrue(results.isEmpty());
    }

    /** A screen that records what the subscriber tells it. */
    private static class RecordingView implements HttpView {
        int loading;
        int finished;
        final List<String> messages = new ArrayList<>();
        final List<Integer> dialogCodes = new ArrayList<>();

        @Override
        public void onLoading() {
            loading++;
        }

        @Override
        public void loadingFinished() {
            finished++;
        }

        @Override
        public <T> LifecycleTransformer<T> bindRecycler() {
            // The subject never emits true, so the transformer never cuts a request short.
            return RxLifecycle.bindUntilEvent(BehaviorSubject.<Boolean>create(), true);
        }

        @Override
        public void showMsg(String msg) {
            messages.add(msg);
        }

        @Override
        public void showDialog(Context context, int code, String msg) {
            dialogCodes.add(code);
        }
    }
}
