package com.fentedor.mediclientcbd.hybrid.param;

public class HybridParamShare {

    private String callBack;
    private String content;
    private String icon;
    private String link;
    private String sharePipe;
    private String title;
    private boolean hideDialog;
    private boolean hideToast;

    public String getCallBack() {
        return callBack;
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

    public String getSharePipe() {
        return sharePipe;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public boolean isHideToast() {
        return hideToast;
    }

}
