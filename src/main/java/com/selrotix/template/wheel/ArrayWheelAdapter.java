/*
 * Serves a fixed array to the wheel as rows: getItem and getEmptyItem both reuse a cached TextView
 * when one is given and otherwise build one in newRow, so real and blank rows share the same
 * height. Observers are kept in a DataSetObservable.
 */
package com.selrotix.template.wheel;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array: each row is a centred one-line text of the item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private static final int TEXT_SIZE_SP = 18;
    private static final int ROW_PADDING_DP = 10;

    private final Context context;
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // A cached view that is not a TextView is ignored and a new row is built.
        TextView view = cachedView instanceof TextView ? (TextView) cachedView : newRow();
        // index must lie in 0..getItemsCount()-1, since the array is read directly.
        T item = items[index];
        view.setText(item == null ? "" : item.toString());
        return view;
    }

    /** A blank row of the same height, for the space above the first and below the last item. */
    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        TextView view = cachedView instanceof TextView ? (TextView) cachedView : newRow();
        view.setText("");
        return view;
    }

    @Override
    public int getItemsCount() {
        // A null array counts as empty instead of failing.
        return items == null ? 0 : items.length;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    private TextView newRow() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        // 10 dp converted with the screen density; at a density of 3 this gives 30 pixels above
        // and below the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_PADDING_DP,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
