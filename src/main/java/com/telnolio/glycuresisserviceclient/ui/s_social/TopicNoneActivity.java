/*
 * Screen reached when a topic's delete status is 1, offering two actions: the editor icon opens
 * AddDynamicActivity and the back icon closes this screen.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class TopicNoneActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.iv_editor)
    ImageView mIvEditor;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_none);
        // This must follow setContentView so the bound views exist; the listener calls below need
        // the fields to be non-null.
        ButterKnife.bind(this);
        mIvEditor.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two bound icons fall through with no action.
        switch (v.getId()) {
            case R.id.iv_editor:
                startActivity(new Intent(this, AddDynamicActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
