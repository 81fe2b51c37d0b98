/*
 * Verifies a phone number by SMS. The send button validates the number, starts a resend countdown
 * and requests a code, and the commit button sends the number and code for checking. On a
 * successful check it dismisses and passes the phone number to the optional CheckPhoneSuccess
 * callback. A static instance is reused through getInstance and cleared in onDestroy, and the
 * countdown drives the send button's text and enabled state through the timer callbacks.
 */
package com.selrotix.template.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.CountDownTimerUtil;
import com.selrotix.template.utils.KeyBoardUtils;

public class VerifyPhoneDialog extends BaseDialogFragment implements View.OnClickListener, CountDownTimerUtil.CountDownTimerListener {

    public RelativeLayout container;
    public EditText etPhone, etSms;
    public TextView tvSendSms;
    TextView tvCommit;
    CountDownTimerUtil util;

    /**
     * Shared instance while the dialog exists; cleared when it is destroyed.
     */
    public static VerifyPhoneDialog mVerifyPhoneDialog;

    /**
     * Reuses the live instance, so a caller setting a callback or showing the dialog again acts on
     * the same dialog until it is destroyed.
     */
    public static VerifyPhoneDialog getInstance() {
        if (mVerifyPhoneDialog == null) {
            mVerifyPhoneDialog = new VerifyPhoneDialog();
        }
        return mVerifyPhoneDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verifyphone, container, false);
        ViewGroup mViewGroup = (ViewGroup) view.findViewById(R.id.container);
        tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        etSms = (EditText) view.findViewById(R.id.et_sms);
        tvSendSms = (TextView) view.findViewById(R.id.tv_sendsms);
        mViewGroup.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvSendSms.setOnClickListener(this);
        // The timer is created with each view, and util stays null until onCreateView has run,
        // which onDestroy checks for.
        util = new CountDownTimerUtil(getContext(), this);
        return view;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.container) {
            dismiss();
        } else if (v.getId() == R.id.tv_commit) {
            checkNeedconifgVerifyCode();
        } else if (v.getId() == R.id.tv_sendsms) {
            sendSms(etPhone.getText().toString().trim());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it points at this dialog, so destroying a
        // different instance leaves it alone.
        if (mVerifyPhoneDialog == this) {
            mVerifyPhoneDialog = null;
        }
        if (util != null) {
            util.cancel();
        }
    }

    public void sendSms(String phone) {
        if (!validates(phone)) {
            ToastUtils.showToast(getContext(), "请输入正确的手机号！");
            return;
        }
        // The countdown starts before the request is sent, so it runs whether the request succeeds
        // or fails; errors are only shown as a toast.
        util.restart();
        HttpNewManager.getInstance().getNeedConfigPhoneCode(phone).subscribe(new BaseSubscriber<String>(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String testBean) {
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(getContext(), message);
            }
        }, null));
    }

    public void checkNeedconifgVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        String code = etSms.getText().toString().trim();
        if (!validates(phone)) {
            ToastUtils.showToast(getContext(), "请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(getContext(), "请输入验证码");
            return;
        }
        // Blocking the button while the check runs keeps a second tap from sending another
        // request, and both result paths restore it.
        tvCommit.setClickable(false);
        tvCommit.setText("校验中...");
        HttpNewManager.getInstance().checkNeedconifgVerifyCode(phone, code).subscribe(new BaseSubscriber<String>(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String testBean) {
                // Dismisses, restores the button, then reports the checked phone, which was
                // captured when the request was made.
                dismiss();
                tvCommit.setText("确定");
                tvCommit.setClickable(true);
                if (mCheckPhoneSuccess != null) {
                    mCheckPhoneSuccess.success(phone);
                }
            }

            @Override
            public void onError(String message) {
                tvCommit.setClickable(true);
                tvCommit.setText("确定");
                ToastUtils.showToast(getContext(), message);
            }
        }, null));
    }

    private boolean validates(String phone) {
        // Only the length is checked, so any 11-character string passes and 10 or 12 characters
        // fail; letters are not rejected.
        return !(phone.length() != 11);
    }

    CheckPhoneSuccess mCheckPhoneSuccess;

    public void setCheckPhoneSuccess(CheckPhoneSuccess checkPhoneSuccess) {
        mCheckPhoneSuccess = checkPhoneSuccess;
    }

    public interface CheckPhoneSuccess {
        void success(String phone);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard that may still be up from the phone or code field.
        KeyBoardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void countDownTimerListener(String time) {
        tvSendSms.setText(time);
        // While counting, the button shows the remaining time and stays disabled.
        // countDownTimerFinish re-enables it without changing its text.
        tvSendSms.setEnabled(false);
    }

    @Override
    public void countDownTimerFinish() {
        tvSendSms.setEnabled(true);
    }
}
