// Stand-in for the CountdownView library (not served here): a text view that counts a duration
// down with a real timer, shows the time left as days, hours, minutes and seconds, and tells its
// listeners at each interval and at the end.
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown shown as text such as "1天 02:03:04". {@link #customTimeShow} picks the units shown;
 * a hidden unit's time is carried into the next smaller unit shown (no days: 26:00:00). The
 * getters give the same split as the text.
 */
public class CountdownView extends TextView {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long MINUTE = 60 * 1000L;
    private static final long SECOND = 1000L;

    /** Told when the countdown reaches zero. */
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /** Told of the time left, at most once per interval. */
    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private CustomCountDownTimer mTimer;
    private long mRemainTime;
    private boolean mShowDay = true;
    private boolean mShowHour = true;
    private boolean mShowMinute = true;
    private boolean mShowSecond = true;
    private boolean mShowMillisecond;
    private OnCountdownEndListener mOnCountdownEndListener;
    private OnCountdownIntervalListener mOnCountdownIntervalListener;
    private long mInterval;
    private long mLastIntervalRemainTime;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down millis from now, replacing a running countdown. Zero or less shows zero
     * and starts nothing.
     */
    public void start(long millis) {
        stop();
        mRemainTime = Math.max(0, millis);
        updateShow();
        if (millis <= 0) {
            return;
        }
        mLastIntervalRemainTime = Long.MAX_VALUE;
        mTimer = new CustomCountDownTimer(millis, mShowMillisecond ? 10 : SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRemainTime = millisUntilFinished;
                updateShow();
                if (mOnCountdownIntervalListener != null
                        && mLastIntervalRemainTime - millisUntilFinished >= mInterval) {
                    mLastIntervalRemainTime = millisUntilFinished;
                    mOnCountdownIntervalListener.onInterval(CountdownView.this, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                mRemainTime = 0;
                updateShow();
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        mTimer.start();
    }

    /** Stops the countdown where it is; the end listener is not called. */
    public void stop() {
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
    }

    /** Picks the units shown; with milliseconds shown the view updates every 10 ms. */
    public void customTimeShow(boolean isShowDay, boolean isShowHour, boolean isShowMinute,
                               boolean isShowSecond, boolean isShowMillisecond) {
        boolean tickChanged = mShowMillisecond != isShowMillisecond;
        mShowDay = isShowDay;
        mShowHour = isShowHour;
        mShowMinute = isShowMinute;
        mShowSecond = isShowSecond;
        mShowMillisecond = isShowMillisecond;
        updateShow();
        if (tickChanged && mTimer != null) {
            start(mRemainTime);
        }
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mOnCountdownEndListener = listener;
    }

    /**
     * @param interval least milliseconds of countdown between two calls of the listener
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        mInterval = interval;
        mOnCountdownIntervalListener = listener;
    }

    public int getDay() {
        return mShowDay ? (int) (mRemainTime / DAY) : 0;
    }

    public int getHour() {
        return mShowHour ? (int) (afterDay() / HOUR) : 0;
    }

    public int getMinute() {
        return mShowMinute ? (int) (afterHour() / MINUTE) : 0;
    }

    public int getSecond() {
        return mShowSecond ? (int) (afterMinute() / SECOND) : 0;
    }

    private long afterDay() {
        return mShowDay ? mRemainTime % DAY : mRemainTime;
    }

    private long afterHour() {
        return mShowHour ? afterDay() % HOUR : afterDay();
    }

    private long afterMinute() {
        return mShowMinute ? afterHour() % MINUTE : afterHour();
    }

    private void updateShow() {
        StringBuilder text = new StringBuilder();
        if (mShowDay && getDay() > 0) {
            text.append(getDay()).append("天 ");
        }
        String separator = "";
        if (mShowHour) {
            text.append(String.format(Locale.US, "%02d", getHour()));
            separator = ":";
        }
        if (mShowMinute) {
            text.append(separator).append(String.format(Locale.US, "%02d", getMinute()));
            separator = ":";
        }
        if (mShowSecond) {
            text.append(separator).append(String.format(Locale.US, "%02d", getSecond()));
        }
        if (mShowMillisecond) {
            long rest = mShowSecond ? afterMinute() % SECOND : afterMinute();
            text.append('.').append(String.format(Locale.US, "%02d", rest / 10));
        }
        setText(text);
    }
}
