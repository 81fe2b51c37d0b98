/*
 * Drives the cashback, partner-pack and withdrawal screens under Robolectric against a test shop
 * server whose in-memory store the tests read and change directly. Each test writes a user into
 * preferences with logIn, opens an entry screen, then walks on with follow, which builds the next
 * activity from the intent the current one started. click and await idle the main looper until the
 * screens or the store reach the expected state. Verification codes are read back from the store's
 * cashCodes list, and screen results are handed back to the caller by hand. The finishDate field
 * is filled by openMyCashBack and read by the tests afterwards.
 */
package com.selrotix.template.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.cashback.view.activity.CashBackProductListActivity;
import com.selrotix.template.develop.cashback.view.activity.InviteUserOrderListActivity;
import com.selrotix.template.develop.cashback.view.activity.InvitedUserListActivity;
import com.selrotix.template.develop.cashback.view.activity.MyCashBackActivity;
import com.selrotix.template.develop.cashback.view.activity.AccountIdentifyCodeActivity;
import com.selrotix.template.develop.cashback.view.activity.AddAccountCardActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerInviteActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerInvitePosterActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerOrderFinishActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerPackActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerPackStrategyActivity;
import com.selrotix.template.develop.cashback.view.activity.PermissionCashBackActivity;
import com.selrotix.template.develop.cashback.view.activity.PersonWithDrawDetailActivity;
import com.selrotix.template.develop.cashback.view.activity.WithDrawDepositAccountActivity;
import com.selrotix.template.develop.cashback.view.activity.WithDrawDetailActivity;
import com.selrotix.template.develop.cashback.view.activity.WithDrawRecordActivity;
import com.selrotix.template.develop.cashback.view.activity.WithdrawAmountHomeActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.MyOrderDetailActivity;
import com.selrotix.template.develop.personalcenter.activity.AddCompanyInfoActivity;
import com.selrotix.template.develop.product.activity.OfficeProcurementPayActivity;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.setting.view.activity.InviteQRCodeActivity;
import com.selrotix.template.utils.AppUtil;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ShopServer;

import static com.selrotix.template.Shown.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cashback, partner and withdrawal, through the screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CashbackJobsTest {
    /**
     * The server started before each test; its store holds the users, commissions, orders,
     * addresses and codes, and tests add rows to it before a screen loads them.
     */
    private ShopServer server;
    /** The rights' last day that the pack's finish screen showed. */
    private String finishDate;

    /**
     * Runs before every test and leaves user "1" logged in; a test that needs another user creates
     * it with newUser and calls logIn again.
     */
    @Before
    public void logIn() throws Exception {
        // Started first because logIn reads the user's row from this server's store.
        server = TestServer.start();
        logIn("1");
    }

    /** The partner's cashback home, its products, the invited users and their orders, the details by state. */
    @Test
    public void myCashBackProductsAndInvitedUsers() throws Exception {
        // openMyCashBack goes through the pack finish screen first, which also sets finishDate.
        MyCashBackActivity home = openMyCashBack();
        assertEquals("¥165.80", text(home, R.id.tv_withdrawable_price));
        assertEquals("¥127.92", text(home, R.id.tv_reversion_price));
        assertEquals(4, rows(home, R.id.rv_cash_back));

        // The home screen starts the list screen itself; follow checks the started class and
        // builds it from that intent, so the home stays its caller.
        click(home.findViewById(R.id.iv_cash_back_product));
        CashBackProductListActivity products = follow(home, CashBackProductListActivity.class);
        // Polled rather than asserted, because the list fills only after the server answers.
        await(() -> rows(products, R.id.rv_cash_back) == 4);

        click(home.findViewById(R.id.iv_invite_success));
        InvitedUserListActivity invited = follow(home, InvitedUserListActivity.class);
        await(() -> rows(invited, R.id.rv_invite_user) == 3);
        RecyclerView list = invited.findViewById(R.id.rv_invite_user);
        // Unlike the home screen's amounts, a row's price text carries no currency sign.
        assertEquals("265.80", text(list.getChildAt(0), R.id.tv_cash_price));
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth()); // a row fills the list's width
        // The second invited user's detail link opens that user's order list.
        click(list.getChildAt(1).findViewById(R.id.rl_check_detail));
        InviteUserOrderListActivity orders = follow(invited, InviteUserOrderListActivity.class);
        await(() -> rows(orders, R.id.rv_invite_user_detail) == 2);
        RecyclerView orderList = orders.findViewById(R.id.rv_invite_user_detail);
        assertEquals(orderList.getWidth(), orderList.getChildAt(0).getWidth()); // so is an order row

        click(home.findViewById(R.id.ll_detail));
        WithDrawDetailActivity details = follow(home, WithDrawDetailActivity.class);
        // The condition below checks the fragment count before get(0..2), so no index is read
        // until all three tabs exist.
        List<Fragment> tabs = details.getSupportFragmentManager().getFragments();
        // Each tab lists the details in one state, so the counts 1, 2 and 1 follow from user 1's
        // rows in the store.
        await(() -> tabs.size() == 3 && rows(tabs.get(0), R.id.rv_withdraw_record_bill) == 1
                && rows(tabs.get(1), R.id.rv_withdraw_record_bill) == 2 && rows(tabs.get(2), R.id.rv_withdraw_record_bill) == 1);
    }

    /**
     * After paying a partner pack, the rights' date, the invite page and its posters, the
     * strategy page handing on to the pack page and the pack's product.
     */
    @Test
    public void partnerInvitePosterAndPack() throws Exception {
        MyCashBackActivity home = openMyCashBack();
        // The home screen's validity line must end with the same date the finish screen showed.
        assertEquals("有效期至" + finishDate, text(home, R.id.tv_date_enable));
        click(home.findViewById(R.id.iv_invite_register));
        PartnerInviteActivity invite = follow(home, PartnerInviteActivity.class);
        assertEquals("金牌", text(invite, R.id.tv_partner_invite_level));
        click(invite.findViewById(R.id.btn_partner_save_poster));
        PartnerInvitePosterActivity poster = follow(invite, PartnerInvitePosterActivity.class);
        // The pager's adapter holds four poster pages.
        assertEquals(4, ((ViewPager) poster.findViewById(R.id.vp_poster)).getAdapter().getCount());

        // The rule entry opens the strategy web page, whose script drives the next steps.
        click(home.findViewById(R.id.ll_rule));
        PartnerPackStrategyActivity strategy = follow(home, PartnerPackStrategyActivity.class);
        // Plays what the page's script sends; target_type "21" starts the pack screen.
        pageSkips(strategy, "{\"target_type\":\"21\"}");
        PartnerPackActivity pack = follow(strategy, PartnerPackActivity.class);
        // target_type "2" with a product link; the id in the link's query has to become the
        // product screen's productId extra.
        pageSkips(pack, "{\"target_type\":\"2\",\"target_param\":\"https://h5.app.example/product.html?id=CS3002\"}");
        // The product screen is only checked through its intent and never built.
        Intent product = shadowOf(pack).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("CS3002", product.getStringExtra("productId"));
    }

    /** From the "my" tab, bind a bank card with the phone code, withdraw, see the records. */
    @Test
    public void withdrawPersonalCashBack() throws Exception {
        // openWithdraw also checks that the entry passed userType "1".
        WithdrawAmountHomeActivity home = openWithdraw("1");
        // The balance before withdrawing, kept as a number so the later check can subtract the 100
        // withdrawn.
        float before = Float.parseFloat(text(home, R.id.tv_available_withdraw_amount_num));
        // the minimum line keeps its "满X可提" text and the sign goes before the amount
        assertTrue(text(home, R.id.tv_get_withdraw_amount_num).startsWith("满"));
        assertEquals("¥", text(home, R.id.tv_available_withdraw_amount_rmb));
        click(home.findViewById(R.id.rb_withdraw_number));
        // The number button opens the bank card list.
        WithDrawDepositAccountActivity cards = follow(home, WithDrawDepositAccountActivity.class);
        // User 1 may already have cards, so the count after adding is compared with the count
        // found here.
        int bound = rows(cards, R.id.rv_deposit_account);
        click(cards.findViewById(R.id.ll_deposit_add));
        // Without checks, addCard goes straight through a valid number and the right code.
        addCard(cards, "招商银行", false);
        await(() -> rows(cards, R.id.rv_deposit_account) == bound + 1);

        click(home.findViewById(R.id.btn_withdraw_amount));
        // popup() is null while no popup shows; the amount field tells the withdraw popup apart
        // from a message popup.
        await(() -> popup() != null && popup().findViewById(R.id.et_pop_withdraw_amount) != null);
        click(popup().findViewById(R.id.tv_pop_withdraw_get_verify_code));
        // The code the server stored for user 1's phone after the request.
        String code = awaitCode("13800000001");
        ((TextView) popup().findViewById(R.id.et_pop_withdraw_verify_code)).setText(code);
        click(popup().findViewById(R.id.tv_pop_withdraw_confirm));
        await(() -> "提现申请提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Compared within 0.001 because the text goes through a float: with 165.8 before, the
        // awaited value is 65.8.
        await(() -> Math.abs(Float.parseFloat(text(home, R.id.tv_available_withdraw_amount_num)) - (before - 100)) < 0.001);

        click(home.findViewById(R.id.rb_withdraw_record));
        WithDrawRecordActivity records = follow(home, WithDrawRecordActivity.class);
        await(() -> rows(records, R.id.rv_record) > 0);
        RecyclerView recordList = records.findViewById(R.id.rv_record);
        // The newest record is the one just applied for: state pending, amount ¥100.00.
        assertEquals("申请中", text(recordList.getChildAt(0), R.id.tv_state));
        assertEquals("¥100.00", text(recordList.getChildAt(0), R.id.tv_amount));
        // assertShown from Shown is applied to the list here and then to each of its rows.
        assertShown(recordList);
        assertEquals(rows(records, R.id.rv_record), recordList.getChildCount()); // the list is as tall as its rows
        for (int i = 0; i < recordList.getChildCount(); i++) {
            assertShown(recordList.getChildAt(i)); // every record row is in sight
        }
        click(home.findViewById(R.id.rb_withdraw_detail));
        PersonWithDrawDetailActivity detail = follow(home, PersonWithDrawDetailActivity.class);
        // User 1's personal details list has three rows.
        await(() -> rows(detail, R.id.rv_cash_back) == 3);
    }

    /**
     * Before money leaves, the withdrawal checks in turn: a bank card (bound with a card number of
     * the right length and the right code), the company info, then the amount and the code.
     */
    @Test
    public void withdrawChecksCardCompanyAmountAndCode() throws Exception {
        // A new user of type "1" with companyInfoCount "0", so the withdrawal stops at the company
        // info step once a card is bound.
        JsonObject user = newUser("3101", "1");
        user.addProperty("companyInfoCount", "0");
        // A copy of commission C5 given to the new user; with payAmount 3000.00 and rate 5 the
        // screen is expected to show 150.00, that is 5 percent of 3000.
        JsonObject earned = server.store().find("commissions", "commissionId", "C5").deepCopy();
        earned.addProperty("userId", "3101");
        earned.addProperty("buyerId", "3101");
        earned.addProperty("payAmount", "3000.00");
        earned.addProperty("rate", "5");
        // Added before logIn and openWithdraw so the screen's first load sees it; deepCopy leaves
        // the C5 row itself unchanged.
        server.store().list("commissions").add(earned);
        logIn("3101");
        WithdrawAmountHomeActivity home = openWithdraw("1");
        assertEquals("150.00", text(home, R.id.tv_available_withdraw_amount_num));

        click(home.findViewById(R.id.btn_withdraw_amount));
        // First check: with no bound account, the popup asks for one.
        await(() -> popup() != null && "请先绑定提现账号".equals(text(popup(), R.id.popup_content)));
        click(popup().findViewById(R.id.popup_confirm));
        // The popup's confirm started the card screen from home, so home is the caller; checks are
        // on.
        addCard(home, "招商银行", true);

        // Second check, after the card is bound: the company info prompt.
        await(() -> popup() != null && "完善企业信息".equals(text(popup(), R.id.popup_title)));
        click(popup().findViewById(R.id.popupwindow_content_commit));
        // Only the company screen's intent is read; the screen is not built.
        Intent company = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        // user is the store's own row, since newUser returns it, so this change is what the server
        // answers from now on.
        user.addProperty("companyInfoCount", "1");  // as the company info screen's save leaves it
        // Handing home result code 100 for the company screen makes it check again and open the
        // amount popup.
        shadowOf(home).receiveResult(company, 100, null);

        await(() -> popup() != null && popup().findViewById(R.id.et_pop_withdraw_amount) != null);
        TextView amount = popup().findViewById(R.id.et_pop_withdraw_amount);
        amount.setText("."); // a lone dot is no amount, and asks for one
        click(popup().findViewById(R.id.tv_pop_withdraw_get_verify_code));
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        // One cent over the 150.00 available.
        amount.setText("150.01");
        click(popup().findViewById(R.id.tv_pop_withdraw_get_verify_code));
        assertEquals("可提现金额不足！", ShadowToast.getTextOfLatestToast());
        // Below the 100 minimum; this check is made on confirm rather than on the code request.
        amount.setText("99.99");
        click(popup().findViewById(R.id.tv_pop_withdraw_confirm));
        assertEquals("满100.0元才可提现哦，继续加油吧！", ShadowToast.getTextOfLatestToast());
        // Exactly the available amount passes both checks, so the code request goes through.
        amount.setText("150");
        click(popup().findViewById(R.id.tv_pop_withdraw_get_verify_code));
        String code = awaitCode("13800003101");
        ((TextView) popup().findViewById(R.id.et_pop_withdraw_verify_code)).setText(code.equals("0000") ? "1111" : "0000");
        // Any value other than the real code fails; it is taken from 0000 and 1111 so the two can
        // never be equal.
        click(popup().findViewById(R.id.tv_pop_withdraw_confirm));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the balance unchanged.
        assertEquals("150.00", text(home, R.id.tv_available_withdraw_amount_num));
    }

    /** Personal cashback details page on with a pull at the end; a row of a later page opens its own order. */
    @Test
    public void personalDetailsPageOnAndOpenTheirOrders() throws Exception {
        // The new user gets twelve copies of commission C6, one more page than the ten a page
        // holds.
        newUser("3103", "1");
        for (int i = 1; i <= 12; i++) {
            JsonObject earned = server.store().find("commissions", "commissionId", "C6").deepCopy();
            earned.addProperty("commissionId", "C3103-" + i);
            earned.addProperty("userId", "3103");
            earned.addProperty("buyerId", "3103");
            // Each copy gets its own order number: for i = 12, 100 + 12 gives SB20240801112.
            earned.addProperty("orderNum", "SB20240801" + (100 + i));
            server.store().list("commissions").add(earned);
        }
        logIn("3103");
        WithdrawAmountHomeActivity home = openWithdraw("1");
        click(home.findViewById(R.id.rb_withdraw_detail));
        PersonWithDrawDetailActivity detail = follow(home, PersonWithDrawDetailActivity.class);
        // The first page shows ten rows.
        await(() -> rows(detail, R.id.rv_cash_back) == 10);
        // Pulling up at the list's end loads the next page, which holds the last two rows.
        pullUp(detail.findViewById(R.id.tw_cash_back), detail.findViewById(R.id.rv_cash_back));
        await(() -> rows(detail, R.id.rv_cash_back) == 12);
        RecyclerView list = detail.findViewById(R.id.rv_cash_back);
        // Index 11 is the twelfth row; scrolling creates its holder and idling lays it out, so
        // findViewHolderForAdapterPosition is not null.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(11).itemView);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The twelfth copy's order number, built in the loop above.
        assertEquals("SB20240801112", order.getStringExtra("orderNum"));
        // A second pull finds no further page and shows the end-of-list toast.
        pullUp(detail.findViewById(R.id.tw_cash_back), detail.findViewById(R.id.rv_cash_back));
        await(() -> "只有这么多了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The pack order: the pack ordered as its product page does (CS3002 is a partner pack); the
     * rights come once it is paid: none before, a year from its payment after, at the default grade.
     */
    @Test
    public void partnerRightsComeFromThePaidPack() throws Exception {
        // A new user with no pack order at all.
        newUser("3104", "1");
        logIn("3104");
        // Opened before any order exists: a not-paid toast and no date.
        PartnerOrderFinishActivity unpaid = openPackFinish();
        await(() -> "合伙人礼包订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(unpaid, R.id.tv_enable_date));

        // The pay screen needs a contact address, so user 1's is copied under id 3104 for the new
        // user.
        JsonObject address = server.store().find("addresses", "userId", "1").deepCopy();
        address.addProperty("id", 3104);
        address.addProperty("userId", "3104");
        server.store().list("addresses").add(address);
        // A plain Activity is the caller for the static starter, so follow can read the intent it
        // starts.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        OfficeProcurementPayActivity.actionOfficeProcurementPayActivity(detail, "CS", "1017500", "1017000", "1", "");
        OfficeProcurementPayActivity pay = follow(detail, OfficeProcurementPayActivity.class);
        // Ready once the address line has its contact prefix and one contract option has loaded.
        await(() -> text(pay, R.id.address_name_work).startsWith("联系人：")
                && ((RecyclerView) pay.findViewById(R.id.rv_can_chose)).getAdapter().getItemCount() == 1);
        // The contract is chosen before submitting.
        click(pay.findViewById(R.id.rl_chose_contract));
        click(pay.findViewById(R.id.btn_submit_dingjin));
        // Submitting makes the server store the order; orderType "2" marks it as a pack order.
        await(() -> server.store().find("orders", "userId", "3104") != null);
        JsonObject order = server.store().find("orders", "userId", "3104");
        assertEquals("2", order.get("orderType").getAsString());

        // What the cashier's payment leaves: the order paid today.
        synchronized (server.store()) {
            // Done under the store's lock so the status and pay date change together for any
            // reader synchronizing on the same store.
            order.addProperty("status", "3");
            // Paid today at 10:00, so the rights run one year from today.
            order.getAsJsonArray("paymentList").get(0).getAsJsonObject().addProperty("payDate", LocalDate.now() + " 10:00:00");
        }
        MyCashBackActivity home = openMyCashBack();
        // A payment on a given day gives the same day a year later, the date the finish screen
        // showed.
        assertEquals(LocalDate.now().plusYears(1).toString(), finishDate);
        // A new partner gets the default grade label.
        assertEquals("银牌", text(home, R.id.tv_person_level));
    }

    /** The bank cards: one added is edited (prefilled, saved with a new code), then deleted. */
    @Test
    public void editAndDeleteBankCard() throws Exception {
        // A new user with no bound card, so the card list starts empty.
        newUser("3105", "1");
        logIn("3105");
        WithdrawAmountHomeActivity home = openWithdraw("1");
        click(home.findViewById(R.id.rb_withdraw_number));
        WithDrawDepositAccountActivity cards = follow(home, WithDrawDepositAccountActivity.class);
        click(cards.findViewById(R.id.ll_deposit_add));
        addCard(cards, "招商银行", false);
        await(() -> rows(cards, R.id.rv_deposit_account) == 1);
        RecyclerView list = cards.findViewById(R.id.rv_deposit_account);
        // The list masks the number and keeps the last four digits, 5678, of the number addCard
        // types.
        assertEquals("**** **** **** 5678", text(list.getChildAt(0), R.id.tv_bankcar_num));

        // The edit icon starts the card screen in edit mode; addCard reads its type extra to
        // expect the edit toast.
        click(list.getChildAt(0).findViewById(R.id.iv_bank_edit));
        addCard(cards, "建设银行", false);
        await(() -> "建设银行".equals(text(list.getChildAt(0), R.id.tv_bankcar_name)));
        // Editing replaces the card rather than adding one.
        assertEquals(1, rows(cards, R.id.rv_deposit_account));

        // Deleting the only card brings back the add panel.
        click(list.getChildAt(0).findViewById(R.id.iv_bank_del));
        await(() -> cards.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
    }

    /** Without cashback rights the "my" tab's entry leads to the permission page and its invite. */
    @Test
    public void cashBackEntryWithoutRights() throws Exception {
        // A user of type "3", for whom the entry opens the permission page instead of the
        // withdrawal screen.
        newUser("3102", "3");
        logIn("3102");
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.ll_cash_back));
        PermissionCashBackActivity permission = follow(main, PermissionCashBackActivity.class);
        click(permission.findViewById(R.id.tv_user_invite));
        assertEquals(InviteQRCodeActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Adds or edits a card through the card screen the caller opened and its code screen; with checks,
     * an empty form, a short number and a wrong code are tried first.
     */
    private void addCard(Activity caller, String bank, boolean checks) throws Exception {
        // The card screen is the activity the caller started last.
        AddAccountCardActivity card = follow(caller, AddAccountCardActivity.class);
        TextView bankNum = card.findViewById(R.id.et_bank_num);
        // With checks, submit stays disabled while the form is empty.
        assertTrue(!checks || !card.findViewById(R.id.tv_submit).isEnabled());
        ((TextView) card.findViewById(R.id.et_bank_name)).setText(bank);
        if (checks) {
            // Nine digits, too short for the length check.
            bankNum.setText("622588011");
            click(card.findViewById(R.id.tv_submit));
            assertEquals("银行卡账号长度错误", ShadowToast.getTextOfLatestToast());
        }
        // Sixteen digits; the field shows them in groups of four.
        bankNum.setText("6225880112345678");
        assertEquals("6225 8801 1234 5678", bankNum.getText().toString());
        click(card.findViewById(R.id.tv_submit));
        AccountIdentifyCodeActivity identify = follow(card, AccountIdentifyCodeActivity.class);
        // The code is sent to the phone shown on the code screen, and awaitCode looks it up by
        // that number.
        click(identify.findViewById(R.id.tv_change_getmss));
        String code = awaitCode(text(identify, R.id.et_change_phone));
        TextView codeField = identify.findViewById(R.id.et_change_code);
        if (checks) {
            // Any value other than the real code fails; it is taken from 0000 and 1111 so the two
            // can never be equal.
            codeField.setText(code.equals("0000") ? "1111" : "0000");
            click(identify.findViewById(R.id.tv_change_password));
            await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        }
        // Typing the code takes longer than the screen's 3 s guard against a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The real code, after the idle above.
        codeField.setText(code);
        click(identify.findViewById(R.id.tv_change_password));
        await(identify::isFinishing);
        // The card screen is in edit mode when its intent's type extra is "2".
        boolean edit = "2".equals(card.getIntent().getStringExtra("type"));
        assertEquals(edit ? "修改银行卡成功" : "添加银行卡成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not deliver results by itself: the code screen's result goes to the
        // card screen, which finishes, then the card screen's result goes to the caller so it
        // reloads.
        shadowOf(card).receiveResult(identify.getIntent(), shadowOf(identify).getResultCode(), null);
        assertTrue(card.isFinishing());
        shadowOf(caller).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), null);
    }

    /** The "my" tab, loaded for the stored user. */
    private MainActivity openMyTab() throws Exception {
        // The main screen with its second tab, the "my" tab, selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_two));
        // The stored user name; the tab is loaded once its header shows it.
        String name = AppUtil.getUserName(main);
        await(() -> main.findViewById(R.id.my_user_name) != null && name.equals(text(main, R.id.my_user_name)));
        return main;
    }

    /** The withdrawal screen the "my" tab's cashback entry opens, loaded. */
    private WithdrawAmountHomeActivity openWithdraw(String userType) throws Exception {
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.ll_cash_back));
        WithdrawAmountHomeActivity home = follow(main, WithdrawAmountHomeActivity.class);
        // The entry must pass userType in the intent; the tests expect "1".
        assertEquals(userType, home.getIntent().getStringExtra("userType"));
        // The balance text is empty until the server answers.
        await(() -> text(home, R.id.tv_available_withdraw_amount_num).length() > 0);
        return home;
    }

    /** The web page's own link: what its script hands the app through the "getMessage" bridge. */
    private static void pageSkips(PartnerPackStrategyActivity page, String target) throws Exception {
        // The object the page registered under "getMessage" on the WebView.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webView1)).getJavascriptInterface("getMessage");
        // Looked up by reflection because its class is not typed here; setAccessible lets invoke
        // reach the method even when the bridge class is not public.
        Method skip = bridge.getClass().getMethod("skipToProduct", String.class);
        skip.setAccessible(true);
        skip.invoke(bridge, target);
        // Idling runs the work the call posted, so the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulling the refresh layout up from its bottom to its top, its list scrolled to the end. */
    private static void pullUp(View layout, RecyclerView list) {
        // Scrolled to the last row so an upward drag asks for more rather than scrolling.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The drag runs down the layout's middle, from one pixel above its bottom edge to one
        // pixel below its top edge.
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        float x = at[0] + layout.getWidth() / 2f;
        float bottom = at[1] + layout.getHeight() - 1;
        View root = layout.getRootView();
        // Every event shares this down time; moves come 10 ms apart and the up at 120 ms.
        long t = SystemClock.uptimeMillis();
        // Sent to the root view so the refresh layout can intercept the gesture as it would with
        // real touches.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        // Ten equal steps of (height - 2) / 10: with height 1002, each moves 100 px, ending at top
        // + 1, where the up event lands.
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE,
                    x, bottom - step * (layout.getHeight() - 2) / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the store holds a code for the phone, then returns it; phones follow newUser,
     * for example "13800003101" for user 3101.
     */
    private String awaitCode(String phone) throws Exception {
        await(() -> server.store().find("cashCodes", "phone", phone) != null);
        return server.store().find("cashCodes", "phone", phone).get("code").getAsString();
    }

    /** A user like the known one under another id, phone and account type, as registering adds one. */
    private JsonObject newUser(String userId, String type) {
        // An existing user is returned as it is, so repeated calls add no duplicate; the result is
        // the store's row, so changes to it reach the server.
        JsonObject user = server.store().find("users", "userId", userId);
        if (user == null) {
            user = server.store().find("users", "userId", "1").deepCopy();
            user.addProperty("userId", userId);
            // "1380000" + userId, for example "13800003101" for user 3101.
            user.addProperty("phoneNumber", "1380000" + userId);
            user.addProperty("type", type);
            server.store().list("users").add(user);
        }
        return user;
    }

    /**
     * The latest popup's content while it is showing, else null; await conditions check for null
     * first.
     */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    /** The finish screen as the cashier opens it after a partner pack is paid. */
    private static PartnerOrderFinishActivity openPackFinish() {
        // The intent carries the type extra "CG".
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PartnerOrderFinishActivity.class).putExtra("type", "CG");
        return Robolectric.buildActivity(PartnerOrderFinishActivity.class, paid).setup().get();
    }

    /** The pack's finish screen, then "my rights". */
    private MyCashBackActivity openMyCashBack() throws Exception {
        PartnerOrderFinishActivity finish = openPackFinish();
        // The date text is empty until the server answers; it is then kept in finishDate for the
        // tests.
        await(() -> text(finish, R.id.tv_enable_date).length() > 0);
        finishDate = text(finish, R.id.tv_enable_date);
        click(finish.findViewById(R.id.tv_my_power));
        MyCashBackActivity home = follow(finish, MyCashBackActivity.class);
        // The home screen is loaded once the level text is filled.
        await(() -> text(home, R.id.tv_person_level).length() > 0);
        return home;
    }

    /** Stores the user as the login screens do. */
    private void logIn(String userId) {
        // The user must already be in the store; for an unknown id the gets below throw
        // NullPointerException.
        JsonObject user = server.store().find("users", "userId", userId);
        Context app = RuntimeEnvironment.getApplication();
        // The keys the app reads the logged-in user from.
        SharedPreferencesUtils.put(app, "userId", userId);
        SharedPreferencesUtils.put(app, "username", user.get("userName").getAsString());
        SharedPreferencesUtils.put(app, "phone", user.get("phoneNumber").getAsString());
        SharedPreferencesUtils.put(app, "usertype", user.get("type").getAsString());
        SharedPreferencesUtils.put(app, "iscommonperson", user.get("userType").getAsString());
        SharedPreferencesUtils.put(app, "invite_code", user.get("inviteCode").getAsString());
        SharedPreferencesUtils.put(app, "choose_park", true);
    }

    /**
     * follow takes the intent the activity started last, fails if it is of another class, and
     * builds and sets up that screen from it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Idling runs what the click posted before the next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After idling until the condition holds or idleUntil returns, it is asserted once more, with
     * the latest toast in the failure message.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        TestServer.idleUntil(condition);
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /**
     * Looked up from the decor view so popups' owners and dialogs aside, any view in the
     * activity's window is found.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The fragment's view must exist, so the tab has to be created first.
     */
    private static int rows(Fragment fragment, int id) {
        return rows(fragment.getView(), id);
    }

    private static int rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    /**
     * A missing list or adapter counts as zero rows.
     */
    private static int rows(View view, int id) {
        RecyclerView list = view.findViewById(id);
        RecyclerView.Adapter<?> adapter = list == null ? null : list.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            // A quick adapter also counts its empty view, which shows until the rows load.
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        // Any other adapter is counted by its item count.
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
