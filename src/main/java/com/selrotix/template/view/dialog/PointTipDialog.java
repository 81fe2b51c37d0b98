/*
 * Bottom sheet that shows the stored point total and a rule text, and closes on its commit button.
 * amount, point and type are kept both in fields and in the arguments bundle. onCreate reads them
 * back from the bundle, so they survive the system recreating the sheet through the empty
 * constructor.
 */
package com.selrotix.template.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;

public class PointTipDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    int point = 0;
    int amount = 0;
    /**
     * A type of 1 builds the rule sentence from amount and point. Any other value, including 0
     * from a bundle without the key, shows only the fixed closing sentence.
     */
    int type = 1;//1:拼接 其他:直接

    /** Used by the system when it recreates the sheet; the values come back from the arguments. */
    public PointTipDialog() {
    }

    public PointTipDialog(int amount, int point, int type) {
        this.amount = amount;
        this.point = point;
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("amount", amount);
        args.putInt("point", point);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            amount = getArguments().getInt("amount");
            point = getArguments().getInt("point");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pointtip, null);
        TextView tvPoint = view.findViewById(R.id.tv_point);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvCommit = view.findViewById(R.id.tv_commit);
        // The total comes from the shared preference key "point", with an empty string when
        // nothing is stored.
        tvPoint.setText((String) SharedPreferencesUtils.get(getContext(), "point", ""));
        if (type == 1) {
            SpannableStringBuilder style = new SpannableStringBuilder();
            String s = "每买" + amount + "元可得" + point + "积分，不满" + amount + "元的不做计算；";
            StringBuffer buffer = new StringBuffer();
            buffer.append("积分规则：");
            buffer.append(s);
            buffer.append("交易成功后发放，累计积分可抵现、兑好礼哟！");
            style.append(buffer);
            // s sits right after the five-character prefix, so index is 5. With amount 10 and
            // point 1, characters 5 to 5 + s.length() get the accent color, and the prefix and
            // closing sentence keep the default color.
            int index = buffer.indexOf(s);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#F3A000")), index, index + s.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip.setText(style);
        } else {//直接
            tvTip.setText("交易成功后发放，累计积分可抵现、兑好礼哟！");
        }
        tvCommit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
