/*
 * Handles chat events for MyChatFragment, and reads and replaces the fragment's patient field.
 * Outgoing messages get a JSON attribute that names the Worker instance as sender. An avatar tap
 * opens PersonInfomationActivity for the worker's own IM username; for anyone else it opens
 * PatientConditionActivity with a MemberBean copied from the cached patient. A message tap opens
 * QuestionnaireNameActivity for "question" messages. The remaining callbacks do nothing or return
 * defaults, and getCustomChatRowProvider builds a row provider for the activity.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.CustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.ui.flower.PatientConditionActivity;
import com.telnolio.glycuresisserviceclient.ui.main.ChatFragment;
import com.telnolio.glycuresisserviceclient.ui.main.QuestionnaireNameActivity;
import com.telnolio.glycuresisserviceclient.ui.mine.PersonInfomationActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ChatEventListener implements ChatFragment.ChatListener {
    final MyChatFragment fragment;

    ChatEventListener(MyChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChatStart() {

    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        LogUtil.info("onSetMessageAttributes");
        // The Worker instance's id, name and head portrait go under send_id, send_name and
        // send_photo, attached as send_data; a JSONException only prints its trace, and the
        // message goes out without the attribute.
        try {
            JSONObject extMsg = new JSONObject();
            extMsg.put("send_id", Worker.getInstance().getId());
            extMsg.put("send_name", Worker.getInstance().getName());
            extMsg.put("send_photo", Worker.getInstance().getHead_portrait());
            message.setAttribute("send_data", extMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAvatarClick(String username) {
        Intent intent;

        // A match with the Worker's own IM username means the tap was on the worker's avatar.
        if (username.equals(Worker.getInstance().getIm_username())) {
            intent = new Intent(fragment.getContext(), PersonInfomationActivity.class);
        } else {
            // Reassigns fragment.patient, which onMessageClick later reads for user_id: another
            // user's tap looks up the cache by IM username, while a tap on the current patient
            // reloads it by the activity's userId extra.
            if (!username.equals(fragment.patient.getIm_username())) {
                fragment.patient = AppConstants.PATIENT_CACHE.get(username);
            } else {
                fragment.patient = AppConstants.PATIENT_CACHE.get(fragment.getActivity().getIntent().getStringExtra("userId"));
            }
            // PatientConditionActivity receives a MemberBean under PATIENT_ID, not the Patient
            // itself; remark is set to empty.
            GroupListBean.ResultBean.MemberBean member = new GroupListBean.ResultBean.MemberBean();
            member.setNick_name(fragment.patient.getNick_name());
            member.setPhoto(fragment.patient.getPhoto());
            member.setUser_id(fragment.patient.getUser_id());
            member.setSex(fragment.patient.getSex());
            member.setAge(fragment.patient.getAge());
            member.setIm_username(fragment.patient.getIm_username());
            member.setRemark("");
            member.setDiabetes_type(fragment.patient.getDiabetes_type());
            intent = new Intent(fragment.getActivity(), PatientConditionActivity.class);
            intent.putExtra("PATIENT_ID", member);
        }
        fragment.startActivity(intent);
    }

    @Override
    public void onUserNameClick(String username) {

    }

    @Override
    public boolean onMessageClick(EMMessage message) {
        // A missing msg_type falls back to empty and lands in the default branch.
        String msgType = message.getStringAttribute("msg_type", "");
        switch (msgType) {
            case "question":
                // A missing msg_info field or a null patient throws inside this try and is only
                // printed, so no screen opens.
                try {
                    JSONObject msgInfo = message.getJSONObjectAttribute("msg_info");
                    String imageUrl = msgInfo.getString("image_url");
                    String viewName = msgInfo.getString("name");
                    int rsId = msgInfo.getInt("rs_id");
                    int status = msgInfo.getInt("status");
                    Intent intent = new Intent(fragment.getActivity(),
                            QuestionnaireNameActivity.class);
                    intent.putExtra("p_url", imageUrl);
                    intent.putExtra("name", viewName);
                    intent.putExtra("rs_id", rsId);
                    intent.putExtra("user_id", fragment.patient.getUser_id());
                    intent.putExtra("status", status);
                    intent.putExtra("p_is_show_right", false);
                    intent.putExtra("jsonData", msgInfo.toString());
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
        // Returns false for every message, including questionnaire taps it has handled.
        return false;
    }

    @Override
    public void onMessageSent(EMMessage message) {

    }

    @Override
    public EaseCustomChatRowProvider getCustomChatRowProvider() {
        return new CustomChatRowProvider(fragment.getActivity());
    }

    @Override
    public boolean onItemLongClick(int position, View view) {
        return false;
    }
}
