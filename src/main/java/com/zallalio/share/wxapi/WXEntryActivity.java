/*
 * Wechat callback activity, placed in the wxapi package under the name the Wechat SDK expects;
 * both overrides defer to ShareSDK's WechatHandlerActivity, then write a debug log line.
 */
package com.zallalio.share.wxapi;

import android.os.Bundle;
import android.util.Log;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TAG", "onCreate 微信分享页面执行了");
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        super.onGetMessageFromWXReq(wxMediaMessage);
        Log.d("TAG", "onGetMessageFromWXReq 微信分享页面执行了");
    }
}
