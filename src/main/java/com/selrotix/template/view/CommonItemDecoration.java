/*
 * RecyclerView divider that reserves a bottom gap under every item and draws a one-dp line through
 * the middle of that gap, inset by left and right margins. The constructor converts height and
 * margins from dp to pixels unless isPixel is set. getItemOffsets supplies the gap, and onDraw
 * reads it back from the layout manager to place the line.
 */
package com.selrotix.template.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotix.template.MyApplication;
import com.selrotix.template.view.tagview.Utils;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    Paint paint;
    int marginleft = 0, marginRight = 0, height = 0;

    Context mContext;

    public CommonItemDecoration(Context context,int height,int marginleft,int marginRight,int colorId,boolean isPixel) {
        this.mContext = context;
        if (isPixel) {
            this.marginleft = marginleft;
            this.marginRight = marginRight;
            this.height = height;
        } else {
            this.marginleft = Utils.dpToPx(MyApplication.getApplication(),marginleft);
            this.marginRight = Utils.dpToPx(MyApplication.getApplication(),marginRight);
            this.height = Utils.dpToPx(MyApplication.getApplication(),height);
        }
        paint = new Paint();
        // colorId goes to setColor unchanged, so it must be a colour value rather than a resource
        // id.
        paint.setColor(colorId);
        paint.setStrokeWidth(Utils.dpToPx(MyApplication.getApplication(),1.0F));
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            // The bottom decoration height is the gap set in getItemOffsets, and the line sits at
            // its centre: a child ending at y 200 with a 10 px gap gets a line at y 205.
            int h = manager.getBottomDecorationHeight(view);
            // The line runs from the left margin to the child's width minus the right margin.
            c.drawLine(marginleft, view.getBottom() + (h / 2), view.getWidth() - marginRight, view.getBottom() + (h / 2), paint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A stored height of -1 becomes a one-pixel gap, and the field keeps that value for later
        // calls.
        if (height == -1) {
            height = 1;
        }
        outRect.bottom = height;
    }
}
