/*
 * Shows one feedback entry. onCreate binds views, sets the title and back handler, then posts the
 * entry's id with role type 2 to the feedback info endpoint, handing the reply to
 * FeedbackDetailCallback. The back icon and the system back key both close the screen and post
 * FirstEvent("index") on EventBus.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class FeedbackDetailActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.feed_back_time)
    TextView mFeedBackTime;
    @Bind(R.id.feed_back)
    TextView mFeedBack;
    @Bind(R.id.revert_time)
    TextView mRevertTime;
    @Bind(R.id.revert)
    TextView mRevert;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.iv_left)
    ImageView iv_left;
    @Bind(R.id.ll_revert)
    LinearLayout ll_revert;

     /**
      * Formats as year-month-day then hour:minute, with no seconds. It is package-visible, so
      * other classes in this package can reach it.
      */
     SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private int requestId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        ButterKnife.bind(this);
        initViews();
        requestDetail();
    }

    private void requestDetail() {
        Intent intent = getIntent();
        // A missing "id" extra yields 0, which is still sent as "0". The int becomes a string
        // through + "" because the request takes a String map.
        requestId = intent.getIntExtra("id", 0);
        Map<String, String> params = new HashMap<>();
        params.put("id", requestId + "");
        params.put("role_type", "2");
        HttpUtil.postByMap("http://api.service.example/webapp/Feedbackindex/info", params, new FeedbackDetailCallback(this));
    }

    private void initViews() {
        mTvCenter.setText(R.string.feedback_detail);
        // The activity is its own click listener, so the back tap lands in onClick below.
        iv_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                // Both exits post FirstEvent("index") on the default EventBus. Keep this and
                // onBackPressed in step so subscribers hear about every way out.
                EventBus.getDefault().post(new FirstEvent("index"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The post after super.onBackPressed still runs, because finishing the activity does not
        // stop this method.
        super.onBackPressed();
        EventBus.getDefault().post(new FirstEvent("index"));
    }
}
