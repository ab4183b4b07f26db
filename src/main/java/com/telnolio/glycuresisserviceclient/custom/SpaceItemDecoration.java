package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves empty space around each row of a RecyclerView. The spaces are given in pixels, in the
 * order top, bottom, left, right; missing values count as 0.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    public SpaceItemDecoration(Context context, int[] spaces) {
        top = spaces.length > 0 ? spaces[0] : 0;
        bottom = spaces.length > 1 ? spaces[1] : 0;
        left = spaces.length > 2 ? spaces[2] : 0;
        right = spaces.length > 3 ? spaces[3] : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
