/*
 * Builds a spacer: a FrameLayout padded above and below by vdp pixels, holding a full-height child
 * of the given width. The child's background is the resource id passed as backgroundColor, and the
 * container is returned.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ViewUtil {
    public static View createSpacerView(Context context, int vdp, int backgroundColor, int width) {
        FrameLayout spaceContainer = new FrameLayout(context);
        spaceContainer.setPadding(0, vdp, 0, vdp);

        View spacerView = new View(context);
        spacerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));
        spaceContainer.addView(spacerView);
        spacerView.setBackgroundResource(backgroundColor);
        return spaceContainer;
    }

}
