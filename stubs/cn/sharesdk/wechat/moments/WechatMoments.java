// Stand-in for ShareSDK (not served): no share platform is installed.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final int NAME = 826;
}
