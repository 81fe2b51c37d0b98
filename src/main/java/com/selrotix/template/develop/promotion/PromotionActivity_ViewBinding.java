/*
 * Binds PromotionActivity's view fields for ButterKnife. The constructor looks each required view
 * up by id in the given root, the window's decor view by default, and casts it to the field's
 * type. The share icon also gets a debouncing click listener that calls onShare. unbind clears
 * every field and the listener, and works only once, since a second call finds target null and
 * throws.
 */
package com.selrotix.template.develop.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PromotionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as cleared.
   */
  private PromotionActivity target;

  /**
   * Kept apart so unbind can remove the click listener after the target's field has been nulled.
   */
  private View ivShareView;

  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Defaults the search root to the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsl_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // A single lookup serves both the ivShare field and the onShare handler, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onShare'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShare(clickedView);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.lltopTabCopy = Utils.findRequiredViewAsType(source, R.id.ll_indicator2, "field 'lltopTabCopy'", LinearLayout.class);
    target.indexIndicator2 = Utils.findRequiredViewAsType(source, R.id.index_indicator2, "field 'indexIndicator2'", MagicIndicator.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.rlOver = Utils.findRequiredViewAsType(source, R.id.rl_over, "field 'rlOver'", RelativeLayout.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.cdTimeView = Utils.findRequiredViewAsType(source, R.id.cd_time_view, "field 'cdTimeView'", CountDownView.class);
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.nestedScrollView = null;
    target.status = null;
    target.toolbar = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvToolbarTitle = null;
    target.ivBanner = null;
    target.lltopTabCopy = null;
    target.indexIndicator2 = null;
    target.rcvProduct = null;
    target.rlOver = null;
    target.tvOver = null;
    target.cdTimeView = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
