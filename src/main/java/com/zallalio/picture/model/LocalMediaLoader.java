package com.zallalio.picture.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zallalio.picture.R;
import com.zallalio.picture.config.PictureMimeType;
import com.zallalio.picture.entity.LocalMedia;
import com.zallalio.picture.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures and/or videos from the media store, newest first, grouped by folder.
 * The first folder holds everything.
 */
public class LocalMediaLoader {
    private final Context mContext;
    private final int mType;

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    /** @param type PictureMimeType: 0 all, 1 pictures, 2 videos, 3 audio */
    public LocalMediaLoader(Context context, int type) {
        mContext = context;
        mType = type;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = load();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        }, "media-loader").start();
    }

    List<LocalMediaFolder> load() {
        List<LocalMedia> all = new ArrayList<>();
        List<Long> dates = new ArrayList<>();
        if (mType == PictureMimeType.ALL || mType == PictureMimeType.IMAGE) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PictureMimeType.IMAGE, all, dates);
        }
        if (mType == PictureMimeType.ALL || mType == PictureMimeType.VIDEO) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PictureMimeType.VIDEO, all, dates);
        }
        if (mType == PictureMimeType.AUDIO) {
            query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PictureMimeType.AUDIO, all, dates);
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        if (all.isEmpty()) {
            return folders;
        }
        LocalMediaFolder allFolder = new LocalMediaFolder();
        allFolder.setName(mContext.getString(mType == PictureMimeType.AUDIO
                ? R.string.picture_all_audio : R.string.picture_camera_roll));
        allFolder.setPath("");
        allFolder.setFirstImagePath(all.get(0).getPath());
        allFolder.setImages(all);
        allFolder.setImageNum(all.size());
        folders.add(allFolder);
        Map<String, LocalMediaFolder> byDir = new LinkedHashMap<>();
        for (LocalMedia media : all) {
            File dir = new File(media.getPath()).getParentFile();
            if (dir == null) {
                continue;
            }
            LocalMediaFolder folder = byDir.get(dir.getPath());
            if (folder == null) {
                folder = new LocalMediaFolder();
                folder.setName(dir.getName());
                folder.setPath(dir.getPath());
                folder.setFirstImagePath(media.getPath());
                byDir.put(dir.getPath(), folder);
            }
            folder.getImages().add(media);
            folder.setImageNum(folder.getImages().size());
        }
        folders.addAll(byDir.values());
        return folders;
    }

    private void query(Uri uri, int pictureType, List<LocalMedia> into, List<Long> dates) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, "duration"};
        if (pictureType == PictureMimeType.IMAGE) {
            projection = new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        }
        try (Cursor cursor = mContext.getContentResolver().query(uri, projection, MediaStore.MediaColumns.SIZE + ">0",
                null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int pos = 0;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                long duration = projection.length > 2 ? cursor.getLong(2) : 0;
                long date = cursor.getLong(1);
                while (pos < dates.size() && dates.get(pos) >= date) {
                    pos++;
                }
                into.add(pos, new LocalMedia(path, pictureType, duration));
                dates.add(pos, date);
                pos++;
            }
        } catch (RuntimeException ignored) {
            // no permission or no media store: nothing to show
        }
    }
}
