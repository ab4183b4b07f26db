/*
 * Attaches a SingleClickGuard so a view reports single and double taps separately; a null listener
 * leaves the view's click listener untouched.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.view.View;

public class ClickHelper {

    public interface SingleDoubleClickListener {
        void onSingleClick(View view);

        void onDoubleClick(View view);
    }

    public static void bindListener(View view, SingleDoubleClickListener listener) {
        if (listener != null) {
            view.setOnClickListener(new SingleClickGuard(listener));
        }
    }

}
