/*
 * A slide-in panel for picking one category: a four-column grid of text tags, a confirm bar, and a
 * backdrop that dims once the panel has appeared. The inner adapter reads and writes the outer
 * selectedIndex and selectedTxt, so the grid highlight and the confirmed value come from the same
 * two fields. Confirming passes both to the listener and then calls hide(), which animates the
 * panel out and sets it to GONE. The panel starts its entry animation from init(), so it shows as
 * soon as it is built.
 */
package com.selrotix.template.develop.purchase.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.template.R;
import com.selrotix.template.view.tagview.Utils;

import java.util.ArrayList;
import java.util.List;

public class AllClassifyView extends LinearLayout {

    public AllClassifyView(Context context) {
        super(context);
        init();
    }

    public AllClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AllClassifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fills the space below the confirm bar. It is transparent while the panel animates and
     * becomes a half-opaque black layer once the entry animation ends.
     */
    RelativeLayout bottombg;

    /**
     * These fields are shared with the inner adapter. The index drives the highlight; the text is
     * set only by an item tap.
     */
    public int selectedIndex = 0;
    public String selectedTxt = "";

    /**
     * Repaints the grid for the new index. selectedTxt is left as it was.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        allclassifyAadapter.notifyDataSetChanged();
    }

    List<String> data = new ArrayList<>();

    public List<String> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference and passes the same list to the adapter.
     */
    public void setData(List<String> data) {
        this.data = data;
        allclassifyAadapter.setNewInstance(data);
    }

    AllclassifyAadapter allclassifyAadapter;

    public void init() {
        setOrientation(LinearLayout.VERTICAL);

        final RecyclerView rv = new RecyclerView(getContext());
        // Uses dp-converted padding on the sides and bottom, with none on top.
        rv.setPadding(Utils.dpToPx(getContext(), 8), 0, Utils.dpToPx(getContext(), 8), Utils.dpToPx(getContext(), 8));
        rv.setBackgroundColor(getResources().getColor(R.color.white));
        addView(rv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final TextView confrim = new TextView(getContext());
        confrim.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        confrim.setGravity(Gravity.CENTER);
        confrim.setText("确定");
        confrim.setTextColor(getResources().getColor(R.color.white));
        addView(confrim, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(getContext(), 50)));

        bottombg = new RelativeLayout(getContext());
        // Starts fully transparent, so the dimming does not show before the panel has slid in.
        bottombg.setAlpha(0f);
        addView(bottombg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        allclassifyAadapter = new AllclassifyAadapter();
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv.setAdapter(allclassifyAadapter);

        confrim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens without a listener, and the panel stays open. An index of -1 can
                // come only from setSelectedIndex or a direct write, because item taps always
                // store a position of 0 or more. That case shows a toast asking for a category and
                // keeps the panel open.
                if (onClassSelectListener != null) {
                    if (selectedIndex == -1) {
                        ToastUtils.showToast(getContext(), "请选择类别");
                        return;
                    }
                    onClassSelectListener.onSelected(selectedIndex, selectedTxt);
                    hide();
                }
            }
        });

        // Taps on the backdrop, which has no click listener of its own, reach this handler and
        // close the panel.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        show();
    }

    public void show() {
        // The backdrop colour and alpha are applied only in onAnimationEnd, so the dimming appears
        // after the slide-in, not during it.
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.allclassify_in);
        setVisibility(View.VISIBLE);
        startAnimation(showAnim);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottombg.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottombg.setBackgroundColor(Color.parseColor("#000000"));
                bottombg.setAlpha(0.5f);
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void hide() {
        // Clears the backdrop first so the dim layer does not slide out with the panel. GONE is
        // set only after the exit animation ends, so the panel stays visible while it animates.
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.allclassify_out);
        startAnimation(showAnim);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottombg.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    OnClassSelectListener onClassSelectListener;

    public OnClassSelectListener getOnClassSelectListener() {
        return onClassSelectListener;
    }

    public void setOnClassSelectListener(OnClassSelectListener onClassSelectListener) {
        this.onClassSelectListener = onClassSelectListener;
    }

    public interface OnClassSelectListener {
        void onSelected(int index, String text);
    }

    /**
     * An inner, non-static class, so it can read and set the outer panel's selection fields.
     */
    class AllclassifyAadapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AllclassifyAadapter() {
            super(R.layout.item_allclassify);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final String item) {
            final TextView textView = holder.getView(R.id.tv_title);
            textView.setText(item);
            // Every bind sets both the background and the text colour, so recycled cells never
            // keep an old highlight.
            if (selectedIndex == holder.getLayoutPosition()) {
                textView.setBackgroundResource(R.drawable.sp_allclassify_sel);
                textView.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
            } else {
                textView.setBackgroundResource(R.drawable.sp_allclassify_nor);
                textView.setTextColor(Color.parseColor("#ff333333"));
            }
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the layout position at tap time and repaints all cells. The text is
                    // stored as well, so confirm sends the matching label.
                    selectedIndex = holder.getLayoutPosition();
                    notifyDataSetChanged();
                    selectedTxt = item;
                }
            });
        }
    }
}
