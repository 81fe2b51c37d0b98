package com.selrotix.template.wheel.adressselectorlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selrotix.template.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a region level by level (province, city, ...): a row of tabs, one per level reached, over
 * the list of the current level. Picking an entry names its tab, opens the next level's tab and
 * reports the pick through OnItemClickListener; the owner then hands the next level's entries in
 * with setCities. Tapping an earlier tab shows that level's list again.
 */
public class AddressSelector extends LinearLayout {
    private static final String TAB_HINT = "请选择";
    private static final int TEXT_NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabLayout;
    private final ListView listView;
    private final CityAdapter adapter = new CityAdapter();
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * The entries of each level reached so far, and the position picked in each (-1 none).
     */
    private final List<List<? extends CityInterface>> levelCities = new ArrayList<>();
    private final List<Integer> pickedPositions = new ArrayList<>();
    private int tabAmount = 3;
    private int currentLevel = 0;
    private final int selectedColor;
    private OnItemClickListener onItemClickListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        selectedColor = ContextCompat.getColor(context, R.color.mainColor);

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setPadding(dp(5), 0, dp(5), 0);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        resetLevels();
    }

    /**
     * How many levels the selector has (3 for province, city and district). Clears the selection.
     */
    public void setTabAmount(int tabAmount) {
        this.tabAmount = Math.max(1, tabAmount);
        resetLevels();
    }

    /**
     * Shows the entries of the current level, the first level before any pick. null shows an
     * empty list.
     */
    public void setCities(List<? extends CityInterface> cities) {
        List<? extends CityInterface> list = cities == null ? new ArrayList<CityInterface>() : cities;
        levelCities.set(currentLevel, list);
        pickedPositions.set(currentLevel, -1);
        adapter.setData(list, -1);
        listView.setSelection(0);
    }

    /**
     * Marks the entry of the current list whose name equals name (for showing an earlier choice);
     * nothing is marked when none matches.
     */
    public void setSelectedName(String name) {
        List<? extends CityInterface> list = levelCities.get(currentLevel);
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (name != null && name.equals(list.get(i).getCityName())) {
                position = i;
                break;
            }
        }
        adapter.setData(list, position);
        if (position >= 0) {
            listView.setSelection(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void resetLevels() {
        levelCities.clear();
        pickedPositions.clear();
        tabs.clear();
        tabLayout.removeAllViews();
        for (int i = 0; i < tabAmount; i++) {
            levelCities.add(new ArrayList<CityInterface>());
            pickedPositions.add(-1);
            tabs.add(createTab(i));
        }
        currentLevel = 0;
        adapter.setData(levelCities.get(0), -1);
        updateTabs();
    }

    private TextView createTab(final int level) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setSingleLine(true);
        tab.setPadding(dp(10), 0, dp(10), 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevel(level);
            }
        });
        tabLayout.addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tab;
    }

    /**
     * Goes back to an earlier level: its list returns with its pick marked, and the tabs after it
     * close until a new pick.
     */
    private void showLevel(int level) {
        if (level == currentLevel) {
            return;
        }
        currentLevel = level;
        for (int i = level + 1; i < tabAmount; i++) {
            pickedPositions.set(i, -1);
            levelCities.set(i, new ArrayList<CityInterface>());
        }
        adapter.setData(levelCities.get(level), pickedPositions.get(level));
        updateTabs();
    }

    private void pick(int position) {
        int level = currentLevel;
        CityInterface item = levelCities.get(level).get(position);
        pickedPositions.set(level, position);
        if (level < tabAmount - 1) {
            // The next level opens empty; the listener is expected to fill it with setCities.
            currentLevel = level + 1;
            levelCities.set(currentLevel, new ArrayList<CityInterface>());
            pickedPositions.set(currentLevel, -1);
            adapter.setData(levelCities.get(currentLevel), -1);
        } else {
            adapter.setData(levelCities.get(level), position);
        }
        updateTabs();
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, item, position);
        }
    }

    /**
     * Tabs up to the current level are shown: picked levels show the picked name, the current one
     * "请选择" unless it has a pick (the last level).
     */
    private void updateTabs() {
        for (int i = 0; i < tabAmount; i++) {
            TextView tab = tabs.get(i);
            if (i > currentLevel) {
                tab.setVisibility(GONE);
                continue;
            }
            tab.setVisibility(VISIBLE);
            int picked = pickedPositions.get(i);
            if (picked >= 0 && i < currentLevel) {
                tab.setText(levelCities.get(i).get(picked).getCityName());
                tab.setTextColor(TEXT_NORMAL);
            } else if (picked >= 0) {
                tab.setText(levelCities.get(i).get(picked).getCityName());
                tab.setTextColor(selectedColor);
            } else {
                tab.setText(TAB_HINT);
                tab.setTextColor(selectedColor);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The entries of one level as single text rows; the marked row is drawn in the accent color.
     */
    private class CityAdapter extends BaseAdapter {
        private List<? extends CityInterface> data = new ArrayList<CityInterface>();
        private int markedPosition = -1;

        void setData(List<? extends CityInterface> data, int markedPosition) {
            this.data = data;
            this.markedPosition = markedPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CityInterface getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(getContext());
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(15), 0, dp(15), 0);
                row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            }
            row.setText(getItem(position).getCityName());
            row.setTextColor(position == markedPosition ? selectedColor : TEXT_NORMAL);
            return row;
        }
    }
}
