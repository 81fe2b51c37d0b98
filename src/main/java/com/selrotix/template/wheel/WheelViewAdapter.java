package com.selrotix.template.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface WheelViewAdapter {

	/**
	 * 得到条目
	 * @param index
	 * @param cachedView
	 * @param parent
	 * @return
	 */
	View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * 得到条目中空的项，显示在列表两侧
	 * @param cachedView
	 * @param parent
	 * @return
	 */
	View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * 有多少条目
	 * @return
	 */
	int getItemsCount();

	/**
	 * Register an observer that is called when dataSet is changed.
	 * @param observer the observer to register
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer
	 * @param observer the observer to unregister
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
