/*
 * Drives the app's order screens with Robolectric against the local server that TestServer.start
 * returns, checking both what each screen shows and what the server wrote into its Store. Each
 * test first copies seed orders out of the bundled JSON into the Store under fresh ids, so the
 * assertions can hold on to those very JsonObjects and watch the server change them in place.
 * Control then passes from screen to screen: click, laterClick and popupClick deliver taps, next
 * builds whichever activity the previous screen started, and pickPhotos and returnResult answer
 * activity results as the system would. Helpers like count, row, text and find read the UI back,
 * while waiting, mine, titles and defaultTitle compute expected values from the Store.
 */
package com.selrotix.template.jobs;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.bill.activity.BillTopActivity;
import com.selrotix.template.develop.bill.activity.BillTopAddActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.main.view.fragment.MyFragment;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyCustomServiceActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyInvoiceActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyRefundActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.CheckContractActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.CheckCustonServiceActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.DecorationCancelActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.MyOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.ApplyAllInvoiceDetailActivity;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.develop.order.view.activity.DeliveryFinishActivity;
import com.selrotix.template.develop.order.view.activity.LogisticInfoActivity;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderListActivity;
import com.selrotix.template.develop.order.view.activity.MyDecorationOrderListActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcirementOrderListActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcurementOrderDetailActivity;
import com.selrotix.template.develop.order.view.activity.PayOnDeliveryResultActivity;
import com.selrotix.template.develop.order.view.activity.RelogOrderStateActivity;
import com.selrotix.template.develop.order.view.activity.ReloginOrderActivity;
import com.selrotix.template.utils.AppUtil;

import me.iwf.photopicker.PhotoPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import server.ShopServer;
import server.Store;

import static com.selrotix.template.Shown.assertReachable;
import static com.selrotix.template.Shown.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders, decoration orders, office procurement orders, refunds and after-sale, invoices and
 * relogin orders through the real screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest {
    /**
     * Id source shared by every test in the JVM because it is static, so copies made by different
     * tests never collide; incrementAndGet makes the first id 90001, and each copied order takes
     * one id plus one per payment.
     */
    private static final AtomicInteger IDS = new AtomicInteger(90000);
    /**
     * Format of every time written into a copied record, both the expireDate that drives the
     * payment countdown and the createDate that orders the lists.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Created afresh in setUp for each test.
     */
    private ShopServer server;
    /**
     * Live data the server answers from: records read here change when the server handles a
     * request, and records added here are served on the next request.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so records copied or changed by one test are not carried into the
        // next.
        server = TestServer.start();
        store = server.store();
        // User "1" is the owner that the counting helpers (waiting, mine, titles) filter on, so
        // these helpers and the screens agree on which records count.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "1");
        // The invoice form later prefills its phone field from this stored value.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "phone", "13800000001");
        // The clock starts afresh in each test, but the double-tap guard keeps the last tap's time.
        Field lastTap = AppUtil.class.getDeclaredField("lastClickTime");
        // The field is private and static: setAccessible opens it and setLong takes a null
        // receiver. Without the reset, the first tap of a test can fall inside the guard window
        // and be silently dropped.
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    @Test
    public void allPartOrders_listDetailCancelDelete() throws Exception {
        // The copy gets a later createDate than any copy made before it, which is why it is
        // expected as the first row.
        JsonObject order = copyOrder("orders", "CS20240301001");
        order.addProperty("expireDate", LocalDateTime.now().plusHours(1).format(TIME)); // an hour left to pay
        order.addProperty("invoice", true); // an invoice may be applied for
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_two);
        // The badge view only exists once the tab's layout is in place, so its presence is checked
        // before its text, and the wait ends on the first non-empty text.
        TestServer.idleUntil(() -> main.findViewById(R.id.tv_cs_bordge) != null && text(main, R.id.tv_cs_bordge).length() > 0);
        // One badge covers two modules: orders of both CS and YD that wait on the user (status 1
        // or 4) are summed.
        assertEquals(String.valueOf(waiting("CS") + waiting("YD")), text(main, R.id.tv_cs_bordge));
        click(main, R.id.csl_order_cs);
        MyAllPartOrderListActivity list = next(main);
        RecyclerView rows = list.findViewById(R.id.rv_all_part_order);
        TestServer.idleUntil(() -> count(rows) > 0);
        // The list loads one page, so at most 10 rows appear even when the user owns more CS
        // orders.
        assertEquals(Math.min(10, mine("CS")), count(rows));
        View first = row(rows, 0);
        assertEquals("待付款", text(first, R.id.tv_order_state));
        first.performClick();
        MyAllPartOrderDetailActivity detail = next(list);
        TestServer.idleUntil(() -> "待付款".contentEquals(text(detail, R.id.tv_state)));
        assertEquals(order.get("orderNum").getAsString(), text(detail, R.id.tv_page_creat_order));
        // Moving the main looper two seconds ahead lets the countdown tick, so the text has the
        // minutes-and-seconds form tested next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the countdown ticks
        // The message argument puts the actual text in the failure report when the pattern does
        // not match.
        assertTrue(text(detail, R.id.tv_count_time_desc), text(detail, R.id.tv_count_time_desc).matches("请在\\d+分\\d+秒内支付"));
        reachable(detail, R.id.ll_count_time, R.id.tv_contract_check, R.id.rl_work_ok_05, R.id.tv_apply_bill, R.id.tv_cancel_order, R.id.tv_order_pay);
        click(detail, R.id.tv_cancel_order);
        // Cancelling only asks; the request goes out once the pop-up's commit button is tapped.
        popupClick(R.id.popupwindow_content_commit);
        TestServer.idleUntil(() -> "已关闭".contentEquals(text(detail, R.id.tv_state)));
        // The server changed the very object copyOrder added, so the closed status shows up on
        // this reference.
        assertEquals("2", order.get("status").getAsString());
        // The delete action only exists once the order is closed, so it is checked on the screen's
        // own view, not one inside a row.
        assertEquals(View.VISIBLE, find(detail.getWindow().getDecorView(), R.id.tv_delete_order).getVisibility());
        click(detail, R.id.tv_delete_order);
        popupClick(R.id.popupwindow_content_commit);
        // After a confirmed delete the detail screen closes itself, which is the signal that the
        // request was answered.
        TestServer.idleUntil(detail::isFinishing);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        // The record is gone from the Store, not merely flagged.
        assertNull(store.find("orders", "orderNum", order.get("orderNum").getAsString()));
    }

    @Test
    public void decorationOrders_stagesContractsCancel() throws Exception {
        JsonObject deposit = copyOrder("decorationOrders", "ZX20240305001");
        JsonObject stages = copyOrder("decorationOrders", "ZX20240210001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_two);
        // The condition never holds, so this simply lets the tab's pending requests and frames run
        // for as long as idleUntil waits.
        TestServer.idleUntil(() -> false);
        click(main, R.id.csl_order_zx);
        MyDecorationOrderListActivity list = next(main);
        RecyclerView rows = list.findViewById(R.id.rv_deco_order);
        TestServer.idleUntil(() -> count(rows) > 0);
        assertEquals(Math.min(10, mine("ZX")), count(rows));
        // The stages order was copied second, so its later createDate puts it in row 0 and the
        // deposit order in row 1.
        assertEquals("待付阶段款", text(row(rows, 0), R.id.tv_order_state));
        assertEquals("待付款", text(row(rows, 1), R.id.tv_order_state));

        row(rows, 0).performClick();
        MyOrderDetailActivity detail = next(list);
        TestServer.idleUntil(() -> "待付阶段款".contentEquals(text(detail, R.id.tv_state)));
        assertEquals(stages.get("orderNum").getAsString(), text(detail, R.id.tv_page_creat_order));
        assertEquals("增加隔断墙两处", text(detail, R.id.tv_deatil_change_reason));
        reachable(detail, R.id.rl_work_ok_05, R.id.rv_order_pay_one, R.id.rv_order_pay_last, R.id.tv_check_contract, R.id.tv_download_contract);
        click(detail, R.id.tv_check_contract);
        CheckContractActivity contract = next(detail);
        // The stages order carries two contracts, and the contract screen lists each one as a row.
        assertEquals(2, count(contract.findViewById(R.id.rv_contact)));

        // The list activity stays alive behind the detail, so its rows can still be tapped to open
        // a second detail.
        row(rows, 1).performClick();
        MyOrderDetailActivity unpaid = next(list);
        TestServer.idleUntil(() -> "待付款".contentEquals(text(unpaid, R.id.tv_state)));
        reachable(unpaid, R.id.rl_work_ok_05, R.id.tv_order_cancel_dingjin_bottom, R.id.rv_order_pay_dingjin_bottom);
        click(unpaid, R.id.tv_order_cancel_dingjin_bottom);
        popupClick(R.id.popupwindow_content_commit);
        TestServer.idleUntil(() -> "已关闭".contentEquals(text(unpaid, R.id.tv_state)));
        assertEquals("2", deposit.get("status").getAsString());
        // Closing the order also moves its first payment to status 4, a change that appears only
        // in the nested paymentList of the same object.
        assertEquals("4", deposit.getAsJsonArray("paymentList").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void officeProcurementOrders_logisticsConfirmCashOnDeliveryRefused() throws Exception {
        JsonObject shipped = copyOrder("orders", "CG20240303001");
        JsonObject refused = copyOrder("orders", "CG20240308001");
        // Kept as a live reference: the points grant on receipt shows up on this object.
        JsonObject user = store.find("users", "userId", "1");
        int points = user.get("pointNum").getAsInt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_two);
        TestServer.idleUntil(() -> false);
        click(main, R.id.csl_order_cg);
        OfficeProcirementOrderListActivity list = next(main);
        RecyclerView rows = list.findViewById(R.id.rv_all_part_order);
        // Two orders were copied, so the wait runs until both are bound rather than stopping at
        // the first.
        TestServer.idleUntil(() -> count(rows) > 1);
        assertEquals(Math.min(10, mine("CG")), count(rows));
        assertEquals("待付款", text(row(rows, 0), R.id.tv_order_state));
        // The refused cash-on-delivery order was copied second and sits in row 0; its review
        // outcome appears in an extra label beside the state.
        assertEquals("审核失败", text(row(rows, 0), R.id.tv_payondelivery_state_more));
        assertEquals("待收货", text(row(rows, 1), R.id.tv_order_state));

        row(rows, 1).performClick();
        OfficeProcurementOrderDetailActivity detail = next(list);
        TestServer.idleUntil(() -> "待收货".contentEquals(text(detail, R.id.tv_state)));
        assertEquals("¥ 376", text(detail, R.id.tv_totalprices));
        // The points note; the screen recreated while it shows (turned) brings the same note back.
        click(detail, R.id.iv_point);
        // Lets the points dialog attach before the state is saved, otherwise the bundle would hold
        // no dialog fragment to restore.
        shadowOf(Looper.getMainLooper()).idle();
        Bundle state = new Bundle();
        // Saves state as the system does before recreating a screen, for example on rotation.
        new Instrumentation().callActivityOnSaveInstanceState(detail, state);
        // Building from the same intent with the saved bundle restores the dialog fragment by
        // itself, so the next line finds it by tag without any tap.
        OfficeProcurementOrderDetailActivity turned = Robolectric.buildActivity(OfficeProcurementOrderDetailActivity.class, detail.getIntent()).setup(state).get();
        DialogFragment note = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("PointTipDialog");
        assertEquals("交易成功后发放，累计积分可抵现、兑好礼哟！", ((TextView) note.getDialog().findViewById(R.id.tv_tip)).getText().toString());
        // The original detail is still the one driven; the recreated copy was only needed to check
        // the restored dialog.
        click(detail, R.id.tv_check_logistics);
        LogisticInfoActivity logistics = next(detail);
        RecyclerView steps = logistics.findViewById(R.id.rv_logistic_info);
        TestServer.idleUntil(() -> count(steps) > 0);
        assertEquals(3, count(steps));
        assertEquals("【北京】快递员正在派件", text(row(steps, 0), R.id.tv_logistic_content));
        // Confirming receipt goes through the pop-up; the wait ends when the screen shows the
        // completed state.
        click(detail, R.id.tv_confirm_receipt);
        popupClick(R.id.popupwindow_content_commit);
        TestServer.idleUntil(() -> "已完成".contentEquals(text(detail, R.id.tv_state)));
        assertEquals("5", shipped.get("status").getAsString());
        // Completing this order grants 35 points on the same user object read before the tap.
        assertEquals(points + 35, user.get("pointNum").getAsInt());

        row(rows, 0).performClick();
        OfficeProcurementOrderDetailActivity cod = next(list);
        // The detail of the refused order loads its notice asynchronously, so the wait is on that
        // text rather than on the state.
        TestServer.idleUntil(() -> "货到付款审核失败！".contentEquals(text(cod, R.id.tv_bottom_notice)));
        reachable(cod, R.id.tv_order_pay);
        assertEquals(View.VISIBLE, find(cod.getWindow().getDecorView(), R.id.bottom_notice).getVisibility());
        click(cod, R.id.tv_check_detail);
        PayOnDeliveryResultActivity result = next(cod);
        // The refusal screen shows the record's deliveryRemark unchanged.
        assertEquals(refused.get("deliveryRemark").getAsString(), text(result, R.id.tv_refuse_reason));
    }

    @Test
    public void refundWithPicturesThenRevoke_afterSaleWithPictures() throws Exception {
        JsonObject paid = copyOrder("decorationOrders", "ZX20240228001");
        // Opens the list straight from the intent the My tab builds, skipping the tab taps that
        // other tests go through.
        MyDecorationOrderListActivity list = open(MyDecorationOrderListActivity.class, fromMy("ZX"));
        RecyclerView rows = list.findViewById(R.id.rv_deco_order);
        TestServer.idleUntil(() -> count(rows) > 0);
        row(rows, 0).performClick();
        MyOrderDetailActivity detail = next(list);
        TestServer.idleUntil(() -> "受理中".contentEquals(text(detail, R.id.tv_state)));
        reachable(detail, R.id.rl_work_ok_05, R.id.tv_dingjin_cancel_first);
        click(detail, R.id.tv_dingjin_cancel_first);
        ApplyRefundActivity refund = next(detail);
        // The refund form opens prefilled with the amount paid.
        assertEquals("1000.00", text(refund, R.id.et_refund_money));
        assertShown(find(refund.getWindow().getDecorView(), R.id.rl_work_ok_05), refund.findViewById(R.id.rv_refund), refund.findViewById(R.id.tv_submit_bottom));
        click(refund, R.id.rl_refund_reason);
        // Picks the first reason the wheel offers; the label then shows that reason.
        wheelCommit(refund);
        assertEquals("不想要了", text(refund, R.id.tv_refund_reason));
        EditText money = (EditText) find(refund.getWindow().getDecorView(), R.id.et_refund_money);
        money.setText("."); // a lone dot is no amount
        click(refund, R.id.tv_submit_bottom);
        // The form rejects the lone dot locally and sends nothing, so the toast can be read
        // without waiting.
        assertEquals("退款金额不能为空", ShadowToast.getTextOfLatestToast());
        money.setText("1000.00");
        // Tapping the first picture cell starts the photo picker, and pickPhotos answers that
        // request with one JPEG.
        row(refund.findViewById(R.id.rv_refund), 0).performClick();
        pickPhotos(refund, photo("receipt"));
        click(refund, R.id.tv_submit_bottom);
        TestServer.idleUntil(refund::isFinishing);
        assertEquals("退款申请提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = last("refunds");
        assertEquals(paid.get("id").getAsInt(), saved.get("orderId").getAsInt());
        // compareTo ignores scale, so 1000 and 1000.00 count as equal whatever form the server
        // stores.
        assertEquals(0, new BigDecimal("1000.00").compareTo(saved.get("amount").getAsBigDecimal()));
        // The server stored an upload URL for the picture, not the local path that was picked.
        assertTrue(saved.get("photo").getAsString().matches("https://\\S+\\.jpg"));

        // Hands the refund screen's result back so the detail reloads and shows the refund-detail
        // entry.
        returnResult(refund, detail);
        TestServer.idleUntil(() -> find(detail.getWindow().getDecorView(), R.id.tv_dingjin_cancel_detail).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_dingjin_cancel_detail);
        DecorationCancelActivity cancel = next(detail);
        TestServer.idleUntil(() -> "等待平台退款".contentEquals(text(cancel, R.id.tv_receive_state)));
        assertEquals("不想要了", text(cancel, R.id.tv_refund_bottom_reason));
        reachable(cancel, R.id.tv_receive_state, R.id.rl_work_ok_05, R.id.tv_refund_bottom_reason, R.id.tv_cancel_receive_btn);
        click(cancel, R.id.tv_cancel_receive_btn);
        popupClick(R.id.popupwindow_content_commit);
        TestServer.idleUntil(() -> "退款关闭".contentEquals(text(cancel, R.id.tv_receive_state)));
        // Revoking sets the refund record to status 2 and clears inRefund on the order it belongs
        // to.
        assertEquals("2", saved.get("status").getAsString());
        assertFalse(paid.get("inRefund").getAsBoolean());

        JsonObject finished = copyOrder("decorationOrders", "ZX20231201001");
        // A new list activity, so the rows are loaded again from the Store and include the
        // finished copy.
        list = open(MyDecorationOrderListActivity.class, fromMy("ZX"));
        RecyclerView again = list.findViewById(R.id.rv_deco_order);
        TestServer.idleUntil(() -> count(again) > 0);
        // assertShown checks that the first row actually appears inside the list and is not off
        // screen.
        assertShown(again, again.getChildAt(0));
        assertEquals(again.getWidth(), again.getChildAt(0).getWidth()); // the row fills the list
        // Both of the order's payment entries are visible in the row with the paid label.
        assertEquals(2, shown(again.getChildAt(0), "已支付")); // its two payments
        row(again, 0).performClick();
        MyOrderDetailActivity done = next(list);
        TestServer.idleUntil(() -> "已完成".contentEquals(text(done, R.id.tv_state)));
        reachable(done, R.id.rl_work_ok_05, R.id.rl_last, R.id.tv_check_contract, R.id.tv_download_contract, R.id.tv_apply_invoice, R.id.tv_apply_custom_service);
        click(done, R.id.tv_apply_custom_service);
        ApplyCustomServiceActivity service = next(done);
        ((EditText) find(service.getWindow().getDecorView(), R.id.et_descript_question)).setText("墙面开裂");
        click(service, R.id.tv_service_img_one);
        pickPhotos(service, photo("crack"));
        click(service, R.id.tv_submit_apply_custom);
        TestServer.idleUntil(service::isFinishing);
        assertEquals("成功提交售后申请！", ShadowToast.getTextOfLatestToast());
        // On success the service screen finishes and starts the records screen, so next is called
        // on the finishing screen.
        CheckCustonServiceActivity records = next(service);
        RecyclerView recordRows = records.findViewById(R.id.rv_custom_service);
        TestServer.idleUntil(() -> count(recordRows) > 0);
        assertEquals(1, count(recordRows));
        // The after-sale record is linked to the finished order's fresh id, not the seed id.
        assertEquals(finished.get("id").getAsInt(), last("afterSales").get("orderId").getAsInt());
    }

    @Test
    public void invoiceTitles_applyInvoiceAndItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_two);
        TestServer.idleUntil(() -> false);
        click(main, R.id.ll_invoice);
        BillTopActivity titles = next(main);
        RecyclerView rows = titles.findViewById(R.id.rv_bill_top);
        TestServer.idleUntil(() -> count(rows) > 0);
        // Counted before adding, so the after-add count can be compared with it.
        int before = titles("1");
        // At most one page of 10 titles appears.
        assertEquals(Math.min(10, before), count(rows));
        click(titles, R.id.tv_add_top);
        BillTopAddActivity add = next(titles);
        // Chooses the form kind whose submit stores type 2, and that kind asks for a company name
        // and tax id.
        click(add, R.id.tv_zz_bill);
        ((EditText) add.findViewById(R.id.et_billtopname_company)).setText("上海测试贸易有限公司");
        ((EditText) add.findViewById(R.id.et_company_tax)).setText("91310000MA1TEST001");
        click(add, R.id.tv_submit);
        TestServer.idleUntil(add::isFinishing);
        JsonObject title = last("invoiceTitles");
        assertEquals("2", title.get("type").getAsString());
        assertEquals("上海测试贸易有限公司", title.get("title").getAsString());
        // The titles list reloads after the add screen closes, still capped at 10 rows.
        TestServer.idleUntil(() -> count(rows) == Math.min(10, before + 1));
        assertEquals(before + 1, titles("1"));

        JsonObject order = copyOrder("orders", "CS20240225001");
        MyAllPartOrderListActivity list = open(MyAllPartOrderListActivity.class, fromMy("CS"));
        RecyclerView orders = list.findViewById(R.id.rv_all_part_order);
        TestServer.idleUntil(() -> count(orders) > 0);
        assertShown(orders, orders.getChildAt(0));
        assertEquals(orders.getWidth(), orders.getChildAt(0).getWidth()); // the row fills the list
        // laterClick, because row buttons in this list drop a tap that falls within 2 s of the
        // last one.
        laterClick(row(orders, 0).findViewById(R.id.tv_order_bill));
        ApplyInvoiceActivity apply = next(list);
        TestServer.idleUntil(() -> !"请选择".contentEquals(text(apply, R.id.tv_bill_value)));
        // The form picks the user's default title among kinds 1 and 2, else the first;
        // defaultTitle works out the same choice from the Store.
        assertEquals(defaultTitle("1", "1", "2"), text(apply, R.id.tv_bill_value));
        // Prefilled from the phone saved in setUp.
        assertEquals("13800000001", text(apply, R.id.et_bill_phone));
        assertShown(apply.findViewById(R.id.tv_bill_value), apply.findViewById(R.id.et_bill_postbox), apply.findViewById(R.id.tv_apply_submit));
        ((EditText) find(apply.getWindow().getDecorView(), R.id.et_bill_postbox)).setText("zhangsan@example.com");
        laterClick(find(apply.getWindow().getDecorView(), R.id.tv_apply_submit));
        TestServer.idleUntil(apply::isFinishing);
        assertEquals("开票申请提交成功！", ShadowToast.getTextOfLatestToast());
        // After applying, the order's invoice flag is cleared, so it cannot be applied for again.
        assertFalse(order.get("invoice").getAsBoolean());

        returnResult(apply, list);
        // Once the result is returned, the row swaps its apply button for the invoice-detail
        // button.
        TestServer.idleUntil(() -> row(orders, 0).findViewById(R.id.tv_order_bill_detail).getVisibility() == View.VISIBLE);
        laterClick(row(orders, 0).findViewById(R.id.tv_order_bill_detail));
        ApplyAllInvoiceDetailActivity invoice = next(list);
        TestServer.idleUntil(() -> text(invoice, R.id.tv_state).length() > 0);
        assertEquals("开票状态：已申请", text(invoice, R.id.tv_state));
        assertEquals("¥1200.00", text(invoice, R.id.tv_price));
        assertEquals("zhangsan@example.com", text(invoice, R.id.tv_taker_email_value));
    }

    @Test
    public void reloginAfterRejectedReceipt_cashOnDeliveryFromCashier() throws Exception {
        JsonObject rejected = copyOrder("orders", "CG20240306001");
        OfficeProcirementOrderListActivity list = open(OfficeProcirementOrderListActivity.class, fromMy("CG"));
        RecyclerView rows = list.findViewById(R.id.rv_all_part_order);
        TestServer.idleUntil(() -> count(rows) > 0);
        row(rows, 0).performClick();
        OfficeProcurementOrderDetailActivity detail = next(list);
        // The notice only appears once the order's payment review data has loaded.
        TestServer.idleUntil(() -> "汇款回执单被驳回，支付审核不通过".contentEquals(text(detail, R.id.tv_bottom_notice)));
        click(detail, R.id.tv_check_detail);
        RelogOrderStateActivity state = next(detail);
        // The refusal text is built from the repair record that copyOrder attached to the order's
        // payment.
        assertEquals("您于2024-03-07 09:00:00提交的补登审核未通过", text(state, R.id.tv_refuse_time));
        assertEquals("汇款回执单金额与订单金额不符", text(state, R.id.tv_refuse_reason));
        click(state, R.id.tv_relogin_submit);
        ReloginOrderActivity relogin = next(state);
        // The first cell of the picture grid opens the picker.
        row(relogin.findViewById(R.id.rv_relogin), 0).performClick();
        pickPhotos(relogin, photo("receipt2"));
        laterClick(find(relogin.getWindow().getDecorView(), R.id.tv_submit));
        TestServer.idleUntil(relogin::isFinishing);
        assertEquals("支付申请提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject payment = rejected.getAsJsonArray("paymentList").get(0).getAsJsonObject();
        // Resubmitting a receipt moves the payment back to status 2, under review.
        assertEquals("2", payment.get("status").getAsString());
        // The new repair record points to the payment's fresh id, the same one copyOrder gave it.
        assertEquals(payment.get("id").getAsInt(), last("repairs").get("paymentId").getAsInt());
        returnResult(relogin, state);
        // The state screen closes itself on receiving the relogin screen's result.
        assertTrue(state.isFinishing());
        // Passing the state screen's result on makes the detail reload and show the
        // review-in-progress text.
        returnResult(state, detail);
        TestServer.idleUntil(() -> "汇款回执单支付审核中，请耐心等待..".contentEquals(text(detail, R.id.tv_des_state)));
        assertEquals(View.VISIBLE, find(detail.getWindow().getDecorView(), R.id.rv_order_relogin_finish).getVisibility());

        JsonObject unpaid = copyOrder("orders", "CG20240301001");
        list = open(OfficeProcirementOrderListActivity.class, fromMy("CG"));
        RecyclerView again = list.findViewById(R.id.rv_all_part_order);
        TestServer.idleUntil(() -> count(again) > 0);
        row(again, 0).performClick();
        OfficeProcurementOrderDetailActivity toPay = next(list);
        TestServer.idleUntil(() -> "待付款".contentEquals(text(toPay, R.id.tv_state)));
        click(toPay, R.id.tv_order_pay);
        CheckStandActivity cashier = next(toPay);
        // Selects the cashier's other payment option; submitting then opens the relogin screen
        // with the cash-on-delivery entry.
        click(cashier, R.id.ll_other_select);
        click(cashier, R.id.tv_submit_bottom);
        ReloginOrderActivity other = next(cashier);
        assertEquals(View.VISIBLE, find(other.getWindow().getDecorView(), R.id.rl_delivery_top).getVisibility());
        click(other, R.id.rl_delivery_top);
        // Confirming cash on delivery sets the order's deliveryStatus to 1 and opens the finish
        // screen.
        popupClick(R.id.popupwindow_content_commit);
        DeliveryFinishActivity finish = next(other);
        assertEquals("1", unpaid.get("deliveryStatus").getAsString());
    }

    @Test
    public void invoiceMistakes_areRefusedAndNothingIsSaved() throws Exception {
        // An empty intent is enough, since the add form needs no extras.
        BillTopAddActivity add = open(BillTopAddActivity.class, new Intent());
        click(add, R.id.tv_zz_bill);
        ((EditText) add.findViewById(R.id.et_billtopname_company)).setText("上海测试贸易有限公司");
        click(add, R.id.tv_submit);
        // A missing tax id is refused on the screen itself before any request, so the toast is
        // there at once.
        assertEquals("请输入纳税人识别号!", ShadowToast.getTextOfLatestToast());
        // Counted after the first refusal and before the second try, so any title the second try
        // might add would show.
        int before = titles("1");
        ((EditText) add.findViewById(R.id.et_company_tax)).setText("12345");
        click(add, R.id.tv_submit);
        // The malformed tax id is refused only after the wait, and the title count must not
        // change.
        TestServer.idleUntil(() -> "请输入正确的纳税人识别号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入正确的纳税人识别号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, titles("1"));

        JsonObject order = copyOrder("orders", "YD20240228001");
        ApplyInvoiceActivity apply = open(ApplyInvoiceActivity.class, new Intent()
                .putExtra("orderId", order.get("id").getAsInt()).putExtra("orderNum", order.get("orderNum").getAsString()));
        TestServer.idleUntil(() -> !"请选择".contentEquals(text(apply, R.id.tv_bill_value)));
        laterClick(find(apply.getWindow().getDecorView(), R.id.tv_apply_submit));
        // An empty email is refused on the screen itself, with no wait.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) find(apply.getWindow().getDecorView(), R.id.et_bill_postbox)).setText("zhangsan.example.com");
        laterClick(find(apply.getWindow().getDecorView(), R.id.tv_apply_submit));
        TestServer.idleUntil(() -> "请输入正确的邮箱".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // The order keeps its invoice flag because no application went through.
        assertTrue(order.get("invoice").getAsBoolean());
    }

    @Test
    public void pictureMistakes_noPictureOrNotAPicture_sendNothing() throws Exception {
        JsonObject order = copyOrder("orders", "CS20240301001");
        JsonObject payment = order.getAsJsonArray("paymentList").get(0).getAsJsonObject();
        // Baseline, so the check at the end shows that no repair was added.
        int repairs = store.list("repairs").size();
        ReloginOrderActivity relogin = open(ReloginOrderActivity.class, new Intent()
                .putExtra("paymentId", payment.get("id").getAsString()).putExtra("orderId", order.get("id").getAsInt()));
        laterClick(find(relogin.getWindow().getDecorView(), R.id.tv_submit));
        // Submitting with no picture picked is refused at once.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        File notPicture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "scan.pdf");
        // A .pdf file holding text, handed over as if picked, to see a non-picture refused.
        Files.write(notPicture.toPath(), "%PDF-1.4 receipt".getBytes(StandardCharsets.UTF_8));
        row(relogin.findViewById(R.id.rv_relogin), 0).performClick();
        pickPhotos(relogin, notPicture.getPath());
        laterClick(find(relogin.getWindow().getDecorView(), R.id.tv_submit));
        // The refusal comes from the upload step, so the test waits for its toast.
        TestServer.idleUntil(() -> "图片上传失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片上传失败!", ShadowToast.getTextOfLatestToast());
        // The payment keeps status 1 and no repair record appears, so nothing was sent after the
        // failed upload.
        assertEquals("1", payment.get("status").getAsString());
        assertEquals(repairs, store.list("repairs").size());

        ApplyCustomServiceActivity service = open(ApplyCustomServiceActivity.class, new Intent());
        click(service, R.id.tv_submit_apply_custom);
        // The after-sale form refuses an empty description before any request.
        assertEquals("问题描述不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidOrders_closeWhenTheirTimeToPayIsOver_andCannotBeCancelledOncePaid() throws Exception {
        JsonObject order = copyOrder("orders", "CS20240301001");
        // Two copies of one seed: the second one, given an expiry already past, has the later
        // createDate and takes row 0.
        JsonObject late = copyOrder("orders", "CS20240301001");
        // One minute past, so the server treats the order as overdue when it lists orders.
        late.addProperty("expireDate", LocalDateTime.now().minusMinutes(1).format(TIME));
        MyAllPartOrderListActivity list = open(MyAllPartOrderListActivity.class, fromMy("CS"));
        RecyclerView rows = list.findViewById(R.id.rv_all_part_order);
        TestServer.idleUntil(() -> count(rows) > 1);
        // The server closes the overdue order while answering the list and records why on the same
        // object.
        assertEquals("已关闭", text(row(rows, 0), R.id.tv_order_state));
        assertEquals("超时未支付，订单已关闭", late.get("closeReason").getAsString());
        assertEquals("待付款", text(row(rows, 1), R.id.tv_order_state));
        // Mutates under the same Store lock copyOrder holds when it adds records, so the server
        // does not see a half-changed order.
        synchronized (store) {
            // Marks the order and its first payment as status 3 behind the screen's back; the row
            // still shows it as awaiting payment.
            order.addProperty("status", "3");
            order.getAsJsonArray("paymentList").get(0).getAsJsonObject().addProperty("status", "3");
        }
        row(rows, 1).findViewById(R.id.tv_order_cancel_dingjin).performClick();
        popupClick(R.id.popupwindow_content_commit);
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The cancel request reaches the server, which refuses it because of the new status.
        assertEquals("当前订单状态不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals("3", order.get("status").getAsString());
        // A refused cancel leaves the row's label as it was, without reloading.
        assertEquals("待付款", text(row(rows, 1), R.id.tv_order_state));
    }

    // ---- helpers

    /**
     * A copy of a seed order of the data file (as first seeded), with fresh ids, created now and
     * added to the store: each test works on its own orders.
     */
    private JsonObject copyOrder(String list, String orderNum) throws Exception {
        // Parsed from the resource on each call, so the copy starts from the seed values and not
        // from changes made in the Store.
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/server/shop-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject order = e.getAsJsonObject();
            if (orderNum.equals(order.get("orderNum").getAsString())) {
                // One new id for the order; each of its payments takes one more below.
                int id = IDS.incrementAndGet();
                order.addProperty("id", id);
                // Keeps the two-letter module prefix and ties the number to the id, so copies
                // never collide: a CS order with id 90001 becomes CST90001.
                order.addProperty("orderNum", orderNum.substring(0, 2) + "T" + id);
                // A fixed base plus id seconds, so a later copy has a later time: id 90001 lands
                // 25 h 0 min 1 s after the base.
                order.addProperty("createDate", LocalDateTime.of(2099, 1, 1, 0, 0).plusSeconds(id).format(TIME));
                // Held while the payments, repairs and order are added, so the server sees either
                // all of them or none.
                synchronized (store) {
                    for (JsonElement p : order.getAsJsonArray("paymentList")) {
                        // The seed id is read before it is overwritten, because that is what the
                        // seed repairs refer to.
                        String seedId = p.getAsJsonObject().get("id").getAsString();
                        p.getAsJsonObject().addProperty("id", IDS.incrementAndGet());
                        // The payment's receipts (relogin) go with it.
                        for (JsonElement r : data.getAsJsonArray("repairs")) {
                            if (seedId.equals(r.getAsJsonObject().get("paymentId").getAsString())) {
                                // Repairs come from the freshly parsed data, so repointing them
                                // leaves the seed untouched; only repairs of this payment are
                                // copied.
                                r.getAsJsonObject().add("paymentId", p.getAsJsonObject().get("id"));
                                store.list("repairs").add(r);
                            }
                        }
                    }
                    // Added last, after its repairs, and under the same lock.
                    store.list(list).add(order);
                }
                return order;
            }
        }
        // An orderNum that is not in the seed list fails the test here instead of failing later on
        // a null.
        throw new AssertionError("no seed order " + orderNum);
    }

    /** The intent My's order entries build. */
    private static Intent fromMy(String type) {
        // Marks the intent as coming from the My tab and names the order module, as those entries
        // do.
        return new Intent().putExtra("type", type).putExtra(MyFragment.FROM_MY, true);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass turns a bare intent into an explicit one for this activity.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // setup runs create, start and resume, so the screen has sent its first requests by the
        // time it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen's result handed back to the screen that started it. */
    private static void returnResult(Activity child, Activity parent) {
        // receiveResult finds the request code from the child's starting intent and delivers the
        // child's result code and data to the parent's result callback.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** A small JPEG in the app's files, as a camera or gallery would leave it. */
    private static String photo(String name) throws Exception {
        // Saved under the app's files dir with a .jpg name, so a fixed name per call overwrites
        // the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        // A 64 by 48 image filled with one colour and written as real JPEG data, which is what the
        // upload accepts, unlike the .pdf in the picture test.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Answers the photo picker the screen opened, as a picker app would. */
    private static void pickPhotos(Activity screen, String... paths) {
        // Takes the next started-for-result intent, so it has to follow right after the tap that
        // opened the picker.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker started", pick);
        // Paths go back under the picker's selected-photos key, the way a picker app returns them.
        Intent picked = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(paths)));
        // RESULT_OK with the original request intent, so the screen's result callback takes the
        // picks as its own.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked);
    }

    /** Confirms the wheel dialog the screen shows, on its first item. */
    private static void wheelCommit(AppCompatActivity screen) throws Exception {
        // Lets the dialog fragment attach before it is looked up by tag.
        TestServer.idleUntil(() -> false);
        DialogFragment wheel = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommonWheelViewDialog");
        assertNotNull("no wheel dialog", wheel);
        // The commit button must be on screen before it is tapped.
        assertReachable(wheel.getView().findViewById(R.id.tv_commit));
        wheel.getView().findViewById(R.id.tv_commit).performClick();
        // Lets the selection reach the screen's label before the caller reads it.
        TestServer.idleUntil(() -> false);
    }

    /** The record added last to the collection. */
    private JsonObject last(String list) {
        JsonArray all = store.list(list);
        // The Store appends, so the last element is the newest record; an empty collection makes
        // get throw.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** The user's invoice titles in the store. */
    private int titles(String userId) {
        int n = 0;
        for (JsonElement e : store.list("invoiceTitles")) {
            // Counts by exact userId string across every title in the Store.
            n += userId.equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** The name of the user's title the invoice form starts with: the default one of the kinds, else the first. */
    private String defaultTitle(String userId, String... kinds) {
        String first = null;
        for (JsonElement e : store.list("invoiceTitles")) {
            JsonObject t = e.getAsJsonObject();
            if (userId.equals(t.get("userId").getAsString()) && Arrays.asList(kinds).contains(t.get("type").getAsString())) {
                // Remembers the first matching title in case no default turns up: with an
                // undefaulted kind-2 title listed before a default kind-1 title, the default one
                // is returned. Null if no title of the kinds exists.
                first = first == null ? t.get("title").getAsString() : first;
                if (t.get("defaultX").getAsBoolean()) {
                    return t.get("title").getAsString();
                }
            }
        }
        return first;
    }

    /** A tap a while after the last one: screens drop taps that follow each other within 2 s. */
    private static void laterClick(View view) {
        // Three seconds is past the 2 s window, so the guard accepts the tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Runs the work that became due when the clock moved, before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** How many orders of user 1 in the module wait for the user: to pay, to receive, stages due. */
    private int waiting(String module) {
        int n = 0;
        // A module's orders may sit in either collection, so both are searched.
        for (String list : new String[]{"orders", "decorationOrders"}) {
            for (JsonElement e : store.list(list)) {
                JsonObject o = e.getAsJsonObject();
                String status = o.get("status").getAsString();
                n += "1".equals(o.get("userId").getAsString()) && module.equals(o.get("module").getAsString())
                        && ("1".equals(status) || "4".equals(status)) ? 1 : 0;
            }
        }
        return n;
    }

    /** How many orders of user 1 the store holds in the module (a list shows both collections). */
    private int mine(String module) {
        int n = 0;
        for (String list : new String[]{"orders", "decorationOrders"}) {
            for (JsonElement e : store.list(list)) {
                JsonObject o = e.getAsJsonObject();
                // Counts every order of user 1 in the module, whatever its status.
                n += "1".equals(o.get("userId").getAsString()) && module.equals(o.get("module").getAsString()) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Opens the next activity the given one started (waiting for it while requests answer), as
     * the system would. Permission requests are answered by the system, not by the app: skipped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> {
            Intent started;
            // Drains started intents until one names a component; intents without one, such as
            // permission requests, are skipped and lost.
            while (next[0] == null && (started = shadowOf(from).getNextStartedActivity()) != null) {
                next[0] = started.getComponent() != null ? started : null;
            }
            return next[0] != null;
        });
        // Fails with the starting screen's name if nothing explicit started before idleUntil gave
        // up.
        assertNotNull("nothing started from " + from, next[0]);
        // The class comes from the intent's component, so the caller's declared type is trusted by
        // the unchecked cast.
        Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        // Built and taken to resumed with the started intent, so the new screen reads the same
        // extras.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The rows of data: a quick adapter also counts its empty view, which shows until they load. */
    private static int count(RecyclerView list) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            // getData holds only the loaded records, so 0 means nothing has loaded yet, even while
            // the empty view is counted by getItemCount.
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at the position, laid out on a tall screen. */
    private static View row(RecyclerView list, int position) {
        // A 1080 by 20000 exact size makes the list bind and lay out every row it holds, so any
        // position can be fetched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position is past the rows the adapter holds.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The screen's views, each brought into sight by the scroll views around it, are shown. */
    private static void reachable(Activity a, int... ids) {
        for (int id : ids) {
            // find prefers the screen's own view over a copy inside a row.
            assertReachable(find(a.getWindow().getDecorView(), id));
        }
    }

    /** The text of the screen's own view: rows inflated into an ll_container reuse the screen's ids. */
    private static String text(Activity a, int id) {
        // Uses find, so a view with the same id inside a row is not read by mistake.
        return ((TextView) find(a.getWindow().getDecorView(), id)).getText().toString();
    }

    /** A tap on the screen's view; ButterKnife takes one tap a frame, so the frame runs first. */
    private static void click(Activity a, int id) {
        // Runs the pending frame first, so the tap is not dropped for coming in the same frame as
        // the last one.
        shadowOf(Looper.getMainLooper()).idle();
        find(a.getWindow().getDecorView(), id).performClick();
    }

    /** How many views on screen under the view show the text. */
    private static int shown(View view, String text) {
        // Counts only views that are shown, are TextViews, and whose text equals the given text
        // exactly.
        int count = view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        // Recurses into every child of a ViewGroup, so nested rows are counted as well.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    /** The view with the id outside the rows of an ll_container, else the first one. */
    private static View find(View root, int id) {
        View outside = outside(root, id);
        // Falls back to findViewById, which may return the view inside an ll_container row when
        // the screen itself has none.
        return outside != null ? outside : root.findViewById(id);
    }

    /**
     * Depth-first search that checks a view's own id before its children.
     */
    private static View outside(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        // An ll_container's rows are never searched, but the ll_container itself can still match
        // by its own id.
        if (view instanceof ViewGroup && view.getId() != R.id.ll_container) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outside(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View v, int id) {
        // Looks inside the given view only, which suits row views.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void popupClick(int id) {
        // The pop-up last shown in the app, so this must follow the tap that opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails when the preceding tap opened no pop-up.
        assertNotNull("no pop-up", popup);
        popup.getContentView().findViewById(id).performClick();
    }
}
