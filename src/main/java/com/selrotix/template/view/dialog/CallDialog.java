/*
 * Offers two ways to get help: online service opens ServiceActivity, and commit places a direct
 * phone call. The call first asks for CALL_PHONE at runtime through AndPermission and dials with
 * ACTION_CALL only once it is granted. A caller sets the number with setPhone before the view is
 * built, because onCreateView copies it into tvPhone only once. Tapping the container dismisses
 * the dialog. One shared instance comes from getInstance.
 */
package com.selrotix.template.view.dialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yanzhenjie.permission.AndPermission;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.develop.customerservice.ServiceActivity;

public class CallDialog extends BaseDialogFragment implements View.OnClickListener {
    public static CallDialog callDialog;
    public RelativeLayout container;
    public TextView tvPhone;
    public String phone = "";


    public static CallDialog getInstance() {
        if (callDialog == null) {
            callDialog = new CallDialog();
        }
        return callDialog;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Setting the number after the view exists changes what call dials but not the text already
     * shown in tvPhone.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static instance outlives its view, so the view reference is dropped here. The next
        // onCreateView assigns tvPhone again.
        tvPhone = null;
        container = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_call, container, false);
        container = view.findViewById(R.id.container);
        TextView tv_onlineservice = view.findViewById(R.id.tv_onlineservice);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvPhone.setText(getPhone());
        container.setOnClickListener(this);
        tv_onlineservice.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.container) {
            dismiss();
        } else if (v.getId() == R.id.tv_onlineservice) {
            ServiceActivity.start(getActivity());
            dismiss();
        } else if (v.getId() == R.id.tv_commit) {
            // If the permission is granted, the call is made and the dialog closes. If it is
            // denied, only a toast appears and the dialog stays open.
            AndPermission.with(getActivity())
                    .runtime()
                    .permission(Manifest.permission.CALL_PHONE)
                    .onGranted(permissions -> {
                        call(getPhone());
                        dismiss();
                    })
                    .onDenied(permissions -> {
                        ToastUtils.showToast(getActivity(), "没有拨打电话权限,请前往设置打开权限");
                    })
                    .start();
        }
    }

    public void call(String phone) {
        // Only the empty string, the field's initial value, selects the fallback number in the
        // else branch.
        if (!"".equals(phone)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            // 未设置号码时拨打默认号码
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "0000-00000000");
            intent.setData(data);
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

    }

}
