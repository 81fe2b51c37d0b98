/*
 * Renders community posts as item_community rows and routes taps on them. onBindViewHolder chooses
 * the header icon and label by comparing the post's type with the type field. It then loads the
 * rounded post image, fills the title, subtitle, type tag and like state, and installs three click
 * listeners. A row tap opens CommunityTopicDetailActivity for that post, while the praise and
 * share icons pass the position to OnClickCommunityListener. The list passed to the constructor is
 * held by reference, so the caller's later changes show once the adapter is notified.
 */
package com.selrotix.template.develop.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.template.R;
import com.selrotix.template.develop.community.view.activity.CommunityTopicDetailActivity;
import com.selrotix.template.develop.main.model.CommunityFragmentItemBean;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.utils.ImageLoader;

import java.util.List;

public class CommunityRVAdapter extends RecyclerView.Adapter<CommunityRVAdapter.CommunityHolder> {

    /**
     * Same list object the constructor received; a null list is shown as empty by getItemCount.
     */
    private List<CommunityFragmentItemBean> data;
    private Activity mActivity;
    /**
     * Must be set through setOnClickCommunityListener before a praise or share icon is tapped,
     * since those handlers call it directly.
     */
    OnClickCommunityListener mOnClickCommunityListener;
    /**
     * A post whose type equals this label gets the first header image and this label; a post of
     * any other type gets the second header and the other label.
     */
    private String type = "邦主·说";

    public CommunityRVAdapter(MainActivity activity, List<CommunityFragmentItemBean> list) {
        this.mActivity = activity;
        data = list;
    }

    public void setOnClickCommunityListener(OnClickCommunityListener onClickCommunityListener) {
        mOnClickCommunityListener = onClickCommunityListener;
    }

    @Override
    public CommunityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_community, parent, false);
        return new CommunityHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommunityHolder holder, final int position) {
        CommunityFragmentItemBean item = data.get(position);
        // getType must return non-null, since equals is called on it.
        if (item.getType().equals(type)) {
            holder.ivItemCommunityHeader.setImageResource(R.mipmap.find_bangzhushuo_head);
            holder.tvItemCommunityType.setText(type);
        } else {
            holder.ivItemCommunityHeader.setImageResource(R.mipmap.qingbang_headportrait_icon);
            holder.tvItemCommunityType.setText("青邦·说");
        }
        holder.tvItemCommunityTime.setText(item.getCreateDate() + " 发布");
        ImageLoader.getInstance().initGlide(mActivity);
        ImageLoader.loadRoundImage(mActivity, item.getImg(), holder.ivItemCommunityImg, 5, R.mipmap.qingbang_headportrait_icon);
        holder.tvItemCommunityTitle.setText(item.getTitle());
        holder.tvItemCommunitySubTitle.setText(item.getSubTitle());
        holder.tvItemCommunityTypeText.setText("#" + item.getType() + "#");

        // isLiked "1" gives the lit icon and theme_brown count text; any other value, such as "0",
        // gives the plain icon and gray text. getIsLiked must be non-null.
        holder.ivItemCommunityPraise.setImageResource(item.getIsLiked().equals("1") ? R.mipmap.find_liked_lightup_icon : R.mipmap.find_liked_icon);
        holder.tvItemCommunityPraiseCount.setTextColor(item.getIsLiked().equals("1") ? mActivity.getResources().getColor(R.color.theme_brown) : mActivity.getResources().getColor(R.color.gray_text999));
        holder.tvItemCommunityPraiseCount.setText(item.getLikeCount());

        holder.mView.setTag(position);
        // All three listeners capture the position at bind time, so after items move the adapter
        // must be notified to rebind. Otherwise a tap acts on whatever now sits at the old index.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情页面
                CommunityTopicDetailActivity.actionCommunityTopicDetailActivity(
                        mActivity,
                        data.get(position).getPostId(),
                        position,
                        true
                );
            }
        });
        holder.ivItemCommunityPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickCommunityListener.praise(position);
            }
        });
        holder.ivItemCommunityShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickCommunityListener.share(position);
            }
        });
    }

    private OnProductImgClickListener productItemClickListener;

    public void setProductImgClickListener(OnProductImgClickListener productItemClickListener) {
        this.productItemClickListener = productItemClickListener;
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface OnClickCommunityListener {
        void praise(int position);

        void share(int position);
    }

    public interface OnProductImgClickListener {
        void onProductImgClick(int position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * Keeps the whole item view as mView for the row click. ButterKnife.bind fills the annotated
     * fields through the generated binding class.
     */
    public class CommunityHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.iv_item_community_header)
        ImageView ivItemCommunityHeader;
        @BindView(R.id.tv_item_community_type)
        TextView tvItemCommunityType;
        @BindView(R.id.tv_item_community_time)
        TextView tvItemCommunityTime;
        @BindView(R.id.iv_item_community_img)
        ImageView ivItemCommunityImg;
        @BindView(R.id.tv_item_community_title)
        TextView tvItemCommunityTitle;
        @BindView(R.id.tv_item_community_sub_title)
        TextView tvItemCommunitySubTitle;
        @BindView(R.id.tv_item_community_type_text)
        TextView tvItemCommunityTypeText;
        @BindView(R.id.iv_item_community_share)
        ImageView ivItemCommunityShare;
        @BindView(R.id.tv_item_community_praise_count)
        TextView tvItemCommunityPraiseCount;
        @BindView(R.id.iv_item_community_praise)
        ImageView ivItemCommunityPraise;

        public CommunityHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
