// Stand-in for SuperLike (not served): the pictures a like animation throws, from drawable resources.
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.util.Random;

public class BitmapProvider {
    public interface Provider {
        /** One of the pictures, picked at random; null when there are none. */
        Bitmap getRandomBitmap();
    }

    public static class Builder {
        private final Context context;
        private int[] drawableArray = new int[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDrawableArray(@DrawableRes int[] drawableArray) {
            this.drawableArray = drawableArray;
            return this;
        }

        public Provider build() {
            final Bitmap[] bitmaps = new Bitmap[drawableArray.length];
            final Random random = new Random();
            return new Provider() {
                @Override
                public Bitmap getRandomBitmap() {
                    if (bitmaps.length == 0) {
                        return null;
                    }
                    int index = random.nextInt(bitmaps.length);
                    if (bitmaps[index] == null) {
                        bitmaps[index] = load(drawableArray[index]);
                    }
                    return bitmaps[index];
                }
            };
        }

        private Bitmap load(int resId) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (bitmap != null) {
                return bitmap;
            }
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            int width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
            int height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(bitmap));
            }
            return bitmap;
        }
    }
}
