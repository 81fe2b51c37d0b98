/*
 * Screen where a user types feedback and sends it to the server. initView sets up the toolbar's
 * back action, title and submit text, then attaches the listeners. Tapping submit with empty text
 * shows a prompt instead of calling load; load posts the user id with the text and, on success,
 * shows a confirmation and closes the screen. A text watcher warns when the input reaches the
 * character limit.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.EmoiiEditText;

public class FanKuiActivity extends HttpActivity {
    /**
     * toolbar
     */
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    /**
     * 意见反馈内容
     */
    @BindView(R.id.unionedit_ed_editment)
    EmoiiEditText unioneditEdEditment;
    /**
     * 最大字数
     */
    private int maxNum = 100;
    /**
     * 父类接口
     * @return 意见反馈
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fankui;
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setTitle("反馈");
        toolbar.setRightText("提交");
        initListener();
    }

    private void initListener() {
        /**
         * 右上角按钮
         */
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                // Only an empty string is rejected; text made of spaces alone still passes this
                // check and is submitted.
                if (TextUtils.isEmpty(unioneditEdEditment.getText().toString())){
                    ToastUtils.showToast(FanKuiActivity.this,"请输入您的意见!");
                } else {
                    load();
                }
            }
        });

        unioneditEdEditment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The warning fires only when the length equals maxNum exactly, e.g. on reaching
                // 100 characters. This watcher does not trim longer text, and at 101 characters no
                // warning appears.
                if (editable.length() == maxNum){
                    ToastUtils.showToast(FanKuiActivity.this,"请输入100字以内!");
                }
            }
        });
    }

    /**
     * 提交反馈接口
     */
    private void load() {
        HttpNewManager.getInstance().getFeedback(AppUtil.getUserId(this),unioneditEdEditment.getText().toString())
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String bean) {
                        // Ends the loading state before the confirmation toast and finish, which
                        // closes the feedback screen.
                        loadingFinished();
                        ToastUtils.showToast(FanKuiActivity.this,"提交成功！");
                        finish();
                    }
                },this));
    }
}
