/*
 * Shows the expert's patients grouped in an expandable list, reloads them from the server on view
 * creation and whenever a FirstEvent with message "refresh" is posted, and routes taps to other
 * screens. loadGroups empties the shared groups list and memberMap, switches the host's busy
 * indicator on through ToggleCallback and sends the request with a PatientGroupCallback bound to
 * this fragment. initList wraps both collections in the static groupAdapter. A child tap opens
 * PatientConditionActivity, and a long press on a child stores that member's group and user ids
 * and opens a ChangeGroupPopupWindow. The host activity must implement ToggleCallback and contain
 * a main_bottom view.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.GroupMemberAdapter;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.custom.ChangeGroupPopupWindow;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.TransitionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientListFragment extends EaseBaseFragment implements View.OnClickListener, TaskCallback {
    /**
     * Group order here is the adapter's group position, and each group's name is the key into
     * memberMap.
     */
    List<GroupListBean.ResultBean> groups = new ArrayList<>();
    /**
     * Static, so the adapter last built by initList is reachable without a reference to this
     * fragment.
     */
    public static GroupMemberAdapter groupAdapter;
    /**
     * Maps a group name to its members; a child position indexes into the list stored under its
     * group's name.
     */
    public Map<String, List<GroupListBean.ResultBean.MemberBean>> memberMap = new HashMap<>();
    @Bind(R.id.tv_high)
    TextView mTvHigh;
    @Bind(R.id.tv_low)
    TextView mTvLow;
    @Bind(R.id.tv_team)
    TextView mTvTeam;
    @Bind(R.id.expandablelistview)
    ExpandableListView mExpandablelistview;
    @Bind(R.id.unread_msg_number)
    TextView mUnreadMsgNumber;
    /**
     * Starts false, so onResume calls onPageShown until onHiddenChanged reports the fragment
     * hidden.
     */
    protected boolean hidden;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events are received for the fragment's whole
        // life.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patient_list, container, false);
        // Must run before the listeners are set, because the bound fields are null until then.
        ButterKnife.bind(this, view);
        mTvHigh.setOnClickListener(this);
        mTvLow.setOnClickListener(this);
        mTvTeam.setOnClickListener(this);

        // Each new view triggers a fresh fetch, so returning to this fragment reloads the list.
        loadGroups();
        return view;
    }

    /**
     * 设置病人列表
     */
    public void loadGroups(){
        // Both collections are emptied before the request so a reload starts from empty data
        // instead of adding to the previous result.
        if (groups !=null){
            groups.clear();
        }
        if (memberMap !=null){
            memberMap.clear();
        }
        // Switches the host's busy indicator on; onFinish switches it off again.
        onTaskStart();
        // The request carries no query parameters; PatientGroupCallback is given this fragment.
        HttpUtil.getByMap("http://api.clinic.example/expert/group/lists", (Map) null, new PatientGroupCallback(this));
    }

    final
    void initList() {
        // The adapter is built over the same groups list and memberMap objects that loadGroups
        // clears.
        groupAdapter = new GroupMemberAdapter(getActivity(), memberMap, groups);
        mExpandablelistview.setAdapter(groupAdapter);
        mExpandablelistview.setOnChildClickListener(new GroupChildClickListener());
        mExpandablelistview.setOnItemLongClickListener(new PatientLongClickListener());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When the saved state carries isConflict set to true, the superclass's onActivityCreated
        // is skipped.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("isConflict", false)) {
            super.onActivityCreated(savedInstanceState);
        }
    }

    public class GroupChildClickListener implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // The group position selects the group name, which keys memberMap; memberMap must hold
            // a list for every group name shown.
            String group_name = groups.get(groupPosition).getGroup_name();
            GroupListBean.ResultBean.MemberBean memberBean = memberMap.get(group_name).get(childPosition);
            Intent intent = new Intent(getActivity(),PatientConditionActivity.class);
            intent.putExtra("PATIENT_ID",memberBean);
            // From Android M (API 23) on, the screen opens with a transition anchored on the row's
            // iv_icon; older versions start it plainly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                TransitionUtil.startActivityWithTransition(getActivity(), intent, v.findViewById(R.id.iv_icon));
            }else {
                startActivity(intent);
            }

            // Returning false reports the tap as not consumed.
            return false;
        }
    }

    /**
     * 总结：　1、若是处于某个分组状态，所有数据处于该分组之下呈现树状图，点击事件需增加packetPosition信息。
     * 2、若是所有分组全部闭合，则是展现列表，点击事件只有position信息。
     * 3、群／成员 ID 可以通过packetPosition 获取，但是两者通过packetPosition获取信息之后一定要分别处理。
     */
    public class PatientLongClickListener implements AdapterView.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The id is a packed id whose type tells a child row from a group row; the flat
            // position is converted separately to get the group and child indices.
            if (ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                long packedPosition = ((ExpandableListView) parent).getExpandableListPosition(position);
                int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
                int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);
                LogUtil.debug("groupPosition===" + groupPosition + "---------childPosition==" + childPosition);
                String group_name = groups.get(groupPosition).getGroup_name();
                GroupListBean.ResultBean.MemberBean memberBean = memberMap.get(group_name).get(childPosition);
                // Kept in fields so the ids outlast this call while the popup is open.
                groupId = memberBean.getGroup_id();
                userId = memberBean.getUser_id();
                showPopup();
                // Returning true marks the long press as handled.
                return true;
            } else if (ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                // A long press on a group header is only logged and falls through to return false.
                LogUtil.debug("长按组===" + position + "---------selectedItemPosition==" + parent.getSelectedItemPosition());

            }

            return false;
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Callback type for the listener stored through setOnPatientSelectedListener.
     */
    public interface OnPatientSelectedListener {
        void onPatientSelected(EaseUser easeUser);
    }

    private OnPatientSelectedListener selectListener;

    @Override
    protected void setUpView() {

    }

    /**
     * Set by showPopup; groupId and userId hold the member chosen by the latest long press on a
     * child.
     */
    ChangeGroupPopupWindow popupWindow;
    int groupId;
    int userId;

    /**
     * Anchors the popup at the bottom centre of the host's main_bottom view and dims the window
     * until the popup is dismissed.
     */
    private void showPopup() {
        popupWindow = new ChangeGroupPopupWindow(getActivity(), popupClickListener);
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.main_bottom), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Dims the activity window to half opacity; PopupDismissListener sets it back to 1.
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * Created with the fragment, so it already exists when showPopup passes it to the popup.
     */
    private View.OnClickListener popupClickListener = new PatientListClickListener(this);

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float alpha) {
        // The alpha applies to the whole activity window, where 0 is fully transparent and 1 fully
        // opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment counts as a page show, as does resuming while not hidden.
        this.hidden = hidden;
        if (!hidden) {
            onPageShown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            onPageShown();
        }
    }

    /**
     * Empty hook that runs each time the fragment becomes visible.
     */
    public void onPageShown() {
    }

    /**
     * Throws ClassCastException if the host activity does not implement ToggleCallback.
     */
    @Override
    public void onTaskStart() {
        ((ToggleCallback) getActivity()).onToggle(true);
    }

    @Override
    public void onFinish() {
        ((ToggleCallback) getActivity()).onToggle(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_high:
                // The type extra selects the list in PatientHighLowActivity: 1 for the tv_high
                // button, 2 for tv_low.
                startActivity(new Intent(getContext(),PatientHighLowActivity.class).putExtra("type",1));
                break;
            case R.id.tv_low:
                startActivity(new Intent(getContext(),PatientHighLowActivity.class).putExtra("type",2));
                break;
            case R.id.tv_team:
                startActivity(new Intent(getContext(),GroupManageActivity.class));
                break;
        }
    }

    public void setOnPatientSelectedListener(OnPatientSelectedListener listener) {
        selectListener = listener;
    }


    /**
     * With no threadMode given, EventBus delivers on the posting thread; only the "refresh"
     * message reloads, and other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        switch (event.getMsg()){
            case "refresh":
                loadGroups();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
