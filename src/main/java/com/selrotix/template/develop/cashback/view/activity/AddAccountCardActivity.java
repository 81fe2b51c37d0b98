/*
 * A form for the holder name, bank name and card number, used to add a card (type "1") or edit one
 * (type "2"). In edit mode the form is filled from intent extras. Submit is enabled only while all
 * three fields are non-blank after trimming. Submit checks the number's length, removes its
 * spaces, and opens AccountIdentifyCodeActivity for a result. When that screen returns RESULT_OK,
 * this screen passes RESULT_OK to its own caller and finishes.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.adapter.BankCardTextWatcher;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.EditTextUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.SimpleTextWatcher;

public class AddAccountCardActivity extends HttpActivity {


    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.rl_bank_name)
    RelativeLayout rlBankName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.rl_bank_num)
    RelativeLayout rlBankNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Only type always comes from the intent. The other four are read only in edit mode, so in add
     * mode accountId stays null when it is passed on.
     */
    private String type;
    private String name;
    private String bankName;
    private String bankNum;
    private String accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account_card;
    }

    @Override
    protected void initView() {
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        type = getIntent().getStringExtra("type");
        // The name starts as the stored user name. In edit mode editInfoDate then overwrites it
        // with the passed name.
        etName.setText(AppUtil.getUserName(this));
        EditTextUtil.limitTextAddress(this, etName, 12);
        EditTextUtil.limitTextAddress(this, etBankName, 50);
        // The number field may hold spaces, which submit removes before passing the number on.
        BankCardTextWatcher.bind(etBankNum);
        if ("1".equals(type)) {
            toolbar.setTitle("添加银行卡");
        } else if ("2".equals(type)) {
            toolbar.setTitle("编辑银行卡");
            editInfoDate();
            // The text watchers are attached only at the end of initView, so filling the fields in
            // edit mode does not trigger them. This direct call sets the submit state for the
            // filled form.
            validateText();
        }
        toolbar.setRightImg(R.mipmap.cashback_yiwen_icon);
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                new TextPopUpWindow(AddAccountCardActivity.this, llMain, "您添加的银行账号仅在您提取返现金额时使用，示例平台不会把银行账号信息另作其它用途，请放心添加。", "知道了");
            }
        });
        initTextWatcherListener();
    }

    private void initTextWatcherListener() {
        // One watcher is shared by all three fields, so an edit to any of them checks all three
        // again.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateText();
            }
        };
        etName.addTextChangedListener(textWatcher);
        etBankNum.addTextChangedListener(textWatcher);
        etBankName.addTextChangedListener(textWatcher);
    }

    private void editInfoDate() {
        name = getIntent().getStringExtra("name");
        bankName = getIntent().getStringExtra("bankName");
        bankNum = getIntent().getStringExtra("bankNum");
        accountId = getIntent().getStringExtra("accountId");
        etName.setText(name);
        // Moves the cursor to the end of the filled text.
        etName.setSelection(name.length());
        etBankName.setText(bankName);
        etBankName.setSelection(bankName.length());
        etBankNum.setText(bankNum);
        etBankNum.setSelection(bankNum.length());
    }

    private void validateText() {
        // Whitespace-only input counts as empty, so a name of "   " keeps submit disabled.
        if (!TextUtils.isEmpty(etName.getText().toString().trim()) && !TextUtils.isEmpty(etBankName.getText().toString().trim())
                && !TextUtils.isEmpty(etBankNum.getText().toString().trim())) {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.mipmap.register_download_button_normal);
        } else {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.mipmap.register_download_button_nonclickable);
        }
    }

    @OnClick({R.id.tv_submit, R.id.et_name, R.id.et_bank_name, R.id.et_bank_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The length is counted before spaces are removed. For example, "6222 0000 0000"
                // has 14 characters but 12 digits, and it passes this check.
                if (etBankNum.getText().toString().length() < 14) {
                    ToastUtils.showToast(this, "银行卡账号长度错误");
                    break;
                }

                String replace = etBankNum.getText().toString().replace(" ", "");
                AccountIdentifyCodeActivity.actionAccountIdentifyAction(
                        this, type, etName.getText().toString().trim(), etBankName.getText().toString().trim(), replace,accountId
                );
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the code screen closes this form. A cancel leaves it open for
        // further edits.
        if (requestCode == AccountIdentifyCodeActivity.REQUEST_CODE_IDENTIFY_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

}
