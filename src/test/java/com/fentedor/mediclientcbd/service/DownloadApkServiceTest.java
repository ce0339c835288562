package com.fentedor.mediclientcbd.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubCalls;
import stubserver.StubServer;

/**
 * The APK download service, started with the intent UpdateManager sends ("url" extra): it fetches the
 * package from the server stand-in, stores it under DOWNLOAD_PATH and opens the installer on it; an
 * empty url downloads nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadApkServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private File startAndWait(String url) throws Exception {
        File apk = new File(DownloadApkService.DOWNLOAD_PATH, "medishareclient.apk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadApkService.class);
        intent.putExtra("url", url);
        Robolectric.buildService(DownloadApkService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return apk;
    }

    @Test
    public void downloadsThePackageAndOpensTheInstaller() throws Exception {
        byte[] bytes = "PK-apk-bytes-of-the-new-version".getBytes("UTF-8");
        File apk = startAndWait(StubCalls.upload(server, "/upload/annex/", "client.apk", "application/octet-stream", bytes));

        assertArrayEquals(bytes, Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void emptyUrlDownloadsNothing() throws Exception {
        File apk = startAndWait("");
        assertFalse(apk.exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
