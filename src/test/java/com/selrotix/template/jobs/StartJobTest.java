/*
 * Robolectric tests that drive the app's start from the splash screen, each beginning with
 * TestServer.start() and a "first_time" preference that picks the path the splash takes. With the
 * flag false, the test follows the splash's started intent into MainActivity and polls until the
 * home tab's product list holds items from the server. With it true, the test polls for the guide
 * fragment, accepts the agreement dialog hosted in it, pages to the last guide page and checks
 * that the enter button starts PhoneLoginActivity and clears the flag. The guide helper is the
 * condition both the polling and the lookup use.
 */
package com.selrotix.template.jobs;

import static com.selrotix.template.Shown.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.TestServer;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.main.view.activity.SplashActivity;
import com.selrotix.template.develop.main.view.fragment.GuideFragment;
import com.selrotix.template.view.dialog.AgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start: the splash page hands over to the main screen, whose home tab shows the server's
 * products; on the first start, through the agreement and the guide to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobTest {

    @Test
    public void splashHandsOverToTheMainScreenWithTheHomeFilled() throws Exception {
        TestServer.start();
        // False skips the agreement and guide, so the splash's next activity is the main screen.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_time", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash waits two seconds of real time before it hands over.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            // idleFor moves the looper's virtual clock while Thread.sleep lets real time pass;
            // both are needed for a real-time wait. At most 100 rounds of 50 ms bound the loop to
            // about five seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so MainActivity receives whatever extras the splash
        // set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("mHomeFragment");
        // Commits the home fragment's queued child transactions, without which the lookup of
        // "HomePurchaseFra" below could return null.
        home.getChildFragmentManager().executePendingTransactions();
        RecyclerView products = home.getChildFragmentManager().findFragmentByTag("HomePurchaseFra")
                .getView().findViewById(R.id.rcv_product);
        // The product reply arrives from the server asynchronously, so the adapter may be unset or
        // empty when the fragment first shows.
        TestServer.idleUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        assertTrue(products.getAdapter().getItemCount() > 0);
    }

    @Test
    public void firstStartLeadsThroughTheAgreementAndTheGuideToLogin() throws Exception {
        TestServer.start();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_time", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestServer.idleUntil(() -> guide(splash) != null); // the splash's two seconds
        GuideFragment guide = guide(splash);
        guide.getChildFragmentManager().executePendingTransactions();
        // The agreement dialog belongs to the guide's child fragment manager, not to the
        // activity's.
        AgreementDialog agreement = (AgreementDialog) guide.getChildFragmentManager().findFragmentByTag("AgreementDialog");
        agreement.getDialog().findViewById(R.id.tv_commit).performClick();
        // Running the looper lets the dialog's dismissal complete, so isAdded reports false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(agreement.isAdded());

        View banner = splash.findViewById(R.id.banner_guide_foreground);
        View enter = splash.findViewById(R.id.btn_guide_enter);
        assertShown(banner);
        assertFalse(enter.isShown()); // only on the last page
        // The pager holding the guide pages is the banner's first child.
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // count - 1 is the last page, where the enter button becomes visible.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(enter);
        enter.performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The default true means the assertion also fails if the key was removed instead of being
        // written as false.
        assertFalse((boolean) SharedPreferencesUtils.get(splash, "first_time", true));
    }

    /**
     * Returns the first visible GuideFragment in the splash, or null while none is shown yet,
     * which keeps idleUntil polling.
     */
    private static GuideFragment guide(SplashActivity splash) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GuideFragment && fragment.isVisible()) {
                return (GuideFragment) fragment;
            }
        }
        return null;
    }
}
