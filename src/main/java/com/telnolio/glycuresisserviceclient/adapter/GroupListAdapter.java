/*
 * Backs a draggable list of groups. Each row gets its name, a rename tap and a delete control, and
 * rows slide aside while a drag is in progress. Taps open an InputDialog or a ConfirmDialog whose
 * listener classes call back into updateGroupName or deleteGroup, which send HTTP requests;
 * DeleteGroupCallback then edits groupList, and UpdateGroupCallback posts a refresh event.
 * Reordering works on a second list: backupList copies groupList, moveItem reorders that copy, and
 * restoreList writes it back, so backupList must run before moveItem. The drag state set through
 * the setters is read on the next getView.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.GroupList;
import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;
import com.telnolio.glycuresisserviceclient.custom.InputDialog;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListAdapter extends BaseAdapter {
    /**
     * Package-private so that DeleteGroupCallback can remove rows. This is the caller's own list
     * object, assigned in the constructor, so changes are visible to the caller.
     */
    List<GroupList.ResultBean> groupList;
    /**
     * A dragPosition of -1 means no row is marked as dragged; itemHeight is the slide distance in
     * pixels for shifted rows.
     */
    private int itemHeight, dragPosition = -1;

    private boolean dragging = false, dragEnabled = true, animationEnabled = true;

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /**
     * -1 means no direction. 1 slides the rows after dragPosition up, and 0 slides the rows before
     * it down.
     */
    private int dragDirection = -1;

    public void setDragPosition(int dragPosition) {
        this.dragPosition = dragPosition;
    }

    /**
     * Scratch copy used for reordering; it is empty until backupList() is called.
     */
    private ArrayList<GroupList.ResultBean> backupList = new ArrayList<>();
    private Context context;

    public GroupListAdapter(Context context, List<GroupList.ResultBean> groupList) {
        this.context = context;
        this.groupList = groupList;
    }

    @Override
    public int getCount() {
        return this.groupList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the placeholder styling and animations below
        // never carry over to another position.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_group_list, null);
        bindCloseListener(position, convertView);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_group_name);
        GroupList.ResultBean resultBean = groupList.get(position);
        final int group_id = resultBean.getGroup_id();
        textView.setText(resultBean.getGroup_name());
        textView.setOnClickListener(new GroupNameClickListener(this, textView, group_id));

        if (dragEnabled) {
            // When dragging is false, the row at dragPosition is drawn as an empty gap:
            // transparent background, with the close control, image and text hidden.
            if (position == dragPosition && !dragging) {
                convertView.findViewById(R.id.drag_item_layout).setBackgroundColor(Color.TRANSPARENT);//设置拖拽layout的样式
                convertView.findViewById(R.id.drag_item_close_layout).setVisibility(View.INVISIBLE);//删除按钮
                convertView.findViewById(R.id.drag_item_image).setVisibility(View.INVISIBLE);//设置图片样式
                textView.setVisibility(View.INVISIBLE);//设置文字样式
            }

            // Example with dragDirection 1, dragPosition 2 and itemHeight 120: rows 3 and later
            // slide up 120 px, while rows 0 to 2 stay in place.
            if (dragDirection != -1) {
                if (dragDirection == 1) {
                    if (position > dragPosition)
                        convertView.startAnimation(createSlideAnimation(0, -itemHeight));
                } else if (dragDirection == 0) {
                    if (position < dragPosition)
                        convertView.startAnimation(createSlideAnimation(0, itemHeight));
                }
            }
        }
        return convertView;
    }

    private void bindCloseListener(final int position, View view) {
        // Positions past the end of the list get no close listener.
        if (position <= groupList.size() - 1) {
            GroupList.ResultBean bean = groupList.get(position);
            final int group_id = bean.getGroup_id();
            if (view != null) {
                View closelayout = view.findViewById(R.id.drag_item_close_layout);
                closelayout.setOnClickListener(new GroupCloseClickListener(this, bean, position, group_id));
            }
        }
    }

    /**
     * Holds only the latest delete dialog; CancelDeleteListener and ConfirmDeleteListener dismiss
     * it through this field.
     */
    ConfirmDialog deleteDialog;

    /**
     * Creates a new dialog on each call and replaces deleteDialog; Yes deletes the captured group,
     * and No only dismisses the dialog.
     */
    final void showDeleteDialog(final int position, final int group_id) {
        deleteDialog = new ConfirmDialog(context);
        deleteDialog.setYesButton(context.getString(R.string.delete), new ConfirmDeleteListener(this, position, group_id));
        deleteDialog.setNoButton(context.getString(R.string.cancel), new CancelDeleteListener(this));
        deleteDialog.show();
    }

    /**
     * Sends group_id in the request map; the position goes only to the callback, which removes the
     * local row after the reply.
     */
    final void deleteGroup(final int position, final int group_id) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id + "");
        HttpUtil.getByMap("http://api.service.example/expert/group/delete", map, new DeleteGroupCallback(this, position));
    }

    /**
     * 动画
     */
    private Animation createSlideAnimation(int toX, int toY) {
        // Starts at the view's own position and moves by toX and toY pixels; setFillAfter keeps
        // the row at the end offset once the 100 ms run finishes.
        TranslateAnimation slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0
                , Animation.ABSOLUTE,
                toX,
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.ABSOLUTE,
                toY);
        slideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimation.setFillAfter(true);
        slideAnimation.setDuration(100);
        slideAnimation.setInterpolator(new AccelerateInterpolator());
        return slideAnimation;
    }

    /**
     * Holds only the latest rename dialog, so EditConfirmListener and EditCancelListener can
     * dismiss it.
     */
    InputDialog editDialog;

    void showEditDialog(TextView textView, final int group_id) {
        editDialog = new InputDialog(context);
        String message = textView.getText().toString();
        // The dialog starts with the name currently shown in the row.
        editDialog.setMessageText(message);
        // 编辑确认事件
        editDialog.setYesButton(context.getString(R.string.sure), new EditConfirmListener(this, group_id));
        // 编辑取消事件
        editDialog.setNoButton(context.getString(R.string.cancel), new EditCancelListener(this));
        editDialog.show();
    }

    /**
     * Sends group_id and group_name. The list is not changed here; the refresh comes from the
     * event that UpdateGroupCallback posts.
     */
    void updateGroupName(final int group_id, String group_name) {
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id + "");
        map.put("group_name", group_name);
        HttpUtil.postByMap("http://api.service.example/expert/group/update", map, new UpdateGroupCallback(this));
    }

    /**
     * Makes a shallow copy: both lists hold the same bean objects.
     */
    public void backupList() {
        backupList.clear();
        for (GroupList.ResultBean todo : groupList) {
            backupList.add(todo);
        }
    }

    /**
     * Refills groupList in place in backupList's order, keeping the same List object that the
     * caller and DeleteGroupCallback hold.
     */
    public void restoreList() {
        groupList.clear();
        for (GroupList.ResultBean todo : backupList) {
            groupList.add(todo);
        }
    }

    /**
     * Works only on backupList. Moving 1 to 3 in [A,B,C,D,E]: adding B at 4 gives [A,B,C,D,B,E],
     * and removing index 1 gives [A,C,D,B,E]. Moving 3 to 1: adding D at 1 gives [A,D,B,C,D,E],
     * and removing index 4 gives [A,D,B,C,E]. Equal positions leave the list unchanged.
     */
    public void moveItem(int oldPosition, int newPosition) {
        Object old = getItemAt(oldPosition);
        if (oldPosition < newPosition) {
            backupList.add(newPosition + 1, (GroupList.ResultBean) old);
            backupList.remove(oldPosition);
        } else {
            backupList.add(newPosition, (GroupList.ResultBean) old);
            backupList.remove(oldPosition + 1);
        }
        this.dragEnabled = true;
    }

    /**
     * Reads from backupList, not groupList, so it reflects moves that have not yet been restored.
     */
    public Object getItemAt(int position) {
        return backupList.get(position);
    }

    /**
     * Used as the slide distance in pixels by getView's animations.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setDragDirection(int dragDirection) {
        this.dragDirection = dragDirection;
    }
}
