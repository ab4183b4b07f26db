/*
 * Supplies the chat screen's callbacks. It stamps each outgoing message with the sender's identity
 * and sends a tapped avatar to either the current worker's profile or a patient's condition page.
 * Sender fields come from the Worker singleton. Patient details come from the shared
 * AppConstants.PATIENT_CACHE, keyed by IM user name. Every other callback does nothing, or returns
 * false or null.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.ui.flower.PatientConditionActivity;
import com.telnolio.glycuresisserviceclient.ui.mine.PersonInfomationActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ChatEventListener implements ChatFragment.ChatListener {

    final MyChatActivity activity;

    ChatEventListener(MyChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The sender's id, name and photo are stored together as one JSON object under the
        // message's send_data attribute.
        JSONObject userData = new JSONObject();
        try {
            userData.put("send_id", Worker.getInstance().getId());
            userData.put("send_name", Worker.getInstance().getName());
            userData.put("send_photo", Worker.getInstance().getHead_portrait());
            message.setAttribute("send_data", userData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnterChatDetails() {

    }

    @Override
    public void onAvatarClick(String receiverId) {
        Intent intent;
        // An id equal to the worker's own IM user name opens the worker's personal information
        // page. Any other id is treated as a patient.
        if (receiverId.equals(Worker.getInstance().getIm_username())) {
            intent = new Intent(activity, PersonInfomationActivity.class);
        }
        else {
            // The patient must already be cached under this IM id. Its fields are copied into a
            // MemberBean with an empty remark, which the condition page receives as the PATIENT_ID
            // extra.
            Patient patient = AppConstants.PATIENT_CACHE.get(receiverId);
            intent = new Intent(activity, PatientConditionActivity.class);
            GroupListBean.ResultBean.MemberBean member = new GroupListBean.ResultBean.MemberBean();
            member.setNick_name(patient.getNick_name());
            member.setPhoto(patient.getPhoto());
            member.setUser_id(patient.getUser_id());
            member.setSex(patient.getSex());
            member.setAge(patient.getAge());
            member.setIm_username(patient.getIm_username());
            member.setRemark("");
            member.setDiabetes_type(patient.getDiabetes_type());
            intent.putExtra("PATIENT_ID", member);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onAvatarLongClick(String s) {

    }

    @Override
    public boolean onMessageClick(EMMessage message) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onCreateCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onMessageLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }
}
