/*
 * Drives the cart, checkout, cashier, coupon and points screens as user 1. logIn starts a server
 * for each test and writes the user id and phone into shared preferences. Screens are reached
 * through open and started, which drain Robolectric's queue of started activities. Waits go
 * through await, which idles through TestServer and then asserts the condition, putting the latest
 * toast in the failure message. Outcomes are read on screen, through row and text, and from the
 * server store. cartRow, points and chooseAddress read or change the store while holding the store
 * object's lock.
 */
package com.selrotix.template.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.coupon.view.MyCouponListActivity;
import com.selrotix.template.develop.coupon.view.ProductsByCouponActivity;
import com.selrotix.template.develop.integral.model.BringMoneyList;
import com.selrotix.template.develop.integral.view.activity.AddBankorZfbActivity;
import com.selrotix.template.develop.integral.view.activity.BringAccountActivity;
import com.selrotix.template.develop.integral.view.activity.BringMoneyActivity;
import com.selrotix.template.develop.integral.view.activity.BringMoneyBindPhoneActivity;
import com.selrotix.template.develop.integral.view.activity.BringMoneyRecordActivity;
import com.selrotix.template.develop.integral.view.activity.IntegralActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.develop.order.view.activity.PurchaseCheckStandActivity;
import com.selrotix.template.develop.product.activity.CommonOfficePayFinishActivity;
import com.selrotix.template.develop.product.activity.OfficeProcurementPayActivity;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.setting.view.activity.AddressManagerListActivity;
import com.selrotix.template.http.HttpNewManager;
import com.zww.thirdpaylib.easypay.EasyPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ShopServer;

import static com.selrotix.template.Shown.assertShown;
import static com.selrotix.template.Shown.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart, paying, coupons and points, through the screens against the
 * server stand-in, as user 1 (500 points, 5 points a yuan; orders of "CG" from 50 yuan).
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private ShopServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        // The app takes its login from shared preferences, so these two writes make every screen
        // act as user 1 without the login screens.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "1");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "phone", "13800000001");
    }

    /** The cart tab lists the rows; chosen rows check out into an order to pay. */
    @Test
    public void cartChecksOutIntoAnOrder() throws Exception {
        // Adds two of c101 through the app's own HTTP client, to a row the store already holds
        // with 2, which gives the count of 4 checked below.
        addToCart("c101", 2);
        MainActivity main = cartTab();
        await(() -> row(main.findViewById(R.id.rv_cart), "A4复印纸 70g 500张") != null);
        // The row is looked up again after the wait, because await keeps only the condition's
        // result.
        View paper = row(main.findViewById(R.id.rv_cart), "A4复印纸 70g 500张");
        assertEquals("4", text(paper, R.id.tv_item_quantity)); // the seeded 2 and the 2 added
        click(paper.findViewById(R.id.rl_cart_item_select));
        // Worked numbers: the order below records 100.00 for these 4 papers, so 25 yuan each. The
        // cart shows 10 off that, leaving 90.
        assertEquals("已优惠:￥10", text(main, R.id.tv_favourable_price)); // the user's 满100减10
        assertEquals("¥ 90", text(main, R.id.tv_cart_total_price));
        click(main.findViewById(R.id.tv_cart_submit));

        OfficeProcurementPayActivity pay = open(main, OfficeProcurementPayActivity.class);
        await(() -> "1张可用".equals(text(pay, R.id.tv_coupon_info))); // the coupon the cart found
        chooseAddress(pay);
        JsonObject order = submit(pay);
        // The cashier is started with the stored order's id as its orderId extra. The default of
        // -1 makes a missing extra fail the comparison.
        assertEquals(order.get("id").getAsInt(), started(pay, CheckStandActivity.class).getIntExtra("orderId", -1));
        assertEquals("100.00", order.get("price").getAsString()); // no coupon chosen at checkout
        // Status 1 is the unpaid state that cashierShowsTheOrderUnpaid also expects.
        assertEquals("1", order.get("status").getAsString());
        // Checked-out rows leave the cart in the store.
        assertNull(cartRow("c101"));
    }

    /** The cart's rules: counts within the stock, off-shelf rows outside the total, the minimum, delete. */
    @Test
    public void cartCountsStayInStockAndRowsDelete() throws Exception {
        // Adds 4 of c301 (档案盒). The plus below makes 5, the stock, so the later 9 is refused. The
        // total of 60.00 for five gives 12 yuan each.
        addToCart("c301", 4);
        // three off-shelf staplers (90): with 档案盒's 60 they would reach 满100减10 if counted
        server.store().find("cart", "cartId", "2").addProperty("count", 3);
        MainActivity main = cartTab();
        await(() -> row(main.findViewById(R.id.rv_cart), "档案盒") != null);
        assertNotNull(((ImageView) row(main.findViewById(R.id.rv_cart), "档案盒").findViewById(R.id.iv_item_add)).getDrawable()); // the +
        click(row(main.findViewById(R.id.rv_cart), "档案盒").findViewById(R.id.iv_item_add));
        // The plus writes through to the store, so the wait is on the stored count rather than the
        // screen.
        await(() -> cartRow("c301").get("count").getAsInt() == 5);
        click(row(main.findViewById(R.id.rv_cart), "档案盒").findViewById(R.id.tv_item_quantity));
        Dialog numbers = ShadowDialog.getLatestDialog();
        // Tapping the count opens a number dialog. Its first EditText, found depth-first, takes 9,
        // and its 确定 button sends it.
        first(numbers.getWindow().getDecorView(), EditText.class).setText("9");
        click(withText(numbers.getWindow().getDecorView(), "确定"));
        await(() -> "档案盒库存不足".equals(ShadowToast.getTextOfLatestToast())); // 5 in stock
        // The refused change leaves the stored count at 5.
        assertEquals(5, cartRow("c301").get("count").getAsInt());

        View offShelf = row(main.findViewById(R.id.rv_cart), "旧款订书机");
        assertEquals("下架商品", text(offShelf, R.id.tv_down_product));
        click(offShelf.findViewById(R.id.rl_cart_item_select));
        // Selecting only the off-shelf stapler keeps the total at 0.00, so that row adds nothing
        // however many staplers it holds.
        assertEquals("¥ 0.00", text(main, R.id.tv_cart_total_price));
        assertFalse(main.findViewById(R.id.tv_cart_submit).isEnabled()); // under 满50元起订
        click(row(main.findViewById(R.id.rv_cart), "档案盒").findViewById(R.id.rl_cart_item_select));
        // 档案盒 alone gives 5 × 12 = 60.00. That is over the 50 yuan minimum, so submit is enabled,
        // but it is under the 100 of the coupon.
        assertEquals("¥ 60.00", text(main, R.id.tv_cart_total_price));
        assertEquals(View.GONE, main.findViewById(R.id.tv_favourable_price).getVisibility()); // no coupon from the off-shelf row
        assertTrue(main.findViewById(R.id.tv_cart_submit).isEnabled());

        click(main.findViewById(R.id.tv_right)); // 编辑: the choice starts again
        // With the choice cleared by the edit mode, this click selects only 档案盒 for deletion.
        click(row(main.findViewById(R.id.rv_cart), "档案盒").findViewById(R.id.rl_cart_item_select));
        click(main.findViewById(R.id.tv_cart_delete));
        // The delete confirmation is a dialog fragment in the cart fragment's child manager, found
        // by tag, and its commit button confirms.
        Fragment cart = main.getSupportFragmentManager().findFragmentByTag("ShoppingCartFragment");
        await(() -> dialog(cart.getChildFragmentManager(), "CommonTipDialog") != null);
        click(dialog(cart.getChildFragmentManager(), "CommonTipDialog").findViewById(R.id.tv_commit));
        await(() -> row(main.findViewById(R.id.rv_cart), "档案盒") == null);
        // Only the selected row goes: c301 leaves the store while the c401 row stays.
        assertNull(cartRow("c301"));
        assertNotNull(cartRow("c401"));
    }

    /** A "buy now" order at the cashier; the payment answers unpaid and the order stays so. */
    @Test
    public void cashierShowsTheOrderUnpaid() throws Exception {
        OfficeProcurementPayActivity pay = buyNow("c201", 3);
        JsonObject order = submit(pay);
        CheckStandActivity cashier = open(pay, CheckStandActivity.class);
        // Three of c201 give 54.00, which is 18 yuan each.
        assertEquals("¥54.00", text(cashier, R.id.tv_pay_amount));
        click(cashier.findViewById(R.id.tv_submit_bottom));
        // Paying with no method chosen is stopped on screen with a toast, so no await is needed.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        click(cashier.findViewById(R.id.ll_alipay_select));
        click(cashier.findViewById(R.id.tv_submit_bottom));
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The number of failure reports is taken before the WeChat attempt, so the wait can expect
        // exactly one more.
        int reports = server.store().list("payErrors").size();
        click(cashier.findViewById(R.id.ll_weixin_select));
        click(cashier.findViewById(R.id.tv_submit_bottom));
        await(() -> server.store().list("payErrors").size() == reports + 1); // WeChat's failure is reported
        // An SDK that says paid is not believed: the server has no payment.
        EasyPay.outcome = EasyPay.Outcome.SUCCESS;
        try {
            click(cashier.findViewById(R.id.tv_submit_bottom));
            await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            EasyPay.outcome = EasyPay.Outcome.FAILED;
        }
        // Neither the failures nor the unconfirmed success close the cashier.
        assertFalse(cashier.isFinishing());
        // Read from the order object that submit took from the store's list. Payment status 1
        // means the payment is still unpaid.
        assertEquals("1", order.getAsJsonArray("paymentList").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** The procurement cashier, opened by its own launcher, shows the unpaid outcome too. */
    @Test
    public void procurementCashierShowsUnpaid() throws Exception {
        JsonObject order = submit(buyNow("c201", 3));
        JsonObject payment = order.getAsJsonArray("paymentList").get(0).getAsJsonObject();
        // A bare Activity serves as the launcher's context, so the start lands in its queue where
        // open finds it. The amount and payment id come from the stored order's first payment.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseCheckStandActivity.actionCheckStandActivity(order.get("id").getAsInt(), "0", list, 1, "CG", "中性笔 0.5mm",
                payment.get("amount").getAsString(), payment.get("id").getAsString());
        PurchaseCheckStandActivity cashier = open(list, PurchaseCheckStandActivity.class);
        click(cashier.findViewById(R.id.ll_bank_select));
        click(cashier.findViewById(R.id.tv_submit_bottom));
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed bank payment leaves the order at status 1.
        assertEquals("1", order.get("status").getAsString());
    }

    /** Points pay the whole order when they cover it. */
    @Test
    public void pointsPayTheWholeOrder() throws Exception {
        OfficeProcurementPayActivity tooDear = buyNow("c101", 5);
        // Five papers at 25 yuan cost 125 yuan, which at 5 points a yuan is 625 points. That is
        // more than the 500 held, so the switch brings up the shortfall tip.
        await(() -> "625 积分".equals(text(tooDear, R.id.tv_total_neetpoint)));
        click(tooDear.findViewById(R.id.iv_pointpay_switch));
        await(() -> dialog(tooDear.getSupportFragmentManager(), "CommonTipDialog") != null);
        assertEquals("积分抵现不足整个订单金额!", text(dialog(tooDear.getSupportFragmentManager(), "CommonTipDialog"), R.id.tv_content));

        // The balance is read before paying, so the deduction is checked as a difference.
        int points = points();
        OfficeProcurementPayActivity pay = buyNow("c101", 2);
        // Two papers cost 50 yuan, or 250 points, within the balance. The wait also needs the tip
        // starting with 共, so the points summary has loaded before the switch is used.
        await(() -> "250 积分".equals(text(pay, R.id.tv_total_neetpoint)) && text(pay, R.id.tv_point_tip).startsWith("共"));
        click(pay.findViewById(R.id.iv_pointpay_switch));
        click(pay.findViewById(R.id.btn_submit_dingjin));
        await(() -> points() == points - 250);
        Intent finish = started(pay, CommonOfficePayFinishActivity.class);
        // The finish screen is built from the intent the pay screen started, so it gets the same
        // extras. Its orderId extra holds the order number, which is used to find the order in the
        // store.
        Activity done = Robolectric.buildActivity(CommonOfficePayFinishActivity.class, finish).setup().get();
        assertEquals("查看订单", text(done, R.id.tv_back_to_order));
        assertShown(done.findViewById(R.id.tv_title), done.findViewById(R.id.tv_back_to_home), done.findViewById(R.id.tv_back_to_order));
        JsonObject order = server.store().find("orders", "orderNum", finish.getStringExtra("orderId"));
        assertEquals("3", order.get("status").getAsString()); // paid, to be shipped
    }

    /** Take a coupon in the cart, find it among mine with its products, use it at checkout. */
    @Test
    public void couponsAreTakenListedAndUsed() throws Exception {
        MainActivity main = cartTab();
        // The coupon strip becomes visible only once the cart's coupons have loaded, so the click
        // waits for it.
        await(() -> main.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.ll_coupon));
        await(() -> row(dialogList(main, "CatCouponDialog"), "满200元可用") != null);
        assertShown(dialogList(main, "CatCouponDialog"), dialogList(main, "CatCouponDialog").getChildAt(0).findViewById(R.id.tv_btn));
        click(row(dialogList(main, "CatCouponDialog"), "满200元可用").findViewById(R.id.tv_btn));
        await(() -> "请到【个人中心-优惠券】查看该优惠券".equals(ShadowToast.getTextOfLatestToast()));

        // action starts the coupon list from main, so open finds the start in main's queue.
        MyCouponListActivity.action(main);
        MyCouponListActivity mine = open(main, MyCouponListActivity.class);
        // The first fragment's view holds the list, whose rows are searched.
        View unused = mine.getSupportFragmentManager().getFragments().get(0).getView(); // 未使用
        await(() -> row(unused.findViewById(R.id.rcv_couponlist), "满200元可用") != null);
        assertShown(unused.findViewById(R.id.rcv_couponlist));
        click(row(unused.findViewById(R.id.rcv_couponlist), "满200元可用").findViewById(R.id.tv_btn));
        ProductsByCouponActivity products = open(mine, ProductsByCouponActivity.class);
        await(() -> titles(products).contains("A4复印纸 70g 500张"));
        assertFalse(titles(products).contains("旧款订书机")); // off the shelf
        click(products.findViewById(R.id.chooseview).findViewById(R.id.tv_classify)); // 分类
        slide(products);
        // The drawer opens over animation frames, so slide runs them before isDrawerOpen is
        // checked.
        assertTrue(((DrawerLayout) products.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));
        assertShown(products.findViewById(R.id.rvc_product), products.findViewById(R.id.drawerclassify));

        // Eight papers at 25 come to 200 yuan, the threshold of the 满200元可用 coupon.
        OfficeProcurementPayActivity pay = buyNow("c101", 8);
        await(() -> ((RecyclerView) pay.findViewById(R.id.rv_can_chose)).getAdapter().getItemCount() > 0);
        click(pay.findViewById(R.id.ll_coupon));
        await(() -> row(dialogList(pay, "SelectCouponDialog"), "满200元可用") != null);
        click(row(dialogList(pay, "SelectCouponDialog"), "满200元可用"));
        click(dialog(pay.getSupportFragmentManager(), "SelectCouponDialog").findViewById(R.id.tv_confirm));
        // 30 off 200 gives the 170.00 order total checked after submitting.
        assertEquals("-¥ 30", text(pay, R.id.tv_coupon_info));
        JsonObject order = submit(pay);
        assertEquals("170.00", order.get("price").getAsString());
        JsonObject used = server.store().find("userCoupons", "id", order.get("couponStockId").getAsString());
        // The order links the coupon it used through couponStockId, and that user coupon's status
        // is 2 after use.
        assertEquals("2", used.get("status").getAsString());
    }

    /** The balance and records; a withdrawal within the limits takes its points. */
    @Test
    public void pointsWithdrawToAnAccount() throws Exception {
        int points = points();
        IntegralActivity integral = integral();
        await(() -> String.valueOf(points).equals(text(integral, R.id.tv_totalpoint)));
        // The money shown is points divided by 5 in integers, so 500 points show 100.
        assertEquals(String.valueOf(points / 5), text(integral, R.id.tv_convertmoney));
        // At least five records are expected before moving on to the withdrawal.
        await(() -> ((RecyclerView) integral.findViewById(R.id.rvc_content)).getAdapter().getItemCount() >= 5);
        click(integral.findViewById(R.id.tv_bringmoney));

        BringMoneyActivity withdraw = open(integral, BringMoneyActivity.class);
        // Waits for the stored bank account's name and a minimum ending in 10 before typing
        // amounts.
        await(() -> "招商银行".equals(text(withdraw, R.id.tv_account_name)) && text(withdraw, R.id.tv_minmoney).endsWith("10"));
        ((EditText) withdraw.findViewById(R.id.ed_money)).setText("9");
        assertFalse(withdraw.findViewById(R.id.tv_commit).isEnabled()); // under the minimum of 10
        ((EditText) withdraw.findViewById(R.id.ed_money)).setText("99999999999");
        assertFalse(withdraw.findViewById(R.id.tv_commit).isEnabled()); // past int range: no commit, no crash
        ((EditText) withdraw.findViewById(R.id.ed_money)).setText("10");
        click(withdraw.findViewById(R.id.tv_commit));
        await(() -> dialog(withdraw.getSupportFragmentManager(), "CommonTipDialog") != null);
        // The tip's single button confirms. Withdrawing 10 yuan costs 10 × 5 = 50 points, checked
        // in the store right after.
        click(dialog(withdraw.getSupportFragmentManager(), "CommonTipDialog").findViewById(R.id.ll_sigleoperate));
        assertEquals(points - 50, points());

        BringMoneyRecordActivity records = open(withdraw, BringMoneyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rcv_container);
        // The adapter counts its empty view as an item, so the wait is for loaded rows.
        await(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // The newest record is expected first, with the amount just withdrawn.
        List<?> applied = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("10", ((BringMoneyList.ListBean) applied.get(0)).getAmount());
    }

    /** An Alipay account is added after the phone's code; the bank card edits as stored. */
    @Test
    public void accountsAreAddedAfterThePhoneCode() throws Exception {
        IntegralActivity integral = integral();
        click(integral.findViewById(R.id.rl_bringaccount));
        BringAccountActivity accounts = open(integral, BringAccountActivity.class);
        ViewGroup rows = accounts.findViewById(R.id.ll_container);
        // Two rows are expected: the stored bank card first, then the empty Alipay slot.
        await(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(0).findViewById(R.id.iv_bank_edit));
        AddBankorZfbActivity bank = open(accounts, AddBankorZfbActivity.class);
        // Editing the card opens the add screen with the stored card number filled in.
        assertEquals("6225880100001234", text(bank, R.id.ed_bankcarnum));

        click(rows.getChildAt(1).findViewById(R.id.rl_addzfb_empty));
        AddBankorZfbActivity alipay = open(accounts, AddBankorZfbActivity.class);
        click(alipay.findViewById(R.id.tv_next));
        // With the name empty, next is refused with a toast.
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.ed_zfbname)).setText("张三");
        ((EditText) alipay.findViewById(R.id.ed_zfbnum)).setText("zhangsan@example.com");
        click(alipay.findViewById(R.id.tv_next));

        BringMoneyBindPhoneActivity phone = open(alipay, BringMoneyBindPhoneActivity.class);
        assertEquals("获取验证码", text(phone, R.id.tv_sendsms));
        assertShown(phone.findViewById(R.id.ed_photo), phone.findViewById(R.id.tv_sendsms), phone.findViewById(R.id.ed_verifyCode));
        ((EditText) phone.findViewById(R.id.ed_photo)).setText("13800000001");
        click(phone.findViewById(R.id.tv_sendsms));
        await(() -> server.store().codeSentTo("13800000001") != null);
        String code = server.store().codeSentTo("13800000001");
        ((EditText) phone.findViewById(R.id.ed_verifyCode)).setText(code.equals("000000") ? "111111" : "000000");
        // The code typed just before is whichever of 000000 and 111111 differs from the sent code,
        // so the refusal cannot be luck.
        click(phone.findViewById(R.id.tv_commit));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.ed_verifyCode)).setText(code);
        click(phone.findViewById(R.id.tv_commit));
        await(() -> server.store().find("accounts", "accountNo", "zhangsan@example.com") != null);
        // Type 2 is the value the new Alipay account gets in the store.
        assertEquals("2", server.store().find("accounts", "accountNo", "zhangsan@example.com").get("type").getAsString());
        // The flow is expected to return to the account list, and started fails if that start
        // never comes.
        started(phone, BringAccountActivity.class);
    }

    // ---- helpers ----

    /** A tap, then what it posts to the main looper. */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so synchronous checks can follow
        // a click without an await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on its cart tab. */
    private static MainActivity cartTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_three));
        // The cart tab's views exist only after the tab click is handled.
        await(() -> main.findViewById(R.id.rv_cart) != null);
        // The cart's loads and the main screen's may answer in any order: the rows are used once all have.
        TestServer.settle();
        return main;
    }

    /** The confirm screen as a product's "buy now" opens it, with the address chosen. */
    private OfficeProcurementPayActivity buyNow(String skuPriceId, int count) throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The product id passed is the sku price id's first two characters, so c101 gives c1.
        OfficeProcurementPayActivity.actionOfficeProcurementPayActivity(detail, "CG", skuPriceId.substring(0, 2), skuPriceId, String.valueOf(count), "");
        OfficeProcurementPayActivity pay = open(detail, OfficeProcurementPayActivity.class);
        chooseAddress(pay);
        return pay;
    }

    /** Submits the order; the order the server recorded. */
    private JsonObject submit(OfficeProcurementPayActivity pay) throws Exception {
        // Submitting waits until the product list has loaded and the submit button is enabled.
        await(() -> ((RecyclerView) pay.findViewById(R.id.rv_can_chose)).getAdapter().getItemCount() > 0
                && pay.findViewById(R.id.btn_submit_dingjin).isEnabled());
        // The order count is taken before the click, so the wait sees the new order.
        int orders = server.store().list("orders").size();
        click(pay.findViewById(R.id.btn_submit_dingjin));
        await(() -> server.store().list("orders").size() > orders);
        // Returns the last order in the list, the one the wait saw added.
        return server.store().list("orders").get(server.store().list("orders").size() - 1).getAsJsonObject();
    }

    /** The address the picker hands back (the settings area keeps the addresses). */
    private void chooseAddress(OfficeProcurementPayActivity pay) throws Exception {
        // Checks and adds while holding the store's lock, and only once, so address 9001 is added
        // a single time however often a test chooses it.
        synchronized (server.store()) {
            if (server.store().find("addresses", "id", "9001") == null) {
                JsonObject address = new JsonObject();
                address.addProperty("id", 9001);
                address.addProperty("userId", "1");
                address.addProperty("name", "张三");
                address.addProperty("phone", "13800000001");
                address.addProperty("provName", "北京市");
                address.addProperty("cityName", "北京市");
                address.addProperty("distName", "朝阳区");
                address.addProperty("detail", "望京街1号");
                address.addProperty("isdef", false);
                server.store().list("addresses").add(address);
            }
        }
        click(pay.findViewById(R.id.rl_work_ok_address));
        Intent picker = started(pay, AddressManagerListActivity.class);
        // The picker is never run. Its result is handed straight back with request code 101 and
        // the chosen address as extras, matching the stored address 9001.
        shadowOf(pay).receiveResult(picker, 101, new Intent().putExtra("id", "9001").putExtra("user", "张三&13800000001")
                .putExtra("address", "北京市朝阳区望京街1号").putExtra("cityName", "北京市"));
    }

    private static IntegralActivity integral() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        IntegralActivity.start(mine, "");
        return open(mine, IntegralActivity.class);
    }

    /** The activity of that class the app starts next (every start, for a result or not, is in this queue). */
    private static Intent started(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = {null};
        await(() -> {
            // Drains the whole queue on each check and keeps the last start of the wanted class.
            // Starts of other classes are discarded, so a later call looking for one of them will
            // not find it.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next.intent;
                }
            }
            // The one-element array lets the lambda set the match, since locals captured by a
            // lambda must be effectively final.
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    private void addToCart(String skuPriceId, int count) throws Exception {
        boolean[] done = {false};
        // The array lets the callbacks set the flag. An error ends the wait just as success does,
        // so a failed add shows only in later assertions.
        HttpNewManager.getInstance().addCart(String.valueOf(count), skuPriceId.substring(0, 2), skuPriceId)
                .subscribe(o -> done[0] = true, e -> done[0] = true);
        await(() -> done[0]);
    }

    /**
     * Returns user 1's stored cart row for that sku price id, or null when there is none.
     */
    private JsonObject cartRow(String skuPriceId) {
        synchronized (server.store()) {
            for (JsonElement e : server.store().list("cart")) {
                JsonObject row = e.getAsJsonObject();
                if ("1".equals(row.get("userId").getAsString()) && skuPriceId.equals(row.get("skuPriceId").getAsString())) {
                    return row;
                }
            }
            return null;
        }
    }

    private int points() {
        synchronized (server.store()) {
            // The balance comes straight from user 1's pointNum in the store.
            return server.store().find("users", "userId", "1").get("pointNum").getAsInt();
        }
    }

    private static List<String> titles(ProductsByCouponActivity products) {
        // The adapter's loaded data rather than its item count, cast to the product items, so the
        // list holds exactly the loaded titles.
        List<?> items = ((BaseQuickAdapter<?, ?>) ((RecyclerView) products.findViewById(R.id.rvc_product)).getAdapter()).getData();
        return items.stream().map(i -> ((CommonOfficeListItem) i).getProductTitle()).collect(java.util.stream.Collectors.toList());
    }

    private static View dialog(FragmentManager fragments, String tag) {
        Fragment dialog = fragments.findFragmentByTag(tag);
        // Gives null both when no fragment has the tag and when it has no view yet, so waits can
        // poll it.
        return dialog == null ? null : dialog.getView();
    }

    private static RecyclerView dialogList(AppCompatActivity activity, String tag) {
        View dialog = dialog(activity.getSupportFragmentManager(), tag);
        // Null until the tagged dialog has a view, which lets await poll for it.
        return dialog == null ? null : dialog.findViewById(R.id.rcv_couponlist);
    }

    /** Runs the frames of a slide: the looper's time, and the drawing that moves the slide on. */
    private static void slide(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // Twenty steps of 50 ms make one second of looper time. Drawing the decor view after each
        // step drives the parts that advance on drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        TestServer.idleUntil(condition);
        // idleUntil may return with the condition still false, so it is checked again here and
        // fails with the latest toast in the message.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** The shown row that holds the text. */
    private static View row(RecyclerView list, String text) {
        if (list == null) {
            return null;
        }
        // A RecyclerView creates its row views only when laid out. The list is measured and laid
        // out at 1080 wide and up to 10000 high first, and only rows that fit there are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Depth-first in child order: returns the view itself if it matches, otherwise the first
        // match among its descendants, or null when there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // Searches from the content root, so views inside dialog windows are not found.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View parent, int id) {
        // Casts without checking, so the id must be a TextView under the parent, or the call
        // throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
