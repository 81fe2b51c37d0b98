/*
 * Binds invoice title entries to rows of the bill list, styling each row as personal or company
 * and as valid or invalid. The three overloads store availableIndex before handing the list to the
 * base adapter, so convert, which runs as each row is bound, compares the row's position against
 * the new value. Rows at or after that index are drawn in greys with the invalid edit icon. A type
 * of "1" marks a personal row and hides the tax number. The tax number's original text colour is
 * cached on its view so that recycled rows can switch back from grey.
 */
package com.selrotix.template.develop.bill.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.bill.model.BillManagerListModel;

import java.util.Collection;
import java.util.List;

public class BillManagerListAdapter extends BaseQuickAdapter<BillManagerListModel.InvoiceInfoListBean, BaseViewHolder> {

    // Items from this position on are shown as invalid; -1 means all are valid
    private int availableIndex = -1;

    public BillManagerListAdapter() {
        super(R.layout.bill_list_item);
    }

    public void setNewInstance(List<BillManagerListModel.InvoiceInfoListBean> list, int availableIndex) {
        this.availableIndex = availableIndex;
        super.setNewInstance(list);
    }

    public void setList(Collection<? extends BillManagerListModel.InvoiceInfoListBean> list, int availableIndex) {
        this.availableIndex = availableIndex;
        super.setList(list);
    }

    /**
     * The new index applies to rows bound from now on. Rows already shown keep their styling until
     * they are bound again.
     */
    public void addData(Collection<? extends BillManagerListModel.InvoiceInfoListBean> newData, int availableIndex) {
        this.availableIndex = availableIndex;
        super.addData(newData);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillManagerListModel.InvoiceInfoListBean bean) {
        TextView tvTag = holder.getView(R.id.tv_tag);
        TextView tvCompanyName = holder.getView(R.id.tv_company_name);
        TextView tvBillNum = holder.getView(R.id.tv_bill_num);
        TextView tvIscheck = holder.getView(R.id.tv_ischeck);
        ImageView ivEdit = holder.getView(R.id.iv_edit);
        // Keep the layout's own tax number colour from the first bind so valid rows can restore it.
        if (tvBillNum.getTag(R.id.tv_bill_num) == null) {
            tvBillNum.setTag(R.id.tv_bill_num, tvBillNum.getTextColors());
        }

        // Example: with availableIndex 3, position 5 is invalid and position 2 is valid; with -1,
        // every position is valid.
        int pos = holder.getLayoutPosition();
        if (pos >= availableIndex && availableIndex != -1) {
            // Each branch sets the tag background, tag text colour and label, tax number
            // visibility, name colour and edit icon, so a recycled row carries nothing over from
            // the row it showed before.
            if ("1".equals(bean.getType())) {
                tvTag.setBackgroundResource(R.drawable.sp_bill_invalid_tag);
                tvTag.setTextColor(Color.parseColor("#DDDDDD"));
                tvTag.setText("个人");
                tvBillNum.setVisibility(View.GONE);
                tvCompanyName.setTextColor(Color.parseColor("#BBBBBB"));
                ivEdit.setImageResource(R.mipmap.ic_invalid_edit);
            } else {
                tvTag.setBackgroundResource(R.drawable.sp_bill_invalid_tag);
                tvTag.setTextColor(Color.parseColor("#DDDDDD"));
                tvTag.setText("企业");
                tvBillNum.setVisibility(View.VISIBLE);
                tvBillNum.setTextColor(Color.parseColor("#DDDDDD"));
                tvCompanyName.setTextColor(Color.parseColor("#BBBBBB"));
                ivEdit.setImageResource(R.mipmap.ic_invalid_edit);
            }
        } else {
            if ("1".equals(bean.getType())) {
                tvTag.setBackgroundResource(R.drawable.sp_bill_personage_tag);
                tvTag.setTextColor(Color.parseColor("#F3A000"));
                tvTag.setText("个人");
                tvBillNum.setVisibility(View.GONE);
                tvCompanyName.setTextColor(Color.parseColor("#333333"));
                ivEdit.setImageResource(R.mipmap.ic_bringaccount_edit);
            } else {
                tvTag.setBackgroundResource(R.drawable.sp_bill_company_tag);
                tvTag.setTextColor(Color.parseColor("#ff31b877"));
                tvTag.setText("企业");
                tvBillNum.setVisibility(View.VISIBLE);
                // Restores the cached colour, undoing any grey an earlier invalid company row left
                // on this recycled view.
                tvBillNum.setTextColor((ColorStateList) tvBillNum.getTag(R.id.tv_bill_num));
                tvCompanyName.setTextColor(Color.parseColor("#333333"));
                ivEdit.setImageResource(R.mipmap.ic_bringaccount_edit);
            }
        }

        tvCompanyName.setText(bean.getTitle());
        tvBillNum.setText(bean.getTaxNo());

        if (bean.isDefaultX()) {
            tvIscheck.setVisibility(View.VISIBLE);
        } else {
            tvIscheck.setVisibility(View.GONE);
        }
    }
}
