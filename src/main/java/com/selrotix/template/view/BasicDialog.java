package com.selrotix.template.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.template.view.tagview.Utils;

/**
 * Centred white card with an optional title, an optional message, and up to two
 * buttons (negative on the left, positive on the right). A button runs its listener and then
 * closes the dialog, like AlertDialog. Built through Builder.
 */
public class BasicDialog extends Dialog {

    private final DialogInterface.OnClickListener positiveListener;
    private final DialogInterface.OnClickListener negativeListener;
    private final LinearLayout body;

    protected BasicDialog(Context context, CharSequence title, CharSequence message,
                          CharSequence positiveText, DialogInterface.OnClickListener positiveListener,
                          CharSequence negativeText, DialogInterface.OnClickListener negativeListener) {
        super(context);
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        card.setBackground(bg);

        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(20), dp(24), dp(20), dp(24));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, "#333333");
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            body.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = text(message, 15, "#666666");
            if (body.getChildCount() > 0) {
                messageView.setPadding(0, dp(12), 0, 0);
            }
            body.addView(messageView);
        }
        card.addView(body);

        if (positiveText != null || negativeText != null) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (negativeText != null) {
                buttons.addView(button(negativeText, "#666666", BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            if (positiveText != null && negativeText != null) {
                View split = new View(context);
                split.setBackgroundColor(Color.parseColor("#EEEEEE"));
                buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (positiveText != null) {
                buttons.addView(button(positiveText, "#31B877", BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            card.addView(buttons);
        }

        setContentView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Adds a view below the title and message, for subclasses with their own content.
     */
    protected void addContent(View content) {
        body.addView(content);
    }

    /**
     * Runs the button's listener, then dismisses. Subclasses may decide otherwise.
     */
    protected void onButtonClick(int which) {
        DialogInterface.OnClickListener listener = which == BUTTON_POSITIVE ? positiveListener : negativeListener;
        if (listener != null) {
            listener.onClick(this, which);
        }
        dismiss();
    }

    protected int dp(float dp) {
        return Utils.dpToPx(getContext(), dp);
    }

    private TextView text(CharSequence s, int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private TextView button(CharSequence s, String color, int which) {
        TextView tv = text(s, 16, color);
        tv.setOnClickListener(v -> onButtonClick(which));
        return tv;
    }

    /**
     * Collects the texts and listeners; a button appears only when its text was set.
     */
    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected CharSequence message;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected DialogInterface.OnClickListener positiveListener;
        protected DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public BasicDialog create() {
            return new BasicDialog(context, title, message,
                    positiveText, positiveListener, negativeText, negativeListener);
        }
    }
}
