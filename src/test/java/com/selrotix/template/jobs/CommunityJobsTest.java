/*
 * Drives the community feed, its topics, comments and replies, and the group-buying pages under
 * Robolectric on a tall screen, against the server started by TestServer. setUp clears the
 * first-time flag and grants the main screen's permissions; logIn writes just a user id and name.
 * Each screen the app starts is followed with next, which waits until an activity of the wanted
 * class is queued and builds it from the app's intent. until idles until a condition holds and
 * then runs 100 ms more of frames, and waitFor waits for a list's item count. The group order
 * tests call the page's JavaScript bridge by reflection and read the orders it creates from the
 * shared store.
 */
package com.selrotix.template.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.assemble.view.activity.AssembleShareInfoActivity;
import com.selrotix.template.develop.assemble.view.GroupBookingActivity;
import com.selrotix.template.develop.assemble.view.GroupBookingProductDetailActivity;
import com.selrotix.template.develop.community.view.activity.CommentInfoActivity;
import com.selrotix.template.develop.community.view.activity.CommunityReplyListActivity;
import com.selrotix.template.develop.community.view.activity.CommunityTopicDetailActivity;
import com.selrotix.template.develop.community.view.activity.TotalCommentsActivity;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.view.activity.CheckStandActivity;
import com.selrotix.template.develop.product.activity.OfficeProcurementPayActivity;
import com.selrotix.template.utils.CommonSkipUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Store;

import static com.selrotix.template.Shown.assertReachable;
import static com.selrotix.template.Shown.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The community and group-buying jobs, on a screen tall enough to show the lists whole. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CommunityJobsTest {
    /**
     * Static so the static helpers groupOrder and paid can reach it; each setUp assigns it again.
     */
    private static Store store;

    @Before
    public void setUp() throws Exception {
        store = TestServer.start().store();
        // Written before any screen is built, so every test starts with the flag false.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_time", false);
        // The user has granted what the main screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs what the last clicks left queued, such as ButterKnife's re-enabling of clicks. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The 发现 tab's feed, praise, a topic, its comments, a comment's replies, replies received. */
    @Test
    public void communityTopics() throws Exception {
        logIn();
        // Tab four is the feed; 10 rows is the first page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_four).performClick();
        RecyclerView feed = waitFor(main, R.id.rv_community, 10);
        assertEquals("办公室绿植怎么选", text(row(feed, 0), R.id.tv_item_community_title));
        // The count stays a string and is compared through plus, so it is never parsed twice.
        String likes = text(row(feed, 0), R.id.tv_item_community_praise_count);
        row(feed, 0).findViewById(R.id.iv_item_community_praise).performClick();
        // Waiting for any change first, then asserting the exact value, keeps a slow answer from
        // failing the check.
        until(() -> !likes.equals(text(row(feed, 0), R.id.tv_item_community_praise_count)));
        assertEquals(plus(likes, 1), text(row(feed, 0), R.id.tv_item_community_praise_count));

        // The topic: praise taken back there shows in the feed too; a comment sent from it.
        row(feed, 0).performClick();
        Activity detail = next(CommunityTopicDetailActivity.class);
        // The detail's praise count is empty until its topic loads.
        until(() -> !text(detail, R.id.tv_topic_detail_praise).isEmpty());
        assertEquals(plus(likes, 1), text(detail, R.id.tv_topic_detail_praise));
        detail.findViewById(R.id.ll_topic_detail_praise).performClick();
        // Taking praise back restores the original count here; the next assert reads the feed row,
        // which was not reloaded.
        until(() -> likes.equals(text(detail, R.id.tv_topic_detail_praise)));
        assertEquals(likes, text(row(feed, 0), R.id.tv_item_community_praise_count));
        String comments = text(detail, R.id.tv_topic_detail_comments);
        // send waits until the input clears, which marks the comment as accepted.
        send(detail, R.id.et_topic_detail, "我们放的是发财树");
        until(() -> plus(comments, 1).equals(text(detail, R.id.tv_topic_detail_comments)));
        assertEquals(plus(comments, 1), text(detail, R.id.tv_topic_detail_comments));

        // All comments, newest first: a reply to 李四's comment.
        detail.findViewById(R.id.ll_topic_detail_comments).performClick();
        Activity all = next(TotalCommentsActivity.class);
        // Three rows: the comment just sent is first, as the next assert shows.
        RecyclerView list = waitFor(all, R.id.rv_total_comments, 3);
        assertEquals("全部评论" + plus(comments, 1) + "条", text(all, R.id.tv_title));
        assertEquals("我们放的是发财树", text(row(list, 0), R.id.tv_item_total_comments_content));
        // Tapping row 2 makes the next send a reply to that comment, which the hint shows.
        row(list, 2).performClick();
        assertEquals("回复 李四:", ((EditText) all.findViewById(R.id.et_total_comments)).getHint().toString());
        send(all, R.id.et_total_comments, "绿萝确实好养");
        // The reply box of the answered comment turns visible once the list reloads.
        until(() -> row(list, 2).findViewById(R.id.ll_item_total_comments_reply).getVisibility() == View.VISIBLE);
        assertEquals("全部评论" + plus(comments, 2) + "条", text(all, R.id.tv_title));
        send(all, R.id.et_total_comments, "再补充一句"); // a second send, no row tapped again, after the list reloaded
        until(() -> ("全部评论" + plus(comments, 3) + "条").equals(text(all, R.id.tv_title)));
        assertEquals("全部评论" + plus(comments, 3) + "条", text(all, R.id.tv_title));

        // One comment with its replies: a reply to a reply names whom it answers.
        View mine = row(list, 1);
        assertEquals("共3条回复", text(mine, R.id.tv_item_total_comments_reply_num));
        // The second shown reply of this comment must be reachable on screen.
        assertReachable(((ViewGroup) mine.findViewById(R.id.clv_item_total_comments_reply)).getChildAt(1));
        mine.findViewById(R.id.ll_item_total_comments).performClick();
        Activity info = next(CommentInfoActivity.class);
        // The reply screen lists four rows while its title counts three replies.
        RecyclerView replies = waitFor(info, R.id.rv_community_reply, 4);
        assertEquals("共3条回复", text(info, R.id.tv_title));
        // Tapping row 2 targets a reply, so the new reply names whom it answers.
        row(replies, 2).performClick();
        ((EditText) info.findViewById(R.id.et_reply_comments)).setText("谢谢指点");
        info.findViewById(R.id.tv_comments_send).performClick();
        // The list reloads to five rows once the reply is saved.
        waitFor(info, R.id.rv_community_reply, 5);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("回复 李四: 谢谢指点", text(row(replies, 4), R.id.tv_reply_content));

        // The replies the user received (from the home page's message button), answered in place.
        main.findViewById(R.id.tv_msg).performClick();
        Activity received = next(CommunityReplyListActivity.class);
        RecyclerView got = waitFor(received, R.id.rv_community_reply, 2);
        assertEquals("放在窗边长得很快。", text(row(got, 0), R.id.tv_reply_content));
        // Each received reply has its own reply icon; row 1's sets the target.
        row(got, 1).findViewById(R.id.iv_comment).performClick();
        EditText answer = received.findViewById(R.id.et_reply_comments);
        answer.setText("已经晒上了");
        received.findViewById(R.id.tv_comments_send).performClick();
        // A cleared input marks the reply as sent.
        until(() -> answer.getText().length() == 0);
        assertEquals("回复 王五:", answer.getHint().toString());
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The list is loaded again from its first page.
        waitFor(received, R.id.rv_community_reply, 2);
    }

    /** A visitor sees the feed but praises nothing and is sent to log in to comment; a blank comment isn't sent. */
    @Test
    public void commentsNeedALoginAndText() throws Exception {
        // logIn is not called here, so the feed is used as a visitor.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_four).performClick();
        RecyclerView feed = waitFor(main, R.id.rv_community, 10);
        String likes = text(row(feed, 1), R.id.tv_item_community_praise_count);
        row(feed, 1).findViewById(R.id.iv_item_community_praise).performClick();
        // Idling lets any praise request finish; the count must not change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(likes, text(row(feed, 1), R.id.tv_item_community_praise_count));
        row(feed, 1).performClick();
        Activity detail = next(CommunityTopicDetailActivity.class);
        EditText input = detail.findViewById(R.id.et_topic_detail);
        // For a visitor, typing starts the login screen; next consumes that intent and the input
        // is cleared.
        input.setText("游客说两句");
        next(PhoneLoginActivity.class);
        assertEquals("", input.getText().toString());

        logIn();
        // The same feed row now opens the topic for a logged-in user.
        row(feed, 1).performClick();
        Activity again = next(CommunityTopicDetailActivity.class);
        until(() -> !text(again, R.id.tv_topic_detail_comments).isEmpty());
        String comments = text(again, R.id.tv_topic_detail_comments);
        ((EditText) again.findViewById(R.id.et_topic_detail)).setText("   ");
        ((EditText) again.findViewById(R.id.et_topic_detail)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
        again.findViewById(R.id.ll_topic_detail_comments).performClick();
        Activity all = next(TotalCommentsActivity.class);
        until(() -> text(all, R.id.tv_title).startsWith("全部评论"));
        // The comment count is unchanged, so the blank comment was not sent.
        assertEquals("全部评论" + comments + "条", text(all, R.id.tv_title));
    }

    /** The feed pages by ten: scrolling to its end loads the next page; an empty page shows the end. */
    @Test
    public void feedPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_four).performClick();
        RecyclerView feed = waitFor(main, R.id.rv_community, 10);
        // Scrolling to the last row of the first page loads the next page, which brings the list
        // to twelve.
        feed.scrollToPosition(9);
        waitFor(main, R.id.rv_community, 12);
        View end = ((ViewGroup) ((SmartRefreshLayout) main.findViewById(R.id.srl_community)).getRefreshFooter()).getChildAt(0);
        // The end view stays hidden while more pages may follow.
        assertEquals(View.GONE, end.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the footer closes
        // Scrolling to the new last row asks for a third page; it comes back empty, so the
        // footer's end view shows and the count stays twelve.
        feed.scrollToPosition(11);
        until(() -> end.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals(12, feed.getAdapter().getItemCount());
        assertEquals("团队团建去哪儿", text(row(feed, 11), R.id.tv_item_community_title));
    }

    /** One's own comment opens the delete sheet instead of a reply; deleting it takes it off the list. */
    @Test
    public void ownCommentIsDeleted() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens a topic's comments through the app's link dispatcher; the arguments are passed as
        // the dispatcher takes them.
        CommonSkipUtils.getInstance().openType(main, "15", "10", "", "");  // a link to a topic's comments
        Activity all = next(TotalCommentsActivity.class);
        until(() -> "暂无评论".equals(text(all, R.id.tv_title)));
        send(all, R.id.et_total_comments, "先占个座");
        RecyclerView list = waitFor(all, R.id.rv_total_comments, 1);
        // Tapping one's own comment opens the delete sheet instead of a reply.
        row(list, 0).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The sheet prefixes the comment with the name logIn stored.
        assertEquals("张三: 先占个座", ((TextView) sheet.getContentView().findViewById(R.id.tv_comment_content)).getText().toString());
        sheet.getContentView().findViewById(R.id.tv_comment_delete).performClick();
        // Deleting the only comment brings back the empty title and view, and closes the sheet.
        until(() -> "暂无评论".equals(text(all, R.id.tv_title)));
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_total_comments_empty).getVisibility());
        assertFalse(sheet.isShowing());
    }

    /** A link to a topic that is gone says so and leads back to the 发现 tab. */
    @Test
    public void removedTopic() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The link names a topic the server no longer has, so the detail screen shows its empty
        // text.
        CommonSkipUtils.getInstance().openType(main, "18", "", "https://h5.shop.example/topic.html?postId=99", "");
        Activity detail = next(CommunityTopicDetailActivity.class);
        until(() -> !text(detail, R.id.tv_topic_detail_empty).isEmpty());
        assertEquals("该帖子已删除", text(detail, R.id.tv_topic_detail_empty));
        // The button starts the main screen, which next waits for.
        detail.findViewById(R.id.btn_topic_unaviable).performClick();
        next(MainActivity.class);
    }

    /** Group buying from its entry (target type 19), a product's page, a shared group joined, one's own shared. */
    @Test
    public void groupBuying() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens group buying through the link dispatcher with target type 19.
        CommonSkipUtils.getInstance().openType(main, "19", "", "", "");
        Activity booking = next(GroupBookingActivity.class);
        ViewPager pager = booking.findViewById(R.id.vp_group_booking);
        // Waits until the pager has built both pages and each has loaded: one laid-out row on the
        // coming page, two items on the ongoing page.
        until(() -> pager.getAdapter() != null && pager.getChildCount() == 2
                && ((RecyclerView) pager.getChildAt(1).findViewById(R.id.rv_group_booking)).getChildCount() == 1
                && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.rv_group_booking)).getAdapter().getItemCount() == 2);
        RecyclerView ongoing = pager.getChildAt(0).findViewById(R.id.rv_group_booking);
        RecyclerView coming = pager.getChildAt(1).findViewById(R.id.rv_group_booking);
        assertEquals(2, ongoing.getAdapter().getItemCount());
        // Groups that have not started show a disabled-style label instead of a join button.
        assertEquals("即将开始", text(row(coming, 0), R.id.tv_item_group_booking_btn));
        assertEquals("3人团", text(row(ongoing, 0), R.id.tv_item_group_booking_num));
        row(ongoing, 0).performClick();
        // A product row opens its page in a web view; the loaded URL shows the activity and city
        // passed on.
        assertEquals("https://h5.groupbuy.example/assdetail.html?activityId=A1&cityName=全国", pageOf(next(GroupBookingProductDetailActivity.class)));

        // A group shared by 李四 (a link's target type 23): one joins it from the product's page.
        CommonSkipUtils.getInstance().openType(main, "23", "", "https://h5.groupbuy.example/assshare.html?orderId=G5011", "");
        Activity shared = next(AssembleShareInfoActivity.class);
        until(() -> "我要参团".equals(text(shared, R.id.tv_invite_friend)));
        assertEquals("拼团中 还差2人", text(shared, R.id.tv_state_desc));
        // Joining goes to the product page, now with the group's record id added to the URL.
        shared.findViewById(R.id.tv_invite_friend).performClick();
        assertEquals("https://h5.groupbuy.example/assdetail.html?activityId=A1&recordId=501&cityName=全国",
                pageOf(next(GroupBookingProductDetailActivity.class)));

        // One's own group, opened from the order list: inviting friends; no share ever goes out here.
        AssembleShareInfoActivity.actionAssembleShareActivity(main, "G5021", "2", "CG");
        Activity own = next(AssembleShareInfoActivity.class);
        until(() -> "邀请好友参团".equals(text(own, R.id.tv_invite_friend)));
        assertEquals("拼团中 还差1人", text(own, R.id.tv_state_desc));
        own.findViewById(R.id.tv_invite_friend).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Idling lets the share popup lay out its content before it is checked as shown.
        shadowOf(Looper.getMainLooper()).idle();
        View wechat = share.getContentView().findViewById(R.id.wechat);
        assertShown(wechat);
        // The share is not carried out here, so it ends with the failure toast and the popup
        // closes.
        wechat.performClick();
        until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    /** What a shared group's page says in each state, and the checks before joining one. */
    @Test
    public void groupStatesAndJoinChecks() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each state gets its own page opened from a link; the full group offers opening a new one
        // instead.
        Activity full = shared(main, "G5031");
        assertEquals("吼吼，参团人数已满！", text(full, R.id.tv_state_desc));
        assertEquals("我要开团", text(full, R.id.tv_invite_friend));
        assertEquals("吼吼，拼团时间到！", text(shared(main, "G5041"), R.id.tv_state_desc));
        Activity ended = shared(main, "G5051");
        assertEquals("吼吼，活动已结束！", text(ended, R.id.tv_state_desc));
        // Once the activity has ended, the button is hidden entirely.
        assertEquals(View.GONE, ended.findViewById(R.id.tv_invite_friend).getVisibility());

        Activity mine = shared(main, "G5021");
        assertEquals("我要参团", text(mine, R.id.tv_invite_friend));
        // Joining a group one is already in is refused with a toast and no screen is started.
        mine.findViewById(R.id.tv_invite_friend).performClick();
        until(() -> "您已参加该拼团".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已参加该拼团", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // No group has this order id, so the page reports it missing.
        CommonSkipUtils.getInstance().openType(main, "23", "", "https://h5.groupbuy.example/assshare.html?orderId=G0", "");
        next(AssembleShareInfoActivity.class);
        until(() -> "拼团信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("拼团信息不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Joining a group: the product page of a shared group orders the group's sku; once paid, one is
     * in the group. Opening a new group starts one's own; a full group can't be joined.
     */
    @Test
    public void joinAndOpenGroups() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shared(main, "G5011").findViewById(R.id.tv_invite_friend).performClick();
        Activity page = next(GroupBookingProductDetailActivity.class);
        // Joins the shared group through its record id; the returned order is the one the server
        // created.
        JsonObject joined = groupOrder(page, "501");
        assertEquals("1", joined.get("orderType").getAsString());
        assertEquals("96.00", joined.get("price").getAsString()); // its cashback (3) off at once
        // An unpaid order does not count toward the group, so the shortfall is unchanged until
        // paid.
        assertEquals("拼团中 还差2人", text(shared(main, "G5011"), R.id.tv_state_desc));
        paid(joined);
        assertEquals("拼团中 还差1人", text(shared(main, "G5011"), R.id.tv_state_desc));

        // An empty record id opens a new group; the new order's id then names its shared page.
        JsonObject opened = groupOrder(page, "");
        paid(opened);
        assertEquals("拼团中 还差2人", text(shared(main, opened.get("id").getAsString()), R.id.tv_state_desc));

        // The full group's refusal must add no order to the store.
        int orders = store.list("orders").size();
        assertNull(groupOrder(page, "503"));
        assertEquals("此团已满员，您可以重新开团", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, store.list("orders").size());
    }

    /** The order that the product page's buy button makes for the group (none: a new one), or null when refused. */
    private static JsonObject groupOrder(Activity page, String assembleInfoId) throws Exception {
        // The page script's bridge is called by reflection with the JSON a buy button would send,
        // naming the sku, its price and the group.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_office_detail)).getJavascriptInterface("getMessage");
        Method push = bridge.getClass().getMethod("PUSHTOCREATORDERFORIOS", String.class);
        push.setAccessible(true);
        push.invoke(bridge, "{\"productType\":\"CG\","
                + "\"productSkuId\":\"1007500\",\"skuPriceId\":\"1007000\",\"productCount\":\"1\",\"earnest\":\"-1\","
                + "\"assembleInfoId\":\"" + assembleInfoId + "\",\"activityId\":\"A1\"}");
        // The bridge starts the pay screen; it is waited on until its address and its one option
        // row have loaded.
        Activity pay = next(OfficeProcurementPayActivity.class);
        until(() -> ((TextView) pay.findViewById(R.id.address_name_work)).getText().toString().startsWith("联系人：")
                && ((RecyclerView) pay.findViewById(R.id.rv_can_chose)).getAdapter().getItemCount() == 1);
        assertEquals("¥ 96.00", text(pay, R.id.tv_orderinfo_totalprice));
        // The same array is read again after the tap, so an order created by the server shows as a
        // larger size.
        JsonArray orders = store.list("orders");
        int before = orders.size();
        ShadowToast.reset();
        // The submit button ignores a second tap within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pay.findViewById(R.id.btn_submit_dingjin).performClick();
        // Any toast marks the server's answer, whether success or refusal.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // No new order means the server refused the group.
        if (orders.size() == before) {
            return null;
        }
        // On success the app goes on to the cashier, whose intent is taken off the queue here.
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckStandActivity.class.getName(), cashier.getComponent().getClassName());
        // The new order sits at the old size's index, at the array's end.
        return orders.get(before).getAsJsonObject();
    }

    /** What the cashier's payment leaves on an order. */
    private static void paid(JsonObject order) throws Exception {
        // Takes the store's monitor while editing the order and its first payment, so the two
        // status changes happen together.
        synchronized (store) {
            order.addProperty("status", "3");
            order.getAsJsonArray("paymentList").get(0).getAsJsonObject().addProperty("status", "3");
        }
    }

    /** The page of the group that a shared link names, once loaded. */
    private static Activity shared(Activity from, String orderId) throws InterruptedException {
        // Opens a shared group's link and waits until its state text has loaded.
        CommonSkipUtils.getInstance().openType(from, "23", "", "https://h5.groupbuy.example/assshare.html?orderId=" + orderId, "");
        Activity page = next(AssembleShareInfoActivity.class);
        until(() -> !text(page, R.id.tv_state_desc).isEmpty());
        return page;
    }

    /** The page that a product screen's web view loaded. */
    private static String pageOf(Activity activity) {
        // Reads the last URL the product screen's web view was asked to load.
        return shadowOf((WebView) activity.findViewById(R.id.web_office_detail)).getLastLoadedUrl();
    }

    /**
     * Writes only the id and name, unlike the full user that ClientJobsTest writes.
     */
    private static void logIn() {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "1");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "username", "张三");
    }

    /** The list once it shows the given number of rows, laid out. */
    private static RecyclerView waitFor(Activity activity, int id, int rows) throws InterruptedException {
        // The list is looked up on each poll, since it may not exist until the screen has built
        // it.
        until(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        RecyclerView list = activity.findViewById(id);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /** Runs the main looper, with frames, until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // The 100 ms of frames after the condition let the layout and posted work catch up before
        // reading views.
        TestServer.idleUntil(condition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The screen of that class, once the app starts it, with the intent that the app built. */
    private static Activity next(Class<? extends Activity> type) throws InterruptedException {
        // Peeks without consuming, so screens of other classes started meanwhile stay queued until
        // one of the wanted class appears; getNextStartedActivity then takes the intent at the
        // head of the queue.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        until(() -> app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() != null
                && type.getName().equals(app.peekNextStartedActivity().getComponent().getClassName()));
        return Robolectric.buildActivity(type, app.getNextStartedActivity()).setup().get();
    }

    /** Types the text and presses the keyboard's send key; waits till the input is cleared. */
    private static void send(Activity activity, int id, String text) throws InterruptedException {
        // The keyboard's send action is what submits here, not a button.
        EditText input = activity.findViewById(id);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        until(() -> input.getText().length() == 0);
    }

    /**
     * Returns null for a position that is not laid out.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Parses the shown count and adds n, e.g. "12" and 1 give "13"; non-numeric text throws.
     */
    private static String plus(String number, int n) {
        return String.valueOf(Integer.parseInt(number) + n);
    }

    /**
     * Reads an activity's TextView text; the cast fails if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The same read, but inside a row or other view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
