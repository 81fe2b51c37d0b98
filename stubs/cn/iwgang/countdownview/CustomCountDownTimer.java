// Stand-in for the CountdownView library (not served here): a countdown timer on the main thread
// that ticks with the time left and says when it has run out; it can be stopped.
package cn.iwgang.countdownview;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down millisInFuture from {@link #start()}, calling {@link #onTick(long)} at once and then
 * each time a whole countDownInterval of the remaining time has passed, and {@link #onFinish()} at
 * the end. Callbacks run on the main thread.
 */
public abstract class CustomCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long left = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mRunning = false;
                onFinish();
                return;
            }
            onTick(left);
            // The next tick lands when the remaining time reaches the next whole interval, so
            // 5500 ms ticks at 5500, 5000, 4000, ... and finishes at 0.
            long delay = left % mCountdownInterval;
            mHandler.postDelayed(this, delay == 0 ? mCountdownInterval : delay);
        }
    };

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval > 0 ? countDownInterval : 1000;
    }

    /** Starts (or restarts) the countdown from the full time. */
    public synchronized void start() {
        mHandler.removeCallbacks(mTick);
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mRunning = true;
        mTick.run();
    }

    /** Stops the countdown; onFinish is not called. */
    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
