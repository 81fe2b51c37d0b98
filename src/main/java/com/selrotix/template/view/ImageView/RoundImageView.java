package com.selrotix.template.view.ImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded-corner image view of com.selrotix.template.view under the name some layouts use.
 */
public class RoundImageView extends com.selrotix.template.view.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
