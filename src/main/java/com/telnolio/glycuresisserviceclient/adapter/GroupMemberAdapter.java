/*
 * Backs an ExpandableListView of groups and their members. groups sets the order and names of the
 * parent rows, and membersByGroup maps each group name to its members, so both must use the same
 * names. A parent row shows the group name with its member count and an arrow that follows the
 * expanded state. A child row shows a member's display name, avatar, age, diabetes type and sex
 * icon. Views are recycled through convertView, so every child field is set again on each call.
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
import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * Description : 管理群组的ExpandableListView适配器
 */
public class GroupMemberAdapter extends BaseExpandableListAdapter {

    List<GroupListBean.ResultBean> groups;
    private Context context;
    // key: 群组名   value: 用户
    private Map<String, List<GroupListBean.ResultBean.MemberBean>> membersByGroup;

    public GroupMemberAdapter(Context context, Map<String, List<GroupListBean.ResultBean.MemberBean>> membersByGroup, List<GroupListBean.ResultBean> groups) {
        this.context = context;
        this.membersByGroup = membersByGroup;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as zero groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        String groupName = groups.get(groupPosition).getGroup_name();
        // 该群组内的用户集合
        List<GroupListBean.ResultBean.MemberBean> groupMembers = membersByGroup.get(groupName);
        // A group name with no entry in the map gives zero children instead of failing.
        return groupMembers == null ? 0 : groupMembers.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).getGroup_name();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String groupName = groups.get(groupPosition).getGroup_name();
        // Unlike getChildrenCount, this assumes the map has an entry for the group.
        return membersByGroup.get(groupName).get(childPosition).getNick_name();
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
        LogUtil.debug("isExpanded--->" + isExpanded);
        // The arrow points down while the group is open and left while it is closed.
        if (isExpanded)
            image.setImageResource(R.mipmap.ic_list_arrow_down2x);
        else
            image.setImageResource(R.mipmap.ic_list_arrow_left2x);

        TextView tv = (TextView) convertView.findViewById(R.id.text_parent);
        if (groups.size()!=0) {
            // The label is the name followed by the count in full-width parentheses, so a group
            // "A" with 3 members shows "A（3）".
            tv.setText(groups.get(groupPosition).getGroup_name() + "（" + getChildrenCount(groupPosition) + "）");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_child, null);

        TextView nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);
        ImageView sexView = (ImageView) convertView.findViewById(R.id.iv_sex);
        TextView ageView = (TextView) convertView.findViewById(R.id.tv_age);
        TextView typeView = (TextView) convertView.findViewById(R.id.tv_type);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_icon);


        // Every field below comes from the same member: the entry at childPosition in this group's
        // list in the map.
        String groupName = groups.get(groupPosition).getGroup_name();
        String name = membersByGroup.get(groupName).get(childPosition).getNick_name();
        String remark = membersByGroup.get(groupName).get(childPosition).getRemark();
        String head_url = membersByGroup.get(groupName).get(childPosition).getPhoto();
        int age = membersByGroup.get(groupName).get(childPosition).getAge();
        String diabetes_type = membersByGroup.get(groupName).get(childPosition).getDiabetes_type();
        int sex = membersByGroup.get(groupName).get(childPosition).getSex();
        // A non-empty remark replaces the nickname. remark must be non-null, because equals is
        // called on it.
        if(remark.equals("")){
            nicknameView.setText(name);
        }else {
            nicknameView.setText(remark);
        }
        // A null photo URL is passed on as an empty string, with ic_m_head2x as the placeholder.
        ImageLoaderUtil.loadImageWithPlaceholder(context,head_url == null ? "" : head_url, iconView, R.mipmap.ic_m_head2x, true);

        // Age 0 is shown as dashes in place of the number.
        if (age == 0) {
            ageView.setText("--岁");

        } else {
            String ageStr = age + "岁";
            ageView.setText(ageStr);
        }
        // An empty diabetes type shows the unknown_type string. Like remark, the value must be
        // non-null.
        if (diabetes_type.equals("")) {
            typeView.setText(R.string.unknown_type);
        } else {
            typeView.setText(diabetes_type);
        }

        // Sex 1 and 2 each show their own icon, and any other value hides the view. Each branch
        // sets visibility because a recycled row may have been hidden for the previous member.
        if (sex == 1) {
            sexView.setImageResource(R.mipmap.ic_m_male2x);
            sexView.setVisibility(View.VISIBLE);

        } else if (sex == 2) {
            sexView.setImageResource(R.mipmap.ic_m_famale2x);
            sexView.setVisibility(View.VISIBLE);

        } else {
            sexView.setVisibility(View.GONE);

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
