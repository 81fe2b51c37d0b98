/*
 * Drives the personal-center screen. On every resume, if a user id is stored, it sends two
 * independent requests. The user-info reply fills the profile area, saves invite code and type
 * values to shared preferences, and sets park-related rows. It then starts a backlog request that
 * can set tvJF. The badge reply feeds setOrderBadge. With no user id, or when user info fails,
 * tooggleLoginView(false) resets the screen to logged-out defaults. onViewClicked routes taps on
 * the bound rows to other activities, and most of those routes are gated on AppUtil.isExamined.
 */
package com.selrotix.template.develop.main.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.selrotix.core.base.HttpView;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpFragment;
import com.selrotix.template.develop.HotSale.HotSaleOrderListActivity;
import com.selrotix.template.develop.bill.activity.BillTopActivity;
import com.selrotix.template.develop.cashback.view.activity.PermissionCashBackActivity;
import com.selrotix.template.develop.cashback.view.activity.WithdrawAmountHomeActivity;
import com.selrotix.template.develop.client.view.ClientActivity;
import com.selrotix.template.develop.coupon.view.MyCouponListActivity;
import com.selrotix.template.develop.integral.view.activity.IntegralActivity;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.develop.main.model.BackLogModel;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.develop.order.model.OrderBadgeNumberModel;
import com.selrotix.template.develop.order.view.activity.MyAllPartOrderListActivity;
import com.selrotix.template.develop.order.view.activity.MyDecorationOrderListActivity;
import com.selrotix.template.develop.order.view.activity.OfficeProcirementOrderListActivity;
import com.selrotix.template.develop.personalcenter.activity.CompanyInfoListActivity;
import com.selrotix.template.develop.personalcenter.activity.PersonInfActivity;
import com.selrotix.template.develop.personalcenter.model.UserInfoModel;
import com.selrotix.template.develop.product.activity.SingleVarietyProductActivity;
import com.selrotix.template.develop.setting.view.activity.AddressManagerListActivity;
import com.selrotix.template.develop.setting.view.activity.InviteQRCodeActivity;
import com.selrotix.template.develop.setting.view.activity.SQWebViewActivity;
import com.selrotix.template.develop.setting.view.activity.SettingActivity;
import com.selrotix.template.develop.waterandelec.view.activity.WaterAndElectricTop;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.ImageView.CircleImageView;

/**
 * 个人中心
 */

public class MyFragment extends HttpFragment implements HttpView {

    /**
     * Views bound by id from mine_fragment, the layout named in getLayoutId.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.my_user_img)
    CircleImageView myUserImg;
    @BindView(R.id.my_user_name)
    TextView myUserName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_couponcount)
    TextView tvCouponcount;


    @BindView(R.id.tv_company_info_num)
    TextView tvCompanyInfoNum;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.csl_order_cg)
    ConstraintLayout cslOrderCg;
    @BindView(R.id.csl_order_zx)
    ConstraintLayout cslOrderZx;
    @BindView(R.id.csl_order_cs)
    ConstraintLayout cslOrderCs;
    @BindView(R.id.csl_order_zscq)
    ConstraintLayout cslOrderZscq;
    @BindView(R.id.csl_order_ag)
    ConstraintLayout cslOrderAg;
    @BindView(R.id.ic_coupon_point)
    TextView icCouponPoint;
    @BindView(R.id.ll_invite_code)
    LinearLayout llInviteCode;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;

    /**
     * The five order badge labels. Only setOrderBadge writes to them, and an empty model leaves
     * them INVISIBLE.
     */
    @BindView(R.id.tv_cg_bordge)
    TextView tvCgBordge;
    @BindView(R.id.tv_zscq_bordge)
    TextView tvZscqBordge;
    @BindView(R.id.tv_ag_bordge)
    TextView tvAgBordge;
    @BindView(R.id.tv_zx_bordge)
    TextView tvZxBordge;
    @BindView(R.id.tv_cs_bordge)
    TextView tvCsBordge;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.cl_integral)
    ConstraintLayout clIntegral;
    @BindView(R.id.ll_invitationcode)
    LinearLayout llInvitationcode;
    @BindView(R.id.tv_jf)
    TextView tvJF;
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_ads)
    LinearLayout llAds;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    @BindView(R.id.ll_payment_code)
    LinearLayout llPaymentCode;
    @BindView(R.id.ll_unlogin_user_name)
    LinearLayout llUnlogin;
    @BindView(R.id.ll_cash_back)
    LinearLayout llCashBack;
    @BindView(R.id.tv_info_right)
    TextView tvInfoRight;
    @BindView(R.id.ll_waterpay)
    LinearLayout llWaterpay;

    /**
     * Set in initView and used afterwards as the Context for requests, preferences, image loading
     * and most intents.
     */
    private MainActivity mMainActivity;
    /**
     * Shared by several click cases, which overwrite it on each tap; no state carries over between
     * taps.
     */
    private Intent intent;
    /**
     * Set from the user-info address field and turned into the parkType argument for initBackLog
     * ("1" when true, "0" when false).
     */
    private boolean isParkIn = false;
    /**
     * Holds the last successful user-info reply. It is null until one arrives, and the integral
     * click does nothing while it is null.
     */
    UserInfoModel userInfoData;

    /**
     * Intent extra key, put as true on the order-list intents opened from this screen.
     */
    public static final String FROM_MY = "from_my";

    public MyFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }


    @Override
    protected void initView() {
        // The host is cast to MainActivity, so attaching this fragment to any other activity fails
        // here with a ClassCastException.
        mMainActivity = (MainActivity) getActivity();
        // Badges start hidden and stay that way until the badge request in initData answers.
        setOrderBadge(null);
    }

    @Override
    protected boolean ismIsShowLoading() {
        return false;
    }


    private void initData() {
        // The user-info and badge requests are independent, so their replies can arrive in either
        // order; each reply only touches its own views.
        HttpNewManager.getInstance().getUserInfo(AppUtil.getUserId(mMainActivity))
                .compose(this.<UserInfoModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UserInfoModel>() {
                    @Override
                    public void onNext(UserInfoModel userInfoData) {
                        // loadingFinished is called only on success paths; the error branches
                        // below do not call it.
                        loadingFinished();
                        MyFragment.this.userInfoData = userInfoData;
                        // These three values are persisted on every successful reply, overwriting
                        // whatever an earlier login stored.
                        SharedPreferencesUtils.put(mMainActivity, "invite_code", userInfoData.getInviteCode());
                        SharedPreferencesUtils.put(mMainActivity, "usertype", userInfoData.getType());
                        SharedPreferencesUtils.put(mMainActivity, "iscommonperson", userInfoData.getUserType());

                        String userType = userInfoData.getUserType();
                        tooggleLoginView(true);
                        myUserName.setText(userInfoData.getUserName());
                        tvPoint.setText(userInfoData.getPointNum());
                        tvCouponcount.setText(userInfoData.getCouponCount());
                        // Only the string "1" shows the coupon point marker; any other value, null
                        // included, hides it because "1".equals(null) is false.
                        if ("1".equals(userInfoData.getShowPoint())) {
                            icCouponPoint.setVisibility(View.VISIBLE);
                        } else {
                            icCouponPoint.setVisibility(View.GONE);
                        }

                        if ("0".equals(userInfoData.getCommentStatus())) {

                        } else {

                        }

                        if ("1".equals(userInfoData.getType()) || "2".equals(userInfoData.getType())) {

                        } else if ("3".equals(userInfoData.getType())) {

                        }

                        // Address "0" marks a platform-service company, with isParkIn false and
                        // the water/electric row hidden. Any other value, null included, selects
                        // the park branch, with isParkIn true and the row visible.
                        if ("0".equals(userInfoData.getAddress())) {
                            tvPark.setText("平台服务企业");
                            isParkIn = false;
                            llWaterpay.setVisibility(View.GONE);
                        } else {
                            tvPark.setText("青网园区企业");
                            isParkIn = true;
                            llWaterpay.setVisibility(View.VISIBLE);
                        }
                        if ("1".equals(userInfoData.getUserType())) {
                            llClient.setVisibility(View.GONE);
                        } else {
                            llClient.setVisibility(View.VISIBLE);
                        }
                        // The backlog request is issued from inside this reply so that isParkIn is
                        // already set. For example, address "5" leads to isParkIn true and
                        // parkType "1".
                        initBackLog(isParkIn ? "1" : "0");

                        // User type "1" hides the invite-code text but shows the invitation row.
                        // For other types both are shown only when the invite code is non-empty;
                        // an empty code leaves their visibility as it was.
                        if ("1".equals(userType)) {
                            tvInviteCode.setVisibility(View.GONE);
                            llInvitationcode.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(userInfoData.getInviteCode())) {
                                llInvitationcode.setVisibility(View.VISIBLE);
                                tvInviteCode.setVisibility(View.VISIBLE);
                                tvInviteCode.setText("邀请码: " + userInfoData.getInviteCode());
                            }
                        }

                        // The invite-code row is the inverse of the client row for user type "1":
                        // both are hidden for that type and shown otherwise.
                        llInviteCode.setVisibility(userInfoData.getUserType().equals("1") ? View.GONE : View.VISIBLE);
                        // If the reply has no header image, the default avatar resource is passed
                        // as the fallback.
                        ImageLoader.loadCircleImage(mMainActivity, userInfoData.getUserHeaderImage(), myUserImg,R.mipmap.ic_mine_default_avatar);
                        String companyInfoCount = userInfoData.getCompanyInfoCount();
                        // A count of "0" hides the number; any other string, such as "3", is shown
                        // as is.
                        tvCompanyInfoNum.setVisibility(!companyInfoCount.equals("0") ? View.VISIBLE : View.GONE);
                        tvCompanyInfoNum.setText(companyInfoCount);
                    }

                    @Override
                    public void onError(String message) {
                        // A failed user-info request is treated like being logged out, even though
                        // a user id is stored.
                        tooggleLoginView(false);
                        ImageLoader.loadCircleImage(mMainActivity, R.mipmap.ic_mine_default_avatar, myUserImg);
                        tvCompanyInfoNum.setVisibility(View.GONE);
                        tvInviteCode.setVisibility(View.GONE);

                    }
                },MyFragment.this));


        // The badge reply goes straight to setOrderBadge; an error hides every badge through the
        // null branch.
        HttpNewManager.getInstance().getOrderBadgeNumber(AppUtil.getUserId(mMainActivity))
                .compose(this.<OrderBadgeNumberModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<OrderBadgeNumberModel>() {
                    @Override
                    public void onNext(OrderBadgeNumberModel model) {
                        loadingFinished();
                        setOrderBadge(model);
                    }

                    @Override
                    public void onError(String message) {
                        setOrderBadge(null);
                    }
                },MyFragment.this));
    }

    /**
     * parkType is "1" for park companies and "0" otherwise, as chosen in initData.
     */
    private void initBackLog(String parkType) {

        String userId = AppUtil.getUserId(getActivity());

        // With no stored user id, no request is sent and isParkIn is reset to false.
        if (TextUtils.isEmpty(userId)) {
            isParkIn = false;
        } else {

            HttpNewManager.getInstance().getBackLogDetail(userId, parkType)
                    .compose(this.<BackLogModel>bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<BackLogModel>() {
                        @Override
                        public void onNext(BackLogModel backLogModel) {
                            if (backLogModel != null) {

                                loadingFinished();
                                // Every backlog entry is scanned, and each "JF" match overwrites
                                // tvJF, so the last matching entry wins. An empty or null list
                                // leaves tvJF unchanged.
                                if (backLogModel.getBacklogList() != null && backLogModel.getBacklogList().size() > 0) {
                                    for (int x = 0; x < backLogModel.getBacklogList().size(); x++) {
                                        if ("JF".equals(backLogModel.getBacklogList().get(x).getTarget_module())) {
                                            tvJF.setText(backLogModel.getBacklogList().get(x).getTarget_param().getBacklog_title());
                                        }
                                    }
                                }
                            }
                        }

                        // Errors are ignored, so tvJF keeps whatever text it had before.
                        @Override
                        public void onError(String message) {

                        }
                    } ,MyFragment.this));
        }
    }


    /**
     * Passing true only swaps the logged-in and logged-out panels; initData fills in the values
     * afterwards. Passing false also restores the default avatar, hides the badges, the invite
     * rows and the company count, and sets the point and coupon counts to "0".
     */
    public void tooggleLoginView(boolean isLogin) {
        // 登陆了
        if (isLogin) {
            llInfo.setVisibility(View.VISIBLE);
            llUnlogin.setVisibility(View.GONE);
        } else {
            ImageLoader.loadCircleImage(mMainActivity, R.mipmap.ic_mine_default_avatar, myUserImg);
            llUnlogin.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            llInviteCode.setVisibility(View.GONE);
            setOrderBadge(null);
            tvCompanyInfoNum.setVisibility(View.GONE);
            tvInviteCode.setVisibility(View.GONE);
            tvPoint.setText("0");
            tvCouponcount.setText("0");
        }
    }

    /**
     * 设置数字框的宽度
     */
    private void setNumWith(TextView view, boolean isWide) {
        // The view must already have layout params, as any view inflated from a layout does. The
        // width is 20dp when the badge shows "99+" and 13dp for up to two digits, converted to
        // pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(isWide ? 20f : 13f);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置 OrderBadge
     */
    private void setOrderBadge(OrderBadgeNumberModel orderBadgeNumberModel) {
        // A null model comes from initView, an error, or the logged-out reset. INVISIBLE keeps the
        // badges' space in the layout, unlike GONE.
        if (null == orderBadgeNumberModel) {
            tvCgBordge.setVisibility(View.INVISIBLE);
            tvZxBordge.setVisibility(View.INVISIBLE);
            tvCsBordge.setVisibility(View.INVISIBLE);
            tvZscqBordge.setVisibility(View.INVISIBLE);
            tvAgBordge.setVisibility(View.INVISIBLE);
            return;
        }
        // Example: CG 150 shows "99+" at the wide width, CG 7 shows "7" at the narrow width, and
        // CG 0 hides the badge.
        if (orderBadgeNumberModel.getOrderCount().getCG() != 0) {
            tvCgBordge.setVisibility(View.VISIBLE);
            if (orderBadgeNumberModel.getOrderCount().getCG() > 99) {
                tvCgBordge.setText("99+");
                setNumWith(tvCgBordge, true);
            } else {
                tvCgBordge.setText(orderBadgeNumberModel.getOrderCount().getCG() + "");
                setNumWith(tvCgBordge, false);
            }
        } else {
            tvCgBordge.setVisibility(View.INVISIBLE);
        }
        if (orderBadgeNumberModel.getOrderCount().getZX() != 0) {
            tvZxBordge.setVisibility(View.VISIBLE);
            if (orderBadgeNumberModel.getOrderCount().getZX() > 99) {
                tvZxBordge.setText("99+");
                setNumWith(tvZxBordge, true);
            } else {
                tvZxBordge.setText(orderBadgeNumberModel.getOrderCount().getZX() + "");
                setNumWith(tvZxBordge, false);
            }
        } else {
            tvZxBordge.setVisibility(View.INVISIBLE);
        }

        // This badge adds CS and YD together. For example, CS 60 and YD 50 give 110, which shows
        // "99+"; a nonzero YD alone is enough to show it.
        if (orderBadgeNumberModel.getOrderCount().getCS() != 0 || orderBadgeNumberModel.getOrderCount().getYD() != 0) {
            tvCsBordge.setVisibility(View.VISIBLE);
            int count = orderBadgeNumberModel.getOrderCount().getCS() + orderBadgeNumberModel.getOrderCount().getYD();
            if (count > 99) {
                tvCsBordge.setText("99+");
                setNumWith(tvCsBordge, true);
            } else {
                tvCsBordge.setText(count + "");
                setNumWith(tvCsBordge, false);
            }
        } else {
            tvCsBordge.setVisibility(View.INVISIBLE);
        }

        // This badge shows the YD count on its own, using the same 99 cutoff.
        if (orderBadgeNumberModel.getOrderCount().getYD() != 0) {
            tvZscqBordge.setVisibility(View.VISIBLE);
            if (orderBadgeNumberModel.getOrderCount().getYD() > 99) {
                tvZscqBordge.setText("99+");
                setNumWith(tvZscqBordge, true);
            } else {
                tvZscqBordge.setText(orderBadgeNumberModel.getOrderCount().getYD() + "");
                setNumWith(tvZscqBordge, false);
            }
        } else {
            tvZscqBordge.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The data reloads on every resume, so coming back from login, profile or settings screens
     * refreshes the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A non-empty stored user id is the only test for being logged in.
        if (!TextUtils.isEmpty(AppUtil.getUserId(mMainActivity))) {  //登录状态
            initData();
        } else {
            //未登录
            tooggleLoginView(false);
        }
    }

    /**
     * ButterKnife routes clicks on every listed id here; ll_meeting_info has no bound field and is
     * wired only through this annotation.
     */
    @OnClick({R.id.my_user_img, R.id.ll_info, R.id.ll_invite_code,
            R.id.csl_order_cg, R.id.csl_order_zx, R.id.csl_order_cs, R.id.csl_order_zscq,
            R.id.csl_order_ag, R.id.ll_setting, R.id.cl_coupon, R.id.ll_invitationcode,
            R.id.ll_company_info, R.id.tv_info_right, R.id.ll_invoice, R.id.ll_ads,
            R.id.ll_client, R.id.ll_payment_code, R.id.ll_unlogin_user_name,
            R.id.ll_cash_back, R.id.ll_waterpay, R.id.cl_integral, R.id.ll_meeting_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
            case R.id.my_user_img:
            case R.id.ll_unlogin_user_name:
            case R.id.tv_info_right:
                // This case checks isExamine, not isExamined. False opens phone login; true opens
                // person info for a result with request code 671.
                if (!AppUtil.isExamine(mMainActivity)) {
                    this.startActivity(new Intent(mMainActivity, PhoneLoginActivity.class));
                } else {
                    Intent inf = new Intent(mMainActivity, PersonInfActivity.class);
                    startActivityForResult(inf, 671 );
                }
                break;
            case R.id.ll_invite_code:
                // Routes gated on isExamined do nothing when it returns false; no message is
                // shown.
                if (AppUtil.isExamined(mMainActivity)) {
                    Intent intent = new Intent(mMainActivity, SQWebViewActivity.class);
                    intent.putExtra("type","2");
                    startActivity(intent);
                }
                break;
            case R.id.cl_coupon:
                // The coupon, hot-sale order, setting, client, payment-code, water/electric and
                // meeting routes have no isExamined check.
                MyCouponListActivity.action(getHoldingActivity());
                break;
            case R.id.cl_integral:
                if (AppUtil.isExamined(mMainActivity) && userInfoData != null) {
                    IntegralActivity.start(getActivity(), userInfoData.getUserHeaderImage());
                }
                break;
            case R.id.csl_order_cg:
                if (AppUtil.isExamined(mMainActivity)) {
                    // The "type" extra tells the list which orders to show. CS and YD both open
                    // MyAllPartOrderListActivity and differ only in this value.
                    intent = new Intent(mMainActivity, OfficeProcirementOrderListActivity.class);
                    intent.putExtra("type", "CG");
                    intent.putExtra(FROM_MY, true);
                    startActivity(intent);
                }
                break;
            case R.id.csl_order_zx:
                if (AppUtil.isExamined(mMainActivity)) {
                    intent = new Intent(mMainActivity, MyDecorationOrderListActivity.class);
                    intent.putExtra("type", "ZX");
                    intent.putExtra(FROM_MY, true);
                    startActivity(intent);
                }
                break;
            case R.id.csl_order_cs:
                if (AppUtil.isExamined(mMainActivity)) {
                    intent = new Intent(mMainActivity, MyAllPartOrderListActivity.class);
                    intent.putExtra("type", "CS");
                    intent.putExtra(FROM_MY, true);
                    startActivity(intent);
                }
                break;
            case R.id.csl_order_zscq:
                if (AppUtil.isExamined(mMainActivity)) {
                    intent = new Intent(mMainActivity, MyAllPartOrderListActivity.class);
                    intent.putExtra("type", "YD");
                    intent.putExtra(FROM_MY, true);
                    startActivity(intent);
                }
                break;
            case R.id.csl_order_ag:
                // The hot-sale route carries neither a type nor the FROM_MY extra.
                intent = new Intent(mMainActivity, HotSaleOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_company_info:
                if (AppUtil.isExamined(mMainActivity)) {
                    intent = new Intent(mMainActivity, CompanyInfoListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_setting:

                this.startActivity(new Intent(mMainActivity, SettingActivity.class));
                break;
            case R.id.ll_invitationcode:
                // This case uses getContext() rather than mMainActivity as both the check and
                // intent context.
                if(AppUtil.isExamined(getContext())) {
                    intent = new Intent(getContext(), InviteQRCodeActivity.class);
                    intent.putExtra("type" , "2");
                    startActivity(intent);
                }
                break;
            case R.id.ll_invoice:
                if (AppUtil.isExamined(mMainActivity)) {
                    BillTopActivity.action(mMainActivity);
                }
                break;
            case R.id.ll_ads:
                if (AppUtil.isExamined(mMainActivity)) {
                    this.startActivity(new Intent(mMainActivity, AddressManagerListActivity.class));
                }
                break;
            case R.id.ll_client:
                ClientActivity.start(getHoldingActivity());
                break;
            case R.id.ll_payment_code:
                // This declares a local named intent in the switch block, which hides the field
                // only from here on; the earlier cases assign the field.
                Intent intent = new Intent(mMainActivity, WebViewActivity.class);
                intent.putExtra("param", "https://files.example/h5Page/zhifufangshi.html");
                this.startActivity(intent);
                break;
            case R.id.ll_waterpay:
                // This route and the cash-back route start activities through the host activity
                // rather than through the fragment.
                Intent infs = new Intent(mMainActivity, WaterAndElectricTop.class);
                mMainActivity.startActivity(infs);
                break;
            case R.id.ll_cash_back:
                if (AppUtil.isExamined(mMainActivity)) {
                    // Any user type other than "1", null included, opens the permission screen;
                    // type "1" opens the withdraw home with userType "1".
                    if (!"1".equals(AppUtil.getUserType(mMainActivity))) {
                        Intent in = new Intent(mMainActivity, PermissionCashBackActivity.class);
                        mMainActivity.startActivity(in);
                    } else {
                        Intent in = new Intent(mMainActivity, WithdrawAmountHomeActivity.class);
                        in.putExtra("userType" , "1");
                        mMainActivity.startActivity(in);
                    }
                }
                break;
            case R.id.ll_meeting_info:
                // The meeting-room route passes product code "HY" and a fixed title to the
                // single-variety product screen.
                SingleVarietyProductActivity.start(mMainActivity,"HY","会议室预定");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
