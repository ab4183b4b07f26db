/*
 * Job that finds a chat's patient in the shared cache, builds the backup chat activity's title,
 * and then posts the next step to the UI thread. On success it posts an UpdateUiTask, which builds
 * the view pager. Any exception instead posts a ConnectionFailureTask. The title is written before
 * either task is posted, so the UI step sees the finished value.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class LoadPatientTask implements Runnable {

    final MyChatBackupActivity activity;
    final String conversationId;

    LoadPatientTask(MyChatBackupActivity activity, String conversationId){
        this.activity = activity;
        this.conversationId = conversationId;
    }

    @Override
    public void run() {
        try {
            Patient patient = AppConstants.PATIENT_CACHE.get(conversationId);
            // Stores the patient again under its own IM user name, so lookups by that id find it
            // as well.
            AppConstants.PATIENT_CACHE.put(patient.getIm_username(), patient);
            LogUtil.info(new Gson().toJson(patient));
            // For the second expert type the title is owner remark, " - ", then patient remark.
            // For example, remarks A and B give "A - B". An owner missing from the cache
            // contributes a single space, giving "  - B".
            if (Worker.getInstance().getExpert_type().equals(activity.getString(R.string.expert_type_2))) {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(conversationId);
                Patient temp = AppConstants.PATIENT_CACHE.get(group.getOwner());
                activity.title = (temp == null ? " " : temp.getRemark()) + " - " + patient.getRemark();
            }
            else {
                // Every other expert type uses only the patient's remark.
                activity.title = patient.getRemark();
            }
            activity.runOnUiThread(new UpdateUiTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new ConnectionFailureTask(this));
        }
    }
}
