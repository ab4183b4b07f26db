/*
 * Customizes group-chat rows of the conversation list by looking up the patient cached under the
 * conversation id and showing that patient's remark and photo, with a default avatar until the
 * image loads. For the expert type matching expert_type_2, the name is prefixed with the remark of
 * the entry cached under the patient's im_expertname, or with the text null when nothing is cached
 * there. Rows that are not group chats, or whose patient is not cached, are left as the adapter
 * drew them.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter2;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class ConversationViewBinder implements EaseConversationAdapter2.OnItemGetViewLis {
    final MessageListFragment owner;

    ConversationViewBinder(MessageListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void getView(String conversationId, int position, EaseConversationAdapter2.ViewHolder holder) {
        LogUtil.info("--------------------ease chat custom getView------------------------");
        // position indexes the fragment's conversations list, so row order must match that list,
        // which is the one handed to conversationList.init in setUpView.
        EMConversation usedConversation = owner.conversations.get(position);
        if (usedConversation.getType() == EMConversation.EMConversationType.GroupChat) {
            Patient patient = AppConstants.PATIENT_CACHE.get(conversationId);
            if (patient != null) {

                LogUtil.info("patientGroup : " + new Gson().toJson(patient));

                final ImageView avatar = holder.avatar;
                // Equality with the expert_type_2 string resource selects the labelled form in the
                // else branch.
                if (!Worker.getInstance().getExpert_type().equals(owner.getString(R.string.expert_type_2))) {
                    LogUtil.debug("dev---->" + patient.getRemark());
                    holder.name.setText("" + patient.getRemark());
                    com.bumptech.glide.Glide.with(owner.getActivity())
                            .load(patient.getPhoto())
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ease_default_avatar)
                            .into(avatar);

                } else {
                    LogUtil.debug("dev---->" + patient.getRemark());
                    // The first cache read guards the null case; e.g. a cached entry with remark A
                    // and a patient remark B gives the row name "A - B".
                    String doctor = AppConstants.PATIENT_CACHE.get(patient.getIm_expertname()) == null ? "null" : "" + AppConstants.PATIENT_CACHE.get(patient.getIm_expertname()).getRemark();
                    holder.name.setText(doctor + " - " + patient.getRemark());
                    com.bumptech.glide.Glide.with(owner.getActivity())
                            .load(patient.getPhoto())
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ease_default_avatar)
                            .into(avatar);

                }


            }
        }
    }
}
