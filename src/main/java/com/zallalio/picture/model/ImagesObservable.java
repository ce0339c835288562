package com.zallalio.picture.model;

import com.zallalio.picture.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the grid's media to the preview screen (too many to pass in an intent).
 */
public class ImagesObservable {
    private static final ImagesObservable INSTANCE = new ImagesObservable();
    private List<LocalMedia> mMedias = new ArrayList<>();

    public static ImagesObservable getInstance() {
        return INSTANCE;
    }

    public void saveLocalMedia(List<LocalMedia> medias) {
        mMedias = medias == null ? new ArrayList<LocalMedia>() : medias;
    }

    public List<LocalMedia> readLocalMedias() {
        return mMedias;
    }

    public void clearLocalMedia() {
        mMedias = new ArrayList<>();
    }
}
