// Stand-in for the MagicIndicator library (not served here): the adapter that gives
// CommonNavigator its titles and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies the titles of a
 * {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator};
 * {@link #notifyDataSetChanged()} makes the navigator build its titles again.
 */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public abstract int getCount();

    /** The title view at index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn over the titles, a View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the width the title at index gets in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }

    public final void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
