/*
 * Shows the comments of one post, whose id comes from the "postId" extra, in a pull-to-refresh and
 * load-more list, with a bottom bar for writing a comment or a reply and a like toggle. initData
 * fetches page pageNum of size pageSize; its callback replaces the list on page 1 and appends on
 * later pages. Sending, deleting, a matching activity result and a tap on the empty view all reset
 * pageNum to 1 and fetch again. A global layout listener, active between onResume and onPause,
 * lifts the bottom bar above the soft keyboard, or opens the phone login screen when
 * AppUtil.isExamine is false. mCommentStateHasChange records every send, delete, like or matching
 * result, so that leaving the screen returns RESULT_OK.
 */
package com.selrotix.template.develop.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.community.adapter.TotalCommentsRVAdapter;
import com.selrotix.template.develop.community.model.TotalCommentsModel;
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
import java.util.List;

/**
 * 全部评论
 */
public class TotalCommentsActivity extends HttpActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.srl_total_comments)
    SmartRefreshLayout srlTotalComments;
    @BindView(R.id.rv_total_comments)
    RecyclerView rvTotalComments;
    @BindView(R.id.iv_total_comments_praise)
    ImageView ivTotalCommentsPraise;
    @BindView(R.id.tv_total_comments_praise)
    TextView tvTotalCommentsPraise;
    @BindView(R.id.ll_total_comments_praise)
    LinearLayout llTotalCommentsPraise;
    @BindView(R.id.icon_total_comments)
    ImageView iconTotalComments;
    @BindView(R.id.et_total_comments)
    EmojiconEditText etTotalComments;
    @BindView(R.id.ll_total_comments_bottom)
    LinearLayout llTotalCommentsBottom;
    @BindView(R.id.tv_total_comments_empty)
    TextView tvTotalCommentsEmpty;
    @BindView(R.id.ll_total_comments_empty)
    LinearLayout llTotalCommentsEmpty;
    @BindView(R.id.ll_total_comments_content)
    LinearLayout llTotalCommentsContent;

    private QBPullRefreshHeader mQbPullRefreshHeader;
    private QBUploadFooter mQbUploadFooter;
    /**
     * One-based page index sent to getCommentList; onLoadMore raises it, and onError on a later
     * page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request and used as the threshold for "no more data"; comment()
     * multiplies it by pageNum, so it never shrinks while the activity lives.
     */
    private int pageSize = 10;
    /**
     * The adapter is built on this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<TotalCommentsModel.CommentListBean> mData = new ArrayList<>();
    private TotalCommentsRVAdapter mTotalCommentsRVAdapter;
    private String mPostId = "";
    private boolean mExamine;
    /**
     * Built in initView and added in onResume, so it must exist before onResume runs; it is
     * removed in onPause so it only reacts while the screen is in front.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    /**
     * The comment being replied to or deleted; null means a new comment goes to the post itself,
     * with an empty commentId.
     */
    private TotalCommentsModel.CommentListBean mCommentListBean;
    /**
     * Ensures one keyboard opening launches the login screen only once; it starts true, is cleared
     * after a 300 ms delay and again each time the keyboard is judged closed.
     */
    private boolean mHasCheckLogin = true;
    private View.OnClickListener mOnDeleteListener;
    private CommunityReplyPopWindow mCommunityReplyPopWindow;
    /**
     * List index that a page-1 reload scrolls to; comment() sets it to the reply target's
     * position, and it is 0 for a new top-level comment.
     */
    private int mCurrentManagePosition = 0;
    private TotalCommentsModel mTotalCommentsModel;
    /**
     * Navigation bar height, or 0 when the device has none; the layout listener subtracts it so
     * the bar itself is not mistaken for the keyboard.
     */
    private int mVirtualBarHeigh;
    private boolean mCommentStateHasChange;
    /**
     * onActivityResult reloads only for this request code with RESULT_OK.
     */
    public static final int REQUEST_CODE_REFRESH_COMMENTS = 3;

    /**
     * Starts without a result, so the caller is not told whether comments or likes changed.
     */
    public static void actionTotalCommentsActivity(Activity activity, String postId) {
        Intent intent = new Intent(activity, TotalCommentsActivity.class);
        intent.putExtra("postId", postId);
        activity.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK on return only if mCommentStateHasChange was set here.
     */
    public static void actionTotalCommentsActivityForResult(Activity activity, String postId, int requestCode) {
        Intent intent = new Intent(activity, TotalCommentsActivity.class);
        intent.putExtra("postId", postId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the bottom bar and avatar follow the current value of
        // AppUtil.isExamine, not only the one read in initView.
        mExamine = AppUtil.isExamine(this);
        // Added on each resume and removed on each pause, so the listener is never registered
        // twice.
        llTotalCommentsBottom.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
        if (mExamine) {
            ImageLoader.getInstance().initGlide(this);
            ImageLoader.loadCircleImage(this, AppUtil.getUserImage(this), iconTotalComments, R.mipmap.default_header_img);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        llTotalCommentsBottom.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
    }

    @Override
    public void onBackPressed() {
        // The toolbar's left button repeats this logic; with no change, no result is set before
        // finishing.
        if (mCommentStateHasChange) setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initView() {
        mExamine = AppUtil.isExamine(this);
        mPostId = getIntent().getStringExtra("postId");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                if (mCommentStateHasChange) setResult(RESULT_OK);
                finish();
            }
        });
        if (VirtuaBarUtil.checkDeviceHasNavigationBar(this)) {
            mVirtualBarHeigh = VirtuaBarUtil.getVirtualBarHeigh(this);
        }
        // These casts require the layout's refresh header and footer to be of these exact types,
        // or a ClassCastException is thrown.
        mQbPullRefreshHeader = (QBPullRefreshHeader) srlTotalComments.getRefreshHeader();
        mQbUploadFooter = (QBUploadFooter) srlTotalComments.getRefreshFooter();
        srlTotalComments.setOnRefreshLoadMoreListener(TotalCommentsActivity.this);
        rvTotalComments.setLayoutManager(new LinearLayoutManager(this));
        mTotalCommentsRVAdapter = new TotalCommentsRVAdapter(this, mData);
        rvTotalComments.setAdapter(mTotalCommentsRVAdapter);
        mOnDeleteListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteComment();
                if (mCommunityReplyPopWindow != null) mCommunityReplyPopWindow.dismiss();
            }
        };
        // Three cases. Tapping your own comment opens a popup whose delete action uses
        // mCommentListBean. Tapping another user's comment with the keyboard hidden makes it the
        // reply target and opens the keyboard. With the keyboard already showing, tapping the same
        // target again clears it and restores the default hint, while tapping a different one only
        // switches the target.
        mTotalCommentsRVAdapter.setOnReplyListener(new TotalCommentsRVAdapter.OnReplyListener() {
            @Override
            public void reply(int position) {
                TotalCommentsModel.CommentListBean commentListBean = mData.get(position);
                // Relies on mTotalCommentsModel having been loaded, which holds whenever mData has
                // rows to tap, since they come from that model.
                if (commentListBean.getUserId().equals(mTotalCommentsModel.getCheckUserId())) {
                    mCommentListBean = commentListBean;
                    mCommunityReplyPopWindow = new CommunityReplyPopWindow(TotalCommentsActivity.this, llTotalCommentsContent, mOnDeleteListener, commentListBean.getUserName() + ": " + commentListBean.getContent());
                    SoftInputUtils.hideSoftInput(TotalCommentsActivity.this, etTotalComments);

                } else {
                    if (!SoftInputUtils.isSoftShowing(TotalCommentsActivity.this)) {
                        mCommentListBean = mData.get(position);
                        etTotalComments.setHint("回复 " + mCommentListBean.getUserName() + ":");
                        SoftInputUtils.showSoftInput(TotalCommentsActivity.this, etTotalComments);
                        etTotalComments.requestFocus();
                    } else {
                        if (mCommentListBean == mData.get(position)) {
                            mCommentListBean = null;
                            etTotalComments.setHint("我来说两句");
                            SoftInputUtils.hideSoftInput(TotalCommentsActivity.this, etTotalComments);
                        } else {
                            mCommentListBean = mData.get(position);
                            etTotalComments.setHint("回复 " + mCommentListBean.getUserName() + ":");
                        }
                    }
                }
            }
        });
        initData();
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // heightDifference is the root height minus the bottom of the visible frame.
                // Example: root 2000, nav bar 120. With the keyboard open, bottom 1100 gives 900,
                // which is not 120, so the bar moves by -900+120 = -780. With it closed, bottom
                // 1880 gives 120, which equals the bar height, so the else branch sets a
                // translation of 0.
                Rect r = new Rect();
// 获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
// 获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 0 && heightDifference != mVirtualBarHeigh) {
                    if (mExamine) {
                        llTotalCommentsBottom.setTranslationY(-heightDifference + mVirtualBarHeigh);
                    } else {
                        // The login screen opens once per keyboard opening; mHasCheckLogin stays
                        // true until the keyboard is next judged closed.
                        if (!mHasCheckLogin) {
                            PhoneLoginActivity.actionLoginActivity(TotalCommentsActivity.this);
                            mHasCheckLogin = true;
                        }
                    }
                } else {
                    // A difference of 0, meaning no nav bar and no keyboard, leaves the
                    // translation at 0 instead of shifting by mVirtualBarHeigh.
                    int heigh = 0;
                    if (heightDifference != 0) {
                        heigh = -heightDifference + mVirtualBarHeigh;
                    }
                    llTotalCommentsBottom.setTranslationY(heigh);
                    mHasCheckLogin = false;
                }
            }
        };
        // On the send action, blank text shows a toast and consumes the event. Otherwise a reply
        // carries the target's commentId, and its position is clamped to 0 when indexOf returns -1
        // because the target is no longer in mData. The send path returns false, leaving the event
        // unconsumed.
        etTotalComments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                boolean handle = false;
                switch (keyCode) {
                    case EditorInfo.IME_ACTION_SEND:
                        String commentString = etTotalComments.getText().toString().trim();
                        if (TextUtils.isEmpty(commentString)) {
                            ToastUtils.showToast(TotalCommentsActivity.this, "请输入评论内容!");
                            handle = true;
                        } else {
                            int position = 0;
                            String commentId = "";
                            if (mCommentListBean != null) {
                                commentId = mCommentListBean.getCommentId();
                            }
                            if (mCommentListBean != null) {
                                position = Math.max(0, mData.indexOf(mCommentListBean));
                            }
                            comment(commentString, commentId, position);
                        }
                        break;
                }
                return handle;
            }
        });
        // While AppUtil.isExamine is false, any non-blank input sends the user to login and clears
        // the field. The setText("") call fires this watcher again, but with blank text, so it
        // does not loop.
        etTotalComments.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etTotalComments.getText().toString().trim())) {
                    if (!mExamine) {
                        PhoneLoginActivity.actionLoginActivity(TotalCommentsActivity.this);
                        etTotalComments.setText("");
                    }
                }
            }
        });
        // Tapping the empty or error view retries from page 1 with the footer reset.
        llTotalCommentsEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mQbUploadFooter.setNoMoreData(false);
                etTotalComments.setText("");
                initData();
            }
        });
        // Until this runs, mHasCheckLogin stays true, so layout passes in the first 300 ms cannot
        // open the login screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mHasCheckLogin = false;
            }
        }, 300);
    }

    /**
     * Deletes the comment stored in mCommentListBean by the own-comment branch of the reply
     * listener, then reloads from page 1.
     */
    private void deleteComment() {
        HttpNewManager.getInstance()
                .deleteComment(AppUtil.getUserId(TotalCommentsActivity.this), mCommentListBean.getCommentId())
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<Object>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object parm) {
                        loadingFinished();
                        pageNum = 1;
                        mQbUploadFooter.setNoMoreData(false);
                        etTotalComments.setText("");
                        mCommentStateHasChange = true;
                        initData();
                    }
                }, TotalCommentsActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE_REFRESH_COMMENTS == requestCode && resultCode == RESULT_OK) {
            pageNum = 1;
            mQbUploadFooter.setNoMoreData(false);
            etTotalComments.setText("");
            mCommentStateHasChange = true;
            initData();
        }
    }

    /**
     * On success the page size is widened so that one page-1 request reloads everything shown so
     * far. Example: after three pages of 10, it requests page 1 with size 30; a later load-more
     * then asks for page 2 of size 30, which is items 31 to 60.
     */
    private void comment(String commentString, String commentId, int position) {
        mCurrentManagePosition = position;
        HttpNewManager.getInstance()
                .sendComment(AppUtil.getUserId(TotalCommentsActivity.this), commentId, commentString, mPostId)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<Object>(new HttpOnNextListener<Object>() {
                    @Override
                    public void onNext(Object parm) {
                        loadingFinished();
                        pageSize = pageNum * pageSize;
                        pageNum = 1;
                        mQbUploadFooter.setNoMoreData(false);
                        etTotalComments.setText("");
                        mCommentStateHasChange = true;
                        initData();
                    }
                }, TotalCommentsActivity.this));
    }

    /**
     * Fetches page pageNum of size pageSize and updates the title, like count and like icon from
     * the response before filling the list. Both finishRefresh and finishLoadMore are called,
     * because either gesture may have started the request.
     */
    private void initData() {
        HttpNewManager.getInstance()
                .getCommentList(AppUtil.getUserId(TotalCommentsActivity.this),
                        mPostId, pageNum + "", pageSize + "")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<TotalCommentsModel>(new HttpOnNextListener<TotalCommentsModel>() {
                    @Override
                    public void onNext(TotalCommentsModel parm) {
                        loadingFinished();
                        mTotalCommentsModel = parm;
                        toolbar.setTitle("全部评论" + mTotalCommentsModel.getCount() + "条");
                        tvTotalCommentsPraise.setText(mTotalCommentsModel.getLikeCount());
                        if (AppUtil.isExamine(TotalCommentsActivity.this)) {
                            ivTotalCommentsPraise.setImageResource(mTotalCommentsModel.getIsLiked()
                                    .equals("1") ? R.mipmap.find_liked_lightup_icon : R.mipmap.find_liked_icon);
                        }
                        srlTotalComments.finishRefresh();
                        srlTotalComments.finishLoadMore();
                        // Page 1 replaces the list, and an empty result shows the empty view; any
                        // other page appends.
                        if (pageNum == 1) {
                            mData.clear();
                            if (mTotalCommentsModel.getCommentList().size() > 0) {
                                llTotalCommentsContent.setVisibility(View.VISIBLE);
                                llTotalCommentsEmpty.setVisibility(View.GONE);
                                mData.addAll(mTotalCommentsModel.getCommentList());
                                mTotalCommentsRVAdapter.notifyDataSetChanged();
                                // Scrolls to the reply target after a reply, and to the top
                                // otherwise.
                                rvTotalComments.smoothScrollToPosition(mCurrentManagePosition);
                            } else {
                                llTotalCommentsContent.setVisibility(View.INVISIBLE);
                                llTotalCommentsEmpty.setVisibility(View.VISIBLE);
                                tvTotalCommentsEmpty.setText("暂无评论~");
                                toolbar.setTitle("暂无评论");
                            }
                        } else {
                            // A short page means the server has no more rows, so load-more is
                            // disabled until the next reset to page 1.
                            if (mTotalCommentsModel.getCommentList().size() < pageSize) {
                                mQbUploadFooter.setNoMoreData(true);
                            } else {
                                mQbUploadFooter.setNoMoreData(false);
                            }
                            mData.addAll(mTotalCommentsModel.getCommentList());
                            mTotalCommentsRVAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed later page rolls pageNum back, so the next load-more retries
                        // the same page, and keeps the rows already shown.
                        if (pageNum > 1) {
                            pageNum -= 1;
                            srlTotalComments.finishRefresh();
                            srlTotalComments.finishLoadMore();
                            return;
                        }
                        // A failed first page hides the list and shows the error message in both
                        // the empty view and the title.
                        llTotalCommentsContent.setVisibility(View.INVISIBLE);
                        llTotalCommentsEmpty.setVisibility(View.VISIBLE);
                        srlTotalComments.finishRefresh();
                        srlTotalComments.finishLoadMore();
                        tvTotalCommentsEmpty.setText(msg);
                        toolbar.setTitle(msg);
                    }
                }, TotalCommentsActivity.this));
    }

    @OnClick({R.id.ll_total_comments_empty, R.id.ll_total_comments_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_total_comments_empty:
                break;
            case R.id.ll_total_comments_praise:
                // Liking works only when AppUtil.isExamined returns true; type is the opposite of
                // the current state, so "1" sends "0" and anything else sends "1".
                if (AppUtil.isExamined(TotalCommentsActivity.this)) {
                    final String type = mTotalCommentsModel.getIsLiked().equals("1") ? "0" : "1";
                    HttpNewManager.getInstance()
                            .praise(AppUtil.getUserId(TotalCommentsActivity.this), type, mPostId)
                            .compose(bindRecycler())
                            .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Object>() {
                                @Override
                                public void onNext(Object parm) {
                                    loadingFinished();
                                    mTotalCommentsModel.setIsLiked(type);
                                    ivTotalCommentsPraise.setImageResource(mTotalCommentsModel.getIsLiked().equals("1") ? R.mipmap.find_liked_lightup_icon : R.mipmap.find_liked_icon);
                                    // Adjusts the count locally instead of reloading; "5" becomes
                                    // "6" when now liked and "4" when not. A non-numeric likeCount
                                    // makes parseInt throw NumberFormatException.
                                    int praiseNumber = Integer.parseInt(mTotalCommentsModel.getLikeCount());
                                    praiseNumber = mTotalCommentsModel.getIsLiked().equals("1") ? praiseNumber + 1 : praiseNumber - 1;
                                    mTotalCommentsModel.setLikeCount(praiseNumber + "");
                                    tvTotalCommentsPraise.setText(mTotalCommentsModel.getLikeCount());
                                    mCommentStateHasChange = true;
                                }
                            }, TotalCommentsActivity.this));
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh restarts at page 1 and re-enables load-more, which a short page may
        // have disabled.
        pageNum = 1;
        initData();
        mQbUploadFooter.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // initData appends this page; on failure onError lowers pageNum again.
        pageNum += 1;
        initData();
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_comments;
    }
}
