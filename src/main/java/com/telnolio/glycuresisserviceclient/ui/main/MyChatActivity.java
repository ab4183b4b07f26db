/*
 * Hosts one chat fragment for the user given in the userId extra, and closes at once with a toast
 * when that extra is empty. The fragment receives all intent extras as its arguments. It is reused
 * if already in the container after recreation, and on each onCreate it gets a new
 * ChatEventListener built on this activity.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

public class MyChatActivity extends AppCompatActivity {
    private boolean beginServe;
    public boolean serving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat);
        beginServe = getIntent().getBooleanExtra("btn_begin_serve", false);
        serving = false;

        if (getIntent().getStringExtra("userId").equals("")) {
            ToastUtil.showToastText("建立错误关系（8001）");
            this.finish();
        } else {
            ChatFragment fragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (fragment == null) {
                fragment = new ChatFragment();
                fragment.setArguments(this.getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commit();
            }
            fragment.setChatListener(new ChatEventListener(this));
        }
    }
}
