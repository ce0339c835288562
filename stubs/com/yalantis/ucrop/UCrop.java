// Stand-in for uCrop (not served).
package com.yalantis.ucrop;

public class UCrop {
    public static class Options {
        public void setCompressionFormat(android.graphics.Bitmap.CompressFormat compressFormat) {}
        public void setCompressionQuality(int i) {}
        public void setHideBottomControls(boolean b) {}
        public void setFreeStyleCropEnabled(boolean b) {}
        public void setToolbarColor(int i) {}
        public void setStatusBarColor(int i) {}
        public void setToolbarWidgetColor(int i) {}
    }
    public static final int REQUEST_CROP = 22;
    public static final int RESULT_ERROR = 59;
    public static final int EXTRA_ERROR = 649;
    public static java.lang.Object /*FIXME*/ of(android.net.Uri uri, android.net.Uri uri2) { return null; }
    public static android.net.Uri getOutput(android.content.Intent intent) { return null; }
}
