/*
 * Loads images from absolute file paths into ImageViews, logging failures and returning quietly
 * instead of throwing. loadPath checks the path and the file, then sends .gif files to loadGif,
 * which plays them through a GifDrawable, and decodes everything else with decodeFile. loadAvatar
 * decodes a picture, blurs it with blurBitmap and tints it with a fixed color filter, falling back
 * to the filter alone when any step fails. decodeFile is the shared decoder and turns every decode
 * error into null.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import java.io.File;
import java.io.FileInputStream;

public final class ImageLoader2 {
    public final TuikitLogger logger;

    public ImageLoader2(Context context) {
        // Creates one logger with fixed tags, and every failure path in this class writes to it.
        logger = LogFactory.createLogger("ImageLoader", "file", "AtomicXCore-Call", "ImageLoader");
    }

    /**
     * A null view is logged and ignored. Any exception while loading is caught and logged, and the
     * view's current image stays as it is.
     */
    public final void loadPath(ImageView imageView, String imagePath) {
        if (imageView == null) {
            logger.log(2, "ImageView is null");
            return;
        }

        try {
            // Only paths starting with "/" are accepted, so a relative path such as "img/a.png" is
            // rejected with a log entry.
            if (!kotlin.text.StringsKt.startsWith(imagePath, "/", false)) {
                logger.log(2, "image path must be absolute path: " + imagePath);
                return;
            }
            File imageFile = new File(imagePath);
            // A directory at the path is rejected as well.
            if (!imageFile.exists() || !imageFile.isFile()) {
                logger.log(2, "image file not found: " + imageFile.getAbsolutePath());
                return;
            }

            // The suffix check ignores case, so "a.Gif" also goes to loadGif.
            if (kotlin.text.StringsKt.endsWith(imagePath, ".gif", true) || kotlin.text.StringsKt.endsWith(imagePath, ".GIF", true)) {
                loadGif(imageView, imageFile);
            } else {
                Bitmap bitmap = decodeFile(imageFile);
                // When decodeFile returns null, for an unsupported or corrupt file, the view is
                // left unchanged.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    logger.log(2, "Failed to decode bitmap from: " + imageFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            logger.log(2, "Error loading image from: " + imagePath + " e=" + e.getMessage());
        }
    }

    /**
     * Decodes the file as a Movie and shows it animated. If it cannot be decoded, has no duration,
     * or throws, the file is shown as a still bitmap instead.
     */
    public final void loadGif(ImageView imageView, File imageFile) {
        try {
            FileInputStream stream = new FileInputStream(imageFile);
            Throwable failure = null;

            Movie gifMovie;
            try {
                gifMovie = Movie.decodeStream(stream);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // Closes the stream whether or not decoding succeeded, passing along any decode
                // failure so it still propagates.
                kotlin.io.CloseableKt.closeFinally(stream, failure);
            }

            // A Movie with zero duration would not animate, so it takes the still-image route.
            if (gifMovie != null && gifMovie.duration() > 0) {
                GifDrawable gifDrawable = new GifDrawable(gifMovie, imageView);
                imageView.setImageDrawable(gifDrawable);
            } else {
                logger.log(2, "Failed to decode GIF or GIF has no duration: " + imageFile.getAbsolutePath());
                Bitmap bitmap = decodeFile(imageFile);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            logger.log(2, "Error loading GIF from: " + imageFile.getAbsolutePath() + " e=" + e.getMessage());

            // The still fallback also runs after an exception, for example when the file cannot be
            // opened; decodeFile then returns null and the view is untouched.
            Bitmap bitmap = decodeFile(imageFile);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Shows a blurred, tinted version of the avatar file. Whenever no bitmap can be produced, only
     * the color filter is applied and the current image stays.
     */
    public final void loadAvatar(ImageView imageView, String avatarPath, int blurRadius) {
        try {
            if (!kotlin.text.StringsKt.startsWith(avatarPath, "/", false)) {
                logger.log(2, "Avatar path must be absolute path: " + avatarPath);
                imageView.setColorFilter(-2145245650);
                return;
            }

            Bitmap bitmap = null;
            if (kotlin.text.StringsKt.startsWith(avatarPath, "/", false)) {
                File avatarFile = new File(avatarPath);
                if (avatarFile.exists() && avatarFile.isFile()) {
                    // A missing file, or a path that is not a regular file, leaves bitmap null and
                    // leads to the filter-only branch.
                    bitmap = decodeFile(avatarFile);
                }
            }

            if (bitmap != null) {
                Bitmap blurredBitmap = blurBitmap(bitmap, blurRadius);
                imageView.setImageBitmap(blurredBitmap);
                // OVERLAY mode blends the tint with the blurred picture instead of replacing its
                // colors.
                imageView.setColorFilter(-2145245650, PorterDuff.Mode.OVERLAY);
            } else {
                // This is the filter-only fallback for a missing or undecodable avatar.
                imageView.setColorFilter(-2145245650);
            }
        } catch (Exception e) {
            logger.log(2, "Error loading background avatar from: " + avatarPath + " e=" + e.getMessage());
            imageView.setColorFilter(-2145245650);
        }
    }

    /**
     * Returns null instead of throwing when the file cannot be decoded, when memory runs out, or
     * on any exception. Callers treat null as a reason to keep the current image.
     */
    public final Bitmap decodeFile(File imageFile) {
        Bitmap bitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks for 32-bit ARGB pixels, the layout that blurBitmap reads with getPixels and
            // unpacks by shifting.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        } catch (OutOfMemoryError e) {
            logger.log(2, "OutOfMemoryError when decoding bitmap: " + imageFile.getAbsolutePath());
            bitmap = null;
        } catch (Exception e) {
            logger.log(2, "Error decoding bitmap: " + imageFile.getAbsolutePath() + " e=" + e.getMessage());
            bitmap = null;
        }
        return bitmap;
    }

    // Downscales, applies a horizontal and a vertical box blur, then scales back to the original size.
    public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
        // Scales each side down to 15%, keeping at least 1 pixel. A 1000x600 bitmap becomes
        // 150x90, and a 5x5 one becomes 1x1 instead of 0x0.
        int scaledWidth = kotlin.ranges.RangesKt.coerceAtLeast((int)((float)bitmap.getWidth() * 0.15F), 1);
        int scaledHeight = kotlin.ranges.RangesKt.coerceAtLeast((int)((float)bitmap.getHeight() * 0.15F), 1);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        // The radius is capped at 10, so each output pixel averages at most 21 samples per pass. A
        // radius of 0 or less skips both blur passes.
        int blurRadius = kotlin.ranges.RangesKt.coerceAtMost(radius, 10);
        Bitmap smallBitmap;
        if (blurRadius > 0) {
            int width = scaledBitmap.getWidth();
            int height = scaledBitmap.getHeight();
            Bitmap blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int[] pixels = new int[width * height];
            scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The horizontal pass reads from this copy so already-blurred pixels do not feed their
            // neighbours in the same row.
            int[] source = pixels.clone();

            for(int y = 0; y < height; ++y) {
                for(int x = 0; x < width; ++x) {
                    int r = 0;
                    int g = 0;
                    int b = 0;
                    int count = 0;

                    for(int dx = -blurRadius; dx <= blurRadius; ++dx) {
                        // Clamping repeats the edge pixel. At x=0 with radius 2, the samples come
                        // from columns 0, 0, 0, 1 and 2.
                        int nx = kotlin.ranges.RangesKt.coerceIn(x + dx, 0, width - 1);
                        int pixel = source[y * width + nx];
                        r += pixel >> 16 & 255;
                        g += pixel >> 8 & 255;
                        b += pixel & 255;
                        ++count;
                    }

                    if (count > 0) {
                        r /= count;
                        g /= count;
                        b /= count;
                        // Each channel is averaged on its own and repacked with a fixed alpha
                        // byte.
                        pixels[y * width + x] = -16777216 | r << 16 | g << 8 | b;
                    }
                }
            }

            // The vertical pass reads the horizontally blurred pixels, so the two passes together
            // give a two-dimensional box blur.
            for(int x = 0; x < width; ++x) {
                for(int y = 0; y < height; ++y) {
                    int r = 0;
                    int g = 0;
                    int b = 0;
                    int count = 0;

                    for(int dy = -blurRadius; dy <= blurRadius; ++dy) {
                        int ny = kotlin.ranges.RangesKt.coerceIn(y + dy, 0, height - 1);
                        int pixel = pixels[ny * width + x];
                        r += pixel >> 16 & 255;
                        g += pixel >> 8 & 255;
                        b += pixel & 255;
                        ++count;
                    }

                    if (count > 0) {
                        r /= count;
                        g /= count;
                        b /= count;
                        blurredBitmap.setPixel(x, y, -16777216 | r << 16 | g << 8 | b);
                    }
                }
            }

            smallBitmap = blurredBitmap;
        } else {
            smallBitmap = scaledBitmap;
        }

        // Scaling back to the original size smooths the result further. With a radius of 0, this
        // resampling alone softens the image.
        return Bitmap.createScaledBitmap(smallBitmap, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
