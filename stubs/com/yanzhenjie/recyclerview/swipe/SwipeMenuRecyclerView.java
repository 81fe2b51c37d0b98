// Stand-in for the SwipeRecyclerView library (not served here): a RecyclerView whose rows open a
// menu when swiped sideways. The menus come from the SwipeMenuCreator each time a row is swiped,
// and are shown over the row's edge (swipe left: the right menu, swipe right: the left menu);
// item clicks go to the SwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView with swipe menus on its rows.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /** The menu at the row's left, opened by swiping right. */
    public static final int LEFT_DIRECTION = 1;
    /** The menu at the row's right, opened by swiping left. */
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private PopupWindow mOpenMenu;
    private final int mSwipeSlop;
    private float mDownX;
    private float mDownY;
    private boolean mSwipeHandled;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSwipeSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwipeHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mSwipeHandled && Math.abs(dx) > mSwipeSlop && Math.abs(dx) > Math.abs(dy) * 2) {
                    mSwipeHandled = true;
                    View row = findChildViewUnder(mDownX, mDownY);
                    if (row != null) {
                        openMenu(row, dx < 0 ? RIGHT_DIRECTION : LEFT_DIRECTION);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the row's menus with the creator and shows the one of direction over that edge of
     * the row. Nothing opens when that menu is empty.
     */
    private void openMenu(View row, final int direction) {
        final int adapterPosition = getChildAdapterPosition(row);
        if (mSwipeMenuCreator == null || adapterPosition == NO_POSITION) {
            return;
        }
        SwipeMenu leftMenu = new SwipeMenu(LEFT_DIRECTION);
        SwipeMenu rightMenu = new SwipeMenu(RIGHT_DIRECTION);
        mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, adapterPosition);
        List<SwipeMenuItem> items = (direction == LEFT_DIRECTION ? leftMenu : rightMenu).getMenuItems();
        if (items.isEmpty()) {
            return;
        }
        closeMenu();

        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        // The menu appears in a focusable PopupWindow laid over the row, and a touch outside it
        // dismisses it, unlike the library, where the row itself slides aside to reveal a menu
        // built into the row's layout. The window sits one row height above the row's bottom edge,
        // so it covers the row, and for the right menu it is shifted so its right edge meets the
        // row's. Example: a 1080 px row with a 300 px menu gives an x offset of 780.
        final PopupWindow window = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                row.getHeight(), true);
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setBackgroundColor(item.getBackgroundColor());
            int height = item.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT ? row.getHeight() : item.getHeight();
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSwipeMenuItemClickListener != null) {
                        mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(direction, menuPosition,
                                adapterPosition, new Runnable() {
                                    @Override
                                    public void run() {
                                        window.dismiss();
                                    }
                                }));
                    }
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), height));
        }
        menuView.measure(MeasureSpec.makeMeasureSpec(row.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(row.getHeight(), MeasureSpec.AT_MOST));
        int xOffset = direction == RIGHT_DIRECTION ? row.getWidth() - menuView.getMeasuredWidth() : 0;
        window.setOutsideTouchable(true);
        window.showAsDropDown(row, xOffset, -row.getHeight());
        mOpenMenu = window;
    }

    private void closeMenu() {
        if (mOpenMenu != null) {
            mOpenMenu.dismiss();
            mOpenMenu = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenu();
        super.onDetachedFromWindow();
    }
}
