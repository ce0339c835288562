// Stand-in for ShareSDK (not served): no share platform is installed.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final int NAME = 942;
}
