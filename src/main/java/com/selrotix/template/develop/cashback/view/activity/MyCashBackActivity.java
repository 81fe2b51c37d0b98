/*
 * Shows the signed-in user's cashback home screen: it requests that user's commission info, fills
 * in the balances, grade, expiry line, progress bar and a two-column product grid, and lets each
 * product be shared through the Umeng share SDK. The network callback stores the result in
 * mUserCommisionInfo, and item clicks, the share listener and several click cases read product
 * data from it afterwards. A share tap records its index in realPosition, checks storage
 * permission, then opens a share popup whose callback builds the shared web link. Share outcomes
 * and a permanent permission denial are posted to mHandler as message codes 300 and 200, which
 * show a toast or a dialog.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.adapter.CashBackHomeProductAdapter;
import com.selrotix.template.develop.cashback.model.UserCommisionInfoModel;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.develop.product.activity.ProductDetailActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.AssembleSharePopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.ShareUtil;
import com.selrotix.template.view.SpacesItemDecoration;

public class MyCashBackActivity extends HttpActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_date_enable)
    TextView tvDateEnable;
    @BindView(R.id.tv_money_fail)
    TextView tvMoneyFail;
    @BindView(R.id.tv_person_level)
    TextView tvPersonLevel;
    @BindView(R.id.tv_withdrawable_price)
    TextView tvWithdrawablePrice;
    @BindView(R.id.tv_reversion_price)
    TextView tvReversionPrice;
    @BindView(R.id.tv_circle_right)
    TextView tvCircleRight;
    @BindView(R.id.tv_circle_center)
    TextView tvCircleCenter;
    @BindView(R.id.pb_progress_bar_one)
    ProgressBar pbProgressBarOne;
    @BindView(R.id.tv_level_desc_right)
    TextView tvLevelDescRight;
    @BindView(R.id.tv_level_desc_center)
    TextView tvLevelDescCenter;
    @BindView(R.id.pb_progress_bar_two)
    ProgressBar pbProgressBarTwo;
    @BindView(R.id.ll_accountnumber)
    LinearLayout llAccountnumber;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.ll_user_level)
    LinearLayout llUserLevel;
    @BindView(R.id.tv_cash_title_bold)
    TextView tvCashTitleBold;
    @BindView(R.id.rv_cash_back)
    RecyclerView rvCashBack;
    @BindView(R.id.ll_bottom_cash_back)
    LinearLayout llBottomCashBack;
    @BindView(R.id.iv_cash_back_product)
    ImageView ivCashBackProduct;
    @BindView(R.id.iv_invite_register)
    ImageView ivInviteRegister;
    @BindView(R.id.iv_invite_success)
    ImageView ivInviteSuccess;
    @BindView(R.id.check_more_bottom)
    TextView checkMoreBottom;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_price_top)
    LinearLayout llPriceTop;
    @BindView(R.id.ll_withdrawable_price)
    LinearLayout llWithdrawablePrice;
    @BindView(R.id.ll_wait_withdraw_price)
    LinearLayout llWaitWithdrawPrice;
    private Intent intent;
    private TextPaint paint;
    private boolean mIsfirstActionAPP;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * recognise this screen's storage request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 23232;
    /**
     * The order matters: READ comes first, so grantResults[0] in onRequestPermissionsResult is the
     * read permission's result.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starts the screen without the IS_FIRST_ACTION_APP extra, so exit() will just finish it.
     */
    public static void actionMyCashBackActivity(Activity context) {
        Intent intent = new Intent(context, MyCashBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void beforeLayout() {
        checkPermissionData(this);
        setFullScreen();
    }

    @Override
    protected void initView() {
        tvUserName.setText(AppUtil.getUserName(this));
        // Absent extra reads as false; only a caller that sets it to true makes exit() open
        // MainActivity.
        mIsfirstActionAPP = getIntent().getBooleanExtra("IS_FIRST_ACTION_APP", false);
        // The back arrow and the system back key both go through exit(), so both exits behave the
        // same way.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        // The title's own paint is changed in place, so the fake bold applies to that TextView
        // without a custom font.
        paint = tvCashTitleBold.getPaint();
        paint.setFakeBoldText(true);
        ImageLoader.loadCircleImage(this, AppUtil.getUserImage(this), ivUserIcon, R.mipmap.default_header_img);
        initAdapter();
        initDate();
    }

    private void initAdapter() {
        adapter = new CashBackHomeProductAdapter(this);
        // Two vertical staggered columns with 30 spacing; nested scrolling is off so the grid does
        // not run its own nested scroll against an enclosing scrolling parent.
        rvCashBack.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvCashBack.addItemDecoration(new SpacesItemDecoration(30));
        rvCashBack.setAdapter(adapter);
        rvCashBack.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new CashBackHomeProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position is used as an index into mUserCommisionInfo's product list,
                // the same list that initDate hands to the adapter, so both must stay in step.
                ProductDetailActivity.start(MyCashBackActivity.this, mUserCommisionInfo.getProductList().get(position).getProductId());
            }
        });
        adapter.setOnShareClickListener(new CashBackHomeProductAdapter.ShareClickListener() {
            @Override
            public void onShareClickListener(int position) {
                verifyPermissions(position);
            }
        });
    }

    private void verifyPermissions(int position) {
        // Stored before the permission check so mShareListener can find the same product once a
        // share platform is picked.
        realPosition = position;
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the write permission is checked, but the request asks for both entries of
        // PERMISSIONS_STORAGE; with it granted, the popup is built from the product's cash-back
        // amount and anchored to llMain.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有存储权限，发起申请
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            // 现在确认有权限-> 请继续。
            new AssembleSharePopUpWindow(this, mUserCommisionInfo.getProductList().get(position).getCashBackAmount(), mUserCommisionInfo.getProductList().get(position).getCashBackAmount(), llMain, mShareListener);
        }
    }

    /**
     * Called by the share popup with the chosen platform; it builds the shared web page from the
     * product at realPosition and hands it to the Umeng ShareAction.
     */
    private AssembleSharePopUpWindow.OnShareListener mShareListener = new AssembleSharePopUpWindow.OnShareListener() {
        @Override
        public void onShareListener(SHARE_MEDIA shareMedia) {
            if (null != mUserCommisionInfo) {
                image = new UMImage(MyCashBackActivity.this, mUserCommisionInfo.getProductList().get(realPosition).getCoverUrl());
                String productUrl = mUserCommisionInfo.getProductList().get(realPosition).getShareUrl();
                // The raw share URL is passed through ShareUtil.getShareUrl before it becomes the
                // page link.
                productUrl = ShareUtil.getShareUrl(productUrl);
                web = new UMWeb(productUrl);
                // Title reads as the user's name, the fixed recommendation phrase, then the
                // product name.
                web.setTitle(AppUtil.getUserName(MyCashBackActivity.this) + " 向你推荐了 " + mUserCommisionInfo.getProductList().get(realPosition).getName());
                web.setThumb(image);
                // Only an exact empty string is swapped for a single space; "".equals(null) is
                // false, so a null reason goes to setDescription unchanged.
                if (!"".equals(mUserCommisionInfo.getProductList().get(realPosition).getRecommendReason())) {
                    web.setDescription(mUserCommisionInfo.getProductList().get(realPosition).getRecommendReason());
                } else {
                    web.setDescription(" ");
                }
                // Results come back through umShareListener, which turns them into toasts via
                // mHandler.
                new ShareAction(MyCashBackActivity.this).setPlatform(shareMedia).withMedia(web).setCallback(umShareListener).share();
            }
        }
    };
    /***
     * 我的返现首页
     */
    private UserCommisionInfoModel mUserCommisionInfo;
    private CashBackHomeProductAdapter adapter;
    private int realPosition;

    /**
     * When opened as the first screen of the app, MainActivity is started first so finishing does
     * not leave the app with no screen behind it.
     */
    private void exit() {
        if (mIsfirstActionAPP) {
            startActivity(new Intent(MyCashBackActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Fetches commission info for the stored user id; bindRecycler ties the request to this
     * activity, and BaseSubscriber receives this activity as its second argument.
     */
    private void initDate() {
        HttpNewManager.getInstance().getUserCommissionInfo(AppUtil.getUserId(this))
                .compose(this.<UserCommisionInfoModel>bindRecycler())
                .subscribe(new BaseSubscriber<UserCommisionInfoModel>(new HttpOnNextListener<UserCommisionInfoModel>() {
                    @Override
                    public void onNext(UserCommisionInfoModel userCommisionInfoModel) {
                        loadingFinished();
                        // Saved before the views are updated so later clicks and shares can read
                        // the product list and grade.
                        mUserCommisionInfo = userCommisionInfoModel;
                        tvWithdrawablePrice.setText("¥" + userCommisionInfoModel.getCashWithdrawal());
                        tvReversionPrice.setText("¥" + userCommisionInfoModel.getWaitCashBack());
                        tvPersonLevel.setText(userCommisionInfoModel.getGrade());
                        tvDateEnable.setText("有效期至" + userCommisionInfoModel.getDeadLineDate());

                        // Only the string "0" hides the expiry notice; any other value, null
                        // included, shows it.
                        if ("0".equals(userCommisionInfoModel.getExpireShow())) {
                            tvMoneyFail.setVisibility(View.GONE);
                        } else {
                            tvMoneyFail.setVisibility(View.VISIBLE);
                        }
                        // The string must parse as a number. Example: "9999.5" gives the grey
                        // circle and 40% progress, while "10000" gives the main-colour circle and
                        // 100%.
                        if (Double.parseDouble(userCommisionInfoModel.getFullCashBack()) < 10000) {
                            tvCircleCenter.setBackgroundResource(R.drawable.shape_notice_grayd3_color);
                            pbProgressBarOne.setProgress(40);
                        } else {
                            tvCircleCenter.setBackgroundResource(R.drawable.shape_notice_main_color);
                            pbProgressBarOne.setProgress(100);
                        }
                        // A null or empty list hides the grid; otherwise the list is passed to the
                        // adapter, which item clicks index into later.
                        if (null == userCommisionInfoModel.getProductList() || userCommisionInfoModel.getProductList().size() == 0) {
                            rvCashBack.setVisibility(View.GONE);
                        } else {
                            rvCashBack.setVisibility(View.VISIBLE);
                            adapter.notifyDataChanged(userCommisionInfoModel.getProductList());
                        }
                    }
                }, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call comes first so the base activity still sees every permission result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断是否需要 向用户解释，为什么要申请该权限
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // A denied read permission with a false rationale result posts message 200, which
            // shows the storage dialog.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(MyCashBackActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Message.obtain takes a message from Android's shared pool; what = 200 is the
                // code mHandler turns into the storage dialog.
                Message message = Message.obtain();
                message.what = 200;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * One method handles every listed view id; the intent field is overwritten on each navigation.
     */
    @OnClick({R.id.check_more_bottom, R.id.iv_cash_back_product, R.id.iv_invite_register,
            R.id.iv_invite_success, R.id.ll_accountnumber, R.id.ll_detail, R.id.ll_record, R.id.ll_rule, R.id.iv_phone,
            R.id.tv_renew, R.id.tv_person_level, R.id.ll_withdrawable_price, R.id.ll_wait_withdraw_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_accountnumber:
                intent = new Intent(this, WithDrawDepositAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_detail:
                intent = new Intent(this, WithDrawDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_record:
                intent = new Intent(this, WithDrawRecordActivity.class);
                // Opens the record list with type "0".
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.ll_rule:
                // Same openType call with code "22" and empty arguments as the renew button below.
                CommonSkipUtils.getInstance().openType(this, "22", "", "", "");
                break;
            case R.id.iv_phone:
                showCallDialog();
                break;
            case R.id.tv_renew:
                //续费
                CommonSkipUtils.getInstance().openType(this, "22", "", "", "");
                break;

            case R.id.check_more_bottom:
                intent = new Intent(this, CashBackProductListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_cash_back_product:
                intent = new Intent(this, CashBackProductListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_invite_register:
                // Before initDate's response arrives there is no grade to pass, so the tap does
                // nothing.
                if (null == mUserCommisionInfo) {
                    break;
                }
                PartnerInviteActivity.actionPartnerInviteActivity(this, mUserCommisionInfo.getGrade());

                break;
            case R.id.iv_invite_success:
                intent = new Intent(this, InvitedUserListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_person_level:
                // Same guard: the partner page URL comes from the loaded info, so the tap is
                // ignored until it exists.
                if (null == mUserCommisionInfo) {
                    break;
                }
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", mUserCommisionInfo.getPartnerH5Url());
                startActivity(intent);
                break;
            case R.id.ll_withdrawable_price:
                //可提现金额
                intent = new Intent(this, WithdrawAmountHomeActivity.class);
                // Opens the withdrawable-amount screen with userType "0".
                intent.putExtra("userType", "0");
                startActivity(intent);
                break;
            case R.id.ll_wait_withdraw_price:
                //待返现金额
                intent = new Intent(this, WithDrawDetailActivity.class);
                // Shares its target with ll_detail: both open WithDrawDetailActivity.
                startActivity(intent);
                break;
        }
    }

    // 友盟分享用到
    private UMImage image;
    private UMWeb web;
    /**
     * Each finished outcome posts code 300 with its own message text, so mHandler shows the toast
     * on its looper; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享成功";
            mHandler.sendMessage(message);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享失败";
            mHandler.sendMessage(message);

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Message message = Message.obtain();
            message.what = 300;
            message.obj = "分享取消";
            mHandler.sendMessage(message);

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    /***
     * 处理UI
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 300) {
                ToastUtils.showToast(MyCashBackActivity.this, (String) msg.obj);
            } else if (msg.what == 200) {
                // The dialog only explains that the feature needs storage access; its single
                // confirm button just dismisses it.
                new AlertDialog.Builder(MyCashBackActivity.this)
                        .setMessage("该功能需要读取手机内存卡，不开启将无法正常工作！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the activity's content view and wires onViewClicked to
        // the listed ids.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose views the @BindView ids above refer to.
        return R.layout.activity_my_cash_back;
    }
}
