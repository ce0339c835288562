// Stand-in for ShareSDK (not served): the Activity WeChat opens to hand a message to the app. No WeChat SDK is
// here to read its intent, so it just closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }
}
