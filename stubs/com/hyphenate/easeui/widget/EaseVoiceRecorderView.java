/* Stand-in for the hyphenate IM SDK (EaseUI voice recorder): records AMR audio with MediaRecorder while the speak button is held; sliding up and releasing cancels, a recording under a second is dropped. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * While recording, only a hint text is shown, without the microphone image and volume animation of
 * the SDK's recorder view.
 */
public class EaseVoiceRecorderView extends TextView {
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                try {
                    file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
                    recorder = new MediaRecorder();
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    recorder.setOutputFile(file.getAbsolutePath());
                    recorder.prepare();
                    recorder.start();
                    startTime = SystemClock.elapsedRealtime();
                    setText("手指上滑，取消发送");
                    setVisibility(VISIBLE);
                } catch (Exception e) {
                    stop();
                    Toast.makeText(getContext(), "录音失败，请重试", Toast.LENGTH_SHORT).show();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                setVisibility(GONE);
                if (recorder == null) {
                    return true;
                }
                int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
                boolean recorded = stop() && event.getAction() == MotionEvent.ACTION_UP && event.getY() >= 0;
                if (recorded && seconds > 0) {
                    callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
                } else {
                    file.delete();
                    if (recorded) {
                        Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
        }
        return false;
    }

    private boolean stop() {
        try {
            recorder.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
        }
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
