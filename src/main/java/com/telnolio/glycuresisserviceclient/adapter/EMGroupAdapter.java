/*
 * Shows each EMGroup from the backing list as a row displaying its group name, reusing recycled
 * em_row_group views when the list supplies them.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMGroup;
import com.telnolio.glycuresisserviceclient.R;

import java.util.List;

/**
 * 群组item适配器
 */
public class EMGroupAdapter extends ArrayAdapter<EMGroup> {

	private LayoutInflater inflater;

	public EMGroupAdapter(Context context, int resource, List<EMGroup> objects) {
		super(context, resource, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates against the parent with attachToRoot false, so the layout's params apply
			// while the list itself attaches the view.
			convertView = inflater.inflate(R.layout.em_row_group, parent, false);
		}

		((TextView) convertView.findViewById(R.id.name)).setText(getItem(position).getGroupName());

		((TextView) convertView.findViewById(R.id.name)).setText(getItem(position).getGroupName());

		return convertView;
	
	}

}
