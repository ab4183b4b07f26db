/*
 * Profile tab. onCreateView inflates the layout, binds views, registers with EventBus, fills the
 * worker card and four menu rows, and then asks the server for the feedback red-point state. A
 * FirstEvent whose message is "points" repeats that request. Taps on the card, the service row and
 * the menu rows all come to onClick, which opens the matching screen or dials the support number.
 * As a TaskCallback, its onTaskStart and onFinish forward to the host activity, which has to
 * implement ToggleCallback.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.ui2.ItemViewBinder;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的（个人中心）
 *
 */
public class SettingsFragment extends Fragment implements View.OnClickListener, TaskCallback {

    @Bind(R.id.iv_item_right_arror)
    ImageView ivItemRightArror;
    @Bind(R.id.iv_icon_woker)
    ImageView ivIconWoker;
    @Bind(R.id.tv_woker_name)
    TextView tvWokerName;
    @Bind(R.id.tv_woker_title)
    TextView tvWokerTitle;
    @Bind(R.id.linear_icon)
    RelativeLayout linearIcon;
    @Bind(R.id.layout_my_server)
    RelativeLayout mLayoutMyServer;
    /**
     * The four menu rows use the same item layout, so each child view is found by a shared id such
     * as iv_icon or tv_item_right inside its own row.
     */
    private LinearLayout feedbackLayout,
            supportLayout,
            aboutUsLayout,
            settingLayout;

    /**
     * Red-point label inside the feedback row, looked up in initViews.
     */
    TextView pointText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.info("onCreateView");
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before initViews, because initViews reads linearIcon, mLayoutMyServer
        // and the worker views.
        ButterKnife.bind(this, view);
        // The check is needed because EventBus throws when the same subscriber registers twice.
        // onCreateView can run again on the same fragment instance, while onDestroy unregisters
        // only once.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initViews(view);
        requestRedPoint();
        return view;
    }

    private void requestRedPoint() {
        Map<String, String> params = new HashMap<>();
        // The form body carries only role_type, and the response goes to
        // SettingsFragmentVisibilityCallback, which is given this fragment.
        params.put("role_type", "2");
        HttpUtil.postByMap("http://api.vendor.example/webapp/Feedbackindex/redPoint", params, new SettingsFragmentVisibilityCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.info("onActivityCreated");
    }

    private void initViews(View v) {
        feedbackLayout = (LinearLayout) v.findViewById(R.id.relative_feedback);
        supportLayout = (LinearLayout) v.findViewById(R.id.relative_support);
        aboutUsLayout = (LinearLayout) v.findViewById(R.id.relative_aboutus);
        settingLayout = (LinearLayout) v.findViewById(R.id.relative_setting);

        //红点
        pointText = (TextView) feedbackLayout.findViewById(R.id.tv_point);

        //icon
        ImageView feedBackIcon = (ImageView) feedbackLayout.findViewById(R.id.iv_icon);
        // Every row has its own iv_icon, so each lookup is made inside its row and not on the root
        // view v.
        ImageView supportIcon = (ImageView) supportLayout.findViewById(R.id.iv_icon);
        ImageView aboutusIcon = (ImageView) aboutUsLayout.findViewById(R.id.iv_icon);
        ImageView settingIcon = (ImageView) settingLayout.findViewById(R.id.iv_icon);

        feedBackIcon.setImageResource(R.mipmap.ic_m_feedback2x);
        supportIcon.setImageResource(R.mipmap.ic_m_call2x);
        aboutusIcon.setImageResource(R.mipmap.ic_m_about2x);
        settingIcon.setImageResource(R.mipmap.ic_m_setting2x);
//tv_item_value
        TextView textValue = (TextView) supportLayout.findViewById(R.id.tv_item_value);
        TextView textRight = (TextView) supportLayout.findViewById(R.id.tv_item_right);
        // Only the support row makes its value and right-hand texts visible; the other rows keep
        // the visibility set in their layout.
        textValue.setVisibility(View.VISIBLE);
        textRight.setVisibility(View.VISIBLE);
        textRight.setTextColor(getResources().getColor(R.color.green_tab));


        // ic_m_head2x is shown as the placeholder while the worker's portrait loads.
        ImageLoaderUtil.loadImageWithPlaceholder(getActivity(),
                Worker.getInstance().getHead_portrait(), ivIconWoker, R.mipmap.ic_m_head2x, true);
        tvWokerName.setText(Worker.getInstance().getName());
        tvWokerTitle.setText(Worker.getInstance().getPositional_titles());

        // Each row gets this fragment as its click listener, and the relative_* cases in onClick
        // match these row ids.
        ItemViewBinder.bindItem(feedbackLayout, getString(R.string.feedback), "", this);
        ItemViewBinder.bindItemWithRight(supportLayout, getString(R.string.service_support), "转605", this, "000-00000000");
        ItemViewBinder.bindItem(aboutUsLayout, getString(R.string.about_us), "", this);
        ItemViewBinder.bindItem(settingLayout, getString(R.string.setting), "", this);
        // The worker card and the service row are bound fields, so their listeners are set
        // directly rather than through ItemViewBinder.
        linearIcon.setOnClickListener(this);
        mLayoutMyServer.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields; the fragment and its EventBus registration remain until
        // onDestroy.
        ButterKnife.unbind(this);
    }

    /**
     * No threadMode is given, so EventBus delivers the event on whichever thread posts it.
     */
    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // A switch on a String throws NullPointerException if getMsg returns null; any message
        // other than "points" is ignored.
        switch (event.getMsg()) {
            case "points":
                requestRedPoint();
                LogUtil.debug("dev--->SettingActivity");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTaskStart() {
        // The cast throws ClassCastException if the host activity does not implement
        // ToggleCallback, and getActivity returns null once the fragment is detached.
        ToggleCallback
                callback = (ToggleCallback) getActivity();
        callback.onToggle(true);
    }

    @Override
    public void onFinish() {
        ToggleCallback
                callback = (ToggleCallback) getActivity();
        callback.onToggle(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_icon:
                startActivity(new Intent(getActivity(), PersonInfomationActivity.class));
                break;
            case R.id.layout_my_server:
                startActivity(new Intent(getActivity(), MyServiceActivity.class));
                break;
            case R.id.relative_feedback:
                startActivity(new Intent(getActivity(), SFeedBackActivity.class));
                break;
            case R.id.relative_support:
                // The number dialled is read from the row's right-hand label at the moment of the
                // tap, so it is whatever text that label holds then.
                dialPhone(((TextView) supportLayout.findViewById(R.id.tv_item_right)).getText().toString());
                break;
            case R.id.relative_aboutus:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.relative_setting:
                startActivity(new Intent(getActivity(), SettingHardwareActivity.class));
                break;
        }

    }

    private void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
