package com.selrotix.template.utils;

import android.content.Context;

/**
 * The 60-second wait after a verification code was sent. Each second the listener gets the text
 * for the send button, "重新获取(60s)" down to "重新获取(1s)", then a finish call; the button
 * text of the last tick is left for the caller to keep or replace.
 */
public class CountDownTimerUtil {

    private static final long TOTAL_MILLIS = 60 * 1000;

    private final CountDownTimerListener listener;
    private final android.os.CountDownTimer timer;

    /**
     * @param context the screen that shows the countdown (not used for the timing itself)
     */
    public CountDownTimerUtil(Context context, CountDownTimerListener listener) {
        this.listener = listener;
        this.timer = new android.os.CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded up: 59999 ms shows 60.
                CountDownTimerUtil.this.listener.countDownTimerListener("重新获取(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                CountDownTimerUtil.this.listener.countDownTimerFinish();
            }
        };
    }

    /** Starts the countdown from 60 seconds, also when one is already running. */
    public void restart() {
        timer.cancel();
        timer.start();
    }

    /** Stops the countdown; no tick or finish call follows. */
    public void cancel() {
        timer.cancel();
    }

    public interface CountDownTimerListener {
        void countDownTimerListener(String time);

        void countDownTimerFinish();
    }
}
