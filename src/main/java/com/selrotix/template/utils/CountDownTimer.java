/*
 * Wraps android.os.CountDownTimer to count down in one-second steps. On each tick it passes the
 * listener a label with the whole seconds left, and it signals the listener at the end. Nothing
 * runs until restart() is called, and calling restart() after cancel() starts again from the full
 * length.
 */
package com.selrotix.template.utils;

import android.content.Context;

public class CountDownTimer {
    private Context context;
    private MyCountDownTimer timer;
    private CountDownTimerListener listener;

    /**
     * i is the total length in milliseconds.
     */
    public CountDownTimer(Context context, int i, CountDownTimerListener listener) {
        this.listener = listener;
        this.context = context;
        this.timer = new MyCountDownTimer(i, 1000);
    }

    public void restart() {
        this.timer.start();
    }

    public void cancel() {
        this.timer.cancel();
    }

    public interface CountDownTimerListener {
        void countDownTimerListener(String time);

        void countDownTimerFinish();
    }

    //        定义CountDownTimer类
    class MyCountDownTimer extends android.os.CountDownTimer {

        /**
         * MillisInFuture 倒计时的总数，单位为毫秒 , countDownInterval 表示间隔，单位为毫秒
         * 必须保证countDownInterval不为0
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division truncates, so 4999 ms left shows 4. Ticks are skipped once context is
         * null, but onFinish still calls the listener.
         */
        public void onTick(long millisUnitFinished) {
            if (context != null)
                listener.countDownTimerListener("跳过  " + millisUnitFinished / 1000);

        }

        public void onFinish() {
            listener.countDownTimerFinish();

        }
    }


}
