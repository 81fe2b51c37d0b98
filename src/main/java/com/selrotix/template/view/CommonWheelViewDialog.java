/*
 * Bottom sheet that lets the user pick one string from an array on a wheel. title, rightTxt and
 * data must be set before the sheet is shown, because onCreateView reads them once to fill the
 * views and the adapter. Confirm dismisses the sheet and passes the chosen string and its index to
 * ConfirmListener; cancel only dismisses.
 */
package com.selrotix.template.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selrotix.template.R;
import com.selrotix.template.wheel.ArrayWheelAdapter;
import com.selrotix.template.wheel.WheelView;

public class CommonWheelViewDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    WheelView mWheelView;
    TextView tvCancel, tvCommit;
    TextView tvTitle;
    String title, rightTxt;
    /**
     * Starts as an empty array rather than null, so the adapter can be built even if setData is
     * never called.
     */
    String[] data = new String[]{};

    ConfirmListener mConfirmListener;

    public static CommonWheelViewDialog getInstance() {
        return new CommonWheelViewDialog();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRightTxt(String rightTxt) {
        this.rightTxt = rightTxt;
    }

    public void setData(String[] mData) {
        this.data = mData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the bottom sheet hosts the returned view.
        View rootView = inflater.inflate(R.layout.dialog_commonwheel, null);
        mWheelView = rootView.findViewById(R.id.wheelview);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvCommit = rootView.findViewById(R.id.tv_commit);
        tvTitle = rootView.findViewById(R.id.tv_title);

        // When no right label was set, the confirm button falls back to "完成".
        tvCommit.setText(TextUtils.isEmpty(rightTxt) ? "完成" : rightTxt);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getContext(), data);
        mWheelView.setViewAdapter(adapter);
        // The wheel shows seven rows at a time.
        mWheelView.setVisibleItems(7);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_commit) {
            // The sheet is dismissed first, and the pick is then read from mWheelView, which this
            // field still holds.
            dismiss();
            if (mConfirmListener != null) {
                // The wheel's current index selects the string: index 2 in {"a","b","c"} reports
                // "c" with 2.
                String res = data[mWheelView.getCurrentItem()];
                mConfirmListener.confirm(res, mWheelView.getCurrentItem());
            }
        }
    }

    public interface ConfirmListener {
        void confirm(String res, int wheelIndex);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }
}
