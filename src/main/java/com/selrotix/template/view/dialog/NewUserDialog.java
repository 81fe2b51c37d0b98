/*
 * Shows a points dialog for new users with a point count. Tapping its convert area closes it and
 * opens the product list activity with fixed arguments, while tapping the background or the close
 * icon only closes it. One shared instance is handed out, so the value given to setPoint persists
 * between shows.
 */
package com.selrotix.template.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotix.template.R;
import com.selrotix.template.develop.product.activity.SingleVarietyProductActivity;

/*
* 新用户积分兑换弹窗
* */
public class NewUserDialog extends BaseDialogFragment implements View.OnClickListener {

    public RelativeLayout rlContainer,rlConvert;
    public TextView tvPoint;
    private int point;
    public ImageView ivClose;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    private static NewUserDialog mNewUserDialog;

    /**
     * Creates the instance once and returns that same one on every later call; nothing in this
     * class resets it.
     */
    public static NewUserDialog getInstance() {
        if (mNewUserDialog == null) {
            mNewUserDialog = new NewUserDialog();
        }
        return mNewUserDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared instance outlives each view, so the view references are dropped here and
        // assigned again in the next onCreateView.
        rlContainer = null;
        rlConvert = null;
        tvPoint = null;
        ivClose = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_newuser, container, false);
        rlContainer = (RelativeLayout) view.findViewById(R.id.container);
        rlConvert = (RelativeLayout) view.findViewById(R.id.rl_convert);
        tvPoint = (TextView) view.findViewById(R.id.tv_point);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        rlContainer.setOnClickListener(this);
        rlConvert.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // The count is read only when the view is built, so calling setPoint afterwards does not
        // change the shown text.
        tvPoint.setText(String.valueOf(getPoint()));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.container) {
            dismiss();
        }else if(v.getId() == R.id.iv_close){
            dismiss();
        }else if(v.getId() == R.id.rl_convert){
            dismiss();
            SingleVarietyProductActivity.start(getActivity(), "LP", "礼品专区");
        }
    }

    @Override
    public int getStyle() {

        return R.style.NewUserDialogAnimation;
    }

}
