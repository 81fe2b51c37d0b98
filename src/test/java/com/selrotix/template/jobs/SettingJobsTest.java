/*
 * Drives the settings-side screens under Robolectric against the ShopServer that TestServer.start
 * returns. Each test writes login keys into SharedPreferences, opens real activities, taps views,
 * and checks texts, toasts, popups, dialogs and the records in server.store(). click and pass run
 * the main looper. next builds the activity a screen last started, and returnResult hands a
 * finished form's result back to the list. TestServer.idleUntil waits for replies that arrive
 * asynchronously. Tests that need their own addresses, messages or password make a fresh user with
 * newUser; the version test and the location property undo their changes in finally blocks.
 */
package com.selrotix.template.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.customerservice.ServiceActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.develop.setting.view.activity.AddressDetailNewActivity;
import com.selrotix.template.develop.setting.view.activity.AddressManagerListActivity;
import com.selrotix.template.develop.setting.view.activity.AppVersionDetailActivity;
import com.selrotix.template.develop.setting.view.activity.ChangePassWordActivity;
import com.selrotix.template.develop.setting.view.activity.FanKuiActivity;
import com.selrotix.template.develop.setting.view.activity.InviteQRCodeActivity;
import com.selrotix.template.develop.setting.view.activity.MyMessageActivity;
import com.selrotix.template.develop.setting.view.activity.SQWebViewActivity;
import com.selrotix.template.develop.setting.view.activity.SettingActivity;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import server.ShopServer;

/**
 * Settings jobs (settings, password, version, feedback, messages, addresses, web pages, sharing,
 * invite code) through the real screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * Server whose store the tests seed before a screen loads and read afterwards to confirm what
     * the screens sent.
     */
    private ShopServer server;
    /**
     * Robolectric's application context, used for SharedPreferences, the cache directory and
     * building intents.
     */
    private Context app;

    /**
     * Runs before every test, so each test gets the server returned by TestServer.start and the
     * current application.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Logs the user in as the login screen does: the keys it stores. */
    private void login(String userId) {
        // The user must already exist in the "users" list; a missing id makes user null, and the
        // first get then throws.
        JsonObject user = server.store().find("users", "userId", userId);
        SharedPreferencesUtils.put(app, "userId", userId);
        SharedPreferencesUtils.put(app, "username", user.get("userName").getAsString());
        SharedPreferencesUtils.put(app, "phone", user.get("phoneNumber").getAsString());
        SharedPreferencesUtils.put(app, "invite_code", user.get("inviteCode").getAsString());
        SharedPreferencesUtils.put(app, "usertype", user.get("type").getAsString());
    }

    /** A user of the test's own, so that its addresses and messages are its alone. */
    private String newUser(String phone) {
        // The password "123456" set here is the value that passwordChangeChecksTheCodeAndTheLength
        // later expects to be unchanged.
        JsonObject user = new JsonObject();
        // The invite code is derived from the fresh id, for example "I" followed by the id, so it
        // does not clash with seeded users.
        String id = server.store().newId();
        user.addProperty("userId", id);
        user.addProperty("phoneNumber", phone);
        user.addProperty("passWord", "123456");
        user.addProperty("userName", "王五");
        user.addProperty("inviteCode", "I" + id);
        user.addProperty("type", "1");
        // The record goes straight into the store's list, and login then reads it back by id, so
        // it must be added before login runs.
        server.store().list("users").add(user);
        login(id);
        return id;
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so calling next twice on the same
        // screen yields two different starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        // The class comes from the intent's component name and the intent itself is passed on, so
        // the new screen sees the same extras; setup runs it through create, start and resume.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Hands the result of a finished activity back to the one that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The starting activity must have a pending startActivityForResult record, which this
        // consumes; its request intent is paired with the finished activity's result code and
        // data.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's click listeners take no second
     * tap until a message they post has run.
     */
    private static void click(View view) {
        view.performClick();
        // idle runs only tasks already due; delayed tasks need pass, which moves the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The view must be a TextView, or a subclass such as EditText, or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Returns the text of the most recent toast shown in this test, so a check right after a
        // tap reads that tap's toast only if the tap raised one.
        return ShadowToast.getTextOfLatestToast();
    }

    private PopupWindow popup() {
        // The most recently created PopupWindow in the application, whichever screen showed it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The main screen on its "my" tab, as after the start. */
    private static MainActivity myTab() throws Exception {
        // Builds a fresh MainActivity each call, so tests that call this twice hold two separate
        // main screens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_two));
        // The "my" tab's views appear only after the tab switch is handled, so the settings row is
        // awaited before anyone taps it.
        TestServer.idleUntil(() -> main.findViewById(R.id.ll_setting) != null);
        return main;
    }

    private static SettingActivity settings() throws Exception {
        MainActivity main = myTab();
        // The settings row starts SettingActivity, which next builds from the started intent.
        click(main.findViewById(R.id.ll_setting));
        return next(main);
    }

    /** What the page's script calls on the app's "getMessage" bridge, on a thread of its own as in a WebView. */
    private static void pageCalls(Activity page, int webView, String method, String arg) throws Exception {
        // The bridge is the object the screen registered under the name "getMessage"; its method
        // is found by name with a single String parameter.
        Object bridge = shadowOf((WebView) page.findViewById(webView)).getJavascriptInterface("getMessage");
        Method call = bridge.getClass().getMethod(method, String.class);
        // Reflection on the bridge's class may hit a non-public class, so access checks are turned
        // off before invoke.
        call.setAccessible(true);
        // A one-slot array lets the worker thread report its failure, since a lambda cannot assign
        // a local variable.
        Throwable[] failed = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                call.invoke(bridge, arg);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        // join waits for the call to end; then the main looper runs whatever the bridge posted to
        // it, such as starting an activity or showing a popup.
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        // An exception thrown inside the bridge method arrives wrapped in
        // InvocationTargetException and is rethrown here as the cause of an AssertionError.
        if (failed[0] != null) {
            throw new AssertionError(failed[0]);
        }
    }

    /** Runs the main looper for the given time, as the clock would pass. */
    private static void pass(int millis) {
        // Advances the main looper's clock by the given time and runs every task due within it,
        // including postDelayed work that idle alone would skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Writes a 3 KB file into the cache so the cache size shows a known value: 3 * 1024 = 3072
     * bytes is shown as "3.00KB".
     */
    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        login("1");
        // Set before logout and checked after it: reading with default true still gives false, so
        // logout leaves this key in place.
        SharedPreferencesUtils.put(app, "first_time", false);
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.img"))) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = settings();
        assertEquals("13800000001", text(settings, R.id.tv_setting_phone));
        assertEquals("3.00KB", text(settings, R.id.tv_caech));

        click(settings.findViewById(R.id.ll_clear_huancun));
        // After clearing, the label reads "0K" and the cache directory holds no files, so the
        // clear deletes the files as well as resetting the label.
        assertEquals("0K", text(settings, R.id.tv_caech));
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("清除成功!", toast());

        // The back button shows a confirm popup, and its commit button both finishes the screen
        // and clears the stored userId to an empty string.
        click(settings.findViewById(R.id.bt_back));
        click(popup().getContentView().findViewById(R.id.popupwindow_content_commit));
        assertTrue(settings.isFinishing());
        assertEquals("", AppUtil.getUserId(app));
        assertFalse((boolean) SharedPreferencesUtils.get(app, "first_time", true));
    }

    /**
     * Requests a code for the fresh user's phone, reads the code from the store, and submits a new
     * password; success finishes both the change screen and settings.
     */
    @Test
    public void changingThePasswordTakesTheCodeSentToThePhone() throws Exception {
        String userId = newUser("13700000011");
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.ll_change_pwd));
        ChangePassWordActivity change = next(settings);
        assertEquals("13700000011", text(change, R.id.et_change_phone));

        click(change.findViewById(R.id.tv_change_getmss));
        // The code exists only once the server has handled the request, so the test waits until
        // the store records a code for that phone.
        TestServer.idleUntil(() -> server.store().codeSentTo("13700000011") != null);
        type(change, R.id.et_change_code, server.store().codeSentTo("13700000011"));
        type(change, R.id.et_change_new_code, "654321");
        click(change.findViewById(R.id.tv_change_password));
        TestServer.idleUntil(change::isFinishing);
        assertEquals("密码修改成功!", toast());
        assertTrue(settings.isFinishing());
        // The server's own record must now hold the new password, which shows the change reached
        // the store.
        assertEquals("654321", server.store().find("users", "userId", userId).get("passWord").getAsString());
    }

    /**
     * Validation runs in order: code, then password, then length; "abc12" has 5 characters and is
     * rejected locally, "abc123" has 6 and goes to the server.
     */
    @Test
    public void passwordChangeChecksTheCodeAndTheLength() throws Exception {
        String userId = newUser("13700000012");
        ChangePassWordActivity change = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        View submit = change.findViewById(R.id.tv_change_password);
        click(submit);
        assertEquals("请输入验证码", toast());
        type(change, R.id.et_change_code, "000000");
        click(submit);
        assertEquals("请输入密码", toast());
        type(change, R.id.et_change_new_code, "abc12");
        click(submit);
        assertEquals("密码不能少于6位！", toast());

        // A code that was never sent: the server refuses, the screen stays and the password too.
        type(change, R.id.et_change_new_code, "abc123");
        click(submit);
        TestServer.idleUntil(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(change.isFinishing());
        assertEquals("123456", server.store().find("users", "userId", userId).get("passWord").getAsString());

        // A lapsed login: no code is sent, and the code button can be tapped again.
        SharedPreferencesUtils.put(app, "userId", "none");
        View getCode = change.findViewById(R.id.tv_change_getmss);
        click(getCode);
        // Waits for the button to be re-enabled, which happens only after the failed request
        // returns.
        TestServer.idleUntil(getCode::isEnabled);
        assertTrue(getCode.isEnabled());
    }

    /**
     * With the seeded version the new-version badge is hidden and the detail's button is disabled;
     * the history line shows the current version.
     */
    @Test
    public void versionDetailSaysTheAppIsCurrentOrOffersTheUpdate() throws Exception {
        login("1");
        SettingActivity settings = settings();
        TestServer.idleUntil(() -> settings.findViewById(R.id.tv_new_version).getVisibility() == View.GONE);
        assertEquals(View.GONE, settings.findViewById(R.id.tv_new_version).getVisibility());
        click(settings.findViewById(R.id.ll_app_version));
        AppVersionDetailActivity detail = next(settings);
        TestServer.idleUntil(() -> "当前已是最新版本".equals(text(detail, R.id.tv_version)));
        assertEquals("当前已是最新版本", text(detail, R.id.tv_version));
        assertFalse(detail.findViewById(R.id.tv_version).isEnabled());
        assertEquals("v3.6.4", text(detail, R.id.tv_history_version));

        // A newer build on the server: the detail offers it, and the start shows the forced update.
        JsonObject version = server.store().object("appVersion");
        JsonObject current = version.deepCopy();
        try {
            // Raises the server's build number and marks the update with "2"; the dialog's cancel
            // button is then hidden, so the update cannot be skipped.
            version.addProperty("androidVersion", "53");
            version.addProperty("version", "3.6.5");
            version.addProperty("update", "2");
            AppVersionDetailActivity newer = Robolectric.buildActivity(AppVersionDetailActivity.class).setup().get();
            TestServer.idleUntil(() -> "点击更新".equals(text(newer, R.id.tv_version)));
            click(newer.findViewById(R.id.tv_version));
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("V 3.6.5", ((TextView) dialog.findViewById(R.id.tv_update_versionName)).getText().toString());
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());

            // Starting MainActivity triggers the version check after a delay; pass(2000) lets that
            // delay elapse.
            Robolectric.buildActivity(MainActivity.class).setup();
            pass(2000);
            // Waits for an UpdateDialog that is not the detail screen's dialog, so the check sees
            // the one MainActivity raised.
            TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != dialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("V 3.6.5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_versionName)).getText().toString());
        } finally {
            // Writes each saved field back into the same object instead of replacing it, so the
            // store keeps holding that instance.
            for (String field : current.keySet()) {
                version.add(field, current.get(field));
            }
        }
    }

    /**
     * An empty text is refused with a toast before any request is sent; a filled one is stored as
     * a feedback record tied to user "1".
     */
    @Test
    public void feedbackIsSentAndEmptyFeedbackIsRefused() throws Exception {
        login("1");
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.ll_fankui));
        FanKuiActivity feedback = next(settings);
        View submit = feedback.findViewById(R.id.tv_right);
        click(submit);
        assertEquals("请输入您的意见!", toast());

        type(feedback, R.id.unionedit_ed_editment, "希望增加夜间模式");
        click(submit);
        TestServer.idleUntil(feedback::isFinishing);
        assertEquals("提交成功！", toast());
        JsonObject sent = server.store().find("feedbacks", "text", "希望增加夜间模式");
        assertEquals("1", sent.get("userId").getAsString());
    }

    /**
     * Seeds 12 unread messages for a fresh user so paging can be counted: the first page lists 10,
     * which are marked read, leaving 12 - 10 = 2 unread.
     */
    @Test
    public void myMessagesPageAndAreReadOnceListed() throws Exception {
        String userId = newUser("13700000013");
        for (int i = 1; i <= 12; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", userId);
            m.addProperty("title", "通知" + i);
            m.addProperty("content", "内容" + i);
            m.addProperty("createDate", "2024-05-" + (10 + i));
            m.addProperty("read", false);
            server.store().list("messages").add(m);
        }
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_myplay_apply);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, messages.findViewById(R.id.empty).getVisibility());
        assertEquals(2, unread(userId));

        // Loading the next page lists the remaining 2, so 12 rows show and 0 stay unread; a
        // refresh goes back to the first page of 10.
        messages.onLoad();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(0, unread(userId));
        messages.onRefresh();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Counts the store's messages that belong to the user and still have read set to false.
     */
    private int unread(String userId) {
        int count = 0;
        for (com.google.gson.JsonElement e : server.store().list("messages")) {
            JsonObject m = e.getAsJsonObject();
            count += userId.equals(m.get("userId").getAsString()) && !m.get("read").getAsBoolean() ? 1 : 0;
        }
        return count;
    }

    /** Picks the province and then the city in the region sheet of the address form. */
    private void pickRegion(AddressDetailNewActivity form, String province, String city) throws Exception {
        // The region row opens a popup sheet; its first ListView holds provinces once the reply
        // arrives, which is why the test waits for a non-empty adapter.
        click(form.findViewById(R.id.address_re));
        ListView list = find(popup().getContentView(), ListView.class);
        TestServer.idleUntil(() -> list.getAdapter().getCount() > 0);
        // The city lookup runs right after the province tap with no wait, so the same list must
        // already show that province's cities.
        clickItem(list, province);
        clickItem(list, city);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(ListView list, String name) {
        // Matches by the item's city name, in adapter order, and taps the first match; a name not
        // in the list fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.selrotix.template.wheel.adressselectorlib.CityInterface) list.getAdapter().getItem(i)).getCityName())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /**
     * Depth-first search from root that returns the first view of the given type, the root itself
     * included, or null when none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of the address list as "name phone address" with "[默认]" on the default one. */
    private static String rows(AddressManagerListActivity list) {
        // Without measure and layout the RecyclerView creates no child rows; the 1080 by 5000 size
        // gives room for every row these tests create.
        RecyclerView rv = list.findViewById(R.id.address_management_recycle);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Children without a name view are skipped, so only address rows are read.
            if (row.findViewById(R.id.name) == null) {
                continue;
            }
            // Each row becomes the name, a space, the address text, the tag text in brackets when
            // the tag is visible, and a semicolon, for example a row with its tag shown ends in
            // "[默认];".
            rows.append(((TextView) row.findViewById(R.id.name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.address)).getText())
                    .append(row.findViewById(R.id.tv_tag).getVisibility() == View.VISIBLE ? "[" + ((TextView) row.findViewById(R.id.tv_tag)).getText() + "]" : "").append(';');
        }
        return rows.toString();
    }

    /**
     * Adds two addresses through the form, edits the first, and deletes the second, comparing the
     * list's rows after each step.
     */
    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        newUser("13700000014");
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.ll_recvcer_address));
        AddressManagerListActivity list = next(settings);

        // Each pass opens the form from the list's bottom button and taps the default switch, so
        // the address added last is the one marked default.
        for (String[] a : new String[][]{{"赵六", "广东", "广州", "天河路1号"}, {"孙七", "浙江", "杭州", "西湖路2号"}}) {
            click(list.findViewById(R.id.bottom));
            AddressDetailNewActivity form = next(list);
            type(form, R.id.name, a[0]);
            type(form, R.id.phone, "13700000014");
            pickRegion(form, a[1], a[2]);
            assertEquals(a[1] + " " + a[2], text(form, R.id.address_txt));
            type(form, R.id.address_detail, a[3]);
            click(form.findViewById(R.id.ll_default));
            click(form.findViewById(R.id.tv_submit));
            TestServer.idleUntil(form::isFinishing);
            assertEquals("添加成功！", toast());
            // The list reloads only after the form's result is handed back, so the row is awaited
            // after returnResult.
            returnResult(form, list);
            TestServer.idleUntil(() -> rows(list).contains(a[0]));
        }
        // Each new address was made the default: only the last one still is.
        assertEquals("赵六 广东广州天河路1号;孙七 浙江杭州西湖路2号[默认];", rows(list));

        // Editing the first one: a new street, and the default again.
        RecyclerView rv = list.findViewById(R.id.address_management_recycle);
        // Tapping the first row opens the form filled with that address, as the name check below
        // shows.
        click(rv.getChildAt(0));
        AddressDetailNewActivity edit = next(list);
        assertEquals("赵六", text(edit, R.id.name));
        type(edit, R.id.address_detail, "天河路9号");
        click(edit.findViewById(R.id.ll_default));
        click(edit.findViewById(R.id.tv_submit));
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("更新成功！", toast());
        returnResult(edit, list);
        TestServer.idleUntil(() -> rows(list).contains("9号"));
        assertEquals("赵六 广东广州天河路9号[默认];孙七 浙江杭州西湖路2号;", rows(list));

        // Deleting the second one after the confirmation.
        rows(list);
        click(rv.getChildAt(1));
        AddressDetailNewActivity delete = next(list);
        click(delete.findViewById(R.id.tv_delete));
        shadowOf(Looper.getMainLooper()).idle();
        // The delete button shows a confirm dialog fragment found by its tag; the address is
        // deleted only when its commit button is tapped.
        com.selrotix.template.view.dialog.CommonTipDialog confirm = (com.selrotix.template.view.dialog.CommonTipDialog)
                ((FragmentActivity) delete).getSupportFragmentManager().findFragmentByTag("CommonTipDialog");
        click(confirm.getView().findViewById(R.id.tv_commit));
        TestServer.idleUntil(delete::isFinishing);
        assertEquals("删除成功！", toast());
        returnResult(delete, list);
        TestServer.idleUntil(() -> !rows(list).contains("孙七"));
        assertEquals("赵六 广东广州天河路9号[默认];", rows(list));
    }

    /**
     * Each tap fixes one more field, so the toasts show the order of checks: contact name, phone
     * present, phone length, phone format, region, street detail.
     */
    @Test
    public void theAddressFormChecksItsFieldsAndTheServerAnotherUsersAddress() throws Exception {
        newUser("13700000015");
        AddressDetailNewActivity form = Robolectric.buildActivity(AddressDetailNewActivity.class,
                new Intent(app, AddressDetailNewActivity.class).putExtra("title", "new")).setup().get();
        View submit = form.findViewById(R.id.tv_submit);
        click(submit);
        assertEquals("请填写联系人!", toast());
        type(form, R.id.name, "周八");
        click(submit);
        assertEquals("请填写联系电话!", toast());
        // Twelve digits go past the length limit; the next value has eleven digits but begins with
        // 2 and fails the format check.
        type(form, R.id.phone, "137000000150");
        click(submit);
        assertEquals("联系电话超出最大长度!", toast());
        type(form, R.id.phone, "23700000015");
        click(submit);
        assertEquals("电话号码格式错误!", toast());
        type(form, R.id.phone, "13700000015");
        click(submit);
        assertEquals("请填写所在区域!", toast());
        pickRegion(form, "北京", "北京");
        click(submit);
        assertEquals("请填写详细地址!", toast());

        // Address 1 is user 1's: editing it as this user is refused and changes nothing.
        AddressDetailNewActivity other = Robolectric.buildActivity(AddressDetailNewActivity.class,
                new Intent(app, AddressDetailNewActivity.class).putExtra("title", "update").putExtra("id", "1")
                        .putExtra("name", "张三").putExtra("phone", "13800000001").putExtra("province", "北京")
                        .putExtra("cityname", "北京").putExtra("distract", "朝阳区").putExtra("detail", "别处")).setup().get();
        click(other.findViewById(R.id.tv_submit));
        TestServer.idleUntil(() -> "地址不存在".equals(toast()));
        assertEquals("地址不存在", toast());
        assertFalse(other.isFinishing());
        assertEquals("建国路88号", server.store().find("addresses", "id", "1").get("detail").getAsString());
    }

    /**
     * Checks the URLs that the about page, the visit page and customer service load, and how the
     * about page's bridge acts before and after the view leaves its site.
     */
    @Test
    public void webPagesAndCustomerServiceOpenTheUrlsTheCodeBuilds() throws Exception {
        login("1");
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.ll_aboutmy));
        WebViewActivity about = next(settings);
        assertEquals("https://h5.example/aboutus.html?share=no",
                shadowOf((WebView) about.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals(View.GONE, about.findViewById(R.id.toolbar_logo).getVisibility());
        // The page's product link opens the product; once a link has led the view to another site, its calls do nothing.
        String product = "{\"target_type\":\"2\",\"target_param\":\"https://h5.app.example/product.html?id=CS3002\"}";
        // The JSON gives the target as a product URL; the started screen receives the id parameter
        // from that URL as its productId extra.
        pageCalls(about, R.id.webView1, "skipToProduct", product);
        assertEquals("CS3002", shadowOf(about).getNextStartedActivity().getStringExtra("productId"));
        // Each call removes one started intent, so the loop drains what the screen started,
        // leaving an empty queue for the null check below.
        while (shadowOf(about).getNextStartedActivity() != null) {
            // the storage permission request from the screen's start
        }
        ((WebView) about.findViewById(R.id.webView1)).loadUrl("https://other.example/");
        pageCalls(about, R.id.webView1, "skipToProduct", product);
        assertNull(shadowOf(about).getNextStartedActivity());

        // The main screen locates the device (here at the stand-in's fix); the visit page sends where.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The location is supplied through this system property while the main screen starts; it
        // is cleared in finally so later tests do not see it.
        System.setProperty("baidu.location", "31.82,117.23,合肥");
        MainActivity main;
        try {
            main = myTab();
        } finally {
            System.clearProperty("baidu.location");
        }
        click(main.findViewById(R.id.ll_invite_code));
        SQWebViewActivity visit = next(main);
        // The visit page URL carries the logged-in user's id and the latitude and longitude from
        // the property, and the city name is saved in SharedPreferences.
        assertEquals("https://h5.service.example/customerVisit.html?userId=1&latng=31.82,117.23&visitId= ",
                shadowOf((WebView) visit.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("合肥", SharedPreferencesUtils.get(app, "current_location_city", ""));
        // The invite call from the page opens a popup, which is dismissed so it does not affect
        // later popup lookups.
        pageCalls(visit, R.id.web_view, "INVITEUSERREGISTFORIOS", "");
        assertTrue(popup().isShowing());
        popup().dismiss();

        // Customer service: the home page's phone icon, then "online service" in the call dialog.
        click(main.findViewById(R.id.tab_one));
        click(main.findViewById(R.id.iv_call_phone));
        // CallDialog is reached through its getInstance method, and its online-service item starts
        // the customer service screen.
        click(com.selrotix.template.view.dialog.CallDialog.getInstance().getView().findViewById(R.id.tv_onlineservice));
        ServiceActivity service = next(main);
        String url = shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith(":8035/im/text/00wjy4.html"));
    }

    /**
     * The invite card names the logged-in user and shows a QR image; sharing through the sheet's
     * option closes the sheet after 800 ms and shows the share-failure toast.
     */
    @Test
    public void theInviteCardCarriesTheUserAndIsShared() throws Exception {
        login("1");
        MainActivity main = myTab();
        click(main.findViewById(R.id.ll_invitationcode));
        InviteQRCodeActivity invite = next(main);
        assertTrue(text(invite, R.id.tv_invite_title).startsWith("我是张三,"));
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_invite_qr_code)).getDrawable());

        click(invite.findViewById(R.id.btn_invite));
        click(popup().getContentView().findViewById(R.id.wechat));
        pass(800);
        assertFalse(popup().isShowing());
        assertEquals("分享失败", toast());
    }
}
