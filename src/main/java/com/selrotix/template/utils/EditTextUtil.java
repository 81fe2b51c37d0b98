package com.selrotix.template.utils;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.selrotix.core.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * Input limits for the form fields: a length cap with a toast, and no emoji.
 */
public class EditTextUtil {

    /** Emoji and pictographs, which the server cannot store. */
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{FE0F}\\x{200D}]");

    /** Anything but ASCII letters and digits. */
    private static final Pattern NOT_LETTER_OR_DIGIT = Pattern.compile("[^a-zA-Z0-9]");

    /**
     * Free text such as an address or a remark: emoji are dropped and the text is cut at
     * {@code maxLength} characters with a toast. Replaces the field's other filters.
     */
    public static void limitTextAddress(Context context, EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new MaxLengthInputFilter(context, maxLength, EMOJI,
                "最多输入" + maxLength + "个字符！")});
    }

    /** A short field such as a name or a phone number; the same rules as limitTextAddress. */
    public static void limitText(Context context, EditText editText, int maxLength) {
        limitTextAddress(context, editText, maxLength);
    }

    /**
     * Letters and digits only, at most {@code maxLength} of them. Other characters are dropped
     * with {@code message} as a toast; overlong text is cut with a length toast.
     */
    public static void limitText(Context context, EditText editText, int maxLength, String message) {
        InputFilter lettersAndDigits = (source, start, end, dest, dstart, dend) -> {
            String input = source.subSequence(start, end).toString();
            String allowed = NOT_LETTER_OR_DIGIT.matcher(input).replaceAll("");
            if (allowed.equals(input)) {
                return null;
            }
            ToastUtils.showToast(context, message);
            return allowed;
        };
        editText.setFilters(new InputFilter[]{lettersAndDigits,
                new MaxLengthInputFilter(context, maxLength, null, "最多输入" + maxLength + "个字符！")});
    }
}
