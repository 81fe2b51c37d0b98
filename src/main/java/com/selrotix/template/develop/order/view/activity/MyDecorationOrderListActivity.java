/*
 * Shows the current user's order list for the order type passed in the "type" extra. It pages the
 * list from the server with pull-to-refresh and load-more, and each row can be cancelled, deleted,
 * paid, re-registered or opened in detail. initView reads the launch extras, builds the adapter in
 * initData and requests page 1; loadOrderList then fills the shared orderListBeen list that the
 * adapter renders, and every row action reads that same list by position. currentPage and
 * isRefresh are set by onRefresh and onLoad before each request, and onActivityResult reloads page
 * 1 when a child screen returns.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.LogUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.model.PhoneCallModel;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.order.model.DecorationOrderListModel;
import com.selrotix.template.develop.order.model.RepairInfoModel;
import com.selrotix.template.develop.order.orderdetail.model.NullObjectModel;
import com.selrotix.template.develop.order.orderdetail.view.activity.MyOrderDetailActivity;
import com.selrotix.template.develop.order.view.adapter.MyApplyOrderAdapter;
import com.selrotix.template.http.HttpReleaseManager;
import com.selrotix.template.popwindow.TextPopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.PriceFormatUtils;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 装修订单和找服务项目申报－》订单列表
 */

public class MyDecorationOrderListActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_deco_order)
    RecyclerView rvDecoOrder;
    @BindView(R.id.tw_deco_order)
    TwinklingRefreshLayout twDecoOrder;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.empty)
    ImageView empty;

    /**
     * Handed to the adapter by reference in initData, so every add, clear or remove here must be
     * followed by a notify call before the rows change on screen.
     */
    private ArrayList<DecorationOrderListModel.OrderListBean> orderListBeen = new ArrayList<>();
    private MyApplyOrderAdapter myApplyOrderAdapter;
    private TextPopUpWindow pop;
    private View.OnClickListener no;
    private View.OnClickListener yes;
    private View.OnClickListener cancel;
    private View.OnClickListener submit;
    /**
     * Decides which refresh indicator loadOrderList stops: true after onRefresh, false after
     * onLoad.
     */
    private boolean isRefresh;
    private boolean isRepairState;
    /**
     * Pages are 1-based, and this page size is sent with every getOrderList request.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    private TextPopUpWindow popdelete;
    private TextPopUpWindow poppay;
    /**
     * When from_my is true, back and the toolbar left button just close this screen; when false,
     * from_cart decides between finishing and returning to the main screen through
     * back2Main2person.
     */
    private boolean mFromMy;
    private boolean mFromCart;
    private String type;
    private String date;
    private String reason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_decoration_order_list;
    }

    @Override
    protected void initView() {
        mFromMy = getIntent().getBooleanExtra("from_my", false);
        mFromCart = getIntent().getBooleanExtra("from_cart", false);
        // type is forwarded unchanged to getOrderList, the detail screen, the checkout screen and
        // back2Main2person, so it scopes every request on this screen. "ZX" and "SB" get a fixed
        // title; any other value keeps the layout's title.
        type = getIntent().getStringExtra("type");
        //特殊处理titile
        if ("ZX".equals(getIntent().getStringExtra("type"))) {
            toolbar.setTitle("办公装修订单");
        } else if ("SB".equals(getIntent().getStringExtra("type"))) {
            toolbar.setTitle("项目申报订单");
        }
        // Same three-way choice as onKeyDown and onBackPressed: from_my finishes, from_cart
        // finishes, otherwise jump back to the main screen with 1 and type.
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                if (!mFromMy) {
                    // 如果是购物车过来的
                    if (mFromCart) {
                        finish();
                    } else {
                        MainActivity.back2Main2person(MyDecorationOrderListActivity.this, 1, type);
                    }
                } else {
                    finish();
                }
            }
        });
        twDecoOrder.setHeaderView(new RefreshHeadView(this));
        twDecoOrder.setBottomView(new LoadBottomView(this));
        // RefreshUtil turns the layout's pull and load gestures into this activity's onRefresh and
        // onLoad callbacks.
        twDecoOrder.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        // initData has to run before the first load, because the load callback calls
        // notifyDataSetChanged on myApplyOrderAdapter.
        initData();
        loadOrderList(currentPage, pageSize, AppUtil.getUserId(MyDecorationOrderListActivity.this), type);
        // Initial handler for the cancel dialog's negative button; CancelClick replaces it with an
        // identical one each time it builds a dialog.
        no = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        };
    }

    /**
     * Asks the server to cancel the order by its number; on success it marks the row's status "2"
     * in place and redraws the list instead of reloading it, so the row keeps its position.
     */
    private void cancelOrder(final DecorationOrderListModel.OrderListBean orderListBean) {
        // bindRecycler ties the request to this activity's lifecycle; BaseSubscriber passes the
        // result to onNext with this activity as its context.
        HttpReleaseManager.getInstance().cancelOrder(orderListBean.getOrderNum(), AppUtil.getUserId(this))
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<NullObjectModel>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel requestBody) {
                        loadingFinished();
                        pop.dismiss();
                        orderListBean.setStatus("2");
                        myApplyOrderAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with from_my false is consumed here (returns true); every other key,
        // and back when from_my is true, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 重写手机 返回按钮的点击事件
            if (!mFromMy) {
                // 如果是购物车过来的
                if (mFromCart) {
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
        // Unlike onKeyDown, this path calls super.onBackPressed afterwards, whichever branch ran.
        if (!mFromMy) {
            // 如果是购物车过来的
            if (mFromCart) {
                finish();
            } else {
                MainActivity.back2Main2person(MyDecorationOrderListActivity.this, 1, type);
            }
        }
        super.onBackPressed();
    }

    /**
     * Fetches one page and merges it into orderListBeen: page 1 replaces the list, later pages
     * append. Example: after a refresh the list holds 10 rows; onLoad sets currentPage to 2, and a
     * reply with 4 rows leaves 14, while a reply with none leaves 10 and shows the "no more"
     * toast.
     */
    private void loadOrderList(final int currentpage, int size, String userId, String type) {
        HttpReleaseManager.getInstance().getOrderList(currentpage, size, userId, type)
                .compose(this.<DecorationOrderListModel>bindRecycler())
                .subscribe(new BaseSubscriber<DecorationOrderListModel>(new HttpOnNextListener<DecorationOrderListModel>() {
                    @Override
                    public void onNext(DecorationOrderListModel model) {
                        loadingFinished();
                        // The toast fires only for load-more pages; an empty page 1 instead shows
                        // the empty image below.
                        if (currentpage > 1 && (model.getOrderList() == null || model.getOrderList().size() == 0)) {
                            ToastUtils.showToast(MyDecorationOrderListActivity.this, "只有这么多了");
                        }
                        // Clearing inside the callback rather than before the request keeps the
                        // old rows visible until the new page arrives.
                        if (currentpage == 1) {
                            orderListBeen.clear();
                        }
                        if (model.getOrderList() != null) {
                            orderListBeen.addAll(model.getOrderList());
                        }
                        // Visibility is judged on the merged list, not on the page just received,
                        // so an empty later page does not hide rows already shown.
                        if (orderListBeen.size() == 0) {
                            llMain.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            llMain.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                        // The stop call has to match the gesture that started it, which is why
                        // onRefresh and onLoad set isRefresh before requesting.
                        if (isRefresh) {
                            twDecoOrder.finishRefreshing();
                        } else {
                            twDecoOrder.finishLoadmore();
                        }
                        LogUtils.d("ffffff", model.toString());
                        myApplyOrderAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    public String channel = "";

    /**
     * Same merge as the four-argument overload, but it redraws only the row at position and, when
     * the request fails, hides the list and shows the empty image.
     */
    private void loadOrderList(final int currentpage, int size, String userId, final int position, String type) {

        HttpReleaseManager.getInstance().getOrderList(currentpage, size, userId, type)
                .compose(this.<DecorationOrderListModel>bindRecycler())
                .subscribe(new BaseSubscriber<DecorationOrderListModel>(new HttpOnNextListener<DecorationOrderListModel>() {
                    @Override
                    public void onNext(DecorationOrderListModel model) {
                        loadingFinished();
                        if (currentpage > 1 && (model.getOrderList() == null || model.getOrderList().size() == 0)) {
                            ToastUtils.showToast(MyDecorationOrderListActivity.this, "只有这么多了");
                        }
                        if (currentpage == 1) {
                            orderListBeen.clear();
                        }
                        if (model.getOrderList() != null) {
                            orderListBeen.addAll(model.getOrderList());
                        }
                        if (orderListBeen.size() == 0) {
                            llMain.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            llMain.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                        if (isRefresh) {
                            twDecoOrder.finishRefreshing();
                        } else {
                            twDecoOrder.finishLoadmore();
                        }
                        myApplyOrderAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(String error) {
                        // super.onError keeps the listener's default error handling before the
                        // empty state is shown.
                        super.onError(error);
                        llMain.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                }, this));
    }

    private void initData() {
        // The adapter receives orderListBeen itself, so the position values it passes to the
        // listeners below index straight into this list.
        myApplyOrderAdapter = new MyApplyOrderAdapter(orderListBeen, this);
        rvDecoOrder.setLayoutManager(new LinearLayoutManager(this));
        rvDecoOrder.setAdapter(myApplyOrderAdapter);
        myApplyOrderAdapter.setOnItemClickListener(new MyApplyOrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                Intent intent = new Intent(MyDecorationOrderListActivity.this, MyOrderDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("orderId", orderListBeen.get(position).getId());
                intent.putExtra("orderNum", orderListBeen.get(position).getOrderNum());
                // Request code 300; onActivityResult ignores the code and reloads page 1 whenever
                // the detail screen returns.
                startActivityForResult(intent, 300);
            }
        });
        myApplyOrderAdapter.setCancelClickListener(new MyApplyOrderAdapter.CancelClickListener() {
            @Override
            public void CancelClick(final int position) {
                // Each cancel click rebuilds both buttons and a new pop, so the dialog acts on the
                // row that was tapped; position is captured as final for the yes handler.
                no = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                };
                yes = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pop is dismissed only in cancelOrder's success callback, not here.
                        cancelOrder(orderListBeen.get(position));
                    }
                };
                pop = new TextPopUpWindow(MyDecorationOrderListActivity.this, llMain, "确定要取消订单？", "确定", yes, "取消", no);
            }
        });
        myApplyOrderAdapter.setDeleteClickListener(new MyApplyOrderAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(final int position) {
                // Mirrors the cancel flow but keeps its own popdelete, so a delete dialog does not
                // overwrite the cancel dialog held in pop.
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
                popdelete = new TextPopUpWindow(MyDecorationOrderListActivity.this, llMain, "确定要删除订单？", "确定", yes, "取消", no);
            }
        });
        // num is the 1-based payment stage from the adapter, so stage num is read at paymentList
        // index num - 1. Example: num 2 checks paymentList.get(1); if its status is 0 the stage is
        // not yet active and only a toast appears.
        myApplyOrderAdapter.setPayClickListener(new MyApplyOrderAdapter.PayClickListener() {
            @Override
            public void PayClick(int position, int num) {
                // An order with an empty payment list ignores the pay tap.
                if (orderListBeen.get(position).getPaymentList().size() != 0) {
                    List<DecorationOrderListModel.OrderListBean.PaymentListBean> paymentList =
                            orderListBeen.get(position).getPaymentList();
                    if (0 == paymentList.get(num - 1).getStatus()) {
                        ToastUtils.showToast(MyDecorationOrderListActivity.this, "请按顺序支付，此阶段未激活");
                    } else {
                        // Passes the order id, "0", this activity, 1 and type, then the first
                        // SKU's name, the stage amount formatted through BigDecimal, and the
                        // stage's payment id as a string.
                        CheckStandActivity.actionCheckStandActivity(orderListBeen.get(position).getId(), "0",
                                MyDecorationOrderListActivity.this, 1, type,
                                orderListBeen.get(position).getSkuDetails().get(0).getSkuName(),
                                PriceFormatUtils.priceFormat(new BigDecimal(orderListBeen.get(position).
                                                getPaymentList().get(num - 1).getAmount()))
                                , orderListBeen.get(position).
                                        getPaymentList().get(num - 1).getId() + "");
                    }
                }
            }
        });
        // Re-registration uses the same 1-based stage numbering and is handled in isRepair.
        myApplyOrderAdapter.setReloginClickListener(new MyApplyOrderAdapter.ReloginClickListener() {
            @Override
            public void reloginClick(int position, int num) {
                isRepair(position, num);

            }
        });
        myApplyOrderAdapter.setCallPersonClickListener(new MyApplyOrderAdapter.CallPersonClickListener() {
            @Override
            public void CallClick(int position) {
                // The dial itself is made by callPhone, which onRequestPermissionsResult invokes
                // once the phone permission is granted.
                showCallDialog();
            }
        });
    }

    /**
     * Any returning child screen (detail 300, re-register 100, status 101) triggers a fresh page-1
     * load whatever the result code; isRefresh is left as it was, so the indicator that gets
     * stopped follows the last gesture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        currentPage = 1;
        loadOrderList(currentPage, pageSize, AppUtil.getUserId(MyDecorationOrderListActivity.this), type);
    }

    /**
     * Row index of the order whose ReloginOrderActivity was last opened; set only in isRepair's
     * else branch.
     */
    private int clickPayItem;

    /**
     * Checks that stage num is active, then asks the server for that stage's repair info and opens
     * one of two screens: a repairState of 1 opens RelogOrderStateActivity with the record's
     * create date and reason (request 101), and any other state opens ReloginOrderActivity
     * (request 100).
     */
    private void isRepair(int position, int num) {
        if (orderListBeen.get(position).getPaymentList().size() != 0) {
            List<DecorationOrderListModel.OrderListBean.PaymentListBean> paymentList =
                    orderListBeen.get(position).getPaymentList();
            if (0 == paymentList.get(num - 1).getStatus()) {
                ToastUtils.showToast(MyDecorationOrderListActivity.this, "请按顺序补登，此阶段未激活");
            } else {
                // Final copies let the asynchronous callback read the same row and stage after the
                // click handler has returned.
                final int finalPosition = position;
                final int finalNum = num;
                HttpReleaseManager.getInstance().getRepairInfo(AppUtil.getUserId(this), "" + orderListBeen.get(position)
                        .getPaymentList().get(num - 1).getId())
                        .compose(this.<RepairInfoModel>bindRecycler())
                        .subscribe(new BaseSubscriber<RepairInfoModel>(new HttpOnNextListener<RepairInfoModel>() {
                            @Override
                            public void onNext(RepairInfoModel model) {
                                loadingFinished();
                                if (1 == model.getRepairInfo().getRepairState()) {
                                    Intent intent = new Intent(MyDecorationOrderListActivity.this, RelogOrderStateActivity.class);
                                    intent.putExtra("paymentId", orderListBeen.get(finalPosition)
                                            .getPaymentList().get(finalNum - 1).getId() + "");
                                    date = model.getRepairInfo().getCreateDate();
                                    reason = model.getRepairInfo().getReason();
                                    intent.putExtra("data", date);
                                    intent.putExtra("orderId", orderListBeen.get(finalPosition).getId());
                                    intent.putExtra("resson", reason);
                                    startActivityForResult(intent, 101);
                                } else {
                                    clickPayItem = finalPosition;
                                    Intent intent = new Intent(MyDecorationOrderListActivity.this, ReloginOrderActivity.class);
                                    intent.putExtra("paymentId", orderListBeen.get(finalPosition)
                                            .getPaymentList().get(finalNum - 1).getId() + "");
                                    intent.putExtra("orderId", orderListBeen.get(finalPosition).getId());
                                    startActivityForResult(intent, 100);
                                }

                            }
                        }, this));
            }
        }
    }

    /**
     * Deletes on the server by order number, then removes the same object from orderListBeen
     * rather than reloading, so the following rows shift up by one.
     */
    private void deleteOrder(final DecorationOrderListModel.OrderListBean orderListBean) {
        HttpReleaseManager.getInstance().deleteOrder(orderListBean.getOrderNum(), AppUtil.getUserId(this))
                .compose(this.<NullObjectModel>bindRecycler())
                .subscribe(new BaseSubscriber<NullObjectModel>(new HttpOnNextListener<NullObjectModel>() {
                    @Override
                    public void onNext(NullObjectModel requestBody) {
                        loadingFinished();
                        popdelete.dismiss();
                        // remove(Object) drops the first element equal to the row captured when
                        // the dialog was built, so a list change in between does not point it at
                        // another index.
                        orderListBeen.remove(orderListBean);
                        myApplyOrderAdapter.notifyDataSetChanged();
                    }
                }, this));
    }

    private TextPopUpWindow pop1;
    private View.OnClickListener nocall;
    private View.OnClickListener yescall;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1; //设置的唯一区分常量即可

    /**
     * Fetches the service phone number from the server and dials it directly with ACTION_CALL,
     * which needs the CALL_PHONE permission; a SecurityException from a missing grant is caught
     * and only printed.
     */
    private void callPhone() {
        HttpReleaseManager.getInstance().getCusServicePhone().compose(this.<PhoneCallModel>bindRecycler())
                .subscribe(new BaseSubscriber<PhoneCallModel>(new HttpOnNextListener<PhoneCallModel>() {
                    @Override
                    public void onNext(PhoneCallModel model) {
                        loadingFinished();
                        // An empty phone string falls back to the fixed number in the else branch;
                        // pop1 is dismissed in both branches when it exists.
                        if (!"".equals(model.getPhone())) {
                            Intent dialIntent = new Intent(Intent.ACTION_CALL);
                            dialIntent.setData(Uri.parse("tel:" + model.getPhone()));
                            try {
                                startActivity(dialIntent);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                            if (pop1 != null) {
                                pop1.dismiss();
                            }
                        } else {
                            Intent dialIntent = new Intent(Intent.ACTION_CALL);
                            dialIntent.setData(Uri.parse("tel:" + "000-00000000"));
                            try {
                                startActivity(dialIntent);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                            if (pop1 != null) {
                                pop1.dismiss();
                            }
                        }
                    }
                }, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { // 动态申请权限返回结果
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults array, as on an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                // shouldShowRequestPermissionRationale is false, for example, once the user has
                // chosen not to be asked again; only then does the dialog explain that the feature
                // cannot work without phone access.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                    new AlertDialog.Builder(this)
                            .setMessage("该功能需要访问电话的权限，不开启将无法正常工作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        } else {
            // Other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after super.onCreate; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1, which replaces the whole list when the reply
        // arrives.
        isRefresh = true;
        currentPage = 1;
        loadOrderList(currentPage, pageSize, AppUtil.getUserId(MyDecorationOrderListActivity.this), type);
    }

    @Override
    public void onLoad() {
        // Load-more advances currentPage before the request, so each further onLoad asks for the
        // next page.
        isRefresh = false;
        currentPage += 1;
        loadOrderList(currentPage, pageSize, AppUtil.getUserId(MyDecorationOrderListActivity.this), type);
    }
}
