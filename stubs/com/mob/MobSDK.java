// Stand-in for MobSDK (not served): the ShareSDK platform's init.
package com.mob;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

public class MobSDK {
    public static void init(Context context) {
        ShareSDK.initSDK(context);
    }
}
