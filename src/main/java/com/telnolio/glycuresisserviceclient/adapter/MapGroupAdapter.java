/*
 * Shows groups held as maps, reading the gName key for the row title and the gImage key for the
 * avatar, on em_row_group rows that are reused when the list recycles them.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;

import java.util.List;
import java.util.Map;

public class MapGroupAdapter extends ArrayAdapter<Map<String, Object>> {

    private LayoutInflater inflater;

    public MapGroupAdapter(Context context, int textViewResourceId, List<Map<String, Object>> objects) {
        super(context, textViewResourceId, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map<String, Object> gInfo = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.em_row_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(gInfo.get("gName").toString());
        ImageView gImage = (ImageView) convertView.findViewById(R.id.avatar);
        // Avatar loading is handed to ImageLoaderUtil with the adapter's context and the head icon
        // as the placeholder resource.
        ImageLoaderUtil.loadImageWithPlaceholder(getContext(), gInfo.get("gImage").toString(), gImage, R.mipmap.ic_m_head2x, true);
        return convertView;
    }

}
