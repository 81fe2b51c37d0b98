/*
 * Shows the cancel-order-cause layout as a bottom sheet built on BaseBottomSheetDialogFragment.
 */
package com.selrotix.template.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selrotix.template.R;

public class CancelOrderCauseDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout_* attributes on the layout's root element
        // are not applied.
        return inflater.inflate(R.layout.dialog_cancelordercause, null);
    }

    @Override
    public void onClick(View v) {

    }

}
