package com.zallalio.common.imageloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fentedor.mediclientcbd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubCalls;
import stubserver.StubServer;

/**
 * The app's image loader (ImageLoader over Glide) fetching an uploaded image as a file, as the order
 * and image-picker lists do before previewing it: the file holds the uploaded bytes; a missing image
 * gives no file.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<File> load(String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<File> got = new ArrayList<>();
        ImageLoader.getInstance().loadImageFile(app, url, R.drawable.ic_default_image, got::add);
        for (int i = 0; i < 100 && got.isEmpty(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    public void uploadedImageLoadsAsAFileAndAMissingOneDoesNot() throws Exception {
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4, 5};
        List<File> got = load(StubCalls.upload(server, "/upload/img/", "scan.png", "image/png", bytes));
        assertEquals(1, got.size());
        assertArrayEquals(bytes, Files.readAllBytes(got.get(0).toPath()));

        assertEquals(0, load(server.url() + "/files/no-such-image").size());
    }
}
