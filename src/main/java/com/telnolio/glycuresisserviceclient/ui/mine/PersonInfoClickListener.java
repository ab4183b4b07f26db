/*
 * Forwards a click to PersonInfomationActivity.onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks arriving in quick succession before doClick
 * runs; the activity chooses its action from the clicked view.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class PersonInfoClickListener extends DebouncingOnClickListener {
     final PersonInfomationActivity$$ViewBinder binder;
     final PersonInfomationActivity activity;

     PersonInfoClickListener(PersonInfomationActivity$$ViewBinder binder, PersonInfomationActivity activity) {

       this.binder = binder;
       this.activity = activity;
     }

     @Override
     public void doClick(View view) {
          activity.onViewClicked(view);
     }
}
