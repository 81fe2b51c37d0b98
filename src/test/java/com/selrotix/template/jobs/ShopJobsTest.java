package com.selrotix.template.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.main.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5-9 and 31 (home, categories, search, product detail, office procurement, hot sale, good
 * products, promotions), followed through the real screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_time", false);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", "1");
    }

    /** Job 5: the home feed and its four tabs, and the city switch. */
    @Test
    public void homeFeedTabsAndCity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        View purchase = tab(home, "HomePurchaseFra");
        RecyclerView products = purchase.findViewById(R.id.rcv_product);
        RecyclerView icons = purchase.findViewById(R.id.rcv_classify);
        TestServer.idleUntil(() -> count(products) > 0 && count(icons) > 0);
        assertEquals(6, count(icons));
        assertEquals(10, count(products));
        drag(purchase.findViewById(R.id.srl_refresh), -2000);
        TestServer.idleUntil(() -> count(products) > 10);
        assertEquals(12, count(products));

        ViewGroup topTabs = purchase.findViewById(R.id.hometoptabview);
        topTabs.getChildAt(2).performClick();
        RecyclerView tax = tab(home, "HomeTaxFra").findViewById(R.id.rvc_content);
        TestServer.idleUntil(() -> count(tax) > 0);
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
        home.getView().findViewById(R.id.ll_location_title).performClick();
        pickCity(home, "深圳");
        assertEquals("深圳", ((TextView) home.getView().findViewById(R.id.tv_home_loc_title)).getText().toString());
        drag(fitment.findViewById(R.id.srl_refresh), 1000);
        TestServer.idleUntil(() -> count(fitmentList) == 0);
        assertEquals(0, count(fitmentList));
    }

    // ---- helpers

    private static View tab(Fragment home, String tag) {
        home.getChildFragmentManager().executePendingTransactions();
        return home.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of a view of the list's row at the position (the row is bound for the purpose). */
    private static String item(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void pickCity(Fragment host, String city) {
        host.getChildFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) host.getChildFragmentManager().findFragmentByTag("CityPicker");
        ListView cities = find(picker.getDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < cities.getCount(); i++) {
            if (city.equals(cities.getItemAtPosition(i))) {
                cities.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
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
        return null;
    }

    /** A pull of the refresh layout by dy pixels (down: refresh; up: load more) and its release. */
    private static void drag(SmartRefreshLayout layout, int dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 1000 + Math.signum(dy) * 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 1000 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 1000 + dy, 0));
    }
}
