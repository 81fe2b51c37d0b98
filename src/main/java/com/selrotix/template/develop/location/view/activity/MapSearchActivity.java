/*
 * Turns typed or passed-in place names into Baidu suggestion queries limited to the city 合肥. Each
 * result is filtered to entries that have both a coordinate and a district, and the first
 * survivor's longitude and latitude go to MapSearchService.searchStr. onCreate injects mSer and
 * initializes it, and onXCoderCreate wires the text watcher and the suggestion listener. The
 * lifecycle callbacks forward to the map view owned by the service, and onDestroy also releases
 * the suggestion search.
 */
package com.selrotix.template.develop.location.view.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xcoder.lib.annotation.Injection;
import com.xcoder.lib.injection.ViewUtils;
import com.xcoder.lib.utils.Utils;
import com.selrotix.template.R;
import com.selrotix.template.base.HttpActivity;
import com.selrotix.template.develop.location.adapter.MapSearchAdapter;
import com.selrotix.template.develop.location.function.MapSearchService;

import java.util.Iterator;
import java.util.List;

/**
 * @描述 地址搜索界面
 */
public class MapSearchActivity extends HttpActivity {

    @BindView(R.id.ams_et)
    EditText mEditText;
    @BindView(R.id.ams_map)
    MapView amMap;
    @BindView(R.id.am_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.am_srl)
    SmartRefreshLayout amSrl;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private MapSearchAdapter mMapSearchAdapter;
    /**
     * Created in initSearch and shared by typed queries and the intent query; released in
     * onDestroy.
     */
    public SuggestionSearch mSuggestionSearch;
    private String location;
    private boolean iscLick;
    private PoiInfo poiItem;
    /**
     * First usable suggestion from the latest non-null result, or null when filtering left
     * nothing.
     */
    private SuggestionResult.SuggestionInfo ss;

    @Injection
    MapSearchService mSer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onXCoderCreate() {
        // init registers the watcher before initSearch assigns mSuggestionSearch. This works
        // because the watcher reads that field only when the text changes, and by then initSearch
        // has run.
        init();
        initSearch();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Below API 21 this drops the title bar and asks for the soft keyboard to stay hidden. Any
        // exception is printed and swallowed, so creation still continues.
        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentapiVersion < 21) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ViewUtils.inject runs before super.onCreate, so mSer is set during base creation;
        // mSer.init only receives the activity after that creation has finished.
        ViewUtils.inject(this);
        super.onCreate(savedInstanceState);
        mSer.init(this);
    }

    public void initSearch() {
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // A null result or a null list changes nothing: the visible views and ss keep
                // their previous state.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {

                } else {
                    List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that list removal inside the loop would cause. For example, [A with pt and
                    // district, B without pt, C with an empty district] leaves only [A].
                    Iterator<SuggestionResult.SuggestionInfo> it = allSuggestions.iterator();
                    while (it.hasNext()) {
                        SuggestionResult.SuggestionInfo info = it.next();
                        if (info.pt == null || TextUtils.isEmpty(info.district)) {
                            it.remove();//使用迭代器的删除方法删除
                        }
                    }
                    // Each survivor has a non-null pt thanks to the filter, so ss.pt is safe to
                    // read. One or more survivors show the list area and search around the first
                    // survivor's coordinates.
                    if (allSuggestions != null && allSuggestions.size() > 0) {
                        amSrl.setVisibility(View.VISIBLE);
                        rlEmpty.setVisibility(View.GONE);
                        ss = allSuggestions.get(0);
                        mSer.searchStr(ss.pt.longitude, ss.pt.latitude);
                    } else {
                        // Everything was filtered out, so the selection is cleared and the empty
                        // view replaces the list.
                        ss = null;
                        amSrl.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A non-empty location passed in the intent starts a suggestion query at once, scoped to
        // 合肥 like the typed queries.
        location = getIntent().getStringExtra("location");
        if (!TextUtils.isEmpty(location)) {
            mSuggestionSearch.requestSuggestion(
                    new SuggestionSearchOption().keyword(location).city("合肥"));
        }
    }

    public void init() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves non-empty trimmed text sends a new request, and its answer
                // arrives in onGetSuggestionResult. Edits that leave only whitespace send nothing
                // and leave the last results shown.
                String newText = mEditText.getText().toString().trim();
                if (!Utils.isEmpty(newText)) {
                    /**
                     * 使用建议搜索服务获取建议列表，结果在onGetSuggestionResult()中更新
                     */
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .keyword(newText)
                            .city("合肥"));
                }
            }
        };
        mEditText.addTextChangedListener(textWatcher);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause go to the service's map view rather than the amMap field.
        mSer.mCom.mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSer.mCom.mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service exits before its map view is destroyed. The null check covers the case where
        // initSearch never created the suggestion search.
        mSer.onExit();
        mSer.mCom.mMapView.onDestroy();
        if (mSuggestionSearch != null)
            mSuggestionSearch.destroy();
    }
}
