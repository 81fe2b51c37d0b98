/*
 * Shows the signed-in user's orders for one category, chosen by the "type" extra, in a
 * RecyclerView that is filled ten orders at a time from the server through pull-to-refresh and
 * load-more. Every load goes through loadOrderList, which replaces the shared orderListBeen on
 * page 1 and appends to it on later pages, then redraws the adapter. Row buttons on the adapter
 * lead to confirm popups for cancelling and deleting, the cashier, invoice, refund and re-sign
 * screens, and a customer-service call. Screens opened for a result reload the list from page 1 on
 * return, while a cancel or delete changes the local list in place. The from_my and from_cart
 * extras decide where the back key and the toolbar arrow go.
 */
package com.selrotix.template.develop.order.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.selrotix.template.develop.order.model.DecorationOrderListModel;
import com.selrotix.template.develop.order.model.RepairInfoModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyInvoiceActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.ApplyRefundActivity;
import com.selrotix.template.develop.order.orderdetail.view.activity.DecorationCancelActivity;
import com.selrotix.template.develop.order.view.adapter.MyAllPartOrderAdapter;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.view.CommonToolBar;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 全部工商服务订单
 */
public class MyAllPartOrderListActivity extends HttpActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Container of the list; onNext hides it and shows the empty image whenever orderListBeen
     * holds no orders.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    /**
     * Refresh layout whose pull and load-more gestures call onRefresh and onLoadMore, which this
     * activity registers in initView.
     */
    @BindView(R.id.tw_all_part_order)
    SmartRefreshLayout twAllPartOrder;
    @BindView(R.id.rv_all_part_order)
    RecyclerView rvAllPartOrder;
    /**
     * The one list handed to the adapter in initData; it is changed in place and then announced
     * with notifyDataSetChanged, so every position the adapter reports indexes straight into it.
     */
    private ArrayList<DecorationOrderListModel.OrderListBean> orderListBeen;
    private MyAllPartOrderAdapter myApplyOrderAdapter;
    /**
     * Set by onRefresh (true) and onLoadMore (false), and read by both load callbacks to choose
     * between finishRefresh and finishLoadMore.
     */
    private boolean isRefresh;
    private int pageSize = 10;
    /**
     * One-based page counter: onLoadMore increments it before loading, a refresh or returning
     * screen resets it to 1, and a failed later page steps it back.
     */
    private int currentPage = 1;
    private boolean mFromMy;    //是否从我的页面跳过来的
    private boolean mFromCard;    //是否从购物车结算页面跳过来的
    public String channel = "";
    /**
     * Rebuilt on every cancel or delete click; cancelOrder and deleteOrder dismiss whichever one
     * was built last when their request succeeds.
     */
    private TextPopUpWindow pop, popdelete;
    /**
     * Shared by the cancel and delete handlers, and each click overwrites both before building its
     * popup.
     */
    private View.OnClickListener no;
    private View.OnClickListener yes;
    private String date, reason;
    /**
     * Default text sent as the refund reason by the refund request.
     */
    private String reasonInfo = "请选择原因";
    /**
     * Row position saved by the refund click handlers so that later lookups use the same order.
     */
    private int realPosition;
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of the layout returned by getLayoutId.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_all_part_order_list;
    }

    @Override
    protected void initView() {
        // Both flags default to false when absent. getStringExtra returns null for a missing type,
        // so no title branch matches, the layout's title stays, and the null type is passed on to
        // the order request.
        mFromMy = getIntent().getBooleanExtra("from_my", false);
        mFromCard = getIntent().getBooleanExtra("from_cart", false);
        type = getIntent().getStringExtra("type");
        if ("CS".equals(type)) {
            toolbar.setTitle("工商财税订单");
        } else if ("FW".equals(type)) {
            toolbar.setTitle("人才服务订单");
        } else if ("YD".equals(type)) {
            toolbar.setTitle("知识产权订单");
        } else if ("HY".equals(type)) {
            toolbar.setTitle("会议室预订订单");
        } else if ("LP".equals(type)) {
            toolbar.setTitle("礼品专区订单");
        } else if ("YX".equals(type)) {
            toolbar.setTitle("优选特卖订单");
        }

        // The toolbar arrow follows the same rules as the back key: it finishes when coming from
        // the profile page or the cart, and otherwise returns to MainActivity via back2Main2person
        // with 1 and the current type.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                if (!mFromMy) {
                    if (mFromCard) {
                        finish();
                    } else {
                        MainActivity.back2Main2person(MyAllPartOrderListActivity.this, 1, type);
                    }
                } else {
                    finish();
                }
            }
        });
        // initData must run before the first load, because the response handler writes into
        // orderListBeen and notifies the adapter.
        twAllPartOrder.setOnRefreshListener(this);
        twAllPartOrder.setOnLoadMoreListener(this);
        initData();
        loadOrderList(currentPage, pageSize, AppUtil.getUserId(this), type);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true) only when the user did not come from the profile
        // page. From there it falls through to super, which handles the key the default way.
        if (keyCode == event.KEYCODE_BACK) {
            if (!mFromMy) {
                if (mFromCard) {
                    finish();
                } else {
                    MainActivity.back2Main2person(this, 1, type);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the branch, super.onBackPressed runs in every case.
        if (!mFromMy) {
            if (mFromCard) {
                finish();
            } else {
                MainActivity.back2Main2person(this, 1, type);
            }
        }
        super.onBackPressed();
    }

    /**
     * The requested page is passed in as a final parameter, so the callbacks know which page
     * answered even if the currentPage field has changed since.
     */
    private void loadOrderList(final int currentpage, int pageSize, String id, String type) {
        HttpReleaseManager.getInstance().getOrderList(currentpage, pageSize, id, type)
                .compose(this.<DecorationOrderListModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<DecorationOrderListModel>() {

                    @Override
                    public void onNext(DecorationOrderListModel orderListModel) {
                        loadingFinished();
                        // This toast appears only when a later page comes back empty. An empty
                        // first page shows the empty image instead.
                        if (currentpage > 1 && (orderListModel.getOrderList() == null || orderListModel.getOrderList().size() == 0)) {
                            ToastUtils.showToast(MyAllPartOrderListActivity.this, "只有这么多了");
                        }
                        // Page 1 replaces the list, and every later page appends to it. This
                        // covers the first load, a pull-to-refresh and a reload from
                        // onActivityResult, which resets the page counter to 1.
                        if (currentpage == 1) {
                            orderListBeen.clear();
                        }
                        if (orderListModel.getOrderList() != null) {
                            orderListBeen.addAll(orderListModel.getOrderList());
                        }
                        // Visibility is decided by the whole accumulated list, not by this page
                        // alone.
                        if (orderListBeen.size() == 0) {
                            llMain.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            llMain.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                        if (isRefresh) {
                            twAllPartOrder.finishRefresh();
                        } else {
                            twAllPartOrder.finishLoadMore();
                        }
                        // One full redraw covers clearing, appending and an unchanged list.
                        myApplyOrderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A failed later page is stepped back so the next load-more asks for it again.
                        if (currentpage > 1) {
                            currentPage = currentpage - 1;
                        }
                        if (isRefresh) {
                            twAllPartOrder.finishRefresh();
                        } else {
                            twAllPartOrder.finishLoadMore();
                        }
                    }
                }, this));
    }

    private void initData() {
        // Creates the list and the adapter once. Every row listener below reads orderListBeen at
        // the position the adapter passes in.
        orderListBeen = new ArrayList<>();
        myApplyOrderAdapter = new MyAllPartOrderAdapter(orderListBeen, getApplicationContext());
        rvAllPartOrder.setLayoutManager(new LinearLayoutManager(this));
        rvAllPartOrder.setAdapter(myApplyOrderAdapter);
        myApplyOrderAdapter.setOnItemClickListener(new MyAllPartOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Opens the order detail with request code 300, so returning from it reloads page
                // 1 in onActivityResult.
                Intent toDetail = new Intent(MyAllPartOrderListActivity.this, MyAllPartOrderDetailActivity.class);
                toDetail.putExtra("orderId", orderListBeen.get(position).getId());
                toDetail.putExtra("type", type);
                toDetail.putExtra("orderNum", orderListBeen.get(position).getOrderNum());
                startActivityForResult(toDetail, 300);
            }
        });
        myApplyOrderAdapter.setCancelClickListener(new MyAllPartOrderAdapter.CancelClickListener() {
            @Override
            public void CancelClick(final int position) {
                // Builds a yes/no popup; the order is looked up only when "yes" is pressed, at the
                // position captured from this click.
                no = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                };
                yes = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderListBeen.get(position));
                    }
                };
                pop = new TextPopUpWindow(MyAllPartOrderListActivity.this, llMain, "确定要取消订单？", "确定", yes, "取消", no);
            }
        });
        myApplyOrderAdapter.setAssembleDetailClickListener(new MyAllPartOrderAdapter.AssembleDetailClickListener() {
            @Override
            public void assembleClick(int position) {
                // Opens the group-buy share page with the order id turned into a string, the
                // literal "2", and the current type.
                AssembleShareInfoActivity.actionAssembleShareActivity(MyAllPartOrderListActivity.this, orderListBeen.get(position).getId() + "", "2", type);
            }
        });

        myApplyOrderAdapter.setDeleteClickListener(new MyAllPartOrderAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(final int position) {
                no = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popdelete.dismiss();
                    }
                };
                yes = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteOrder(orderListBeen.get(position));
                    }
                };
                popdelete = new TextPopUpWindow(MyAllPartOrderListActivity.this, llMain, "确定要删除订单？", "确定", yes, "取消", no);
            }
        });

        myApplyOrderAdapter.setPayClickListener(new MyAllPartOrderAdapter.PayClickListener() {
            @Override
            public void PayClick(int position, int paymentPosition) {
                // paymentPosition counts from 1, so position 2 reads payment index 1. A payment
                // with status 0 only shows the "pay in order" toast, and an order with no payments
                // ignores the click.
                if (orderListBeen.get(position).getPaymentList().size() != 0) {
                    if (orderListBeen.get(position).getPaymentList().get(paymentPosition - 1).getStatus() == 0) {
                        ToastUtils.showToast(MyAllPartOrderListActivity.this, "请按顺序支付，此阶段未激活");
                    } else {
                        // The cashier receives the first SKU's name and the selected payment's amount
                        // and id, formatted from a BigDecimal built from the amount string.
                        CheckStandActivity.actionCheckStandActivity(orderListBeen.get(position).getId(),
                                orderListBeen.get(position).getOrderType(), MyAllPartOrderListActivity.this, 1, type,
                                orderListBeen.get(position).getSkuDetails().get(0).getSkuName(),
                                PriceFormatUtils.priceFormat(new BigDecimal(orderListBeen.get(position).getPaymentList().get(paymentPosition - 1).getAmount())),
                                orderListBeen.get(position).getPaymentList().get(paymentPosition - 1).getId() + "");
                    }
                }
            }
        });

        myApplyOrderAdapter.setReloginClickListener(new MyAllPartOrderAdapter.ReloginClickListener() {
            @Override
            public void reloginClick(int position) {
                isRepair(position);
            }
        });

        myApplyOrderAdapter.setApplyInvoiceListener(new MyAllPartOrderAdapter.ApplyInvoiceListener() {
            @Override
            public void invoiceClick(int position) {
                // A second tap within 2000 ms is ignored, which stops the same screen from opening
                // twice.
                if (AppUtil.isFastDoubleClick(2000)) {
                    return;
                } else {
                    // An order whose isInvoice is true opens the invoice form with request code
                    // 100, which reloads on return. Otherwise the invoice detail list opens with
                    // plain startActivity and causes no reload.
                    if (orderListBeen.get(position).isInvoice()) {
                        Intent toApplyInvoice = new Intent(MyAllPartOrderListActivity.this, ApplyInvoiceActivity.class);
                        toApplyInvoice.putExtra("orderId", orderListBeen.get(position).getId());
                        toApplyInvoice.putExtra("orderNum", orderListBeen.get(position).getOrderNum());
                        toApplyInvoice.putExtra("isQingBang", orderListBeen.get(position).isQingBang());
                        startActivityForResult(toApplyInvoice, 100);
                    } else {
                        Intent toInvoiceList = new Intent(MyAllPartOrderListActivity.this, ApplyAllInvoiceDetailActivity.class);
                        toInvoiceList.putExtra("orderId", orderListBeen.get(position).getId() + "");
                        startActivity(toInvoiceList);
                    }
                }
            }
        });

        myApplyOrderAdapter.setApplyCancelListener(new MyAllPartOrderAdapter.ApplyCancelListener() {
            @Override
            public void invoiceClick(int position) {
                // The refund screen receives the first SKU's details and the first payment's
                // amount and id, so it assumes the order has at least one SKU and one payment.
                realPosition = position;
                DecorationOrderListModel.OrderListBean.SkuDetailsBean bean = orderListBeen.get(realPosition).getSkuDetails().get(0);
                ApplyRefundActivity.actionApplyRefundActivity(MyAllPartOrderListActivity.this, orderListBeen.get(position).getOrderType(),
                        bean.getSkuPrice(), type, bean.getSkuUrl(), bean.getSkuName(), bean.getSkuProperty(),
                        orderListBeen.get(realPosition).getPaymentList().get(0).getAmount(), bean.getSkuImgUrl(), bean.getSkuNum() + "", orderListBeen.get(realPosition).getId() + "", orderListBeen.get(realPosition).getPaymentList().get(0).getId() + "");

            }

            private void initCancel() {
                HttpReleaseManager.getInstance().applyRefund(AppUtil.getUserId(MyAllPartOrderListActivity.this), reasonInfo,
                        orderListBeen.get(realPosition).getId(), orderListBeen.get(realPosition).getPaymentList().get(0).getId())
                        .compose(bindRecycler())
                        .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {
                            @Override
                            public void onNext(NullObjectModel reasonModel) {
                                loadingFinished();
                                ToastUtils.showToast(MyAllPartOrderListActivity.this, "退款申请已提交");
                                orderListBeen.get(realPosition).setRefund(true);
                                orderListBeen.get(realPosition).setInRefund(true);
                            }
                        }, MyAllPartOrderListActivity.this));
            }
        });

        myApplyOrderAdapter.setApplyCancelDetailListener(new MyAllPartOrderAdapter.ApplyCancelDetailListener() {
            @Override
            public void invoiceClick(int position) {
                // Same data as the refund screen, plus the order's assembleStatus, passed to the
                // cancellation screen.
                realPosition = position;
                DecorationOrderListModel.OrderListBean.SkuDetailsBean bean = orderListBeen.get(realPosition).getSkuDetails().get(0);
                String assembleStatus = orderListBeen.get(realPosition).getAssembleStatus();
                DecorationCancelActivity.actionDecorationCancelActivity(assembleStatus, MyAllPartOrderListActivity.this, orderListBeen.get(position).getOrderType(),
                        type, bean.getSkuName(), bean.getSkuProperty(), bean.getSkuPrice(), bean.getSkuImgUrl(), bean.getSkuNum() + "",
                        orderListBeen.get(realPosition).getId(), orderListBeen.get(realPosition).getPaymentList().get(0).getId() + "",
                        bean.getSkuUrl());

            }
        });

        myApplyOrderAdapter.setCallPersonClickListener(new MyAllPartOrderAdapter.CallPersonClickListener() {
            @Override
            public void CallClick(int position) {
                // Delegates to showCallDialog. The call itself goes through callPhone once the
                // phone permission result is handled below.
                showCallDialog();
            }
        });
    }

    //取消订单
    private void cancelOrder(final DecorationOrderListModel.OrderListBean orderListBean) {
        // Cancels by order number and user id. On success the popup closes and the order's status
        // is set to "2" locally, so the row redraws without a reload.
        HttpReleaseManager.getInstance().cancelOrder(orderListBean.getOrderNum(), AppUtil.getUserId(this))
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {

                    @Override
                    public void onNext(NullObjectModel cancelOrderModel) {
                        loadingFinished();
                        pop.dismiss();
                        orderListBean.setStatus("2");
                        myApplyOrderAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning activity reloads the list the same way, whatever its request code (300,
        // 100 or 10) or result code, starting again from page 1.
        loadOrderList(currentPage = 1, pageSize, AppUtil.getUserId(this), type);
    }

    //判断能否去补签约
    private void isRepair(final int position) {
        // Does nothing for an order without payments. Otherwise it asks the server about
        // re-signing for the first payment's id.
        if (orderListBeen.get(position).getPaymentList().size() != 0) {
            HttpReleaseManager.getInstance().getRepairInfo(AppUtil.getUserId(this), orderListBeen.get(position).getPaymentList().get(0).getId() + "")
                    .compose(this.<RepairInfoModel>bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<RepairInfoModel>() {
                        @Override
                        public void onNext(RepairInfoModel repairInfoModels) {
                            loadingFinished();
                            // A repairState of 1 opens the status screen with the stored date and
                            // reason. Any other value opens the re-sign form. Both use request
                            // code 10, so returning reloads page 1.
                            if (1 == repairInfoModels.getRepairInfo().getRepairState()) {
                                Intent toReloginOrderListActivity = new Intent(MyAllPartOrderListActivity.this, RelogOrderStateActivity.class);
                                toReloginOrderListActivity.putExtra("paymentId", orderListBeen.get(position).getPaymentList().get(0).getId() + "");
                                date = repairInfoModels.getRepairInfo().getCreateDate();
                                reason = repairInfoModels.getRepairInfo().getReason();
                                toReloginOrderListActivity.putExtra("data", date);
                                toReloginOrderListActivity.putExtra("orderId", orderListBeen.get(position).getId());
                                toReloginOrderListActivity.putExtra("resson", reason);
                                startActivityForResult(toReloginOrderListActivity, 10);
                            } else {
                                Intent toReloginOrderListActivity = new Intent(MyAllPartOrderListActivity.this, ReloginOrderActivity.class);
                                toReloginOrderListActivity.putExtra("paymentId", orderListBeen.get(position).getPaymentList().get(0).getId() + "");
                                toReloginOrderListActivity.putExtra("orderId", orderListBeen.get(position).getId());
                                startActivityForResult(toReloginOrderListActivity, 10);
                            }
                        }
                    }, this));

        }
    }

    //删除订单
    private void deleteOrder(final DecorationOrderListModel.OrderListBean orderListBean) {
        // Deletes by order number and user id. On success it removes the bean object rather than
        // an index, so the right order goes even if rows moved while the request ran.
        HttpReleaseManager.getInstance().deleteOrder(orderListBean.getOrderNum(), AppUtil.getUserId(this))
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<NullObjectModel>() {

                    @Override
                    public void onNext(NullObjectModel cancelOrderModel) {
                        loadingFinished();
                        popdelete.dismiss();
                        orderListBeen.remove(orderListBean);
                        myApplyOrderAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    //打电话功能
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;    //为获取电话权限定义全局变量

    /**
     * Fetches the customer-service number and dials it directly with ACTION_CALL, which needs the
     * CALL_PHONE permission.
     */
    private void callPhone() {
        HttpReleaseManager.getInstance().getCusServicePhone()
                .compose(this.<PhoneCallModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PhoneCallModel>() {
                    @Override
                    public void onNext(PhoneCallModel phoneCallModels) {
                        loadingFinished();
                        // An empty number from the server falls back to a fixed number. In both
                        // branches a SecurityException is caught and printed, so without the
                        // permission no call is placed and the user sees nothing.
                        if (!"".equals(phoneCallModels.getPhone())) {
                            Intent Phone = new Intent(Intent.ACTION_CALL);//直接打电话
                            Phone.setData(Uri.parse("tel:" + phoneCallModels.getPhone()));
                            try {
                                startActivity(Phone);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Intent Phone = new Intent(Intent.ACTION_CALL);//直接打电话
                            Phone.setData(Uri.parse("tel:" + "010-55550100"));
                            try {
                                startActivity(Phone);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled here; any other code goes to super.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                //如果请求被取消，那么通常grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功，进行相应操作
                    callPhone();
                } else {
                    //申请失败，可以继续向用户解释。
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        // After a denial, the explaining dialog appears only when the system says
                        // no rationale should be shown, which happens when the user has chosen not
                        // to be asked again. An ordinary denial shows nothing.
                        new AlertDialog.Builder(this).setMessage("该功能需要访问电话的权限，不开启将无法正常工作！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }
                // Returning here skips the super call for the phone request.
                return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves the counter first, so page 1 followed by a load-more requests page 2. If that
        // request fails, onError sets the counter back to 1.
        isRefresh = false;
        loadOrderList(++currentPage, pageSize, AppUtil.getUserId(this), type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resets to page 1, and onNext then clears the list before adding the fresh orders.
        loadOrderList(currentPage = 1, pageSize, AppUtil.getUserId(this), type);
    }
}
