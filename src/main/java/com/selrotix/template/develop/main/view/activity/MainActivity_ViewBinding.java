/*
 * Binds MainActivity's layout views to its fields and sends clicks on the five tab containers to
 * its single onclick method; unbind undoes both. The constructor looks up each view by resource id
 * under a root view and assigns it to the activity's field. The tab containers are also kept in
 * this object so their listeners can still be removed after the activity's fields are cleared.
 * unbind may run only once per instance, because it clears the target reference first and throws
 * if that reference is already gone.
 */
package com.selrotix.template.develop.main.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * The tab views are held here as well as in the activity so that unbind can detach their
   * listeners after the activity fields are nulled.
   */
  private View tabOneView;

  private View tabClassifyView;

  private View tabTwoView;

  private View tabThreeView;

  private View tabFourView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.tabOneImg = Utils.findRequiredViewAsType(source, R.id.tab_one_img, "field 'tabOneImg'", ImageView.class);
    target.tabOneTxt = Utils.findRequiredViewAsType(source, R.id.tab_one_txt, "field 'tabOneTxt'", TextView.class);
    // Lookup and cast are separate steps because this one view both fills a field and gets a click
    // listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'onclick'");
    target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", LinearLayout.class);
    tabOneView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap calls onclick once. All five tabs share onclick, which gets the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_classify, "field 'tabClassify' and method 'onclick'");
    target.tabClassify = Utils.castView(view, R.id.tab_classify, "field 'tabClassify'", LinearLayout.class);
    tabClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tabClassifyImg = Utils.findRequiredViewAsType(source, R.id.tab_classify_img, "field 'tabClassifyImg'", ImageView.class);
    target.tabClassifyTxt = Utils.findRequiredViewAsType(source, R.id.tab_classify_txt, "field 'tabClassifyTxt'", TextView.class);
    target.tabTwoImg = Utils.findRequiredViewAsType(source, R.id.tab_two_img, "field 'tabTwoImg'", ImageView.class);
    target.tabTwoTxt = Utils.findRequiredViewAsType(source, R.id.tab_two_txt, "field 'tabTwoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'onclick'");
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", LinearLayout.class);
    tabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tabThreeImg = Utils.findRequiredViewAsType(source, R.id.tab_three_img, "field 'tabThreeImg'", ImageView.class);
    target.tabThreeTxt = Utils.findRequiredViewAsType(source, R.id.tab_three_txt, "field 'tabThreeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_three, "field 'tabThree' and method 'onclick'");
    target.tabThree = Utils.castView(view, R.id.tab_three, "field 'tabThree'", LinearLayout.class);
    tabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tabFourImg = Utils.findRequiredViewAsType(source, R.id.tab_four_img, "field 'tabFourImg'", ImageView.class);
    target.tabFourTxt = Utils.findRequiredViewAsType(source, R.id.tab_four_txt, "field 'tabFourTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_four, "field 'tabFour' and method 'onclick'");
    target.tabFour = Utils.castView(view, R.id.tab_four, "field 'tabFour'", LinearLayout.class);
    tabFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be cleared after the instance field is
    // set to null.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFrame = null;
    target.tabOneImg = null;
    target.tabOneTxt = null;
    target.tabOne = null;
    target.tabClassify = null;
    target.tabClassifyImg = null;
    target.tabClassifyTxt = null;
    target.tabTwoImg = null;
    target.tabTwoTxt = null;
    target.tabTwo = null;
    target.tabThreeImg = null;
    target.tabThreeTxt = null;
    target.tabThree = null;
    target.tabs = null;
    target.rlMain = null;
    target.tabFourImg = null;
    target.tabFourTxt = null;
    target.tabFour = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and with them
    // the activity, reachable.
    tabOneView.setOnClickListener(null);
    tabOneView = null;
    tabClassifyView.setOnClickListener(null);
    tabClassifyView = null;
    tabTwoView.setOnClickListener(null);
    tabTwoView = null;
    tabThreeView.setOnClickListener(null);
    tabThreeView = null;
    tabFourView.setOnClickListener(null);
    tabFourView = null;
  }
}
