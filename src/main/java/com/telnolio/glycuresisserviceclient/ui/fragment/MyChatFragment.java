/*
 * Hosts the chat screen for one patient named by the activity's intent. onCreate resolves the
 * patient from PATIENT_CACHE by the userId extra. onCreateView inflates the layout and embeds a
 * ChatFragment, which gets the activity's extras and a ChatEventListener that can replace the
 * patient later.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.ui.main.ChatFragment;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

public class MyChatFragment extends Fragment {

    @Bind(R.id.frame_container)
    FrameLayout mFrameContainer;
    private boolean beginServe;
    public boolean isServing;
    /**
     * Shared with ChatEventListener, which reads it for user ids and reassigns it on avatar taps.
     */
    Patient patient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentActivity activity = getActivity();
        final Intent intent = activity.getIntent();
        patient = AppConstants.PATIENT_CACHE.get(intent.getStringExtra("userId"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mychat, container, false);
        /*加载聊天支持*/
        initChat();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initChat() {

        final FragmentActivity activity = getActivity();
        beginServe = activity.getIntent().getBooleanExtra("btn_begin_serve", false);
        isServing = false;

        // An empty userId shows an error toast and finishes the activity instead of opening the
        // chat.
        if (activity.getIntent().getStringExtra("userId").equals("")) {
            ToastUtil.showToastText("建立错误关系（8001）");
            activity.finish();
        } else {

            final ChatFragment chatFragment = new ChatFragment();

            // Every extra of the activity's intent, userId included, becomes the ChatFragment's
            // arguments.
            chatFragment.setArguments(activity.getIntent().getExtras());


            // Added into frame_container through the activity's fragment manager; the listener is
            // then set on the new fragment.
            activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_container, chatFragment).commit();

            chatFragment.setChatListener(new ChatEventListener(this));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
