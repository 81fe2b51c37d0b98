/*
 * Shows invited users in a RecyclerView, one row per ListBean with avatar, name, registration date
 * and contributed commission. Data arrives through notifyDataChanged, which stores the list
 * reference and redraws every row. Until that first call the list is null and the adapter reports
 * zero rows. Tapping a row's detail area sends its position and user id to the listener given to
 * setOnCheckInviteDetailClickListener, if one has been set.
 */
package com.selrotix.template.develop.cashback.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.cashback.model.CommissionInviteUserListModel;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class InviteUserListAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Holds the caller's list by reference, not a copy, and is replaced wholesale by
     * notifyDataChanged. It is null before the first call.
     */
    private List<CommissionInviteUserListModel.ListBean> inviteDatas;
    private CheckInviteDetailListener mCheckDetailListener;

    public InviteUserListAdapter(Activity context) {
        this.context = context;
    }

    public void setOnCheckInviteDetailClickListener(CheckInviteDetailListener checkListener) {
        mCheckDetailListener = checkListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row root's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_list_user, parent, false);
        return new InviteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InviteViewHolder dataHolder = (InviteViewHolder) holder;
        ImageLoader.loadCircleImage(context, inviteDatas.get(position).getIcon(), dataHolder.ivUserImg, R.mipmap.default_header_img);
        dataHolder.tvUserName.setText(inviteDatas.get(position).getName());
        dataHolder.tvCashPrice.setText(inviteDatas.get(position).getContributionCommission());
        // Shows the creation date, then two spaces, then the text "registered successfully".
        dataHolder.tvInviteDate.setText(inviteDatas.get(position).getCreateDate() + "  成功注册");
        // Stores the position as the tag so the click handler can tell which row was tapped. It is
        // rewritten on every bind because holders are recycled across positions.
        dataHolder.rlCheckDetail.setTag(position);
        dataHolder.rlCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds an Integer, and toString plus parseInt turn it back into an index.
                // For example, tag 3 gives index 3, which then looks up that user's id in the
                // current list.
                int index = Integer.parseInt(v.getTag().toString());
                if (mCheckDetailListener != null) {
                    mCheckDetailListener.checkItemDetial(index,
                            inviteDatas.get(index).getUserId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be shown before any data arrives.
        return inviteDatas != null ? inviteDatas.size() : 0;
    }

    public void notifyDataChanged(List<CommissionInviteUserListModel.ListBean> data) {
        this.inviteDatas = data;
        notifyDataSetChanged();
    }

    static class InviteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_img)
        ImageView ivUserImg;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_invite_date)
        TextView tvInviteDate;
        @BindView(R.id.tv_cash_price)        //贡献金额
        TextView tvCashPrice;
        @BindView(R.id.rl_check_detail)
        RelativeLayout rlCheckDetail;

        InviteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 监听器
     */
    public interface CheckInviteDetailListener {
        /**
         * Receives the tapped row's position and that row's user id.
         */
        void checkItemDetial(int checkIndex, String userId);
    }
}
