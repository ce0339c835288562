package com.fentedor.mediclientcbd.data.referral;

import java.util.List;

public class MedicalMessageData {

    private String content;
    private long created;
    private List<String> image;
    private List<String> voice;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<String> getVoice() {
        return voice;
    }

    public void setVoice(List<String> voice) {
        this.voice = voice;
    }

    public void setId(String id) {
        this.id = id;
    }

}
