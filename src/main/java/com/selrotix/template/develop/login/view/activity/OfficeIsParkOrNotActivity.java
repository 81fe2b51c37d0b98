/*
 * Lets a signed-in user say whether they belong to the park, then opens MainActivity. Tapping
 * either image records the choice, updates both images and sends the choice at once through
 * bindInner. Only a successful response stores choose_park as true and moves on. The skip link
 * stores choose_park as false and opens MainActivity without any request.
 */
package com.selrotix.template.develop.login.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;

public class OfficeIsParkOrNotActivity extends HttpActivity {

    @BindView(R.id.iv_chose_ispark)
    ImageView ivChoseIspark;
    @BindView(R.id.iv_chose_notpark)
    ImageView ivChoseNotpark;
    @BindView(R.id.btn_come)
    Button btnCome;
    /**
     * Choice sent by bindInner: true becomes "1" and false becomes "0".
     */
    private boolean isInner = false;
    /**
     * Used only by the skip branch; the success callback builds its own Intent.
     */
    private Intent intent;
    @BindView(R.id.tv_ignore_jump)
    TextView tvIgnoreJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Empty because views are bound in onCreate and clicks are wired through the OnClick
     * annotation.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_is_park_or_not;
    }

    @OnClick({R.id.tv_ignore_jump, R.id.iv_chose_ispark, R.id.iv_chose_notpark, R.id.btn_come})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chose_ispark:
                // Each tap sends its own request, so tapping both images sends two requests with
                // different choices.
                isInner = true;
                ivChoseIspark.setImageResource(R.mipmap.login_choose_to_park_image_down);
                ivChoseNotpark.setImageResource(R.mipmap.login_choose_to_park_image_nor_2);
                bindInner();
                break;
            case R.id.iv_chose_notpark:
                isInner = false;
                ivChoseIspark.setImageResource(R.mipmap.login_choose_to_park_image_nor_1);
                ivChoseNotpark.setImageResource(R.mipmap.login_choose_to_park_image_2_down);
                bindInner();
                break;
            case R.id.tv_ignore_jump:
                //是否成功选择园区
                SharedPreferencesUtils.put(this, "choose_park", false);
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    //判断 属于园区还是非园区
    private void bindInner() {
        // The choice is bound to the user id from AppUtil, so a user must be known before this
        // screen is used.
        String userId = AppUtil.getUserId(this);
        final String isParkOrNot = isInner ? "1" : "0";
        HttpNewManager.getInstance().bindInner(userId, isParkOrNot)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String entry) {
                        loadingFinished();
                        //是否成功选择园区
                        SharedPreferencesUtils.put(OfficeIsParkOrNotActivity.this, "choose_park", true);
                        Intent intent = new Intent(OfficeIsParkOrNotActivity.this, MainActivity.class);
                        // Result 201 is set before finish so that a caller that started this
                        // screen for a result receives it, and MainActivity is opened as well.
                        setResult(201);
                        startActivity(intent);
                        finish();
                    }
                }, this));
    }
}
