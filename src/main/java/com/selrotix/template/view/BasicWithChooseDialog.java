package com.selrotix.template.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The two-choice BasicDialog, with the question given as its title.
 */
public class BasicWithChooseDialog extends BasicDialog {

    protected BasicWithChooseDialog(Context context, CharSequence title, CharSequence message,
                                    CharSequence positiveText, DialogInterface.OnClickListener positiveListener,
                                    CharSequence negativeText, DialogInterface.OnClickListener negativeListener) {
        super(context, title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    public static class Builder extends BasicDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public BasicWithChooseDialog create() {
            return new BasicWithChooseDialog(context, title, message,
                    positiveText, positiveListener, negativeText, negativeListener);
        }
    }
}
