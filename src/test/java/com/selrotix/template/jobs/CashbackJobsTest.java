package com.selrotix.template.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.cashback.view.activity.CashBackProductListActivity;
import com.selrotix.template.develop.cashback.view.activity.InviteUserOrderListActivity;
import com.selrotix.template.develop.cashback.view.activity.InvitedUserListActivity;
import com.selrotix.template.develop.cashback.view.activity.MyCashBackActivity;
import com.selrotix.template.develop.cashback.view.activity.PartnerOrderFinishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 21-23: cashback, partner and withdrawal, through the screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CashbackJobsTest {
    private ShopServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        logIn("1");
    }

    /** Job 21: the partner's cashback home, its products, the invited users and their orders. */
    @Test
    public void myCashBackProductsAndInvitedUsers() throws Exception {
        MyCashBackActivity home = openMyCashBack();
        assertEquals("¥175.80", text(home, R.id.tv_withdrawable_price));
        assertEquals("¥103.92", text(home, R.id.tv_reversion_price));
        assertEquals(4, rows(home, R.id.rv_cash_back));

        home.findViewById(R.id.iv_cash_back_product).performClick();
        CashBackProductListActivity products = follow(home, CashBackProductListActivity.class);
        await(() -> rows(products, R.id.rv_cash_back) == 4);

        home.findViewById(R.id.iv_invite_success).performClick();
        InvitedUserListActivity invited = follow(home, InvitedUserListActivity.class);
        await(() -> rows(invited, R.id.rv_invite_user) == 3);
        RecyclerView list = invited.findViewById(R.id.rv_invite_user);
        assertEquals("275.80", text(list.getChildAt(0), R.id.tv_cash_price));
        list.getChildAt(1).findViewById(R.id.rl_check_detail).performClick();
        InviteUserOrderListActivity orders = follow(invited, InviteUserOrderListActivity.class);
        await(() -> rows(orders, R.id.rv_invite_user_detail) == 2);
    }

    /** As the cashier leaves a paid partner pack: its finish screen, then "my rights". */
    private MyCashBackActivity openMyCashBack() throws Exception {
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PartnerOrderFinishActivity.class).putExtra("type", "CG");
        PartnerOrderFinishActivity finish = Robolectric.buildActivity(PartnerOrderFinishActivity.class, paid).setup().get();
        await(() -> text(finish, R.id.tv_enable_date).length() > 0);
        finish.findViewById(R.id.tv_my_power).performClick();
        MyCashBackActivity home = follow(finish, MyCashBackActivity.class);
        await(() -> text(home, R.id.tv_person_level).length() > 0);
        return home;
    }

    /** Stores the user as the login screens do. */
    private void logIn(String userId) {
        JsonObject user = server.store().find("users", "userId", userId);
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "userId", userId);
        SharedPreferencesUtils.put(app, "username", user.get("userName").getAsString());
        SharedPreferencesUtils.put(app, "phone", user.get("phoneNumber").getAsString());
        SharedPreferencesUtils.put(app, "usertype", user.get("type").getAsString());
        SharedPreferencesUtils.put(app, "iscommonperson", user.get("userType").getAsString());
        SharedPreferencesUtils.put(app, "invite_code", user.get("inviteCode").getAsString());
        SharedPreferencesUtils.put(app, "choose_park", true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        TestServer.idleUntil(condition);
        assertTrue(condition.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
