package com.fentedor.mediclientcbd.audio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.fentedor.maxim.util.FileUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.RefuseVoiceListAdapter;
import com.fentedor.mediclientcbd.bean.RecordEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** A referral's voice clip from the server: one already saved in the audio folder plays from there, with no new download. */
@RunWith(RobolectricTestRunner.class)
public class ReferralVoicePlayTest {

    @Test
    public void aClipAlreadyInTheAudioFolderPlaysWithoutADownload() throws Exception {
        File saved = new File(FileUtil.audioFolderPath, "clip.amr");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "#!AMR\n voice".getBytes());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefuseVoiceListAdapter adapter = new RefuseVoiceListAdapter(activity);
        adapter.setList(Collections.singletonList(new Gson().fromJson(
                "{\"url\":\"http://127.0.0.1:9/voice/clip.amr\",\"time\":\"3\"}", RecordEntity.class)));
        View row = adapter.getView(0, null, new FrameLayout(activity));

        row.findViewById(R.id.rl_voice_play).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_status).getVisibility());
    }
}
