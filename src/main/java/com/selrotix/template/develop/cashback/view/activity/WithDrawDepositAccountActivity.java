/*
 * Lists the user's bank accounts for cashback withdrawal and lets the user add, edit or delete
 * them. initView sets up the toolbar and adapter, then loads the list. A non-empty response is
 * kept in depositAccountListModel, which the delete and edit handlers index by row position.
 * Adding and editing both open AddAccountCardActivity for a result, with type "1" for add and "2"
 * for edit. An OK result reloads the list, and so does a successful delete.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.adapter.WithDrawDepositAdapter;
import com.selrotix.template.develop.cashback.model.DepositAccountListModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;

/**
 * 银行卡
 */

public class WithDrawDepositAccountActivity extends HttpActivity {

    /**
     * Add and edit share one request code, because both only need a reload when they finish with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_UPDATE_BANK_CARD = 5656;

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.ll_deposit_add)
    LinearLayout llDepositAdd;
    @BindView(R.id.rv_deposit_account)
    RecyclerView rvDepositAccount;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private WithDrawDepositAdapter depositAdapter;
    /**
     * This is written only when a response has at least one account. An empty reply shows the add
     * prompt but leaves this field as it was.
     */
    private DepositAccountListModel depositAccountListModel;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_deposit_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        //设置标题
        toolbar.setTitle("银行卡");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        toolbar.setRightImg(R.mipmap.cashback_yiwen_icon);
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                new TextPopUpWindow(WithDrawDepositAccountActivity.this, llMain, "您添加的银行账号仅在您提取返现金额时使用，云帆不会把银行账号信息另作其它用途，请放心添加。", "知道了");
            }
        });
        //设置adapter
        initAdapter();
        //获取数据
        initDate();
    }


    /**
     * 获取初始数据
     */
    private void initDate() {
        HttpNewManager.getInstance().getUserAccountList(AppUtil.getUserId(this))
                .compose(this.<DepositAccountListModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<DepositAccountListModel>() {
                    @Override
                    public void onNext(DepositAccountListModel depositAccountListModel) {
                        loadingFinished();
                        // When accounts are present, the list is shown and the add prompt hidden.
                        // Otherwise the list is hidden and the prompt shown.
                        if (depositAccountListModel != null && depositAccountListModel.getAccountList().size() > 0) {
                            llAdd.setVisibility(View.GONE);
                            rvDepositAccount.setVisibility(View.VISIBLE);
                            WithDrawDepositAccountActivity.this.depositAccountListModel = depositAccountListModel;
                            // On an empty reply the adapter keeps its previous rows, but the list
                            // itself is hidden.
                            depositAdapter.notifyDataChanged(depositAccountListModel.getAccountList());
                        } else {
                            rvDepositAccount.setVisibility(View.GONE);
                            llAdd.setVisibility(View.VISIBLE);
                        }
                    }
                }, WithDrawDepositAccountActivity.this));
    }

    /**
     * 设置adapter
     */
    private void initAdapter() {
        depositAdapter = new WithDrawDepositAdapter(this);
        rvDepositAccount.setLayoutManager(new LinearLayoutManager(this));
        rvDepositAccount.setAdapter(depositAdapter);
        //调用删除接口
        depositAdapter.setOnDeleteClickListener(new WithDrawDepositAdapter.OnDeleteClickListener() {
            @Override
            public void itemDeleteClick(int position) {
                // The row handlers do nothing until a non-empty list has been loaded at least
                // once.
                if(depositAccountListModel != null){
                    // The account is deleted by the accountId at the tapped position in the stored
                    // response.
                    HttpNewManager.getInstance().deleteAccount(AppUtil.getUserId(WithDrawDepositAccountActivity.this),
                            depositAccountListModel.getAccountList().get(position).getAccountId())
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Integer>() {
                                @Override
                                public void onNext(Integer integer) {
                                    loadingFinished();
                                    // Reloading after a delete refreshes both the visible list and
                                    // the stored response.
                                    initDate();
                                }
                            },WithDrawDepositAccountActivity.this));
                }
            }
        });
        //进入修改银行卡界面
        depositAdapter.setOnEditClickListener(new WithDrawDepositAdapter.OnEditClickListener() {
            @Override
            public void itemEditClick(int position) {
                if(depositAccountListModel != null){
                    intent = new Intent(WithDrawDepositAccountActivity.this, AddAccountCardActivity.class);
                    // "2" selects edit mode. The current name, bank and number are passed along
                    // with the accountId that identifies the record being changed.
                    intent.putExtra("type","2");
                    intent.putExtra("name",depositAccountListModel.getAccountList().get(position).getName());
                    intent.putExtra("bankName",depositAccountListModel.getAccountList().get(position).getBankName());
                    intent.putExtra("bankNum",depositAccountListModel.getAccountList().get(position).getBankNo());
                    intent.putExtra("accountId",depositAccountListModel.getAccountList().get(position).getAccountId());
                    startActivityForResult(intent,REQUEST_CODE_UPDATE_BANK_CARD);
                }
            }
        });
    }

    /**
     * The generated binding calls this through a debounced click listener on ll_deposit_add.
     */
    @OnClick(R.id.ll_deposit_add)
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.ll_deposit_add:
                intent = new Intent(this, AddAccountCardActivity.class);
                // "1" selects add mode, so no existing account values are passed.
                intent.putExtra("type","1");
                startActivityForResult(intent,REQUEST_CODE_UPDATE_BANK_CARD);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the list as it is.
        if(requestCode == REQUEST_CODE_UPDATE_BANK_CARD && resultCode == RESULT_OK){
            initDate();
        }
    }
}
