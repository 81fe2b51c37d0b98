package com.selrotix.template;

import android.os.Looper;

import com.selrotix.template.http.RetrofitFactory;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in for tests: started once per test JVM on a free port, with the app's
 * "shop.server" setting pointed at it.
 */
public final class TestServer {
    private static ShopServer server;

    private TestServer() {
    }

    public static synchronized ShopServer start() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
