// Stand-in for ShareSDK (not served): no share platform is installed.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static class ShareParams {
        public void setText(java.lang.String s) {}
        public java.lang.String setImageUrl(java.lang.String s) { return null; }
    }
    public static final int NAME = 284;
}
