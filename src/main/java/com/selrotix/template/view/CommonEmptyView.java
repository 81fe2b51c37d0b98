/*
 * Placeholder for empty content that inflates a fixed icon-and-text layout into itself; layout
 * attributes or the two setters can replace the tip text and the icon.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.template.R;

/**
 * 空数据时显示的提示图标和文字
 */
public class CommonEmptyView extends RelativeLayout {

    ImageView icon;
    TextView tvTip;

    public CommonEmptyView(Context context) {
        super(context);
        init(null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_empty, this);
        icon = root.findViewById(R.id.icon);
        tvTip = root.findViewById(R.id.tv_emptytip);

        // With no attributes, as from the one-argument constructor, the layout's own icon and text
        // stay.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonEmptyView);
            // Index 0 is the tip string and index 1 the icon resource; an empty tip or an id of 0
            // leaves the inflated default in place.
            String tip = typedArray.getString(0);
            int icon = typedArray.getResourceId(1, 0);
            typedArray.recycle();

            if (!TextUtils.isEmpty(tip))
                tvTip.setText(tip);

            if (icon != 0)
                this.icon.setBackgroundResource(icon);

        }
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    public void setEmptyRes(int icon) {
        // The icon is applied as the ImageView's background, not its image source, the same way as
        // the attribute path does.
        this.icon.setBackgroundResource(icon);
    }

}
