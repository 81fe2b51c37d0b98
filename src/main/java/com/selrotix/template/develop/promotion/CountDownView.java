/*
 * Shows a promotion countdown as a row of single-digit boxes for days, hours, minutes and seconds,
 * with a title and an icon. Both constructors inflate the layout and bind the views in init;
 * setConfigData then loads the icon and colours, and setStatus picks the title text. start runs a
 * CustomCountDownTimer that ticks once a second and calls updateShow with the remaining
 * milliseconds; when it finishes, the registered OnCountdownEndListener, if any, gets onEnd.
 */
package com.selrotix.template.develop.promotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CustomCountDownTimer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selrotix.template.R;
import com.selrotix.template.develop.promotion.model.PromotionBean;

public class CountDownView extends LinearLayout {
    private ImageView ivGift;
    private TextView tv_title,tv_tian,tv_maohao1,tv_maohao2,tv_day,tv_day2,tv_hours,tv_hours2,tv_minute,tv_minute2,tv_second,tv_second2;
    PromotionBean.ActivityBean configData;

    private OnCountdownEndListener mOnCountdownEndListener;
    /**
     * Current timer; start stops and replaces it, while stop halts it but keeps the reference.
     */
    CustomCountDownTimer mCustomCountDownTimer;
    private int mDay;
    private int mHour;
    private int mMillisecond;
    private int mMinute;
    private int mSecond;

    public CountDownView(Context context) {
        super(context);
        init();
    }
    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Needs the views bound by init, which both constructors call. configData and getColours()
     * must be non-null, and every colour string must be one Color.parseColor accepts, or it
     * throws. The eight digit boxes' backgrounds are cast to GradientDrawable to recolour them, so
     * the layout must give them that drawable type.
     */
    public void setConfigData(PromotionBean.ActivityBean configData){
        this.configData=configData;
        // Glide loads the icon asynchronously; the background is set only when the bitmap arrives,
        // so the icon can appear after the colours.
        Glide.with(getContext())
                .load(configData.getTimerIcon())
                .asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        BitmapDrawable bitmapDrawable=new BitmapDrawable(resource);
                        ivGift.setBackground(bitmapDrawable);
                    }
                });
        // Only the title uses the font colour; tv_tian, tv_maohao1, tv_maohao2 and all eight digit
        // boxes share the number colour.
        tv_title.setTextColor(Color.parseColor(configData.getColours().getTimerFontColour()));
        tv_tian.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_maohao1.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_maohao2.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_day.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_day2.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_hours.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_hours2.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_minute.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_minute2.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_second.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        tv_second2.setTextColor(Color.parseColor(configData.getColours().getTimerNumColour()));
        ((GradientDrawable)tv_day.getBackground()).setColor(Color.parseColor(configData.getColours().getTimerNumBackgroundColor()));
        ((GradientDrawable)tv_day2.getBackground()).setColor(Color.parseColor(configData.getColours().getTimerNumBackgroundColor()));
        ((GradientDrawable)tv_hours.getBackground()).setColor(Color.parseColor(configData.getColours().getTimerNumBackgroundColor()));
        ((GradientDrawable)tv_hours2.getBackground()).setColor(Color.parseColor(configData.getColours().getTimerNumBackgroundColor()));
        ((GradientDrawable)tv_minute.getBackground()).setColor(Color.parseColor(configData.getColours().getTimerNumBackgroundColor()));
        ((GradientDrawable)tv_minute2.getBackground()).setColor(Color.parseColor(configData.getColours().getTimerNumBackgroundColor()));
        ((GradientDrawable)tv_second.getBackground()).setColor(Color.parseColor(configData.getColours().getTimerNumBackgroundColor()));
        ((GradientDrawable)tv_second2.getBackground()).setColor(Color.parseColor(configData.getColours().getTimerNumBackgroundColor()));
    }

    /**
     * 状态任务  1 开始
     *          2 结束
     * @param status
     */
    public void setStatus(int status){
        // Any status other than 1 or 2 leaves the current title unchanged.
        if(status==1){
            tv_title.setText("距离活动开始倒计时");
        }else if(status==2){
            tv_title.setText("距离活动结束倒计时");
        }
    }
    public void init(){
        setOrientation(HORIZONTAL);
        // Inflating with this as root attaches the layout's views to this LinearLayout, so the
        // lookups below search inside it.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_promotiontimer,this);
        ivGift= (ImageView) view.findViewById(R.id.iv_gift);
        tv_title= (TextView) view.findViewById(R.id.tv_time_title);
        tv_tian= (TextView) view.findViewById(R.id.tv_tian);
        tv_maohao1= (TextView) view.findViewById(R.id.tv_maohao1);
        tv_maohao2= (TextView) view.findViewById(R.id.tv_maohao2);
        tv_day= (TextView) view.findViewById(R.id.tv_day);
        tv_day2= (TextView) view.findViewById(R.id.tv_day2);
        tv_hours= (TextView) view.findViewById(R.id.tv_hours);
        tv_hours2= (TextView) view.findViewById(R.id.tv_hours2);
        tv_minute= (TextView) view.findViewById(R.id.tv_minute);
        tv_minute2= (TextView) view.findViewById(R.id.tv_minute2);
        tv_second= (TextView) view.findViewById(R.id.tv_second);
        tv_second2= (TextView) view.findViewById(R.id.tv_second2);
    }

    /**
     * 开始倒计时
     *
     * @param endTimeMills
     */
    public void start(long endTimeMills) {
        // A non-positive value returns at once and leaves any running timer untouched.
        if (endTimeMills <= 0) {
            return;
        }
        // Stopping the old timer first keeps two timers from both calling updateShow on the same
        // views.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }

        // The second argument is the tick interval, 1000 ms, so the display changes once per
        // second.
        mCustomCountDownTimer = new CustomCountDownTimer(endTimeMills, 1000) {
            @Override
            public void onTick(long remainTimeMills) {
                updateShow(remainTimeMills);
            }

            @Override
            public void onFinish() {
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd();
                }
            }
        };

        mCustomCountDownTimer.start();
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        // Does nothing before start has created a timer; the reference is kept, so a later start
        // stops it again before replacing it.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
    }

    /**
     * 刷新倒计时View
     *
     * @param remainTimeMills
     */
    public void updateShow(long remainTimeMills) {
        // Worked example: 90061001 ms is 86400000 + 3600000 + 60000 + 1000 + 1, giving 1 day, 1
        // hour, 1 minute, 1 second and 1 ms; each step takes the remainder below the larger unit
        // before dividing by the smaller one.
        mDay = (int) (remainTimeMills / (1000 * 60 * 60 * 24));
        mHour = (int) (remainTimeMills % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        mMinute = (int) (remainTimeMills % (1000 * 60 * 60) / (1000 * 60));
        mSecond = (int) (remainTimeMills % (1000 * 60) / (1000));
        mMillisecond = (int) (remainTimeMills % 1000 );

        // Values are padded to at least two characters (7 becomes "07"), so charAt(0) and
        // charAt(1) can fill the two digit boxes. Extra leading day digits share the first day box.
        String day= (mDay < 10) ? "0" + mDay : "" + mDay;
        String hour = (mHour < 10) ? "0" + mHour : "" + mHour;
        String minute = (mMinute < 10) ? "0" + mMinute : "" + mMinute;
        String second = (mSecond < 10) ? "0" + mSecond : "" + mSecond;
        // A day count of 123 pads to "123", so tv_day gets "12" and tv_day2 gets "3"; a count of 5
        // pads to "05" and splits into "0" and "5".
        tv_day.setText(day.substring(0, day.length() - 1));
        tv_day2.setText(String.valueOf(day.charAt(day.length() - 1)));
        // For a non-negative remaining time, hours stay below 24 and minutes and seconds below 60,
        // so after padding each string has exactly two characters and both charAt calls are in
        // range.
        tv_hours.setText(String.valueOf(hour.charAt(0)));
        tv_hours2.setText(String.valueOf(hour.charAt(1)));
        tv_minute.setText(String.valueOf(minute.charAt(0)));
        tv_minute2.setText(String.valueOf(minute.charAt(1)));
        tv_second.setText(String.valueOf(second.charAt(0)));
        tv_second2.setText(String.valueOf(second.charAt(1)));
    }

    /**
     * 设置回调接口<p>
     *
     * @param listener
     */
    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        // Passing null removes the listener; onFinish checks for null before calling onEnd.
        mOnCountdownEndListener = listener;
    }

    public interface OnCountdownEndListener {
        void onEnd();
    }

}
