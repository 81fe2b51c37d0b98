/*
 * Shows a bottom sheet with two share rows and forwards each tap to one OnShareListener. Callers
 * get the shared fragment from getInstance, set the listener, then show it. onCreateView inflates
 * the layout and initView wires both rows. The listener is read only when a row is tapped, so it
 * can be set or replaced while the sheet is open.
 */
package com.selrotix.template.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrotix.template.R;
import com.selrotix.template.view.dialog.BaseBottomSheetDialogFragment;

public class ShareDialogFra extends BaseBottomSheetDialogFragment {

    private static ShareDialogFra instance;
    private OnShareListener mOnShareListener;
    private View view;

    public interface OnShareListener{
        void onShareWechat();
        void onShareWechatCircle();
    }

    /**
     * The fragment framework needs this public no-argument constructor to recreate the fragment
     * from saved state.
     */
    public ShareDialogFra(){
    }

    /**
     * Creates the fragment lazily and then returns that same instance until it is destroyed, so a
     * listener set earlier stays attached until it is replaced.
     */
    public static ShareDialogFra getInstance(){
        if (instance==null){
            instance=new ShareDialogFra();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compared by identity because the framework can recreate the fragment through the
        // constructor without touching the static field; only the fragment handed out by
        // getInstance clears it.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the layout's root element
        // are not applied against the container.
        view = inflater.inflate(R.layout.fragment_share, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        final LinearLayout wechat = (LinearLayout) view.findViewById(R.id.wechat);
        // The row with id wechat_friend triggers onShareWechatCircle, not onShareWechat.
        LinearLayout wechat_friend = (LinearLayout) view.findViewById(R.id.wechat_friend);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShareListener != null) {
                    mOnShareListener.onShareWechat();
                }
            }
        });

        wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShareListener != null) {
                    mOnShareListener.onShareWechatCircle();
                }
            }
        });
    }

    /**
     * 请在点击分享之前调用此方法
     */
    public void setOnShareListener(OnShareListener onShareListener){
        this.mOnShareListener=onShareListener;
    }
}
