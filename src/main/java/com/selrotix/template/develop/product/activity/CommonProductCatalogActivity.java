/*
 * Shows a two-pane product catalog for one category type: an expandable list of groups and
 * subgroups on the left and a paged product list on the right. initView reads the type from the
 * launch intent and sets up the toolbar popup, the refresh layout and both adapters. It then calls
 * initData, which fetches the catalog tree, picks a default catalog id and calls initRightData.
 * initRightData loads one page for the shared fields catelogId and pageNum. The child-click
 * handler, onRefresh and onLoad each reset or advance pageNum before calling it. For type CG, the
 * cart count is re-requested on every resume to drive a red-dot indicator.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.main.view.activity.MainActivity;
import com.selrotix.template.develop.product.adapter.CommonOfficeListRVAdapter;
import com.selrotix.template.develop.product.adapter.MyExpandableAdapter;
import com.selrotix.template.develop.product.model.CommonOfficeListItem;
import com.selrotix.template.develop.product.model.CommonProductCatalogModel;
import com.selrotix.template.develop.shoppingcart.view.activity.ShoppingCartActivity;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.popwindow.HomeIconPopWindow;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.view.CommonToolBar;
import com.selrotix.template.wheel.refresh.LoadBottomView;
import com.selrotix.template.wheel.refresh.RefreshHeadView;
import com.selrotix.template.wheel.refresh.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonProductCatalogActivity extends HttpActivity implements RefreshUtil.OnRefreshListener {

    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    @BindView(R.id.iv_common_office_empty)
    ImageView ivCommonOfficeEmpty;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rv_office_decoration)
    RecyclerView rvOfficeDecoration;
    @BindView(R.id.toolbar)
    CommonToolBar toolbar;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_red_top)
    ImageView ivRedTop;
    private MyExpandableAdapter myExpandableAdapter;//左边分类列表
    /**
     * Page of the right-hand list to request next. Page 1 replaces the list's items, while higher
     * pages append to them.
     */
    private int pageNum = 1;
    private CommonOfficeListRVAdapter mCommonOfficeListRVAdapter;//右边显示内容布局
    private String type;
    /**
     * Static and overwritten on every getTypeTitle call, so it holds whatever the most recent
     * lookup produced across all instances.
     */
    private static String titles;
    private RefreshHeadView mHeaderView;
    private LoadBottomView mBottomView;
    /**
     * groupDataList and itemList are parallel lists: index i holds group i's name and the names of
     * its children, which may be an empty list.
     */
    private List<String> groupDataList = new ArrayList<>();//一级
    private List<List<String>> itemList = new ArrayList<>();//二级列表,用于区分
    /**
     * Raw catalog tree from the server. Child clicks index into it with the positions the adapter
     * shows, so it must stay in the order the name lists were built from.
     */
    private List<CommonProductCatalogModel> productCatalogModelListData;
    private List<CommonOfficeListItem> mCommonOfficeListItems = new ArrayList<>();
    /**
     * Catalog whose products the right list shows; refresh and load-more reuse it. It starts empty
     * so initData can tell whether a default child was found.
     */
    private String catelogId = "";
    private String title;
    private HomeIconPopWindow homeIconPopWindow;
    private View.OnClickListener topClickListener;
    private View.OnClickListener centerClickListener;
    private View.OnClickListener bottomClickListener;
    /**
     * Latest cart-count result. For type CG it is passed to each new popup.
     */
    private boolean showRed;

    /**
     * Maps a two-letter type code to its category title and any other code to a general default.
     * For example, "HY" returns its own title, while "AB" falls to the default. The code must be
     * non-null because a switch on a String dereferences it.
     */
    public static String getTypeTitle(String type) {
        switch (type) {
            case "CS":
                titles = "工商财税分类";
                break;
            case "ZX":
                titles = "办公装修分类";
                break;
            case "HY":
                titles = "会议室预订分类";
                break;
            case "FW":
                titles = "人才服务分类";
                break;
            case "YD":
                titles = "商标注册分类";
                break;
            case "CG":
                titles = "办公采购分类";
                break;
            case "JF":
                titles = "水电缴费分类";
                break;
            case "SB":
                titles = "项目申报分类";
                break;
            default:
                titles = "公共首页分类";
                break;
        }
        return titles;
    }

    /**
     * Handed to the adapter to blank the right list while a newly chosen catalog's first page
     * loads.
     */
    private List<CommonOfficeListItem> emptyList = new ArrayList<>();

    /**
     * @param context
     * @param type    分类类型 CS:工商财税 ZX:办公装修 HY:会议室预订 FW:人才服务 YD:商标注册 CG:办公采购
     */
    public static void actionCommonOfficeListActivity(Activity context, String type) {
        Intent intent = new Intent(context, CommonProductCatalogActivity.class);
        // Stored under the "type" extra, which initView reads back.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only type CG shows the cart, so the count request is skipped for every other type.
        // Running it on each resume updates the dot whenever the screen returns to the front.
        if ("CG".equals(type)) {
            initRedCount();
        }
        MobclickAgent.onEvent(this, "enter_categoriesList");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void initRedCount() {
        // Without a user id there is nothing to count, so the dot is hidden and showRed is cleared
        // without making a request.
        if(!TextUtils.isEmpty(AppUtil.getUserId(this))){
            HttpNewManager.getInstance().getCartProductCount(AppUtil.getUserId(this))
                    .compose(bindRecycler())
                    .subscribe(new BaseSubscriber<>(new HttpOnNextListener<Integer>() {
                        @Override
                        public void onNext(Integer json) {
                            loadingFinished();
                            // Any positive count, such as 3, shows the dot. Zero hides it with
                            // INVISIBLE, which keeps its layout space.
                            if (json > 0) {
                                showRed = true;
                                ivRedTop.setVisibility(View.VISIBLE);
                            } else {
                                showRed = false;
                                ivRedTop.setVisibility(View.INVISIBLE);
                            }
                        }
                    }, this));
        } else {
            ivRedTop.setVisibility(View.INVISIBLE);
            showRed = false;
        }
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected void initView() {
        // The type comes only from the launch extra. A missing extra yields null, which
        // getTypeTitle cannot switch on.
        type = getIntent().getStringExtra("type");
        title = getTypeTitle(type);
        // Starts as GONE; initRedCount later switches it between VISIBLE and INVISIBLE.
        ivRedTop.setVisibility(View.GONE);
        toolbar.setTitle("项目申报");
        toolbar.setLeftClick(new CommonToolBar.OnLeftClick() {
            @Override
            public void clickLeft() {
                finish();
            }
        });
        tvTitleRight.getPaint().setFakeBoldText(true);
        if (title != null && !"".equals(title)) {
            toolbar.setTitle(title);
        }

        // The three listeners are built once and handed to each new popup. Each checks
        // homeIconPopWindow for null before dismissing it.
        topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //呼叫
                showCallDialog();
                if (homeIconPopWindow != null) {
                    homeIconPopWindow.dismiss();
                }
            }
        };

        centerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首页
                Intent intent = new Intent(CommonProductCatalogActivity.this, MainActivity.class);
                startActivity(intent);
            }
        };
        bottomClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购物车
                if (AppUtil.isExamined(CommonProductCatalogActivity.this)) {
                    ShoppingCartActivity.actionShoppingCartActivity(CommonProductCatalogActivity.this);
                    if (homeIconPopWindow != null) {
                        homeIconPopWindow.dismiss();
                    }
                }
            }
        };
        toolbar.setRightImg(R.mipmap.home_more_white_icon);
        toolbar.setRightClick(new CommonToolBar.OnRightClick() {
            @Override
            public void clickRight() {
                // A new popup is created on each click, and the reference is kept so the listeners
                // can dismiss it. Only CG gets the variant that also takes showRed and the cart
                // listener.
                if ("CG".equals(type)) {
                    homeIconPopWindow = new HomeIconPopWindow(CommonProductCatalogActivity.this, toolbar.getIvRight(),showRed, topClickListener, centerClickListener, bottomClickListener);
                } else {
                    homeIconPopWindow = new HomeIconPopWindow(CommonProductCatalogActivity.this, toolbar.getIvRight(), topClickListener, centerClickListener);
                }
            }
        });

        expandList.setGroupIndicator(null);
        mBottomView = new LoadBottomView(this);
        trRefresh.setBottomView(mBottomView);
        mHeaderView = new RefreshHeadView(this);
        trRefresh.setHeaderView(mHeaderView);
        trRefresh.setEnableOverScroll(true);
        trRefresh.setOnRefreshListener(new RefreshUtil(this).refreshListenerAdapter());
        // Keeps at most one group open. For example, expanding group 2 of four collapses groups 0,
        // 1 and 3.
        expandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int groupCount = expandList.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        expandList.collapseGroup(i);
                    }
                }
            }
        });
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The chain of checks stops at the first null or empty part, so a click before the
                // catalog arrives, or in a group without children, changes nothing.
                if (productCatalogModelListData != null &&
                        productCatalogModelListData.get(groupPosition).getChildCatalog() != null &&
                        productCatalogModelListData.get(groupPosition).getChildCatalog().size() != 0 &&
                        productCatalogModelListData.get(groupPosition).getChildCatalog().get(childPosition) != null) {
                    catelogId = productCatalogModelListData.get(groupPosition).getChildCatalog().get(childPosition).getCatalogId();
                    tvTitleRight.setText(productCatalogModelListData.get(groupPosition).getChildCatalog().get(childPosition).getName());
                    myExpandableAdapter.notifyChooseChanged(groupPosition, childPosition);
                    // Switching catalog restarts paging: the page goes back to 1, load-more is
                    // re-enabled and the old items are blanked, so the first response replaces
                    // items instead of appending to them.
                    pageNum = 1;
                    mBottomView.setHasMore();
                    mCommonOfficeListRVAdapter.notifyDataChange(emptyList);
                    initRightData(productCatalogModelListData.get(groupPosition).getChildCatalog().get(childPosition).getCatalogId());
                }
                // Returning false reports the click as unhandled to the ExpandableListView.
                return false;
            }
        });
        // The adapters are created before initData so that its callback and any later click find
        // them non-null.
        initAdapter();
        initRightAdapter();
        initData();
        expandList.setDivider(null);
    }

    private void initRightAdapter() {
        mCommonOfficeListRVAdapter = new CommonOfficeListRVAdapter(this);
        rvOfficeDecoration.setLayoutManager(new LinearLayoutManager(this));
        rvOfficeDecoration.setAdapter(mCommonOfficeListRVAdapter);
    }

    private void initAdapter() {
        myExpandableAdapter = new MyExpandableAdapter(this);
        expandList.setAdapter(myExpandableAdapter);
    }


    private void initData() {
        HttpNewManager.getInstance()
                .getProductCatalog(AppUtil.getUserId(this), type)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CommonProductCatalogModel>>() {
                    @Override
                    public void onNext(List<CommonProductCatalogModel> json) {
                        loadingFinished();
                        // Stored even when null or empty, which is why the child-click handler
                        // checks it before use.
                        productCatalogModelListData = json;
                        if (json != null && json.size() > 0) {
                            // When the first group has children, its first child becomes the
                            // default selection.
                            if (json.get(0).getChildCatalog().size() != 0) {//表明左侧有子系列
                                catelogId = json.get(0).getChildCatalog().get(0).getCatalogId();
                                tvTitleRight.setText(json.get(0).getChildCatalog().get(0).getName());
                            }
                            // Builds both name lists in server order. Group i's children go to
                            // itemList index i, or an empty list when it has none, so the indexes
                            // line up with productCatalogModelListData.
                            for (int i = 0; i < json.size(); i++) {
                                groupDataList.add(json.get(i).getName());

                                List<CommonProductCatalogModel.ChildCatalogBean> childCatalog = json.get(i).getChildCatalog();
                                List<String> nameList = new ArrayList<>();
                                if (childCatalog != null && childCatalog.size() != 0) {
                                    for (int j = 0; j < childCatalog.size(); j++) {
                                        nameList.add(json.get(i).getChildCatalog().get(j).getName());
                                    }
                                }
                                itemList.add(nameList);
                            }

                            // Either branch makes exactly one initRightData call, with pageNum
                            // still at its starting value of 1.
                            if (!TextUtils.isEmpty(catelogId)) {
                                initRightData(catelogId);
                            } else {//一级分类下没有二级分类时需要取一级的catalogId请求
                                catelogId = productCatalogModelListData.get(0).getCatalogId();
                                initRightData(catelogId);
                                tvTitleRight.setText(json.get(0).getName());
                            }
                        }
                        // The adapter is refreshed after the lists are filled, because expanding
                        // group 0 and highlighting child (0, 0) need that data to be present.
                        myExpandableAdapter.notifyDataChanged(groupDataList, itemList);
                        expandList.expandGroup(0);//默认首页展开一级
                        if (json != null && json.size() > 0) {
                            if (json.get(0).getChildCatalog().size() != 0) {//表明左侧有子系列
                                myExpandableAdapter.notifyChooseChanged(0, 0);
                            }
                        }
                    }
                }, this));
    }

    private String cityName;

    private void initRightData(String id) {
        // The saved city under "location_city", or a fixed default when none is saved, is sent
        // with every page request.
        cityName = (String) SharedPreferencesUtils.get(this, "location_city", "全国");
        // pageNum is sent as text, so page 2 goes out as "2".
        HttpNewManager.getInstance().commonProductList(AppUtil.getUserId(this), cityName, pageNum + "", id)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<List<CommonOfficeListItem>>() {
                    @Override
                    public void onNext(List<CommonOfficeListItem> json) {
                        loadingFinished();
                        // Both indicators are stopped whichever gesture started the request.
                        trRefresh.finishRefreshing();
                        trRefresh.finishLoadmore();
                        // Page 1 chooses between showing the list and showing the empty image. An
                        // empty first page hides the whole refresh layout.
                        if (pageNum == 1) {
                            if (json != null && json.size() > 0) {
                                mCommonOfficeListItems.clear();
                                mCommonOfficeListItems.addAll(json);
                                ivCommonOfficeEmpty.setVisibility(View.GONE);
                                trRefresh.setVisibility(View.VISIBLE);
                            } else {
                                ivCommonOfficeEmpty.setVisibility(View.VISIBLE);
                                trRefresh.setVisibility(View.GONE);
                            }
                        } else {
                            // A later page that comes back empty marks the bottom view as having
                            // no more items. A null later page changes nothing.
                            if (json != null) {
                                if (json.size() > 0) {
                                    mCommonOfficeListItems.addAll(json);
                                } else {
                                    mBottomView.setNoMore();
                                }
                            }
                        }
                        // The adapter always receives the whole accumulated list, not just the
                        // newest page.
                        mCommonOfficeListRVAdapter.isNeddTag(false);
                        mCommonOfficeListRVAdapter.notifyDataChange(mCommonOfficeListItems);
                    }

                    // Stops both indicators so the layout does not stay in a loading state after a
                    // failed request, and steps back the page so the same page is requested again.
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        trRefresh.finishRefreshing();
                        trRefresh.finishLoadmore();
                    }
                }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_product_catalog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's current window views.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 of the current catalog and re-enables load-more, which an earlier empty
        // page may have switched off.
        pageNum = 1;
        mBottomView.setHasMore();
        initRightData(catelogId);
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request, and onError steps it back. For example, from
        // page 2 a load asks for 3; if that fails, the page returns to 2, so the next load asks
        // for 3 again.
        pageNum++;
        initRightData(catelogId);
    }
}
