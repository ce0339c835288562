package io.trtc.tuikit.atomicxcore;

public final class R {
    private R() {}
    public static final class attr {
        public static final int viewType = 2130970492;
        private attr() {}
    }
    public static final class id {
        public static final int playView = 2131298253;
        public static final int pushView = 2131298276;
        private id() {}
    }
    public static final class styleable {
        public static final int[] LiveCoreView = {2130970492};
        public static final int LiveCoreView_viewType = 0;
        private styleable() {}
    }
}
