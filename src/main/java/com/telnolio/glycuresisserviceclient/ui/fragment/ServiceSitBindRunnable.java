/*
 * UI-thread step after the background lookup: requests services for the patient just stored on the
 * fragment.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

class ServiceSitBindRunnable implements Runnable {
    final ServiceSitLoadRunnable task;

    ServiceSitBindRunnable(ServiceSitLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.loadServices(task.fragment.patient);
    }
}
