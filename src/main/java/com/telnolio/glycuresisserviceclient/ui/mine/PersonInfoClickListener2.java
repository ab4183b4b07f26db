/*
 * Passes clicks on to PersonInfomationActivity.onViewClicked, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeat clicks before doClick is reached; which action
 * runs depends on the view the activity receives.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class PersonInfoClickListener2 extends DebouncingOnClickListener {
     final PersonInfomationActivity$$ViewBinder binder;
     final PersonInfomationActivity activity;

     PersonInfoClickListener2(PersonInfomationActivity$$ViewBinder binder, PersonInfomationActivity activity) {

         this.binder = binder;
         this.activity = activity;
     }

     @Override
     public void doClick(View view) {
          activity.onViewClicked(view);
     }
}
