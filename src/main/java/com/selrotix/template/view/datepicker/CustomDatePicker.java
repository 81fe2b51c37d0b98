package com.selrotix.template.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selrotix.template.view.tagview.Utils;

import java.util.Calendar;

/**
 * Bottom dialog for picking a date (and, with setCanShowPreciseTime(true), an hour and minute)
 * between the begin and end timestamps given to the constructor, both inclusive. Every column
 * offers only values that keep the date in that range. "确定" reports the picked moment in epoch
 * milliseconds through Callback, with the seconds zeroed, the time at 00:00 when the time is not
 * shown, and the day at 1 when setCanShowDay(false) hides the day column; the result is then
 * clamped into the range. "取消" just closes.
 */
public class CustomDatePicker {

    private final Context context;
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final View dayColumn;
    private final View hourColumn;
    private final View minuteColumn;
    private boolean canShowPreciseTime;
    private boolean canShowDay = true;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * beginTimestamp must not be after endTimestamp.
     */
    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        if (beginTimestamp > endTimestamp) {
            throw new IllegalArgumentException("beginTimestamp is after endTimestamp");
        }
        this.context = context;
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        end.setTimeInMillis(endTimestamp);
        selected.setTimeInMillis(endTimestamp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(barButton("取消", "#666666", v -> dialog().dismiss()));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(barButton("确定", "#31B877", v -> confirm()));
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        columns.setPadding(0, dp(8), 0, dp(16));
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        hourPicker = new NumberPicker(context);
        minutePicker = new NumberPicker(context);
        columns.addView(column(yearPicker, "年"));
        columns.addView(column(monthPicker, "月"));
        dayColumn = column(dayPicker, "日");
        columns.addView(dayColumn);
        hourColumn = column(hourPicker, "时");
        columns.addView(hourColumn);
        minuteColumn = column(minutePicker, "分");
        columns.addView(minuteColumn);
        root.addView(columns);

        NumberPicker.Formatter twoDigits = value -> value < 10 ? "0" + value : String.valueOf(value);
        for (NumberPicker p : new NumberPicker[]{monthPicker, dayPicker, hourPicker, minutePicker}) {
            p.setFormatter(twoDigits);
        }
        for (NumberPicker p : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged());
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The constructor's button lambdas go through this, since they may not read the final field
     * before it is assigned.
     */
    private Dialog dialog() {
        return dialog;
    }

    /**
     * False keeps the dialog open on the back key and on taps outside it.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * True adds hour and minute columns.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /**
     * False hides the day column, for picking a month.
     */
    public void setCanShowDay(boolean canShowDay) {
        this.canShowDay = canShowDay;
    }

    /**
     * True lets a column wrap from its last value to its first.
     */
    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    /**
     * True slides the dialog in from the bottom.
     */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * Opens on the date in dateStr, read with DateFormatUtils ("yyyy/MM/dd", or
     * "yyyy/MM/dd HH:mm" with the time shown). Text that does not parse opens on the end of the
     * range; a date outside the range opens on the nearest end.
     */
    public void show(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, canShowPreciseTime);
        selected.setTimeInMillis(time != 0 ? time : end.getTimeInMillis());
        dayColumn.setVisibility(canShowDay ? View.VISIBLE : View.GONE);
        hourColumn.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        minuteColumn.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        refresh();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
        dialog.show();
    }

    private void confirm() {
        dialog.dismiss();
        if (callback != null) {
            callback.onTimeSelected(result().getTimeInMillis());
        }
    }

    /**
     * The columns' values with the hidden parts zeroed (day 1 when the day is hidden), clamped.
     */
    private Calendar result() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = yearPicker.getValue();
        int month = monthPicker.getValue() - 1;
        c.set(year, month, 1);
        int day = canShowDay ? Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)) : 1;
        c.set(Calendar.DAY_OF_MONTH, day);
        if (canShowPreciseTime) {
            c.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            c.set(Calendar.MINUTE, minutePicker.getValue());
        }
        clamp(c);
        return c;
    }

    private void onColumnChanged() {
        selected.setTimeInMillis(result().getTimeInMillis());
        refresh();
    }

    private void clamp(Calendar c) {
        if (c.before(begin)) {
            c.setTimeInMillis(begin.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * Gives each column the values allowed next to the columns before it, and shows selected.
     */
    private void refresh() {
        clamp(selected);
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        boolean atBeginYear = y == begin.get(Calendar.YEAR);
        boolean atEndYear = y == end.get(Calendar.YEAR);
        boolean atBeginMonth = atBeginYear && m == begin.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear && m == end.get(Calendar.MONTH) + 1;
        boolean atBeginDay = atBeginMonth && d == begin.get(Calendar.DAY_OF_MONTH);
        boolean atEndDay = atEndMonth && d == end.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        boolean atBeginHour = atBeginDay && h == begin.get(Calendar.HOUR_OF_DAY);
        boolean atEndHour = atEndDay && h == end.get(Calendar.HOUR_OF_DAY);

        setColumn(yearPicker, begin.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        setColumn(monthPicker, atBeginYear ? begin.get(Calendar.MONTH) + 1 : 1,
                atEndYear ? end.get(Calendar.MONTH) + 1 : 12, m);
        setColumn(dayPicker, atBeginMonth ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        setColumn(hourPicker, atBeginDay ? begin.get(Calendar.HOUR_OF_DAY) : 0,
                atEndDay ? end.get(Calendar.HOUR_OF_DAY) : 23, h);
        setColumn(minutePicker, atBeginHour ? begin.get(Calendar.MINUTE) : 0,
                atEndHour ? end.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
    }

    private void setColumn(NumberPicker picker, int min, int max, int value) {
        // Widen first so the new bounds never cross the old ones.
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(scrollLoop);
    }

    private View column(NumberPicker picker, String unit) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER_VERTICAL);
        column.addView(picker);
        TextView label = new TextView(context);
        label.setText(unit);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(Color.parseColor("#333333"));
        label.setPadding(dp(2), 0, dp(6), 0);
        column.addView(label);
        return column;
    }

    private TextView barButton(String text, String color, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor(color));
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        tv.setOnClickListener(listener);
        return tv;
    }

    private int dp(float dp) {
        return Utils.dpToPx(context, dp);
    }
}
