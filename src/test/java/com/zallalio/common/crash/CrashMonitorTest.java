package com.zallalio.common.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.debug.crash.CrashListActivity;
import com.zallalio.common.crash.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The crash handler the app installs at start (CrashMonitor.init, as AppInitManager calls it): an uncaught
 * exception is written with its extra info and stack trace into the crash folder, which the debug crash list
 * then shows, and still reaches the handler that was there before.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashMonitorTest {

    private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void uncaughtExceptionIsLoggedListedAndPassedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<Throwable> before = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> before.add(e));

        CrashMonitor.init(app);
        CrashMonitor.setCrashLogExtraInfo("user: 13800000000");
        CrashMonitor.setCrashLogExtraInfo("");
        IllegalStateException crash = new IllegalStateException("order list broke");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        File[] logs = new File(FileUtils.getCrashLogPath(app)).listFiles();
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(text, text.contains("user: 13800000000"));
        assertTrue(text, text.contains("IllegalStateException: order list broke"));
        assertEquals(1, before.size());
        assertSame(crash, before.get(0));

        CrashListActivity list = Robolectric.buildActivity(CrashListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_crash_list);
        for (int i = 0; i < 50 && rv.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
