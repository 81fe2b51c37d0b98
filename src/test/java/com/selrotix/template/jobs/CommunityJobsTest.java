package com.selrotix.template.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.assemble.view.activity.AssembleShareInfoActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.utils.CommonSkipUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The community and group-buying jobs (18 and 30), on a screen tall enough to show the lists whole. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CommunityJobsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_time", false);
    }

    /** Job 18: the 发现 tab's feed, praise, a topic, its comments, a comment's replies, replies received. */
    @Test
    public void communityTopics() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_four).performClick();
        RecyclerView feed = waitFor(main, R.id.rv_community, 10);
        assertEquals("办公室绿植怎么选", text(row(feed, 0), R.id.tv_item_community_title));
        String likes = text(row(feed, 0), R.id.tv_item_community_praise_count);
        row(feed, 0).findViewById(R.id.iv_item_community_praise).performClick();
        until(() -> !likes.equals(text(row(feed, 0), R.id.tv_item_community_praise_count)));
        assertEquals(plus(likes, 1), text(row(feed, 0), R.id.tv_item_community_praise_count));

        // The topic: praise taken back there shows in the feed too; a comment sent from it.
        row(feed, 0).performClick();
        Activity detail = open(shadowOf(main).getNextStartedActivity());
        until(() -> !text(detail, R.id.tv_topic_detail_praise).isEmpty());
        assertEquals(plus(likes, 1), text(detail, R.id.tv_topic_detail_praise));
        detail.findViewById(R.id.ll_topic_detail_praise).performClick();
        until(() -> likes.equals(text(detail, R.id.tv_topic_detail_praise)));
        assertEquals(likes, text(row(feed, 0), R.id.tv_item_community_praise_count));
        String comments = text(detail, R.id.tv_topic_detail_comments);
        send(detail, R.id.et_topic_detail, "我们放的是发财树");

        // All comments, newest first: a reply to 李四's comment.
        detail.findViewById(R.id.ll_topic_detail_comments).performClick();
        Activity all = open(shadowOf(detail).getNextStartedActivityForResult().intent);
        RecyclerView list = waitFor(all, R.id.rv_total_comments, 3);
        assertEquals("全部评论" + plus(comments, 1) + "条", text(all, R.id.tv_title));
        assertEquals("我们放的是发财树", text(row(list, 0), R.id.tv_item_total_comments_content));
        row(list, 2).performClick();
        assertEquals("回复 李四:", ((EditText) all.findViewById(R.id.et_total_comments)).getHint().toString());
        send(all, R.id.et_total_comments, "绿萝确实好养");
        until(() -> row(list, 2).findViewById(R.id.ll_item_total_comments_reply).getVisibility() == View.VISIBLE);
        assertEquals("全部评论" + plus(comments, 2) + "条", text(all, R.id.tv_title));

        // One comment with its replies: a reply to a reply names whom it answers.
        View mine = row(list, 1);
        assertEquals("共3条回复", text(mine, R.id.tv_item_total_comments_reply_num));
        mine.findViewById(R.id.ll_item_total_comments).performClick();
        Activity info = open(shadowOf(all).getNextStartedActivityForResult().intent);
        RecyclerView replies = waitFor(info, R.id.rv_community_reply, 4);
        assertEquals("共3条回复", text(info, R.id.tv_title));
        row(replies, 2).performClick();
        ((EditText) info.findViewById(R.id.et_reply_comments)).setText("谢谢指点");
        info.findViewById(R.id.tv_comments_send).performClick();
        waitFor(info, R.id.rv_community_reply, 5);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("回复 李四: 谢谢指点", text(row(replies, 4), R.id.tv_reply_content));

        // The replies the user received (from the home page's message button), answered in place.
        main.findViewById(R.id.tv_msg).performClick();
        Activity received = open(shadowOf(main).getNextStartedActivity());
        RecyclerView got = waitFor(received, R.id.rv_community_reply, 2);
        assertEquals("放在窗边长得很快。", text(row(got, 0), R.id.tv_reply_content));
        row(got, 1).findViewById(R.id.iv_comment).performClick();
        ((EditText) received.findViewById(R.id.et_reply_comments)).setText("已经晒上了");
        received.findViewById(R.id.tv_comments_send).performClick();
        until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 30: group buying from its entry (target type 19), a product's page, a shared group joined, one's own shared. */
    @Test
    public void groupBuying() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonSkipUtils.getInstance().openType(main, "19", "", "", "");
        Activity booking = open(shadowOf(main).getNextStartedActivity());
        ViewPager pager = booking.findViewById(R.id.vp_group_booking);
        until(() -> pager.getAdapter() != null && pager.getChildCount() == 2
                && ((RecyclerView) pager.getChildAt(1).findViewById(R.id.rv_group_booking)).getChildCount() == 1);
        RecyclerView ongoing = pager.getChildAt(0).findViewById(R.id.rv_group_booking);
        RecyclerView coming = pager.getChildAt(1).findViewById(R.id.rv_group_booking);
        assertEquals(2, ongoing.getAdapter().getItemCount());
        assertEquals("即将开始", text(row(coming, 0), R.id.tv_item_group_booking_btn));
        assertEquals("3人团", text(row(ongoing, 0), R.id.tv_item_group_booking_num));
        row(ongoing, 0).performClick();
        assertEquals("https://h5.groupbuy.example/assdetail.html?activityId=A1&cityName=全国", pageOf(open(shadowOf(booking).getNextStartedActivity())));

        // A group shared by 李四 (a link's target type 23): one joins it from the product's page.
        CommonSkipUtils.getInstance().openType(main, "23", "", "https://h5.groupbuy.example/assshare.html?orderId=G5011", "");
        Activity shared = open(shadowOf(main).getNextStartedActivity());
        until(() -> "我要参团".equals(text(shared, R.id.tv_invite_friend)));
        assertEquals("拼团中 还差2人", text(shared, R.id.tv_state_desc));
        shared.findViewById(R.id.tv_invite_friend).performClick();
        until(() -> shadowOf(shared).peekNextStartedActivity() != null);
        assertEquals("https://h5.groupbuy.example/assdetail.html?activityId=A1&recordId=501&cityName=全国",
                pageOf(open(shadowOf(shared).getNextStartedActivity())));

        // One's own group, opened from the order list: inviting friends; no share ever goes out here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AssembleShareInfoActivity.actionAssembleShareActivity(main, "G5021", "2", "CG");
        Activity own = open(shadowOf(main).getNextStartedActivity());
        until(() -> "邀请好友参团".equals(text(own, R.id.tv_invite_friend)));
        assertEquals("拼团中 还差1人", text(own, R.id.tv_state_desc));
        own.findViewById(R.id.tv_invite_friend).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.wechat).performClick();
        until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    /** The page that a product screen's web view loaded. */
    private static String pageOf(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_office_detail)).getLastLoadedUrl();
    }

    private static void logIn() {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "1");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "username", "张三");
    }

    /** The list once it shows the given number of rows, laid out. */
    private static RecyclerView waitFor(Activity activity, int id, int rows) throws InterruptedException {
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
        long t0 = System.currentTimeMillis();
        TestServer.idleUntil(condition);
        System.out.println("UNTIL " + (System.currentTimeMillis() - t0) + " " + new Throwable().getStackTrace()[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the text and presses the keyboard's send key; waits till the input is cleared. */
    private static void send(Activity activity, int id, String text) throws InterruptedException {
        EditText input = activity.findViewById(id);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        until(() -> input.getText().length() == 0);
    }

    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String plus(String number, int n) {
        return String.valueOf(Integer.parseInt(number) + n);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
