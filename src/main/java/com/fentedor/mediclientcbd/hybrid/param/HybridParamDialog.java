package com.fentedor.mediclientcbd.hybrid.param;

public class HybridParamDialog {

    private Button left;
    private String message;
    private Button right;
    private String title;
    private boolean cancel;

    public Button getLeft() {
        return left;
    }

    public String getMessage() {
        return message;
    }

    public Button getRight() {
        return right;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancel() {
        return cancel;
    }

    public static class Button {
        private String buttonText;
        private String callback;

        public String getButtonText() {
            return buttonText;
        }

        public String getCallback() {
            return callback;
        }
    }
}
