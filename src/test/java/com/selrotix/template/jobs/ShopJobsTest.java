/*
 * Drives the shop's real screens under Robolectric: each test builds MainActivity or a started
 * activity, clicks real views, and waits with TestServer.idleUntil until the server's asynchronous
 * answers reach the lists before asserting counts, texts and recorded request bodies. The server
 * is started fresh for each test in setUp, and tests may edit its store before a screen loads.
 * Endpoint overrides installed by record are undone through the restore list in tearDown, which
 * also resets the shared buy sheet. Activities started by one screen are followed by reading the
 * shadow's started-intent queue, which next, started and the assertions consume in order.
 */
package com.selrotix.template.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.HotSale.HotSaleOrderListActivity;
import com.selrotix.template.develop.goodproduct.view.GoodProductActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcirementOrderListActivity;
import com.selrotix.template.develop.product.activity.CommonModuleNewActivity;
import com.selrotix.template.develop.product.activity.CommonOfficeDetailActivity;
import com.selrotix.template.develop.product.activity.CommonOfficeListActivity;
import com.selrotix.template.develop.product.activity.CommonOfficePayFinishActivity;
import com.selrotix.template.develop.product.activity.CommonProductCatalogActivity;
import com.selrotix.template.develop.product.activity.ImagePagerActivity;
import com.selrotix.template.develop.product.activity.OfficeProcurementPayActivity;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.develop.product.activity.SearchActivity;
import com.selrotix.template.develop.product.fragment.ProductBuyConfigFra;
import com.selrotix.template.develop.purchase.view.activity.PurchaseChildListActivity;
import com.selrotix.template.develop.promotion.PromotionActivity;
import com.selrotix.template.utils.CommonSkipUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.jzvd.JZVideoPlayer;
import server.ShopServer;

import static com.selrotix.template.Shown.assertReachable;
import static com.selrotix.template.Shown.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, categories, search, product detail, office procurement, hot sale, good products and
 * promotions, followed through the real screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Undo actions added by record, one per recorded endpoint; tearDown runs them in the order
     * they were added so the next test sees the server's own endpoints.
     */
    private final List<Runnable> restore = new ArrayList<>();

    @After
    public void tearDown() {
        // The endpoint map is put back before the sheet is reset, so nothing recorded leaks into
        // the next test.
        restore.forEach(Runnable::run);
        // The buy sheet is one shared instance: leaving a detail screen (onStop) resets it.
        ProductBuyConfigFra.getInstance().reset();
    }

    /**
     * Started again for every test; record reaches into its private endpoints map, and tests read
     * or edit its store directly, so later server answers reflect those edits.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // The preferences are written before any activity is built, so every screen reads them on
        // creation.
        server = TestServer.start();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_time", false);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "1");
    }

    /** The home feed and its four tabs, and the city switch. */
    @Test
    public void homeFeedTabsAndCity() throws Exception {
        // setup() takes the activity through create, start and resume, so the home fragment and
        // its child tabs exist once it returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        View purchase = tab(home, "HomePurchaseFra");
        RecyclerView products = purchase.findViewById(R.id.rcv_product);
        RecyclerView icons = purchase.findViewById(R.id.rcv_classify);
        // Both lists load from separate requests; waiting on only one would let the other's
        // assertion race.
        TestServer.idleUntil(() -> count(products) > 0 && count(icons) > 0);
        assertEquals("1", ((TextView) home.getView().findViewById(R.id.tv_unreadnum)).getText().toString()); // the one unread message
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tv_unreadnum).getVisibility());
        assertEquals(6, count(icons));
        assertEquals(10, count(products));
        // A negative dy is an upward pull, which loads more; the list grows from the first page of
        // 10 to 12, a second page of two.
        drag(purchase.findViewById(R.id.srl_refresh), -2000);
        TestServer.idleUntil(() -> count(products) > 10);
        assertEquals(12, count(products));

        ViewGroup topTabs = purchase.findViewById(R.id.hometoptabview);
        // Child 2 of the top tab bar selects the tax tab; tab() then runs the pending fragment
        // transaction so its view can be found.
        topTabs.getChildAt(2).performClick();
        RecyclerView tax = tab(home, "HomeTaxFra").findViewById(R.id.rvc_content);
        TestServer.idleUntil(() -> count(tax) > 0);
        // item binds a fresh holder for position 0, so the text is read even when the row has not
        // been laid out.
        assertEquals("公司注册（有限公司）", item(tax, 0, R.id.tv_title_common_office));
        topTabs.getChildAt(3).performClick();
        RecyclerView ip = tab(home, "IntellPropertyFra").findViewById(R.id.rvc_content);
        TestServer.idleUntil(() -> count(ip) > 0);
        assertEquals("商标注册（单类）", item(ip, 0, R.id.tv_title_common_office));

        // The whole-office fitting is sold in Beijing and Shanghai only: gone from the list in Shenzhen.
        topTabs.getChildAt(1).performClick();
        View fitment = tab(home, "HomefitmentFra");
        RecyclerView fitmentList = fitment.findViewById(R.id.rvc_content);
        TestServer.idleUntil(() -> count(fitmentList) > 0);
        assertEquals("200㎡办公室全包装修", item(fitmentList, 0, R.id.tv_title_common_office));
        // The location title opens the picker that pickCity finds by its "CityPicker" tag among
        // the home fragment's children.
        home.getView().findViewById(R.id.ll_location_title).performClick();
        pickCity(home, "深圳");
        assertEquals("深圳", ((TextView) home.getView().findViewById(R.id.tv_home_loc_title)).getText().toString());
        // A positive dy pulls down, which refreshes the list for the city just picked; the wait is
        // for the list to become empty.
        drag(fitment.findViewById(R.id.srl_refresh), 1000);
        TestServer.idleUntil(() -> count(fitmentList) == 0);
        assertEquals(0, count(fitmentList));
    }

    /** Categories down to a product list, its sorting, and the common catalog screen. */
    @Test
    public void browseCategories() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab switch commits a fragment transaction; the idle below runs it so the fragment
        // can be found by tag.
        main.findViewById(R.id.tab_classify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View classify = main.getSupportFragmentManager().findFragmentByTag("CompanyPurchaseFra").getView();
        RecyclerView tops = classify.findViewById(R.id.rvc_level_1);
        RecyclerView kids = classify.findViewById(R.id.rvc_level_2);
        TestServer.idleUntil(() -> count(tops) == 3);
        // Level 2 is asserted right after the click with no wait, so picking a top category fills
        // it from data already loaded.
        row(tops, 1).findViewById(R.id.item).performClick();
        assertEquals(2, count(kids));
        row(kids, 1).performClick();
        // next takes the list screen that the level-2 row started from the main activity's intent
        // queue.
        CommonOfficeListActivity list = next(main);
        assertEquals("打印设备", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView products = list.findViewById(R.id.rv_office_decoration);
        TestServer.idleUntil(() -> count(products) == 2);
        // The count stays 2 across sorts, so each tap waits for the expected first row instead of
        // a count.
        list.findViewById(R.id.tv_price).performClick();
        TestServer.idleUntil(() -> "惠普88A硒鼓".equals(item(products, 0, R.id.tv_title_common_office)));
        list.findViewById(R.id.tv_price).performClick();
        TestServer.idleUntil(() -> item(products, 0, R.id.tv_title_common_office).startsWith("惠普激光打印机"));
        assertEquals("1599", item(products, 0, R.id.tv_title_common_office_price));

        list.findViewById(R.id.toolbar_logo).performClick();
        // The toolbar logo opens a popup window; the latest one is read from the application's
        // shadow and its third icon opens the catalog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_third).performClick();
        CommonProductCatalogActivity catalog = next(list);
        RecyclerView right = catalog.findViewById(R.id.rv_office_decoration);
        TestServer.idleUntil(() -> count(right) > 0);
        assertEquals("书写工具", ((TextView) catalog.findViewById(R.id.tv_title_right)).getText().toString());
        assertEquals(4, count(right));
    }

    /**
     * A module page as a module entry opens it (人才服务): its functions can be reached
     * below the banner and the search bar; no video plays until a video banner is tapped.
     */
    @Test
    public void modulePageShowsItsFunctions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openType with the "FW" type is the same call a module entry makes, so the module screen
        // is started without going through a home tab.
        CommonSkipUtils.getInstance().openType(main, "0", "FW", "", "");
        CommonModuleNewActivity module = next(main);
        RecyclerView functions = module.findViewById(R.id.rv_office_decoration);
        TestServer.idleUntil(() -> count(functions) > 0);
        assertEquals(3, count(functions));
        TextView title = module.findViewById(R.id.toolbar_title);
        assertEquals("人才服务", title.getText().toString());
        // The third function row must be reachable on screen together with the title, below the
        // banner and the search bar.
        assertReachable(row(functions, 2), title);
        assertFalse(module.findViewById(R.id.videoplayer).isShown());
        assertFalse(module.findViewById(R.id.ic_close_video).isShown());
    }

    /**
     * The 人才服务 module page from the 工商财税 tab's banner; its video banner plays in the
     * header in place of the search row and the top bar; closing it brings them back, a second tap
     * plays it again, leaving the page stops it.
     */
    @Test
    public void modulePageVideoBanner() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        ((ViewGroup) tab(home, "HomePurchaseFra").findViewById(R.id.hometoptabview)).getChildAt(2).performClick();
        // The banner widget holds a ViewPager somewhere inside; find returns the first one in
        // depth-first order.
        ViewPager taxBanners = find(tab(home, "HomeTaxFra").findViewById(R.id.commonbanner), ViewPager.class);
        TestServer.idleUntil(() -> taxBanners.getAdapter() != null && taxBanners.getAdapter().getCount() == 2);
        // Child 1 is the second page; tapPage lays the pager out first because a hidden pager has
        // created no page views.
        tapPage(taxBanners, 1);
        // The controller is kept so the test can pause the screen at the end instead of only
        // reading the activity.
        ActivityController<CommonModuleNewActivity> controller = Robolectric.buildActivity(
                CommonModuleNewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        CommonModuleNewActivity module = controller.get();
        ViewPager banners = find(module.findViewById(R.id.flash_view_header), ViewPager.class);
        // The wait is on pager children, not the adapter, because the tap below needs the page
        // views created.
        TestServer.idleUntil(() -> banners.getChildCount() == 2);
        View player = module.findViewById(R.id.videoplayer);
        View close = module.findViewById(R.id.ic_close_video);
        View search = module.findViewById(R.id.ll_search);
        View top = module.findViewById(R.id.fl_top);
        // Two rounds check that closing leaves the banner ready to play again, not only the first
        // play.
        for (int play = 0; play < 2; play++) {
            banners.getChildAt(1).performClick();
            // Right after the tap the player is only preparing, which is enough to show that
            // playback started.
            assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, ((JZVideoPlayer) player).currentState);
            assertShown(player, close);
            assertFalse(search.isShown() || top.isShown());
            close.performClick();
            shadowOf(Looper.getMainLooper()).idle(); // a bound click takes the next one after this
            assertFalse(player.isShown() || close.isShown());
            assertShown(search, top);
        }
        banners.getChildAt(1).performClick();
        // Pausing stands in for leaving the page; the player and close button must hide and the
        // header rows return.
        controller.pause();
        assertFalse(player.isShown() || close.isShown());
        assertShown(search, top);
    }

    /** Search from home with the hot keywords, results a page at a time, history, a result's detail. */
    @Test
    public void searchProducts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().findFragmentByTag("mHomeFragment").getView().findViewById(R.id.ll_home_search).performClick();
        SearchActivity search = next(main);
        EditText keyword = search.findViewById(R.id.et_search_keyword);
        // The hint arrives from a request after the screen opens, so it is null until then.
        TestServer.idleUntil(() -> keyword.getHint() != null);
        assertEquals("复印纸", keyword.getHint().toString());
        keyword.setText("办公");
        // The editor action triggers the same search listener as the keyboard's search key.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_office_decoration);
        TestServer.idleUntil(() -> count(results) > 0);
        assertEquals(10, count(results));
        // The search screen's refresh layout has its own id, but the paging is the same: 10 first,
        // then 2 more.
        drag(search.findViewById(R.id.tr_refresh), -2000);
        TestServer.idleUntil(() -> count(results) > 10);
        assertEquals(12, count(results));
        // The keyword is kept in preferences under "search_history"; the check is containment
        // because other history may share the stored string.
        assertTrue(SharedPreferencesUtils.get(search, "search_history", "").toString().contains("办公"));

        row(results, 0).performClick();
        ProductDetailActivity detail = next(search);
        // The detail screen gets the product id as an intent extra, so the first result is checked
        // by that id.
        assertEquals("CG1001", detail.getIntent().getStringExtra("productId"));
    }

    /**
     * A product from home, its images and options; adding to the cart and buying now hand
     * the chosen sku to the cart area's calls (addCart, checkGoodByAddress).
     */
    @Test
    public void productDetailCartAndBuyNow() throws Exception {
        // Recording starts before any screen is built, so no call made during setup is missed.
        List<JsonObject> addCart = record("addCart");
        List<JsonObject> check = record("checkGoodByAddress");
        server.store().find("products", "productId", "CG1001").getAsJsonArray("skus").remove(2); // 红色 has no sku
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View purchase = tab(main.getSupportFragmentManager().findFragmentByTag("mHomeFragment"), "HomePurchaseFra");
        RecyclerView preferred = purchase.findViewById(R.id.rcv_yxtm);
        TestServer.idleUntil(() -> count(preferred) > 0);
        row(preferred, 0).performClick();
        // The controller is kept so the page can be taken through pause, stop and destroy later,
        // which resets the shared sheet.
        ActivityController<ProductDetailActivity> page = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ProductDetailActivity detail = page.get();
        TextView name = detail.findViewById(R.id.tv_name);
        TestServer.idleUntil(() -> name.getText().length() > 0);
        assertEquals("晨光中性笔0.5mm 12支装", name.getText().toString());
        // "1/3" means three images, the first shown.
        assertEquals("1/3", ((TextView) detail.findViewById(R.id.tv_bindicator)).getText().toString());
        ViewPager images = find(detail.findViewById(R.id.banner), ViewPager.class);
        // Tapping an image opens a dialog viewer whose first TextView carries the same index.
        tapPage(images, 0);
        assertEquals("1/3", find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString());
        // Dismissed so the dialog does not cover the bar buttons that openSheet taps next.
        ShadowDialog.getLatestDialog().dismiss();

        View sheet = openSheet(detail, R.id.rl_addshoppingcar);
        assertReachable(sheet.findViewById(R.id.tv_confirm));
        RecyclerView options = sheet.findViewById(R.id.rvl_sku);
        ((ViewGroup) row(options, 0).findViewById(R.id.skuTag)).getChildAt(2).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick(); // a colour with no sku asks again, not for 黑色
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) row(options, 0).findViewById(R.id.skuTag)).getChildAt(1).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        TestServer.idleUntil(() -> !addCart.isEmpty());
        // The sheet opens at a count of 1, so a confirm without changes adds one.
        assertEquals("1", text(addCart.get(0), "count"));
        assertEquals("1001501", text(addCart.get(0), "skuId"));
        assertEquals("1001001", text(addCart.get(0), "skuPriceId"));

        // Buying now needs the minimum order of 50: one pen (19.90) is short, three are enough.
        sheet = openSheet(detail, R.id.rl_pay);
        TextView confirm = sheet.findViewById(R.id.tv_confirm);
        // The confirm label shows the minimum order, 50.0, while the single pen at 19.90 is below
        // it.
        assertEquals("50.0起订", confirm.getText().toString());
        // Two taps take the count from 1 to 3: 3 × 19.90 = 59.70, which reaches the 50 minimum and
        // enables confirm.
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.tv_add).performClick();
        assertTrue(confirm.isEnabled());
        assertEquals("¥59.70", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        confirm.performClick();
        // Confirming starts the order screen; its opening request is the checkGoodByAddress call
        // recorded above.
        OfficeProcurementPayActivity pay = next(detail);
        TestServer.idleUntil(() -> !check.isEmpty());
        assertEquals("1001001", text(check.get(0), "skuPriceId"));
        assertEquals("3", text(check.get(0), "count"));
        assertEquals("3", ((TextView) pay.findViewById(R.id.tv_total_count)).getText().toString());

        // Leaving the page resets the shared sheet: the next product's opens at 1.
        page.pause().stop().destroy();
        // A second product opened on the same main activity reuses the one sheet instance.
        ProductDetailActivity.start(main, "CG1002");
        ProductDetailActivity markers = next(main);
        sheet = openSheet(markers, R.id.rl_pay);
        // After the first page was destroyed the count starts again at 1, not the 3 chosen before.
        assertEquals("1", ((TextView) sheet.findViewById(R.id.ed_num)).getText().toString());
        sheet.findViewById(R.id.tv_add).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        // Opening the order screen sends the second checkGoodByAddress call; one tap from 1 gives
        // the count of 2.
        next(markers);
        TestServer.idleUntil(() -> check.size() > 1);
        assertEquals("2", text(check.get(1), "count"));
    }

    /**
     * The office list of a top catalog, a product bought now (the order screen hands the
     * sku and count to the cart area and asks for an address first), the H5 detail's hand-offs
     * (its image viewer and its buy button) and the finish screen's way back.
     */
    @Test
    public void officeProcurement() throws Exception {
        List<JsonObject> check = record("checkGoodByAddress");
        List<JsonObject> coupons = record("getPayCouponList");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_classify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView kids = main.getSupportFragmentManager().findFragmentByTag("CompanyPurchaseFra").getView().findViewById(R.id.rvc_level_2);
        TestServer.idleUntil(() -> count(kids) == 2);
        // Position 3 is an adapter position, while count above reports only the adapter's data.
        row(kids, 3).findViewById(R.id.iv_bottom).performClick();
        CommonOfficeListActivity list = next(main);
        assertEquals("办公用品", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView products = list.findViewById(R.id.rv_office_decoration);
        // Six products under this top catalog, against two under a single kind in
        // browseCategories.
        TestServer.idleUntil(() -> count(products) == 6);
        row(products, 2).performClick();
        ProductDetailActivity detail = next(list);
        // Confirming with the sheet's default count sends a count of 1 in both recorded calls.
        openSheet(detail, R.id.rl_pay).findViewById(R.id.tv_confirm).performClick();
        OfficeProcurementPayActivity pay = next(detail);
        // The order screen sends both calls on opening, in no fixed order, so the wait covers
        // both.
        TestServer.idleUntil(() -> !check.isEmpty() && !coupons.isEmpty());
        assertEquals("1003000", text(check.get(0), "skuPriceId"));
        assertEquals("1", text(coupons.get(0), "count"));
        // The user's default address is filled in: the order is made and the cashier opens.
        TextView contact = pay.findViewById(R.id.address_name_work);
        TestServer.idleUntil(() -> contact.getText().toString().startsWith("联系人："));
        // The submit goes through only once the default address is filled in, hence the wait on
        // the contact line first.
        pay.findViewById(R.id.btn_submit_dingjin).performClick();
        boolean[] cashier = {false};
        // started drains the intent queue, so a later poll would find it empty; the flag keeps a
        // true once seen.
        TestServer.idleUntil(() -> cashier[0] = cashier[0] || started(pay, CheckStandActivity.class));
        assertTrue(cashier[0]);

        // The H5 screen is opened directly with a url extra rather than through a product.
        CommonOfficeDetailActivity h5 = open(new Intent(main, CommonOfficeDetailActivity.class)
                .putExtra("url", "https://h5.shop.example/product.html?id=CG1003"));
        // The page's script calls the object registered under "getMessage"; the shadow returns
        // that same object.
        Object bridge = shadowOf((WebView) h5.findViewById(R.id.web_office_detail)).getJavascriptInterface("getMessage");
        // The index is zero-based in the JSON and shown one-based: index 1 of three images reads
        // "2 / 3".
        call(bridge, "callPhotoView", "{\"images\":[\"a.jpg\",\"b.jpg\",\"c.jpg\"],\"index\":1}");
        ImagePagerActivity pager = next(h5);
        assertEquals("2 / 3", ((TextView) pager.findViewById(R.id.tv_num)).getText().toString());
        // productCount is a JSON number, yet the order intent carries it as the string "2", along
        // with the sku price id as "ids".
        call(bridge, "PUSHTOCREATORDERFORIOS", "{\"productType\":\"CG\",\"productSkuId\":\"1003500\","
                + "\"skuPriceId\":\"1003000\",\"productCount\":2,\"earnest\":\"-1\"}");
        Intent order = shadowOf(h5).getNextStartedActivity();
        assertEquals("1003000", order.getStringExtra("ids"));
        assertEquals("2", order.getStringExtra("count"));

        // The finish screen is started directly with its type "CG", bypassing payment.
        CommonOfficePayFinishActivity.actionPayFinishActivity(pay, "CG", "1", "0");
        CommonOfficePayFinishActivity finish = next(pay);
        // Back-to-order starts two screens in order, the order list and then the main screen; the
        // two reads below take them from the queue in that order.
        finish.findViewById(R.id.tv_back_to_order).performClick();
        Intent orders = shadowOf(finish).getNextStartedActivity();
        assertEquals(OfficeProcirementOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("CG", orders.getStringExtra("type"));
        assertEquals(MainActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    /** A promotion from the home banner, the good products, the hot sale orders from "mine". */
    @Test
    public void promotionGoodProductsAndHotSale() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View purchase = tab(main.getSupportFragmentManager().findFragmentByTag("mHomeFragment"), "HomePurchaseFra");
        ViewPager banners = find(purchase.findViewById(R.id.commonbanner), ViewPager.class);
        // Four banners; page 0 is the promotion.
        TestServer.idleUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 4);
        tapPage(banners, 0);
        PromotionActivity promotion = next(main);
        RecyclerView sections = promotion.findViewById(R.id.rcv_product);
        // Two sections, the first titled "办公文具".
        TestServer.idleUntil(() -> count(sections) == 2);
        assertEquals("办公文具", item(sections, 0, R.id.tv_title));
        assertEquals("距离活动结束倒计时", ((TextView) promotion.findViewById(R.id.tv_time_title)).getText().toString());
        View firstDigit = promotion.findViewById(R.id.tv_day);
        View lastDigit = promotion.findViewById(R.id.tv_second2);
        // The sections and both ends of the countdown must all be shown at once.
        assertShown(sections, firstDigit, lastDigit);
        assertEquals(firstDigit.getTop(), lastDigit.getTop()); // the countdown reads in one row
        assertEquals(View.GONE, promotion.findViewById(R.id.rl_over).getVisibility());
        // Scrolled past the banner, the section tabs stick under the toolbar; the second tab brings its section into sight.
        promotion.findViewById(R.id.nsl_scroll).scrollTo(0, sections.getTop());
        // Once scrolled to the sections' top, the second indicator bar is the one that must show.
        assertShown(promotion.findViewById(R.id.ll_indicator2));
        find(promotion.findViewById(R.id.index_indicator2), LinearLayout.class).getChildAt(1).performClick();
        // A second of main-looper time lets the smooth scroll's posted steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        promotion.findViewById(R.id.nsl_scroll).computeScroll(); // the next frame ends the smooth scroll
        assertShown(sections.getChildAt(1));

        // The main activity's home view is still alive, so its good-products entry can be clicked
        // after the promotion screen opened.
        purchase.findViewById(R.id.rl_yx_top).performClick();
        GoodProductActivity good = next(main);
        RecyclerView goods = good.findViewById(R.id.rcv_content);
        TestServer.idleUntil(() -> count(goods) > 0);
        assertEquals(5, count(goods));
        row(goods, 2).performClick();
        // The third good product opens the detail of CG1003; only the intent is read, no screen is
        // built.
        assertEquals("CG1003", shadowOf(good).getNextStartedActivity().getStringExtra("productId"));

        main.findViewById(R.id.tab_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "myFragment1" is the fragment the second bottom tab shows; its order entry opens the hot
        // sale orders.
        main.getSupportFragmentManager().findFragmentByTag("myFragment1").getView().findViewById(R.id.csl_order_ag).performClick();
        HotSaleOrderListActivity hotSale = next(main);
        RecyclerView orders = hotSale.findViewById(R.id.rv_hot_sale_order_list);
        TestServer.idleUntil(() -> count(orders) > 0);
        assertEquals(10, count(orders));
        // Hot sale orders page the same way as the home products: 10 first, 12 after a pull up.
        drag(hotSale.findViewById(R.id.tr_hot_sale_order_refresh), -2000);
        TestServer.idleUntil(() -> count(orders) > 10);
        assertEquals(12, count(orders));
    }

    /**
     * An empty search field (from the categories tab) searches the hint, the procurement module's
     * top hot keyword, within that module; each search counts for the keyword's rank.
     */
    @Test
    public void emptySearchUsesTheTopHotKeyword() throws Exception {
        // The store hands back its own object, so reading it after the search shows the server's
        // increment.
        JsonObject paper = server.store().find("hotKeywords", "keyword", "复印纸");
        // The count is read before any screen loads, so the final check is exactly one more.
        int hits = paper.get("hits").getAsInt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_classify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("CompanyPurchaseFra").getView().findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(main);
        EditText keyword = search.findViewById(R.id.et_search_keyword);
        TestServer.idleUntil(() -> keyword.getHint() != null);
        // No text is typed: the search must fall back to the hint just loaded.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_office_decoration);
        TestServer.idleUntil(() -> count(results) > 0);
        // The results header shows the keyword actually searched, taken from the hint.
        assertEquals("复印纸", ((TextView) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(1, count(results));
        assertEquals(hits + 1, paper.get("hits").getAsInt());
    }

    /** A promotion's state follows its dates: over, not yet started; an unknown one is an error. */
    @Test
    public void promotionStateFollowsItsDates() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Promotion "2" has ended, so its over panel shows once its content has loaded.
        PromotionActivity.action(main, "2");
        PromotionActivity over = next(main);
        // The state is set with the data, so it is checked only after the list fills.
        TestServer.idleUntil(() -> count(over.findViewById(R.id.rcv_product)) > 0);
        assertEquals(View.VISIBLE, over.findViewById(R.id.rl_over).getVisibility());
        // Promotion "3" has not started: the countdown counts to the start and the over panel
        // stays hidden.
        PromotionActivity.action(main, "3");
        PromotionActivity coming = next(main);
        TestServer.idleUntil(() -> count(coming.findViewById(R.id.rcv_product)) > 0);
        assertEquals("距离活动开始倒计时", ((TextView) coming.findViewById(R.id.tv_time_title)).getText().toString());
        assertEquals(View.GONE, coming.findViewById(R.id.rl_over).getVisibility());
        // An unknown id still opens the screen; the error arrives as a toast after the request
        // fails.
        PromotionActivity.action(main, "99");
        next(main);
        TestServer.idleUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A home icon opens its sub-catalogs, each listing the products under it; a product that is
     * no longer sold is an error on its detail screen.
     */
    @Test
    public void childCatalogsListTheirProducts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView icons = tab(main.getSupportFragmentManager().findFragmentByTag("mHomeFragment"), "HomePurchaseFra")
                .findViewById(R.id.rcv_classify);
        TestServer.idleUntil(() -> count(icons) > 0);
        // The first icon opens its sub-catalog screen with the kinds on top and the products
        // below.
        row(icons, 0).performClick();
        PurchaseChildListActivity child = next(main);
        RecyclerView kinds = child.findViewById(R.id.rcv_horclassify);
        RecyclerView products = child.findViewById(R.id.rcv_content);
        TestServer.idleUntil(() -> count(products) > 0);
        // Two kinds under this icon; the products list starts with the first kind's items.
        assertEquals(2, count(kinds));
        assertEquals("晨光中性笔0.5mm 12支装", item(products, 0, R.id.tv_title_common_office));
        TestServer.settle(); // the grid's load-more at its end has answered before the user picks a kind
        // The second kind replaces the list, waited on by its first title; two products remain.
        row(kinds, 1).findViewById(R.id.container).performClick();
        TestServer.idleUntil(() -> item(products, 0, R.id.tv_title_common_office).startsWith("得力马克笔"));
        assertEquals(2, count(products));

        // CG9999 is not in the store, so the detail request fails with the message checked below.
        ProductDetailActivity.start(child, "CG9999");
        ProductDetailActivity missing = next(child);
        TestServer.idleUntil(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        missing.findViewById(R.id.ll_discounts).performClick(); // the discounts of no product ask to wait
        assertEquals("请稍等,数据获取中!", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    /** Calls a method of a page's JavaScript bridge, as the page's script does. */
    private static void call(Object bridge, String method, String json) throws Exception {
        // getMethod finds only public methods taking one String, matching the bridge methods the
        // page calls.
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, json);
        // Bridge calls may post work to the main looper; idling runs it so the caller can read the
        // screens it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bar's button until the buy sheet opens (it waits for the product and the minimum price). */
    private static View openSheet(ProductDetailActivity detail, int button) throws InterruptedException {
        // The predicate taps only while the sheet is not yet added, so a slow product load does
        // not get a second tap after it opens.
        TestServer.idleUntil(() -> {
            Fragment sheet = detail.getSupportFragmentManager().findFragmentByTag("ProductBuyConfigFra");
            if (sheet != null && sheet.isAdded()) {
                return true;
            }
            detail.findViewById(button).performClick();
            return false;
        });
        // The fragment is added when the loop ends, so its view is non-null here.
        return detail.getSupportFragmentManager().findFragmentByTag("ProductBuyConfigFra").getView();
    }

    /**
     * Records the request bodies of an endpoint while the test runs, passing them on to the
     * endpoint when this worktree has it: the calls that hand over to another area.
     */
    @SuppressWarnings("unchecked")
    private List<JsonObject> record(String name) throws Exception {
        // The endpoints map is private, so it is reached by reflection and edited in place on the
        // running server.
        Field field = ShopServer.class.getDeclaredField("endpoints");
        field.setAccessible(true);
        Map<String, ShopServer.Endpoint> endpoints = (Map<String, ShopServer.Endpoint>) field.get(server);
        ShopServer.Endpoint original = endpoints.get(name);
        // Synchronized because requests are handled off the test thread while the test reads the
        // list.
        List<JsonObject> bodies = Collections.synchronizedList(new ArrayList<>());
        endpoints.put(name, body -> {
            // The body is recorded before delegating, so it is kept even when the call then fails.
            bodies.add(body);
            // With no such endpoint the call still answers, with a 404 error, so the screen takes
            // its failure path.
            if (original == null) {
                throw new ShopServer.Error(404, "no such endpoint");
            }
            return original.handle(body);
        });
        // A missing endpoint is removed again, an existing one put back, so the map ends as it
        // began.
        restore.add(() -> {
            if (original == null) {
                endpoints.remove(name);
            } else {
                endpoints.put(name, original);
            }
        });
        return bodies;
    }

    private static String text(JsonObject body, String field) {
        // getAsString also turns a JSON number into text, so a count of 1 reads "1"; a missing
        // field gives null.
        return body.has(field) ? body.get(field).getAsString() : null;
    }

    /** The activity that the screen started last (past the permission requests), opened. */
    private static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent;
        do {
            // Each read removes one intent from the queue; intents without a component, such as
            // permission requests, are skipped.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // A null intent means the queue ran dry without a started screen.
        assertTrue("no screen started", intent != null);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so the caller's type parameter
        // decides the cast.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The new activity gets the same intent, so its extras reach it as they would on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row view at the position, with the list laid out (at a size of its own) to show it. */
    private static View row(RecyclerView list, int position) {
        // A 20000 by 20000 exact size lays out far more rows than the screen would, so deep
        // positions get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        // The holder is null, and this throws, when the position is beyond what the adapter holds.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the activity started one of the given class (other intents, such as permission requests, aside). */
    private static boolean started(Activity from, Class<?> type) {
        // Drains the queue up to the first match; intents read before it are lost to later calls.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static View tab(Fragment home, String tag) {
        // Child fragments are added by pending transactions; running them first lets the tag
        // lookup find them.
        home.getChildFragmentManager().executePendingTransactions();
        return home.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The items a list shows (of a BaseQuickAdapter: its data, without headers and empty view). */
    private static int count(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            // Headers and the empty view are not counted: one header and 10 items gives 10, not
            // 11.
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        // A list with no adapter yet counts as 0, so waits on a positive count keep polling.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The text of a view of the list's row at the position (the row is bound for the purpose). */
    private static String item(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder of the row's view type is created and bound, so the text is read without
        // layout and leaves the list's own rows untouched.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        TextView text = holder.itemView.findViewById(id);
        // A row without the view gives an empty string instead of throwing.
        return text == null ? "" : text.getText().toString();
    }

    private static void pickCity(Fragment host, String city) {
        host.getChildFragmentManager().executePendingTransactions();
        // The picker is the host's child dialog fragment; its list is found in the dialog window's
        // view tree.
        DialogFragment picker = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("CityPicker");
        ListView cities = find(picker.getDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < cities.getCount(); i++) {
            // Items are compared to the city name as they are, so the adapter must hold plain
            // strings; each matching position is clicked.
            if (city.equals(cities.getItemAtPosition(i))) {
                cities.performItemClick(null, i, i);
            }
        }
        // The pick is applied through posted work, run here before the caller reads the title.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first in pre-order: the root first, then each child subtree in order; the first
        // match wins.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view of the type is under the root.
        return null;
    }

    /** A tap on the pager's child page, once the pager is laid out (a hidden pager has made no pages). */
    private static void tapPage(ViewPager pages, int child) {
        // A fixed 1080 by 400 layout makes the pager create its page views.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        // The index is a child view index, not an adapter position.
        pages.getChildAt(child).performClick();
    }

    /** A pull of the refresh layout by dy pixels (down: refresh; up: load more) and its release. */
    private static void drag(ViewGroup layout, int dy) {
        // The refresh layout's first child is taken to be the scrolling content.
        View content = layout.getChildAt(0);
        if (dy < 0 && content instanceof RecyclerView) {
            // A pull up loads more only with the list at its end.
            ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        } else if (dy < 0) {
            // Content that is not a list is scrolled down by its first child's height, which the
            // cast assumes is a ViewGroup.
            content.scrollTo(0, ((ViewGroup) content).getChildAt(0).getHeight());
        }
        long t = SystemClock.uptimeMillis();
        // The gesture starts at y 1000 and runs 10 ms a step.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        // A first move of 100 in the pull's direction comes before the full move; for dy -2000 the
        // finger goes 1000, 900, then -1000, and is released there.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 1000 + Math.signum(dy) * 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 1000 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 1000 + dy, 0));
    }
}
