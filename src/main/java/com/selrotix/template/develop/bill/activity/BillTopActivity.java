/*
 * Shows the user's invoice header list in a paged, pull-to-refresh RecyclerView and, when a row is
 * chosen, returns that header's title, id and type to the caller with result code 102. initView
 * reads the fromType extra, builds the list in initList and loads page 1 through getBillTopList.
 * Refresh, load-more and an EventBus "updatebill" event all reset or advance pageNum and then call
 * that same loader. For fromType "3" or "4" the items are split by their type into a selectable
 * group shown first and a non-selectable group after it. The shared lists availableData,
 * unAvailableData and listData, together with the header decoration's index, hold that split.
 */
package com.selrotix.template.develop.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.bill.adapter.BillManagerListAdapter;
import com.selrotix.template.develop.bill.model.BillManagerListModel;
import com.selrotix.template.event.BaseEvent;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.BillHeadItemDecoration;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonItemDecoration;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.tagview.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票抬头
 */
public class BillTopActivity extends HttpActivity implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Set up in initList; onNext replaces or appends its rows, and both click listeners read rows
     * back from it by adapter position.
     */
    private BillManagerListAdapter billManagerListAdapter;

    @BindView(R.id.rv_bill_top)
    RecyclerView rvBillTop;

    /**
     * Its refresh and load-more callbacks are this activity, and getBillTopList stops both
     * animations and toggles its no-more-data state.
     */
    @BindView(R.id.tw_bill_top)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.tv_add_top)
    TextView tvAddTop;

    /**
     * One-based page sent to the server: reset to 1 by refresh or the update event, raised by
     * load-more, and lowered again by onError when a later page fails.
     */
    private int pageNum = 1;//页码
    private int pageSize = 10;//每页显示总数
    /**
     * Created only for fromType "3" or "4", so it stays null otherwise; every setIndex call sits
     * behind the same fromType checks.
     */
    BillHeadItemDecoration billHeadItemDecoration;

    public static final int REQUEST_CODE_NEW_BILL_TITLE = 9528;
    public static final int REQUEST_CODE_UPDATE_BILL_TITLE = 12;

    /**
     * Selects grouping and selection rules: "3" and "4" turn on the two-group layout, and any
     * other value shows the server list unchanged.
     */
    private String fromType = "0";

    /**
     * Opens the list for browsing with fromType "0", which takes the plain, ungrouped path.
     */
    public static void action(Activity mActivity) {
        Intent aIntent = new Intent(mActivity, BillTopActivity.class);
        aIntent.putExtra("fromType", "0");
        mActivity.startActivity(aIntent);
    }

    /**
     * Opens the list so the caller gets the chosen header back with result code 102; type becomes
     * fromType.
     */
    public static void actionForResult(Activity mActivity, String type, int request_code) {
        Intent intent = new Intent(mActivity, BillTopActivity.class);
        intent.putExtra("fromType", type);
        mActivity.startActivityForResult(intent, request_code);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy so that updateBill can reload the list.
        EventBus.getDefault().register(this);
        // Must be read before initList, which chooses the decoration from it; if the extra is
        // absent this is null and the plain path is used.
        fromType = getIntent().getStringExtra("fromType");
        toolbar.setTitle("发票抬头");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        srlRefresh.setEnableFooterFollowWhenLoadFinished(true);
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadMoreListener(this);
        // The adapter and decoration must exist before the first response reaches onNext.
        initList();
        getBillTopList();
    }


    /**
     * 获取发票抬头
     */
    private void getBillTopList() {
        // Page number and size are sent as strings, for example "2" and "10".
        HttpReleaseManager.getInstance().getUserInvoiceInfoList("" + pageNum, "" + pageSize, AppUtil.getUserId(this)).
                compose(this.<BillManagerListModel>bindRecycler()).
                subscribe(new BaseSubscriber(new HttpOnNextListener<BillManagerListModel>() {
                    @Override
                    public void onNext(BillManagerListModel model) {
                        // A null model or null list counts as the end of data: both animations
                        // stop and load-more is turned off.
                        loadingFinished();
                        if (model == null || model.getInvoiceInfoList() == null) {
                            srlRefresh.setNoMoreData(true);
                            srlRefresh.finishRefresh();
                            srlRefresh.finishLoadMore();
                            return;
                        }
                        // Page 1 replaces the whole list and re-enables load-more; later pages add
                        // to it.
                        if (pageNum == 1) {
                            srlRefresh.finishRefresh();
                            srlRefresh.setNoMoreData(false);
                            // fromType "3": rows whose type is not "3" are selectable and go
                            // first, rows with type "3" follow. For example types [1,3,2,3] give
                            // listData [1,2,3,3] and an index of 2.
                            if ("3".equals(fromType)) {
                                listData.clear();
                                unAvailableData.clear();
                                availableData.clear();
                                for (int n1 = 0; n1 < model.getInvoiceInfoList().size(); n1++) {
                                    if ("3".equals(model.getInvoiceInfoList().get(n1).getType())) {
                                        unAvailableData.add(model.getInvoiceInfoList().get(n1));
                                    } else {
                                        availableData.add(model.getInvoiceInfoList().get(n1));
                                    }
                                }
                                listData.addAll(availableData);
                                // Inserting at availableData.size() is the same as appending here,
                                // since listData holds exactly availableData at this point.
                                listData.addAll(availableData.size(), unAvailableData);
                                // The decoration and the adapter both get the size of the
                                // selectable group, the boundary between the two groups.
                                billHeadItemDecoration.setIndex(availableData.size());
                                billManagerListAdapter.setList(listData, availableData.size());
                            } else if ("4".equals(fromType)) {
                                listData.clear();
                                unAvailableData.clear();
                                availableData.clear();
                                for (int n1 = 0; n1 < model.getInvoiceInfoList().size(); n1++) {
                                    if ("3".equals(model.getInvoiceInfoList().get(n1).getType())) {
                                        availableData.add(model.getInvoiceInfoList().get(n1));
                                    } else {
                                        unAvailableData.add(model.getInvoiceInfoList().get(n1));
                                    }
                                }
                                listData.addAll(availableData);
                                listData.addAll(availableData.size(), unAvailableData);
                                billHeadItemDecoration.setIndex(availableData.size());
                                billManagerListAdapter.setList(listData, availableData.size());
                            } else {
                                // Other fromType values show the server list in its original order
                                // with no grouping.
                                billManagerListAdapter.setList(model.getInvoiceInfoList());
                            }
                        } else {
                            srlRefresh.finishLoadMore();
                            // An empty later page marks the end of data.
                            if (model.getInvoiceInfoList().size() == 0) {
                                srlRefresh.setNoMoreData(true);
                            } else {
                                srlRefresh.setNoMoreData(false);
                                // The new page is appended to listData and the whole combined list
                                // is split again, so each group stays in one block across all
                                // loaded pages instead of one block per page. Order inside each
                                // group is kept.
                                if ("3".equals(fromType)) {
                                    unAvailableData.clear();
                                    availableData.clear();
                                    listData.addAll(model.getInvoiceInfoList());
                                    for (int n1 = 0; n1 < listData.size(); n1++) {
                                        if ("3".equals(listData.get(n1).getType())) {
                                            unAvailableData.add(listData.get(n1));
                                        } else {
                                            availableData.add(listData.get(n1));
                                        }
                                    }
                                    // Cleared only after the split, because the loop above reads
                                    // listData.
                                    listData.clear();
                                    listData.addAll(availableData);
                                    listData.addAll(availableData.size(), unAvailableData);
                                    billHeadItemDecoration.setIndex(availableData.size());
                                    billManagerListAdapter.setList(listData, availableData.size());
                                } else if ("4".equals(fromType)) {
                                    unAvailableData.clear();
                                    availableData.clear();
                                    listData.addAll(model.getInvoiceInfoList());
                                    for (int n1 = 0; n1 < listData.size(); n1++) {
                                        if ("3".equals(listData.get(n1).getType())) {
                                            availableData.add(listData.get(n1));
                                        } else {
                                            unAvailableData.add(listData.get(n1));
                                        }
                                    }
                                    listData.clear();
                                    listData.addAll(availableData);
                                    listData.addAll(availableData.size(), unAvailableData);
                                    billHeadItemDecoration.setIndex(availableData.size());
                                    billManagerListAdapter.setList(listData, availableData.size());
                                } else {
                                    // The plain path adds the page to the adapter directly;
                                    // listData is not used.
                                    billManagerListAdapter.addData(model.getInvoiceInfoList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String aMsg) {
                        super.onError(aMsg);
                        // Undoes load-more's increment so the failed page is asked for again:
                        // failing on page 3 leaves pageNum at 2, and the next load-more requests
                        // 3. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                    }
                }, this));
    }

    /**
     * Working lists for the grouped modes: listData is the combined display order, and the other
     * two are rebuilt from the response or from listData on each load.
     */
    List<BillManagerListModel.InvoiceInfoListBean> listData = new ArrayList<>();
    List<BillManagerListModel.InvoiceInfoListBean> availableData = new ArrayList<>();
    List<BillManagerListModel.InvoiceInfoListBean> unAvailableData = new ArrayList<>();

    private void initList() {
        CommonEmptyView commonEmptyView = new CommonEmptyView(this);
        billManagerListAdapter = new BillManagerListAdapter();
        billManagerListAdapter.setEmptyView(commonEmptyView);
        // Taps on the edit icon go to onItemChildClick instead of onItemClick.
        billManagerListAdapter.addChildClickViewIds(R.id.iv_edit);
        rvBillTop.setLayoutManager(new LinearLayoutManager(this));
        rvBillTop.addItemDecoration(new CommonItemDecoration(this, 1,
                Utils.dpToPx(this, 15), Utils.dpToPx(this, 15), getResources().getColor(R.color.common_cutline), true));
        // A header decoration is added only in the grouped modes; its text is placed at the index
        // set in onNext.
        if ("3".equals(fromType)) {
            billHeadItemDecoration = new BillHeadItemDecoration(this, "以下为开增值税纸质专票时的抬头信息");
            rvBillTop.addItemDecoration(billHeadItemDecoration);
        } else if ("4".equals(fromType)) {
            billHeadItemDecoration = new BillHeadItemDecoration(this, "以下抬头信息为非开增值税纸质专票时的信息");
            rvBillTop.addItemDecoration(billHeadItemDecoration);
        }
        rvBillTop.setAdapter(billManagerListAdapter);
        billManagerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int postion) {
                BillManagerListModel.InvoiceInfoListBean infoListBean = (BillManagerListModel.InvoiceInfoListBean) adapter.getData().get(postion);
                // This reads a separate "type" extra, not fromType; "2" makes every row selectable
                // whatever the grouping.
                String launchType = getIntent().getStringExtra("type");
                if ("2".equals(launchType)) {
                    mIntent1 = new Intent();
                    mIntent1.putExtra("title", infoListBean.getTitle());
                    mIntent1.putExtra("id", infoListBean.getId());
                    mIntent1.putExtra("type", infoListBean.getType());
                    // Result 102 carries title, id and type back to the caller.
                    setResult(102, mIntent1);
                    finish();
                } else {
                    if ("3".equals(fromType)) {
                        // Rows at or past the boundary belong to the non-selectable group and
                        // ignore taps; with 3 selectable rows, a tap at position 3 does nothing.
                        if (postion >= availableData.size()) {
                            return;
                        }
                        // The row's own type is checked as well, so only a type other than "3" is
                        // returned in this mode.
                        if (!"3".equals(infoListBean.getType())) {
                            mIntent1 = new Intent();
                            mIntent1.putExtra("title", infoListBean.getTitle());
                            mIntent1.putExtra("id", infoListBean.getId());
                            mIntent1.putExtra("type", infoListBean.getType());
                            setResult(102, mIntent1);
                            finish();
                        }
                    } else if ("4".equals(fromType)) {
                        if (postion >= availableData.size()) {
                            return;
                        }
                        // In this mode only rows with type "3" are returned.
                        if ("3".equals(infoListBean.getType())) {
                            mIntent1 = new Intent();
                            mIntent1.putExtra("title", infoListBean.getTitle());
                            mIntent1.putExtra("id", infoListBean.getId());
                            mIntent1.putExtra("type", infoListBean.getType());
                            setResult(102, mIntent1);
                            finish();
                        }
                    }
                }
            }
        });
        billManagerListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
                BillManagerListModel.InvoiceInfoListBean infoListBean = (BillManagerListModel.InvoiceInfoListBean) adapter.getData().get(postion);
                // The id is turned into a String, and all of the row's fields, including the
                // default flag and type, are passed to the edit screen.
                BillTopAddActivity.actionEdit(BillTopActivity.this, infoListBean.getId() + "",
                        infoListBean.getTitle(), infoListBean.getTaxNo(), infoListBean.getAddress(), infoListBean.getTel(),
                        infoListBean.getBankName(), infoListBean.getBankNo(), infoListBean.isDefaultX(), infoListBean.getType());
            }
        });
    }

    private Intent mIntent1;

    //添加抬头
    @OnClick(R.id.tv_add_top)
    public void onViewClicked() {
        BillTopAddActivity.actionCreata(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; onError lowers it again if this page fails.
        pageNum = pageNum + 1;
        getBillTopList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page, where onNext replaces the list and clears the no-more-data
        // state.
        pageNum = 1;
        getBillTopList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs on the main thread because the reload touches the views; only the "updatebill" tag
     * reloads from page 1, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBill(BaseEvent baseEvent) {
        if ("updatebill".equals(baseEvent.getTag())) {
            pageNum = 1;
            getBillTopList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
