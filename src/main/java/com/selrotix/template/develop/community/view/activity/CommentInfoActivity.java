/*
 * Shows one comment and its replies as a single paged list, and lets the user reply to or delete
 * entries. initData requests the page given by pageNum and pageSize. Page 1 rebuilds
 * mCommunityLists as a built root entry followed by its replies, and later pages append to it.
 * Refresh, a successful send and a successful delete all clear the list and reset pageNum to 1
 * before loading again. A global-layout listener on the bottom bar, attached in onResume and
 * removed in onPause, either lifts the input bar above the keyboard or, when AppUtil.isExamine is
 * false, opens the login screen. A successful send or delete makes both exit paths return
 * RESULT_OK.
 */
package com.selrotix.template.develop.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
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
import com.selrotix.template.develop.community.adapter.CommentInfoAdapter;
import com.selrotix.template.develop.community.model.CommentInfoModel;
import com.selrotix.template.develop.login.view.activity.PhoneLoginActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.CommunityReplyPopWindow;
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

public class CommentInfoActivity extends HttpActivity implements CommentInfoAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_community_reply)
    RecyclerView rvCommunityReply;
    @BindView(R.id.icon_reply_comments)
    ImageView iconReplyComments;
    @BindView(R.id.et_reply_comments)
    EmojiconEditText etReplyComments;
    @BindView(R.id.tv_comments_send)
    TextView tvCommentsSend;
    @BindView(R.id.ll_reply_comments_bottom)
    LinearLayout llReplyCommentsBottom;
    @BindView(R.id.srl_comment_info)
    SmartRefreshLayout srlCommentInfo;
    private QBPullRefreshHeader mQbPullRefreshHeader;
    private QBUploadFooter mQbUploadFooter;
    /**
     * Page to request next. 1 means a fresh list that starts with the root comment; onLoadMore
     * raises it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private CommentInfoAdapter mCommentInfoAdapter;
    /**
     * Backing list for the adapter. Index 0 is the root comment built in initData, followed by
     * replies in page order.
     */
    private ArrayList<CommentInfoModel.ReplyBean.ReplyListBean> mCommunityLists = new ArrayList<>();
    /**
     * Latest page response. comment reads its post id and itemClick reads its check user id, so
     * both need a load to have succeeded first.
     */
    private CommentInfoModel mCommentInfoModel;
    private CommunityReplyPopWindow mCommunityReplyPopWindow;
    /**
     * login page already opened while the keyboard is shown
     */
    private boolean mHasCheckLogin;
    /**
     * is examine
     */
    private boolean mExamine;
    /**
     * Keyboard tracker. It runs only between onResume and onPause, where it is attached and
     * removed.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    private String commentId;
    private View.OnClickListener mOnDeleteListener;
    /**
     * Navigation bar height, left at 0 when the device has none. It is used to tell a real
     * keyboard apart from the bar's own gap.
     */
    private int mVirtualBarHeigh;
    /**
     * Entry that a sent text replies to and that a delete removes. Each load that leaves the list
     * non-empty resets it to index 0, the root.
     */
    private CommentInfoModel.ReplyBean.ReplyListBean mCurrentCommentListBean;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    /**
     * Set after a successful send or delete; both the toolbar back click and onBackPressed turn it
     * into RESULT_OK.
     */
    private boolean mCommentStateHasChange;

    /**
     * @param activity  上下文
     * @param commentId 评论id
     */
    public static void actionCommentInfoActivity(Activity activity, String commentId) {
        Intent intent = new Intent(activity, CommentInfoActivity.class);
        intent.putExtra("commentId", commentId);
        // Started for a result so the caller can react when this screen returns RESULT_OK.
        activity.startActivityForResult(intent, TotalCommentsActivity.REQUEST_CODE_REFRESH_COMMENTS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so a value changed while another screen was on top takes
        // effect here. The user's avatar is shown beside the input only when it is true.
        mExamine = AppUtil.isExamine(this);
        llReplyCommentsBottom.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
        if (mExamine) {
            ImageLoader.getInstance().initGlide(this);
            ImageLoader.loadCircleImage(this, AppUtil.getUserImage(this), iconReplyComments, R.mipmap.default_header_img);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        llReplyCommentsBottom.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
    }

    @Override
    public void onBackPressed() {
        if (mCommentStateHasChange) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_reply_list;
    }

    @Override
    protected void initView() {
        mExamine = AppUtil.isExamine(this);
        // Id of the comment shown; every page request sends it.
        commentId = getIntent().getStringExtra("commentId");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                if (mCommentStateHasChange) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        tvEmptyTip.setText("当前暂无网络, 请检查网络设置");
        if (VirtuaBarUtil.checkDeviceHasNavigationBar(this)) {
            mVirtualBarHeigh = VirtuaBarUtil.getVirtualBarHeigh(this);
        }
        // The casts require the refresh layout's header and footer to be these two types.
        mQbPullRefreshHeader = (QBPullRefreshHeader) srlCommentInfo.getRefreshHeader();
        mQbUploadFooter = (QBUploadFooter) srlCommentInfo.getRefreshFooter();
        srlCommentInfo.setOnRefreshLoadMoreListener(this);
        mCommentInfoAdapter = new CommentInfoAdapter(this);
        rvCommunityReply.setLayoutManager(new LinearLayoutManager(this));
        rvCommunityReply.setAdapter(mCommentInfoAdapter);

        initData();
        /*
         * set item click
         */
        mCommentInfoAdapter.setOnItemClickListener(this);
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //计算键盘弹起的高度
                int keyboardHeight = screenHeight - r.bottom;
                // The keyboard height is the screen height below the visible frame. Example: root
                // height 2000 and visible bottom 1200 give 800. With a 120 navigation bar that
                // counts as a keyboard, so the bar is shifted by -800 + 120 = -680. A gap of 0, or
                // one equal to the navigation bar alone, counts as no keyboard.
                if (keyboardHeight > 0 && keyboardHeight != mVirtualBarHeigh) {
                    if (mExamine) {
                        llReplyCommentsBottom.setTranslationY(-keyboardHeight + mVirtualBarHeigh);
                    } else {
                        // The guard stops the login screen from opening again on each layout pass
                        // while the keyboard stays up. It clears once the keyboard is gone.
                        if (!mHasCheckLogin) {
                            PhoneLoginActivity.actionLoginActivity(CommentInfoActivity.this);
                            mHasCheckLogin = true;
                        }
                    }
                } else {
                    // A gap equal to the navigation bar gives -h + h = 0, just like no gap, so the
                    // bar returns to its resting place.
                    int translation = keyboardHeight == 0 ? 0 : -keyboardHeight + mVirtualBarHeigh;
                    llReplyCommentsBottom.setTranslationY(translation);
                    mHasCheckLogin = false;
                }
            }
        };
        tvCommentsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so input made only of whitespace counts as empty.
                String content = etReplyComments.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(CommentInfoActivity.this, "请输入评论内容!");
                } else {
                    // The reply goes to the entry picked in itemClick, or to the root comment set
                    // after the last load.
                    comment(content, mCurrentCommentListBean.getCommentId());
                }
            }
        });
        mOnDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion targets mCurrentCommentListBean, which itemClick set just before
                // opening the popup.
                deleteComment();
                if (mCommunityReplyPopWindow != null) {
                    mCommunityReplyPopWindow.dismiss();
                }
            }
        };
        etReplyComments.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = etReplyComments.getText().toString().trim();
                // Send is enabled only for non-blank text. Without the isExamine flag, typed text
                // is cleared and the login screen opens. The clearing fires this watcher again
                // with empty text, which only disables send.
                tvCommentsSend.setEnabled(!TextUtils.isEmpty(trim));
                if (!TextUtils.isEmpty(trim) && !mExamine) {
                    PhoneLoginActivity.actionLoginActivity(CommentInfoActivity.this);
                    etReplyComments.setText("");
                }
            }
        });
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries a failed load with the current pageNum.
                initData();
            }
        });
        /* reset the login check flag shortly after start */
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHasCheckLogin = false;
            }
        }, 300);
    }

    /**
     * Deletes the current target entry. On success it reloads from page 1: the list is emptied,
     * the footer's no-more-data state is reset and the change flag is set.
     */
    private void deleteComment() {
        HttpNewManager.getInstance().deleteComment(AppUtil.getUserId(this),
                mCurrentCommentListBean.getCommentId())
                .compose(this.<Object>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object object) {
                        loadingFinished();
                        pageNum = 1;
                        mCommunityLists.clear();
                        mCommentInfoAdapter.notifyDataChange(mCommunityLists);
                        mQbUploadFooter.setNoMoreData(false);
                        mCommentStateHasChange = true;
                        initData();
                    }
                }, this));
    }

    /**
     * Posts the text under the last loaded model's post id, aimed at the given reply target. On
     * success it reloads from page 1 and clears the input, which disables send through the text
     * watcher.
     */
    private void comment(String content, String replyCommentId) {
        HttpNewManager.getInstance().sendComment(AppUtil.getUserId(this),
                replyCommentId, content, mCommentInfoModel.getPostId())
                .compose(this.<Object>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object object) {
                        loadingFinished();
                        pageNum = 1;
                        mCommunityLists.clear();
                        mCommentInfoAdapter.notifyDataChange(mCommunityLists);
                        ToastUtils.showToast(CommentInfoActivity.this, "回复成功");
                        mQbUploadFooter.setNoMoreData(false);
                        initData();
                        etReplyComments.setText("");
                        mCommentStateHasChange = true;
                    }
                }, this));
    }

    @Override
    public void itemClick(int position) {
        CommentInfoModel.ReplyBean.ReplyListBean replyListBean = mCommunityLists.get(position);
        String userId = replyListBean.getUserId();
        // An entry whose user id matches the model's check user id opens the delete popup and
        // hides the keyboard. Any other entry becomes the reply target.
        if (userId.equals(mCommentInfoModel.getCheckUserId())) {
            mCurrentCommentListBean = replyListBean;
            mCommunityReplyPopWindow = new CommunityReplyPopWindow(this, llMain, mOnDeleteListener,
                    replyListBean.getUserName() + ": " + replyListBean.getContent());
            SoftInputUtils.hideSoftInput(this, etReplyComments);
        } else {
            // Keyboard hidden: this entry becomes the target and the keyboard opens. Keyboard
            // shown: a second tap on the same entry closes it, and a different entry switches the
            // target and hint.
            if (!SoftInputUtils.isSoftShowing(this)) {
                mCurrentCommentListBean = replyListBean;
                etReplyComments.setHint("回复 " + mCurrentCommentListBean.getUserName() + ":");
                SoftInputUtils.showSoftInput(this, etReplyComments);
                etReplyComments.requestFocus();
            } else {
                // Compares references. The entries are the same objects held in mCommunityLists,
                // so a repeated tap on one row matches.
                if (mCurrentCommentListBean == replyListBean) {
                    SoftInputUtils.hideSoftInput(this, etReplyComments);
                } else {
                    mCurrentCommentListBean = replyListBean;
                    etReplyComments.setHint("回复 " + mCurrentCommentListBean.getUserName() + ":");
                    etReplyComments.requestFocus();
                }
            }
        }
    }

    private void initData() {
        // Page number and size are sent as strings. One subscriber handles the first page, later
        // pages and retries, and pageNum decides which branch runs.
        HttpNewManager.getInstance().getCommunityInfo(AppUtil.getUserId(this), commentId, pageNum + "", pageSize + "")
                .compose(this.<CommentInfoModel>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<CommentInfoModel>() {
                    @Override
                    public void onNext(CommentInfoModel model) {
                        loadingFinished();
                        mCommentInfoModel = model;
                        // Both finish calls end whichever gesture, refresh or load more, started
                        // this request.
                        srlCommentInfo.finishRefresh();
                        srlCommentInfo.finishLoadMore();
                        if (model != null) {
                            if (model.getReply() != null) {
                                toolbar.setTitle("共" + model.getReply().getCount() + "条回复");
                            }
                        }
                        // Page 1 rebuilds the list as the root comment followed by its replies.
                        // This assumes the list was cleared. Replies are added only when present.
                        if (pageNum == 1) {
                            if (model != null) {
                                // The root comment is copied into a reply entry so the adapter can
                                // show it as the first row.
                                CommentInfoModel.ReplyBean.ReplyListBean replyListBean = new CommentInfoModel.ReplyBean.ReplyListBean();
                                replyListBean.setCommentId(model.getCommentId());
                                replyListBean.setContent(model.getContent());
                                replyListBean.setCreateDate(model.getCreateDate());
                                replyListBean.setUserIcon(model.getUserIcon());
                                replyListBean.setUserId(model.getUserId());
                                replyListBean.setUserName(model.getUserName());
                                mCommunityLists.add(replyListBean);
                                if (model.getReply() != null) {
                                    mCommunityLists.addAll(model.getReply().getReplyList());
                                }
                                empty.setVisibility(View.GONE);
                                srlCommentInfo.setVisibility(View.VISIBLE);
                                llReplyCommentsBottom.setVisibility(View.VISIBLE);
                                rvCommunityReply.smoothScrollToPosition(0);
                            } else {
                                empty.setVisibility(View.VISIBLE);
                                srlCommentInfo.setVisibility(View.GONE);
                                llReplyCommentsBottom.setVisibility(View.GONE);
                            }
                        } else {
                            if (model != null) {
                                empty.setVisibility(View.GONE);
                                srlCommentInfo.setVisibility(View.VISIBLE);
                                llReplyCommentsBottom.setVisibility(View.VISIBLE);
                                // A later page with no replies marks the footer as having no more
                                // data and adds nothing to the list.
                                if (model.getReply() != null && model.getReply().getReplyList().size() > 0) {
                                    mCommunityLists.addAll(model.getReply().getReplyList());
                                } else {
                                    mQbUploadFooter.setNoMoreData(true);
                                }
                            }
                        }
                        // Resets the reply target to the root after every load, dropping any
                        // target chosen before.
                        if (!mCommunityLists.isEmpty()) {
                            mCurrentCommentListBean = mCommunityLists.get(0);
                        }
                        if (model != null) {
                            // The hint names the root comment's author, matching the target reset
                            // above.
                            etReplyComments.setHint("回复 " + model.getUserName() + ":");
                        }
                        mCommentInfoAdapter.notifyDataChange(mCommunityLists);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the list and input bar are hidden behind the empty view. That
                        // view shows the message and retries when tapped.
                        super.onError(message);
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
        // Advances the page before loading, so initData takes its append branch.
        pageNum++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the request so page 1 can put the root entry first without
        // duplicating it.
        pageNum = 1;
        mCommunityLists.clear();
        mCommentInfoAdapter.notifyDataChange(mCommunityLists);
        mQbUploadFooter.setNoMoreData(false);
        initData();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }
}
