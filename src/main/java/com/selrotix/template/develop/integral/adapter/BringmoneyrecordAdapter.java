/*
 * Binds each BringMoneyList.ListBean into an item_bringmoney row: an icon and title chosen by the
 * item's type, then date, card name, account number and amount. One status shared by the whole
 * adapter, not per-item data, decides whether the row's remark section is shown.
 */
package com.selrotix.template.develop.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.template.R;
import com.selrotix.template.develop.integral.model.BringMoneyList;

public class BringmoneyrecordAdapter extends BaseQuickAdapter<BringMoneyList.ListBean, BaseViewHolder> {
    /**
     * Shared by every row: 3 shows the remark section and any other value hides it. setStatus does
     * not rebind rows already displayed, so they keep their old visibility until they are bound
     * again.
     */
    public    int status=1;
    public BringmoneyrecordAdapter( ) {
        super(R.layout.item_bringmoney);

    }
    public void setStatus(int status){
        this.status=status;
    }
    @Override
    protected void convert(BaseViewHolder helper, BringMoneyList.ListBean item) {
        ImageView icon=helper.getView(R.id.icon);

        TextView title=helper.getView(R.id.tv_title);
        TextView time=helper.getView(R.id.tv_time);
        TextView name=helper.getView(R.id.tv_name);
        TextView num=helper.getView(R.id.tv_num);
        TextView 	amount=helper.getView(R.id.tv_amount);

        TextView iv_cause=helper.getView(R.id.iv_cause);
        RelativeLayout rl_failcause=helper.getView(R.id.rl_failcause);
        // Type 1 shows the bank icon with the account name; every other type value gets the other
        // icon and a fixed title.
        if (item.getType()==1){
            icon.setBackgroundResource(R.mipmap.ic_bankcar);
            title.setText(item.getAccountName());
        }else{
            icon.setBackgroundResource(R.mipmap.ic_zhifubao);
            title.setText("支付宝");
        }
        time.setText(item.getCreateDate());
        name.setText(item.getCardName());
        num.setText(item.getAccountNo());
        amount.setText("¥ "+item.getAmount());

        // Both branches set visibility because row views are reused; without the GONE branch a
        // recycled row could still show a remark bound while status was 3.
        if (status==3){
            rl_failcause.setVisibility(View.VISIBLE);
            iv_cause.setText("原因："+item.getRemark());
        }else{
            rl_failcause.setVisibility(View.GONE);
        }



    }
}
