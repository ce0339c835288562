package com.fentedor.chat.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with two passes of a box blur in each direction, which comes close to a
 * Gaussian blur of the given radius.
 */
public class FastBlur {

    public static Bitmap doBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its neighbours within radius along rows or columns. */
    static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = pixel(in, w, line, Math.min(Math.max(i, 0), length - 1), horizontal);
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
                int leaving = pixel(in, w, line, Math.max(i - radius, 0), horizontal);
                int entering = pixel(in, w, line, Math.min(i + radius + 1, length - 1), horizontal);
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int pixel(int[] in, int w, int line, int i, boolean horizontal) {
        return horizontal ? in[line * w + i] : in[i * w + line];
    }
}
