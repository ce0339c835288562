package com.fentedor.mediclientcbd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;

/** The shared PCM recorder: a recording started on a path ends on stopRecord, reports its file and lets the next one start. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordUtilTest {

    @Test
    public void stopRecordEndsARecordingStartedOnAPath() {
        // the microphone: a little speech on every read
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                android.os.SystemClock.sleep(5);
                java.util.Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });
        File note = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.pcm");
        String[] reported = {null};
        AudioRecordUtil recorder = AudioRecordUtil.getInstance();
        recorder.startRecord(note.getPath(), (path, time) -> reported[0] = path);
        long end = System.currentTimeMillis() + 10000;
        while (note.length() == 0 && System.currentTimeMillis() < end) {
            android.os.SystemClock.sleep(10);
        }

        recorder.stopRecord();
        assertEquals(note.getPath(), reported[0]);
        assertTrue("a new recording starts", recorder.startRecordR());
        recorder.stopRecordR();
    }
}
