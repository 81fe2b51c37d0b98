package com.selrotix.template.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.selrotix.core.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * Input filter for text fields: silently drops every character that matches {@code forbidden},
 * and keeps the text at most {@code maxLength} characters long, showing {@code message} as a
 * toast when typed or pasted text had to be cut.
 */
public class MaxLengthInputFilter implements InputFilter {

    private final Context context;
    private final int maxLength;
    private final Pattern forbidden;
    private final String message;

    public MaxLengthInputFilter(Context context, int maxLength, Pattern forbidden, String message) {
        this.context = context;
        this.maxLength = maxLength;
        this.forbidden = forbidden;
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String allowed = forbidden == null ? input : forbidden.matcher(input).replaceAll("");
        int room = maxLength - (dest.length() - (dend - dstart));
        if (allowed.length() > room) {
            ToastUtils.showToast(context, message);
            allowed = room <= 0 ? "" : allowed.substring(0, room);
        }
        // null keeps the source unchanged (with any spans it carries).
        return allowed.equals(input) ? null : allowed;
    }
}
