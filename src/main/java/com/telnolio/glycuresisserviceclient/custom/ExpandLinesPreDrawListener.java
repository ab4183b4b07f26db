/*
 * Collapses a ExpandOrCollapseTextView's content once its lines are known, just before it is
 * drawn. If the content has more lines than collapsedLineCount, the listener clamps it to that
 * many lines, shows the expand text and arrow, and reports status 2. Otherwise it hides both views
 * and reports status 1.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;
import android.view.ViewTreeObserver;

import com.telnolio.glycuresisserviceclient.R;

class ExpandLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    final ExpandOrCollapseTextView textView;

    ExpandLinesPreDrawListener(ExpandOrCollapseTextView expandOrCollapseTextView) {
        textView = expandOrCollapseTextView;

    }

    @Override
    public boolean onPreDraw() {
        // The listener unregisters itself first, so each registration runs this check only once.
        textView.contentView.getViewTreeObserver().removeOnPreDrawListener(this);

        // getLineCount is only reliable once layout has run, which is why the check waits for the
        // pre-draw pass.
        if (textView.contentView.getLineCount() > textView.collapsedLineCount) {
            textView.contentView.setMaxLines(textView.collapsedLineCount);
            textView.expandView.setVisibility(View.VISIBLE);
            textView.expandView.setText(textView.getContext().getString(R.string.check_all_text));
            textView.arrowView.setVisibility(View.VISIBLE);
            textView.arrowView.setImageResource(R.mipmap.next);
            // 折叠状态
            textView.currentStatus=2;

            if(textView.listener!=null){
                textView.listener.onStatusChanged(textView.currentStatus);
            }
        } else {
            textView.expandView.setVisibility(View.GONE);
            // 无需折叠或展开
            textView.currentStatus=1;
            textView.arrowView.setVisibility(View.GONE);
            if(textView.listener!=null){
                textView.listener.onStatusChanged(textView.currentStatus);
            }
        }
        // Returning true lets the current frame draw with the new max lines and visibility.
        return true;
    }
}
