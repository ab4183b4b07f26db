/*
 * Background step for ServiceSitFragment: stores the cached patient for userId on the fragment,
 * then hands off to the UI thread. It posts ServiceSitBindRunnable on success, or
 * ServiceSitErrorRunnable if the lookup throws.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.app.Activity;

import com.telnolio.glycuresisserviceclient.constant.AppConstants;

class ServiceSitLoadRunnable implements Runnable {
    final ServiceSitFragment fragment;
    final String userId;

    ServiceSitLoadRunnable(ServiceSitFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        try {
            fragment.patient = AppConstants.PATIENT_CACHE.get(userId);
            Activity activity = fragment.getActivity();
            // A fragment without an activity gets no follow-up, so the request is silently
            // skipped.
            if (activity != null) {
                activity.runOnUiThread(new ServiceSitBindRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ServiceSitErrorRunnable(this));
            }
        }
    }
}
