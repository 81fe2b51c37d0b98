/*
 * Runs a product search screen with two panels: a keyword panel showing hot keywords fetched from
 * the server and a locally stored search history, and a results panel showing search results.
 * Tapping a tag, submitting a typed keyword or passing a keyword in the intent saves it to
 * history, switches to the results panel and calls selectRuleForData. That method builds the
 * query, with an optional classifyId filter, and loadData pages results into one shared list that
 * feeds both a two-column staggered grid and a linear list. Paging and sort state (pageNum, sort,
 * sortText, editContent, classifyId) live in fields that every load reads. The static instance
 * must be set in initView before saveSearchHistory runs.
 */
package com.selrotix.template.develop.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.MyApplication;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.product.adapter.CommonSearchFallAdapter;
import com.selrotix.template.develop.product.adapter.SearchListRVAdapter;
import com.selrotix.template.develop.product.model.HotSearchKeywordsModel;
import com.selrotix.template.develop.product.model.SearchSolrProductModel;
import com.selrotix.template.http.HttpNewManager;
import com.selrotix.template.http.HttpSearchManager;
import com.selrotix.template.utils.AppUtil;
import com.selrotix.template.utils.GsonUtils;
import com.selrotix.template.utils.StatusBarUtil;
import com.selrotix.template.view.PurchaseChooseView;
import com.selrotix.template.view.SpacesItemDecoration;
import com.selrotix.template.view.tagview.OnTagClickListener;
import com.selrotix.template.view.tagview.Tag;
import com.selrotix.template.view.tagview.TagView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/*
 * 搜索 页面
 */
public class SearchActivity extends HttpActivity implements OnRefreshLoadMoreListener {

    /**
     * These views are injected by ButterKnife.bind in onCreate. etSearch holds the query while the
     * results panel is visible; etSearchKeyword is the box on the keyword panel.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.chooseview)
    PurchaseChooseView chooseView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.tag_hot_search)
    TagView tagHotSearch;
    @BindView(R.id.tv_no_hot_search)
    TextView tvNoHotSearch;
    @BindView(R.id.tag_history_search)
    TagView tagHistorySearch;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.tv_no_history_search)
    TextView tvNoHistorySearch;
    @BindView(R.id.rv_office_decoration)
    RecyclerView rvOfficeDecoration;
    @BindView(R.id.tr_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_empty)
    LinearLayout ivEmpty;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.ll_search_word)
    LinearLayout llSearchWord;
    @BindView(R.id.iv_list_change)
    ImageView ivListChange;
    @BindView(R.id.rv_list_decoration)
    RecyclerView rvListDecoration;
    @BindView(R.id.ll_search2)
    LinearLayout llSearch2;

    /**
     * Adapter for the linear list mode in rvListDecoration. It receives the same item list as the
     * grid adapter.
     */
    private SearchListRVAdapter mCommonOfficeListRVAdapter;
    /**
     * Set in initView. The static saveSearchHistory uses it as the SharedPreferences context, so
     * it is only usable once an instance has run initView.
     */
    public static SearchActivity instance;
    /**
     * Hot keywords from the server. initHotSearch removes the first one to use as the hint, and
     * the rest become tags.
     */
    private ArrayList<String> mHotSearch = new ArrayList<>();
    /**
     * In-memory copy of the stored history. Tag positions in tagHistorySearch index into this
     * list.
     */
    private ArrayList<String> mHistorySearch = new ArrayList<>();

    /**
     * Pages are 1-based. The request offset is (pageNum - 1) * pageSize, so page 3 with size 10
     * sends "20".
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Category id sent with the hot keywords request, taken from getClassifyIdFromType.
     */
    private String type;//品类类型
    /**
     * Filter id appended to the query by selectRuleForData, taken from
     * getClassifyIdFromTypeResult. An empty value means no filter.
     */
    private String classifyId;//品类ID

    /**
     * The first hot keyword. Submitting an empty keyword box searches for it instead.
     */
    private String mHint;

    /**
     * 搜索结果数据
     */
    private List<SearchSolrProductModel.ResponseBean.DocsBean> mCommonOfficeListItems = new ArrayList<>();
    /**
     * Adapter for the staggered grid mode in rvOfficeDecoration.
     */
    private CommonSearchFallAdapter listAdapter;
    /**
     * Chooses which RecyclerView loadData shows after a successful load. It is toggled by
     * iv_list_change.
     */
    private boolean isWaterFallList = true;
    private String isClickPrice = "0";
    private String stringType;
    private boolean isRefresh;
    /**
     * Keyword passed in the intent. When it is non-empty, initView searches for it at once.
     */
    private String keyword = "";
    /**
     * Kept up to date by checkEmpty from etSearch's text. The etSearch editor action ignores the
     * search key while it is true.
     */
    private boolean isEditEmpty = true;
    /**
     * The current query. When it is empty, selectRuleForData sends no request and only updates the
     * empty view.
     */
    private String editContent = "";
    /**
     * Stops editListener from attaching its watcher twice, since initDataResult runs on every
     * search.
     */
    private boolean isEditListenerAdded;

    /**
     * Opens the screen on the keyword panel for a category code. No keyword is passed, so no
     * search starts.
     */
    public static void actionSearchActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search_type", type);
        activity.startActivity(intent);
    }

    /**
     * Passes an empty category, so both category mappings return "" and the search has no
     * classifyId filter. The keyword starts a search in initView.
     */
    public static void directSearchActivity(Activity activity, String keyword) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search_type", "");
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    /**
     * Maps a category code to the id used by the hot keywords request, for example "ZX" to "2".
     * Null, empty and unlisted codes such as "SB" give "".
     */
    public static String getClassifyIdFromType(String stringType) {
        String data = "";
        if (!TextUtils.isEmpty(stringType)) {
            switch (stringType) {
                case "ZX":
                    //装修
                    data = "2";
                    break;
                case "CG":
                    //采购
                    data = "1";
                    break;
                case "CS":
                    //陈设
                    data = "3";
                    break;
                case "FW":
                    //服务
                    data = "4";
                    break;
                case "YD":
                    //运动
                    data = "5";
                    break;
                case "HY":
                    //会议
                    data = "6";
                    break;
            }
        }
        return data;
    }

    /**
     * Maps a category code to the classifyId search filter. This table differs from
     * getClassifyIdFromType: "ZX" gives "1" here but "2" there, and "SB" is only listed here.
     * Unknown or empty codes give "", so no filter is applied.
     */
    private String getClassifyIdFromTypeResult(String stringType) {
        String data = "";
        if (!TextUtils.isEmpty(stringType)) {
            switch (stringType) {
                case "ZX":
                    //装修
                    data = "1";
                    break;
                case "CG":
                    //采购
                    data = "2";
                    break;
                case "CS":
                    //陈设
                    data = "3";
                    break;
                case "SB":
                    //设备
                    data = "4";
                    break;
                case "FW":
                    //服务
                    data = "5";
                    break;
                case "YD":
                    //运动
                    data = "25";
                    break;
                case "HY":
                    //会议
                    data = "47";
                    break;
            }
        }
        return data;
    }

    /**
     * Reads the intent extras, requests hot keywords, wires the keyword panel listeners, sort
     * view, adapters and refresh layout, and finally runs an intent-supplied keyword search.
     */
    @Override
    protected void initView() {
        // Must come before any saveSearchHistory call below, which reads this static field.
        instance = this;
        stringType = getIntent().getStringExtra("search_type");
        keyword = getIntent().getStringExtra("keyword");
        type = getClassifyIdFromType(stringType);

        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, Color.WHITE);

        // The hot keywords request is bound to this screen's lifecycle through bindRecycler. The
        // result sets the hint and hot tags.
        HttpNewManager.getInstance()
                .getHotKeywords(type)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<HotSearchKeywordsModel>() {
                    @Override
                    public void onNext(HotSearchKeywordsModel hotSearchKeywords) {
                        loadingFinished();
                        initHotSearch(hotSearchKeywords.getList());
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure an empty list is passed, so the "no hot search" label shows
                        // and no hint is set.
                        initHotSearch(new ArrayList<String>());
                    }
                }, this));

        // History is loaded before the click listener is attached. The listener reads
        // mHistorySearch by tag position.
        initHistory();
        tagHistorySearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                String text = mHistorySearch.get(position);
                etSearchKeyword.setText(text);
                saveSearchHistory(text);
                initDataResult(text);
            }
        });
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. An empty, trimmed box falls back to
                // mHint. If there is no hint either, a toast is shown and false leaves the action
                // unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyName = v.getText().toString().trim();
                    if (TextUtils.isEmpty(keyName)) {
                        if (TextUtils.isEmpty(mHint)) {
                            ToastUtils.showToast(SearchActivity.this, "请输入搜索内容");
                            return false;
                        } else {
                            keyName = mHint;
                        }
                    }
                    // The keyword is saved before the request, so it enters history even if the
                    // search later fails.
                    saveSearchHistory(keyName);
                    initDataResult(keyName);
                    return true;
                }
                return false;
            }
        });
        initChooseView();
        initListener();
        // The soft keyboard is shown 200 ms after initView rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtil.showSoftInput(SearchActivity.this);
            }
        }, 200);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setShowErrorMsg(false);

        // Load more works only by a manual pull because auto load more is off. The content is not
        // scrolled after a page is loaded.
        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setEnableScrollContentWhenLoaded(false);
        srlRefresh.setEnableAutoLoadMore(false);
        srlRefresh.setEnableNestedScroll(true);
        srlRefresh.setOnRefreshLoadMoreListener(this);

        // An intent keyword takes the same path as tapping a tag: fill the box, save history, then
        // show results.
        if (!TextUtils.isEmpty(keyword)) {
            keyWordSearch(keyword);
        }
    }

    /**
     * Switches to the results panel and hides the keyboard. It recomputes classifyId from the
     * category code, mirrors the keyword into etSearch and loads data using the current pageNum
     * and sort fields.
     */
    private void initDataResult(String keyName) {
        // The watcher is attached before etSearch.setText below, so setting the keyword runs
        // checkEmpty. That marks the box non-empty and shows the delete icon.
        editListener();
        // editContent is set before setText, because checkEmpty on non-empty text does not touch
        // it and selectRuleForData reads it.
        editContent = keyName;
        llSearchResult.setVisibility(View.VISIBLE);
        llSearchWord.setVisibility(View.GONE);
        AppUtil.hideSoftInput(this);

        classifyId = getClassifyIdFromTypeResult(stringType);

        if (!TextUtils.isEmpty(keyName)) {
            etSearch.setText(keyName);
            etSearch.setSelection(keyName.length());
        }

        // The grid is forced visible here. loadData reapplies the chosen mode once results arrive.
        rvListDecoration.setVisibility(View.GONE);
        rvOfficeDecoration.setVisibility(View.VISIBLE);

        selectRuleForData();
    }

    /**
     * 筛选控件选择时的操作处理
     */
    public void initChooseView() {
        // Each sort choice restarts at page 1, clears the no-more-data flag, sets sort and
        // sortText, and reloads. sortText 1 sends the request to the common endpoint, which does
        // not take sort. Per the comments, sort 1 means ascending and sort 2 descending.
        chooseView.setPurchaseChooseListener(new PurchaseChooseView.PurchaseChooseListener() {
            @Override
            public void onGeneralChoose() {
                pageNum = 1;
                srlRefresh.setNoMoreData(false);
                sort = 2;//综合
                sortText = 1;//默认
                selectRuleForData();
            }

            @Override
            public void onPriceChoose(boolean isUpToDown) {
                pageNum = 1;
                srlRefresh.setNoMoreData(false);
                // isUpToDown true selects sort 1 (ascending by price); false selects sort 2
                // (descending).
                if (isUpToDown) {
                    sort = 1;//升序
                    sortText = 2;//价格
                } else {
                    sort = 2;//降序
                    sortText = 2;//价格
                }
                selectRuleForData();
            }

            @Override
            public void onNewChoose(boolean isUpToDown) {
                pageNum = 1;
                srlRefresh.setNoMoreData(false);
                // Same ascending/descending split as the price choice, but with sortText 3.
                if (isUpToDown) {
                    sort = 1;
                    sortText = 3;
                } else {
                    sort = 2;
                    sortText = 3;
                }
                selectRuleForData();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: the keyboard is hidden and the screen finished, and true
        // is returned so the key goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtil.hideSoftInput(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtil.hideSoftInput(this);
        finish();
    }

    private void initListener() {
        // Both adapters are created once here. loadData gives them the same list, so switching the
        // view mode needs no new request.
        mCommonOfficeListRVAdapter = new SearchListRVAdapter(this);
        rvListDecoration.setLayoutManager(new LinearLayoutManager(this));
        rvListDecoration.setAdapter(mCommonOfficeListRVAdapter);

        listAdapter = new CommonSearchFallAdapter(this);
        // Two-column vertical staggered grid, spaced by SpacesItemDecoration with the value 30.
        rvOfficeDecoration.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvOfficeDecoration.addItemDecoration(new SpacesItemDecoration(30));
        rvOfficeDecoration.setAdapter(listAdapter);

        // Acts only when etSearch has text. It clears the results, resets paging, empties the
        // keyword box, reloads history and returns to the keyword panel with the keyboard open.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mCommonOfficeListItems.clear();
                    pageNum = 1;
                    etSearchKeyword.setText("");
                    srlRefresh.setNoMoreData(false);
                    initHistory();

                    //            显示激活状态 其他状态不显示
                    llSearchWord.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    AppUtil.showSoftInput(SearchActivity.this);
                }
            }
        });
    }

    /**
     * Attaches etSearch's listeners at most once. The watcher runs checkEmpty on every text
     * change. The editor action re-runs the search from page 1 with the box's current text.
     */
    private void editListener() {
        if (isEditListenerAdded) {
            return;
        }
        isEditListenerAdded = true;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEmpty();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // isEditEmpty comes from checkEmpty. An empty box or any other action returns
                // false and does nothing.
                if (!isEditEmpty && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1;
                    srlRefresh.setNoMoreData(false);
                    // The query is taken untrimmed, unlike the keyword panel, which trims before
                    // searching.
                    editContent = etSearch.getText().toString();
                    AppUtil.hideSoftInput(SearchActivity.this);
                    selectRuleForData();
                    // History is saved after the request is started, and only for non-empty text.
                    if (!TextUtils.isEmpty(editContent)) {
                        saveSearchHistory(editContent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Every load goes through here: initial search, sort change, refresh and load more. The query
     * is URL-encoded and the filter appended. For example, "desk lamp" with classifyId "3" becomes
     * "desk+lamp+AND+classifyId:3". loadData then decodes this back to "desk lamp AND
     * classifyId:3".
     */
    private void selectRuleForData() {
        // With no query, no request is made. Only the empty view is matched to the current list.
        if (TextUtils.isEmpty(editContent)) {
            if (mCommonOfficeListItems.size() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                ivEmpty.setVisibility(View.GONE);
            }
        } else {
            try {
                if (TextUtils.isEmpty(classifyId)) {
                    loadData(URLEncoder.encode(editContent, "utf-8"));
                } else {
                    loadData(URLEncoder.encode(editContent, "utf-8") + "+AND+classifyId:" + classifyId);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on every etSearch change. Empty text resets paging and results, returns to the keyword
     * panel, clears the keyword box, reloads history and shows the keyboard after 200 ms.
     * Non-empty text only shows the delete icon.
     */
    private void checkEmpty() {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            isEditEmpty = true;
            ivDelete.setVisibility(View.GONE);
            mCommonOfficeListItems.clear();
            pageNum = 1;
            srlRefresh.setNoMoreData(false);

            llSearchWord.setVisibility(View.VISIBLE);
            llSearchResult.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtil.showSoftInput(SearchActivity.this);
                }
            }, 200);

            etSearchKeyword.setText("");
            initHistory();
        } else {
            isEditEmpty = false;
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sort fields shared by all loads. Per the comments in initChooseView, sort is 1 for ascending
     * and 2 for descending, and sortText is 1 for default and 2 for price. The starting values are
     * the default order.
     */
    int sort = 2;
    int sortText = 1;

    /**
     * Decodes the query built by selectRuleForData, which turns the encoder's "+" back into
     * spaces. It then calls one of two endpoints. Page 1 replaces the shared list and later pages
     * append to it. An empty page sets no more data. Errors step pageNum back so the same page is
     * requested again.
     */
    private void loadData(String keyWord) {
        try {
            keyWord = URLDecoder.decode(keyWord, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default order (sortText 1) uses the common endpoint, which takes only the query and
        // the offset.
        if (sortText == 1) {
            HttpSearchManager.getInstance()
                    .getSearchProductCommonList(new BaseSubscriber<>(new HttpOnNextListener<SearchSolrProductModel>() {
                        @Override
                        public void onNext(SearchSolrProductModel brandOffice) {
                            loadingFinished();
                            //结束刷新时间
                            srlRefresh.finishRefresh();
                            //结束刷新时间
                            srlRefresh.finishLoadMore();

                            //清除之前加载的内容
                            if (pageNum == 1) {
                                // Page 1 replaces everything loaded before, whether it came from a
                                // refresh, a new query or a new sort.
                                mCommonOfficeListItems.clear();
                                if (brandOffice != null && brandOffice.getResponse().getDocs().size() > 0) {
                                    mCommonOfficeListItems.addAll(brandOffice.getResponse().getDocs());
                                } else {
                                    srlRefresh.setNoMoreData(true);
                                }
                            } else {
                                if (brandOffice != null && brandOffice.getResponse().getDocs() != null && brandOffice.getResponse().getDocs().size() != 0) {
                                    mCommonOfficeListItems.addAll(brandOffice.getResponse().getDocs());
                                } else {
                                    srlRefresh.setNoMoreData(true);
                                }
                            }
                            // The empty view follows the whole list, so earlier pages stay visible
                            // when a later page comes back empty.
                            if (mCommonOfficeListItems.size() > 0) {
                                ivEmpty.setVisibility(View.GONE);
                            } else {
                                ivEmpty.setVisibility(View.VISIBLE);
                            }

                            // Reapplies the chosen mode because initDataResult always switches to
                            // the grid.
                            if (isWaterFallList) {
                                rvOfficeDecoration.setVisibility(View.VISIBLE);
                                rvListDecoration.setVisibility(View.GONE);
                            } else {
                                rvOfficeDecoration.setVisibility(View.GONE);
                                rvListDecoration.setVisibility(View.VISIBLE);
                            }

                            // Both adapters get the same list, so the hidden one is already
                            // current when the mode is switched.
                            mCommonOfficeListRVAdapter.notifyDataChange(mCommonOfficeListItems);
                            listAdapter.notifyDataChange(mCommonOfficeListItems);
                        }

                        @Override
                        public void onError(String msg) {
                            super.onError(msg);
                            srlRefresh.finishRefresh();////结束刷新时间
                            srlRefresh.finishLoadMore();//结束刷新时间
                            // Undoes the increment made in onLoadMore. If page 3 fails, pageNum
                            // returns to 2 and the next pull requests page 3 again. Page 1 is
                            // never decremented.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }, this), keyWord, "" + (pageNum - 1) * pageSize);
            // Returns so only the common request is sent for the default order.
            return;
        }
        // Non-default orders use the endpoint that also takes sort and sortText.
        HttpSearchManager.getInstance()
                .getSearchProductList(new BaseSubscriber<>(new HttpOnNextListener<SearchSolrProductModel>() {
                    @Override
                    public void onNext(SearchSolrProductModel brandOffice) {
                        loadingFinished();
                        //结束刷新时间
                        srlRefresh.finishRefresh();
                        //结束刷新时间
                        srlRefresh.finishLoadMore();
                        //清除之前加载的内容
                        if (pageNum == 1) {
                            mCommonOfficeListItems.clear();
                            if (brandOffice != null && brandOffice.getResponse().getDocs().size() > 0) {
                                // On this endpoint, a short first page ends paging at once. For
                                // example, 7 docs with pageSize 10 sets no more data. The common
                                // endpoint stops only when a page comes back empty.
                                if (brandOffice.getResponse().getDocs().size() < pageSize) {
                                    srlRefresh.setNoMoreData(true);
                                }
                                mCommonOfficeListItems.addAll(brandOffice.getResponse().getDocs());
                            } else {
                                srlRefresh.setNoMoreData(true);
                            }
                        } else {
                            if (brandOffice != null && brandOffice.getResponse().getDocs() != null && brandOffice.getResponse().getDocs().size() != 0) {
                                mCommonOfficeListItems.addAll(brandOffice.getResponse().getDocs());
                            } else {
                                srlRefresh.setNoMoreData(true);
                            }
                        }
                        if (mCommonOfficeListItems.size() > 0) {
                            ivEmpty.setVisibility(View.GONE);
                        } else {
                            ivEmpty.setVisibility(View.VISIBLE);
                        }

                        if (isWaterFallList) {
                            rvOfficeDecoration.setVisibility(View.VISIBLE);
                            rvListDecoration.setVisibility(View.GONE);
                        } else {
                            rvOfficeDecoration.setVisibility(View.GONE);
                            rvListDecoration.setVisibility(View.VISIBLE);
                        }

                        mCommonOfficeListRVAdapter.notifyDataChange(mCommonOfficeListItems);
                        listAdapter.notifyDataChange(mCommonOfficeListItems);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        srlRefresh.finishRefresh();////结束刷新时间
                        srlRefresh.finishLoadMore();//结束刷新时间
                        // Same page rollback as the common endpoint.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }, this), keyWord, sort, sortText, "" + (pageNum - 1) * pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is incremented before the request. onError decrements it again if the request
        // fails.
        pageNum++;
        isRefresh = false;
        selectRuleForData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts at page 1 and reopens load more.
        pageNum = 1;
        srlRefresh.setNoMoreData(false);
        isRefresh = true;
        selectRuleForData();
    }


    /**
     * 添加一套 搜索历史逻辑 历史数据储存在本地Sp文件中保存
     *
     * @param str
     */
    public static void saveSearchHistory(String str) {
        // Reads the stored JSON list through the static instance. A null result starts a new list.
        ArrayList<String> strings = (ArrayList<String>) GsonUtils.getStringList(((String) SharedPreferencesUtils.get(instance, "search_history", "")));
        if (strings == null) {
            strings = new ArrayList<>();
        }
        // Matching uses equals, so an existing entry is moved to the front instead of duplicated.
        // For example, ["a","b"] with "b" saved becomes ["b","a"].
        if (strings.contains(str)) {
            strings.remove(strings.indexOf(str));
        }
        strings.add(0, str);
        // Keeps at most 10 entries. Adding an 11th to the front removes the entry at index 10,
        // which is the oldest.
        if (strings.size() > 10) {
            strings.remove(10);
        }
        SharedPreferencesUtils.put(instance, "search_history", GsonUtils.getListJson(strings));
    }

    /**
     * 初始化热门搜索
     */
    private void initHotSearch(List<String> list) {
        // New keywords are appended to mHotSearch without clearing it first.
        if (list != null && list.size() > 0) {
            mHotSearch.addAll(list);
        }
        // The first keyword becomes mHint and the box hint and is removed from the tags.
        // ["x","y","z"] gives hint "x" and tags "y","z". A single keyword gives a hint and the "no
        // hot search" label.
        if (mHotSearch.size() > 0) {
            mHint = mHotSearch.get(0);
            etSearchKeyword.setHint(mHotSearch.get(0));
            mHotSearch.remove(0);
        }
        if (mHotSearch.size() > 0) {
            tagHotSearch.addSearchHotTags(mHotSearch);
            tagHotSearch.setVisibility(View.VISIBLE);
            tvNoHotSearch.setVisibility(View.GONE);
        } else {
            tagHotSearch.setVisibility(View.GONE);
            tvNoHotSearch.setVisibility(View.VISIBLE);
        }
        // The tag's own text is used rather than a list position.
        tagHotSearch.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                etSearchKeyword.setText(tag.text);
                saveSearchHistory(tag.text);
                initDataResult(tag.text);
            }
        });
    }

    /**
     * 具体的页面保存关键字
     *
     * @param keyword
     */
    public void keyWordSearch(String keyword) {
        // Public entry point for searching a given keyword. It fills the box, saves history and
        // shows results, like tapping a tag.
        etSearchKeyword.setText(keyword);
        saveSearchHistory(keyword);
        initDataResult(keyword);
    }

    /**
     * 初始化历史搜索
     */
    private void initHistory() {
        // mHistorySearch is replaced only when the stored list is non-empty. On an empty store the
        // old in-memory entries stay, so callers that clear history must clear mHistorySearch
        // themselves.
        ArrayList<String> strings = (ArrayList<String>) GsonUtils.getStringList(((String) SharedPreferencesUtils.get(this, "search_history", "")));
        if (strings != null && strings.size() > 0) {
            mHistorySearch.clear();//清除
            mHistorySearch.addAll(strings);
        }
        // The tag view is shown when there is history; otherwise the "no history" label is shown.
        if (mHistorySearch.size() > 0) {
            MyApplication.getmMainThreadHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tagHistorySearch.addSearchHistoryTags(mHistorySearch);
                }
            }, 100);
            tagHistorySearch.addSearchHistoryTags(mHistorySearch);
            tagHistorySearch.setVisibility(View.VISIBLE);
            tvNoHistorySearch.setVisibility(View.GONE);
        } else {
            tagHistorySearch.setVisibility(View.GONE);
            tvNoHistorySearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handlers bound by ButterKnife for the clear-history, view-mode and cancel views.
     */
    @OnClick({R.id.iv_delete_history, R.id.iv_list_change, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_history:
                // The in-memory list is cleared before initHistory, because initHistory does not
                // clear it when the store is empty.
                SharedPreferencesUtils.remove(this, "search_history");//清除历史记录
                mHistorySearch.clear();//清除
                initHistory();//加载历史
                break;
            case R.id.iv_list_change:
                //切换瀑布流/列表
                if (isWaterFallList) {
                    isWaterFallList = false;
                    ivListChange.setImageResource(R.mipmap.rearch_array_icon_2);
                    rvOfficeDecoration.setVisibility(View.GONE);
                    rvListDecoration.setVisibility(View.VISIBLE);
                } else {
                    isWaterFallList = true;
                    ivListChange.setImageResource(R.mipmap.rearch_array_icon_1);
                    rvOfficeDecoration.setVisibility(View.VISIBLE);
                    rvListDecoration.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_search_cancel:
                // The keyboard is hidden before finishing.
                AppUtil.hideSoftInput(this);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, and the @BindView fields are usable only
        // after it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The soft keyboard is hidden as the screen is destroyed.
        AppUtil.hideSoftInput(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every bound view id above.
        return R.layout.activity_search;
    }
}
