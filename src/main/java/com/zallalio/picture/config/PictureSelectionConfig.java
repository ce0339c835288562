package com.zallalio.picture.config;

import com.zallalio.picture.PictureResultCallBack;

/**
 * The options of one picture selection, set by PictureSelector and read by its screens.
 */
public final class PictureSelectionConfig {
    /** Crop frame ratio, shared by every selection. */
    public static int aspectRatioX = 1;
    public static int aspectRatioY = 1;

    private static PictureSelectionConfig sCurrent;

    public PictureResultCallBack mResultCallBack;
    /** 1 single, 2 multiple. */
    public int selectionMode = 2;
    /** PictureMimeType: 0 all, 1 pictures, 2 videos, 3 audio. */
    public int mimeType = PictureMimeType.IMAGE;
    public int maxSelectNum = 9;
    public int imageSpanCount = 4;
    public boolean enableCrop;
    public boolean enablePreview = true;
    public boolean isCompress;
    public boolean showCamera = true;
    public boolean zoomAnim = true;

    /** Starts a new selection with the default options. */
    public static PictureSelectionConfig getInstance() {
        sCurrent = new PictureSelectionConfig();
        return sCurrent;
    }

    /** The options of the selection under way (the defaults when none was started). */
    public static PictureSelectionConfig getNewInstance() {
        if (sCurrent == null) {
            sCurrent = new PictureSelectionConfig();
        }
        return sCurrent;
    }
}
