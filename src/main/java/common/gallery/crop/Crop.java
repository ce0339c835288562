package common.gallery.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts CropImageActivity on an image; the result (request code REQUEST_CROP) carries the saved
 * file's path under "path".
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;

    private final Intent intent = new Intent();

    private Crop(Uri source, String outputPath) {
        intent.setData(source);
        intent.putExtra("output", outputPath);
    }

    public static Crop of(Uri source, String outputPath) {
        return new Crop(source, outputPath);
    }

    /** Keeps the crop frame square. */
    public Crop asSquare(boolean square) {
        intent.putExtra("square", square);
        return this;
    }

    /** Largest size of the saved image in pixels (0: as cut). */
    public Crop withMaxSize(int width, int height) {
        intent.putExtra("max_w", width);
        intent.putExtra("max_h", height);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
