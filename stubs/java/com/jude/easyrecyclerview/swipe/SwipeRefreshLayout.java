// Stand-in for EasyRecyclerView's swipe.SwipeRefreshLayout: the pull-to-refresh frame, here the support one.
package com.jude.easyrecyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    /** Told when the user pulls to refresh; any such listener is also a support one. */
    public interface OnRefreshListener extends android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
