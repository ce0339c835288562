// Stand-in for ShareSDK (not served): no share platform is installed.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}
