package com.selrotix.core.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

/**
 * The bouncy tab-icon animation: the icon shrinks and springs back, then the caller's work runs
 * and the icon shows its new image.
 */
public class AnimalUtil {

    public interface OnAnimalFinished {
        void doSomething();
    }

    public static void QTanAnimal(final ImageView view, final int resId, long duration, final OnAnimalFinished finished) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1.1f, 1f));
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (finished != null) {
                    finished.doSomething();
                }
                view.setImageResource(resId);
            }
        });
        set.start();
    }
}
