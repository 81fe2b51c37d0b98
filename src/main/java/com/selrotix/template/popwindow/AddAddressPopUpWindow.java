package com.selrotix.template.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selrotix.template.R;
import com.selrotix.template.develop.personalcenter.ParseCityJsonManager;
import com.selrotix.template.develop.personalcenter.model.City;
import com.selrotix.template.develop.setting.view.activity.AddressDetailNewActivity;
import com.selrotix.template.wheel.adressselectorlib.AddressSelector;
import com.selrotix.template.wheel.adressselectorlib.CityInterface;
import com.selrotix.template.wheel.adressselectorlib.OnItemClickListener;

import java.util.ArrayList;

/**
 * Bottom sheet for the region of a shipping address: a province, then one of its cities, from the
 * city.json asset. It opens when constructed. The pick goes to the open address screen
 * (AddressDetailNewActivity.instance) as a what=1 message whose text is "province city district",
 * and the sheet closes.
 */
public class AddAddressPopUpWindow extends PopupWindow {
    private final String city;
    private final String district;
    private City pickedProvince;

    /**
     * @param parent           any view of the activity's window, used to show the sheet
     * @param province         the address's current province, marked in the list ("" for none)
     * @param city             the address's current city ("" for none)
     * @param district         the address's current district ("" for none)
     * @param outsideTouchable whether a tap outside the sheet closes it
     * @param title            the sheet's title; empty gives "所在地区"
     */
    public AddAddressPopUpWindow(Activity activity, View parent, final String province, String city, String district,
                                 boolean outsideTouchable, String title) {
        this.city = city;
        this.district = district;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(AddressSelectorPopWindow.createTitleBar(activity, TextUtils.isEmpty(title) ? "所在地区" : title,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AddressSelectorPopWindow.dp(activity, 48)));

        final AddressSelector selector = new AddressSelector(activity);
        selector.setTabAmount(2);
        selector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addressSelector, CityInterface item, int pos) {
                if (item instanceof City) {
                    pickedProvince = (City) item;
                    addressSelector.setCities(pickedProvince.city);
                    addressSelector.setSelectedName(AddAddressPopUpWindow.this.city);
                } else if (item instanceof City.CityBean) {
                    sendAddress(pickedProvince.getCityName(), ((City.CityBean) item).getCityName());
                    dismiss();
                }
            }
        });
        content.addView(selector, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The provinces arrive on the main thread once the asset is parsed; until then the list
        // is empty.
        ParseCityJsonManager.getInstance(activity.getApplicationContext()).parse(new ParseCityJsonManager.ParseListener() {
            @Override
            public void complete(ArrayList<City> datas) {
                selector.setCities(datas);
                selector.setSelectedName(province);
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(AddressSelectorPopWindow.dp(activity, 420));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(outsideTouchable);
        setAnimationStyle(R.style.commonDialogAnimation);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The address screen splits the text on single spaces and needs three non-empty parts.
     * city.json has no district level, so the district is the current one while the city stays
     * the same, and otherwise the city's name.
     */
    private void sendAddress(String provinceName, String cityName) {
        AddressDetailNewActivity screen = AddressDetailNewActivity.instance;
        if (screen == null) {
            return;
        }
        String districtName = cityName.equals(city) && !TextUtils.isEmpty(district) ? district : cityName;
        Message message = Message.obtain(screen.handler, 1, provinceName + " " + cityName + " " + districtName);
        message.sendToTarget();
    }
}
