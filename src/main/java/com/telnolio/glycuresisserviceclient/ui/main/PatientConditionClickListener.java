/*
 * Opens the patient condition screen for the chat's patient. It looks the patient up by
 * conversation id in PATIENT_CACHE, copies the fields into a new group member bean, and sends that
 * bean as the PATIENT_ID extra.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.ui.flower.PatientConditionActivity;

class PatientConditionClickListener implements View.OnClickListener {

        final ChatFragment fragment;

        PatientConditionClickListener(ChatFragment chatFragment) {
            this.fragment = chatFragment;
        }

        @Override
        public void onClick(View v) {
            // Precondition: PATIENT_CACHE must hold an entry for this conversation id before the
            // click, because every following line reads from it.
            Patient patient = AppConstants.PATIENT_CACHE.get(fragment.conversationId);

            GroupListBean.ResultBean.MemberBean member = new GroupListBean.ResultBean.MemberBean();
            member.setNick_name(patient.getNick_name());
            member.setPhoto(patient.getPhoto());
            member.setUser_id(patient.getUser_id());
            member.setSex(patient.getSex());
            member.setAge(patient.getAge());
            member.setIm_username(patient.getIm_username());
            // The remark is always empty; every other field copies the cached patient.
            member.setRemark("");
            member.setDiabetes_type(patient.getDiabetes_type());

            fragment.startActivity(new Intent(fragment.getActivity(), PatientConditionActivity.class).putExtra("PATIENT_ID", member));
        }


    }
