/*
 * Shows a full-screen share chooser whose five platform icons pop in one after another and shrink
 * away in sequence before the window closes. The constructor records a Umeng analytics event,
 * wires the icons to onClick, starts staggered entrance animations through a Handler, and shows
 * itself centred in the anchor's window. Tapping an icon hides it, animates the other four out,
 * then reports the matching SHARE_MEDIA to OnShareListener and dismisses. Tapping the scrn
 * container animates all five out and dismisses with no callback. The shareChosen flag limits
 * onClick to one choice per window.
 */
package com.selrotix.template.popwindow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrotix.template.R;

/**
 * 分享弹出框
 */

public class SharePopUpWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Container whose tap starts the exit path that dismisses without any share callback.
     */
    private final FrameLayout scrn;
    private final ImageView qq;
    private final ImageView sina;
    private final ImageView wechat;
    private final ImageView wechat_circle;
    private final ImageView qzone;
    private Context context;
    private Handler mHandler;
    /**
     * Called at most once per window, 800 ms after an icon tap. It is invoked without a null
     * check, so it must be non-null whenever an icon can be tapped.
     */
    private OnShareListener listener;
    /**
     * Set on the first icon tap and never cleared, so later icon taps are ignored while the exit
     * animation runs. The scrn tap path does not read it.
     */
    private boolean shareChosen;

    public SharePopUpWindow(Activity context, View v, OnShareListener listener) {
        this.context = context;
        this.listener = listener;
        View view = View.inflate(context, R.layout.popup_share, null);
        // Records the Umeng analytics event Course_Share each time a chooser is constructed.
        MobclickAgent.onEvent(context, "Course_Share");
        qq = view.findViewById(R.id.qq);
        sina = view.findViewById(R.id.sina);
        wechat = view.findViewById(R.id.wechat);
        wechat_circle = view.findViewById(R.id.wechat_circle);
        qzone = view.findViewById(R.id.qzone);
        scrn = view.findViewById(R.id.scrn);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechat_circle.setOnClickListener(this);
        qzone.setOnClickListener(this);

        // Entrance order and start times: sina at 0 ms, wechat at 100, wechat_circle at 200, qzone
        // at 300 and qq at 400. Each bounce lasts 700 ms, so the last icon settles about 1100 ms
        // after construction.
        setStartAnimator(sina);
        // The no-argument Handler binds to the Looper of the constructing thread, and every
        // staggered step and the final dismiss run through it. Constructing on a thread without a
        // Looper makes this throw.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setStartAnimator(wechat);
            }
        }, 100);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setStartAnimator(wechat_circle);
            }
        }, 200);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setStartAnimator(qzone);
            }
        }, 300);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setStartAnimator(qq);
            }
        }, 400);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // An empty BitmapDrawable gives the window a non-null but invisible background, which
        // older Android releases need before outside touches or back will dismiss a PopupWindow.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // With clipping disabled, the full-screen window may extend past the screen bounds, for
        // example under the status bar.
        this.setClippingEnabled(false);

        this.setContentView(view);
        // Exit without a choice runs in reverse entrance order, qq first and sina at 400 ms. Each
        // shrink lasts 500 ms, so the last one ends at 900 ms, exactly when dismiss is posted.
        scrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setEndAnimator(qq);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qzone);
                    }
                }, 100);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat_circle);
                    }
                }, 200);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat);
                    }
                }, 300);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(sina);
                    }
                }, 400);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 900);
            }
        });

        this.showAtLocation(v, Gravity.CENTER, 0, 0);
        this.update();
    }

    @Override
    public void onClick(View view) {
        if (shareChosen) {
            return;
        }
        shareChosen = true;
        switch (view.getId()) {
            case R.id.qzone:
                // The tapped icon vanishes at once while the other four shrink starting at 0, 100,
                // 200 and 300 ms. The last 500 ms shrink ends at 800 ms, when the listener
                // receives SHARE_MEDIA.QZONE and the window dismisses. The other cases use this
                // same timing with their own platform.
                qzone.setVisibility(View.INVISIBLE);
                setEndAnimator(sina);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat);
                    }
                }, 100);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat_circle);
                    }
                }, 200);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qq);
                    }
                }, 300);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The callback runs before dismiss, so the window is still showing while
                        // the listener handles the choice.
                        listener.onShareListener(SHARE_MEDIA.QZONE);
                        dismiss();
                    }
                }, 800);
                break;
            case R.id.qq:
                qq.setVisibility(View.INVISIBLE);
                setEndAnimator(sina);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat);
                    }
                }, 100);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat_circle);
                    }
                }, 200);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qzone);
                    }
                }, 300);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onShareListener(SHARE_MEDIA.QQ);
                        dismiss();
                    }
                }, 800);
                break;
            case R.id.sina:
                // Since sina itself is hidden, wechat takes the immediate first shrink, so the
                // remaining four still finish by 800 ms.
                sina.setVisibility(View.INVISIBLE);
                setEndAnimator(wechat);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat_circle);
                    }
                }, 100);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qzone);
                    }
                }, 200);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qq);
                    }
                }, 300);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onShareListener(SHARE_MEDIA.SINA);
                        dismiss();
                    }
                }, 800);
                break;
            case R.id.wechat:
                wechat.setVisibility(View.INVISIBLE);
                setEndAnimator(sina);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat_circle);
                    }
                }, 100);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qzone);
                    }
                }, 200);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qq);
                    }
                }, 300);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onShareListener(SHARE_MEDIA.WEIXIN);
                        dismiss();
                    }
                }, 800);
                break;
            case R.id.wechat_circle:
                wechat_circle.setVisibility(View.INVISIBLE);
                setEndAnimator(sina);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(wechat);
                    }
                }, 100);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qzone);
                    }
                }, 200);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEndAnimator(qq);
                    }
                }, 300);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onShareListener(SHARE_MEDIA.WEIXIN_CIRCLE);
                        dismiss();
                    }
                }, 800);
                break;
        }
    }

    /**
     * Makes the view visible, then grows it from 10 percent to full size on both axes over 700 ms
     * with a bounce. The two separate play calls set no order between them, so both scales start
     * together.
     */
    private void setStartAnimator(final View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f);
        scaleX.setDuration(700);
        scaleX.setInterpolator(new BounceInterpolator());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f);
        scaleY.setDuration(700);
        scaleY.setInterpolator(new BounceInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX);
        set.play(scaleY);
        set.start();
    }

    /**
     * Forces the view visible, then shrinks it to zero scale over 500 ms while alpha fades from 1
     * to 0.2, followed by a 500 ms animator that keeps alpha at 0. A full run therefore takes
     * about 1000 ms, though the view is already scaled to nothing at 500 ms.
     */
    private void setEndAnimator(final View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0);
        scaleX.setDuration(500);
        scaleX.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0);
        scaleY.setDuration(500);
        scaleY.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 0);
        alpha.setDuration(500);

        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(view, "alpha", 1f, .2f);
        alpha2.setDuration(500);
        alpha2.setInterpolator(new DecelerateInterpolator());

        // fade and shrink together, then hold fully transparent
        AnimatorSet set2 = new AnimatorSet();
        // Each play(alpha2) call returns a Builder anchored on the same animator. As a result,
        // scaleX, scaleY and alpha2 start together, and alpha starts once alpha2 ends.
        set2.play(alpha2).with(scaleX);
        set2.play(alpha2).with(scaleY);
        set2.play(alpha2).before(alpha);
        set2.start();
    }

    /**
     * Receives the chosen platform on the Handler's thread, after the other icons have shrunk and
     * just before the window dismisses.
     */
    public interface OnShareListener {
        void onShareListener(SHARE_MEDIA share_media);
    }
}
