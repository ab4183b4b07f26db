/*
 * Starts an activity with a shared-element scene transition from a given view, using the name
 * image. It also tags views with that same name so the two activities' views can be matched.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class TransitionUtil {
    private static final String TRANSITION_NAME = "image";

    public static void startActivityWithTransition(Activity activity, Intent intent, View imgView) {

        // The literal "image" equals TRANSITION_NAME; the started activity matches its shared view
        // by this name.
        ActivityCompat.startActivity(activity,
                intent,ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity, imgView, "image").toBundle());
    }

    public static void setTransitionName(View imgView) {
        ViewCompat.setTransitionName(imgView, TRANSITION_NAME);
    }
}
