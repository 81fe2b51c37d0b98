/*
 * Renders each client order into item_clientorder. The order status code picks the state label.
 * Refund and billing conditions decide whether the refund tag, refund-detail entry and bill-detail
 * entry appear. addProductView rebuilds one inflated row per SKU. The first payment's amount is
 * shown as money or as points, depending on the order type.
 */
package com.selrotix.template.develop.client.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.order.model.OfficeProcirementOrderDetailModel;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.PriceFormatUtils;

import java.math.BigDecimal;

/**
 * 客户订单
 */

public class ClientOrderAdapter extends BaseQuickAdapter<OfficeProcirementOrderDetailModel.OrderInfoBean, BaseViewHolder> {

    public ClientOrderAdapter() {
        super(R.layout.item_clientorder);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeProcirementOrderDetailModel.OrderInfoBean item) {

        // The first two characters of the order number; a "ZX" prefix suppresses the bill-detail
        // entry. An order number shorter than two characters throws here.
        String code = item.getOrderNum().substring(0, 2);
        // Only the first payment entry is read here and for the price below; an empty payment list
        // throws.
        String status = item.getPaymentList().get(0).getStatus();
        boolean isInvoice = item.isInvoice();// true 是 false 否

        TextView tv_order_state = helper.getView(R.id.tv_order_state);
        TextView tv_order_state_more = helper.getView(R.id.tv_order_state_more);
        TextView rv_order_return_detail = helper.getView(R.id.rv_order_return_detail);
        TextView tv_order_bill_detail = helper.getView(R.id.tv_order_bill_detail);
        // The three optional views are hidden first because row holders are reused; the branches
        // below can only turn them on.
        tv_order_state_more.setVisibility(View.GONE);
        rv_order_return_detail.setVisibility(View.GONE);
        tv_order_bill_detail.setVisibility(View.GONE);

        // Status codes map to labels: "1" pending payment, "2" closed, "3" awaiting shipment, "4"
        // awaiting receipt, "5" completed.
        if ("1".equals(item.getStatus())) {
            tv_order_state.setText("待付款");
        } else if ("2".equals(item.getStatus())) {
            tv_order_state.setText("已关闭");
        } else if ("3".equals(item.getStatus())) {
            tv_order_state.setText("待发货");

            // An order in refund while awaiting shipment shows the "待退款" tag and the refund-detail
            // entry.
            if (item.isInRefund()) {
                tv_order_state_more.setText("待退款");
                tv_order_state_more.setVisibility(View.VISIBLE);

                rv_order_return_detail.setVisibility(View.VISIBLE);
            } else {
                tv_order_state_more.setVisibility(View.GONE);
            }

            // The bill-detail entry appears only when all three hold: the prefix is not "ZX", the
            // first payment status is "3", and the order is not invoiced. For example, order
            // "AB1001" with payment status "3" and isInvoice false shows it, but "ZX1001" does
            // not. Status "5" applies the same test.
            if (!"ZX".equals(code)) {
                // 账单信息
                if ("3".equals(status)) {
                    // 判断是否已开票
                    if (!isInvoice) {
                        tv_order_bill_detail.setVisibility(View.VISIBLE);
                    }
                }
            }


        } else if ("4".equals(item.getStatus())) {
            tv_order_state.setText("待收货");
        } else if ("5".equals(item.getStatus())) {
            tv_order_state.setText("已完成");

            // 账单信息
            if ("3".equals(status)) {
                if (!"ZX".equals(code)) {// 判断是否展示账单信息
                    // 判断是否已开票
                    if (!isInvoice) { // false 未开票
                        tv_order_bill_detail.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // 添加商品数据
        addProductView(helper,item);


        TextView tv_dingjin_price = helper.getView(R.id.tv_dingjin_price);
        // Type "1" shows the formatted amount as money with a "¥" prefix in orange-red; any other
        // type shows it with a "积分" (points) suffix in amber.
        if ("1".equals(item.getType())) {
            // The amount is turned into text before building the BigDecimal, so the decimal keeps
            // the digits of its string form.
            tv_dingjin_price.setText("¥" + PriceFormatUtils.priceFormat(new BigDecimal("" + item.getPaymentList().get(0).getAmount())));
            tv_dingjin_price.setTextColor(Color.parseColor("#FF4300"));
        } else {
            tv_dingjin_price.setText(PriceFormatUtils.priceFormat(new BigDecimal("" + item.getPaymentList().get(0).getAmount())) + "积分");
            tv_dingjin_price.setTextColor(Color.parseColor("#F3A000"));
        }
    }

    /**
     * 添加商品数据
     */
    public void addProductView(BaseViewHolder helper, OfficeProcirementOrderDetailModel.OrderInfoBean item) {
        // Old SKU rows are removed first; without this, a reused holder would pile up rows from
        // earlier orders.
        LinearLayout ll_container = helper.getView(R.id.ll_container);
        ll_container.removeAllViews();

        // Each SKU gets a freshly inflated row, added to the container in list order.
        for (int i = 0; i < item.getSkuDetails().size(); i++) {
            View productView = View.inflate(getContext(), R.layout.officeprocurement_product_item, null);
            ImageView iv_cart_item_img = productView.findViewById(R.id.iv_cart_item_img);
            ImageView iv_partner_img = productView.findViewById(R.id.iv_partner_img);
            TextView tv_confirm_order_item_title = productView.findViewById(R.id.tv_confirm_order_item_title);
            TextView tv_confirm_order_assemble = productView.findViewById(R.id.tv_confirm_order_assemble);
            TextView tv_confirm_order_product_param_title = productView.findViewById(R.id.tv_confirm_order_product_param_title);
            TextView tv_item_confirm_order_amount = productView.findViewById(R.id.tv_item_confirm_order_amount);
            TextView tv_item_confirm_order_count = productView.findViewById(R.id.tv_item_confirm_order_count);

            // An empty SKU name leaves the title with the layout's default text.
            if (!"".equals(item.getSkuDetails().get(i).getSkuName())) {
                tv_confirm_order_item_title.setText(item.getSkuDetails().get(i).getSkuName());
            }

            // Order type "1" (group buy) shows the assemble tag and hides the partner image, type
            // "2" shows the partner image, and any other type hides both.
            if ("1".equals(item.getOrderType())) {
                // 拼团

                tv_confirm_order_assemble.setVisibility(View.VISIBLE);
                iv_partner_img.setVisibility(View.GONE);
            } else {
                // 零售
                if ("2".equals(item.getOrderType())) {
                    iv_partner_img.setVisibility(View.VISIBLE);
                } else {
                    iv_partner_img.setVisibility(View.GONE);
                }
                tv_confirm_order_assemble.setVisibility(View.GONE);
            }

            if (!"".equals(item.getSkuDetails().get(i).getSkuProperty())) {
                tv_confirm_order_product_param_title.setText(item.getSkuDetails().get(i).getSkuProperty());
            }

            // The price and quantity are shown unformatted, as "¥" plus the price and "X " plus
            // the count.
            tv_item_confirm_order_amount.setText("¥" + item.getSkuDetails().get(i).getSkuPrice());
            tv_item_confirm_order_count.setText("X " + item.getSkuDetails().get(i).getSkuNum());

            // The image field may hold several comma-separated URLs, and only the first is loaded.
            // For example, "a.jpg,b.jpg" loads "a.jpg" with corner radius 2. A null or empty value
            // leaves the image unset.
            if (item.getSkuDetails().get(i).getSkuImgUrl() != null && !"".equals(item.getSkuDetails().get(i).getSkuImgUrl())) {
                final String[] split = item.getSkuDetails().get(i).getSkuImgUrl().split(",");
                ImageLoader.getInstance().initGlide(getContext());
                ImageLoader.loadRoundImage(getContext(), split[0], iv_cart_item_img, 2);
            }
            ll_container.addView(productView);
        }
    }
}
