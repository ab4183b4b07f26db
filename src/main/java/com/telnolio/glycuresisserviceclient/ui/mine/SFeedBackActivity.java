/*
 * Collects feedback text from the user and posts it, with the app version and optional device
 * details, to the feedback endpoint. onCreate binds views, registers with the default EventBus,
 * sets up the tip text and input limit, and requests the reply-indicator state. A "point" event
 * repeats that request, and onDestroy unregisters. Leaving through the back icon or the system
 * back key posts a FirstEvent with the message "points".
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DeviceInfoUtils;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.PermissionUtils;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SFeedBackActivity extends BaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.frame_left)
    FrameLayout frameLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.frame_right)
    FrameLayout frameRight;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_text_count)
    TextView tvTextCount;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.prompting)
    TextView prompting;
    @Bind(R.id.relative_topbar)
    RelativeLayout relative_topbar;
    TextView tvItemRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sfeed_back);
        ButterKnife.bind(this);
        // Registered before the first request, so an event posted while that request is pending is
        // already received. The matching unregister is in onDestroy; without it the bus would keep
        // this activity referenced after destruction.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initViews();
        loadRedPoint();
    }

    private void loadRedPoint() {
        Map<String, String> param = new HashMap<String, String>();
        // role_type is sent as the string "2" here and in submitFeedback; the response goes to
        // FeedbackReplyVisibilityCallback with this activity.
        param.put("role_type", "2");
        HttpUtil.postByMap("http://api.service.example/webapp/Feedbackindex/redPoint", param, new FeedbackReplyVisibilityCallback(this));
    }

    private void initViews() {
        tvCenter.setText("意见反馈");
        tvItemRight = (TextView) relative_topbar.findViewById(R.id.tv_item_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.my_prompting);
        SpannableStringBuilder builder = new SpannableStringBuilder("您可在此留下宝贵的建议，或添加示例官方微信号：demoapp0001反馈。我们将及时给予答复。");
        // Highlight the WeChat id inside the tip text
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#05d380")), 23, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        prompting.setText(builder);
        // Caps typed input at 200 characters, the same limit submitFeedback checks.
        etFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etFeedback.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @OnClick({R.id.iv_left, R.id.btn_submit, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Posts the same "points" event as onBackPressed, so both ways out notify
                // subscribers.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("points"));
                finish();
                break;
            case R.id.btn_submit:
                submitFeedback();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, MyFeedbackActivity.class));
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("points"));
    }

    private void submitFeedback() {
        // Length is counted in UTF-16 units, the same measure as the 200 filter. For example, an
        // empty box gives 0 and shows the empty-text tip, while 1 to 200 units goes on to send.
        int count = etFeedback.getText().toString().length();
        if (count > 200) {
            ToastUtil.showToastRes(R.string.tips_text_too_long);
        } else if (count == 0) {
            ToastUtil.showToastRes(R.string.tips_text_no_empty);
        } else {
            showLoadingDialog();
            Map<String, String> param = new HashMap<String, String>();
            param.put("feedback_content", etFeedback.getText().toString());
            param.put("doSubmit", "1");
            param.put("role_type", "2");
            // Concatenating with an empty string turns the version into text, giving "null" if the
            // version name is null.
            param.put("app_version", "" + ServiceClientApplication.getInstance().getVersionName());
            // Device details are only attached when the permission is available
            if (!PermissionUtils.isPermissionDenied(PermissionUtils.REQUIRED_PERMISSIONS[0])) {
                // The numeric arguments select which device value DeviceInfoUtils returns; both
                // values are sent as text, the second after an "Android " prefix.
                param.put("unit_type", DeviceInfoUtils.getDeviceInfo(this, 24) + "");
                param.put("unit_system", "Android " + DeviceInfoUtils.getDeviceInfo(this, 23));
            }
            HttpUtil.postByMap("http://api.service.example/webapp/Feedbackindex/add", param, new FeedbackPostCallback(this));
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Only the message "point" refreshes the reply indicator and every other message is
        // ignored; switching on a null message would throw a NullPointerException.
        switch (event.getMsg()) {
            case "point":
                loadRedPoint();
                LogUtil.debug("zzf--->FeedBackActiviy");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
