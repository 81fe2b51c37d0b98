/*
 * Shows the details of one visit. The caller passes the visit id in the intent, initView reads it,
 * initData requests the record for the current user and that id, and showData writes the response
 * into the bound text views. The visit state, the follow-up suggestion and the company size each
 * map a string code to display text, with a fallback for codes not listed.
 */
package com.selrotix.template.develop.location.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.location.model.UserVisitInfoBean;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;

public class VisitDetailActivity extends HttpActivity {


    @BindView(R.id.toolbar)
    CommonToolBar toolbar;

    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_position_detail)
    TextView tvPositionDetail;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.tv_isrequire)
    TextView tvIsrequire;
    @BindView(R.id.tv_isdownload)
    TextView tvIsdownload;
    @BindView(R.id.tv_isfollow)
    TextView tvIsfollow;
    @BindView(R.id.tv_isregister)
    TextView tvIsregister;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_garden_pak_name)
    TextView tvGardenPakName;
    @BindView(R.id.tv_is_visit)
    TextView tvIsVisit;
    @BindView(R.id.tv_main_project)
    TextView tvMainProject;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_from)
    TextView tvCustomerFrom;

    @BindView(R.id.tv_sugest_follow_time)
    TextView tvSugestFollowTime;
    /**
     * Visit id read from the "visitId" extra in initView; it is null if the caller supplied no
     * such extra.
     */
    private String visitId;


    /**
     * Stores the id under the "visitId" key that initView reads back.
     */
    public static void actionVisitDetailActivity(Activity activity, String visitId) {
        Intent intent = new Intent(activity, VisitDetailActivity.class);
        intent.putExtra("visitId", visitId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_detail;
    }

    @Override
    protected void initView() {
        // Must be read before initData, which sends this id with the request.
        visitId = getIntent().getStringExtra("visitId");
        toolbar.setTitle("拜访详情");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        HttpNewManager.getInstance().getUserVisitInfo(
                AppUtil.getUserId(this),
                visitId).compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserVisitInfoBean>() {
                    @Override
                    public void onNext(UserVisitInfoBean userVisitInfoBean) {
                        loadingFinished();
                        //设置数据
                        showData(userVisitInfoBean);
                    }
                }, this));
    }

    private void showData(UserVisitInfoBean userVisitInfoBean) {
        // Appending "" turns each value into a String, so a null getter result displays as the
        // text null.
        tvDateTime.setText(userVisitInfoBean.getVisitDate() + "");
        // The name comes from the locally stored user, not from the response.
        tvName.setText(AppUtil.getUserName(this));
        tvPosition.setText(userVisitInfoBean.getPosition() + "");
        tvPositionDetail.setText(userVisitInfoBean.getPositionDetail() + "");
        tvCompany.setText(userVisitInfoBean.getCompany() + "");
        tvAddress.setText(userVisitInfoBean.getAddress() + "");
        tvType.setText(userVisitInfoBean.getType() + "");
        tvMode.setText(userVisitInfoBean.getMode() + "");
        tvScope.setText(getCompanySize(userVisitInfoBean) + "");
        // An empty or null remark shows -- as a placeholder.
        if (TextUtils.isEmpty(userVisitInfoBean.getRemark())) {
            tvRemark.setText("--");
        } else {
            tvRemark.setText(userVisitInfoBean.getRemark() + "");

        }
        tvGardenPakName.setText(userVisitInfoBean.getGion() + "");
        String visitType = "";
        // Code "0" means visited, and every other code, including unknown ones, shows as not
        // visited; toString requires getVisitType to be non-null.
        if (userVisitInfoBean.getVisitType().toString().equals("0")) {
            visitType = "已拜访";
        } else {
            visitType = "未拜访";
        }
        tvIsVisit.setText(visitType);
        tvMainProject.setText(userVisitInfoBean.getMainProject() + "");
        tvCustomer.setText(userVisitInfoBean.getCustomer() + "");
        tvCustomerPhone.setText(userVisitInfoBean.getCustomerPhone() + "");
        tvCustomerFrom.setText(userVisitInfoBean.getCustomerSource() + "");
        tvIsregister.setText(userVisitInfoBean.getIsRegister() + "");
        tvIsfollow.setText(userVisitInfoBean.getIsFollow() + "");
        tvIsdownload.setText(userVisitInfoBean.getIsDownload() + "");
        tvIsrequire.setText(userVisitInfoBean.getRequireWay() + "");
        // Follow type 4 shows the suggested follow date itself, 3 and 2 show fixed phrases, and
        // any other value falls back to 暂不跟进. getFollowType must be non-null, and so must
        // getFollowDate for type 4.
        String followType = userVisitInfoBean.getFollowType().toString();
        String suugestFollowType = "";
        if (followType.equals("4")) {
            suugestFollowType = userVisitInfoBean.getFollowDate().toString();
        } else if (followType.equals("3")) {
            suugestFollowType = "随时跟进";
        } else if (followType.equals("2")) {
            suugestFollowType = "尽快跟进";
        } else {
            suugestFollowType = "暂不跟进";
        }
        tvSugestFollowTime.setText(suugestFollowType);

    }

    /**
     * Maps the scope code to a size label. Code 1 returns at once, and for codes 2 to 5 only one
     * check can match, because no replacement label equals a later code. A code not listed, such
     * as 6, is returned unchanged; getScope must be non-null.
     */
    public String getCompanySize(UserVisitInfoBean userVisitInfoBean) {
        String text = userVisitInfoBean.getScope().toString();
        if (text.equals("1")) {
            text = "小型";
            return text;
        }
        if (text.equals("2")) {
            text = "中型";
        }
        if (text.equals("3")) {
            text = "50人以内";
        }
        if (text.equals("4")) {
            text = "50-100人";
        }
        if (text.equals("5")) {
            text = "100人以上";
        }
        return text;
    }
}
