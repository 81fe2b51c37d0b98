/*
 * Looks up the views of a SearchActivity layout by id and stores them into the activity's fields,
 * failing at once if a required view is missing or has the wrong type. Three of the views also get
 * click listeners that all forward to the activity's single onViewClicked method, so the activity
 * must tell them apart by the clicked view. The binder keeps the target and those three views so
 * that unbind can later null every field and detach the listeners, and unbind may run only once.
 */
package com.selrotix.template.develop.product.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrotix.template.R;
import com.selrotix.template.view.PurchaseChooseView;
import com.selrotix.template.view.tagview.TagView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings have already been released.
   */
  private SearchActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View tvSearchCancelView;

  private View ivDeleteHistoryView;

  private View ivListChangeView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted text names the field in that message.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llSearch2 = Utils.findRequiredViewAsType(source, R.id.ll_search2, "field 'llSearch2'", LinearLayout.class);
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    View view;
    // Looked up as a plain View first, so the same reference is cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    // The debouncing listener ignores a click that arrives before an earlier click has finished
    // dispatching, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share this handler, and the activity branches on which view
        // was clicked.
        target.onViewClicked(clicked);
      }
    });
    target.tagHotSearch = Utils.findRequiredViewAsType(source, R.id.tag_hot_search, "field 'tagHotSearch'", TagView.class);
    target.tvNoHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_no_hot_search, "field 'tvNoHotSearch'", TextView.class);
    target.tagHistorySearch = Utils.findRequiredViewAsType(source, R.id.tag_history_search, "field 'tagHistorySearch'", TagView.class);
    target.tvNoHistorySearch = Utils.findRequiredViewAsType(source, R.id.tv_no_history_search, "field 'tvNoHistorySearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOfficeDecoration = Utils.findRequiredViewAsType(source, R.id.rv_office_decoration, "field 'rvOfficeDecoration'", RecyclerView.class);
    target.rvListDecoration = Utils.findRequiredViewAsType(source, R.id.rv_list_decoration, "field 'rvListDecoration'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", LinearLayout.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.chooseview, "field 'chooseView'", PurchaseChooseView.class);
    view = Utils.findRequiredView(source, R.id.iv_list_change, "field 'ivListChange' and method 'onViewClicked'");
    target.ivListChange = Utils.castView(view, R.id.iv_list_change, "field 'ivListChange'", ImageView.class);
    ivListChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llSearchWord = Utils.findRequiredViewAsType(source, R.id.ll_search_word, "field 'llSearchWord'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once unbinding is done.
    target.llSearch = null;
    target.llSearch2 = null;
    target.etSearchKeyword = null;
    target.tvSearchCancel = null;
    target.tagHotSearch = null;
    target.tvNoHotSearch = null;
    target.tagHistorySearch = null;
    target.tvNoHistorySearch = null;
    target.ivDeleteHistory = null;
    target.rvOfficeDecoration = null;
    target.rvListDecoration = null;
    target.srlRefresh = null;
    target.ivEmpty = null;
    target.chooseView = null;
    target.ivListChange = null;
    target.ivDelete = null;
    target.etSearch = null;
    target.ivBack = null;
    target.llSearchWord = null;
    target.llSearchResult = null;

    // The listeners hold the activity, so they are detached before the view references are
    // dropped.
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
    ivListChangeView.setOnClickListener(null);
    ivListChangeView = null;
  }
}
