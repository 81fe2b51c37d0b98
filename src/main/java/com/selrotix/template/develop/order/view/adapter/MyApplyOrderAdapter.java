/*
 * Binds a shared list of orders into RecyclerView cards, each showing its first SKU, its price and
 * a schedule of payments whose rows, labels and buttons depend on the order status and on each
 * payment's status. onCreateViewHolder inflates one card layout and wraps it in MyOrderViewHolder,
 * and onBindViewHolder rebuilds every card from scratch on each bind. The per-payment work (button
 * state, pay and relogin handlers) goes through the holder's setState, payClick and reLoginClick,
 * which the status branches call once per payment row. Taps leave through the listener interfaces
 * the host sets, and card positions travel as Integer view tags that the click handlers parse back
 * to int.
 */
package com.selrotix.template.develop.order.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.order.model.DecorationOrderListModel;
import com.selrotix.template.develop.order.view.activity.MyDecorationOrderListActivity;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Also serves as the click listener for every card's root view, so one adapter instance handles
 * card taps for all rows. Button taps go through the separate listener interfaces below instead.
 */
public class MyApplyOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Held by reference exactly as passed to the constructor, with no copy made. getItemCount and
     * every bind read it live, so the caller must notify the adapter after changing it.
     */
    private ArrayList<DecorationOrderListModel.OrderListBean> orderList;
    /**
     * Receives whole-card taps from onClick. It stays null until setOnItemClickListener is called,
     * and while null card taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Typed as the host activity but used only as a Context, for inflating the card, showing the
     * toast and loading images.
     */
    private MyDecorationOrderListActivity context;
    /**
     * The anonymous cancel handler built in onBindViewHolder reads this field when tapped, so a
     * listener set after binding still takes effect on the next tap.
     */
    CancelClickListener cancelClickListener;
    /**
     * Only ever handed to the holder's reLoginClick during binding, which captures the value at
     * that moment; a listener set later reaches a row only after that row is bound again.
     */
    ReloginClickListener reloginClickListener;
    /**
     * Read at tap time by the Dingjin pay handler, but passed by value into payClick for the
     * instalment rows, so replacing it affects those rows only after they are rebound.
     */
    PayClickListener payClickListener;
    /**
     * Read when the delete button is tapped; a null value makes the tap do nothing.
     */
    DeleteClickListener deleteClickListener;
    /**
     * Invoked from the call-area handler with the card position read from that view's tag.
     */
    CallPersonClickListener callPersonClickListener;

    /**
     * Called with the tapped card view and its adapter position parsed from the view's tag; the
     * parameter named id carries that position, not an order id.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int id);
    }

    /**
     * Receives the adapter position of the card whose cancel button was tapped, taken from that
     * button's tag.
     */
    public interface CancelClickListener {
        void CancelClick(int position);
    }

    /**
     * position is the card's adapter position; nowPosition is the 1-based index of the payment
     * within that order's payment list, so the payment at list index 2 reports 3.
     */
    public interface ReloginClickListener {
        void reloginClick(int position, int nowPosition);
    }

    /**
     * Uses the same pair as ReloginClickListener: the Dingjin pay button always sends nowPosition
     * 1, and the row showing payment index i sends i + 1.
     */
    public interface PayClickListener {
        void PayClick(int position, int nowPosition);
    }

    /**
     * Receives the adapter position stored in the delete button's tag, which is written whenever
     * the button is made visible.
     */
    public interface DeleteClickListener {
        void deleteClick(int position);
    }

    /**
     * Receives the adapter position read from the call area's tag.
     */
    public interface CallPersonClickListener {
        void CallClick(int position);
    }

    /**
     * May be called before or after the adapter is attached, since onClick checks for null at tap
     * time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes effect at the next tap even for cards already bound, because the cancel handler reads
     * the field when tapped.
     */
    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Rows bound before this call keep the previous listener until they are bound again, because
     * reLoginClick captures the value passed in at bind time.
     */
    public void setReloginClickListener(ReloginClickListener reloginClickListener) {
        this.reloginClickListener = reloginClickListener;
    }

    /**
     * The Dingjin pay button picks up a new listener at once; instalment rows hold the value given
     * to payClick and need a rebind to see it.
     */
    public void setPayClickListener(PayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    /**
     * Takes effect at the next tap, because the delete handler reads this field when tapped rather
     * than at bind time.
     */
    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Used by the call-area handler, which reads this field when the area is tapped.
     */
    public void setCallPersonClickListener(CallPersonClickListener callPersonClickListener) {
        this.callPersonClickListener = callPersonClickListener;
    }

    /**
     * Handles taps on any card root. The root's tag is the Integer position written at each bind,
     * turned back into an int through toString and parseInt before it is passed on.
     */
    @Override
    public void onClick(View v) {
        // With no listener set the tap is a no-op, so the tag is not parsed at all.
        if (onItemClickListener != null) {
            onItemClickListener.OnItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
    }

    /**
     * Keeps both arguments as given. The adapter and its caller share the same ArrayList
     * afterwards, so additions or removals by the caller show up at the next notify.
     */
    public MyApplyOrderAdapter(ArrayList<DecorationOrderListModel.OrderListBean> orderList,
                               MyDecorationOrderListActivity context) {
        this.orderList = orderList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same card layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_my_decoration_order_item, null);
        // Registered once per created view; recycled holders keep this listener, so card taps need
        // no wiring in onBindViewHolder beyond refreshing the position tag.
        view.setOnClickListener(this);
        // Creating the holder runs the ButterKnife binding in its constructor, which fills all of
        // its annotated view fields from this view.
        return new MyOrderViewHolder(view);
    }

    /**
     * Rebuilds the whole card on each call, because holders are recycled and any view this method
     * leaves untouched keeps whatever the card last showed. Order of work: store position tags,
     * fill the Dingjin amount and SKU name, branch on the order status to set titles, row
     * visibility and per-payment buttons, then fill the shared SKU fields and wire the
     * Dingjin-level buttons.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyOrderViewHolder.
        MyOrderViewHolder holders = (MyOrderViewHolder) holder;
        // The card root's tag is what onClick parses to find the tapped position, so it must be
        // refreshed on every bind of a recycled view.
        holders.itemView.setTag(position);
        // Set before the status branch so the cancel button carries a position whatever the order
        // status is.
        holders.tvOrderCancelDingjin.setTag(position);
        // Only the first payment feeds this label; with a null or empty payment list the text is
        // left untouched.
        if (orderList.get(position).getPaymentList() != null && orderList.get(position).getPaymentList().size() != 0) {
            // Each amount in this file is wrapped in a BigDecimal, formatted by PriceFormatUtils
            // and prefixed with the yuan sign, e.g. the first payment's amount ends up in
            // tvDingjinPrice.
            holders.tvDingjinPrice.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(0).getAmount())));
        }
        // Reads the first SKU entry without a size check, so each order is expected to carry at
        // least one SKU detail.
        holders.workOkName.setText(orderList.get(position).getSkuDetails().get(0).getSkuName());

        if ("1".equals(orderList.get(position).getStatus())) {//待付定金
            // Status "1" shows either the Dingjin pay and cancel pair or the under-review label,
            // and hides every instalment row and the call area.
            holders.tvOrderState.setText("待付款");
            // Hidden explicitly because a recycled card may still show a subtitle set by another
            // status.
            holders.tvOrderStateMore.setVisibility(View.GONE);
            holders.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img);
            // The Dingjin pay handler parses this tag; it is written again after the status
            // branches so that every status has it.
            holders.rvOrderPayDingjin.setTag(position);
            holders.tvOrderCancelDingjin.setTag(position);
            // The paid label and delete button do not apply before the first payment is made, so
            // both are hidden.
            holders.rvOrderPayDingjinFinish.setVisibility(View.GONE);
            holders.rvOrderPayDingjinDelete.setVisibility(View.GONE);
            // The first payment's numeric status is turned into a string for the compare, so this
            // branch expects at least one payment. Status 2 hides pay, cancel and relogin and
            // shows only the review label.
            if ("2".equals(orderList.get(position).getPaymentList().get(0).getStatus() + "")) { //审核中
                holders.tvOrderReloginDingjin.setVisibility(View.GONE);
                holders.tvOrderCancelDingjin.setVisibility(View.GONE);
                holders.rvOrderPayDingjin.setVisibility(View.GONE);
                holders.tvOrderReloginDingjinFinish.setVisibility(View.VISIBLE);
            } else {
                // Any other status of the first payment offers both cancel and pay, with the
                // review label hidden.
                holders.tvOrderReloginDingjin.setVisibility(View.GONE);
                holders.tvOrderCancelDingjin.setVisibility(View.VISIBLE);
                holders.rvOrderPayDingjin.setVisibility(View.VISIBLE);
                holders.tvOrderReloginDingjinFinish.setVisibility(View.GONE);
            }
            // All ten instalment rows are hidden here; rlDingjin itself is not touched in this
            // branch.
            holders.rlOne.setVisibility(View.GONE);
            holders.rlTwo.setVisibility(View.GONE);
            holders.rlThree.setVisibility(View.GONE);
            holders.rlFour.setVisibility(View.GONE);
            holders.rlFive.setVisibility(View.GONE);
            holders.rlSix.setVisibility(View.GONE);
            holders.rlSeven.setVisibility(View.GONE);
            holders.rlEight.setVisibility(View.GONE);
            holders.rlNine.setVisibility(View.GONE);
            holders.rlLast.setVisibility(View.GONE);
            holders.llCallTotal.setVisibility(View.GONE);
        } else if ("2".equals(orderList.get(position).getStatus())) {//已关闭
            // Status "2" hides every action except delete, which gets its label and its position
            // tag in this branch.
            holders.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img);
            holders.tvOrderState.setText("已关闭");
            holders.tvOrderStateMore.setVisibility(View.GONE);
            holders.tvOrderCancelDingjin.setVisibility(View.GONE);
            holders.rvOrderPayDingjin.setVisibility(View.GONE);
            holders.rvOrderPayDingjinFinish.setVisibility(View.GONE);
            holders.rvOrderPayDingjinDelete.setVisibility(View.VISIBLE);
            // The label text is set each time because the same view is shared with status "4",
            // which shows it without setting text.
            holders.rvOrderPayDingjinDelete.setText("删除订单");
            holders.tvOrderReloginDingjin.setVisibility(View.GONE);
            holders.tvOrderReloginDingjinFinish.setVisibility(View.GONE);
            // The delete handler parses this tag, so the tag is written in each place that makes
            // the button visible; the first-payment check in status "4" does the same.
            holders.rvOrderPayDingjinDelete.setTag(position);

            // Clearing every instalment row keeps a recycled card from showing rows left over from
            // a status "4" or "5" order.
            holders.rlOne.setVisibility(View.GONE);
            holders.rlTwo.setVisibility(View.GONE);
            holders.rlThree.setVisibility(View.GONE);
            holders.rlFour.setVisibility(View.GONE);
            holders.rlFive.setVisibility(View.GONE);
            holders.rlSix.setVisibility(View.GONE);
            holders.rlSeven.setVisibility(View.GONE);
            holders.rlEight.setVisibility(View.GONE);
            holders.rlNine.setVisibility(View.GONE);
            holders.rlLast.setVisibility(View.GONE);
            holders.llCallTotal.setVisibility(View.GONE);
        } else if ("3".equals(orderList.get(position).getStatus())) {//受理中
            // Status "3" shows the Dingjin row as paid and offers no action buttons at all.
            holders.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img);
            holders.tvOrderState.setText("受理中");
            // A pending refund adds a subtitle; otherwise the subtitle is hidden so a recycled
            // card does not keep one from before.
            if (orderList.get(position).isInRefund()) {//退款中
                holders.tvOrderStateMore.setText("待退款");
                holders.tvOrderStateMore.setVisibility(View.VISIBLE);
            } else {
                holders.tvOrderStateMore.setVisibility(View.GONE);
            }
            holders.rvOrderPayDingjin.setVisibility(View.GONE);
            holders.rvOrderPayDingjinDelete.setVisibility(View.GONE);
            holders.tvOrderReloginDingjin.setVisibility(View.GONE);
            holders.tvOrderReloginDingjinFinish.setVisibility(View.GONE);
            holders.llCallTotal.setVisibility(View.GONE);
            holders.llCallTotal.setTag(position);
            holders.tvOrderCancelDingjin.setVisibility(View.GONE);
            // The paid label gets its text here because the view is shared with other statuses
            // that may leave it blank.
            holders.rvOrderPayDingjinFinish.setText("已支付");
            holders.rvOrderPayDingjinFinish.setVisibility(View.VISIBLE);

            // As in statuses "1" and "2", all ten instalment rows are hidden, leaving only the
            // Dingjin row in view.
            holders.rlOne.setVisibility(View.GONE);
            holders.rlTwo.setVisibility(View.GONE);
            holders.rlThree.setVisibility(View.GONE);
            holders.rlFour.setVisibility(View.GONE);
            holders.rlFive.setVisibility(View.GONE);
            holders.rlSix.setVisibility(View.GONE);
            holders.rlSeven.setVisibility(View.GONE);
            holders.rlEight.setVisibility(View.GONE);
            holders.rlNine.setVisibility(View.GONE);
            holders.rlLast.setVisibility(View.GONE);
        } else if ("4".equals(orderList.get(position).getStatus())) {//阶段款
            // Searches from the last payment back to index 1 and shows, in parentheses, the name
            // of the first one whose status is not 0; index 0 is never examined. Example: statuses
            // [3, 3, 1, 0] skip index 3 and show the name of index 2.
            if (orderList.get(position).getPaymentList() != null) {
                for (int i = orderList.get(position).getPaymentList().size() - 1; i > 0; i--) {
                    if (orderList.get(position).getPaymentList().get(i).getStatus() != 0) {
                        holders.tvOrderStateMore.setVisibility(View.VISIBLE);
                        holders.tvOrderStateMore.setText("(" + orderList.get(position).getPaymentList().get(i).getName() + ")");
                        break;
                    }
                }
            }
            // The call area is hidden in this status as in every other branch.
            holders.llCallTotal.setVisibility(View.GONE);
            //订单多笔功能
            switch (orderList.get(position).getPaymentList().size()) {
                // A single payment shows only the Dingjin row, with rlLast hidden.
                case 1:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.GONE);
                    holders.rlTwo.setVisibility(View.GONE);
                    holders.rlThree.setVisibility(View.GONE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.GONE);
                    break;
                // Two payments add rlLast for the final one; from three on, each extra payment
                // opens the next numbered row before rlLast.
                case 2:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.GONE);
                    holders.rlTwo.setVisibility(View.GONE);
                    holders.rlThree.setVisibility(View.GONE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                // Three payments show rlDingjin, rlOne and rlLast.
                case 3:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.GONE);
                    holders.rlThree.setVisibility(View.GONE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                // Each further case opens one more numbered row, keeping rlDingjin and rlLast
                // visible.
                case 4:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.GONE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.VISIBLE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.VISIBLE);
                    holders.rlSeven.setVisibility(View.VISIBLE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.VISIBLE);
                    holders.rlSeven.setVisibility(View.VISIBLE);
                    holders.rlEight.setVisibility(View.VISIBLE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                // Eleven payments fill every row the card has: rlDingjin, rlOne to rlNine and
                // rlLast.
                case 11:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.VISIBLE);
                    holders.rlSeven.setVisibility(View.VISIBLE);
                    holders.rlEight.setVisibility(View.VISIBLE);
                    holders.rlNine.setVisibility(View.VISIBLE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
            }
            // The title is set after the row layout; the subtitle is made visible here whether or
            // not the search above found a name.
            holders.tvOrderState.setText("待付阶段款");
            holders.tvOrderStateMore.setVisibility(View.VISIBLE);
            // Status "4" is the only branch that uses the payment header image; all others use the
            // plain one.
            holders.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_payment_img);
            // Delete is hidden first and shown again only by the first-payment check inside the
            // loop, so these two steps must run in this order.
            holders.tvOrderCancelDingjin.setVisibility(View.GONE);
            holders.rvOrderPayDingjinDelete.setVisibility(View.GONE);
            // Maps payment index i to its row: index 0 drives the Dingjin buttons, the final index
            // (size - 1) drives the Last row, and any index in between drives the numbered row of
            // the same number. Each row gets its amount, its state through setState, and pay and
            // relogin handlers carrying nowPosition i + 1. Example: with 3 payments, i = 1 fills
            // rlOne with nowPosition 2 and i = 2 fills rlLast with nowPosition 3.
            for (int i = 0; i < orderList.get(position).getPaymentList().size(); i++) {
                switch (i) {
                    case 0:
                        // A first payment with status 4 reveals the delete button and tags it with
                        // the card position, since its handler parses that tag.
                        if ("4".equals(orderList.get(position).getPaymentList().get(i).getStatus() + "")) {
                            holders.rvOrderPayDingjinDelete.setVisibility(View.VISIBLE);
                            holders.rvOrderPayDingjinDelete.setTag(position);
                        }
                        // The Dingjin amount was already written before the status branch, so only
                        // the button state is set here; its pay handler is wired after the
                        // branches with nowPosition 1.
                        holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayDingjin, holders.tvOrderReloginDingjin, holders.rvOrderPayDingjinFinish, holders.tvOrderReloginDingjinFinish);
                        break;
                    case 1:
                        // With exactly two payments, index 1 is the final one and goes to the Last
                        // row.
                        if (orderList.get(position).getPaymentList().size() == 2) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 2);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 2);
                        } else if (orderList.get(position).getPaymentList().size() > 2) {
                            holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayOne, holders.tvOrderReloginOne, holders.rvOrderPayOneFinish, holders.rvOrderReloginOneFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayOne, position, 2);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginOne, position, 2);
                        }
                        break;
                    case 2:
                        // Index 2 takes rlTwo when more payments follow it, or the Last row when
                        // it is the final one.
                        if (orderList.get(position).getPaymentList().size() > 3) {
                            holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayTwo, holders.tvOrderReloginTwo, holders.rvOrderPayTwoFinish, holders.rvOrderReloginTwoFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayTwo, position, 3);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginTwo, position, 3);
                        } else if (orderList.get(position).getPaymentList().size() == 3) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 3);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 3);
                        }
                        break;
                    case 3:
                        // Each later case repeats the same test: a size of exactly i + 1 means
                        // index i is final and goes to Last; a larger size sends it to the
                        // numbered row for i.
                        if (orderList.get(position).getPaymentList().size() == 4) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 4);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 4);
                        } else if (orderList.get(position).getPaymentList().size() > 4) {
                            holders.tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayThree, holders.tvOrderReloginThree, holders.rvOrderPayThreeFinish, holders.rvOrderReloginThreeFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayThree, position, 4);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginThree, position, 4);
                        }
                        break;
                    case 4:
                        // Index 4 goes to Last for five payments, or to rlFour when more follow.
                        if (orderList.get(position).getPaymentList().size() == 5) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 5);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 5);
                        } else if (orderList.get(position).getPaymentList().size() > 5) {
                            holders.tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayFour, holders.tvOrderReloginFour, holders.rvOrderPayFourFinish, holders.rvOrderReloginFourFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayFour, position, 5);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginFour, position, 5);
                        }
                        break;
                    case 5:
                        // Index 5 goes to Last for six payments, or to rlFive when more follow.
                        if (orderList.get(position).getPaymentList().size() == 6) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 6);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 6);
                        } else if (orderList.get(position).getPaymentList().size() > 6) {
                            holders.tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayFive, holders.tvOrderReloginFive, holders.rvOrderPayFiveFinish, holders.rvOrderReloginFiveFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayFive, position, 6);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginFive, position, 6);
                        }
                        break;
                    case 6:
                        // Index 6 goes to Last for seven payments, or to rlSix when more follow.
                        if (orderList.get(position).getPaymentList().size() == 7) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 7);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 7);
                        } else if (orderList.get(position).getPaymentList().size() > 7) {
                            holders.tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPaySix, holders.tvOrderReloginSix, holders.rvOrderPaySixFinish, holders.rvOrderReloginSixFinish);
                            holders.payClick(payClickListener, holders.rvOrderPaySix, position, 7);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginSix, position, 7);
                        }
                        break;
                    case 7:
                        // Index 7 goes to Last for eight payments, or to rlSeven when more follow.
                        if (orderList.get(position).getPaymentList().size() == 8) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 8);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 8);
                        } else if (orderList.get(position).getPaymentList().size() > 8) {
                            holders.tvSevenPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPaySeven, holders.tvOrderReloginSeven, holders.rvOrderPaySevenFinish, holders.rvOrderReloginSevenFinish);
                            holders.payClick(payClickListener, holders.rvOrderPaySeven, position, 8);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginSeven, position, 8);
                        }
                        break;
                    case 8:
                        // Index 8 goes to Last for nine payments, or to rlEight when more follow.
                        if (orderList.get(position).getPaymentList().size() == 9) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 9);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 9);
                        } else if (orderList.get(position).getPaymentList().size() > 9) {
                            holders.tvEightPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayEight, holders.tvOrderReloginEight, holders.rvOrderPayEightFinish, holders.rvOrderReloginEightFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayEight, position, 9);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginEight, position, 9);
                        }
                        break;
                    case 9:
                        // Index 9 goes to Last for ten payments, or to rlNine when more follow.
                        if (orderList.get(position).getPaymentList().size() == 10) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 10);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 10);
                        } else if (orderList.get(position).getPaymentList().size() > 10) {
                            holders.tvNinePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayNine, holders.tvOrderReloginNine, holders.rvOrderPayNineFinish, holders.rvOrderReloginNineFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayNine, position, 10);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginNine, position, 10);
                        }
                        break;
                    case 10:
                        // Index 10 can only be final, because there is no tenth numbered row;
                        // indexes above 10 match no case, so payments past the eleventh get no
                        // row.
                        if (orderList.get(position).getPaymentList().size() == 11) {
                            holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(i).getAmount())));
                            holders.setState(orderList.get(position).getPaymentList().get(i).getStatus() + "", holders.rvOrderPayLast, holders.tvOrderReloginLast, holders.rvOrderPayLastFinish, holders.rvOrderReloginLastFinish);
                            holders.payClick(payClickListener, holders.rvOrderPayLast, position, 11);
                            holders.reLoginClick(reloginClickListener, holders.tvOrderReloginLast, position, 11);
                        } else if (orderList.get(position).getPaymentList().size() > 11) {
                            // For longer lists a toast says that paying in more than 10
                            // instalments is not supported yet; it is raised during binding, so it
                            // shows again each time this card is rebound.
                            ToastUtils.showToast(context, "暂时不支持分10笔以上付款");
                        }
                        break;
                }
            }
        } else if ("5".equals(orderList.get(position).getStatus())) {//已完成
            // Status "5" fills amounts for indexes 1 to size - 1 without a loop and switches the
            // button set of every row to the paid label.
            holders.ivTitleBackground.setBackgroundResource(R.mipmap.forthepaymen_img);
            holders.llCallTotal.setVisibility(View.GONE);
            // Row visibility follows the same scheme as status "4", but each case also writes the
            // amounts for its visible rows; index 0 is covered by the Dingjin amount written
            // before the branch.
            switch (orderList.get(position).getPaymentList().size()) {
                case 1:
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.GONE);
                    holders.rlTwo.setVisibility(View.GONE);
                    holders.rlThree.setVisibility(View.GONE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.GONE);
                    break;
                case 2:
                    // With two payments, index 1 goes straight to the Last row.
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.GONE);
                    holders.rlTwo.setVisibility(View.GONE);
                    holders.rlThree.setVisibility(View.GONE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // From three payments on, index 1 fills rlOne and the final index fills
                    // rlLast; each larger case adds the next numbered row. Example: 4 payments put
                    // index 1 in One, index 2 in Two and index 3 in Last.
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.GONE);
                    holders.rlThree.setVisibility(View.GONE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(3).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.GONE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    // Five payments put indexes 1 to 3 in One to Three and index 4 in Last.
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(3).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(4).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.GONE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(3).getAmount())));
                    holders.tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(4).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(5).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.GONE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(3).getAmount())));
                    holders.tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(4).getAmount())));
                    holders.tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(5).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(6).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.GONE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(3).getAmount())));
                    holders.tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(4).getAmount())));
                    holders.tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(5).getAmount())));
                    holders.tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(6).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(7).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.VISIBLE);
                    holders.rlSeven.setVisibility(View.GONE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(3).getAmount())));
                    holders.tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(4).getAmount())));
                    holders.tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(5).getAmount())));
                    holders.tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(6).getAmount())));
                    holders.tvSevenPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(7).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(8).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.VISIBLE);
                    holders.rlSeven.setVisibility(View.VISIBLE);
                    holders.rlEight.setVisibility(View.GONE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(3).getAmount())));
                    holders.tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(4).getAmount())));
                    holders.tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(5).getAmount())));
                    holders.tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(6).getAmount())));
                    holders.tvSevenPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(7).getAmount())));
                    holders.tvEightPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(8).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(9).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.VISIBLE);
                    holders.rlSeven.setVisibility(View.VISIBLE);
                    holders.rlEight.setVisibility(View.VISIBLE);
                    holders.rlNine.setVisibility(View.GONE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
                // Eleven payments use every amount view, with indexes 1 to 9 in One to Nine and
                // index 10 in Last.
                case 11:
                    holders.tvOnePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(1).getAmount())));
                    holders.tvTwoPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(2).getAmount())));
                    holders.tvThreePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(3).getAmount())));
                    holders.tvFourPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(4).getAmount())));
                    holders.tvFivePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(5).getAmount())));
                    holders.tvSixPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(6).getAmount())));
                    holders.tvSevenPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(7).getAmount())));
                    holders.tvEightPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(8).getAmount())));
                    holders.tvNinePayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(9).getAmount())));
                    holders.tvLastPayValue.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal(orderList.get(position).getPaymentList().get(10).getAmount())));
                    holders.rlDingjin.setVisibility(View.VISIBLE);
                    holders.rlOne.setVisibility(View.VISIBLE);
                    holders.rlTwo.setVisibility(View.VISIBLE);
                    holders.rlThree.setVisibility(View.VISIBLE);
                    holders.rlFour.setVisibility(View.VISIBLE);
                    holders.rlFive.setVisibility(View.VISIBLE);
                    holders.rlSix.setVisibility(View.VISIBLE);
                    holders.rlSeven.setVisibility(View.VISIBLE);
                    holders.rlEight.setVisibility(View.VISIBLE);
                    holders.rlNine.setVisibility(View.VISIBLE);
                    holders.rlLast.setVisibility(View.VISIBLE);
                    break;
            }

            // The Dingjin row ends up showing as paid with no action, matching status "3".
            holders.tvOrderState.setText("已完成");
            holders.tvOrderStateMore.setVisibility(View.GONE);
            holders.tvOrderCancelDingjin.setVisibility(View.GONE);
            holders.rvOrderPayDingjin.setVisibility(View.GONE);
            holders.rvOrderPayDingjinDelete.setVisibility(View.GONE);
            holders.rvOrderPayDingjinFinish.setText("已支付");
            holders.rvOrderPayDingjinFinish.setVisibility(View.VISIBLE);
            holders.tvOrderReloginDingjinFinish.setVisibility(View.GONE);
            holders.tvOrderReloginDingjin.setVisibility(View.GONE);
            //订单多笔功能
            holders.rvOrderPayOneFinish.setText("已支付");
            // All ten instalment rows are set to paid whether or not they are visible, so a row
            // that a recycled card last showed in pay or review state is reset.
            holders.rvOrderPayOneFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPayOne.setVisibility(View.GONE);
            holders.rvOrderReloginOneFinish.setVisibility(View.GONE);
            holders.tvOrderReloginOne.setVisibility(View.GONE);

            holders.rvOrderPayTwoFinish.setText("已支付");
            // The same four-view reset is applied to each numbered row in turn.
            holders.rvOrderPayTwoFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPayTwo.setVisibility(View.GONE);
            holders.rvOrderReloginTwoFinish.setVisibility(View.GONE);
            holders.tvOrderReloginTwo.setVisibility(View.GONE);

            holders.rvOrderPayThreeFinish.setText("已支付");
            holders.rvOrderPayThreeFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPayThree.setVisibility(View.GONE);
            holders.rvOrderReloginThreeFinish.setVisibility(View.GONE);
            holders.tvOrderReloginThree.setVisibility(View.GONE);

            holders.rvOrderPayFourFinish.setText("已支付");
            holders.rvOrderPayFourFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPayFour.setVisibility(View.GONE);
            holders.rvOrderReloginFourFinish.setVisibility(View.GONE);
            holders.tvOrderReloginFour.setVisibility(View.GONE);

            holders.rvOrderPayFiveFinish.setText("已支付");
            holders.rvOrderPayFiveFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPayFive.setVisibility(View.GONE);
            holders.rvOrderReloginFiveFinish.setVisibility(View.GONE);
            holders.tvOrderReloginFive.setVisibility(View.GONE);

            holders.rvOrderPaySixFinish.setText("已支付");
            holders.rvOrderPaySixFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPaySix.setVisibility(View.GONE);
            holders.rvOrderReloginSixFinish.setVisibility(View.GONE);
            holders.tvOrderReloginSix.setVisibility(View.GONE);

            holders.rvOrderPaySevenFinish.setText("已支付");
            holders.rvOrderPaySevenFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPaySeven.setVisibility(View.GONE);
            holders.rvOrderReloginSevenFinish.setVisibility(View.GONE);
            holders.tvOrderReloginSeven.setVisibility(View.GONE);

            holders.rvOrderPayEightFinish.setText("已支付");
            holders.rvOrderPayEightFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPayEight.setVisibility(View.GONE);
            holders.rvOrderReloginEightFinish.setVisibility(View.GONE);
            holders.tvOrderReloginEight.setVisibility(View.GONE);

            holders.rvOrderPayNineFinish.setText("已支付");
            holders.rvOrderPayNineFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPayNine.setVisibility(View.GONE);
            holders.rvOrderReloginNineFinish.setVisibility(View.GONE);
            holders.tvOrderReloginNine.setVisibility(View.GONE);

            holders.rvOrderPayLastFinish.setText("已支付");
            // The Last row is reset the same way, which matters for any order with two or more
            // payments.
            holders.rvOrderPayLastFinish.setVisibility(View.VISIBLE);
            holders.rvOrderPayLast.setVisibility(View.GONE);
            holders.rvOrderReloginLastFinish.setVisibility(View.GONE);
            holders.tvOrderReloginLast.setVisibility(View.GONE);
        }

        if (!"".equals(orderList.get(position).getSkuDetails().get(0).getSkuName())) {
            holders.workOkName.setText(orderList.get(position).getSkuDetails().get(0).getSkuName());
        }
        if (orderList.get(position).getSkuDetails().size() != 0) {
            // Shows the first SKU's property text, guarded by the size check.
            holders.workOkCont.setText(orderList.get(position).getSkuDetails().get(0).getSkuProperty());
        }
        // Both branches write the same price text, appended as given without PriceFormatUtils;
        // only the extra price label differs, shown for statuses "1", "2" and "3" and hidden for
        // any other value, including unknown ones.
        if (!"1".equals(orderList.get(position).getStatus()) && !"2".equals(orderList.get(position).getStatus()) && !"3".equals(orderList.get(position).getStatus())) {
            holders.workOkPrice.setText("¥" + orderList.get(position).getPrice());
            holders.workOkPriceState.setVisibility(View.GONE);
        } else {
            holders.workOkPrice.setText("¥" + orderList.get(position).getPrice());
            holders.workOkPriceState.setVisibility(View.VISIBLE);
        }
        // Image URLs arrive as one comma-separated string and only the first entry is loaded. An
        // empty string skips loading, so the image view keeps what it held before.
        if (!"".equals(orderList.get(position).getSkuDetails().get(0).getSkuImgUrl())) {
            String[] ss = orderList.get(position).getSkuDetails().get(0).getSkuImgUrl().split(",");
            // ImageLoader's Glide setup is run before each load, once per bind.
            ImageLoader.getInstance().initGlide(context);
            // Loads the first URL as a rounded image into the SKU picture.
            ImageLoader.loadRoundImage(context, ss[0], holders.ivWorkOkThing, 2);
        }
        // A new handler is created on every bind. It reads the position from the tag at tap time
        // instead of capturing it, so it follows whatever tag the last bind wrote.
        holders.rvOrderPayDingjinDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing calls toString on the tag, so the tag must be present whenever the
                // button can be tapped, which is why each place that shows it also tags it.
                int delete = Integer.parseInt(v.getTag().toString());
                if (deleteClickListener != null) {
                    deleteClickListener.deleteClick(delete);
                }
            }
        });
        // Cancel uses the tag written at the top of the method, present for every status.
        holders.tvOrderCancelDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag rather than the bind argument, so a later rebind
                // that rewrites the tag is picked up.
                int cancel = Integer.parseInt(v.getTag().toString());
                if (cancelClickListener != null) {
                    cancelClickListener.CancelClick(cancel);
                }
            }
        });
        // Written for every status after the branches, since the pay handler below parses it and
        // only status "1" wrote it earlier.
        holders.rvOrderPayDingjin.setTag(position);
        // Reads the position from the call area's tag and forwards it to callPersonClickListener.
        holders.llCallTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                callPersonClickListener.CallClick(index);
            }
        });
        // The Dingjin pay button always reports nowPosition 1, the first payment in the list,
        // matching the i + 1 rule used for the other rows.
        holders.rvOrderPayDingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int payPosition = Integer.parseInt(v.getTag().toString());
                if (payClickListener != null) {
                    payClickListener.PayClick(payPosition, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so it follows the caller's changes once the
        // adapter is notified.
        return orderList.size();
    }

    /**
     * Holds every view of one card, bound by ButterKnife when constructed. The card has a Dingjin
     * row, nine numbered instalment rows and a Last row, each with a pay button, a relogin view, a
     * paid label, a review label and an amount. Static, so it keeps no reference to the adapter;
     * listeners come in as arguments to payClick and reLoginClick.
     */
    static class MyOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_title_background)
        ImageView ivTitleBackground;
        @BindView(R.id.tv_order_state_more)
        TextView tvOrderStateMore;
        @BindView(R.id.iv_work_ok_thing)
        ImageView ivWorkOkThing;
        @BindView(R.id.work_ok_price_state)
        TextView workOkPriceState;
        @BindView(R.id.work_ok_name)
        TextView workOkName;
        @BindView(R.id.work_ok_price)
        TextView workOkPrice;
        @BindView(R.id.work_ok_kind)
        TextView workOkKind;
        @BindView(R.id.work_ok_cont)
        TextView workOkCont;
        @BindView(R.id.rl_work_ok_05)
        RelativeLayout rlWorkOk05;
        /**
         * Dingjin row views follow: pay, paid label, delete, cancel, relogin and review label;
         * setState drives four of them from the first payment's status.
         */
        @BindView(R.id.rv_order_pay_dingjin)
        TextView rvOrderPayDingjin;
        @BindView(R.id.rv_order_pay_dingjin_finish)
        TextView rvOrderPayDingjinFinish;
        @BindView(R.id.rv_order_pay_dingjin_delete)
        TextView rvOrderPayDingjinDelete;
        @BindView(R.id.tv_order_cancel_dingjin)
        TextView tvOrderCancelDingjin;
        @BindView(R.id.tv_order_relogin_dingjin)
        TextView tvOrderReloginDingjin;
        @BindView(R.id.tv_order_relogin_dingjin_finish)
        TextView tvOrderReloginDingjinFinish;
        @BindView(R.id.textView13)
        TextView textView13;
        @BindView(R.id.tv_dingjin_name)
        TextView tvDingjinName;
        /**
         * Holds the first payment's amount, written before the status branch when the payment list
         * is not empty.
         */
        @BindView(R.id.tv_dingjin_price)
        TextView tvDingjinPrice;
        /**
         * Each numbered row below follows the same pattern: state icon, name, pay button, relogin
         * view and container; the paid, review and amount views for the rows are declared further
         * down.
         */
        @BindView(R.id.iv_state_one)
        ImageView ivStateOne;
        @BindView(R.id.tv_one_name_pay)
        TextView tvOneNamePay;
        @BindView(R.id.rv_order_pay_one)
        TextView rvOrderPayOne;
        @BindView(R.id.tv_order_relogin_one)
        TextView tvOrderReloginOne;
        @BindView(R.id.rl_one)
        LinearLayout rlOne;
        @BindView(R.id.iv_state_two)
        ImageView ivStateTwo;
        @BindView(R.id.tv_two_name)
        TextView tvTwoName;
        @BindView(R.id.rv_order_pay_two)
        TextView rvOrderPayTwo;
        @BindView(R.id.tv_order_relogin_two)
        TextView tvOrderReloginTwo;
        @BindView(R.id.rl_two)
        LinearLayout rlTwo;
        @BindView(R.id.iv_state_three)
        ImageView ivStateThree;
        @BindView(R.id.tv_three_name)
        TextView tvThreeName;
        @BindView(R.id.rv_order_pay_three)
        TextView rvOrderPayThree;
        @BindView(R.id.tv_order_relogin_three)
        TextView tvOrderReloginThree;
        @BindView(R.id.rl_three)
        LinearLayout rlThree;
        @BindView(R.id.iv_state_four)
        ImageView ivStateFour;
        @BindView(R.id.tv_four_name)
        TextView tvFourName;
        @BindView(R.id.rv_order_pay_four)
        TextView rvOrderPayFour;
        @BindView(R.id.tv_order_relogin_four)
        TextView tvOrderReloginFour;
        @BindView(R.id.rl_four)
        LinearLayout rlFour;
        @BindView(R.id.iv_state_five)
        ImageView ivStateFive;
        @BindView(R.id.tv_five_name)
        TextView tvFiveName;
        @BindView(R.id.rv_order_pay_five)
        TextView rvOrderPayFive;
        @BindView(R.id.tv_order_relogin_five)
        TextView tvOrderReloginFive;
        @BindView(R.id.rl_five)
        LinearLayout rlFive;
        @BindView(R.id.iv_state_six)
        ImageView ivStateSix;
        @BindView(R.id.tv_six_name)
        TextView tvSixName;
        @BindView(R.id.rv_order_pay_six)
        TextView rvOrderPaySix;
        @BindView(R.id.tv_order_relogin_six)
        TextView tvOrderReloginSix;
        @BindView(R.id.rl_six)
        LinearLayout rlSix;
        @BindView(R.id.iv_state_seven)
        ImageView ivStateSeven;
        @BindView(R.id.tv_seven_name)
        TextView tvSevenName;
        @BindView(R.id.rv_order_pay_seven)
        TextView rvOrderPaySeven;
        @BindView(R.id.tv_order_relogin_seven)
        TextView tvOrderReloginSeven;
        @BindView(R.id.rl_seven)
        LinearLayout rlSeven;
        @BindView(R.id.iv_state_eight)
        ImageView ivStateEight;
        @BindView(R.id.tv_eight_name)
        TextView tvEightName;
        @BindView(R.id.rv_order_pay_eight)
        TextView rvOrderPayEight;
        @BindView(R.id.tv_order_relogin_eight)
        TextView tvOrderReloginEight;
        @BindView(R.id.rl_eight)
        LinearLayout rlEight;
        @BindView(R.id.iv_state_nine)
        ImageView ivStateNine;
        @BindView(R.id.tv_nine_name)
        TextView tvNineName;
        @BindView(R.id.rv_order_pay_nine)
        TextView rvOrderPayNine;
        @BindView(R.id.tv_order_relogin_nine)
        TextView tvOrderReloginNine;
        @BindView(R.id.rl_nine)
        LinearLayout rlNine;
        @BindView(R.id.iv_state_last)
        ImageView ivStateLast;
        @BindView(R.id.tv_last_name)
        TextView tvLastName;
        /**
         * Pay button of the Last row, which always stands for the final payment in statuses "4"
         * and "5".
         */
        @BindView(R.id.rv_order_pay_last)
        TextView rvOrderPayLast;
        @BindView(R.id.tv_order_relogin_last)
        TextView tvOrderReloginLast;
        @BindView(R.id.tv_revise_reason_last)
        TextView tvReviseReasonLast;
        /**
         * Container of the final payment's row, shown whenever there are two or more payments in
         * statuses "4" and "5".
         */
        @BindView(R.id.rl_last)
        LinearLayout rlLast;

        /**
         * Paid labels (pay_..._finish) and review labels (relogin_..._finish) for each row follow,
         * passed to setState as its third and fourth arguments.
         */
        @BindView(R.id.rv_order_pay_one_finish)
        TextView rvOrderPayOneFinish;

        @BindView(R.id.rv_order_relogin_one_finish)
        TextView rvOrderReloginOneFinish;

        @BindView(R.id.rv_order_pay_two_finish)
        TextView rvOrderPayTwoFinish;

        @BindView(R.id.rv_order_relogin_two_finish)
        TextView rvOrderReloginTwoFinish;

        @BindView(R.id.rv_order_pay_three_finish)
        TextView rvOrderPayThreeFinish;

        @BindView(R.id.rv_order_relogin_three_finish)
        TextView rvOrderReloginThreeFinish;

        @BindView(R.id.rv_order_pay_four_finish)
        TextView rvOrderPayFourFinish;

        @BindView(R.id.rv_order_relogin_four_finish)
        TextView rvOrderReloginFourFinish;

        @BindView(R.id.rv_order_pay_five_finish)
        TextView rvOrderPayFiveFinish;

        @BindView(R.id.rv_order_relogin_five_finish)
        TextView rvOrderReloginFiveFinish;

        @BindView(R.id.rv_order_pay_six_finish)
        TextView rvOrderPaySixFinish;

        @BindView(R.id.rv_order_relogin_six_finish)
        TextView rvOrderReloginSixFinish;

        @BindView(R.id.rv_order_pay_seven_finish)
        TextView rvOrderPaySevenFinish;

        @BindView(R.id.rv_order_relogin_seven_finish)
        TextView rvOrderReloginSevenFinish;

        @BindView(R.id.rv_order_pay_eight_finish)
        TextView rvOrderPayEightFinish;

        @BindView(R.id.rv_order_relogin_eight_finish)
        TextView rvOrderReloginEightFinish;

        @BindView(R.id.rv_order_pay_nine_finish)
        TextView rvOrderPayNineFinish;

        @BindView(R.id.rv_order_relogin_nine_finish)
        TextView rvOrderReloginNineFinish;

        @BindView(R.id.rv_order_pay_last_finish)
        TextView rvOrderPayLastFinish;

        @BindView(R.id.rv_order_relogin_last_finish)
        TextView rvOrderReloginLastFinish;

        @BindView(R.id.linearLayout4)
        LinearLayout linearLayout4;

        @BindView(R.id.tv_revise_reason_one)
        TextView tvReviseReasonOne;
        @BindView(R.id.tv_revise_reason_two)
        TextView tvReviseReasonTwo;
        @BindView(R.id.tv_revise_reason_three)
        TextView tvReviseReasonThree;
        @BindView(R.id.tv_revise_reason_four)
        TextView tvReviseReasonFour;
        @BindView(R.id.tv_revise_reason_five)
        TextView tvReviseReasonFive;
        @BindView(R.id.tv_revise_reason_six)
        TextView tvReviseReasonSix;
        @BindView(R.id.tv_revise_reason_seven)
        TextView tvReviseReasonSeven;
        @BindView(R.id.tv_revise_reason_eight)
        TextView tvReviseReasonEight;
        @BindView(R.id.tv_revise_reason_nine)
        TextView tvReviseReasonNine;
        /**
         * Call area; every status branch hides it, and its tag is written only in status "3".
         */
        @BindView(R.id.ll_call_total_list)
        LinearLayout llCallTotal;
        @BindView(R.id.ll_call_service)
        LinearLayout llCallService;

        /**
         * Amount text per row; in statuses "4" and "5" tvLastPayValue holds the final payment's
         * amount, whatever the list size.
         */
        @BindView(R.id.tv_one_pay_value)
        TextView tvOnePayValue;
        @BindView(R.id.tv_two_pay_value)
        TextView tvTwoPayValue;
        @BindView(R.id.tv_three_pay_value)
        TextView tvThreePayValue;
        @BindView(R.id.tv_four_pay_value)
        TextView tvFourPayValue;
        @BindView(R.id.tv_five_pay_value)
        TextView tvFivePayValue;
        @BindView(R.id.tv_six_pay_value)
        TextView tvSixPayValue;
        @BindView(R.id.tv_seven_pay_value)
        TextView tvSevenPayValue;
        @BindView(R.id.tv_eight_pay_value)
        TextView tvEightPayValue;
        @BindView(R.id.tv_nine_pay_value)
        TextView tvNinePayValue;
        @BindView(R.id.tv_last_pay_value)
        TextView tvLastPayValue;
        /**
         * Container of the Dingjin row; statuses "4" and "5" make it visible for sizes 1 to 11,
         * and the other statuses leave it as it was.
         */
        @BindView(R.id.rl_dingjin)
        RelativeLayout rlDingjin;

        MyOrderViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from view; an id missing from the layout
            // makes binding fail, so the layout and these annotations must stay in step.
            ButterKnife.bind(this, view);
        }

        // Shows the pay, paid or under-review view of one payment row according to its status
        public void setState(String state, TextView pay, TextView relogin, TextView payDingjinFinish, TextView reloginFinish) {
            // Status "1" shows the pay button active, with white text on the normal shape, and
            // hides the other three views. A status outside "0" to "3", such as "4", changes
            // nothing, so the row keeps the state it had.
            if ("1".equals(state)) {
                pay.setVisibility(View.VISIBLE);
                pay.setTextColor(Color.WHITE);
                pay.setBackgroundResource(R.drawable.shape_all_part_normal);
                relogin.setVisibility(View.GONE);
                payDingjinFinish.setVisibility(View.GONE);
                reloginFinish.setVisibility(View.GONE);
            } else if ("0".equals(state)) {
                // Status "0" still shows the pay button but greys it with the finish shape; only
                // its look changes, and the click handler stays as wired.
                pay.setVisibility(View.VISIBLE);
                relogin.setVisibility(View.GONE);
                pay.setTextColor(Color.parseColor("#666666"));
                pay.setBackgroundResource(R.drawable.shape_all_part_finish);
                payDingjinFinish.setVisibility(View.GONE);
                reloginFinish.setVisibility(View.GONE);
            } else if ("3".equals(state)) {
                // Status "3" swaps the pay button for the paid label, giving the label its text
                // since the view is shared.
                pay.setVisibility(View.GONE);
                reloginFinish.setVisibility(View.GONE);
                payDingjinFinish.setText("已支付");
                payDingjinFinish.setVisibility(View.VISIBLE);
                relogin.setVisibility(View.GONE);
            } else if ("2".equals(state)) {
                // Status "2" shows only the review label, with its text set here.
                pay.setVisibility(View.GONE);
                relogin.setVisibility(View.GONE);
                payDingjinFinish.setVisibility(View.GONE);
                reloginFinish.setText("支付审核中");
                reloginFinish.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Wraps the given listener, position and nowPosition in a new click handler on tvs. All
         * three are captured now as values, unlike the tag-based handlers in onBindViewHolder, so
         * a listener set later reaches this row only after a rebind.
         */
        public void payClick(final PayClickListener payClickListener, TextView tvs, int position, int nowPosition) {
            tvs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payClickListener.PayClick(position, nowPosition);
                }
            });
        }

        /**
         * Same as payClick, but for a row's relogin view and ReloginClickListener, with the same
         * captured position and nowPosition.
         */
        public void reLoginClick(final ReloginClickListener reloginClickListener, TextView tvs, int position, int nowPosition) {
            tvs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloginClickListener.reloginClick(position, nowPosition);
                }
            });
        }
    }
}
