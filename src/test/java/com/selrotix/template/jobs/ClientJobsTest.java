/*
 * Drives the client and visit screens end to end under Robolectric, against the server that
 * TestServer.start() runs, whose Store holds the records it answers from. Each test writes a
 * logged-in user into preferences, builds a first screen, clicks views, and follows every screen
 * the app starts through open, which builds the next activity from the intent its parent queued.
 * Loads are asynchronous, so each check first waits with TestServer.idleUntil on something
 * visible. Helpers drive date dialogs, the wheel sheet and popups, then idle the main looper. Row
 * reads force a layout first so view holders exist.
 */
package com.selrotix.template.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.client.view.ClientActivity;
import com.selrotix.template.develop.client.view.ClientDetailsActivity;
import com.selrotix.template.develop.client.view.RemoveClientListActivity;
import com.selrotix.template.develop.location.function.AppStaticVariable;
import com.selrotix.template.develop.location.view.activity.MapSearchActivity;
import com.selrotix.template.develop.location.view.activity.SQVisitRecordActivity;
import com.selrotix.template.develop.location.view.activity.StatisticAnalysisActivity;
import com.selrotix.template.develop.location.view.activity.VisitDetailActivity;
import com.selrotix.template.develop.location.view.activity.VisitDetailActivity2;
import com.selrotix.template.develop.location.view.activity.VisitRecordActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.MyOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcurementOrderDetailActivity;
import com.selrotix.template.develop.setting.view.activity.InviteQRCodeActivity;
import com.selrotix.template.develop.setting.view.activity.SQWebViewActivity;
import com.selrotix.template.view.CommonToolBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.Store;

import static com.selrotix.template.Shown.assertReachable;
import static com.selrotix.template.Shown.assertShown;
import static com.selrotix.template.Shown.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Clients (list, details with their orders, removed clients) and visits (form,
 * records, details, statistics, the other visit list, map search), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {
    /**
     * Kept so logIn can read a user's fields and assertions can read back what a request left in
     * the records, as clientOrderRules does with an order's status.
     */
    private Store store;

    /**
     * Runs before each test, so every test gets the store of the server started for it.
     */
    @Before
    public void setUp() throws Exception {
        store = TestServer.start().store();
        // Toasts from earlier tests would otherwise count as the latest toast, and several checks
        // rely on it being null or being one exact text.
        ShadowToast.reset();
    }

    /** Mine tab -> my clients -> a client's orders of a month -> their details; removed clients. */
    @Test
    public void clientsJob() throws Exception {
        logIn("2"); // the salesman: userType "2", so the Mine tab shows him the client entry
        // setup() runs the activity through create, start and resume, so the tab views exist
        // before they are clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_two).performClick();
        // The client entry is looked up again on each poll, because it only exists and turns
        // visible after the tab has loaded for this user type; clicking earlier would fail.
        TestServer.idleUntil(() -> main.findViewById(R.id.ll_client) != null
                && main.findViewById(R.id.ll_client).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ll_client).performClick();
        // open also checks that the tap started ClientActivity and not some other screen.
        ClientActivity clients = open(ClientActivity.class, main);
        RecyclerView list = clients.findViewById(R.id.rcv_container);
        // count reads the adapter's data, so 10 means ten loaded clients, not the quick adapter's
        // empty view.
        TestServer.idleUntil(() -> count(list) == 10);
        assertShown(list, list.getChildAt(0));
        CommonToolBar toolbar = clients.findViewById(R.id.toolbar);
        // This right toolbar text is the entry to the removed clients, which the test taps at the
        // end.
        assertEquals(View.VISIBLE, toolbar.getTvRight().getVisibility());

        // May 2024: 王五 (second newest) bought twice, one order paid.
        pickDate(clients, R.id.tv_start_time, 2024, 4, 1);
        // The count is waited on together with the name, because right after the pick the row can
        // still show the previous range's numbers; waiting on the name alone could read a stale
        // count.
        TestServer.idleUntil(() -> "王五".equals(rowText(list, 1, R.id.tv_name)) && "2".equals(rowText(list, 1, R.id.tv_order_count)));
        assertEquals("1500.0", rowText(list, 1, R.id.tv_order_money));
        assertEquals("1200.0", rowText(list, 1, R.id.tv_pay_money));

        // Row 1 is the client whose figures were just checked; the details screen is started from
        // the list, so it is opened from clients.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClientDetailsActivity details = open(ClientDetailsActivity.class, clients);
        TestServer.idleUntil(() -> "王五".equals(text(details, R.id.tv_name)));
        assertEquals("推荐人:李四", text(details, R.id.tv_referrer));
        // The details screen keeps its own range, so the same month (month 4, zero-based) is
        // picked again; otherwise its orders would not match the row's count of two.
        pickDate(details, R.id.tv_start_time, 2024, 4, 1);
        RecyclerView orders = details.findViewById(R.id.rcv_container);
        TestServer.idleUntil(() -> count(orders) == 2);
        assertShown(orders, orders.getChildAt(0));
        // The header count should agree with the two rows loaded for the month.
        assertEquals("2", text(details, R.id.tv_order_count));
        assertEquals("待付款", rowText(orders, 0, R.id.tv_order_state));
        assertEquals("已完成", rowText(orders, 1, R.id.tv_order_state));
        // His orders open read only: the office order without its bottom bar, the service order.
        ShadowToast.reset();
        // Row 1 is the completed office order, row 0 the one awaiting payment; each opens its own
        // detail screen type.
        orders.findViewHolderForAdapterPosition(1).itemView.performClick();
        OfficeProcurementOrderDetailActivity office = open(OfficeProcurementOrderDetailActivity.class, details);
        // The order number shows once the detail request has answered; only then can settle wait
        // for the requests that follow it.
        TestServer.idleUntil(() -> "CG202405120001".equals(text(office, R.id.tv_page_creat_order)));
        TestServer.settle(); // its payment's receipt state is asked for last
        // No toast means none of the screen's requests reported an error for an order that belongs
        // to a client rather than to the user.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("¥ 1200", text(office, R.id.tv_totalprices));
        assertReachable(withText(office.getWindow().getDecorView(), "办公桌"));
        // Hiding the bottom bar keeps the order read only.
        assertEquals(View.GONE, office.findViewById(R.id.ll_bottom_func).getVisibility());
        // Both detail screens are started by the client details screen, so each open reads the
        // next intent queued by details.
        orders.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyAllPartOrderDetailActivity service = open(MyAllPartOrderDetailActivity.class, details);
        TestServer.idleUntil(() -> "CS202405200002".equals(text(service, R.id.tv_page_creat_order)));
        assertReachable(withText(service.getWindow().getDecorView(), "财税代理"));

        // 张三 is app user 1: his decoration order of December 2023 opens too.
        assertEquals("张三", rowText(list, 2, R.id.tv_name));
        // The list still shows the month picked above; row 2 is this client, and tapping it opens
        // a second details screen.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ClientDetailsActivity zhang = open(ClientDetailsActivity.class, clients);
        TestServer.idleUntil(() -> "张三".equals(text(zhang, R.id.tv_name)));
        // Month 11 is zero-based, so this asks for the last month of that year, when the one
        // decoration order was made.
        pickDate(zhang, R.id.tv_start_time, 2023, 11, 1);
        RecyclerView zhangOrders = zhang.findViewById(R.id.rcv_container);
        TestServer.idleUntil(() -> count(zhangOrders) == 1);
        // A decoration order row shows its deposit in this field, formatted with two decimals.
        assertEquals("¥800.00", rowText(zhangOrders, 0, R.id.tv_dingjin_price));
        zhangOrders.findViewHolderForAdapterPosition(0).itemView.performClick();
        // This order kind opens a third kind of detail screen.
        MyOrderDetailActivity decoration = open(MyOrderDetailActivity.class, zhang);
        TestServer.idleUntil(() -> "ZX20231201001".equals(text(decoration, R.id.tv_page_creat_order)));
        assertEquals("ZX20231201001", text(decoration, R.id.tv_page_creat_order));

        // The clients screen is still alive, so its toolbar from earlier can still be tapped.
        toolbar.getTvRight().performClick();
        RemoveClientListActivity removed = open(RemoveClientListActivity.class, clients);
        RecyclerView removedList = removed.findViewById(R.id.rcv_container);
        TestServer.idleUntil(() -> count(removedList) == 1);
        assertEquals("钱七", rowText(removedList, 0, R.id.tv_name));
        // The phone comes back masked in its middle digits.
        assertEquals("136****0004", rowText(removedList, 0, R.id.tv_tel));
        assertEquals("2024-06-01移除", rowText(removedList, 0, R.id.tv_unbindTime));
    }


    /**
     * The list's rules: with only removed clients the removed list stays reachable; a custom range
     * ending before it starts is refused before any request; an unknown client is an error.
     */
    @Test
    public void clientRules() throws Exception {
        // This user's clients are all removed ones.
        logIn("1");
        ClientActivity clients = Robolectric.buildActivity(ClientActivity.class).setup().get();
        CommonToolBar toolbar = clients.findViewById(R.id.toolbar);
        // The right toolbar entry turns visible once the list has answered, even with no current
        // clients.
        TestServer.idleUntil(() -> toolbar.getTvRight().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, toolbar.getTvRight().getVisibility());
        assertEquals(View.GONE, clients.findViewById(R.id.emptyview).getVisibility());

        // The time type opens a wheel sheet; its second row is the custom range, which the label
        // then shows.
        clients.findViewById(R.id.tv_time_type).performClick();
        chooseSecondRow(clients);
        assertEquals("自定义", text(clients, R.id.tv_time_type));
        // The first day of last month lies before the custom range's start, so picking it as the
        // end date is refused at once with a toast and no request goes out.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        pickDate(clients, R.id.tv_end_time, lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 1);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());

        // No client has this phone, so the details request fails.
        ClientDetailsActivity.start(clients, "13000000000");
        ClientDetailsActivity unknown = open(ClientDetailsActivity.class, clients);
        TestServer.idleUntil(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("客户不存在", ShadowToast.getTextOfLatestToast());
        // With the client unknown, the name field is never filled.
        assertEquals("", text(unknown, R.id.tv_name));
    }

    /** A client's order is read only: the salesman can't cancel it; an order of no client of his is unknown. */
    @Test
    public void clientOrderRules() throws Exception {
        logIn("2");
        ClientActivity clients = Robolectric.buildActivity(ClientActivity.class).setup().get();
        // Opens the service order directly, from a screen that started nothing before, so open
        // reads exactly this intent.
        MyAllPartOrderDetailActivity.start(clients, 9102, "CS", "CS202405200002", -1);
        MyAllPartOrderDetailActivity service = open(MyAllPartOrderDetailActivity.class, clients);
        // The cancel button is only tapped after the order's state has loaded.
        TestServer.idleUntil(() -> "待付款".equals(text(service, R.id.tv_state)));
        service.findViewById(R.id.tv_cancel_order).performClick();
        // Idling lets the confirmation popup show before it is looked up as the latest popup
        // window.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popupwindow_content_commit).performClick();
        // The server refuses the cancel because the order is not this user's own.
        TestServer.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // The refused cancel must leave the stored order's status as it was.
        assertEquals("1", store.find("clientOrders", "orderNum", "CS202405200002").get("status").getAsString());

        ShadowToast.reset();
        // No client of this salesman has this order number, so the office detail request fails the
        // same way.
        OfficeProcurementOrderDetailActivity.start(clients, "0", "CG209901010001", "1", 6);
        open(OfficeProcurementOrderDetailActivity.class, clients);
        TestServer.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The visit form with its place from the map search -> today's records -> details -> statistics. */
    @Test
    public void visitsJob() throws Exception {
        logIn("1");
        // The property supplies a location fix for the form's map; finally clears it, so later
        // tests, such as visitRules, start without one.
        System.setProperty("baidu.location", "31.82,117.23,合肥");
        try {
            InviteQRCodeActivity form = visitForm();
            MapView map = form.findViewById(R.id.am_map);
            // The form only goes on once the map has its location data.
            TestServer.idleUntil(() -> map.getMap().getLocationData() != null);
            // The place search stand-in finds nothing: the map search shows its empty state.
            form.findViewById(R.id.tv_change_location).performClick();
            // The change-location button starts the map search for a result; its intent both
            // builds the search screen and is needed later to hand back the result.
            ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
            MapSearchActivity mapSearch = Robolectric.buildActivity(MapSearchActivity.class, search.intent).setup().get();
            ((EditText) mapSearch.findViewById(R.id.ams_et)).setText("青网科技园");
            // The refresh layout hides once the search has answered with no results, and the empty
            // view shows.
            TestServer.idleUntil(() -> mapSearch.findViewById(R.id.am_srl).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, mapSearch.findViewById(R.id.rl_empty).getVisibility());
            // Submitting with no result chosen is refused with a toast.
            mapSearch.findViewById(R.id.tv_submit).performClick();
            assertEquals("请选择地址！", ShadowToast.getTextOfLatestToast());
            // The found place goes back to the form as if a result had been picked.
            handBackPlace(form, search.intent);

            // Eleven digits make the phone valid, unlike in visitRules.
            fillForm(form, "13900000002");
            form.findViewById(R.id.rb_scope1).performClick();
            form.findViewById(R.id.rb_register1).performClick();
            form.findViewById(R.id.rb_download2).performClick();
            form.findViewById(R.id.rb_require1).performClick();
            // Choosing the first requirement answer reveals the section whose boxes 1 and 3 are
            // checked next; the details later show them as "1,3".
            assertEquals(View.VISIBLE, form.findViewById(R.id.ll_requireway).getVisibility());
            form.findViewById(R.id.cb_check1).performClick();
            form.findViewById(R.id.cb_check3).performClick();
            form.findViewById(R.id.tv_submit_bottom).performClick();
            // The form finishes only after the server accepts the visit.
            TestServer.idleUntil(form::isFinishing);
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("baidu.location");
        }

        // A second form gives the way into the day's records.
        InviteQRCodeActivity again = visitForm();
        again.findViewById(R.id.tv_check_record).performClick();
        VisitRecordActivity records = open(VisitRecordActivity.class, again);
        RecyclerView rows = records.findViewById(R.id.rv_visit_record);
        // The number of rows is read rather than fixed, because the day may hold other visits; the
        // one just made is expected in the last row.
        TestServer.idleUntil(() -> count(rows) > 0);
        int visits = count(rows);
        // The header total is built from that same number of rows.
        assertEquals("本日共拜访" + visits + "家客户", text(records, R.id.tv_visit_record_total_num));
        assertEquals("合肥王五贸易有限公司", rowText(rows, visits - 1, R.id.tv_item_visit_record_company_name));
        rows.findViewHolderForAdapterPosition(visits - 1).itemView.performClick();
        VisitDetailActivity detail = open(VisitDetailActivity.class, records);
        TestServer.idleUntil(() -> "合肥王五贸易有限公司".equals(text(detail, R.id.tv_company)));
        // The place is the name handed back by handBackPlace.
        assertEquals("青网科技园", text(detail, R.id.tv_position));
        // Each radio choice made on the form comes back as its label here.
        assertEquals("小型", text(detail, R.id.tv_scope));
        assertEquals("是", text(detail, R.id.tv_isregister));
        assertEquals("否", text(detail, R.id.tv_isdownload));
        assertEquals("1,3", text(detail, R.id.tv_isrequire));
        assertEquals("暂不跟进", text(detail, R.id.tv_sugest_follow_time));
        assertReachable(detail.findViewById(R.id.tv_sugest_follow_time));

        ((CommonToolBar) records.findViewById(R.id.toolbar)).getTvRight().performClick();
        StatisticAnalysisActivity statistics = open(StatisticAnalysisActivity.class, records);
        // The statistics total must match the number of records counted above.
        TestServer.idleUntil(() -> String.valueOf(visits).equals(text(statistics, R.id.tv_statistic_analysis_total_num)));
        assertEquals(String.valueOf(visits), text(statistics, R.id.tv_statistic_analysis_total_num));
        // Both screens should report the same count of successful visits.
        assertEquals(text(records, R.id.tv_visit_record_success_num), text(statistics, R.id.tv_statistic_analysis_success_num));
    }

    /**
     * Without a fix the form says so; it refuses a visit without a place or with a wrong phone;
     * an unknown visit is an error.
     */
    @Test
    public void visitRules() throws Exception {
        logIn("1");
        InviteQRCodeActivity form = visitForm();
        // No location property is set, so locating fails and the form shows the failure toast.
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("定位失败，请检查定位权限和网络", ShadowToast.getTextOfLatestToast());
        fillForm(form, "13900000002");
        // With the place still empty, the submit is refused before the phone is checked.
        form.findViewById(R.id.tv_submit_bottom).performClick();
        assertEquals("请选择拜访地点", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_change_location).performClick();
        handBackPlace(form, shadowOf(form).getNextStartedActivityForResult().intent);
        // Ten digits, one short, so the phone check refuses the submit and the form stays open.
        fillForm(form, "1390000000");
        form.findViewById(R.id.tv_submit_bottom).performClick();
        assertEquals("请填写正确的客户电话", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // An id no visit has makes the detail request fail with a toast.
        VisitDetailActivity.actionVisitDetailActivity(form, "no-such-visit");
        open(VisitDetailActivity.class, form);
        TestServer.idleUntil(() -> "拜访记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("拜访记录不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A 来访 user (type "4"): a day's records open the 来访 details, and a record's follow page
     * leads to the other visit list, which shows only 来访 visits and filters by the search text.
     */
    @Test
    public void otherVisitList() throws Exception {
        logIn("1");
        // logIn wrote the store user's type; this overrides it afterwards with type "4", for which
        // the lists below change.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "usertype", "4");
        VisitRecordActivity records = Robolectric.buildActivity(VisitRecordActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.rv_visit_record);
        records.findViewById(R.id.ll_visit_record_choose_date).performClick();
        // This picker takes a 1-based month, unlike pickDate.
        pickInDatePicker(2024, 5, 22);
        TestServer.idleUntil(() -> count(rows) == 1);
        // For this user type the success count cell is hidden.
        assertEquals(View.GONE, records.findViewById(R.id.tv_visit_record_success_num_cell).getVisibility());
        assertEquals("孙八设计工作室", rowText(rows, 0, R.id.tv_item_visit_record_company_name));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        VisitDetailActivity2 detail = open(VisitDetailActivity2.class, records);
        TestServer.idleUntil(() -> "孙八设计工作室".equals(text(detail, R.id.tv_company)));
        // The spaces come from how the screen joins the start and end times.
        assertEquals(" 09:40 -  10:30", text(detail, R.id.tv_receive_time));
        assertEquals("50人以内", text(detail, R.id.tv_scope));
        assertEquals("随时跟进", text(detail, R.id.tv_sugest_follow_time));

        // The follow button sits inside the row, so it is found on the row's view.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_item_visit_follow).performClick();
        SQWebViewActivity page = open(SQWebViewActivity.class, records);
        // The page's JavaScript bridge is fetched under its registered name and its method called
        // by reflection, as page script would call it; setAccessible lets the call reach it
        // whatever the bridge class's access.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("getMessage");
        Method skip = bridge.getClass().getMethod("SKIPTOVISITSTATSFORIOS", String.class);
        skip.setAccessible(true);
        skip.invoke(bridge, "");
        SQVisitRecordActivity other = open(SQVisitRecordActivity.class, page);
        assertEquals("来访记录", ((CommonToolBar) other.findViewById(R.id.toolbar)).getTvTitle().getText().toString());
        RecyclerView list = other.findViewById(R.id.rv_sq_visit_record);
        // Row 1 of the type popup narrows the list to this kind of visit.
        other.findViewById(R.id.sq_visit_type).performClick();
        choosePopupRow(1);
        other.findViewById(R.id.tex_sq_visit_time1).performClick();
        // Both the type and the date start a reload, as the comment below says.
        pickInDatePicker(2024, 5, 1);
        // The type and the date each reload the list: the rows are read once both have answered.
        TestServer.settle();
        TestServer.idleUntil(() -> count(list) == 1);
        assertEquals("孙八设计工作室", rowText(list, 0, R.id.tv_item_visit_record_company_name));
        EditText search = other.findViewById(R.id.edit_sq_visit_search);
        // The search runs on the enter key; no row matches the typed name, so the list empties.
        search.setText("王五");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestServer.idleUntil(() -> count(list) == 0);
        assertEquals(0, count(list));
    }

    // ---------------------------------------------------------------- helpers

    /** Stores the logged-in user as the login screen does. */
    private void logIn(String userId) {
        JsonObject user = store.find("users", "userId", userId);
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "userId", userId);
        SharedPreferencesUtils.put(app, "username", Store.text(user, "userName"));
        SharedPreferencesUtils.put(app, "usertype", Store.text(user, "type"));
        SharedPreferencesUtils.put(app, "iscommonperson", Store.text(user, "userType"));
    }

    /** Builds the activity that the given one started last, with the intent it was started with. */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a date view and picks the date in the date dialog it opens (month 0-based). */
    private static void pickDate(Activity activity, int viewId, int year, int month, int day) {
        activity.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visit form as the Mine tab's invite entry opens it. */
    private static InviteQRCodeActivity visitForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteQRCodeActivity.class).putExtra("type", "2");
        return Robolectric.buildActivity(InviteQRCodeActivity.class, intent).setup().get();
    }

    /** Returns to the form the place that a found map search result gives back. */
    private static void handBackPlace(Activity form, Intent search) {
        shadowOf(form).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra(AppStaticVariable.MAP_SEARCH_NAME, "青网科技园")
                .putExtra(AppStaticVariable.MAP_SEARCH_ADDRESS, "合肥市蜀山区创新大道1号")
                .putExtra(AppStaticVariable.MAP_SEARCH_LATITUDE, 31.82)
                .putExtra(AppStaticVariable.MAP_SEARCH_LONGITUDE, 117.23));
    }

    /**
     * Fills the company, address, contact and phone fields; only the phone differs between calls,
     * so the valid and invalid cases share the rest.
     */
    private static void fillForm(Activity form, String phone) {
        ((EditText) form.findViewById(R.id.et_company_name)).setText("合肥王五贸易有限公司");
        ((EditText) form.findViewById(R.id.et_company_address)).setText("合肥市蜀山区长江西路88号");
        ((EditText) form.findViewById(R.id.et_customer_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_customer_phone)).setText(phone);
    }

    /** Sets the columns (year, month 1-based, day) of the open CustomDatePicker and confirms. */
    private static void pickInDatePicker(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> pickers = new ArrayList<>();
        collect(root, NumberPicker.class, null, pickers);
        for (int i = 0; i < values.length; i++) {
            NumberPicker picker = (NumberPicker) pickers.get(i);
            int old = picker.getValue();
            picker.setValue(values[i]);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, values[i]);
        }
        List<View> confirm = new ArrayList<>();
        // The confirm button is found by its visible text, the first such TextView in the dialog.
        collect(root, TextView.class, "确定", confirm);
        confirm.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the latest CompanyNamePopupWindow. */
    private static void choosePopupRow(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.rv_company_name);
        rowText(rows, 0, View.NO_ID);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth first, parents before children, adding views of the type; a text filter
     * casts to TextView, so it needs a TextView type.
     */
    private static void collect(View view, Class<?> type, String text, List<View> out) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, text, out);
            }
        }
    }

    /** Drags the wheel of the open CommonWheelViewDialog one row up and confirms. */
    private static void chooseSecondRow(AppCompatActivity activity) {
        // Idling first lets the dialog fragment's view be created before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonWheelViewDialog")).getView();
        View wheel = sheet.findViewById(R.id.wheelview);
        float row = wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 4 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 10, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 10, 3 * row, 0));
        sheet.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of data: a quick adapter also counts its empty view, which shows until they load. */
    private static int count(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Lays the list out at a fixed 1080 by 20000 so every row up to the position is bound;
     * findViewHolderForAdapterPosition returns null for unbound rows, and then this returns null
     * too.
     */
    private static String rowText(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null || viewId == View.NO_ID) {
            return null;
        }
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    /**
     * Reads a TextView's current text; casting fails if the id is not a TextView.
     */
    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }
}
