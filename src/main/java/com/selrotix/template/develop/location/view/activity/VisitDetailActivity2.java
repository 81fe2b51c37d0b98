/*
 * Shows the details of one visit. The static starter puts the visit id into the launching intent,
 * and initView reads it back, sets up the toolbar and requests that visit for the logged-in user.
 * When the response arrives, onNext passes it to showData. showData writes each field into its
 * bound text view and turns coded values for visit state, follow-up type and company size into
 * display labels.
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

public class VisitDetailActivity2 extends HttpActivity {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;    //拜访时间
    @BindView(R.id.tv_name)
    TextView tvName;    //拜访人
    @BindView(R.id.tv_company)
    TextView tvCompany; //客户
    @BindView(R.id.tv_address)
    TextView tvAddress; //客户地址
    @BindView(R.id.tv_type)
    TextView tvType;    //拜访方式
    @BindView(R.id.tv_scope)
    TextView tvScope;   //企业规模
    @BindView(R.id.tv_remark)
    TextView tvRemark;  //备注信息
    @BindView(R.id.tv_customer)
    TextView tvCustomer; //客户姓名
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;  //客户手机号
    @BindView(R.id.tv_require_way)
    TextView tvRequireWay;  //合作方式
    @BindView(R.id.tv_garden_pak_name)
    TextView tvGardenPakName;    //意向园区/公园
    @BindView(R.id.tv_is_visit)
    TextView tvIsVisit; //已来访
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;  //接待时长
    @BindView(R.id.tv_main_project)
    TextView tvMainProject;  //主营项目
    @BindView(R.id.tv_customer_from)
    TextView tvCustomerFrom;  //客户来源
    @BindView(R.id.tv_need_area_size)
    TextView tvNeedAreaSize;  //需求面积
    @BindView(R.id.tv_come_times)
    TextView tvComeTimes;  //来访次数
    @BindView(R.id.tv_twice_come_people)
    TextView tvTwiceComePeople;  //二次来访人
    @BindView(R.id.tv_sugest_follow_time)
    TextView tvSugestFollowTime;  //建议跟进时间

    /**
     * Id of the visit to show. It is read from the intent extra "visitId" in initView and sent
     * with the request in initData.
     */
    private String visitId;

    /**
     * Opens this screen for the given visit. The extra key used here must match the one read in
     * initView, or visitId arrives as null.
     */
    public static void actionVisitDetailActivity2(Activity activity, String visitId) {
        Intent intent = new Intent(activity, VisitDetailActivity2.class);
        intent.putExtra("visitId", visitId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_detail2;
    }


    @Override
    protected void initView() {
        // This must run before initData, because the request sends this id. It is null when the
        // extra is absent.
        visitId = getIntent().getStringExtra("visitId");
        toolbar.setTitle("来访详情");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        // The request is sent only after the toolbar is set up, so the screen is ready when the
        // response arrives.
        initData();
    }

    //拜访详情
    private void initData() {
        // Fetches the visit for the current user id and visitId. Only onNext is overridden here,
        // so failures are handled by BaseSubscriber's own behaviour.
        HttpNewManager.getInstance().getUserVisitInfo(AppUtil.getUserId(this), visitId)
                .compose(this.<UserVisitInfoBean>bindRecycler())
                .subscribe(new BaseSubscriber<UserVisitInfoBean>(new HttpOnNextListener<UserVisitInfoBean>() {
                    @Override
                    public void onNext(UserVisitInfoBean userVisitInfoBean) {
                        loadingFinished();
                        showData(userVisitInfoBean);
                    }

                }, VisitDetailActivity2.this));
    }

    /**
     * Fills every text view from one response. Values joined with an empty string always become
     * text, and a null value shows as "null". Remark and cooperation method show "--" instead when
     * they are null or empty.
     */
    private void showData(UserVisitInfoBean data) {
        tvDateTime.setText("" + data.getVisitDate());
        // The visitor name comes from the logged-in user held by AppUtil, not from the response.
        tvName.setText(AppUtil.getUserName(this));
        tvCompany.setText("" + data.getCompany());
        tvAddress.setText("" + data.getAddress());
        tvType.setText("" + data.getMode());
        tvScope.setText("" + getCompanySize(data));
        if (TextUtils.isEmpty(data.getRemark())) {
            tvRemark.setText("--");
        } else {
            tvRemark.setText("" + data.getRemark());
        }

        tvCustomer.setText("" + data.getCustomer());
        tvCustomerPhone.setText("" + data.getCustomerPhone());
        if (TextUtils.isEmpty(data.getRequireWay())) {
            tvRequireWay.setText("--");
        } else {
            tvRequireWay.setText("" + data.getRequireWay());
        }

        tvGardenPakName.setText("" + data.getGion());
        String isVisit = "";
        // A visit type of "0" reads as visited. Any other value reads as not visited.
        if (data.getVisitType().toString().equals("0")) {
            isVisit = "已来访";
        } else {
            isVisit = "未来访";
        }
        tvIsVisit.setText(isVisit);

        String receiveStartDate = data.getReceiveStartDate();
        String receiveEndDate = data.getReceiveEndDate();
        // Both ends must be present and longer than six characters. Otherwise the view keeps the
        // text from the layout. For a ten-character value, characters five to ten are kept.
        if (receiveEndDate != null && receiveStartDate != null) {
            if (receiveStartDate.length() > 6 && receiveEndDate.length() > 6) {
                // 只取末尾6位
                String startTime = receiveStartDate.substring(receiveStartDate.length() - 6);
                String endTime = receiveEndDate.substring(receiveEndDate.length() - 6);
                String receiveDate = startTime + " - " + endTime;

                tvReceiveTime.setText(receiveDate);
            }

        }

        tvMainProject.setText("" + data.getMainProject());
        tvCustomerFrom.setText("" + data.getCustomerSource());
        tvNeedAreaSize.setText("" + data.getDemandArea());

        tvComeTimes.setText("" + data.getVisitedTime());
        tvTwiceComePeople.setText("" + data.getReceiveTwo());

        String text = "";
        // Follow type "4" shows the follow date itself. Types "3" and "2" map to fixed phrases,
        // and every other code shows that no follow-up is planned.
        String time = data.getFollowType().toString();
        if (time.equals("4")) {
            String day = data.getFollowDate().toString();
            text = day;
        } else if (time.equals("3")) {
            text = "随时跟进";
        } else if (time.equals("2")) {
            text = "尽快跟进";
        } else {
            text = "暂不跟进";
        }
        tvSugestFollowTime.setText(text);

    }

    /**
     * Maps scope codes "1" to "5" to size labels. Any other code is returned unchanged, so "7"
     * yields "7".
     */
    public String getCompanySize(UserVisitInfoBean data) {
        String companySize = "";
        companySize = data.getScope().toString();
        if (companySize.equals("1")) {
            companySize = "小型";
        } else if (companySize.equals("2")) {
            companySize = "中型";
        } else if (companySize.equals("3")) {
            companySize = "50人以内";
        } else if (companySize.equals("4")) {
            companySize = "50-100人";
        } else if (companySize.equals("5")) {
            companySize = "100人以上";
        }
        return companySize;
    }
}
