// Stand-in for the PreviewLibrary (not served here): opens a full-screen image preview over the
// activity, paging through the given items (loaded by the ZoomMediaLoader's loader) from the
// current index, with an "n/N" counter.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of one preview: {@code GPreviewBuilder.from(activity).setData(list)...start()}.
 */
public final class GPreviewBuilder {

    /**
     * How the current page is shown.
     */
    public enum IndicatorType {
        /** A "n/N" counter at the top. */
        Number
    }

    private final Activity mActivity;
    private final List<IThumbViewInfo> mData = new ArrayList<>();
    private int mCurrentIndex;
    private boolean mSingleFling;
    private IndicatorType mType = IndicatorType.Number;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /** The items to page through; the list is copied. */
    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        return this;
    }

    /** Index of the item shown first. */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    /** True: a single tap on an image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mSingleFling = singleFling;
        return this;
    }

    /**
     * Whether an image can be dragged down to close the preview. This stand-in offers no drag to
     * close, which is what the callers ask for (false); the back key closes the preview.
     */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mType = type;
        return this;
    }

    /**
     * Shows the preview.
     *
     * @throws IllegalStateException when ZoomMediaLoader.init has not been called
     */
    public void start() {
        final IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mActivity);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(mActivity);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView counter = new TextView(mActivity);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = Math.round(24 * mActivity.getResources().getDisplayMetrics().density);
        root.addView(counter, counterParams);
        counter.setVisibility(mType == IndicatorType.Number && mData.size() > 1 ? View.VISIBLE : View.GONE);

        final List<IThumbViewInfo> items = new ArrayList<>(mData);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                loader.displayImage(mActivity, items.get(position).getUrl(), imageView);
                if (mSingleFling) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + items.size());
            }
        });
        int start = Math.max(0, Math.min(mCurrentIndex, items.size() - 1));
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + items.size());

        dialog.setContentView(root);
        dialog.show();
    }
}
