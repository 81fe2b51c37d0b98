/*
 * Lists the current user's company entries with pull-to-refresh, an empty-state image, a per-row
 * edit action and a swipe-to-delete menu. initView sets up the toolbar, the refresh layout and the
 * list, then calls billTopList. billTopList fetches the entries and, when the result is non-empty,
 * replaces companyListBeen and passes it to the adapter. Adding and editing open
 * AddCompanyInfoActivity with type "1" or "2". Any result that comes back triggers a reload, and
 * it also closes this screen when needFinish is set. The edit and delete handlers read
 * companyListBeen by adapter position, so that list must match what the adapter shows.
 */
package com.selrotix.template.develop.personalcenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.bill.activity.BillTopActivity;
import com.selrotix.template.develop.personalcenter.adapter.CompanyInfoAdapter;
import com.selrotix.template.develop.personalcenter.model.CompanyInfoListModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.view.RecycleViewDivider;

import java.util.ArrayList;

public class CompanyInfoListActivity extends HttpActivity implements OnRefreshListener {

    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.rv_bill)
    SwipeMenuRecyclerView rvBill;
    @BindView(R.id.tw_bill)
    SmartRefreshLayout twBill;
    @BindView(R.id.tv_bill_add)
    TextView tvBillAdd;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * This list is read by position in the edit and delete handlers. Each non-empty response
     * replaces it with the response list itself.
     */
    private ArrayList<CompanyInfoListModel> companyListBeen = new ArrayList<>();
    private CompanyInfoAdapter companyInfoAdapter;
    /**
     * Comes from the "needFinish" extra and defaults to false. When true, the first result
     * returning to this screen reloads the list and then finishes the activity.
     */
    private boolean needFinish;

    @Override
    protected void initView() {
        toolbar.setTitle("企业信息");
        toolbar.setRightText("添加");
        needFinish = getIntent().getBooleanExtra("needFinish", false);
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                Intent intent = new Intent(CompanyInfoListActivity.this, AddCompanyInfoActivity.class);
                intent.putExtra("type","1");
                // The request code is not checked on return: onActivityResult reloads for any code
                // and any result, including a cancel.
                startActivityForResult(intent,1);
            }
        });

        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        twBill.setEnableFooterFollowWhenLoadFinished(true);//是否跟随内容变化
        twBill.setOnRefreshListener(this);//下拉
        // Only pull-down refresh is enabled, because each request fetches the whole list at once.
        twBill.setEnableLoadMore(false);
        // initList must come first: billTopList's response handler uses companyInfoAdapter, which
        // stays null until initList creates it.
        initList();
        billTopList();
    }

    /**
     * 获取企业信息
     */
    private void billTopList() {
        // Requests every company entry for the stored user id. Only onNext is handled here, and it
        // also stops the refresh spinner.
        HttpNewManager.getInstance().getUserCompanyInfo(AppUtil.getUserId(CompanyInfoListActivity.this))
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber(new HttpOnNextListener<ArrayList<CompanyInfoListModel>>() {
                    @Override
                    public void onNext(ArrayList<CompanyInfoListModel> dataBeen) {
                        loadingFinished();
                        twBill.finishRefresh();
                        // An empty response only swaps visibility. companyListBeen and the adapter
                        // keep their previous data behind the hidden rlMain.
                        if (dataBeen.size()==0){
                            rlMain.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }else {
                            rlMain.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            // The field now points at the response list, so a later remove() in
                            // the delete handler changes that same list.
                            companyListBeen =dataBeen;
                            companyInfoAdapter.setData(companyListBeen);
                            companyInfoAdapter.notifyDataSetChanged();
                        }

                        companyInfoAdapter.notifyDataSetChanged();
                    }
                },this));
    }


    private void initList() {
        companyInfoAdapter = new CompanyInfoAdapter(companyListBeen, getApplicationContext());
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        // The 10dp divider gap is converted to pixels for this device's density before it is
        // passed with the light grey colour.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, AppUtil.dip2px(CompanyInfoListActivity.this,10), Color.parseColor("#efeff4"));
        rvBill.addItemDecoration(divider);

        companyInfoAdapter.setEditClicklistener(new CompanyInfoAdapter.EditOnclickListener() {
            @Override
            public void editClick(int position) {
                Intent intent = new Intent(CompanyInfoListActivity.this, AddCompanyInfoActivity.class);
                intent.putExtra("type","2");
                // Appending "" turns a null getter result into the text "null", so every extra is
                // a non-null string. For example, a missing job arrives as "null".
                intent.putExtra("job", companyListBeen.get(position).getJob()+"");
                intent.putExtra("city", companyListBeen.get(position).getCity()+"");
                // getPark() must not be null here, otherwise building the intent throws before the
                // edit screen opens.
                intent.putExtra("park", companyListBeen.get(position).getPark().getParkName()+"");
                intent.putExtra("companyName", companyListBeen.get(position).getCompanyName()+"");
                intent.putExtra("companyId", companyListBeen.get(position).getCompanyId()+"");
                intent.putExtra("companyAddress", companyListBeen.get(position).getCompanyAddress()+"");
                intent.putExtra("companyInfoId", companyListBeen.get(position).getCompanyInfoId()+"");
                intent.putExtra("parkId", companyListBeen.get(position).getPark().getParkId()+"");
                startActivityForResult(intent,2);
            }
        });

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Each row gets a single red item, 70dp wide and filling the row height. It is
                // index 0 of the right menu, which is the index the click switch checks.
                int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
                SwipeMenuItem editItem = new SwipeMenuItem(CompanyInfoListActivity.this)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setBackgroundColor(Color.RED)
                        .setText("删除")
                        .setTextColor(Color.WHITE);
                rightMenu.addMenuItem(editItem);
            }
        };
        rvBill.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                // 左侧还是右侧菜单。
                menuBridge.getDirection();
                // 菜单在Item中的Adapter位置。
                final int adapterPosition = menuBridge.getAdapterPosition();

                // 菜单在Item中的Position：
                switch (menuBridge.getPosition()) {
                    // Index 0 is the delete item. It sends companyInfoAddressId rather than
                    // companyInfoId, so the server deletes by that value.
                    case 0: {
                        HttpNewManager.getInstance().delCompanyInfo(AppUtil.getUserId(CompanyInfoListActivity.this),companyListBeen.get(adapterPosition).getCompanyInfoAddressId())
                                .compose(bindRecycler())
                                .subscribe(new BaseSubscriber(new HttpOnNextListener<Integer>() {
                                    @Override
                                    public void onNext(Integer homeModel) {
                                        loadingFinished();
                                        // The row is removed locally for immediate feedback, and
                                        // then billTopList replaces the list with the server's
                                        // copy.
                                        companyListBeen.remove(adapterPosition);
                                        companyInfoAdapter.notifyDataSetChanged();
                                        billTopList();
                                    }
                                }, CompanyInfoListActivity.this));
                        break;
                    }
                }
            }
        };
        rvBill.setSwipeMenuItemClickListener(mItemClickListener);
        rvBill.setAdapter(companyInfoAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields and wires the tv_bill_add click to onViewClicked, using
        // the content layout given by getLayoutId.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for every returning request: 1 for add, 2 for edit and 1010 for the bill
        // screen.
        billTopList();
        if (needFinish){
           finish();
        }
    }

    @OnClick(R.id.tv_bill_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bill_add:
                // Opens the bill screen with "2" and request code 1010. Its return also goes
                // through onActivityResult, so a reload, and the needFinish check, happen there
                // too.
                BillTopActivity.actionForResult(CompanyInfoListActivity.this, "2",1010);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-down refresh reloads the full list, and the spinner stops in billTopList's
        // onNext.
        billTopList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_info_list;
    }
}
