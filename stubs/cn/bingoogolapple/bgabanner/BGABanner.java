// Stand-in for the BGABanner library (not served here): a pager of drawable pages for guide
// screens, with an enter view shown on the last page and a skip view on the others, both of which
// call the guide delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Guide pager: {@link #setData(int...)} gives one full-size image page per drawable, and
 * {@link #setEnterSkipViewIdAndDelegate} names the views (found anywhere in the same view tree)
 * that leave the guide.
 */
public class BGABanner extends RelativeLayout {

    /**
     * Told when the enter or the skip view is clicked.
     */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager mViewPager;
    private int[] mResIds = new int[0];
    private int mEnterResId;
    private int mSkipResId;
    private View mEnterView;
    private View mSkipView;
    private GuideDelegate mGuideDelegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkipViews();
            }
        });
    }

    /**
     * Shows one page per drawable resource, in the given order.
     */
    public void setData(int... resIds) {
        mResIds = resIds == null ? new int[0] : resIds.clone();
        mViewPager.setAdapter(new GuidePagerAdapter());
        updateEnterSkipViews();
    }

    /**
     * @param enterResId id of the view shown on the last page, 0 for none
     * @param skipResId  id of the view shown on the other pages, 0 for none
     */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        mEnterResId = enterResId;
        mSkipResId = skipResId;
        mGuideDelegate = delegate;
        findEnterSkipViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The views may not have been in this tree yet when they were named.
        findEnterSkipViews();
    }

    private void findEnterSkipViews() {
        View root = getRootView();
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGuideDelegate != null) {
                    mGuideDelegate.onClickEnterOrSkip();
                }
            }
        };
        if (mEnterResId != 0 && mEnterView == null) {
            mEnterView = root.findViewById(mEnterResId);
            if (mEnterView != null) {
                mEnterView.setOnClickListener(click);
            }
        }
        if (mSkipResId != 0 && mSkipView == null) {
            mSkipView = root.findViewById(mSkipResId);
            if (mSkipView != null) {
                mSkipView.setOnClickListener(click);
            }
        }
        updateEnterSkipViews();
    }

    private void updateEnterSkipViews() {
        boolean lastPage = mViewPager.getCurrentItem() >= mResIds.length - 1;
        if (mEnterView != null) {
            mEnterView.setVisibility(lastPage ? VISIBLE : GONE);
        }
        if (mSkipView != null) {
            mSkipView.setVisibility(lastPage ? GONE : VISIBLE);
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mResIds.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(mResIds[position]);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
