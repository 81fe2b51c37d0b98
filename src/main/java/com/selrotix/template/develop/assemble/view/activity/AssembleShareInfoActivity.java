/*
 * Shows the status of one group-buying order and lets the user share it, join it or start a new
 * group. actionAssembleShareActivity launches the screen with orderId, flag and type extras.
 * initView reads those extras, lets a "param" extra replace orderId and force flag to "1", wires
 * the back button and countdown listeners, then calls initData. initData fetches an
 * AssembleInfoModel, keeps it in mAssembleInfoModel and passes it to showData, which fills the
 * product block, up to three member avatars, and the state text and action button chosen by flag
 * and the model's status fields. Click handlers and the share chain (verifyStoragePermissions, the
 * popup, onShareListener, then umShareListener toasting through mHandler) all read that stored
 * model, and when the countdown ends initData runs again.
 */
package com.selrotix.template.develop.assemble.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.assemble.model.AssembleInfoModel;
import com.selrotix.template.develop.assemble.view.GroupBookingProductDetailActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.AssembleSharePopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.ShareUtil;
import com.selrotix.template.utils.UrlParse;
import com.selrotix.template.view.CommonToolBar;

import java.util.Iterator;
import java.util.Map;

/**
 * @Description 拼团分享页
 */
public class AssembleShareInfoActivity extends HttpActivity implements AssembleSharePopUpWindow.OnShareListener {
    /**
     * Request code passed to requestPermissions when storage access is missing; nothing else in
     * this class reads it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 223;
    /**
     * Both storage permissions are requested together, although verifyStoragePermissions checks
     * only the write permission before asking.
     */
    private static String[] PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_amount)
    TextView tvProductAmount;
    /**
     * First of three avatar slots; each slot has a check mark, an avatar and a label, and showData
     * fills them from icon list indexes 0, 1 and 2.
     */
    @BindView(R.id.iv_check_first)
    ImageView ivCheckFirst;
    @BindView(R.id.iv_assemble_first)
    ImageView ivAssembleFirst;
    @BindView(R.id.tv_assemble_first)
    TextView tvAssembleFirst;
    /**
     * showData hides this container whenever fewer than three slots are needed: a total of 1 or 2,
     * or an icon list of 1 or 2 in the ended-activity branches.
     */
    @BindView(R.id.rl_assemble_right)
    RelativeLayout rlAssembleRight;
    @BindView(R.id.iv_check_two)
    ImageView ivCheckTwo;
    @BindView(R.id.iv_assemble_two)
    ImageView ivAssembleTwo;
    @BindView(R.id.tv_assemble_two)
    TextView tvAssembleTwo;
    /**
     * Hidden only when a single slot is needed, meaning a total of 1 or an icon list of size 1 in
     * the ended-activity branches.
     */
    @BindView(R.id.rl_assemble_center)
    RelativeLayout rlAssembleCenter;
    @BindView(R.id.iv_check_three)
    ImageView ivCheckThree;
    @BindView(R.id.iv_assemble_three)
    ImageView ivAssembleThree;
    @BindView(R.id.tv_assemble_three)
    TextView tvAssembleThree;
    @BindView(R.id.tv_state_desc)
    TextView tvStateDesc;
    /**
     * Started from the model's end time; its interval listener copies hours, minutes and seconds
     * into the three time TextViews, and its end listener reloads the page.
     */
    @BindView(R.id.cd_time_view)
    CountdownView cdTimeView;
    @BindView(R.id.tv_time_hour)
    TextView tvTimeHour;
    @BindView(R.id.tv_time_minute)
    TextView tvTimeMinute;
    @BindView(R.id.tv_time_second)
    TextView tvTimeSecond;
    @BindView(R.id.ll_time_end_center)
    LinearLayout llTimeEndCenter;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.tv_check_more)
    TextView tvCheckMore;
    @BindView(R.id.ll_product_detail)
    LinearLayout llProductDetail;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Made visible only when the group total (or, in one ended branch, the member list) is larger
     * than the three slots shown.
     */
    @BindView(R.id.tv_three_point)
    TextView tvThreePoint;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_assemble_rule)
    TextView tvAssembleRule;
    @BindView(R.id.ll_time_hour)
    LinearLayout llTimeHour;
    @BindView(R.id.ll_time_minute)
    LinearLayout llTimeMinute;
    @BindView(R.id.ll_time_second)
    LinearLayout llTimeSecond;
    @BindView(R.id.ll_fail_assemble_center)
    LinearLayout llFailAssembleCenter;
    /**
     * Latest server result, null until the first response arrives; the product-detail, rule and
     * share paths check it for null before using it.
     */
    private AssembleInfoModel mAssembleInfoModel;
    /**
     * Order to load, taken from the "orderId" extra unless the "param" string carries its own
     * orderId.
     */
    private String orderId;
    private Intent intent;
    /**
     * Selects the showData branch that sets the state text and button; "0", "1" and "2" are
     * handled, and any other value leaves those views as the layout defines them.
     */
    private String flag;
    private UMImage image;
    /**
     * Only passed on to MainActivity.back2Main2orderList when the user leaves and no param was
     * given.
     */
    private String type;
    /**
     * Optional string from the launching intent; when it is non-empty it overrides orderId and
     * flag, and both back paths go to back2Main with 0 instead of the order list.
     */
    private String param;

    /**
     * Sets the three extras that initView reads; "param" is not set here, so a screen opened this
     * way returns to the order list on back.
     */
    public static void actionAssembleShareActivity(Activity activity, String orderId, String flag, String type) {
        Intent intent = new Intent(activity, AssembleShareInfoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("flag", flag);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so share callbacks that post
     * message 300 get their toast shown on that thread.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            // Only what code 300 is handled; its obj carries the toast text chosen by
            // umShareListener.
            if (msg.what == 300) {
                ToastUtils.showToast(AssembleShareInfoActivity.this, (String) msg.obj);
            }
        }
    };


    @Override
    protected void initView() {
        // Extras are read first because the param parsing below may replace orderId and flag.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        toolbar.setTitle("星禾·拼团");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                // Stopping the countdown first keeps its listeners from updating views or calling
                // initData after navigation starts.
                cdTimeView.stop();
                if (!TextUtils.isEmpty(param)) {
                    MainActivity.back2Main(AssembleShareInfoActivity.this, 0);
                } else {
                    MainActivity.back2Main2orderList(AssembleShareInfoActivity.this, 1, type);
                }
            }
        });

        // The first map entry keyed "orderId" wins and sets flag to "1", which sends showData into
        // that branch; for example, a map holding orderId=88 makes orderId "88" whatever the extra
        // said.
        param = getIntent().getStringExtra("param");
        if(!TextUtils.isEmpty(param)){
            Map map=UrlParse.getUrlParams(param);
            Iterator iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (entry.getKey().equals("orderId")) {
                    orderId = (String) entry.getValue();
                    flag = "1";
                    break;
                }
            }
        }

        // When the countdown reaches zero the data is fetched again, so the state text and buttons
        // reflect the server's status after expiry.
        cdTimeView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cdTimeView.stop();
                initData();
            }
        });

        cdTimeView.setOnCountdownIntervalListener(1, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                // This cascade hides the hour row once hours are 0, the minute row once minutes
                // are also 0, and the whole time block at zero seconds; hidden rows are never set
                // back to VISIBLE in this class.
                if (cv.getHour() > 0) {
                    tvTimeHour.setText(String.valueOf(cv.getHour()));
                    tvTimeMinute.setText(String.valueOf(cv.getMinute()));
                    tvTimeSecond.setText(String.valueOf(cv.getSecond()));
                } else {
                    llTimeHour.setVisibility(View.GONE);
                    if (cv.getMinute() > 0) {
                        tvTimeMinute.setText(String.valueOf(cv.getMinute()));
                        tvTimeSecond.setText(String.valueOf(cv.getSecond()));
                    } else {
                        llTimeMinute.setVisibility(View.GONE);
                        if (cv.getSecond() > 0) {
                            tvTimeSecond.setText(String.valueOf(cv.getSecond()));
                        } else {
                            llTimeEndCenter.setVisibility(View.GONE);
                        }
                    }
                }
                // These blocks rewrite all three texts with zero padding, replacing whatever the
                // cascade above set; for example, 1h 5m 7s shows "01", "05", "07", and 0h 12m 3s
                // hides the hour row and shows "12" and "03".
                if (cv.getHour() <= 9) {
                    tvTimeHour.setText("0" + String.valueOf(cv.getHour()));
                } else {
                    tvTimeHour.setText(String.valueOf(cv.getHour()));
                }
                if (cv.getMinute() <= 9) {
                    tvTimeMinute.setText("0" + String.valueOf(cv.getMinute()));
                } else {
                    tvTimeMinute.setText(String.valueOf(cv.getMinute()));
                }
                if (cv.getSecond() <= 9) {
                    tvTimeSecond.setText("0" + String.valueOf(cv.getSecond()));
                } else {
                    tvTimeSecond.setText(String.valueOf(cv.getSecond()));
                }
            }
        });

        // First load; later loads come only from the countdown end listener.
        initData();
    }

    @Override
    public void onBackPressed() {
        // Uses the same navigation as the toolbar back button, then defers to the superclass
        // handling.
        cdTimeView.stop();
        if (!TextUtils.isEmpty(param)) {
            MainActivity.back2Main(AssembleShareInfoActivity.this, 0);
        } else {
            MainActivity.back2Main2orderList(AssembleShareInfoActivity.this, 1, type);
        }
        super.onBackPressed();
    }


    /**
     * Requests this order's info for the current user; the result is stored before showData runs,
     * so click handlers work on the same model that is on screen.
     */
    private void initData() {
        HttpNewManager.getInstance()
                .getAssembleInfo(AppUtil.getUserId(this), orderId)
                .compose(this.<AssembleInfoModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<AssembleInfoModel>() {
                    @Override
                    public void onNext(AssembleInfoModel combinedView) {
                        // Stops the loading state before the views are filled.
                        loadingFinished();
                        mAssembleInfoModel = combinedView;
                        showData(combinedView);
                    }
                }, this));
    }

    private void showData(AssembleInfoModel model) {
        // An end time of 0 leaves the countdown unstarted, so neither listener fires and no
        // automatic reload happens.
        if (model.getEndTime() != 0) {
            cdTimeView.start(Long.parseLong(model.getEndTime() + ""));
        }
        ImageLoader.getInstance().initGlide(this).loadImage(model.getCoverUrl(), ivProductImg);
        tvProductTitle.setText(model.getProductName());
        // The price is shown with a "¥" prefix and no formatting applied here.
        tvProductAmount.setText("¥" + model.getPrice());
        tvTotalNum.setText(model.getTotal() + "人团");
        // The total is parsed from its string form; a total of 2 hides the third slot's container,
        // 1 hides the second and third, and 3 or more keeps all three, while the flag branches
        // below set tvThreePoint again.
        if (Integer.parseInt(model.getTotal() + "") < 3) {
            if (Integer.parseInt(model.getTotal() + "") == 2) {
                rlAssembleRight.setVisibility(View.GONE);
            } else if (Integer.parseInt(model.getTotal() + "") == 1) {
                rlAssembleCenter.setVisibility(View.GONE);
                rlAssembleRight.setVisibility(View.GONE);
            }
            tvThreePoint.setVisibility(View.INVISIBLE);
        }
        // Slots are filled by index, so only the first three entries appear; an entry with isSelf
        // "1" gets a visible check mark and an 11sp label, and any other entry gets 10sp. For
        // example, four entries with isSelf "1" at index 1 fill all three slots, show only the
        // second check mark, and draw nothing for the fourth.
        if (!model.getIconList().isEmpty()) {
            for (int i = 0; i < model.getIconList().size(); i++) {
                AssembleInfoModel.IconListBean bean = model.getIconList().get(i);
                if (i == 0) {
                    ImageLoader.loadCircleImage(this, bean.getIcon(), ivAssembleFirst, R.mipmap.default_header_img);
                    if ("1".equals(bean.getIsSelf())) {
                        ivCheckFirst.setVisibility(View.VISIBLE);
                        tvAssembleFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    } else {
                        ivCheckFirst.setVisibility(View.GONE);
                        tvAssembleFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    tvAssembleFirst.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    ImageLoader.loadCircleImage(this, bean.getIcon(), ivAssembleTwo, R.mipmap.default_header_img);
                    if ("1".equals(bean.getIsSelf())) {
                        ivCheckTwo.setVisibility(View.VISIBLE);
                        tvAssembleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    } else {
                        ivCheckTwo.setVisibility(View.GONE);
                        tvAssembleTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    tvAssembleTwo.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    ImageLoader.loadCircleImage(this, bean.getIcon(), ivAssembleThree, R.mipmap.default_header_img);
                    if ("1".equals(bean.getIsSelf())) {
                        ivCheckThree.setVisibility(View.VISIBLE);
                        tvAssembleThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    } else {
                        ivCheckThree.setVisibility(View.GONE);
                        tvAssembleThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    tvAssembleThree.setVisibility(View.VISIBLE);
                }
            }
        }

        // All three flag branches handle status "0", "1" and "2"; status "2" splits further on
        // activity status "3"/"4"/"5" versus "2", and any other combination leaves the state text
        // and button as they were.
        if ("0".equals(flag)) {
            //发起拼团
            if (Integer.parseInt(model.getTotal() + "") > 3) {
                tvThreePoint.setVisibility(View.VISIBLE);
            } else {
                tvThreePoint.setVisibility(View.INVISIBLE);
            }
            if ("0".equals(model.getStatus())) {
                tvStateDesc.setText("拼团中 还差" + model.getNum() + "人");
                // The missing-member count is passed as a string so that part of the state text is
                // drawn in #f39800.
                AppUtil.setTextViewColor(tvStateDesc, model.getNum() + "", Color.parseColor("#f39800"));
                llTimeEndCenter.setVisibility(View.VISIBLE);
                tvInviteFriend.setVisibility(View.VISIBLE);
                tvInviteFriend.setText("邀请好友参团");
            } else if ("1".equals(model.getStatus())) {
                tvStateDesc.setText("恭喜您，拼团成功！");
                llTimeEndCenter.setVisibility(View.GONE);
                tvInviteFriend.setVisibility(View.GONE);
            } else if ("2".equals(model.getStatus())) {
                if ("3".equals(model.getActivityStatus()) || "4".equals(model.getActivityStatus()) || "5".equals(model.getActivityStatus())) {
                    tvStateDesc.setText("吼吼，活动已结束！");
                    llTimeEndCenter.setVisibility(View.GONE);
                    tvInviteFriend.setVisibility(View.GONE);
                } else if ("2".equals(model.getActivityStatus())) {
                    tvStateDesc.setText("吼吼，拼团时间到！");
                    llTimeEndCenter.setVisibility(View.GONE);
                    // onViewClicked picks its action by comparing the button's current text, so
                    // labels set here must match the strings checked there.
                    tvInviteFriend.setText("我要开团");
                    tvInviteFriend.setVisibility(View.VISIBLE);
                }
            }
        } else if ("1".equals(flag)) {
            //参团
            if (Integer.parseInt(model.getTotal() + "") > 3) {
                tvThreePoint.setVisibility(View.VISIBLE);
            } else {
                tvThreePoint.setVisibility(View.INVISIBLE);
            }
            if ("0".equals(model.getStatus())) {
                tvStateDesc.setText("拼团中 还差" + model.getNum() + "人");
                AppUtil.setTextViewColor(tvStateDesc, model.getNum() + "", Color.parseColor("#f39800"));
                llTimeEndCenter.setVisibility(View.VISIBLE);
                tvInviteFriend.setVisibility(View.VISIBLE);
                // The only status that shows "我要参团", which routes clicks through the join check in
                // onViewClicked.
                tvInviteFriend.setText("我要参团");
            } else if ("1".equals(model.getStatus())) {
                tvStateDesc.setText("吼吼，参团人数已满！");
                llTimeEndCenter.setVisibility(View.GONE);
                tvInviteFriend.setVisibility(View.VISIBLE);
                tvInviteFriend.setText("我要开团");
            } else if ("2".equals(model.getStatus())) {
                if ("3".equals(model.getActivityStatus()) || "4".equals(model.getActivityStatus()) || "5".equals(model.getActivityStatus())) {
                    tvStateDesc.setText("吼吼，活动已结束！");
                    // Here slot visibility follows the member list rather than the total: 1 member
                    // shows only the first slot, 2 show two, 3 or more show all, and the marker
                    // appears only when the list has more than three entries.
                    if (model.getIconList() != null && model.getIconList().size() > 0) {
                        if (model.getIconList().size() == 1) {
                            rlAssembleCenter.setVisibility(View.GONE);
                            rlAssembleRight.setVisibility(View.GONE);
                        } else if (model.getIconList().size() == 2) {
                            rlAssembleCenter.setVisibility(View.VISIBLE);
                            rlAssembleRight.setVisibility(View.GONE);
                        } else {
                            rlAssembleCenter.setVisibility(View.VISIBLE);
                            rlAssembleRight.setVisibility(View.VISIBLE);
                        }
                        if (model.getIconList().size() > 3) {
                            tvThreePoint.setVisibility(View.VISIBLE);
                        } else {
                            tvThreePoint.setVisibility(View.INVISIBLE);
                        }
                    }
                    llTimeEndCenter.setVisibility(View.GONE);
                    tvInviteFriend.setVisibility(View.GONE);
                } else if ("2".equals(model.getActivityStatus())) {
                    tvStateDesc.setText("吼吼，拼团时间到！");
                    llTimeEndCenter.setVisibility(View.GONE);
                    tvInviteFriend.setText("我要开团");
                    tvInviteFriend.setVisibility(View.VISIBLE);
                }
            }
        } else if ("2".equals(flag)) {
            //发起拼团
            if (Integer.parseInt(model.getTotal() + "") > 3) {
                tvThreePoint.setVisibility(View.VISIBLE);
            } else {
                tvThreePoint.setVisibility(View.INVISIBLE);
            }
            if ("0".equals(model.getStatus())) {
                tvStateDesc.setText("拼团中 还差" + model.getNum() + "人");
                AppUtil.setTextViewColor(tvStateDesc, model.getNum() + "", Color.parseColor("#f39800"));
                llTimeEndCenter.setVisibility(View.VISIBLE);
                tvInviteFriend.setVisibility(View.VISIBLE);
                tvInviteFriend.setText("邀请好友参团");
            } else if ("1".equals(model.getStatus())) {
                tvStateDesc.setText("恭喜您，拼团成功！");
                llTimeEndCenter.setVisibility(View.GONE);
                tvInviteFriend.setVisibility(View.GONE);
            } else if ("2".equals(model.getStatus())) {
                if ("3".equals(model.getActivityStatus()) || "4".equals(model.getActivityStatus()) || "5".equals(model.getActivityStatus())) {
                    tvStateDesc.setText("吼吼，活动已结束！");
                    // Same slot rule as the flag "1" ended branch, except the marker is always
                    // left INVISIBLE below.
                    if (model.getIconList() != null && model.getIconList().size() > 0) {
                        if (model.getIconList().size() == 1) {
                            rlAssembleCenter.setVisibility(View.GONE);
                            rlAssembleRight.setVisibility(View.GONE);
                        } else if (model.getIconList().size() == 2) {
                            rlAssembleCenter.setVisibility(View.VISIBLE);
                            rlAssembleRight.setVisibility(View.GONE);
                        } else {
                            rlAssembleCenter.setVisibility(View.VISIBLE);
                            rlAssembleRight.setVisibility(View.VISIBLE);
                        }
                    }
                    tvThreePoint.setVisibility(View.INVISIBLE);
                    llTimeEndCenter.setVisibility(View.GONE);
                    tvInviteFriend.setVisibility(View.GONE);
                } else if ("2".equals(model.getActivityStatus())) {
                    tvStateDesc.setText("吼吼，拼团时间到！");
                    llTimeEndCenter.setVisibility(View.GONE);
                    tvInviteFriend.setText("我要开团");
                    tvInviteFriend.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views; those
        // fields stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches clicks by view id; the detail and rule branches do nothing until the model has
     * loaded.
     */
    @OnClick({R.id.ll_product_detail, R.id.toolbar_logo, R.id.tv_assemble_rule, R.id.tv_invite_friend, R.id.tv_back_home, R.id.tv_check_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_product_detail:
                //拼团-商品详情
                if (mAssembleInfoModel == null) {
                    break;
                }
                // Removes "&recordId=<value>" from the detail URL, then appends the stored
                // "location_city" (default "全国"); for example, "…?id=5&recordId=9" becomes
                // "…?id=5&cityName=<city>". Only the form preceded by "&" is matched.
                String url = mAssembleInfoModel.getAssGoodDetailUrl();
                Map map=UrlParse.getUrlParams(mAssembleInfoModel.getAssGoodDetailUrl());
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    if (entry.getKey().equals("recordId")) {
                        url = url.replace("&recordId="+(String) entry.getValue(),"");
                        break;
                    }
                }
                GroupBookingProductDetailActivity.actionGroupBookingProductDetailActivity(this, url+"&cityName=" + SharedPreferencesUtils.get(this, "location_city", "全国"));
                break;
            case R.id.toolbar_logo:
                //分享
                verifyStoragePermissions();
                break;
            case R.id.tv_assemble_rule:
                //拼团规则
                if (mAssembleInfoModel == null) {
                    break;
                }
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", mAssembleInfoModel.getH5Url());
                startActivity(intent);
                break;
            case R.id.tv_invite_friend:
                // The action depends on the text showData last put on the button.
                if ("邀请好友参团".equals(tvInviteFriend.getText().toString())) {
                    verifyStoragePermissions();
                } else if ("我要参团".equals(tvInviteFriend.getText().toString())) {
                    //校验能否参团
                    if (AppUtil.isExamined(this)) {
                        // Runs only when AppUtil.isExamined allows it; on success it opens the
                        // detail page with the full detail URL, recordId included, unlike the
                        // product-detail branch.
                        HttpNewManager.getInstance().getAssembleCheckJoin(AppUtil.getUserId(this), mAssembleInfoModel.getAssembleInfoId() + "")
                                .compose(this.<Object>bindRecycler())
                                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Object>() {
                                    @Override
                                    public void onNext(Object combinedView) {
                                        loadingFinished();
                                        GroupBookingProductDetailActivity.actionGroupBookingProductDetailActivity(AssembleShareInfoActivity.this, mAssembleInfoModel.getAssGoodDetailUrl() + "&cityName=" + SharedPreferencesUtils.get(AssembleShareInfoActivity.this, "location_city", "全国"));
                                    }
                                }, this));
                    }
                } else if ("我要开团".equals(tvInviteFriend.getText().toString())) {
                    GroupBookingProductDetailActivity.actionGroupBookingProductDetailActivity(this, mAssembleInfoModel.getAssGoodDetailUrl() + "&cityName=" + SharedPreferencesUtils.get(this, "location_city", "全国"));
                }
                break;
            case R.id.tv_back_home:
                //回到首页
                MainActivity.back2Main(this, 0);
                break;
            case R.id.tv_check_more:
                //查看更多拼团
                CommonSkipUtils.getInstance().openType(AssembleShareInfoActivity.this, "19", "", "", "");
                break;
        }
    }

    /**
     * 权限校验
     */
    private void verifyStoragePermissions() {
        // 检测是否有写的权限
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the write permission is checked; when it is missing the permissions are requested
        // and this call opens no popup.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else if (mAssembleInfoModel != null) {
            //分享
            new AssembleSharePopUpWindow(this, "我在星禾拼了 【" + mAssembleInfoModel.getProductName() + "】 你也来拼吧！", llMain, this);
        }
    }

    @Override
    public void onShareListener(SHARE_MEDIA type) {
        // Builds a web share from the model: the URL goes through ShareUtil.getShareUrl, the title
        // embeds the product name, and the cover image becomes the thumbnail.
        if (mAssembleInfoModel != null) {
            image = new UMImage(this, mAssembleInfoModel.getCoverUrl());
            String shareUrl = ShareUtil.getShareUrl(mAssembleInfoModel.getShareUrl());
            web = new UMWeb(shareUrl);
            web.setTitle("我在星禾拼了【" + mAssembleInfoModel.getProductName() + "】你也来拼吧");//标题
            web.setThumb(image);  //缩略图
            // An empty description is sent as a single space; any other value, null included, is
            // passed through as it is.
            if (!"".equals(mAssembleInfoModel.getDesc())) {
                web.setDescription(mAssembleInfoModel.getDesc());
            } else {
                web.setDescription(" ");
            }
            // Each share reports its outcome to umShareListener, which turns it into a toast.
            new ShareAction(this)
                    .setPlatform(type)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    /**
     * Holds the most recently built share payload; it is assigned only in onShareListener.
     */
    private UMWeb web;

    /**
     * Result, error and cancel each post a code-300 message with their own text, and start does
     * nothing; routing through mHandler puts the toast on the handler's thread whatever thread the
     * callback arrives on.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享成功";
            mHandler.sendMessage(msg);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享失败";
            mHandler.sendMessage(msg);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享取消";
            mHandler.sendMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assemble_share_info;
    }
}
