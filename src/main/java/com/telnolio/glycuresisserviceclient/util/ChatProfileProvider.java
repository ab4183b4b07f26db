package com.telnolio.glycuresisserviceclient.util;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;

/**
 * Gives EaseUI the profile of a chat user: the signed-in expert's name and head portrait, or from
 * the patient cache the remark as the nick and the photo as the avatar. A user the cache does not
 * hold has no profile.
 */
public class ChatProfileProvider implements EaseUI.EaseUserProfileProvider {

    @Override
    public EaseUser getUser(String username) {
        Worker worker = Worker.getInstance();
        if (username != null && username.equals(worker.getIm_username())) {
            EaseUser user = new EaseUser(username);
            user.setNick(worker.getName());
            user.setAvatar(worker.getHead_portrait());
            return user;
        }
        Patient patient = AppConstants.PATIENT_CACHE.get(username);
        if (patient == null) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        user.setNick(patient.getRemark());
        user.setAvatar(patient.getPhoto());
        return user;
    }
}
