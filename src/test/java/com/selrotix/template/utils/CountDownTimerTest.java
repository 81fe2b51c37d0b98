/*
 * Drives CountDownTimer on Robolectric's paused main looper: a listener records each tick text and
 * whether finish was reported, and idling the looper past the duration runs the scheduled
 * callbacks in time order.
 */
package com.selrotix.template.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTest {

    /**
     * Written only by the listener; JUnit makes a fresh instance per test, so the two tests never
     * share them.
     */
    private final List<String> ticks = new ArrayList<>();
    private boolean finished;

    private CountDownTimer.CountDownTimerListener listener() {
        return new CountDownTimer.CountDownTimerListener() {
            @Override
            public void countDownTimerListener(String time) {
                ticks.add(time);
            }

            @Override
            public void countDownTimerFinish() {
                finished = true;
            }
        };
    }

    @Test
    public void ticksWholeSecondsLeftThenFinishes() {
        Context context = RuntimeEnvironment.getApplication();
        new CountDownTimer(context, 3000, listener()).restart();
        // Idling one second past the 3000 ms duration lets the finish run; the expected ticks show
        // whole seconds left, 3 down to 1, with no tick for 0.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("跳过  3", "跳过  2", "跳过  1"), ticks);
        assertTrue(finished);
    }

    @Test
    public void withoutContextOnlyFinishIsReported() {
        // With a null context no tick text reaches the listener, yet the finish still does.
        new CountDownTimer(null, 2000, listener()).restart();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(ticks.isEmpty());
        assertTrue(finished);
    }
}
