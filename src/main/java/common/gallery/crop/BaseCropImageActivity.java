package common.gallery.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads the image to crop into a CropImageView and saves the framed part as a JPEG; subclasses
 * hear the outcome.
 */
public abstract class BaseCropImageActivity extends AppCompatActivity {

    private static final int MAX_DECODE_SIDE = 2048;

    protected Uri sourceUri;
    private CropImageView cropView;
    private int maxW, maxH;

    protected void initCrop(CropImageView view, boolean square, int maxW, int maxH) {
        this.cropView = view;
        this.maxW = maxW;
        this.maxH = maxH;
        view.setSquare(square);
    }

    protected void setSourceUri(Uri uri) {
        this.sourceUri = uri;
        if (uri == null || cropView == null) return;
        try {
            Bitmap bitmap = decode(uri);
            if (bitmap != null) {
                cropView.setImageBitmapForCrop(bitmap);
            } else {
                setCropSaveException(new IOException("can't read image " + uri));
            }
        } catch (IOException e) {
            setCropSaveException(e);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIDE) sample *= 2;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    /** Saves the framed part to file, then calls setCropSaveSuccess or setCropSaveException. */
    protected void onSaveClicked(File file) {
        Bitmap cropped = cropView == null ? null : cropView.getCroppedBitmap(maxW, maxH);
        if (cropped == null) {
            setCropSaveException(new IllegalStateException("nothing to crop"));
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setCropSaveException(e);
            return;
        }
        setCropSaveSuccess(file);
    }

    public abstract void setCropSaveSuccess(File file);

    public abstract void setCropSaveException(Throwable e);
}
