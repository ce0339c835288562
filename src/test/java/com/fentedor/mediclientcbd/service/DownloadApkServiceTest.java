package com.fentedor.mediclientcbd.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
        // one process keeps one storage: the static download path was made in an earlier test's sandbox,
        // so this one's storage is put there and the installer's file provider reads its roots again
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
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
        // the installer reads the package through the app's file provider, as Android 7 on requires
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void emptyUrlDownloadsNothing() throws Exception {
        File apk = startAndWait("");
        assertFalse(apk.exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
