/*
 * Drives the account screens under Robolectric from end to end. Each test builds a real activity,
 * types into its fields, clicks, and follows the intents it starts through next(), waiting with
 * TestServer.idleUntil between steps for the server that setUp starts before every test. Results
 * are checked both on screen and in the server's store, where users are looked up by userId or
 * phoneNumber and the SMS code sent to a phone can be read. receiveCode fills in a phone number
 * and the code the store recorded for it. dialogText flattens the newest dialog's text so tests
 * can assert on it.
 */
package com.selrotix.template.jobs;

import static com.selrotix.template.Shown.assertShown;
import static com.selrotix.template.Shown.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.login.model.LoginResponse;
import com.selrotix.template.develop.login.view.activity.ForgetPasswordActivity;
import com.selrotix.template.develop.login.view.activity.ForgetPasswordTwoActivity;
import com.selrotix.template.develop.login.view.activity.OfficeIsParkOrNotActivity;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.login.view.activity.PhoneLoginAddUserInfoActivity;
import com.selrotix.template.develop.login.view.activity.RegisterActivity;
import com.selrotix.template.develop.login.view.activity.UserLoginActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.personalcenter.activity.CompanyInfoListActivity;
import com.selrotix.template.develop.personalcenter.activity.NameTypeActivity;
import com.selrotix.template.develop.personalcenter.activity.PersonInfActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

/**
 * Account jobs (log in, register, reset the password, personal and company info) through the
 * real screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Started before every test and kept in the field that receiveCode and the store
        // assertions read.
        server = TestServer.start();
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        // Pops the intent from Robolectric's queue of started activities, so each call consumes
        // one start. A second call on the same activity gets the start after it, or fails the
        // assertion when none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        // The class is loaded by the component name in the intent, and the intent itself is passed
        // on, so the new activity gets the extras the app put there. setup() takes it through
        // create, start and resume.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /**
     * Casts without checking, so an id that is not an EditText throws ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for the SMS code on the screen (its fields and buttons in sight) and types the code the phone received. */
    private String receiveCode(Activity a, String phone) throws Exception {
        // First checks the idle state of the code screen: the button's label, the phone hint, and
        // that the four views are shown. The phone login, register and forgot password tests all
        // pass through here, so those screens must share these ids.
        TextView send = a.findViewById(R.id.tv_regis_getmss);
        assertEquals("获取验证码", send.getText().toString());
        assertEquals("请输入手机号", ((EditText) a.findViewById(R.id.register_phone)).getHint().toString());
        assertShown(a.findViewById(R.id.register_phone), a.findViewById(R.id.register_mss), send, a.findViewById(R.id.tv_register));
        type(a, R.id.register_phone, phone);
        a.findViewById(R.id.tv_regis_getmss).performClick();
        // The code is read from the store only once the store has one for this phone, so the
        // request started by the click has reached the server before the field is filled.
        TestServer.idleUntil(() -> server.store().codeSentTo(phone) != null);
        type(a, R.id.register_mss, server.store().codeSentTo(phone));
        return server.store().codeSentTo(phone);
    }

    /** The texts of the dialog shown last, one after the other. */
    private static String dialogText() {
        // Uses the latest dialog Robolectric recorded. With no dialog this throws a
        // NullPointerException, which is why aStaleLoginLeadsBackToTheLogin waits for one before
        // reading it.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first joining with no separators. A TextView (a Button or EditText too) gives its own
     * text and ends the descent there. A ViewGroup joins its children's texts in child order, and
     * any other view adds nothing. Title A and message B give AB, so callers test with contains.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void passwordLoginShowsTheUserOnTheMyTab() throws Exception {
        // The controller is kept so that pause().resume() can later replay the lifecycle on this
        // same MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_two).performClick();
        // The second tab's views exist only after the click is handled, so the test waits for the
        // not-logged-in name row before clicking it.
        TestServer.idleUntil(() -> main.findViewById(R.id.ll_unlogin_user_name) != null);
        main.findViewById(R.id.ll_unlogin_user_name).performClick();
        PhoneLoginActivity phoneLogin = next(main);
        phoneLogin.findViewById(R.id.user_login).performClick();
        UserLoginActivity login = next(phoneLogin);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_psw, "123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishing is the sign that the login answered. The phone login screen
        // under it is expected to have finished in the same step.
        TestServer.idleUntil(login::isFinishing);
        assertTrue(phoneLogin.isFinishing());
        // The name is expected only after resume, and it is waited for because the answer can
        // arrive after resume returns.
        controller.pause().resume();
        TextView name = main.findViewById(R.id.my_user_name);
        TestServer.idleUntil(() -> "张三".contentEquals(name.getText()));
        assertEquals("张三", name.getText().toString());
    }

    @Test
    public void codeLoginOfANewPhoneCreatesTheUserWhoThenChoosesThePark() throws Exception {
        PhoneLoginActivity phoneLogin = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        receiveCode(phoneLogin, "13900000021");
        phoneLogin.findViewById(R.id.tv_register).performClick();
        // A phone number the store has no user for. After the code is accepted, the screen is
        // expected to start the add-user-info screen. peekNextStartedActivity waits without
        // consuming that start, which next() then takes.
        TestServer.idleUntil(() -> shadowOf(phoneLogin).peekNextStartedActivity() != null);
        PhoneLoginAddUserInfoActivity addInfo = next(phoneLogin);
        type(addInfo, R.id.register_name, "李四");
        type(addInfo, R.id.register_pwd, "abc123");
        addInfo.findViewById(R.id.tv_register_next).performClick();
        TestServer.idleUntil(addInfo::isFinishing);
        // The new user's id is read from the app's stored login and looked up in the store, which
        // ties it to the phone number used.
        String userId = AppUtil.getUserId(addInfo);
        assertEquals("13900000021", server.store().find("users", "userId", userId).get("phoneNumber").getAsString());

        // The next password login of the new user asks whether the office is in a park.
        PhoneLoginActivity again = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        again.findViewById(R.id.user_login).performClick();
        UserLoginActivity login = next(again);
        type(login, R.id.login_phone, "13900000021");
        type(login, R.id.login_psw, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        TestServer.idleUntil(login::isFinishing);
        // After the new user's first password login, the park question is the screen the login
        // started.
        OfficeIsParkOrNotActivity park = next(login);
        park.findViewById(R.id.iv_chose_ispark).performClick();
        TestServer.idleUntil(park::isFinishing);
        // Choosing the park option is checked in two places: isInner set to 1 on the stored user,
        // and the choose_park flag in shared preferences.
        assertEquals("1", server.store().find("users", "userId", userId).get("isInner").getAsString());
        assertEquals(true, SharedPreferencesUtils.get(park, "choose_park", false));
    }

    @Test
    public void registerInThreeStepsWithTheCode() throws Exception {
        PhoneLoginActivity phoneLogin = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // The register entry is the toolbar subtitle, and its label is checked before it is
        // clicked.
        assertEquals("注册", ((TextView) phoneLogin.findViewById(R.id.toolbar_subtitle)).getText().toString());
        phoneLogin.findViewById(R.id.toolbar_subtitle).performClick();
        RegisterActivity register = next(phoneLogin);
        receiveCode(register, "13900000031");
        register.findViewById(R.id.tv_register).performClick();
        // Registering stays in one activity, which swaps its content at each step. The waits are
        // therefore for the next step's field ids to appear, not for a new activity.
        TestServer.idleUntil(() -> register.findViewById(R.id.register_name) != null);
        type(register, R.id.register_name, "王五");
        type(register, R.id.register_pwd, "abc123");
        register.findViewById(R.id.tv_register_next).performClick();
        TestServer.idleUntil(() -> register.findViewById(R.id.register_company_name) != null);
        type(register, R.id.register_company_name, "北京云享科技有限公司");
        type(register, R.id.register_company_job, "采购");
        register.findViewById(R.id.tv_confirm).performClick();
        TestServer.idleUntil(register::isFinishing);
        // The company name from the last step ends up on the user, found in the store by the phone
        // number of the first step.
        assertEquals("北京云享科技有限公司",
                server.store().find("users", "phoneNumber", "13900000031").get("companyName").getAsString());
    }

    @Test
    public void aResetPasswordWorksAtTheNextLogin() throws Exception {
        PhoneLoginActivity phoneLogin = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        phoneLogin.findViewById(R.id.forget_psw).performClick();
        ForgetPasswordActivity forget = next(phoneLogin);
        receiveCode(forget, "13800000001");
        forget.findViewById(R.id.tv_register).performClick();
        // Accepting the code is expected to start the second reset screen, and the wait peeks at
        // the start without consuming it.
        TestServer.idleUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ForgetPasswordTwoActivity reset = next(forget);
        type(reset, R.id.forget_password, "new654321");
        type(reset, R.id.forget_sure_password, "new654321");
        reset.findViewById(R.id.tv_forget_login).performClick();
        TestServer.idleUntil(reset::isFinishing);

        List<Object> logins = new ArrayList<>();
        // Logs in straight through HttpNewManager with the new password. The list fills only when
        // onNext runs, that is, only on a successful answer.
        HttpNewManager.getInstance().login("13800000001", "new654321").subscribe(new BaseSubscriber<>(new HttpOnNextListener<LoginResponse>() {
            @Override
            public void onNext(LoginResponse r) {
                logins.add(r.getUserId());
            }
        }, null));
        TestServer.idleUntil(() -> !logins.isEmpty());
        // Puts 123456 back on user 1 in the store before the assertion, so the store is restored
        // even when the assertion fails.
        server.store().find("users", "userId", "1").addProperty("passWord", "123456");
        // Exactly one answer, carrying user 1's id, shows the new password was accepted.
        assertEquals(List.of("1"), logins);
    }

    @Test
    public void personalAndCompanyInfoShowAndChange() throws Exception {
        // Logs in as user 1 by writing the id the app reads from shared preferences, skipping the
        // login screens.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "1");
        PersonInfActivity info = Robolectric.buildActivity(PersonInfActivity.class).setup().get();
        TextView name = info.findViewById(R.id.tv_name);
        TestServer.idleUntil(() -> "张三".contentEquals(name.getText()));
        info.findViewById(R.id.rl_inf).performClick();
        NameTypeActivity edit = next(info);
        type(edit, R.id.et, "爱好采购");
        edit.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(edit::isFinishing);
        // A new PersonInfActivity loads from the server, so seeing the new text there shows the
        // change was stored, not just kept on the old screen.
        PersonInfActivity again = Robolectric.buildActivity(PersonInfActivity.class).setup().get();
        TextView description = again.findViewById(R.id.tv_inf);
        TestServer.idleUntil(() -> "爱好采购".contentEquals(description.getText()));
        assertEquals("爱好采购", description.getText().toString());
        assertEquals("张三", ((TextView) again.findViewById(R.id.tv_name)).getText().toString());

        CompanyInfoListActivity companies = Robolectric.buildActivity(CompanyInfoListActivity.class).setup().get();
        RecyclerView list = companies.findViewById(R.id.rv_bill);
        // The wait covers both the adapter being set and it being filled. Exactly one company row
        // is then expected for user 1.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void loginChecksThePhoneAndPasswordBeforeAsking() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.login_phone, "1380000");
        type(login, R.id.login_psw, "123456");
        login.findViewById(R.id.tv_login).performClick();
        // A seven-digit phone is refused before any request, so the dialog is checked right after
        // the click without waiting.
        assertTrue(dialogText().contains("请输入正确的手机号！"));
        // Moves the main looper's clock two seconds on between the two attempts, so anything the
        // first tip posted with a delay has run before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_psw, "");
        login.findViewById(R.id.tv_login).performClick();
        // A valid phone with an empty password gives the password message instead.
        assertTrue(dialogText().contains("请填写密码"));
    }

    @Test
    public void aStaleLoginLeadsBackToTheLogin() throws Exception {
        // A user id the store has no user for, so the tab's request is expected to answer with the
        // expired-login dialog.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "no-such-user");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_two).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && dialogText().contains("由于您长时间未操作，登录已失效，请重新登录"));
        assertTrue(dialogText().contains("由于您长时间未操作，登录已失效，请重新登录"));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming the dialog is expected to clear the stored user id, so AppUtil.getUserId
        // gives the empty string, and to start the phone login screen.
        assertEquals("", AppUtil.getUserId(main));
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
