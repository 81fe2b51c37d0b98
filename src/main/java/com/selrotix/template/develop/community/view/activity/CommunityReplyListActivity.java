/*
 * Shows a paged list of replies the user received, and lets the user answer one of them from a
 * bottom input bar lifted above the soft keyboard. The pull-to-refresh layout drives paging:
 * refresh resets pageNum to 1 and clears the shared list, load-more increments it, and both then
 * call loadData. The loadData callback appends to mCommunityLists and pushes that list to the
 * adapter. mCurrentCommentListBean holds the reply being answered; it is set from the first item
 * after each load and from item taps, and comment() sends the answer and reloads from page one on
 * success. A global-layout listener, added in onResume and removed in onPause, measures the hidden
 * part of the window to show, move or hide the input bar.
 */
package com.selrotix.template.develop.community.view.activity;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.community.adapter.CommunityReplyListAdapter;
import com.selrotix.template.develop.community.model.CommunityReplyListModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.ImageLoader;
import com.selrotix.template.utils.SoftInputUtils;
import com.selrotix.template.utils.VirtuaBarUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.QBPullRefreshHeader;
import com.selrotix.template.view.QBUploadFooter;
import com.selrotix.template.wheel.SimpleTextWatcher;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;

public class CommunityReplyListActivity extends HttpActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_community_reply)
    RecyclerView rvCommunityReply;
    @BindView(R.id.srl_comment_info)
    SmartRefreshLayout srlCommentInfo;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.icon_reply_comments)
    ImageView iconReplyComments;
    @BindView(R.id.et_reply_comments)
    EmojiconEditText etReplyComments;
    @BindView(R.id.tv_comments_send)
    TextView tvCommentsSend;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.ll_reply_comments_bottom)
    LinearLayout llReplyCommentsBottom;
    /**
     * 1-based page index sent to the server. onRefresh and a successful send reset it to 1, and
     * onLoadMore increments it.
     */
    private int pageNum = 1;
    private int pageSize = 10;//每页显示条数
    private QBPullRefreshHeader mQbPullRefreshHeader;
    private QBUploadFooter mQbUploadFooter;
    private CommunityReplyListAdapter mCommunityReplyListAdapter;
    /**
     * Accumulates every loaded page. The adapter is always handed this same list, so positions
     * reported by the adapter index into it.
     */
    private ArrayList<CommunityReplyListModel.ReplyListBean> mCommunityLists = new ArrayList<>();
    /**
     * Created in initView. initView must have run before the first onResume so that a real
     * listener is registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    /**
     * Navigation bar height, left at 0 when the device has none. It is subtracted from the hidden
     * window height when positioning the input bar.
     */
    private int mVirtualBarHeigh;
    /**
     * The reply the next send answers. Its replyId and postId are passed to comment().
     */
    private CommunityReplyListModel.ReplyListBean mCurrentCommentListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_reply_list;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //添加layout大小发生改变监听器
        llReplyCommentsBottom.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
        // The current user's avatar in the input bar is reloaded on each resume, but only when
        // AppUtil.isExamine returns true.
        if (AppUtil.isExamine(this)) {
            ImageLoader.loadCircleImage(this, AppUtil.getUserImage(this), iconReplyComments, R.mipmap.default_header_img);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the add in onResume, so listener registrations do not pile up across resume
        // cycles.
        llReplyCommentsBottom.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
    }

    @Override
    protected void initView() {
        toolbar.setTitle("收到的评论");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        if (VirtuaBarUtil.checkDeviceHasNavigationBar(this)) {
            mVirtualBarHeigh = VirtuaBarUtil.getVirtualBarHeigh(this);
        }
        // These casts require the layout to declare exactly these header and footer classes; any
        // other class throws ClassCastException here.
        mQbPullRefreshHeader = (QBPullRefreshHeader) srlCommentInfo.getRefreshHeader();
        mQbUploadFooter = (QBUploadFooter) srlCommentInfo.getRefreshFooter();
        srlCommentInfo.setOnRefreshLoadMoreListener(this);
        mCommunityReplyListAdapter = new CommunityReplyListAdapter(this);
        rvCommunityReply.setLayoutManager(new LinearLayoutManager(this));
        rvCommunityReply.setAdapter(mCommunityReplyListAdapter);
        mCommunityReplyListAdapter.setOnItemClickListener(new CommunityReplyListAdapter.OnItemClickListener() {
            @Override
            public void onComment(int position) {
                // With the keyboard hidden, a tap selects the reply, sets the hint and opens the
                // keyboard. With the keyboard showing, tapping the already selected reply closes
                // it, while tapping another only retargets the selection and hint. The == identity
                // check works because both references come from mCommunityLists.
                CommunityReplyListModel.ReplyListBean replyListBean = mCommunityLists.get(position);
                if (!SoftInputUtils.isSoftShowing(CommunityReplyListActivity.this)) {//软键盘没有弹出来的时候
                    mCurrentCommentListBean = replyListBean;
                    etReplyComments.setHint("回复 " + mCurrentCommentListBean.getUserName() + ":");
                    SoftInputUtils.showSoftInput(CommunityReplyListActivity.this, etReplyComments);
                    etReplyComments.requestFocus();
                } else {
                    if (mCurrentCommentListBean == replyListBean) {
                        SoftInputUtils.hideSoftInput(CommunityReplyListActivity.this, etReplyComments);
                    } else {
                        mCurrentCommentListBean = replyListBean;
                        etReplyComments.setHint("回复 " + mCurrentCommentListBean.getUserName() + ":");
                        etReplyComments.requestFocus();
                    }
                }
            }
        });

        //创建全局监听器
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取根view对象，并获取这个根view的可视区域对象
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取根view的尺寸
                int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - r.bottom;//不可见部分的高度
                //rootInvisibleHeight>0 说明键盘已弹起
                if (rootInvisibleHeight > 0) {
                    // The bar is lifted and shown only when AppUtil.isExamined is true; otherwise
                    // it keeps its previous state.
                    if (AppUtil.isExamined(CommunityReplyListActivity.this)) {
                        //键盘弹起时，将底部输入模块上移到键盘上方
                        llReplyCommentsBottom.setTranslationY(-(rootInvisibleHeight - mVirtualBarHeigh));
                        llReplyCommentsBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    //键盘收起的时候隐藏底部输入模块
                    llReplyCommentsBottom.setVisibility(View.GONE);
                    //重置底部输入模块的平移
                    int paddingBottom = 0;
                    // Here rootInvisibleHeight is at most 0. A zero value resets the translation
                    // to 0, and a negative value still goes through the same offset formula.
                    if (rootInvisibleHeight != 0) {
                        paddingBottom = -(rootInvisibleHeight - mVirtualBarHeigh);
                    }
                    llReplyCommentsBottom.setTranslationY(paddingBottom);
                }
            }
        };
        //发送
        tvCommentsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                String commentContent = etReplyComments.getText().toString().trim();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtils.showToast(CommunityReplyListActivity.this, "请输入评论内容!");
                } else {
                    // Answers whichever reply is currently selected, as last set by loadData or by
                    // a tap.
                    comment(commentContent, mCurrentCommentListBean.getReplyId(), mCurrentCommentListBean.getPostId());
                }
            }
        });
        loadData();
        etReplyComments.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
                String commentContent = etReplyComments.getText().toString().trim();
                // Keeps the send button enabled only while the trimmed text is non-empty.
                tvCommentsSend.setEnabled(!TextUtils.isEmpty(commentContent));
            }
        });
    }

    //评论
    private void comment(String commentContent, String replyId, String postId) {
        HttpNewManager.getInstance().sendComment(AppUtil.getUserId(this), replyId, commentContent, postId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        loadingFinished();
                        // On success the list is rebuilt from page one, with the same steps as
                        // onRefresh, so the new reply shows up. The input is cleared after the
                        // reload request starts.
                        pageNum = 1;
                        ToastUtils.showToast(CommunityReplyListActivity.this, "回复成功");
                        mCommunityLists.clear();
                        mCommunityReplyListAdapter.notifyDataChange(mCommunityLists);
                        mQbUploadFooter.setNoMoreData(false);
                        loadData();
                        etReplyComments.setText("");
                    }
                }, this));
    }

    private void loadData() {
        // Page number and size are sent as strings. The callback reads pageNum when the response
        // arrives, so pageNum at that moment decides whether the result replaces the list or is
        // appended.
        HttpNewManager.getInstance().getCommunityReplyList(AppUtil.getUserId(this), pageNum + "", pageSize + "")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<CommunityReplyListModel>() {
                    @Override
                    public void onNext(CommunityReplyListModel communityReplyListModel) {
                        loadingFinished();
                        srlCommentInfo.finishRefresh();
                        srlCommentInfo.finishLoadMore();
                        // On page 1, a null or empty result shows the empty view and returns
                        // early, skipping the selection and adapter update below.
                        if (pageNum == 1) {
                            if (communityReplyListModel == null || communityReplyListModel.getReplyList().size() <= 0) {
                                empty.setVisibility(View.VISIBLE);
                                srlCommentInfo.setVisibility(View.GONE);
                                return;
                            } else {
                                mCommunityLists.addAll(communityReplyListModel.getReplyList());
                                empty.setVisibility(View.GONE);
                                srlCommentInfo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For later pages, an empty result marks the footer as having no more
                            // data, and a null model adds nothing.
                            if (communityReplyListModel != null) {
                                if (communityReplyListModel.getReplyList().size() > 0) {
                                    mCommunityLists.addAll(communityReplyListModel.getReplyList());
                                } else {
                                    mQbUploadFooter.setNoMoreData(true);
                                }
                            }
                        }
                        // After each successful load, the selection and hint fall back to the
                        // first reply in the list.
                        mCurrentCommentListBean = mCommunityLists.get(0);
                        etReplyComments.setHint("回复 " + mCommunityLists.get(0).getUserName() + ":");
                        mCommunityReplyListAdapter.notifyDataChange(mCommunityLists);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // Any error hides the list and the input bar, stops both refresh
                        // animations and shows the message in the empty view.
                        empty.setVisibility(View.VISIBLE);
                        srlCommentInfo.setVisibility(View.GONE);
                        llReplyCommentsBottom.setVisibility(View.GONE);
                        srlCommentInfo.finishRefresh();
                        srlCommentInfo.finishLoadMore();
                        tvEmptyTip.setText(message);
                    }
                }, this));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 1 returns 10 items, load-more requests page 2 and appends its items
        // after them.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // Clearing the list before the request keeps old rows from mixing with the new page 1.
        // Resetting the footer's no-more flag lets load-more work again.
        mCommunityLists.clear();
        mCommunityReplyListAdapter.notifyDataChange(mCommunityLists);
        mQbUploadFooter.setNoMoreData(false);
        loadData();
    }

}
