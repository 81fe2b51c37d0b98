/*
 * Binds the cash-back screen's views into MyCashBackActivity's fields and connects thirteen of
 * them to that activity's single onViewClicked method. The constructor looks up each view under a
 * root view and fails at once when a required view is absent or has another class. Each clickable
 * view is also kept in this object's own fields so its listener can be removed later. unbind
 * reverses everything and works only once: after it clears target, a second call throws.
 */
package com.selrotix.template.develop.cashback.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

public class MyCashBackActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private MyCashBackActivity target;

  /**
   * These view fields hold the clickable views apart from the activity's fields, because unbind
   * nulls the activity's fields first and still needs each view to remove its listener.
   */
  private View view2131297028;

  private View view2131296788;

  private View view2131296797;

  private View view2131296432;

  private View view2131296430;

  private View view2131296433;

  private View view2131296593;

  private View view2131296595;

  private View view2131296563;

  private View view2131297019;

  private View view2131297250;

  private View view2131297215;

  private View view2131297216;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content layout must already
   * be set, or the required lookups below throw.
   */
  public MyCashBackActivity_ViewBinding(MyCashBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils throws an IllegalStateException naming the quoted field or
   * method when the id is not found under source or the view has the wrong class. A layout change
   * that drops or retypes one of these ids therefore breaks the screen while binding, not later.
   */
  public MyCashBackActivity_ViewBinding(final MyCashBackActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is looked up untyped, cast for the
    // activity field, then stored for unbind.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description names both the field and the method, so a failed lookup points at both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view2131297028 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity can tell the thirteen sources apart
        // by id; every listener below forwards the same way.
        target.onViewClicked(p0);
      }
    });
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person_level, "field 'tvPersonLevel' and method 'onViewClicked'");
    target.tvPersonLevel = Utils.castView(view, R.id.tv_person_level, "field 'tvPersonLevel'", TextView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable need only the typed lookup and leave nothing for unbind to
    // detach beyond nulling the field.
    target.llUserLevel = Utils.findRequiredViewAsType(source, R.id.ll_user_level, "field 'llUserLevel'", LinearLayout.class);
    target.tvDateEnable = Utils.findRequiredViewAsType(source, R.id.tv_date_enable, "field 'tvDateEnable'", TextView.class);
    target.tvMoneyFail = Utils.findRequiredViewAsType(source, R.id.tv_money_fail, "field 'tvMoneyFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bars and level labels are only bound here; nothing in this class sets their
    // values.
    target.pbProgressBarOne = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar_one, "field 'pbProgressBarOne'", ProgressBar.class);
    target.tvCircleCenter = Utils.findRequiredViewAsType(source, R.id.tv_circle_center, "field 'tvCircleCenter'", TextView.class);
    target.pbProgressBarTwo = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar_two, "field 'pbProgressBarTwo'", ProgressBar.class);
    target.tvCircleRight = Utils.findRequiredViewAsType(source, R.id.tv_circle_right, "field 'tvCircleRight'", TextView.class);
    target.tvLevelDescCenter = Utils.findRequiredViewAsType(source, R.id.tv_level_desc_center, "field 'tvLevelDescCenter'", TextView.class);
    target.tvLevelDescRight = Utils.findRequiredViewAsType(source, R.id.tv_level_desc_right, "field 'tvLevelDescRight'", TextView.class);
    target.tvWithdrawablePrice = Utils.findRequiredViewAsType(source, R.id.tv_withdrawable_price, "field 'tvWithdrawablePrice'", TextView.class);
    target.tvReversionPrice = Utils.findRequiredViewAsType(source, R.id.tv_reversion_price, "field 'tvReversionPrice'", TextView.class);
    target.llPriceTop = Utils.findRequiredViewAsType(source, R.id.ll_price_top, "field 'llPriceTop'", LinearLayout.class);
    // Clickable views follow the same three steps each time: untyped lookup, cast into the
    // activity field, then storage in a view field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_accountnumber, "field 'llAccountnumber' and method 'onViewClicked'");
    target.llAccountnumber = Utils.castView(view, R.id.ll_accountnumber, "field 'llAccountnumber'", LinearLayout.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = Utils.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_register, "field 'ivInviteRegister' and method 'onViewClicked'");
    target.ivInviteRegister = Utils.castView(view, R.id.iv_invite_register, "field 'ivInviteRegister'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_success, "field 'ivInviteSuccess' and method 'onViewClicked'");
    target.ivInviteSuccess = Utils.castView(view, R.id.iv_invite_success, "field 'ivInviteSuccess'", ImageView.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cash_back_product, "field 'ivCashBackProduct' and method 'onViewClicked'");
    target.ivCashBackProduct = Utils.castView(view, R.id.iv_cash_back_product, "field 'ivCashBackProduct'", ImageView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The RecyclerView is bound as a plain field; no adapter or layout manager is attached here.
    target.rvCashBack = Utils.findRequiredViewAsType(source, R.id.rv_cash_back, "field 'rvCashBack'", RecyclerView.class);
    // checkMoreBottom is a TextView but shares the same click method as the layout and image
    // views; onViewClicked receives it as a plain View.
    view = Utils.findRequiredView(source, R.id.check_more_bottom, "field 'checkMoreBottom' and method 'onViewClicked'");
    target.checkMoreBottom = Utils.castView(view, R.id.check_more_bottom, "field 'checkMoreBottom'", TextView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomCashBack = Utils.findRequiredViewAsType(source, R.id.ll_bottom_cash_back, "field 'llBottomCashBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onViewClicked'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding another click target needs a new view field, this lookup and listener block, and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_withdrawable_price, "field 'llWithdrawablePrice' and method 'onViewClicked'");
    target.llWithdrawablePrice = Utils.castView(view, R.id.ll_withdrawable_price, "field 'llWithdrawablePrice'", LinearLayout.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_withdraw_price, "field 'llWaitWithdrawPrice' and method 'onViewClicked'");
    target.llWaitWithdrawPrice = Utils.castView(view, R.id.ll_wait_withdraw_price, "field 'llWaitWithdrawPrice'", LinearLayout.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and only as a field, so unbind needs nothing for it beyond the null below.
    target.tvCashTitleBold = Utils.findRequiredViewAsType(source, R.id.tv_cash_title_bold, "field 'tvCashTitleBold'", TextView.class);
  }

  /**
   * The local copy lets the method keep working on the activity after this.target is cleared,
   * which is what makes a repeated call throw instead of touching released views.
   */
  @Override
  public void unbind() {
    MyCashBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor assigned, so the activity stops referring to the
    // view tree.
    target.ivBack = null;
    target.ivPhone = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvPersonLevel = null;
    target.llUserLevel = null;
    target.tvDateEnable = null;
    target.tvMoneyFail = null;
    target.llRule = null;
    target.pbProgressBarOne = null;
    target.tvCircleCenter = null;
    target.pbProgressBarTwo = null;
    target.tvCircleRight = null;
    target.tvLevelDescCenter = null;
    target.tvLevelDescRight = null;
    target.tvWithdrawablePrice = null;
    target.tvReversionPrice = null;
    target.llPriceTop = null;
    target.llAccountnumber = null;
    target.llDetail = null;
    target.llRecord = null;
    target.ivInviteRegister = null;
    target.ivInviteSuccess = null;
    target.ivCashBackProduct = null;
    target.llMain = null;
    target.rvCashBack = null;
    target.checkMoreBottom = null;
    target.llBottomCashBack = null;
    target.tvRenew = null;
    target.llWithdrawablePrice = null;
    target.llWaitWithdrawPrice = null;
    target.tvCashTitleBold = null;

    // Removing each listener drops the anonymous class that holds the activity; the stored view is
    // then released. These fields are all non-null here, because a failed lookup throws inside the
    // constructor and no binding object is returned.
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
