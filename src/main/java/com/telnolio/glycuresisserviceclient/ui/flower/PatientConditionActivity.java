/*
 * Shows one patient's profile header, glucose summary and entry points to detail screens, using a
 * serialized member object passed in the launching intent. onCreate binds views and calls
 * initPatientInfo, which fills the header and starts a home-data request for that user. The
 * activity passes itself to helper objects such as callbacks, runnables and listeners, and
 * non-private methods like showGlucoseCounts, refreshViews, showRemarkDialog and postRemark are
 * visible to them. Clicks are routed through onViewClicked, and most detail screens receive the
 * patient's user id. The remark flow runs from the menu popup to the confirmation dialog to
 * postRemark.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.bean.SGlucoseBean;
import com.telnolio.glycuresisserviceclient.custom.ClearCacheDialog;
import com.telnolio.glycuresisserviceclient.custom.FullScreenPopup;
import com.telnolio.glycuresisserviceclient.custom.ListViewInScrollView;
import com.telnolio.glycuresisserviceclient.ui.main.MyChatBackupActivity;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.TextSpanUtil;
import com.telnolio.glycuresisserviceclient.util.TransitionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatientConditionActivity extends BaseActivity {

    /**
     * Set once in initPatientInfo and null when the intent lacks the extra. Every click case
     * except back and the menu reads it, so those cases rely on the extra having been supplied.
     */
    GroupListBean.ResultBean.MemberBean patient;

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_age_and_type)
    TextView tvAgeAndType;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.tv_glucose_high_times)
    TextView tvGlucoseHighTimes;
    @Bind(R.id.tv_glucose_normal_times)
    TextView tvGlucoseNormalTimes;
    @Bind(R.id.tv_glucose_low_times)
    TextView tvGlucoseLowTimes;
    @Bind(R.id.layout)
    RelativeLayout mLayout;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.listview)
    ListViewInScrollView listview;
    @Bind(R.id.linear_more_gorup)
    LinearLayout linearMoreGorup;
    /**
     * Created on the first menu tap and reused after that. The iv_right case uses isShowing on it
     * to toggle the menu.
     */
    PopupWindow menuPopup;
    /**
     * Replaced with a new dialog on each showRemarkDialog call. postRemark dismisses whichever one
     * was created most recently.
     */
    ClearCacheDialog confirmDialog;
    List<Map<String, Object>> mapList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_condition);
        // Must follow setContentView, because the binder finds every annotated view inside the
        // layout that was just set.
        ButterKnife.bind(this);
        ivRight.setImageResource(R.mipmap.ic_top_more2x);
        ivRight.setVisibility(View.VISIBLE);
        initPatientInfo();
    }

    private void initPatientInfo() {

        // The extra under "PATIENT_ID" is the whole serialized member, not an id. If it is absent,
        // the view filling and the home data request below are skipped.
        patient = (GroupListBean.ResultBean.MemberBean) getIntent().getSerializableExtra("PATIENT_ID");
        // TransitionUtil is called only on API 23 and above. On older devices the icon gets no
        // transition name.
        if ( Build.VERSION.SDK_INT >= 23 ){
            TransitionUtil.setTransitionName(ivIcon);
        }

        if (null != patient) {
            // An empty remark falls back to the nick name. For example, remark "" with nick name
            // "Li" shows "Li", while remark "Dad" shows "Dad".
            if (patient.getRemark().equals("")) {
                tvCenter.setText(patient.getNick_name());
            } else {
                tvCenter.setText(patient.getRemark());
            }
            ImageLoaderUtil.loadImageWithPlaceholder(this, patient.getPhoto(), ivIcon, R.mipmap.ic_m_head2x, true);

            // An age of 0 is shown as unknown ("--岁"). Any other value is shown with the unit, so
            // 45 becomes "45岁".
            if (patient.getAge() == 0) {
                tvAgeAndType.setText("--岁");
            } else
                tvAgeAndType.setText(patient.getAge() + "岁");
            if (patient.getDiabetes_type().equals("")) {
                tvType.setText(R.string.unknown_type);
            } else {
                tvType.setText(patient.getDiabetes_type());
            }
            // Sex code 1 shows the male icon and 2 shows the female icon. Any other code hides the
            // icon, and GONE means it takes no space in the layout.
            if (patient.getSex() == 1) {
                ivSex.setImageResource(R.mipmap.ic_m_male2x);
                ivSex.setVisibility(View.VISIBLE);

            } else if (patient.getSex() == 2) {
                ivSex.setImageResource(R.mipmap.ic_m_famale2x);
                ivSex.setVisibility(View.VISIBLE);
            } else
                ivSex.setVisibility(View.GONE);
        }

        if (null == patient) {
            return;
        }

        // Read after the title is set, so the callback gets the remark or nick name.
        String centerText = tvCenter.getText().toString();
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // The id is turned into a string by prefixing "", because the request parameters are a map
        // of strings.
        params.put("user_id", "" + patient.getUser_id());

        LogUtil.debug("params=" + params);
        // The loading dialog is shown just before the request. The callback receives the activity
        // and the title text read above.
        HttpUtil.getByMap("http://api.service.example/expert/getUserHome", params, new ConditionDataCallback(PatientConditionActivity.this, centerText));
    }

    /**
     * Counts readings by status. Each JSON entry's "glucose" string is parsed as a float, and its
     * "time_slot" is set on an SGlucoseBean, whose getGlucoseStatus gives 1 for high, 0 for normal
     * and -1 for low. Any other status is not counted. A missing key throws JSONException, and a
     * non-numeric glucose throws NumberFormatException from Float.parseFloat. For example,
     * statuses [1, 0, 0, -1] give 1 high, 2 normal and 1 low.
     */
    final void showGlucoseCounts(JSONArray results) throws JSONException {
        int[] glucoseTimes = {0, 0, 0};  //高 正常 低
        for (int i = 0; i < results.length(); i++) {
            JSONObject glucose = results.getJSONObject(i);
            float gluVal = Float.parseFloat(glucose.getString("glucose"));
            String eatPoint = glucose.getString("time_slot");
            SGlucoseBean glucoseItem = new SGlucoseBean(gluVal, "");
            glucoseItem.setRecordEatingPoint(eatPoint);
            switch (glucoseItem.getGlucoseStatus()) {
                case 1:
                    glucoseTimes[0]++;
                    break;
                case 0:
                    glucoseTimes[1]++;
                    break;
                case -1:
                    glucoseTimes[2]++;
                    break;
            }
        }

        // Each label is the count followed by the times string. The setRelativeSize calls below
        // pass that same suffix with a 0.5 scale.
        tvGlucoseHighTimes.setText(glucoseTimes[0] + getString(R.string.times));
        tvGlucoseNormalTimes.setText(glucoseTimes[1] + getString(R.string.times));
        tvGlucoseLowTimes.setText(glucoseTimes[2] + getString(R.string.times));

        //设置部分大小
        TextSpanUtil.setRelativeSize(tvGlucoseHighTimes, getString(R.string.times), 0.5f);
        TextSpanUtil.setRelativeSize(tvGlucoseNormalTimes, getString(R.string.times), 0.5f);
        TextSpanUtil.setRelativeSize(tvGlucoseLowTimes, getString(R.string.times), 0.5f);

    }

    /**
     * Runs ExpertTypeRunnable on the UI thread, so a caller on a background thread can use it.
     * When called from the UI thread, runOnUiThread runs the runnable immediately.
     */
    final void refreshViews() {
        runOnUiThread(new ExpertTypeRunnable(this));
    }

    /**
     * The nine ids here are the same ones the binder wires to listeners. A new clickable view
     * needs its id added here and an entry in the binder.
     */
    @OnClick({R.id.iv_left, R.id.relative_patient_infomation, R.id.ll_blood_glu, R.id.lieanr_service_condition, R.id.ll_service_sit, R.id.lieanr_control_glu_record,
            R.id.ll_history, R.id.btn_send, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Finishes and then posts a "refresh" FirstEvent, the same sequence as onBackPressed,
            // so the back arrow and the system back key behave alike.
            case R.id.iv_left:
                finish();
                EventBus.getDefault().post(new FirstEvent("refresh"));
                break;
            case R.id.iv_right:
                // Tapping the icon again while the menu is open closes it instead of showing it a
                // second time.
                if (null != menuPopup && menuPopup.isShowing()) {
                    menuPopup.dismiss();

                } else {
                    showMenuPopup();
                }
                break;
            case R.id.btn_send:  //跳转到聊天页面
                LogUtil.debug("Im_userName==" + patient.getIm_username());
                Intent intent = new Intent(this, MyChatBackupActivity.class);
                // A non-empty IM group id opens chat type 2 with that group. Otherwise chat type 1
                // is opened with the patient's IM user name.
                if (!TextUtils.isEmpty(patient.getIm_groupid())) {
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", patient.getIm_groupid());
                } else {
                    intent.putExtra("chatType", 1);
                    intent.putExtra("userId", patient.getIm_username());
                }
                startActivity(intent);
                break;
            case R.id.relative_patient_infomation:
                Intent bIntent = new Intent(this, BaseInfomationActivity.class);
                // The key is again "PATIENT_ID", but this time the value is the numeric user id
                // and not the serialized member.
                bIntent.putExtra("PATIENT_ID", patient.getUser_id());
                startActivity(bIntent);
                break;
            case R.id.ll_blood_glu:
                startActivity(new Intent(this, BloodGlucoseRecordsActivity.class).putExtra("id", patient.getUser_id()));
                break;
            case R.id.lieanr_service_condition:
                // This is the only detail screen launched without the patient's id.
                startActivity(new Intent(this, ServiceConditionActivity.class));
                break;  //服务情况
            case R.id.ll_service_sit:
                startActivity(new Intent(this, ServiceSitActivity.class).putExtra("id", patient.getUser_id()));
                break;
            case R.id.lieanr_control_glu_record:
                startActivity(new Intent(this, SGlucoseRecordActivity.class).putExtra("id", patient.getUser_id()));
                break;
            case R.id.ll_history:
                startActivity(new Intent(this, HistoryRecordActivity.class).putExtra("id", patient.getUser_id()));
                break; //历史记录
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new FirstEvent("refresh"));

    }

    /**
     * Builds a full-screen popup on first use with two entries, remark name and change group. Item
     * taps go to ConditionMenuItemClickListener, and the back view gets DismissClickListener.
     * Every call anchors the popup below mLayout again.
     */
    private void showMenuPopup() {

        if (null == menuPopup) {
            View view = LayoutInflater.from(this).inflate(R.layout.menu_pop, null);
            menuPopup = new FullScreenPopup(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            menuPopup.setAnimationStyle(R.style.popwin_anim_style);  // 设置动画
            view.findViewById(R.id.back).setOnClickListener(new DismissClickListener(this));
            ListView list = (ListView) view.findViewById(R.id.lv_storage);
            List<String> titles = new ArrayList<>();
            titles.add(getString(R.string.remarks_name));
            titles.add(getString(R.string.change_group));
            ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.menu_storage_item_view, R.id.tv_content, titles);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new ConditionMenuItemClickListener(this));

        }
        menuPopup.showAsDropDown(mLayout);
    }

    /**
     * Creates a new confirmation dialog on each call. Confirm goes to ConditionTextConfirmListener
     * and cancel goes to PatientConditionDismissCallback.
     */
    final void showRemarkDialog() {
        confirmDialog = new ClearCacheDialog(this);
        confirmDialog.setYesButton(getString(R.string.sure), new ConditionTextConfirmListener(this));
        confirmDialog.setNoButton(getString(R.string.cancel), new PatientConditionDismissCallback(this));
        confirmDialog.show();
    }

    /**
     * Sends user_id and the new remark to setRemark. The callback receives the text, and
     * confirmDialog is dismissed once HttpUtil has the request. This relies on showRemarkDialog
     * having already set confirmDialog.
     */
    void postRemark(String text) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + patient.getUser_id());
        params.put("remark", text);
        HttpUtil.postByMap("http://api.service.example/expert/group/setRemark", params, new PatientConditionSaveCallback(this, text));
        confirmDialog.dismiss();

    }

}
