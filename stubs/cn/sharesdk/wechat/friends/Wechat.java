// Stand-in for ShareSDK (not served): no share platform is installed.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final int NAME = 92;
}
