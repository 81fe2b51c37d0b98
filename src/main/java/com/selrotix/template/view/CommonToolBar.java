/*
 * Title bar that inflates a toolbar layout holding a left image, title text, right image and right
 * text, and offers chainable setters. Clicks on the left image go to OnLeftClick, and clicks on
 * either right view go to the same OnRightClick. The right image and right text are shown one at a
 * time by their setters. Listeners are looked up at click time, so they can be set at any point
 * after construction.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.template.R;

/**
 * ToolBar 公用
 */
public class CommonToolBar extends RelativeLayout {


    private ImageView ivLeft;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;


    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors forward here with default style 0, so init runs once per instance.
     */
    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.toolbar, this);
        // This runs after the parent constructor has applied any layout background, so the fixed
        // colour replaces it.
        setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        ivLeft = ((ImageView) findViewById(R.id.iv_left));
        tvTitle = ((TextView) findViewById(R.id.tv_title));
        ivRight = ((ImageView) findViewById(R.id.iv_right));
        tvRight = ((TextView) findViewById(R.id.tv_right));
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setLeftClick is called, a click on the left image does nothing.
                if (leftClick != null) leftClick.clickLeft();
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) rightClick.clickRight();
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClick != null) rightClick.clickRight();
            }
        });
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public CommonToolBar setLeftImg(int resId) {
        // Makes the left image visible, so a layout that hides it by default can reveal it here.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(resId);
        return this;
    }

    public CommonToolBar setRightImg(int resId) {
        // Hiding the right text keeps the two right views exclusive; setRightText does the
        // reverse.
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonToolBar setRightText(String text) {
        ivRight.setVisibility(View.GONE);
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonToolBar setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Both listeners start null and are read in the click handlers set up in init.
     */
    OnLeftClick leftClick;
    OnRightClick rightClick;

    public CommonToolBar setLeftClick(OnLeftClick leftClick) {
        this.leftClick = leftClick;
        return this;
    }

    public CommonToolBar setRightClick(OnRightClick rightClick) {
        this.rightClick = rightClick;
        return this;
    }

    public interface OnLeftClick {
        void clickLeft();
    }

    public interface OnRightClick {
        void clickRight();
    }
}
