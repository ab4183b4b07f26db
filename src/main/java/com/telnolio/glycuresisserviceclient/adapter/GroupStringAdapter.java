/*
 * Backs an ExpandableListView whose groups and members are plain strings. groups gives the order
 * of the parent rows, and membersByGroup maps each group string to its member names. A parent row
 * shows the name, the member count and an arrow. A child row fills only the tv_nickname view of
 * the shared child layout with the member name.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

import java.util.List;
import java.util.Map;

public class GroupStringAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groups;
    private Map<String, List<String>> membersByGroup;

    public GroupStringAdapter(Context context, List<String> groups, Map<String, List<String>> membersByGroup) {
        this.context = context;
        this.groups = groups;
        this.membersByGroup = membersByGroup;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String groupName = groups.get(groupPosition);
        // Every group needs an entry in the map; getGroupView also calls this method for the
        // header count.
        return membersByGroup.get(groupName).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String groupName = groups.get(groupPosition);
        // Returns the member's name string itself.
        return membersByGroup.get(groupName).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_parent, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.image_parent);
        if (isExpanded) { //true is Expanded or false is not isExpanded
            image.setImageResource(R.mipmap.ic_list_arrow_down2x);
        } else {
            image.setImageResource(R.mipmap.ic_list_arrow_left2x);
        }

        TextView text = (TextView) convertView.findViewById(R.id.text_parent);
        // The header is the name followed by the count in ASCII parentheses, so "Friends" with 2
        // members shows "Friends(2)".
        text.setText(groups.get(groupPosition) + "(" + getChildrenCount(groupPosition) + ")");

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row skips inflation, and only its text is replaced.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_child, null);

        TextView nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);

        String groupName = groups.get(groupPosition);
        String name = membersByGroup.get(groupName).get(childPosition);

        nicknameView.setText(name);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
