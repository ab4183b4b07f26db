/*
 * UI-thread step after a successful patient load that asks the loader's activity to build its view
 * pager.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

class UpdateUiTask implements Runnable{

    final LoadPatientTask loader;

    UpdateUiTask(LoadPatientTask loader){
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.initViewPager();
    }

}
