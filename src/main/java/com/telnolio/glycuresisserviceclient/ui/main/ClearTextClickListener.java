/*
 * Click handler that empties the fragment's search box and then hides the soft keyboard.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener{

    final MessageListFragment owner;

    ClearTextClickListener(MessageListFragment owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.searchEdit.getText().clear();
        owner.hideSoftKeyboard();
    }
}
