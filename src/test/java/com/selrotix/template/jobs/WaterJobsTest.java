/*
 * Robolectric tests of the water and electricity fee screens, each run against a fresh TestServer
 * whose Store they read and sometimes change. Most tests open a screen, click through to the next
 * one with next(), and use row() and TestServer.idleUntil to wait for server replies before
 * asserting on texts. Tests that change a Store record, or the static EasyPay.outcome, restore it
 * in a finally block, so the seeded data holds for the next test. The click helper runs the main
 * looper after each click, while waitFor polls without running it, for the cases where the looper
 * must stay still.
 */
package com.selrotix.template.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.bill.activity.BillTopActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyInvoiceActivity;
import com.selrotix.template.develop.personalcenter.activity.AddCompanyInfoActivity;
import com.selrotix.template.develop.waterandelec.view.activity.WaterAndElectricTop;
import com.selrotix.template.develop.waterandelec.view.activity.WaterFeeDetailActivity;
import com.selrotix.template.develop.waterandelec.view.activity.WaterFeeFinishActivity;
import com.selrotix.template.develop.waterandelec.view.activity.WaterFeeUnPayListActivity;
import com.selrotix.template.http.HttpNewManager;
import com.zww.thirdpaylib.easypay.EasyPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import server.Store;

import static com.selrotix.template.Shown.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Water and electricity fees: the companies' bills, unpaid fees, their detail and payment
 * through the cashier, the finish screen, the history, the bills by invoice state and the
 * contracts, against the server stand-in (user "1" has company 10 in 北京 in his company infos).
 */
@RunWith(RobolectricTestRunner.class)
public class WaterJobsTest {
    /**
     * The running server's data, used to look up and edit bills, users and companies by their
     * keys.
     */
    private Store store;

    /**
     * Runs before every test: a new server, the guide skipped, and user "1" logged in, whose
     * company infos include company 10.
     */
    @Before
    public void logIn() throws Exception {
        store = TestServer.start().store();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_time", false);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "1");
    }

    @Test
    public void unpaidFeeGoesThroughTheCashierAndStaysUnpaid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second tab holds the entry to the fee top screen, which opens on the next click.
        click(main.findViewById(R.id.tab_two));
        click(main.findViewById(R.id.ll_waterpay));
        Activity top = next(main);
        View company = row(top.findViewById(R.id.rv_list_water_electric), 0);
        assertEquals("/北京云享科技有限公司", text(company, R.id.tv_company_name));
        assertEquals("2", text(company, R.id.tv_water_count));
        assertEquals("1", text(company, R.id.tv_elec_count));

        click(company.findViewById(R.id.ll_water));
        Activity unpaid = next(top);
        View bill = row(unpaid.findViewById(R.id.rv_all), 0);
        assertEquals("2024年03月水费", text(bill, R.id.tv_title));
        assertEquals("已逾期", text(bill, R.id.tv_state));
        click(bill.findViewById(R.id.tv_submit_item));
        Activity detail = next(unpaid);
        TestServer.idleUntil(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("账单详情", text(detail.findViewById(R.id.toolbar), R.id.tv_title));
        assertEquals("¥86.50", text(detail, R.id.tv_amount_name_value));

        click(detail.findViewById(R.id.tv_pay_bottom));
        Activity stand = next(detail);
        assertEquals("¥86.50", text(stand, R.id.tv_pay_amount));
        click(stand.findViewById(R.id.ll_alipay_select));
        // The count is taken before submitting, so the wait below ends only on a toast raised by
        // this payment.
        int toasts = ShadowToast.shownToastCount();
        click(stand.findViewById(R.id.tv_submit_bottom));
        TestServer.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // With EasyPay.outcome at FAILED, the cashier stays open and the store's bill keeps isPay
        // "1".
        assertFalse(stand.isFinishing());
        assertEquals("1", Store.text(store.find("waterBills", "billId", "b101"), "isPay"));
    }

    @Test
    public void paidBillShowsTheFinishAndMovesToTheHistory() throws Exception {
        JsonObject b101 = store.find("waterBills", "billId", "b101");
        // Opened directly with the extras the top screen passes for company 10's water bills
        // ("type" "0").
        ActivityController<WaterFeeUnPayListActivity> list = Robolectric.buildActivity(WaterFeeUnPayListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaterFeeUnPayListActivity.class)
                        .putExtra("companyId", "10").putExtra("type", "0")).setup();
        RecyclerView bills = list.get().findViewById(R.id.rv_all);
        click(row(bills, 0).findViewById(R.id.tv_submit_item));
        Activity detail = next(list.get());
        TestServer.idleUntil(() -> text(detail, R.id.tv_title).length() > 0);
        click(detail.findViewById(R.id.tv_pay_bottom));
        Activity stand = next(detail);
        click(stand.findViewById(R.id.ll_weixin_select));
        // Makes the pay call report success; the finally block sets it back to FAILED.
        EasyPay.outcome = EasyPay.Outcome.SUCCESS;
        try {
            // A bare performClick, not click(), so the main looper does not run before the server
            // has recorded the pay type.
            stand.findViewById(R.id.tv_submit_bottom).performClick();
            // The pay app's notice that the payment went through, once the payment has started.
            waitFor(() -> "wx".equals(Store.text(b101, "payType")));
            // Marks b101 paid with today's date, under the store's lock, as the pay app's notice
            // would.
            synchronized (store) {
                b101.addProperty("isPay", "0");
                b101.addProperty("payDate", LocalDate.now().toString());
            }
            // The cashier finishes once it sees the bill paid, and then starts the finish screen.
            TestServer.idleUntil(stand::isFinishing);
            Activity finish = next(stand);
            assertTrue(finish instanceof WaterFeeFinishActivity);
            assertEquals("¥86.50", text(finish, R.id.tv_amount_value));
            assertEquals("微信", text(finish, R.id.tv_channel_name));
            click(finish.findViewById(R.id.iv_left));
            // The back arrow on the finish screen closes it and the detail screen together.
            assertTrue(finish.isFinishing() && detail.isFinishing());

            // Pausing and resuming the list makes it reload, so b101, now paid, drops out and one
            // unpaid bill remains.
            list.pause().resume();
            TestServer.idleUntil(() -> bills.getAdapter().getItemCount() == 1);
            assertEquals(1, bills.getAdapter().getItemCount());
            click(list.get().findViewById(R.id.tv_bottom_submit));
            Activity history = next(list.get());
            View month = row(history.findViewById(R.id.rv_all), 0);
            assertEquals("2024-03", text(month, R.id.tv_title_time));
            // The paid bill is the first entry inside the month group's container.
            View paid = ((ViewGroup) month.findViewById(R.id.ll_container)).getChildAt(0);
            assertEquals(LocalDate.now().toString(), text(paid, R.id.tv_value_time));
            click(paid);
            Activity shown = next(history);
            TestServer.idleUntil(() -> text(shown, R.id.tv_title).length() > 0);
            assertEquals("2024年03月水费", text(shown, R.id.tv_title));
            // A paid bill's detail hides the pay button.
            assertFalse(shown.findViewById(R.id.tv_pay_bottom).isShown());
        } finally {
            // Puts back the failing outcome and b101's unpaid state, including the pay type the
            // payment wrote.
            EasyPay.outcome = EasyPay.Outcome.FAILED;
            synchronized (store) {
                b101.addProperty("isPay", "1");
                b101.addProperty("payDate", "");
                b101.remove("payType");
            }
        }
    }

    @Test
    public void billsByInvoiceStateAndContracts() throws Exception {
        Activity top = Robolectric.buildActivity(WaterAndElectricTop.class).setup().get();
        View company = row(top.findViewById(R.id.rv_list_water_electric), 0);
        click(company.findViewById(R.id.ll_bill));
        Activity bills = next(top);
        ViewPager pages = bills.findViewById(R.id.vp_bill);
        View month = row(pages.getChildAt(0).findViewById(R.id.rv_we_bill), 0);
        assertEquals("2030-05", text(month, R.id.tv_item_we_bill_title));
        View bill = row(month.findViewById(R.id.rv_item_we), 0);
        assertEquals("水费 - 2030年05月水费", text(bill, R.id.tv_water_item_we_bill_name));
        assertEquals("待缴", text(bill, R.id.tv_water_item_we_bill_time));
        click(bill.findViewById(R.id.tv_water_item_we_bill_btn));
        // The invoice screen is started for a result, so it is read from the for-result queue, not
        // with next().
        Intent apply = shadowOf(bills).getNextStartedActivityForResult().intent;
        assertEquals(ApplyInvoiceActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("b102", apply.getStringExtra("billId"));
        // Answering request 9527 makes the bills screen switch to its second page, where the
        // applied bill appears.
        shadowOf(bills).receiveResult(apply, 9527, new Intent());
        assertEquals(1, pages.getCurrentItem());
        // The first bill of the first month group on the second page.
        View applied = row(row(pages.getChildAt(1).findViewById(R.id.rv_we_bill), 0).findViewById(R.id.rv_item_we), 0);
        assertEquals("电费 - 2024年02月电费", text(applied, R.id.tv_water_item_we_bill_name));
        assertEquals("已申请", text(applied, R.id.tv_water_item_we_bill_btn));

        click(company.findViewById(R.id.ll_contract));
        Activity contracts = next(top);
        ViewPager tabs = contracts.findViewById(R.id.vp_compact);
        // The contract pager's adapter is set only once the contract reply has arrived.
        TestServer.idleUntil(() -> tabs.getAdapter() != null);
        assertEquals(2, tabs.getAdapter().getCount());
        // The pager's first child is the first contract's page.
        assertEquals("HT2024001", text(tabs.getChildAt(0), R.id.tv_compact_name));
        assertEquals("120㎡", text(tabs.getChildAt(0), R.id.tv_compact_area));
    }

    @Test
    public void payChecksOnTheDetail() throws Exception {
        Activity detail = detail("b102");
        // This click turns the invoice on; the second click below turns it off again before
        // paying.
        click(detail.findViewById(R.id.iv_bill_img));
        click(detail.findViewById(R.id.ll_top_invoice));
        Intent titles = shadowOf(detail).getNextStartedActivity();
        assertEquals(BillTopActivity.class.getName(), titles.getComponent().getClassName());
        // A one-element array, so the lambda can change the counter.
        int[] ticks = {0};
        // Returns after 41 polls, giving the default title's reply time to arrive without
        // depending on what it is.
        TestServer.idleUntil(() -> ++ticks[0] > 40); // the default title's answer, whatever it is
        // Request 103 answered with an empty intent, so no title is picked and paying must be
        // refused with a toast.
        shadowOf(detail).receiveResult(titles, 103, new Intent());
        click(detail.findViewById(R.id.tv_pay_bottom));
        assertEquals("请添加发票抬头！", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // Null shows that the refused payment started no activity.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Without the invoice the cashier opens; a bill paid meanwhile (elsewhere) isn't paid again.
        click(detail.findViewById(R.id.iv_bill_img));
        click(detail.findViewById(R.id.tv_pay_bottom));
        Activity stand = next(detail);
        click(stand.findViewById(R.id.ll_bank_select));
        JsonObject b102 = store.find("waterBills", "billId", "b102");
        // Marks b102 paid after the cashier has opened, so submitting meets a bill the server
        // already holds as paid.
        synchronized (store) {
            b102.addProperty("isPay", "0");
        }
        int toasts = ShadowToast.shownToastCount();
        try {
            click(stand.findViewById(R.id.tv_submit_bottom));
            TestServer.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("该账单已缴纳", ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (store) {
                b102.addProperty("isPay", "1");
            }
        }

        // An offline payment of the bill awaits review: no paying meanwhile.
        Activity offline = detail("b201");
        assertEquals("支付审核中", text(offline, R.id.tv_pay_bottom));
        assertFalse(offline.findViewById(R.id.tv_pay_bottom).isEnabled());
    }

    @Test
    public void noCompanyInTheCityUntilOneIsAdded() throws Exception {
        // A city other than company 10's, so the top screen finds no company and shows its empty
        // view.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "location_city", "上海市");
        Activity top = Robolectric.buildActivity(WaterAndElectricTop.class).setup().get();
        RecyclerView companies = top.findViewById(R.id.rv_list_water_electric);
        TestServer.idleUntil(() -> !companies.isShown());
        assertTrue(top.findViewById(R.id.ll_container).isShown());
        click(top.findViewById(R.id.tv_submit_center));
        Intent add = shadowOf(top).getNextStartedActivity();
        assertEquals(AddCompanyInfoActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("type"));

        // What the add screen sends for a company of the directory, then its result.
        JsonObject user = store.find("users", "userId", "1");
        // Kept to restore the user's count after the company is added.
        String count = Store.text(user, "companyInfoCount");
        boolean[] saved = {false};
        // Sends for company 12 the call the add screen would make, without driving that screen,
        // and sets the flag when the reply arrives.
        HttpNewManager.getInstance().addOrUpdateCompany("1", "", "上海", "12", "3", "上海市浦东新区张江路88号", "财务")
                .subscribe(reply -> saved[0] = true);
        try {
            TestServer.idleUntil(() -> saved[0]);
            // The add intent is returned as result 100, which makes the top screen reload its
            // companies.
            shadowOf(top).receiveResult(add, 100, add);
            View company = row(companies, 0);
            assertEquals("张江高科技园区", text(company, R.id.tv_gion_name));
            assertEquals("1", text(company, R.id.tv_elec_count));
            assertFalse(company.findViewById(R.id.tv_water_count).isShown());
        } finally {
            synchronized (store) {
                // Removes the added company and puts back the user's count, so the empty Shanghai
                // case holds again.
                store.list("companyInfos").remove(store.find("companyInfos", "companyId", "12"));
                user.addProperty("companyInfoCount", count);
            }
        }
    }

    /** The banner's video plays in the header until it is closed; back then leaves the page. */
    @Test
    public void videoBannerPlaysUntilClosed() throws Exception {
        Activity top = Robolectric.buildActivity(WaterAndElectricTop.class).setup().get();
        ViewPager banners = (ViewPager) ((ViewGroup) top.findViewById(R.id.banner)).getChildAt(0);
        // The list's second banner page, the one clicked below, appears only after the banner
        // reply.
        TestServer.idleUntil(() -> banners.getChildCount() == 2);
        View player = top.findViewById(R.id.videoplayer);
        View close = top.findViewById(R.id.ic_close_video);
        click(banners.getChildAt(1));
        assertShown(player, close);
        click(close);
        assertFalse(player.isShown() || close.isShown());
        top.onBackPressed();
        assertTrue(top.isFinishing());
    }

    /** The detail of the bill, opened to pay as the unpaid list opens it, once loaded. */
    private static Activity detail(String billId) throws Exception {
        Activity detail = Robolectric.buildActivity(WaterFeeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaterFeeDetailActivity.class)
                        .putExtra("billId", billId).putExtra("isShow", "yes")).setup().get();
        TestServer.idleUntil(() -> text(detail, R.id.tv_title).length() > 0);
        return detail;
    }

    /** The activity that the screen started (permission requests aside), created and shown. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // A start without a component, such as a permission request, is skipped; the loop ends at
        // the first intent naming an activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // The activity class named in the intent is built from that same intent, so it receives
        // the extras the previous screen set.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's row at the position, once the list has it. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // All three must hold: the adapter set, enough items, and the row laid out so that it has
        // a view holder.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A click, then the main looper (bound clicks ignore a second one until it has run). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window, toolbar included, and returns the first view found with the
        // id.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits for the server's side without running the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 polls of 25 ms, about five seconds; it returns silently on timeout and
        // leaves the failure to the assertions that follow.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
    }
}
