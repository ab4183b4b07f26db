/*
 * Holds the feature checkbox and its label, each found once by id in the given view so callers can
 * reuse them.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class FeatureViewHolder {
	public CheckBox featureCheckBox;
	public TextView featureText;

	public FeatureViewHolder(View view) {
		featureCheckBox = view.findViewById(R.id.cb_feature);
		featureText = view.findViewById(R.id.tv_feature);
	}
}
