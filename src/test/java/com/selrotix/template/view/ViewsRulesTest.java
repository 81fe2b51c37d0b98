/*
 * Opens CustomDatePicker in an activity with a date range, confirms each pick by clicking the
 * dialog's "确定" button found by a text search, and checks the dates the callback receives.
 */
package com.selrotix.template.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.template.view.datepicker.CustomDatePicker;
import com.selrotix.template.view.datepicker.DateFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the views that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsRulesTest {

    /**
     * Depth-first search returning the first TextView, in child order, whose text equals the given
     * one, or null; contentEquals compares any CharSequence, styled text included, by content.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirm() {
        // Acts on the most recent dialog; if no such button is found the click fails the test with
        // a NullPointerException.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void theDatePickerKeepsThePickInItsRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        CustomDatePicker picker = new CustomDatePicker(activity, timestamp -> picked.add(DateFormatUtils.long2Str(timestamp, false)),
                DateFormatUtils.str2Long("2020/03/10", false), DateFormatUtils.str2Long("2020/09/20", false));
        // Starts before the range, after it and unparseable are expected to land on the range
        // start, end and end respectively.
        picker.show("2019/01/01");
        confirm();
        picker.show("2021/05/05");
        confirm();
        picker.show("not a date");
        confirm();
        assertEquals(List.of("2020/03/10", "2020/09/20", "2020/09/20"), picked);
    }
}
