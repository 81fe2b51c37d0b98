// Stand-in for the CityPicker library (not served here): a dialog that lists the located city and
// a fixed set of major cities, reports the picked one to OnPickListener, and can be told a new
// located city with locateComplete.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * City picker, set up with chained calls on the shared instance and opened with {@link #show()}.
 * Row 0 of the dialog is the located city; the other rows are {@link #CITIES}.
 */
public class CityPicker {

    private static final String TAG = "CityPicker";

    /** The cities offered besides the located one: name, province and area code. */
    static final List<City> CITIES = Arrays.asList(
            new City("北京", "北京", "010"),
            new City("上海", "上海", "021"),
            new City("广州", "广东", "020"),
            new City("深圳", "广东", "0755"),
            new City("天津", "天津", "022"),
            new City("重庆", "重庆", "023"),
            new City("杭州", "浙江", "0571"),
            new City("南京", "江苏", "025"),
            new City("苏州", "江苏", "0512"),
            new City("合肥", "安徽", "0551"),
            new City("武汉", "湖北", "027"),
            new City("长沙", "湖南", "0731"),
            new City("郑州", "河南", "0371"),
            new City("济南", "山东", "0531"),
            new City("青岛", "山东", "0532"),
            new City("成都", "四川", "028"),
            new City("西安", "陕西", "029"));

    private static final CityPicker INSTANCE = new CityPicker();

    private FragmentManager mFragmentManager;
    private boolean mEnableAnimation;
    private int mAnimationStyle;
    private LocatedCity mLocatedCity;
    private OnPickListener mOnPickListener;
    private PickerDialogFragment mShowing;

    private CityPicker() {
    }

    public static CityPicker getInstance() {
        return INSTANCE;
    }

    /** The manager the dialog is shown with. */
    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        mEnableAnimation = enable;
        return this;
    }

    /** Window animation style of the dialog, used when animation is enabled. */
    public CityPicker setAnimationStyle(int style) {
        mAnimationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        mLocatedCity = locatedCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    /**
     * Opens the dialog with the fragment manager given before.
     */
    public void show() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("CityPicker needs setFragmentManager before show");
        }
        PickerDialogFragment dialog = new PickerDialogFragment();
        dialog.show(mFragmentManager, TAG);
    }

    /**
     * Sets the located city, and shows it in the dialog if it is open.
     *
     * @param state the locating state reported by the caller; the city is shown whatever it is
     */
    public void locateComplete(LocatedCity locatedCity, int state) {
        // This stub ignores the state argument and puts the city's name in the located row
        // whatever it is, whereas the CityPicker library uses the state to show a failed or
        // ongoing locate in that row.
        mLocatedCity = locatedCity;
        if (mShowing != null) {
            mShowing.showLocatedCity();
        }
    }

    private void pick(int position, City city) {
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, city);
        }
    }

    /**
     * The picker dialog, built in code from the picker's settings.
     */
    public static class PickerDialogFragment extends DialogFragment {

        private TextView mLocatedView;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            final CityPicker picker = getInstance();
            Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Light_NoTitleBar);

            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            root.addView(label("当前定位城市", 13, Color.GRAY));
            LinearLayout locatedRow = new LinearLayout(requireContext());
            locatedRow.setOrientation(LinearLayout.HORIZONTAL);
            mLocatedView = label("", 16, Color.BLACK);
            mLocatedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker.mLocatedCity != null) {
                        picker.pick(0, picker.mLocatedCity);
                        dismissAllowingStateLoss();
                    }
                }
            });
            locatedRow.addView(mLocatedView, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView relocate = label("重新定位", 14, 0xFF31B877);
            relocate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker.mOnPickListener != null) {
                        picker.mOnPickListener.onLocate();
                    }
                }
            });
            locatedRow.addView(relocate);
            root.addView(locatedRow);
            root.addView(label("热门城市", 13, Color.GRAY));

            // This stub lists only the fixed CITIES names, with no search box or letter index,
            // unlike the CityPicker library, which lists all cities from its bundled data behind
            // its hot-city section.
            List<String> names = new ArrayList<>();
            for (City city : CITIES) {
                names.add(city.getName());
            }
            ListView list = new ListView(requireContext());
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    picker.pick(position + 1, CITIES.get(position));
                    dismissAllowingStateLoss();
                }
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (picker.mEnableAnimation && picker.mAnimationStyle != 0) {
                    window.setWindowAnimations(picker.mAnimationStyle);
                }
            }
            picker.mShowing = this;
            showLocatedCity();
            return dialog;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            CityPicker picker = getInstance();
            if (picker.mShowing == this) {
                picker.mShowing = null;
            }
        }

        void showLocatedCity() {
            LocatedCity located = getInstance().mLocatedCity;
            mLocatedView.setText(located == null ? "" : located.getName());
        }

        private TextView label(String text, int sizeSp, int color) {
            TextView view = new TextView(requireContext());
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            return view;
        }
    }
}
