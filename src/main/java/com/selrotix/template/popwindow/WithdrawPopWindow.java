/*
 * Shows a full-window withdrawal dialog that checks a typed amount against an available balance
 * and a minimum, then hands the work to the caller through OnWithdrawListener. Requesting a code
 * validates the amount and calls sendMSG. The resend countdown starts only when the caller calls
 * startMSG; CountDownTimerUtil then calls back with text that disables the code button until
 * countDownTimerFinish re-enables it. Confirming validates the amount again, plus a four-character
 * code, before calling onWithdraw, and any dismissal runs onDismiss, which cancels the countdown.
 */
package com.selrotix.template.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.utils.CountDownTimerUtil;

public class WithdrawPopWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener,
          CountDownTimerUtil.CountDownTimerListener {

    private final EditText mEtWithdrawAmount;
    private final TextView mTvVerifycode;
    private final EditText mEtWithdrawVerifycode;
    private final CountDownTimerUtil mCountDownTimer;
    Context context;
    /**
     * Both bounds are unboxed in the comparisons in onClick, so they must be non-null when either
     * the code button or the confirm button is tapped.
     */
    Float availableAmount;
    Float minWithdrawPrice;


    String phone;
    OnWithdrawListener onWithdrawListener;


    /**
     * Construction shows the dialog at once, centered on view. amount prefills the editable amount
     * field, while endnumber and phoneNumber are only displayed.
     */
    public WithdrawPopWindow(Context context, View view, String amount, String endnumber, String phoneNumber, Float availableAmount, Float minWithdrawPrice, OnWithdrawListener onWithdrawListener) {
        this.availableAmount = availableAmount;
        this.minWithdrawPrice = minWithdrawPrice;
        this.onWithdrawListener = onWithdrawListener;
        this.context = context;
        this.phone = phoneNumber;
        View mView = View.inflate(context, R.layout.pop_withdraw, null);

        TextView tvEndNumber = mView.findViewById(R.id.tv_pop_end_number);
        TextView tvPhone = mView.findViewById(R.id.tv_pop_withdraw_phone);
        mTvVerifycode = mView.findViewById(R.id.tv_pop_withdraw_get_verify_code);
        TextView tvCancel = mView.findViewById(R.id.tv_pop_withdraw_cancel);
        TextView tvConfirm = mView.findViewById(R.id.tv_pop_withdraw_confirm);
        mEtWithdrawAmount = mView.findViewById(R.id.et_pop_withdraw_amount);
        mEtWithdrawVerifycode = mView.findViewById(R.id.et_pop_withdraw_verify_code);
        mTvVerifycode.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvEndNumber.setText(endnumber);
        tvPhone.setText(phoneNumber);

        tvEndNumber.setText(endnumber);
        mEtWithdrawAmount.setText(amount);
        // Places the cursor after the prefilled amount, so typing continues from the end of it.
        mEtWithdrawAmount.setSelection(mEtWithdrawAmount.getText().toString().length());
        // Registers this class as its own dismiss listener, so the timer is cancelled whenever the
        // popup closes by any route.
        setOnDismissListener(this);

        //初始化CountDownTimerUtil验证码计时器
        mCountDownTimer = new CountDownTimerUtil(context, this);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);

        this.setContentView(mView);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        this.update();


    }

    @Override
    public void onClick(View v) {
        String sAmount;

        switch (v.getId()) {
            case R.id.tv_pop_withdraw_get_verify_code:
                sAmount = mEtWithdrawAmount.getText().toString().trim();
                if (TextUtils.isEmpty(sAmount)) {
                    ToastUtils.showToast(context, "请输入提现金额！");
                    return;
                } else {
                    float amount;
                    try {
                        amount = Float.parseFloat(sAmount);
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(context, "请输入提现金额！");
                        return;
                    }
                    // The negated comparisons also reject NaN, because every comparison with NaN
                    // is false; "NaN" parses without error and so gets the insufficient-balance
                    // message. Example with availableAmount 100 and minWithdrawPrice 10: 150 is
                    // too much, 5 is below the minimum, and 50 calls sendMSG.
                    if (!(amount <= availableAmount)) {
                        ToastUtils.showToast(context, "可提现金额不足！");
                    } else if (!(amount >= minWithdrawPrice)) {
                        ToastUtils.showToast(context, "满" + minWithdrawPrice + "元才可提现哦，继续加油吧！");
                    } else {
                        // Only asks the caller to send the code; the countdown waits for startMSG.
                        onWithdrawListener.sendMSG();
                    }
                }
                break;
            case R.id.tv_pop_withdraw_cancel:
                dismiss();
                break;
            case R.id.tv_pop_withdraw_confirm:
                sAmount = mEtWithdrawAmount.getText().toString().trim();
                if (TextUtils.isEmpty(sAmount)) {
                    ToastUtils.showToast(context, "请输入提现金额！");
                    return;
                }
                float amount;
                try {
                    amount = Float.parseFloat(sAmount);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(context, "请输入提现金额！");
                    return;
                }
                // Same checks as for the code request, repeated because the amount may have been
                // edited after the code was sent.
                if (!(amount <= availableAmount)) {
                    ToastUtils.showToast(context, "可提现金额不足！");
                } else if (!(amount >= minWithdrawPrice)) {
                    ToastUtils.showToast(context, "满" + minWithdrawPrice + "元才可提现哦，继续加油吧！");
                } else {
                    String verifyCode = mEtWithdrawVerifycode.getText().toString().trim();
                    // The trimmed code must be exactly four characters; whether they are digits is
                    // not checked here. onWithdraw does not dismiss the dialog.
                    if (verifyCode.length() == 4) {
                        onWithdrawListener.onWithdraw(amount, verifyCode);
                    } else {
                        ToastUtils.showToast(context, "请输入正确的验证码！");
                    }
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    ////////////////////////////////////////////////////////////countDown////////////////////////////////////////////////////////////////
    @Override
    public void countDownTimerListener(String message) {
        // Each tick shows the timer's message on the code button and keeps it disabled, so no
        // second request can be made during the countdown.
        if (mTvVerifycode != null) {
            mTvVerifycode.setText(message);
            mTvVerifycode.setEnabled(false);
        }
    }

    @Override
    public void countDownTimerFinish() {
        mTvVerifycode.setEnabled(true);

    }

    /**
     * Starts the countdown from the beginning through restart(). Nothing in this class calls it,
     * so the caller decides when it runs.
     */
    public void startMSG() {
        mCountDownTimer.restart();
    }


    public interface OnWithdrawListener {

        /**
         * amount is the boxed float that passed both checks, and verifyCode is the trimmed
         * four-character input.
         */
        void onWithdraw(Float amount, String verifyCode);

        void sendMSG();
    }
}
