/*
 * Sends each click that survives DebouncingOnClickListener's filtering of rapid repeats to
 * PersonInfomationActivity.onViewClicked, leaving the choice of action to the activity based on
 * the view passed in.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class PersonInfoClickListener4 extends DebouncingOnClickListener {
     final PersonInfomationActivity$$ViewBinder binder;
     final PersonInfomationActivity activity;

     PersonInfoClickListener4(PersonInfomationActivity$$ViewBinder binder, PersonInfomationActivity activity) {

         this.binder = binder;
         this.activity = activity;
     }

     @Override
     public void doClick(View view) {
          activity.onViewClicked(view);
     }
}
