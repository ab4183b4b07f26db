/*
 * Relays a debounced click to PersonInfomationActivity.onViewClicked: DebouncingOnClickListener
 * swallows clicks that follow one another too quickly, and the activity branches on the clicked
 * view to pick the action.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class PersonInfoClickListener3 extends DebouncingOnClickListener {
     final PersonInfomationActivity$$ViewBinder binder;
     final PersonInfomationActivity activity;

     PersonInfoClickListener3(PersonInfomationActivity$$ViewBinder binder, PersonInfomationActivity activity) {

         this.binder = binder;
         this.activity = activity;
     }

     @Override
     public void doClick(View view) {
          activity.onViewClicked(view);
     }
}
