// Stand-in for the EaseUI kit: the "recording" panel shown while the user holds the press-to-speak
// button. There is no microphone to record from, so it does not rebuild the recorder: the length
// is the time the button was held (from the touch events), and the file it hands to the app is an
// empty AMR file (just the header). Releasing above the button (finger slid up) cancels; a hold
// of under a second is dropped. Without RECORD_AUDIO granted, as a phone's recorder fails to
// start, nothing is recorded.
package com.hyphenate.easeui.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EaseVoiceRecorderView extends LinearLayout {

    /** Told of a finished recording. */
    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private final TextView hintView;
    private boolean recording;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        hintView = new TextView(context);
        addView(hintView);
        setVisibility(INVISIBLE);
    }

    public boolean isRecording() {
        return recording;
    }

    /** Handles the press-to-speak button's touches; true (consumed) for all of them. */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
                recording = true;
                v.setPressed(true);
                hintView.setText("手指上滑，取消发送");
                setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                hintView.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                setVisibility(INVISIBLE);
                if (recording && event.getY() >= 0) {
                    int seconds = (int) ((event.getEventTime() - event.getDownTime()) / 1000);
                    String path = seconds > 0 ? writeVoiceFile() : null;
                    recording = false;
                    if (path != null && callback != null) {
                        callback.onVoiceRecordComplete(path, seconds);
                    }
                }
                recording = false;
                return true;
            default:
                v.setPressed(false);
                setVisibility(INVISIBLE);
                recording = false;
                return false;
        }
    }

    private String writeVoiceFile() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        File file = new File(dir, "voice" + System.currentTimeMillis() + ".amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
