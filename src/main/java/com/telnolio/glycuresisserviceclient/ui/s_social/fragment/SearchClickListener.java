/*
 * Opens SearchSocialActivity when clicked, launching it through MainFragmentSocial's own
 * startActivity, which needs that fragment to be attached to an activity.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.s_social.SearchSocialActivity;

class SearchClickListener implements View.OnClickListener {
    final MainFragmentSocial mainFragmentSocial;

    SearchClickListener(MainFragmentSocial mainFragmentSocial) {
        this.mainFragmentSocial = mainFragmentSocial;
    }

    @Override
    public void onClick(View view) {
        mainFragmentSocial.startActivity(new Intent(mainFragmentSocial.getContext(), SearchSocialActivity.class));
    }
}
