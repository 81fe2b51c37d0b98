package com.selrotix.template.view;

import android.content.Context;

/**
 * Tip dialog with a message and one "确定" button. Closing it, by the button or the back key,
 * tells the CloseDialolistener the code given to the Builder (0 if none), so a caller can react
 * to codes such as -2 (login expired).
 */
public class TipCloseDialog extends BasicDialog {

    private final int code;
    private CloseDialolistener closeDialolistener;

    private TipCloseDialog(Context context, CharSequence message, int code) {
        super(context, null, message, "确定", null, null, null);
        this.code = code;
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            if (closeDialolistener != null) {
                closeDialolistener.onClose(this.code);
            }
        });
    }

    public void setCloseDialolistener(CloseDialolistener closeDialolistener) {
        this.closeDialolistener = closeDialolistener;
    }

    public int getCode() {
        return code;
    }

    /**
     * A listener returning true keeps the dialog open; false, or no listener, closes it.
     */
    @Override
    protected void onButtonClick(int which) {
        if (closeDialolistener == null || !closeDialolistener.onClose(code)) {
            dismiss();
        }
    }

    public interface CloseDialolistener {
        /**
         * Return true to keep the dialog open (ignored when it was closed with the back key).
         */
        boolean onClose(int code);
    }

    public static class Builder {

        private final Context context;
        private CharSequence message;
        private int code;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public TipCloseDialog create() {
            return new TipCloseDialog(context, message, code);
        }
    }
}
