/*
 * Shows each address entry in an item_address_management row; the quick-adapter base calls convert
 * once per bound row with that row's bean. Each row gets its default tag shown or hidden, then its
 * name, phone and a single joined address line.
 */
package com.selrotix.template.develop.setting.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.setting.model.AddressNewModel;

public class AddressManagerListAdapter extends BaseQuickAdapter<AddressNewModel.AddressListBean, BaseViewHolder> {

    public AddressManagerListAdapter() {
        super(R.layout.item_address_management);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressNewModel.AddressListBean item) {

        TextView tvTag = helper.getView(R.id.tv_tag);
        TextView tvName = helper.getView(R.id.name);
        TextView tvPhone = helper.getView(R.id.phone);
        TextView tvAddress = helper.getView(R.id.address);

        // Both branches set visibility because rows are recycled; without the GONE branch a reused
        // row could keep the tag left over from a default address.
        if (item.isIsdef()) {
            tvTag.setVisibility(View.VISIBLE);

        } else {
            tvTag.setVisibility(View.GONE);
        }

        tvName.setText(item.getName());
        tvPhone.setText(item.getPhone());
        // The province, city, district and detail parts are joined with no separator between them.
        tvAddress.setText(item.getProvName()+item.getCityName()+item.getDistName()+item.getDetail());
    }
}
