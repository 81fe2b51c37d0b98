/*
 * Lists, page by page, the users the signed-in user has invited, opens InviteUserOrderListActivity
 * for a tapped user, and shares an invitation link. Paging works through onRefresh, onLoad and
 * initData, which merges each page into inviteUserList and uses isRefresh to choose which refresh
 * animation to end. The invite button opens a share popup, and the chosen platform comes back
 * through onShareListener. Share outcomes arrive in umShareListener and are posted to mHandler,
 * which shows each one as a toast.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.cashback.adapter.InviteUserListAdapter;
import com.selrotix.template.develop.cashback.model.CommissionInviteUserListModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.AssembleSharePopUpWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class InvitedUserListActivity extends HttpActivity implements RefreshUtil.OnRefreshListener, AssembleSharePopUpWindow.OnShareListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.rv_invite_user)
    RecyclerView rvInviteUser;
    @BindView(R.id.tw_user_invite)
    TwinklingRefreshLayout twUserInvite;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Passed to the share popup when the invite button is tapped.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * One-based page index. Both callbacks may step it back after a failed or empty later page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean isRefresh;
    private InviteUserListAdapter userListAdapter;
    /**
     * Rows fetched since the last page-1 load, passed whole to the adapter after every response.
     */
    private List<CommissionInviteUserListModel.ListBean> inviteUserList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invited_user_list;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("成功邀请");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        twUserInvite.setHeaderView(new RefreshHeadView(this));
        twUserInvite.setBottomView(new LoadBottomView(this));
        twUserInvite.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        initListener();
        // initListener runs first so the adapter exists before any response arrives.
        initData();
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument registers this activity as the popup's OnShareListener, so
                // picking a platform calls onShareListener.
                new AssembleSharePopUpWindow(InvitedUserListActivity.this, "好友通过您的专属邀请链接完成注册后,下单购买的返现商品您均可赚取返现", llMain, InvitedUserListActivity.this);
            }
        });
    }

    private void initListener() {
        userListAdapter = new InviteUserListAdapter(this);
        rvInviteUser.setLayoutManager(new LinearLayoutManager(this));
        rvInviteUser.setNestedScrollingEnabled(false);
        rvInviteUser.setAdapter(userListAdapter);
        // Each row's click supplies that invited user's id, forwarded as the "userId" extra that
        // InviteUserOrderListActivity reads.
        userListAdapter.setOnCheckInviteDetailClickListener(new InviteUserListAdapter.CheckInviteDetailListener() {
            @Override
            public void checkItemDetial(int position, String userId) {
                Intent intent = new Intent(InvitedUserListActivity.this, InviteUserOrderListActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Page number and size are sent as strings, for example "1" and "10" on first open.
        HttpNewManager.getInstance().getInvitedUserList(AppUtil.getUserId(this), pageNum + "", pageSize + "")
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<CommissionInviteUserListModel>() {
                    @Override
                    public void onNext(CommissionInviteUserListModel model) {
                        loadingFinished();
                        if (pageNum > 1 && (model.getList() == null || model.getList().size() == 0)) {
                            ToastUtils.showToast(InvitedUserListActivity.this, "只有这么多了");
                        }
                        // Trace for a later empty page: pageNum 2 returns an empty list, the
                        // notice shows, pageNum drops back to 1, nothing is added and the footer
                        // closes, so the next load-more asks for page 2 again.
                        if (pageNum == 1) {
                            inviteUserList.clear();
                        } else if (model.getList() == null || model.getList().size() == 0) {
                            // An empty later page is not kept, so the next load-more asks for it again.
                            pageNum--;
                        }
                        if (model.getList() != null) {
                            inviteUserList.addAll(model.getList());
                        }
                        // Driven by the whole list. An empty later page keeps earlier rows
                        // visible.
                        if (inviteUserList.size() == 0) {
                            twUserInvite.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            twUserInvite.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                        if (isRefresh) {
                            twUserInvite.finishRefreshing();
                        } else {
                            twUserInvite.finishLoadmore();
                        }
                        // Runs last, after the visibility and refresh-animation updates.
                        userListAdapter.notifyDataChanged(inviteUserList);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (isRefresh) {
                            twUserInvite.finishRefreshing();
                        } else {
                            // A failed later page is stepped back so the next load-more asks for it again.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            twUserInvite.finishLoadmore();
                        }
                    }
                }, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through InvitedUserListActivity_ViewBinding,
        // searching the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNum = 1;
        initData();
    }

    @Override
    public void onLoad() {
        // False here makes the callbacks end the footer load and undo the increment below when a
        // page fails or comes back empty.
        isRefresh = false;
        pageNum++;
        initData();
    }

    @Override
    public void onShareListener(SHARE_MEDIA shareType) {
        // The base link is used unless AppUtil.isExamine returns true for instance. In that case
        // the user's invite code is added as the inviteUserCode query parameter.
        String url = "https://h5.invite.example/appregisters.html";
        if (AppUtil.isExamine(instance)) {
            url = "https://h5.invite.example/appregisters.html?inviteUserCode=" + AppUtil.getInviteCode(instance);
        }
        UMWeb web = new UMWeb(url);
        // The title embeds the signed-in user's name, and the thumbnail comes from a bundled image
        // resource.
        web.setTitle("我是" + AppUtil.getUserName(this) + "  来星禾帮我助力一下吧～");
        web.setThumb(new UMImage(this, R.mipmap.zhuan_share_img));
        web.setDescription("星禾企业服务平台，下单就能赚钱，这个秘密我只告诉你！");
        // The outcome of the share is reported to umShareListener, not returned here.
        new ShareAction(this).setPlatform(shareType).
                withMedia(web).
                setCallback(umShareListener).
                share();
    }

    /**
     * Created during field initialisation, so it uses the looper of the thread that constructs the
     * activity. Only messages with what 300 are handled, and their obj must be a String shown as a
     * toast; other codes are ignored.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 300) {
                ToastUtils.showToast(InvitedUserListActivity.this, (String) msg.obj);
            }
        }
    };

    /**
     * Every callback except onStart posts a what-300 message carrying a status text. The toast
     * therefore always shows through mHandler's looper, whatever thread the share library reports
     * on.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Message.obtain takes a message from the pool instead of allocating one for each
            // share result.
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享成功";
            mHandler.sendMessage(msg);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享失败";
            mHandler.sendMessage(msg);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Message msg = Message.obtain();
            msg.what = 300;
            msg.obj = "分享取消";
            mHandler.sendMessage(msg);
        }
    };
}
