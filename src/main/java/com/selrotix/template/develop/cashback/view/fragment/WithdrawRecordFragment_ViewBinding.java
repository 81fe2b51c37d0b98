/*
 * Looks up the fragment's three view fields by resource id when given the fragment and its root
 * view, and sets them back to null in unbind.
 */
package com.selrotix.template.develop.cashback.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.template.R;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
    private WithdrawRecordFragment target;

    public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.rvWithdrawRecordBill = Utils.findRequiredViewAsType(source, R.id.rv_withdraw_record_bill, "field 'rvWithdrawRecordBill'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.iv_withdrawable_record_empty, "field 'empty'", LinearLayout.class);
        target.twRecord = Utils.findRequiredViewAsType(source, R.id.tw_record, "field 'twRecord'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawRecordFragment target = this.target;
        // Clearing target makes unbind one-shot: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWithdrawRecordBill = null;
        target.empty = null;
        target.twRecord = null;
    }
}
