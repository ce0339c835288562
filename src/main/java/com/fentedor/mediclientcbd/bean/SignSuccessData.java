package com.fentedor.mediclientcbd.bean;

public class SignSuccessData {

    private Share share;
    private String tag1;
    private String tag2;
    private String tag3;
    private int type;

    public Share getShare() {
        return share;
    }

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public int getType() {
        return type;
    }

    public static class Share {
        private String title;
        private String content;
        private String imgUrl;
        private String linkId;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkId() {
            return linkId;
        }
    }
}
