/*
 * Edits one text value, either a personal tag or a company name, chosen by the "type" extra, where
 * "2" means tag. The screen pre-fills the field and keeps a live character counter. It submits the
 * text through updateUserInfo. When the server accepts it, the value is saved in shared
 * preferences and returned to the caller under "content" with a result code that depends on the
 * mode. The screen then closes.
 */
package com.selrotix.template.develop.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.personalcenter.model.UpdateUserInfoModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.EditTextUtil;
import com.selrotix.template.view.CommonToolBar;

/**
 * 修改公司名称和修改个人标签
 */

public class NameTypeActivity extends HttpActivity{

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected void initView() {
        // Any type other than "2", including a missing extra, puts the screen in company-name
        // mode.
        if ("2".equals(getIntent().getStringExtra("type"))){//个人标签
            toolbar.setTitle("个人标签");
            // Non-empty content fills the field, and in tag mode it also moves the cursor to the
            // end. An empty string shows the mode's hint instead.
            if (!"".equals(getIntent().getStringExtra("content"))){
                et.setText(getIntent().getStringExtra("content"));
                et.setSelection(getIntent().getStringExtra("content").length());
            }else {
                et.setHint("说点什么介绍自己吧...");
            }
        }else {
            toolbar.setTitle("公司名称");
            if (!"".equals(getIntent().getStringExtra("content"))){
                et.setText(getIntent().getStringExtra("content"));
            }else {
                et.setHint("请输入公司全称");
            }
        }
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setRightText("完成");
        EditTextUtil.limitTextAddress(this,et,30);
        // The counter starts from the pre-filled text, so a 12-character company name shows "12"
        // before any typing.
        tvCount.setText(et.getText().toString().length()+"");

        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                // The empty check applies in both modes, even though the toast text refers to the
                // personal tag.
                if (TextUtils.isEmpty(et.getText().toString())){
                    ToastUtils.showToast(NameTypeActivity.this,"输入个人标签，展示下自己吧～");
                }else {
                    updateUserInfo(et.getText().toString());
                }
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter is read from the field on every change, so deletions and pastes
                // update it too.
                tvCount.setText(et.getText().toString().length()+"");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 修改用户个人信息
     */
    private void updateUserInfo(final String  str) {
        // Only the text argument carries a value; the other two parameters are sent as empty
        // strings.
        String headFileText = "";
        String photoPath = "";
        HttpNewManager.getInstance()
                .updateUserInfo(AppUtil.getUserId(NameTypeActivity.this), headFileText,
                        photoPath, str)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<UpdateUserInfoModel>() {
                    @Override
                    public void onNext(UpdateUserInfoModel bean) {
                        loadingFinished();
                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        // The returned value is read from the field when the response arrives, not
                        // from str, so any edit made while the request was in flight is the one
                        // returned.
                        bundle.putSerializable("content", et.getText().toString());
                        data.putExtras(bundle);
                        // The mode decides both the preference key and the result code:
                        // "autograph" with 982 for the tag, and "company" with 981 for the company
                        // name. The caller tells them apart by the code.
                        if ("2".equals(getIntent().getStringExtra("type"))){//个人标签
                            SharedPreferencesUtils.put(NameTypeActivity.this,"autograph",et.getText().toString());
                            setResult(982,data);

                        }else {
                            SharedPreferencesUtils.put(NameTypeActivity.this,"company",et.getText().toString());
                            setResult(981,data);
                        }
                        finish();
                        Toast.makeText(NameTypeActivity.this, "修改完成", Toast.LENGTH_SHORT).show();
                    }
                }, NameTypeActivity.this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type;
    }
}
