package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event: the image at position (with that url) was deleted in the preview.
 */
public class DeleteImageEvent {

    private int position;
    private String url;

    public DeleteImageEvent(int position, String url) {
        this.position = position;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
