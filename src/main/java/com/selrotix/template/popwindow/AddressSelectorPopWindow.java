package com.selrotix.template.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.template.R;
import com.selrotix.template.develop.personalcenter.model.City;
import com.selrotix.template.wheel.adressselectorlib.AddressSelector;
import com.selrotix.template.wheel.adressselectorlib.CityInterface;
import com.selrotix.template.wheel.adressselectorlib.OnItemClickListener;

import java.util.ArrayList;

/**
 * Bottom sheet for choosing a city: a province from the given list, then one of its cities. It
 * opens when constructed; picking the city reports the province and city and closes the sheet.
 */
public class AddressSelectorPopWindow extends PopupWindow {
    private final OnChooseListener onChooseListener;
    private City province;

    /**
     * @param virtualBarHeight height of the navigation bar (0 without one); the sheet sits above it
     * @param parent           any view of the activity's window, used to show the sheet
     * @param citys            the provinces with their cities, as read from city.json
     */
    public AddressSelectorPopWindow(Activity activity, int virtualBarHeight, View parent, ArrayList<City> citys, OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(createTitleBar(activity, "选择城市", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 48)));

        AddressSelector selector = new AddressSelector(activity);
        selector.setTabAmount(2);
        selector.setCities(citys);
        selector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, CityInterface item, int pos) {
                if (item instanceof City) {
                    province = (City) item;
                    addressSelector.setCities(province.city);
                } else if (item instanceof City.CityBean) {
                    dismiss();
                    if (AddressSelectorPopWindow.this.onChooseListener != null) {
                        AddressSelectorPopWindow.this.onChooseListener.choose(province, (City.CityBean) item);
                    }
                }
            }
        });
        content.addView(selector, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(dp(activity, 420));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.commonDialogAnimation);
        showAtLocation(parent, Gravity.BOTTOM, 0, virtualBarHeight);
    }

    /**
     * The sheets' title bar: the title in the middle and a close icon on the right.
     */
    static View createTitleBar(Activity activity, String title, View.OnClickListener onClose) {
        RelativeLayout bar = new RelativeLayout(activity);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tvTitle, titleParams);

        ImageView ivClose = new ImageView(activity);
        ivClose.setImageResource(R.mipmap.login_close);
        ivClose.setPadding(dp(activity, 15), dp(activity, 15), dp(activity, 15), dp(activity, 15));
        ivClose.setOnClickListener(onClose);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(dp(activity, 48), dp(activity, 48));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(ivClose, closeParams);
        return bar;
    }

    static int dp(Activity activity, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    public interface OnChooseListener {
        /**
         * @param ct the province
         * @param c  the city picked in it
         */
        void choose(City ct, City.CityBean c);
    }
}
