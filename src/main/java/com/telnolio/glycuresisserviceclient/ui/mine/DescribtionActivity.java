/*
 * Shows the Worker singleton's brief introduction in an editable box with a text watcher attached.
 * The submit button only answers with a toast saying changes are not yet open, so nothing is
 * saved.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

/**
 * 个人简介
 */
public class DescribtionActivity extends BaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_text_count)
    TextView tvTextCount;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_describtion);
        ButterKnife.bind(this);
        initFeedbackView();
    }

    /**
     * 初始化个人简介输入框
     */
    private void initFeedbackView() {
        // The watcher is added before setText, so it also sees the stored introduction being
        // loaded and not just later typing.
        etFeedback.addTextChangedListener(new FeedbackTextWatcher2(this));
        // If the introduction is null, TextView.setText shows an empty box.
        etFeedback.setText(Worker.getInstance().getBrief_introduction());
    }


    @OnClick({R.id.iv_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // finish() closes this screen directly without going through onBackPressed.
                finish();
                break;
            case R.id.btn_submit:
                int countWord = etFeedback.getText().toString().length();
                ToastUtil.showToastText("暂未开放修改，如需修改请联系客服，谢谢！");
                break;
        }
    }

}
