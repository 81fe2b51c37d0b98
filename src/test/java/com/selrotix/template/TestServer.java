package com.selrotix.template;

import android.os.Looper;

import com.selrotix.template.http.RetrofitFactory;
import com.selrotix.template.utils.AppUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in for tests: started once per test JVM on a free port, with the app's
 * "shop.server" setting pointed at it, and seeded afresh for each test.
 */
public final class TestServer {
    private static ShopServer server;

    private TestServer() {
    }

    public static synchronized ShopServer start() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
        } else {
            server.reset();
        }
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
        resetClickGuards();
        return server;
    }

    /**
     * The click guards keep static state that a device's monotonic clock and running looper would
     * clear, but that Robolectric's per-test clock and looper reset leave stale: ButterKnife's
     * debounce (re-enabled by a message that the reset drops) and AppUtil's last click time.
     */
    private static void resetClickGuards() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = AppUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    /**
     * Runs the main looper until the app's requests have settled: the server stand-in has been
     * quiet for a while and what the replies posted has run.
     */
    public static void settle() throws InterruptedException {
        idleUntil(() -> server.quietFor(300));
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
