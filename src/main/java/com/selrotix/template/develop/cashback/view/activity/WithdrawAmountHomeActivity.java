/*
 * Shows the user's withdrawable cashback balance above a paged list of cash records, and runs the
 * withdrawal flow from that screen. initView reads the user type from the launching intent, wires
 * the refresh layout and adapter, then calls initData, which fetches page pageNum. A page-1
 * response rewrites the header figures and replaces the list, while later pages append to it. The
 * latest good response is cached in mCommissionCashInfo, and checkWithdraw plus the help, record,
 * detail and account buttons refuse to act while it is null. checkWithdraw checks the balance
 * against the minimum and asks the server what is missing, then either opens a binding screen
 * whose result re-enters checkWithdraw, or calls withdraw to show the pop-up that submits the
 * application and reloads page 1.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.adapter.AvailableWithdrawAmountRVAdapter;
import com.selrotix.template.develop.cashback.model.CommissionCashInfo;
import com.selrotix.template.develop.cashback.model.CommissionCheckCashWithdrawModel;
import com.selrotix.template.develop.main.view.activity.WebViewActivity;
import com.selrotix.template.develop.personalcenter.activity.AddCompanyInfoActivity;
import com.selrotix.template.develop.personalcenter.model.CompanyInfoListModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.popwindow.WithdrawPopWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.CommonSkipUtils;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.view.QBUploadFooter;
import com.selrotix.template.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so that a pull-down on srlWithdrawAmount calls onRefresh
 * and a pull-up calls onLoadMore, both of which feed initData.
 */
public class WithdrawAmountHomeActivity extends HttpActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.ic_available_withdraw_amount_back)
    ImageView icAvailableWithdrawAmountBack;
    @BindView(R.id.tv_available_withdraw_amount_username)
    TextView tvAvailableWithdrawAmountUsername;
    @BindView(R.id.riv_withdraw_amount_user_img)
    RoundImageView rivWithdrawAmountUserImg;
    @BindView(R.id.icon_available_withdraw_amount)
    ImageView iconAvailableWithdrawAmount;
    @BindView(R.id.tv_available_withdraw_amount_num)
    TextView tvAvailableWithdrawAmountNum;
    @BindView(R.id.tv_available_withdraw_amount_rmb)
    TextView tvAvailableWithdrawAmountRmb;
    @BindView(R.id.tv_get_withdraw_amount_num)
    TextView tvGetWithdrawAmountNum;
    @BindView(R.id.btn_withdraw_amount)
    TextView btnWithdrawAmount;
    @BindView(R.id.tv_get_withdraw_amount_num_extra)
    TextView tvGetWithdrawAmountNumExtra;
    @BindView(R.id.rv_withdraw_amount)
    RecyclerView rvWithdrawAmount;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.srl_withdraw_amount)
    SmartRefreshLayout srlWithdrawAmount;
    @BindView(R.id.tv_partner_level)
    TextView tvPartnerLevel;
    @BindView(R.id.btn_withdraw_amount_unaviable)
    Button btnUnaviable;
    @BindView(R.id.ll_withdraw_amount_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_withdraw_amount_error)
    TextView tvWithdrawAmountError;

    /**
     * mTextPopUpWindow is reassigned for every prompt, so the dismiss calls inside the click
     * handlers close the prompt shown most recently.
     */
    private TextPopUpWindow mTextPopUpWindow;
    private WithdrawPopWindow mWithdrawPopWindow;

    private AvailableWithdrawAmountRVAdapter mAvailableWithdrawAmountRVAdapter;

    /**
     * One-based page index sent to getCashInfo as a string; only page 1 rewrites the header and
     * replaces the list. onRefresh, the empty-panel retry and a successful withdrawal reset it to
     * 1, and onLoadMore increments it.
     */
    private int pageNum = 1;
    /**
     * Fixed request size of 10 records per page.
     */
    private int pageSize = 10;
    /**
     * This same list object is handed to the adapter in initView, so initData changes it in place
     * and then calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<CommissionCashInfo.ListBean> mCommissionCashInfoList = new ArrayList<>();
    /**
     * Last response that carried a non-null list. It is null before the first load and after an
     * empty body, a null list or an error, and that null state blocks the action buttons and
     * checkWithdraw.
     */
    private CommissionCashInfo mCommissionCashInfo;

    private QBUploadFooter mQbUploadFooter;
    /**
     * Overwritten in initView by the "userType" extra. It is sent with getCashInfo and
     * applyCashBack, and "0" switches on the partner-only grade label, extra-reward line and guide
     * button.
     */
    private String userType = "1";

    @Override
    protected void beforeLayout() {
        // Requests full-screen mode before the layout is inflated.
        setFullScreen();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_available_withdraw_amount_activity;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void initView() {
        // 0表示合伙人提现
        userType = getIntent().getStringExtra("userType");

        // The cast requires the layout's refresh footer to be a QBUploadFooter, otherwise a
        // ClassCastException is thrown here; later code uses it to set and clear the no-more-data
        // state.
        mQbUploadFooter = (QBUploadFooter) srlWithdrawAmount.getRefreshFooter();
        srlWithdrawAmount.setOnRefreshLoadMoreListener(this);

        // The layout manager and adapter are attached before initData runs, so every response
        // callback has an adapter to notify.
        rvWithdrawAmount.setLayoutManager(new LinearLayoutManager(this));
        mAvailableWithdrawAmountRVAdapter = new AvailableWithdrawAmountRVAdapter(this, mCommissionCashInfoList);
        rvWithdrawAmount.setAdapter(mAvailableWithdrawAmountRVAdapter);

        initData();

        tvAvailableWithdrawAmountUsername.setText(AppUtil.getUserName(this));
        ImageLoader.loadCircleBorderImage(this, AppUtil.getUserImage(this), rivWithdrawAmountUserImg, 2, getResources().getColor(R.color.white));

        // Partner mode shows the grade label and hides cardShow; every other type does the
        // reverse.
        if (userType.equals("0")) {
            tvPartnerLevel.setVisibility(View.VISIBLE);
            cardShow.setVisibility(View.GONE);
        } else {
            tvPartnerLevel.setVisibility(View.GONE);
            cardShow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Bound by ButterKnife like the fields above, so it is ready by the time initView reads it,
     * even though it is declared after that method.
     */
    @BindView(R.id.card_show)
    CardView cardShow;

    /**
     * Fetches page pageNum for the current user and userType, then updates the views in one of
     * three ways: header plus list replacement for page 1, append for later pages, or an empty or
     * error panel.
     */
    private void initData() {
        HttpNewManager.getInstance().getCashInfo(AppUtil.getUserId(this), pageNum + "", pageSize + "", userType).
                compose(bindRecycler()).
                subscribe(new BaseSubscriber<CommissionCashInfo>(new HttpOnNextListener<CommissionCashInfo>() {
                    @Override
                    public void onNext(CommissionCashInfo commissionCashInfo) {
                        // Both finish calls run on every response, because the callback cannot
                        // tell whether a pull-down or a pull-up started the request.
                        loadingFinished();
                        srlWithdrawAmount.finishRefresh();
                        srlWithdrawAmount.finishLoadMore();

                        String emptyError = "还没有获得过返现哦，看看\n合伙人攻略里怎么说~";

                        // A null body or a null list takes the else branch below. That branch
                        // clears the cache and shows the empty panel, just as onError does, but
                        // with the type-specific message instead of the error text.
                        if (commissionCashInfo != null && commissionCashInfo.getList() != null) {
                            mCommissionCashInfo = commissionCashInfo;
                            // The grade label is only overwritten by a non-empty value, so an
                            // empty grade leaves the previous text in place.
                            if (!TextUtils.isEmpty(commissionCashInfo.getGrade())) {
                                tvPartnerLevel.setText(commissionCashInfo.getGrade());
                            }
                            if (pageNum == 1) {
                                //刷新或者是第一次进入页面
                                tvAvailableWithdrawAmountNum.setText(commissionCashInfo.getCashWithdrawal().toString());
                                // For example, a minimum of "100" is shown as "满100可提".
                                tvGetWithdrawAmountNum.setText("满" + commissionCashInfo.getMinWithdrawal().toString() + "可提");
                                String rmb = getResources().getString(R.string.RMB);
                                tvAvailableWithdrawAmountRmb.setText(rmb);
                                if (userType.equals("0")) {
                                    // The extra-reward line appears only in partner mode and only
                                    // when the parsed amount is above zero; for example, "0.00"
                                    // parses to 0 and the line is hidden.
                                    if (Float.parseFloat(commissionCashInfo.getExtraCashAmount()) > 0) {
                                        tvGetWithdrawAmountNumExtra.setVisibility(View.VISIBLE);
                                        tvGetWithdrawAmountNumExtra.setText("您是" + commissionCashInfo.getGrade() + "合伙人，本月共获得额外奖励" + rmb + commissionCashInfo.getExtraCashAmount().toString() + "，棒棒哒");
                                    } else {
                                        tvGetWithdrawAmountNumExtra.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvGetWithdrawAmountNumExtra.setVisibility(View.GONE);
                                }
                                // Clearing first means a refresh replaces the old records instead
                                // of adding them a second time.
                                mCommissionCashInfoList.clear();
                                if (commissionCashInfo.getList().size() > 0) {
                                    mCommissionCashInfoList.addAll(commissionCashInfo.getList());
                                    llEmpty.setVisibility(View.GONE);
                                    srlWithdrawAmount.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty first page hides the list and shows the empty panel
                                    // with a message chosen by user type. The guide button is
                                    // shown only to partners.
                                    llEmpty.setVisibility(View.VISIBLE);
                                    srlWithdrawAmount.setVisibility(View.GONE);
                                    tvGetWithdrawAmountNumExtra.setVisibility(View.GONE);
                                    tvWithdrawAmountError.setText(userType.equals("0") ? emptyError : "暂无明细记录～");
                                    btnUnaviable.setVisibility(userType.equals("0") ? View.VISIBLE : View.GONE);
                                }
                                mAvailableWithdrawAmountRVAdapter.notifyDataSetChanged();
                            } else {
                                // For a later page, a non-empty result is appended and re-enables
                                // loading more. An empty result marks the footer as having no more
                                // data, and pageNum keeps its incremented value.
                                if (commissionCashInfo.getList().size() > 0) {
                                    mQbUploadFooter.setNoMoreData(false);
                                    mCommissionCashInfoList.addAll(commissionCashInfo.getList());
                                    mAvailableWithdrawAmountRVAdapter.notifyDataSetChanged();
                                } else {
                                    mQbUploadFooter.setNoMoreData(true);
                                }
                            }
                        } else {
                            mCommissionCashInfo = null;
                            mCommissionCashInfoList.clear();
                            mAvailableWithdrawAmountRVAdapter.notifyDataSetChanged();
                            llEmpty.setVisibility(View.VISIBLE);
                            srlWithdrawAmount.setVisibility(View.GONE);
                            tvGetWithdrawAmountNumExtra.setVisibility(View.GONE);
                            tvWithdrawAmountError.setText(userType.equals("0") ? emptyError : "暂无明细记录～");
                            btnUnaviable.setVisibility(userType.equals("0") ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // On error, the cache and list are cleared so the action buttons stop
                        // working until a later load succeeds. The server's error text is shown in
                        // the empty panel, and the guide button is hidden.
                        mCommissionCashInfo = null;
                        mCommissionCashInfoList.clear();
                        mAvailableWithdrawAmountRVAdapter.notifyDataSetChanged();
                        llEmpty.setVisibility(View.VISIBLE);
                        srlWithdrawAmount.setVisibility(View.GONE);
                        tvGetWithdrawAmountNumExtra.setVisibility(View.GONE);
                        tvWithdrawAmountError.setText(e);
                        btnUnaviable.setVisibility(View.GONE);
                    }
                }, this));
    }

    @OnClick({R.id.btn_withdraw_amount_unaviable, R.id.ll_withdraw_amount_empty, R.id.ic_available_withdraw_amount_back, R.id.rb_withdraw_record, R.id.icon_available_withdraw_amount,
            R.id.rb_withdraw_detail, R.id.rb_withdraw_number, R.id.btn_withdraw_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_available_withdraw_amount_back:
                finish();
                break;
            case R.id.btn_withdraw_amount_unaviable:
                CommonSkipUtils.getInstance().openType(instance, "22", "", "", "");
                break;
            case R.id.ll_withdraw_amount_empty:
                // The retry resets the page and the no-more-data flag, the same steps onRefresh
                // takes.
                pageNum = 1;
                mQbUploadFooter.setNoMoreData(false);
                initData();
                break;
            case R.id.icon_available_withdraw_amount:
                if (mCommissionCashInfo != null) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    // Opens WebViewActivity with a fixed help page address passed in the "param"
                    // extra.
                    intent.putExtra("param", "https://static.example/h5Page/FAQtxxz.html");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "网络错误");
                }
                break;
            case R.id.rb_withdraw_record:
                if (mCommissionCashInfo != null) {
                    Intent intent = new Intent(this, WithDrawRecordActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(this, "网络错误");
                }
                break;
            case R.id.rb_withdraw_detail:
                if (mCommissionCashInfo != null) {
                    startActivity(new Intent(this, PersonWithDrawDetailActivity.class));
                } else {
                    ToastUtils.showToast(this, "网络错误");
                }
                break;
            case R.id.rb_withdraw_number:
                if (mCommissionCashInfo != null) {
                    startActivity(new Intent(this, WithDrawDepositAccountActivity.class));
                } else {
                    ToastUtils.showToast(this, "网络错误");
                }
                break;
            case R.id.btn_withdraw_amount:
                checkWithdraw();
                break;
            default:
                break;
        }
    }

    /**
     * These request codes tell onActivityResult which binding screen has returned.
     */
    public static final int WITHDRAW_ADD_COMPANYINFO = 1212;
    public static final int WITHDRAW_ADD_BANK_CARD = 1213;

    /**
     * 提现
     */
    private void checkWithdraw() {
        // Without a cached response there are no balance or minimum figures to compare, so the
        // method only shows a toast.
        if (mCommissionCashInfo == null) {
            ToastUtils.showToast(this, "网络错误");
            return;
        }
        // Both values arrive as strings and are compared as floats. For example, a balance of
        // "80.5" against a minimum of "100" skips the server check and shows the "满100元才可提现…"
        // pop-up.
        if (Float.parseFloat(mCommissionCashInfo.getCashWithdrawal()) >= Float.parseFloat(mCommissionCashInfo.getMinWithdrawal())) {
            HttpNewManager.getInstance().checkCashWithdraw(AppUtil.getUserId(this)).
                    compose(bindRecycler()).
                    subscribe(new BaseSubscriber<CommissionCheckCashWithdrawModel>(new HttpOnNextListener<CommissionCheckCashWithdrawModel>() {
                        @Override
                        public void onNext(CommissionCheckCashWithdrawModel commissionCheckCashWithdrawModel) {
                            loadingFinished();
                            // Status 0 means ready and 1 means a withdrawal account must be bound.
                            // Status 2 means company info is incomplete. Any other status does
                            // nothing.
                            switch (commissionCheckCashWithdrawModel.getStatus()) {
                                case 0: //正常
                                    // Status 0 with an empty account list also does nothing;
                                    // otherwise the first account's number and id are passed to
                                    // withdraw.
                                    if (commissionCheckCashWithdrawModel.getList().size() > 0) {
                                        withdraw(commissionCheckCashWithdrawModel.getList().get(0).getBankNo(),
                                                commissionCheckCashWithdrawModel.getList().get(0).getAccountId());
                                    }
                                    break;

                                case 1: //提示绑定提现账号
                                    mTextPopUpWindow = new TextPopUpWindow(WithdrawAmountHomeActivity.this, llRootView, "请先绑定提现账号", "取消", "去绑定", false,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent1 = new Intent(WithdrawAmountHomeActivity.this, AddAccountCardActivity.class);
                                                    intent1.putExtra("type", "1");
                                                    // A RESULT_OK return to this request code makes
                                                    // onActivityResult run checkWithdraw again, so the
                                                    // flow resumes once an account is bound.
                                                    startActivityForResult(intent1, WITHDRAW_ADD_BANK_CARD);
                                                    mTextPopUpWindow.dismiss();
                                                }
                                            });
                                    break;

                                case 2: //提示绑定企业信息
                                    mTextPopUpWindow = new TextPopUpWindow(WithdrawAmountHomeActivity.this, llRootView, "完善企业信息", AppUtil.getUserName(WithdrawAmountHomeActivity.this) + " 您好，系统发现您的企业信息不完整，请先完善企业信息，再进行提现操作。", "取消", "去完善",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(WithdrawAmountHomeActivity.this, AddCompanyInfoActivity.class);
                                                    // If the server returned a company record, its
                                                    // fields are passed with type "2" so the form opens
                                                    // pre-filled; otherwise type "1" is sent with no
                                                    // fields.
                                                    if (commissionCheckCashWithdrawModel.getCompanyList().size() > 0) {
                                                        CompanyInfoListModel modle = commissionCheckCashWithdrawModel.getCompanyList().get(0);
                                                        intent.putExtra("type", "2");
                                                        intent.putExtra("job", modle.getJob());
                                                        intent.putExtra("city", modle.getCity());
                                                        intent.putExtra("park", modle.getPark().getParkName());
                                                        intent.putExtra("companyName", modle.getCompanyName());
                                                        intent.putExtra("companyId", modle.getCompanyId());
                                                        intent.putExtra("companyAddress", modle.getCompanyAddress());
                                                        intent.putExtra("companyInfoId", modle.getCompanyInfoId());
                                                        intent.putExtra("parkId", modle.getPark().getParkId());
                                                    } else {
                                                        intent.putExtra("type", "1");
                                                    }
                                                    // A return to this request code with result code 100
                                                    // makes onActivityResult run checkWithdraw again.
                                                    startActivityForResult(intent, WITHDRAW_ADD_COMPANYINFO);
                                                    mTextPopUpWindow.dismiss();
                                                }
                                            });
                                    break;

                            }
                        }
                    }, this));
        } else {
            // Shown when the balance is below the minimum; no request is made.
            new TextPopUpWindow(this, llRootView, "满" + mCommissionCashInfo.getMinWithdrawal() + "元才可提现哦，继续加油吧！", "知道了");
        }
    }

    /**
     * 进行提现操作
     *
     * @param accoutNo  银行卡号
     * @param accountId 银行卡id
     */
    private void withdraw(String accoutNo, final String accountId) {

        String bank = "";
        // The number is masked to its last four characters for display; for example,
        // "6222021234567890" becomes "7890". A number of four characters or fewer is shown whole,
        // so "123" stays "123".
        if (accoutNo.length() > 4) {
            bank = accoutNo.substring(accoutNo.length() - 4);
        } else {
            bank = accoutNo;
        }

        // The pop-up receives the minimum as display text, the masked number, the stored phone,
        // and the balance and minimum as floats, presumably to limit the amount it accepts.
        mWithdrawPopWindow = new WithdrawPopWindow(this, llRootView, mCommissionCashInfo.getMinWithdrawal(), bank, AppUtil.getphone(this), Float.parseFloat(mCommissionCashInfo.getCashWithdrawal()), Float.parseFloat(mCommissionCashInfo.getMinWithdrawal()),
                new WithdrawPopWindow.OnWithdrawListener() {

                    @Override
                    public void onWithdraw(Float price, String code) {
                        // Submits the amount entered in the pop-up with the SMS code, the captured
                        // accountId and userType; price is sent as its Float string, for example
                        // 150.0 becomes "150.0".
                        HttpNewManager.getInstance().applyCashBack(AppUtil.getUserId(instance), accountId, code, price.toString(), userType).
                                compose(bindRecycler()).
                                subscribe(new BaseSubscriber<Object>(new HttpOnNextListener<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        instance.loadingFinished();
                                        // After a successful submission the list is reloaded from
                                        // page 1 so that the header shows the reduced balance.
                                        pageNum = 1;
                                        mQbUploadFooter.setNoMoreData(false);
                                        initData();
                                        ToastUtils.showToast(instance, "提现申请提交成功！");
                                        // The pop-up is dismissed only if it still exists and is
                                        // showing.
                                        if (mWithdrawPopWindow != null && mWithdrawPopWindow.isShowing()) {
                                            mWithdrawPopWindow.dismiss();
                                        }
                                    }
                                }, WithdrawAmountHomeActivity.this));
                    }

                    @Override
                    public void sendMSG() {
                        //发送验证码
                        HttpNewManager.getInstance().getPhoneCode(AppUtil.getUserId(instance), AppUtil.getphone(instance)).
                                compose(bindRecycler()).
                                subscribe(new BaseSubscriber<String>(new HttpOnNextListener<String>() {
                                    @Override
                                    public void onNext(String o) {
                                        instance.loadingFinished();
                                        mWithdrawPopWindow.startMSG();
                                    }
                                }, WithdrawAmountHomeActivity.this));
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before fetching, so initData takes its append branch and not the
        // page-1 replacement.
        pageNum++;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets to page 1 and clears the no-more-data flag, so the footer allows loading
        // again after the header and list are rebuilt.
        pageNum = 1;
        mQbUploadFooter.setNoMoreData(false);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The company-info screen signals success with result code 100 and the account screen with
        // RESULT_OK. Either one re-runs checkWithdraw against the cached balance, and super is
        // called afterwards in every case.
        if (requestCode == WITHDRAW_ADD_COMPANYINFO && resultCode == 100) {
            checkWithdraw();
        } else if (requestCode == WITHDRAW_ADD_BANK_CARD && resultCode == RESULT_OK) {
            checkWithdraw();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
