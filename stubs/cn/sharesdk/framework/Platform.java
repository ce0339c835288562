// Stand-in for ShareSDK (not served): no share platform is installed.
package cn.sharesdk.framework;

public class Platform {
    public static class ShareParams {
        public void setTitle(java.lang.String s) {}
        public void setImageUrl(java.lang.String s) {}
        public int getShareType() { return 0; }
        public void setImagePath(java.lang.String s) {}
        public void setUrl(java.lang.String s) {}
        public void setText(java.lang.String s) {}
    }
    public static final int SHARE_WEBPAGE = 278;
    public static final int SHARE_IMAGE = 779;
    public boolean isClientValid() { return false; }
    public void setPlatformActionListener(cn.sharesdk.framework.PlatformActionListener listener) {}
    public void share(cn.sharesdk.framework.Platform.ShareParams params) {}
    public java.lang.Object /*FIXME*/ SSOSetting(boolean b) { return null; }
    public java.lang.Object /*FIXME*/ showUser(java.lang.Object /*FIXME*/ o) { return null; }
    public void getDb() {}
    public void setPlatformActionListener(java.lang.Object /*FIXME*/ o) {}
    public void share(cn.sharesdk.sina.weibo.SinaWeibo.ShareParams params) {}
}
