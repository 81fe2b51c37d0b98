package com.selrotix.template.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.main.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: the splash page hands over to the main screen, whose home tab shows the server's
 * products.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void splashHandsOverToTheMainScreenWithTheHomeFilled() throws Exception {
        TestServer.start();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_time", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash waits two seconds of real time before it hands over.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        home.getChildFragmentManager().executePendingTransactions();
        RecyclerView products = home.getChildFragmentManager().findFragmentByTag("HomePurchaseFra")
                .getView().findViewById(R.id.rcv_product);
        TestServer.idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        assertTrue(products.getAdapter().getItemCount() > 0);
    }
}
