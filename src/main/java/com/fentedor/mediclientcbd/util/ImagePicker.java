package com.fentedor.mediclientcbd.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Picks an image from the gallery (request code 1) or takes a photo (request code 2); the
 * activity hands the result back to getImagePath.
 */
public class ImagePicker {

    public static final int REQUEST_PICTURE = 1;
    public static final int REQUEST_PHOTO = 2;

    private final Activity activity;
    private File photoFile;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICTURE);
    }

    public void pickPhoto() {
        photoFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        activity.startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * Path of the chosen or taken image, or null when there is none.
     */
    public String getImagePath(int requestCode, Intent data) {
        if (requestCode == REQUEST_PHOTO) {
            return photoFile != null && photoFile.exists() ? photoFile.getAbsolutePath() : null;
        }
        if (requestCode != REQUEST_PICTURE || data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
