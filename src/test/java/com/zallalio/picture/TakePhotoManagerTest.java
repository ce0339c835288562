package com.zallalio.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Taking a photo as the picture selector does: the camera is asked to write into a content URI of the
 * app's file provider that names a file of the picture cache folder given at start, the file whose path
 * the selector then reads.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoManagerTest {

    @Test
    public void cameraWritesThroughTheProviderIntoTheCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File images = new File(app.getCacheDir(), "images");
        images.mkdirs();
        PictureManager.getInstance().init(app, images.getAbsolutePath(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TakePhotoManager.getInstance().takePhotoFromActivity(activity);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(TakePhotoManager.REQUEST_CODE_TAKE_IMAGE_FROM_CAMERA, camera.requestCode);
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", out.getAuthority());
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

        File taken = new File(TakePhotoManager.getInstance().getCameraPath(activity));
        assertEquals(images.getCanonicalPath(), taken.getParentFile().getCanonicalPath());
        assertEquals("/cache/images/" + taken.getName(), out.getPath());
    }
}
