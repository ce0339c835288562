// Stand-in for ShareSDK (not served): a message that WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}
