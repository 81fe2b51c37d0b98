/*
 * Shows the user's messages in a pull-to-refresh list that pages by offset. initView wires up the
 * refresh layout, list and adapter, shows the empty image and starts the first load. onRefresh and
 * onLoad, the RefreshUtil.OnRefreshListener callbacks, reset or advance total and call load again.
 * load sends the user id with total as the offset, merges the result into mDatas, switches between
 * the empty image and the list container, and ends whichever gesture isRefresh names.
 */
package com.selrotix.template.develop.setting.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.setting.model.MyMessageBean;
import com.selrotix.template.develop.setting.view.adapter.MyMessageaAdapter;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends HttpActivity implements RefreshUtil.OnRefreshListener{
    /**
     * toolbar
     */
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    /**
     * 返回的空界面
     */
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * 列表容器
     */
    @BindView(R.id.my_deco_fg_apply)
    RelativeLayout my_deco_fg_apply;
    /**
     * 消息列表
     */
    @BindView(R.id.rv_myplay_apply)
    RecyclerView rvMyplayApply;
    /**
     * 刷新
     */
    @BindView(R.id.tw_myplay_apply)
    TwinklingRefreshLayout twMyplayApply;
    /**
     * 是否刷新
     */
    private boolean isRefresh=false;
    /**
     * 条目
     */
    int total=0;
    /**
     * 消息适配器
     */
    private MyMessageaAdapter adapter;
    /**
     * 数据
     */
    private List<MyMessageBean.List1Bean> mDatas=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymessage;
    }
    @Override
    protected void initView() {
        //加载更多样式
        twMyplayApply.setBottomView(new LoadBottomView(MyMessageActivity.this));
        //自定义刷新样式
        twMyplayApply.setHeaderView(new RefreshHeadView(MyMessageActivity.this));
        //刷新监听
        twMyplayApply.setOnRefreshListener(new RefreshUtil(MyMessageActivity.this).refreshListenerAdapter());
        //布局管理
        LinearLayoutManager manager = new LinearLayoutManager(MyMessageActivity.this);
        //设置布局管理
        rvMyplayApply.setLayoutManager(manager);
        //加入适配器
          adapter = new MyMessageaAdapter(MyMessageActivity.this,mDatas);
          rvMyplayApply.setAdapter(adapter);
        toolbar.setTitle("消息");
        //左上角按钮
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        // Until the first response arrives, the empty image is shown and the list container is
        // hidden.
        empty.setVisibility(View.VISIBLE);
        my_deco_fg_apply.setVisibility(View.GONE);
        // The first load runs with isRefresh false and total 0, so it clears mDatas and ends with
        // finishLoadmore rather than finishRefreshing.
        load();
    }

    public void load(){
        //消息列表接口
            HttpNewManager.getInstance().getMyMessageBean(
                AppUtil.getUserId(MyMessageActivity.this),total)
                .compose(MyMessageActivity.this.<MyMessageBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<MyMessageBean>() {
                    @Override
                    public void onNext(MyMessageBean bean) {
                        //首页时清空旧数据
                        if(total==0){
                            mDatas.clear();
                        }
                        // Appended after the clear, so a refresh replaces the list while a later
                        // page extends it; bean.getList1() must not be null here or addAll throws.
                        mDatas.addAll(bean.getList1());
                        // The empty image appears only when the combined list is empty, so an
                        // empty later page leaves earlier messages visible.
                        if(mDatas.size()==0){
                            my_deco_fg_apply.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                            my_deco_fg_apply.setVisibility(View.VISIBLE);
                        }
                        // isRefresh picks which gesture to end, so each caller sets it before
                        // calling load.
                        if (isRefresh){
                            twMyplayApply.finishRefreshing();
                        }else {
                            twMyplayApply.finishLoadmore();
                        }
                        //适配器
                        adapter.setList(mDatas);
                        loadingFinished();
                    }
                },MyMessageActivity.this));
    }
    /**
     * 刷新UI
     */
    @Override
    public void onRefresh() {
        // Loads the first page again; the response replaces the list and ends the refresh.
        isRefresh = true;
        // An offset of 0 requests the first page and is also the condition in load for clearing
        // mDatas.
        total = 0;
        load();
    }
    /**
     * 加载UI
     */
    @Override
    public void onLoad() {
        // Loads the page after the messages already shown; the response ends the load-more.
        isRefresh = false;
        // The offset is the number of messages already held; e.g. with 20 messages shown the
        // request starts at offset 20 and the reply is appended after them.
        total = mDatas.size();
        load();
    }
}
