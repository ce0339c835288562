package com.zallalio.picture.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the picture screens post to each other: the grid position of the changed item and the
 * selected media.
 */
public class EventEntity {
    private int position;
    private List<LocalMedia> mediaList = new ArrayList<>();

    public EventEntity() {
    }

    public EventEntity(int position, List<LocalMedia> mediaList) {
        this.position = position;
        this.mediaList = mediaList;
    }

    public int getPosition() {
        return position;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }
}
