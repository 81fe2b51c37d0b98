/*
 * Shows a list of order rows in a RecyclerView from the list handed to the constructor, which the
 * adapter keeps and reads on every bind and count. onCreateViewHolder inflates a row and makes the
 * adapter its click listener. onBindViewHolder uses the order's status ("1" to "5"), order type,
 * assemble status, first payment, and invoice and refund flags to choose which labels and action
 * buttons a row shows. The row position is written into view tags, and the click handlers read it
 * back and pass it to the callback interfaces registered through the setters. A rebound row only
 * changes the views its branch touches, so anything else keeps the state of the row it last
 * showed.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.order.model.DecorationOrderListModel;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyAllPartOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private final Context context;
    /**
     * Kept as the reference the caller passed, so the caller's later changes to it show up in
     * getItemCount and in later binds.
     */
    private final ArrayList<DecorationOrderListModel.OrderListBean> orderList;
    private OnItemClickListener onItemClickListener;
    /**
     * Callbacks for the row buttons, each set by its setter and fired from the handlers attached
     * in onBindViewHolder.
     */
    CancelClickListener cancelClickListener;
    ReloginClickListener reloginClickListener;
    PayClickListener payClickListener;
    DeleteClickListener deleteClickListener;
    AssembleDetailClickListener assembleClickListener;
    CallPersonClickListener callPersonClickListener;
    private ApplyCancelListener applyCancelListener;
    private ApplyInvoiceListener applyInvoiceListener;
    private ApplyCancelDetailListener applyCancelDetailListener;

    /**
     * Stores the list and context only; the context is used for inflating rows and for loading
     * images.
     */
    public MyAllPartOrderAdapter(ArrayList<DecorationOrderListModel.OrderListBean> rvList, Context context) {
        this.context = context;
        this.orderList = rvList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fired with the position read from tvOrderCancelDingjin's tag.
     */
    public interface CancelClickListener {
        public void CancelClick(int position);
    }

    public interface CallPersonClickListener {
        public void CallClick(int position);
    }

    public interface AssembleDetailClickListener {
        public void assembleClick(int position);
    }

    public interface ReloginClickListener {
        public void reloginClick(int position);
    }

    /**
     * type is supplied by the caller; the pay button's handler always passes 1.
     */
    public interface PayClickListener {
        public void PayClick(int position, int type);
    }

    public interface DeleteClickListener {
        public void deleteClick(int position);
    }

    public void setApplyInvoiceListener(ApplyInvoiceListener applyInvoiceListener) {
        this.applyInvoiceListener = applyInvoiceListener;
    }

    public void setApplyCancelListener(ApplyCancelListener applyCancelListener) {
        this.applyCancelListener = applyCancelListener;
    }

    public void setApplyCancelDetailListener(ApplyCancelDetailListener applyCancelDetailListener) {
        this.applyCancelDetailListener = applyCancelDetailListener;
    }

    public void setAssembleDetailClickListener(AssembleDetailClickListener assembleDetailClickListener) {
        this.assembleClickListener = assembleDetailClickListener;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setReloginClickListener(ReloginClickListener reloginClickListener) {
        this.reloginClickListener = reloginClickListener;
    }

    public void setPayClickListener(PayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setCallPersonClickListener(CallPersonClickListener callPersonClickListener) {
        this.callPersonClickListener = callPersonClickListener;
    }

    //通过接口回调来实现RecyclerView的点击事件
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    //重写的点击方法
    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取position
        if (onItemClickListener != null) {
            // The tag holds the Integer position set in onBindViewHolder, so it is turned into a
            // string and parsed back to an int.
            onItemClickListener.OnItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's layout attributes get no parent to
        // apply them against.
        View recentView = LayoutInflater.from(context).inflate(R.layout.activity_all_park_order_item, null);
        //将创建的View注册点击事件
        recentView.setOnClickListener(this);
        return new MyOrderViewHolder(recentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // onCreateViewHolder only creates MyOrderViewHolder, so this cast holds for every holder
        // given to this adapter.
        MyOrderViewHolder myViewHolder = (MyOrderViewHolder) viewHolder;
        //将position保存在itemView的Tag中，以便点击时进行获取
        myViewHolder.itemView.setTag(i);
        myViewHolder.tvOrderCancelDingjin.setTag(i);
        myViewHolder.tvAssembleDetail.setTag(i);
        // Order type "1" shows the assemble label and hides the partner image, type "2" shows the
        // partner image, and any other type hides both.
        if ("1".equals(orderList.get(i).getOrderType())) {
            myViewHolder.tvAssemble.setVisibility(View.VISIBLE);
            myViewHolder.ivPartnerImg.setVisibility(View.GONE);
        } else {
            if ("2".equals(orderList.get(i).getOrderType())) {
                myViewHolder.ivPartnerImg.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivPartnerImg.setVisibility(View.GONE);
            }
            myViewHolder.tvAssemble.setVisibility(View.GONE);
        }
        // Reads the first SKU, so each order needs at least one entry in getSkuDetails before it
        // is bound.
        myViewHolder.tvCount.setText("X "+orderList.get(i).getSkuDetails().get(0).getSkuNum());

        // Deposit name and price come from the first payment; the amount is made into a string and
        // then a BigDecimal before formatting. With no payments, both labels keep the text from
        // the row's earlier use.
        if (orderList.get(i).getPaymentList() != null&&orderList.get(i).getPaymentList().size() != 0) {
            myViewHolder.tvDingjinPrice.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + orderList.get(i).getPaymentList().get(0).getAmount())));
            myViewHolder.tvDingjinName.setText(orderList.get(i).getPaymentList().get(0).getName()+"：");
        }
        // Status "1" is awaiting payment; when the first payment's status is 2 the payment is
        // under review, so the cancel and pay buttons are swapped for a review notice.
        if ("1".equals(orderList.get(i).getStatus())) {
            myViewHolder.tvAssembleDetail.setVisibility(View.GONE);
            if (orderList.get(i).getPaymentList() != null && orderList.get(i).getPaymentList().size() != 0 && "2".equals(""+orderList.get(i).getPaymentList().get(0).getStatus())) {
                myViewHolder.rvOrderReloginDingjin.setVisibility(View.GONE);
                myViewHolder.tvOrderCancelDingjin.setVisibility(View.GONE);
                myViewHolder.rvOrderPayDingjin.setVisibility(View.GONE);
                myViewHolder.rvOrderReloginFinish.setText("支付审核中");
                myViewHolder.rvOrderReloginFinish.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rvOrderReloginDingjin.setVisibility(View.GONE);
                myViewHolder.tvOrderCancelDingjin.setVisibility(View.VISIBLE);
                myViewHolder.rvOrderPayDingjin.setVisibility(View.VISIBLE);
                myViewHolder.rvOrderReloginFinish.setVisibility(View.GONE);
            }
            myViewHolder.tvOrderState.setText("待付款");
            myViewHolder.tvOrderStateMore.setVisibility(View.GONE);
            myViewHolder.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img);
            // Tags are set again here so the pay, cancel and relogin handlers read this row's
            // position.
            myViewHolder.rvOrderPayDingjin.setTag(i);
            myViewHolder.tvOrderCancelDingjin.setTag(i);
            myViewHolder.rvOrderReloginDingjin.setTag(i);
            myViewHolder.rvOrderReturnDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjinFinish.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjinDelete.setVisibility(View.GONE);
            myViewHolder.rvOrderReturnDetail.setVisibility(View.GONE);
            myViewHolder.llCallTotal.setVisibility(View.GONE);
        } else if ("2".equals(orderList.get(i).getStatus())) {
            myViewHolder.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img);
            myViewHolder.tvOrderState.setText("已关闭");
            if (orderList.get(i).isRefund() && "1".equals(orderList.get(i).getOrderType())) {
                myViewHolder.tvAssembleDetail.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.tvAssembleDetail.setVisibility(View.GONE);
            }
            myViewHolder.tvOrderStateMore.setVisibility(View.GONE);
            myViewHolder.rvOrderReloginDingjin.setVisibility(View.GONE);
            myViewHolder.tvOrderCancelDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderReturnDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderReloginFinish.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjinFinish.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjinDelete.setVisibility(View.VISIBLE);
            myViewHolder.rvOrderPayDingjinDelete.setText("删除订单");
            myViewHolder.rvOrderPayDingjinDelete.setTag(i);
            myViewHolder.llCallTotal.setVisibility(View.GONE);
        } else if ("3".equals(orderList.get(i).getStatus())) {
            myViewHolder.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img);
            if ("1".equals(orderList.get(i).getOrderType())) {
                myViewHolder.tvAssembleDetail.setVisibility(View.VISIBLE);
                if ("0".equals(orderList.get(i).getAssembleStatus())) {
                    myViewHolder.tvOrderState.setText("拼团中");
                    myViewHolder.tvOrderStateMore.setVisibility(View.GONE);
                } else if ("1".equals(orderList.get(i).getAssembleStatus())) {
                    myViewHolder.tvOrderState.setText("已成团");
                    if (orderList.get(i).isInRefund()) {
                        myViewHolder.tvOrderStateMore.setText("待退款");
                        myViewHolder.tvOrderStateMore.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolder.tvOrderStateMore.setVisibility(View.GONE);
                    }
                } else if ("2".equals(orderList.get(i).getAssembleStatus())) {
                    myViewHolder.tvOrderState.setText("未成团");
                    myViewHolder.tvOrderStateMore.setText("待退款");
                    myViewHolder.tvOrderStateMore.setVisibility(View.VISIBLE);
                }
            } else {
                myViewHolder.tvOrderState.setText("受理中");
                if (orderList.get(i).isInRefund()) {
                    myViewHolder.tvOrderStateMore.setText("待退款");
                    myViewHolder.tvOrderStateMore.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.tvOrderStateMore.setVisibility(View.GONE);
                }
            }

            // The refund-request button is hidden once refunded, for type "2", and for a type "1"
            // group still forming or failed. Example: type "1", assemble status "1", not refunded,
            // so it is shown.
            if (orderList.get(i).isRefund()) {
                myViewHolder.rvOrderReturnDingjin.setVisibility(View.GONE);
                myViewHolder.rvOrderReturnDetail.setVisibility(View.GONE);
            } else {
                if ("2".equals(orderList.get(i).getOrderType())) {
                    myViewHolder.rvOrderReturnDingjin.setVisibility(View.GONE);
                } else {
                    // Inside this branch the status is already "3", so only the type and assemble
                    // status decide the outcome.
                    if ("3".equals(orderList.get(i).getStatus()) && "1".equals(orderList.get(i).getOrderType()) && ("0".equals(orderList.get(i).getAssembleStatus())
                            || "2".equals(orderList.get(i).getAssembleStatus()))) {
                        myViewHolder.rvOrderReturnDingjin.setVisibility(View.GONE);
                    } else {
                        myViewHolder.rvOrderReturnDingjin.setVisibility(View.VISIBLE);
                    }
                }
                myViewHolder.rvOrderReturnDetail.setVisibility(View.GONE);
            }
            myViewHolder.rvOrderReturnDingjin.setTag(i);
            myViewHolder.rvOrderReloginDingjin.setVisibility(View.GONE);
            myViewHolder.tvOrderCancelDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderReloginFinish.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjinFinish.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjinDelete.setVisibility(View.GONE);
            myViewHolder.llCallTotal.setVisibility(View.GONE);
        } else if ("4".equals(orderList.get(i).getStatus())) {//待付阶段款
            myViewHolder.tvAssembleDetail.setVisibility(View.GONE);
            if (orderList.get(i).getPaymentList() != null) {
                // Finds the first payment whose status is 0 and shows the name of the payment just
                // before it in brackets. Example: payments [deposit, stage one with status 0]
                // gives j = 1, so the text is "(" + the deposit's name + ")"; if the first unpaid
                // payment is at index 0 the text is empty.
                for (int j = 0; j < orderList.get(i).getPaymentList().size(); j++) {
                    if (orderList.get(i).getPaymentList().get(j).getStatus() == 0) {
                        myViewHolder.tvOrderStateMore.setVisibility(View.VISIBLE);
                        myViewHolder.tvOrderStateMore.setText(j > 0 ? "(" + orderList.get(i).getPaymentList().get(j - 1).getName() + ")" : "");
                        break;
                    }
                }
            }
            myViewHolder.llCallTotal.setVisibility(View.GONE);
            myViewHolder.rlDingjin.setVisibility(View.VISIBLE);
            myViewHolder.rvOrderReturnDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderReturnDetail.setVisibility(View.GONE);
            myViewHolder.rvOrderReloginDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderReloginFinish.setVisibility(View.GONE);
            myViewHolder.tvOrderState.setText("待付阶段款");
            // This makes the note visible even when no payment had status 0; in that case it keeps
            // its earlier text.
            myViewHolder.tvOrderStateMore.setVisibility(View.VISIBLE);
            myViewHolder.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_payment_img);
            if (orderList.get(i).getPaymentList() != null && orderList.get(i).getPaymentList().size() != 0) {
                // The action buttons follow only the first payment's status, mapped by setState.
                myViewHolder.setState("" + orderList.get(i).getPaymentList().get(0).getStatus(), myViewHolder.tvOrderCancelDingjin, myViewHolder.rvOrderPayDingjin, myViewHolder.rvOrderPayDingjinFinish, myViewHolder.rvOrderPayDingjinDelete);
            }
            myViewHolder.rvOrderPayDingjinDelete.setTag(i);
        } else if ("5".equals(orderList.get(i).getStatus())) {

            if ("1".equals(orderList.get(i).getOrderType())) {
                myViewHolder.tvAssembleDetail.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.tvAssembleDetail.setVisibility(View.GONE);
            }
            myViewHolder.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img);
            myViewHolder.llCallTotal.setVisibility(View.GONE);
            myViewHolder.rlDingjin.setVisibility(View.VISIBLE);
            myViewHolder.tvOrderState.setText("已完成");
            myViewHolder.tvOrderStateMore.setVisibility(View.GONE);
            myViewHolder.tvOrderStateMore.setVisibility(View.GONE);
            myViewHolder.rvOrderReloginDingjin.setVisibility(View.GONE);
            myViewHolder.tvOrderCancelDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderReturnDingjin.setVisibility(View.GONE);
            myViewHolder.rvOrderReloginFinish.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjinFinish.setVisibility(View.GONE);
            myViewHolder.rvOrderPayDingjinDelete.setVisibility(View.VISIBLE);
            myViewHolder.rvOrderPayDingjinDelete.setText("删除订单");
            myViewHolder.rvOrderPayDingjinDelete.setTag(i);
            myViewHolder.llCallTotal.setVisibility(View.GONE);
        }

        myViewHolder.tvOrderBill.setTag(i);
        // isInvoice true shows the invoice button and false shows the invoice-detail button. Both
        // are hidden for a type "1" group order in status "3" that is forming or failed.
        if (orderList.get(i).isInvoice()) {
            myViewHolder.tvOrderBillDetail.setVisibility(View.GONE);
            if ("3".equals(orderList.get(i).getStatus()) && "1".equals(orderList.get(i).getOrderType()) && ("0".equals(orderList.get(i).getAssembleStatus())
                    || "2".equals(orderList.get(i).getAssembleStatus()))) {
                myViewHolder.tvOrderBill.setVisibility(View.GONE);
            } else {
                myViewHolder.tvOrderBill.setVisibility(View.VISIBLE);
            }
        } else {
            if ("3".equals(orderList.get(i).getStatus()) && "1".equals(orderList.get(i).getOrderType()) && ("0".equals(orderList.get(i).getAssembleStatus())
                    || "2".equals(orderList.get(i).getAssembleStatus()))) {
                myViewHolder.tvOrderBillDetail.setVisibility(View.GONE);
            } else {
                myViewHolder.tvOrderBillDetail.setVisibility(View.VISIBLE);
            }
            myViewHolder.tvOrderBill.setVisibility(View.GONE);
        }
        // This check comes after the invoice choice and overrides it, hiding both invoice buttons
        // while the first payment is under review or the order is in status "1" or "2".
        if ((orderList.get(i).getPaymentList() != null && orderList.get(i).getPaymentList().size() != 0 && "2".equals(""+orderList.get(i).getPaymentList().get(0).getStatus())) || "2".equals(orderList.get(i).getStatus()) || "1".equals(orderList.get(i).getStatus())) {
            myViewHolder.tvOrderBillDetail.setVisibility(View.GONE);
            myViewHolder.tvOrderBill.setVisibility(View.GONE);
        }
        // An empty SKU name leaves the name view with its earlier text.
        if (!"".equals(orderList.get(i).getSkuDetails().get(0).getSkuName())) {
            myViewHolder.workOkName.setText(orderList.get(i).getSkuDetails().get(0).getSkuName());
        }


        if (orderList.get(i).getSkuDetails().size() != 0) {
            myViewHolder.workOkCont.setText(orderList.get(i).getSkuDetails().get(0).getSkuProperty());
        }

        // Both branches write the same text, "¥" followed by the first SKU's price, whatever the
        // status.
        if ("1".equals(orderList.get(i).getStatus()) || "2".equals(orderList.get(i).getStatus()) || "3".equals(orderList.get(i).getStatus())) {
            myViewHolder.workOkPrice.setText("¥" + orderList.get(i).getSkuDetails().get(0).getSkuPrice());
        } else {
            myViewHolder.workOkPrice.setText("¥" + orderList.get(i).getSkuDetails().get(0).getSkuPrice());
        }
        // The image field can hold several URLs separated by commas; only the first is loaded,
        // after Glide is initialised with the context, and 2 is passed as the last argument.
        if (!"".equals(orderList.get(i).getSkuDetails().get(0).getSkuImgUrl())) {
            String imgUrl = orderList.get(i).getSkuDetails().get(0).getSkuImgUrl();
            String[] img = imgUrl.split(",");
            ImageLoader.getInstance().initGlide(context);
            ImageLoader.loadRoundImage(context, img[0], myViewHolder.ivWorkOkThing, 2);
        }
        // Handlers are attached on every bind, replacing the ones from the row's earlier use;
        // tag-based handlers read the position stored on the view when clicked.
        myViewHolder.rvOrderPayDingjinDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = Integer.parseInt(view.getTag().toString());
                if (deleteClickListener != null)
                    deleteClickListener.deleteClick(position);
            }
        });

        myViewHolder.tvOrderCancelDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = Integer.parseInt(view.getTag().toString());
                if (cancelClickListener != null)
                    cancelClickListener.CancelClick(position);
            }
        });
        // Unlike the tag-based handlers, this one and the next four capture the bind-time i and
        // call their listener without a null check, so the matching setter must run before these
        // buttons can be clicked.
        myViewHolder.rvOrderReloginDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloginClickListener.reloginClick(i);
            }
        });
        myViewHolder.rvOrderReturnDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCancelListener.invoiceClick(i);
            }
        });
        // Both invoice buttons go to the same callback; a receiver that needs to tell them apart
        // can check the order's isInvoice, which chose the visible one.
        myViewHolder.tvOrderBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyInvoiceListener.invoiceClick(i);
            }
        });
        myViewHolder.tvOrderBillDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyInvoiceListener.invoiceClick(i);
            }
        });
        myViewHolder.rvOrderReturnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyCancelDetailListener.invoiceClick(i);
            }
        });
        // The pay button's tag is set on every bind, whatever the status, before its handler is
        // attached.
        myViewHolder.rvOrderPayDingjin.setTag(i);
        myViewHolder.llCallTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = Integer.parseInt(view.getTag().toString());
                callPersonClickListener.CallClick(position);
            }
        });
        myViewHolder.tvAssembleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = Integer.parseInt(view.getTag().toString());
                if (assembleClickListener != null)
                    assembleClickListener.assembleClick(position);
            }
        });
        // Always reports type 1 with the tagged position.
        myViewHolder.rvOrderPayDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = Integer.parseInt(view.getTag().toString());
                if (payClickListener != null) {
                    payClickListener.PayClick(position, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the number of orders in the shared list.
        return orderList.size();
    }

    /**
     * Holds the row's views; the fields are filled by ButterKnife.bind in the constructor through
     * the matching ViewBinding class.
     */
    static class MyOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_order_pay_dingjin)
        TextView rvOrderPayDingjin;
        @BindView(R.id.iv_work_ok_thing)
        ImageView ivWorkOkThing;
        @BindView(R.id.work_ok_name)
        TextView workOkName;
        @BindView(R.id.work_ok_kind)
        TextView workOkKind;
        @BindView(R.id.work_ok_cont)
        TextView workOkCont;
        @BindView(R.id.work_ok_price)
        TextView workOkPrice;
        @BindView(R.id.work_ok_price_state)
        TextView workOkPriceState;
        @BindView(R.id.tv_dingjin_name)
        TextView tvDingjinName;
        @BindView(R.id.tv_dingjin_price)
        TextView tvDingjinPrice;

        @BindView(R.id.rl_dingjin)
        RelativeLayout rlDingjin;
        @BindView(R.id.rl_work_ok_05)
        RelativeLayout rlWorkOk05;
        @BindView(R.id.iv_title_background)
        ImageView ivTitleBackground;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_order_state_more)
        TextView tvOrderStateMore;

        @BindView(R.id.tv_order_cancel_dingjin)
        TextView tvOrderCancelDingjin;
        @BindView(R.id.rv_order_return_dingjin)
        TextView rvOrderReturnDingjin;

        @BindView(R.id.tv_order_bill)
        TextView tvOrderBill;
        @BindView(R.id.tv_order_bill_detail)
        TextView tvOrderBillDetail;

        @BindView(R.id.rv_order_return_detail)
        TextView rvOrderReturnDetail;

        @BindView(R.id.rv_order_relogin_dingjin)
        TextView rvOrderReloginDingjin;
        @BindView(R.id.tv_assemble)
        TextView tvAssemble;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.rv_order_pay_dingjin_finish)
        TextView rvOrderPayDingjinFinish;
        @BindView(R.id.tv_assemble_detail)
        TextView tvAssembleDetail;
        @BindView(R.id.rv_order_pay_dingjin_delete)
        TextView rvOrderPayDingjinDelete;
        @BindView(R.id.rv_order_relogin_finish)
        TextView rvOrderReloginFinish;
        @BindView(R.id.iv_partner_img)
        ImageView ivPartnerImg;
        @BindView(R.id.ll_call_service)
        LinearLayout llCallService;
        @BindView(R.id.ll_call_total_list)
        LinearLayout llCallTotal;

        MyOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the deposit-area buttons from the first payment's status string: "1" shows cancel
         * and pay, "0" shows cancel only, "3" shows the paid text in finishView, "2" reuses the
         * delete button to show the review text, and "4" shows it as delete order. Any other value
         * changes nothing.
         */
        public void setState(String state, TextView tvOrderCancelDingjin, TextView rvOrderPayDingjin, TextView finishView, TextView rvOrderDelete) {
            if ("1".equals(state)) {//未付款
                tvOrderCancelDingjin.setVisibility(View.VISIBLE);
                rvOrderPayDingjin.setVisibility(View.VISIBLE);
                finishView.setVisibility(View.GONE);
                rvOrderDelete.setVisibility(View.GONE);
            } else if ("0".equals(state)) {
                tvOrderCancelDingjin.setVisibility(View.VISIBLE);
                rvOrderPayDingjin.setVisibility(View.GONE);
                finishView.setVisibility(View.GONE);
                rvOrderDelete.setVisibility(View.GONE);
            } else if ("3".equals(state)) {//已支付
                tvOrderCancelDingjin.setVisibility(View.GONE);
                rvOrderDelete.setVisibility(View.GONE);
                finishView.setText("已支付");
                finishView.setVisibility(View.VISIBLE);
                rvOrderPayDingjin.setVisibility(View.GONE);
            } else if ("2".equals(state)) {  //审核中
                tvOrderCancelDingjin.setVisibility(View.GONE);
                rvOrderPayDingjin.setVisibility(View.GONE);
                finishView.setVisibility(View.GONE);
                rvOrderDelete.setText("支付审核中");
                rvOrderDelete.setVisibility(View.VISIBLE);
            } else if ("4".equals(state)) {
                tvOrderCancelDingjin.setVisibility(View.GONE);
                rvOrderPayDingjin.setVisibility(View.GONE);
                rvOrderDelete.setText("删除订单");
                rvOrderDelete.setVisibility(View.VISIBLE);
                finishView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The three listeners below share the method name invoiceClick: this one is fired by both
     * invoice buttons, ApplyCancelListener by the refund-request button, and
     * ApplyCancelDetailListener by the refund-detail button.
     */
    public interface ApplyInvoiceListener {
        void invoiceClick(int position);
    }

    public interface ApplyCancelListener {
        void invoiceClick(int position);
    }

    public interface ApplyCancelDetailListener {
        void invoiceClick(int position);
    }
}
