/*
 * Connects the topic detail screen's views to a CommunityTopicDetailActivity: the constructor
 * finds each view by id under a root view, stores it in the matching activity field, and gives
 * seven of those views a click listener that forwards to the activity's onViewClicked. unbind
 * undoes this by nulling the activity fields and detaching those listeners. The constructor must
 * run before unbind, and unbind works once per binding; a second call throws.
 */
package com.selrotix.template.develop.community.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.template.R;
import com.selrotix.template.view.NewWebView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class CommunityTopicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null state is how a repeated unbind is detected.
     */
    private CommunityTopicDetailActivity target;

    /**
     * These hold the seven clickable views as plain View references so unbind can still reach them
     * and remove their listeners after the typed activity fields have been nulled.
     */
    private View viewTopicDetailPraise;
    private View viewTopicDetailComments;
    private View viewTopicDetailBack;
    private View viewTopicDetailShare;
    private View viewTopicDetailMenu;
    private View viewTopicDetailEmpty;
    private View viewTopicUnaviable;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout has to be set
     * before this runs or the required lookups will not find their ids.
     */
    public CommunityTopicDetailActivity_ViewBinding(CommunityTopicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is "required": Utils throws IllegalStateException, naming the field given in
     * the description string, when an id is missing or the view is not of the requested class, so
     * a layout change that drops or retypes a view fails here.
     */
    public CommunityTopicDetailActivity_ViewBinding(final CommunityTopicDetailActivity target, View source) {
        this.target = target;

        View view;
        target.lltopbar = Utils.findRequiredViewAsType(source, R.id.ll_topic_detail_top, "field 'lltopbar'", LinearLayout.class);
        target.rlTopicDetail = Utils.findRequiredViewAsType(source, R.id.rl_topic_detail, "field 'rlTopicDetail'", RelativeLayout.class);
        target.etTopicDetail = Utils.findRequiredViewAsType(source, R.id.et_topic_detail, "field 'etTopicDetail'", EmojiconEditText.class);
        target.ivTopicDetailPraise = Utils.findRequiredViewAsType(source, R.id.iv_topic_detail_praise, "field 'ivTopicDetailPraise'", ImageView.class);
        target.tvTopicDetailPraise = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_praise, "field 'tvTopicDetailPraise'", TextView.class);
        target.tvTopicDetailEmpty = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_empty, "field 'tvTopicDetailEmpty'", TextView.class);
        // Clickable views are found untyped first and then cast, so the same View object can be
        // kept for unbind and receive the listener.
        view = Utils.findRequiredView(source, R.id.ll_topic_detail_praise, "field 'llTopicDetailPraise' and method 'onViewClicked'");
        target.llTopicDetailPraise = Utils.castView(view, R.id.ll_topic_detail_praise, "field 'llTopicDetailPraise'", LinearLayout.class);
        viewTopicDetailPraise = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap reaches onViewClicked once; all seven listeners
        // call the same method, which must tell the views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTopicDetailComments = Utils.findRequiredViewAsType(source, R.id.iv_topic_detail_comments, "field 'ivTopicDetailComments'", ImageView.class);
        target.tvTopicDetailComments = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_comments, "field 'tvTopicDetailComments'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_topic_detail_comments, "field 'llTopicDetailComments' and method 'onViewClicked'");
        target.llTopicDetailComments = Utils.castView(view, R.id.ll_topic_detail_comments, "field 'llTopicDetailComments'", LinearLayout.class);
        viewTopicDetailComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // nwvTopicDetail gets no listener here, so unbind only nulls its field.
        target.nwvTopicDetail = Utils.findRequiredViewAsType(source, R.id.nwv_topic_detail, "field 'nwvTopicDetail'", NewWebView.class);
        view = Utils.findRequiredView(source, R.id.iv_topic_detail_back, "field 'ivTopicDetailBack' and method 'onViewClicked'");
        target.ivTopicDetailBack = Utils.castView(view, R.id.iv_topic_detail_back, "field 'ivTopicDetailBack'", ImageView.class);
        viewTopicDetailBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topic_detail_share, "field 'ivTopicDetailShare' and method 'onViewClicked'");
        target.ivTopicDetailShare = Utils.castView(view, R.id.iv_topic_detail_share, "field 'ivTopicDetailShare'", ImageView.class);
        viewTopicDetailShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topic_detail_menu, "field 'ivTopicDetailMenu' and method 'onViewClicked'");
        target.ivTopicDetailMenu = Utils.castView(view, R.id.iv_topic_detail_menu, "field 'ivTopicDetailMenu'", ImageView.class);
        viewTopicDetailMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_topic_detail_empty, "field 'llTopicDetailEmpty' and method 'onViewClicked'");
        target.llTopicDetailEmpty = Utils.castView(view, R.id.ll_topic_detail_empty, "field 'llTopicDetailEmpty'", LinearLayout.class);
        viewTopicDetailEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llTopicDetailBottom is looked up without a listener, unlike the clickable views around
        // it.
        target.llTopicDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_topic_detail_bottom, "field 'llTopicDetailBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_topic_unaviable, "field 'btnTopicUnaviable' and method 'onViewClicked'");
        target.btnTopicUnaviable = Utils.castView(view, R.id.btn_topic_unaviable, "field 'btnTopicUnaviable'", Button.class);
        viewTopicUnaviable = view;
        // The listener captures target, so it keeps the activity reachable until unbind removes
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target first makes any later unbind fail the null
        // check instead of clearing fields a second time.
        CommunityTopicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released after unbinding, and any
        // later use of a field gives a NullPointerException instead of touching a stale view.
        target.lltopbar = null;
        target.rlTopicDetail = null;
        target.etTopicDetail = null;
        target.ivTopicDetailPraise = null;
        target.tvTopicDetailPraise = null;
        target.tvTopicDetailEmpty = null;
        target.llTopicDetailPraise = null;
        target.ivTopicDetailComments = null;
        target.tvTopicDetailComments = null;
        target.llTopicDetailComments = null;
        target.nwvTopicDetail = null;
        target.ivTopicDetailBack = null;
        target.ivTopicDetailShare = null;
        target.ivTopicDetailMenu = null;
        target.llTopicDetailEmpty = null;
        target.llTopicDetailBottom = null;
        target.btnTopicUnaviable = null;

        // Removing each listener drops the anonymous object holding the activity reference; the
        // field is nulled right after so this binding does not keep the view either.
        viewTopicDetailPraise.setOnClickListener(null);
        viewTopicDetailPraise = null;
        viewTopicDetailComments.setOnClickListener(null);
        viewTopicDetailComments = null;
        viewTopicDetailBack.setOnClickListener(null);
        viewTopicDetailBack = null;
        viewTopicDetailShare.setOnClickListener(null);
        viewTopicDetailShare = null;
        viewTopicDetailMenu.setOnClickListener(null);
        viewTopicDetailMenu = null;
        viewTopicDetailEmpty.setOnClickListener(null);
        viewTopicDetailEmpty = null;
        viewTopicUnaviable.setOnClickListener(null);
        viewTopicUnaviable = null;
    }
}
