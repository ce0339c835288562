package com.fentedor.mediclientcbd.bean;

public class JumpData {

    private String func;
    private String id;
    private Params params;
    private String target;
    private boolean banner;
    private boolean homeGo;

    public String getFunc() {
        return func;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Params getParams() {
        return params;
    }

    public String getTarget() {
        return target;
    }

    public boolean isBanner() {
        return banner;
    }

    public void setBanner(boolean banner) {
        this.banner = banner;
    }

    public boolean isHomeGo() {
        return homeGo;
    }

    public static class Params {
        private String title;
        private String content;
        private String icon;
        private String link;
        private String doctorId;
        private String orderId;
        private String serviceId;
        private String name;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getName() {
            return name;
        }
    }
}
