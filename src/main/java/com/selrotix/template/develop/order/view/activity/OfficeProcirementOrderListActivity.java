/*
 * Shows the user's office-procurement ("CG") orders as a paged list with pull-to-refresh, and
 * sends each row action to a request or to another screen. loadOrderList fetches the page held in
 * pageNum, pageSize rows at a time. Refresh, onResume, onActivityResult and a confirmed receipt
 * set pageNum to 1, so the adapter's rows are replaced; load-more moves pageNum forward, so rows
 * are appended. Row buttons open confirmation popups whose handlers are kept in fields and call
 * cancelOrder, deleteOrder or confirmReceiptGoods. Back navigation depends on the from_my and
 * from_cart extras read in initView.
 */
package com.selrotix.template.develop.order.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.assemble.view.activity.AssembleShareInfoActivity;
import com.selrotix.template.develop.main.model.PhoneCallModel;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderListModel;
import com.selrotix.template.develop.order.model.RepairInfoModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyInvoiceActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyRefundActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.DecorationCancelActivity;
import com.selrotix.template.develop.order.view.adapter.OfficeProcurementOrderAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.view.CommonEmptyView;
import com.selrotix.template.view.CommonToolBar;

import java.math.BigDecimal;

/**
 * Implements both refresh-layout listeners so that initView can register this activity with
 * twAllPartOrder, which then calls onRefresh and onLoadMore directly.
 */
public class OfficeProcirementOrderListActivity extends HttpActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_all_part_order)
    RecyclerView rvAllPartOrder;
    @BindView(R.id.tw_all_part_order)
    SmartRefreshLayout twAllPartOrder;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * The receipt popup's two handlers are rebuilt on each tap, so they capture that row's item
     * rather than an earlier one.
     */
    private View.OnClickListener confirm;
    private View.OnClickListener unConfirm;
    /**
     * Chosen per tap: one prompt when the item has a refund in progress, another otherwise.
     */
    private String confirmReceiptText;
    /**
     * Each popup field holds only the most recent popup of its kind, and its dismiss handler and
     * success callback dismiss whatever the field points at then.
     */
    private TextPopUpWindow confirmPop;
    private TextPopUpWindow popdelete;
    private TextPopUpWindow pop;
    /**
     * The page size stays fixed at 10. Both values are sent as strings, for example page 3 goes
     * out as "3" and "10".
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Stays empty unless the "type" extra is exactly "CG". It is passed to back navigation and to
     * screens opened from rows, but loadOrderList sends its own "CG" literal.
     */
    private String type = "";
    StringBuffer stringBuffer;
    /**
     * Both flags default to false when the extras are missing, which leads back to MainActivity.
     */
    private boolean mFromMy;
    private boolean mFromCart;
    public String channel = "";
    private OfficeProcurementOrderAdapter myApplyOrderAdapter;
    /**
     * Request code that onRequestPermissionsResult matches before it acts on the grant result.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Filled from the repair info in isRepair and forwarded as extras to the re-login status
     * screen.
     */
    private String date;///时间
    private String reason;///原因
    /**
     * Shared by the cancel and delete popups; each tap overwrites both, so only the latest popup's
     * handlers are kept here.
     */
    private View.OnClickListener no;///取消按钮
    private View.OnClickListener yes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_all_part_order_list;
    }

    @Override
    protected void initView() {
        mFromMy = getIntent().getBooleanExtra("from_my", false);
        mFromCart = getIntent().getBooleanExtra("from_cart", false);
        String typeTwo = getIntent().getStringExtra("type");
        // Only the "CG" value sets the title and the type field; any other value leaves the
        // layout's title and an empty type.
        if ("CG".equals(typeTwo)) {
            toolbar.setTitle("办公采购订单");
            type = "CG";
        }
        // Same branching as the back key: from_my or from_cart just finishes, otherwise it returns
        // to MainActivity with index 1 and the current type.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                if (!mFromMy) {
                    if (mFromCart) {
                        finish();
                    } else {
                        MainActivity.back2Main2person(OfficeProcirementOrderListActivity.this, 1,type);
                    }
                } else {
                    finish();
                }
            }
        });
        twAllPartOrder.setOnRefreshListener(this);
        twAllPartOrder.setOnLoadMoreListener(this);
        // Lets the footer follow the list content once setNoMoreData(true) has marked the last
        // page.
        twAllPartOrder.setEnableFooterFollowWhenLoadFinished(true);
        // Builds the adapter that loadOrderList's callbacks write into, so it has to exist before
        // any load result arrives.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageNum is reset here, so returning to the screen reloads the first page and replaces
        // the list instead of appending to it.
        pageNum = 1;
        loadOrderList();
    }

    /**
     *加载订单列表
     */
    private void loadOrderList() {
        // The type argument is always the literal "CG", not the type field; page number and size
        // are turned into strings by concatenation.
        HttpNewManager.getInstance().getOfficeProcirementOrderList(pageNum+"",pageSize+"","CG")
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<OfficeProcirementOrderListModel>() {
                    @Override
                    public void onNext(OfficeProcirementOrderListModel model) {
                        // Runs first on every successful response, so the loading state ends
                        // whichever branch follows.
                        loadingFinished();
                        // A null model or null list is treated as the end of the data. Both
                        // indicators are stopped because either gesture may have started this
                        // load.
                        if (model == null || model.getOrderList() == null) {
                            twAllPartOrder.setNoMoreData(true);
                            twAllPartOrder.finishRefresh();
                            twAllPartOrder.finishLoadMore();
                        } else {
                            // The first page replaces all rows and turns load-more back on. An
                            // empty first page leaves the adapter empty, so the CommonEmptyView
                            // set in initData is shown.
                            if (pageNum == 1) {
                                twAllPartOrder.finishRefresh();
                                twAllPartOrder.setNoMoreData(false);
                                myApplyOrderAdapter.setNewInstance(model.getOrderList());
                            } else {
                                twAllPartOrder.finishLoadMore();
                                // An empty later page only marks the end; the rows already shown
                                // are kept.
                                if (model.getOrderList().size() == 0) {
                                    twAllPartOrder.setNoMoreData(true);
                                } else {
                                    twAllPartOrder.setNoMoreData(false);
                                    myApplyOrderAdapter.addData(model.getOrderList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A failed later page is stepped back so the next load-more asks for it
                        // again. Either gesture may have started this load, so both indicators stop.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        twAllPartOrder.finishRefresh();
                        twAllPartOrder.finishLoadMore();
                    }
                }, this));
    }

    /**
     * 监听返回按钮
     *
     * @param keyCode 按钮类型
     * @param event   事件
     * @return 传递给系统处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key when from_my is false, so the system does not also
        // handle it. When from_my is true, the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK &&!mFromMy) {
            if(mFromCart){
                finish();
            }else{
                MainActivity.back2Main2person(this, 1,type);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听返回
     */
    @Override
    public void onBackPressed() {
        // Same branch as the toolbar arrow; super.onBackPressed still runs afterwards in every
        // case.
        if (!mFromMy) {
            if(mFromCart){
                finish();
            }else{
                MainActivity.back2Main2person(this, 1,type);
            }
        }
        super.onBackPressed();
    }

    private void initData() {
        // The adapter shows this view whenever its data list is empty.
        CommonEmptyView emptyView = new CommonEmptyView(this);
        myApplyOrderAdapter = new OfficeProcurementOrderAdapter();
        myApplyOrderAdapter.setEmptyView(emptyView);
        rvAllPartOrder.setLayoutManager(new LinearLayoutManager(this));
        rvAllPartOrder.setAdapter(myApplyOrderAdapter);
        myApplyOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // The cast relies on every adapter row being an OrderInfoBean. Request code 300
                // leads onActivityResult to reload the first page when the detail screen returns.
                OfficeProcirementOrderDetailModel.OrderInfoBean model = (OfficeProcirementOrderDetailModel.OrderInfoBean) adapter.getData().get(i);
                Intent intent = new Intent(OfficeProcirementOrderListActivity.this, OfficeProcurementOrderDetailActivity.class);
                intent.putExtra("orderId", model.getId() + "");
                intent.putExtra("orderNum", model.getOrderNum());
                intent.putExtra("payType", model.getType());
                startActivityForResult(intent, 300);
            }
        });
        myApplyOrderAdapter.setCancelClickListener(new OfficeProcurementOrderAdapter.CancelClickListener() {
            @Override
            public void CancelClick( int position, OfficeProcirementOrderDetailModel.OrderInfoBean item) {
                // Builds the no/yes handlers first, because the popup takes them as constructor
                // arguments.
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder(item);
                    }
                };
                // Kept in pop so the "no" handler and cancelOrder's success callback can dismiss
                // this popup.
                pop = new TextPopUpWindow(OfficeProcirementOrderListActivity.this, llMain, "确定要取消订单？", "确定", yes, "取消", no);
            }
        });
        myApplyOrderAdapter.setDeleteClickListener(new OfficeProcurementOrderAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(int position, OfficeProcirementOrderDetailModel.OrderInfoBean item) {
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popdelete.dismiss();
                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(item);
                    }
                };
                // Kept in popdelete so the "no" handler and deleteOrder's success callback can
                // dismiss it.
                popdelete = new TextPopUpWindow(
                        OfficeProcirementOrderListActivity.this, llMain,
                        "确定要删除订单？", "确定", yes, "取消", no);
            }
        });
        myApplyOrderAdapter.setConfirmReceiptListener(new OfficeProcurementOrderAdapter.ConfirmReceiptListener() {
            @Override
            public void confirmReceipt( int position, OfficeProcirementOrderDetailModel.OrderInfoBean item) {
                // When the refund came from source "2" and the order is still in refund, a
                // single-button notice is shown and receipt cannot be confirmed.
                if (("2".equals(item.getRefundSource()) || "2".equals(item.getRefundSource())) && item.isInRefund()) {
                    new TextPopUpWindow(OfficeProcirementOrderListActivity.this, llMain, "示例平台已对该订单发起退款申请，暂不支持确认收货！", "知道了");
                } else {
                    // A pending refund gets a stronger prompt, because the text says confirming
                    // receipt withdraws the refund request.
                    if (item.isInRefund()) {
                        confirmReceiptText = "您已申请退款，确认收货将撤销退款申请，确定要执行此操作？";
                    } else {
                        confirmReceiptText = "确定已收到货？";
                    }
                    unConfirm = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmPop.dismiss();
                        }
                    };
                    confirm = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmReceiptGoods(item);
                        }
                    };
                    // confirmReceiptGoods dismisses confirmPop on success, so the field has to
                    // hold this popup.
                    confirmPop = new TextPopUpWindow(OfficeProcirementOrderListActivity.this, llMain, confirmReceiptText, "确定", confirm, "取消", unConfirm);
                }
            }
        });
        myApplyOrderAdapter.setCheckLogisticsInfo(new OfficeProcurementOrderAdapter.CheckLogisticsInfo() {
            @Override
            public void checkLogistics(int position, OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
                // The order id is sent as a string together with the order's own type.
                LogisticInfoActivity.actionToLogisticInfo(OfficeProcirementOrderListActivity.this, bean.getId() + "", bean.getType());
            }
        });
        myApplyOrderAdapter.setAssembleDetailClickListener(new OfficeProcurementOrderAdapter.AssembleDetailClickListener() {
            @Override
            public void assembleClick(int position, OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
                AssembleShareInfoActivity.actionAssembleShareActivity(OfficeProcirementOrderListActivity.this, bean
                        .getId() + "", "2", type);
            }
        });
        myApplyOrderAdapter.setPayClickListener(new OfficeProcurementOrderAdapter.PayClickListener() {
            @Override
            public void PayClick(int orderIndex, int paymenIndex, int paymentType, OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
                ////非首款支付时状态，弹吐司
                if (bean.getPaymentList().size() != 0) {
                    // paymenIndex counts from 1, so index 2 reads element 1 of the list. A stage
                    // whose status is "0" is refused with a toast. An empty payment list makes the
                    // tap do nothing.
                    if ("0".equals(bean.getPaymentList().get(paymenIndex - 1).getStatus())) {
                        ToastUtils.showToast(OfficeProcirementOrderListActivity.this, "请按顺序支付，此阶段未激活");
                        return;
                    }
                    stringBuffer = new StringBuffer();/////装载单品名称的容器确保不乱
                    // True when the order has any non-empty delivery status.
                    boolean typeStatus = !TextUtils.isEmpty(bean.getDeliveryStatus()) ? true : false;
                    // Opens checkout with the first SKU's name, the selected stage's amount parsed
                    // into a BigDecimal and formatted, and that stage's payment id as a string.
                    CheckStandActivity.actionCheckStandActivity(bean.getId(), bean.getOrderType(), OfficeProcirementOrderListActivity.this
                            , 1,type, bean.getSkuDetails().get(0).getSkuName(), PriceFormatUtils.priceFormat(new BigDecimal(bean.getPaymentList().get(paymenIndex - 1).getAmount())), bean.getPaymentList().get(paymenIndex - 1).getId() + "", paymentType, typeStatus);
                }
            }
        });
        myApplyOrderAdapter.setReloginClickListener(new OfficeProcurementOrderAdapter.ReloginClickListener() {
            @Override
            public void reloginClick(int po, OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
                // isRepair does nothing when the order has no payments.
                isRepair(bean);
            }
        });
        myApplyOrderAdapter.setApplyInvoiceListener(new OfficeProcurementOrderAdapter.ApplyInvoiceListener() {
            @Override
            public void invoiceClick(int po, OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
                // Taps within 2000 ms of the last one are ignored, so a double tap cannot open the
                // invoice screen twice.
                if (AppUtil.isFastDoubleClick(2000)) {
                    return;
                } else {
                    // An order marked as invoiced opens ApplyInvoiceActivity with the raw id under
                    // code 100. Otherwise the detail screen opens with the id as a string under
                    // code 1101. Both codes reload the list on return.
                    if (bean.isInvoice()) {
                        Intent intent = new Intent(OfficeProcirementOrderListActivity.this, ApplyInvoiceActivity.class);
                        intent.putExtra("orderId", bean.getId());
                        startActivityForResult(intent, 100);
                    } else {
                        Intent intent = new Intent(OfficeProcirementOrderListActivity.this, ApplyAllInvoiceDetailActivity.class);
                        intent.putExtra("orderId", bean.getId() + "");
                        startActivityForResult(intent, 1101);
                    }
                }
            }
        });
        myApplyOrderAdapter.setApplyCancelListener(new OfficeProcurementOrderAdapter.ApplyCancelListener() {
            @Override
            public void invoiceClick(int po, OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
                // Refund application and the cancel-detail screen below both get the screen type,
                // the whole row bean and the order's own type.
                ApplyRefundActivity.actionApplyRefundActivity(OfficeProcirementOrderListActivity.this, type,bean, bean.getType());
            }
        });
        myApplyOrderAdapter.setApplyCancelDetailListener(new OfficeProcurementOrderAdapter.ApplyCancelDetailListener() {
            @Override
            public void invoiceClick(int po, OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
                DecorationCancelActivity.actionDecorationCancelActivity(OfficeProcirementOrderListActivity.this, type,bean, bean.getType());
            }
        });
        myApplyOrderAdapter.setCallPersonClickListener(new OfficeProcurementOrderAdapter.CallPersonClickListener() {
            @Override
            public void CallClick(int po, OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
                showCallDialog();
            }
        });
    }

    private void confirmReceiptGoods(OfficeProcirementOrderDetailModel.OrderInfoBean item) {
        // Receipt confirmation is keyed by the current user id, the order id as a string and the
        // order's type.
        HttpNewManager.getInstance().getConfirmReceipt(AppUtil.getUserId(this), item.getId() + "", item.getType())
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel nullObjectModel) {
                        loadingFinished();
                        // On success the popup is closed and the first page reloaded so the row
                        // shows its new state.
                        if (confirmPop != null) {
                            confirmPop.dismiss();
                        }
                        pageNum = 1;
                        loadOrderList();
                        ToastUtils.showCustomToast(OfficeProcirementOrderListActivity.this, "收货成功");
                    }
                }, this));
    }

    /**
     * 取消订单
     */
    private void cancelOrder(OfficeProcirementOrderDetailModel.OrderInfoBean bean) {
        // Cancellation is keyed by order number, not id.
        HttpReleaseManager.getInstance().cancelOrder(bean.getOrderNum(), AppUtil.getUserId(this), bean.getType())
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel response) {
                        loadingFinished();
                        // On success the row's status is set to "2" in place and the list is
                        // redrawn, with no reload from the server.
                        pop.dismiss();
                        bean.setStatus("2");
                        myApplyOrderAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    /**
     * Every result reloads the first page, whatever the request code or result code, including a
     * cancelled screen. So 10, 100, 300 and 1101 need no handling of their own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pageNum = 1;
        loadOrderList();
    }


    /**
     * 是否能重新登录
     */
    private void isRepair(OfficeProcirementOrderDetailModel.OrderInfoBean item) {
        // Repair info is looked up for the first payment only. An order with no payments gets no
        // request and no navigation.
        if (item.getPaymentList().size() != 0) {
            HttpReleaseManager.getInstance().getRepairInfo(AppUtil.getUserId(this), item.getPaymentList().get(0).getId() + "").compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<RepairInfoModel>() {
                @Override
                public void onNext(RepairInfoModel repairInfoModel) {
                    loadingFinished();
                    // A repairState of 1 opens the re-login status screen with the date and
                    // reason, under the extra keys "data" and "resson". Any other state opens the
                    // re-login form. Both use request code 10, so the list reloads on return.
                    if (1 == repairInfoModel.getRepairInfo().getRepairState()) {    ///判断状态，进入重登
                        Intent intent = new Intent(OfficeProcirementOrderListActivity.this, RelogOrderStateActivity.class);
                        intent.putExtra("paymentId", item.getPaymentList().get(0).getId() + "");
                        date = repairInfoModel.getRepairInfo().getCreateDate();
                        reason = repairInfoModel.getRepairInfo().getReason();
                        intent.putExtra("data", date);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("resson", reason);
                        startActivityForResult(intent, 10);
                    } else {
                        Intent intent = new Intent(OfficeProcirementOrderListActivity.this, ReloginOrderActivity.class);
                        intent.putExtra("paymentId", item.getPaymentList().get(0).getId() + "");
                        intent.putExtra("orderId", item.getId());
                        startActivityForResult(intent, 10);
                    }
                }
            }, this));
        }
    }

    private void deleteOrder(OfficeProcirementOrderDetailModel.OrderInfoBean orderListBean) {
        // This local variable shadows the field, so the order's own type is sent rather than the
        // screen's "CG".
        String type = orderListBean.getType();
        HttpReleaseManager.getInstance().deleteOrder(orderListBean.getOrderNum(), AppUtil.getUserId(this), type)
                .compose(this.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel nullObjectModel) {
                        loadingFinished();
                        if (popdelete != null) {
                            popdelete.dismiss();
                        }
                        // The deleted row is removed from the adapter locally instead of being
                        // reloaded, and pageNum is left unchanged.
                        myApplyOrderAdapter.remove(orderListBean);
                        myApplyOrderAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    private void callPhone() {
        // Fetches the service number and dials it straight away with ACTION_CALL, which needs the
        // CALL_PHONE permission. A SecurityException is caught and only printed, so without the
        // permission nothing visible happens.
        HttpReleaseManager.getInstance().getCusServicePhone().compose(bindRecycler()).subscribe(new BaseSubscriber<>(new HttpOnNextListener<PhoneCallModel>() {
            @Override
            public void onNext(PhoneCallModel model) {
                loadingFinished();
                // An empty phone string falls back to the fixed number below.
                if (!"".equals(model.getPhone())) {  ///如果有客服号码，拨打
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + model.getPhone()));
                    //开启系统拨号器
                    try {
                        startActivity(intent);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "0000-00000000"));   ///没有客服号码，使用默认号码
                    //开启系统拨号器
                    try {
                        startActivity(intent);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, this));
    }

    /**
     * 权限获取结果回调
     *
     * @param requestCode  请求码
     * @param permissions  获取的权限集合
     * @param grantResults 权限获取结果集合
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the call-phone request code is handled here; any other code goes to the default
        // branch.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // 如果请求被取消，结果数组为空。
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 已允许拨打电话权限
                    callPhone();
                } else {
                    // 不允许权限
                    // 判断是否勾选禁止后不再询问
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CALL_PHONE);
                    // The dialog only informs the user; its single button just dismisses it, and
                    // no settings screen is opened.
                    if (!showRequestPermission) {
                        //勾选禁止后不再询问，并点了禁止,下面这句提示需要在设置中手动打开
                        AlertDialog dialog = new AlertDialog.Builder(this)
                                .setMessage("该功能需要访问电话的权限，不开启将无法正常工作！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        dialog.show();
                    }
                }
                // Returns so the handled code never reaches the default branch and its super call.
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 上拉加载监听
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum moves forward before the request. It is rolled back on failure, but not on an
        // empty page.
        pageNum++;
        loadOrderList();
    }

    /**
     * 下拉刷新监听
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes loadOrderList's first-page branch replace the rows and re-enable
        // load-more.
        pageNum = 1;
        loadOrderList();
    }
}
