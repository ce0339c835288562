/*
 * Runs the logout sequence on a background thread, then signals the caller. It wipes the
 * preferences file but writes the user name back, marks the user as logged out and first-entry,
 * and stops JPush. It then closes the websocket, stops MessageService, clears cookies through
 * HttpClientUtils and finishes every activity. Finally it sends what 1 to the caller's handler 100
 * ms later.
 */
package com.fentedor.mediclientcbd.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.fentedor.mediclientcbd.chat.WebSocketManager;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.service.MessageService;

/**
 * @ClassName: ExitThread
 * @Description: 退出登录处理
 */
public class ExitThread extends Thread
{
    private Activity mContext;
    private Handler mHandler;
    private SharedPreferencesUtils sharedPreUtils;

    public ExitThread(Activity context, Handler handler)
    {
        this.mContext = context;
        this.mHandler = handler;
        sharedPreUtils = new SharedPreferencesUtils(mContext);
    }

    @Override
    public void run()
    {
        super.run();
        // The name is read before clearSharedContent erases every key, so it can be written back
        // afterwards and survive logout.
        String username = sharedPreUtils.getUserName();
        // 清空缓存
        sharedPreUtils.clearSharedContent();
        // 保存登录状态
        sharedPreUtils.saveIsLogin(false);
        // 保存首次进入标记
        sharedPreUtils.saveIsFirst(true);
        // 保留用户名
        sharedPreUtils.saveUserName(username);
        // 取消推送
        JPushInterface.stopPush(mContext);
        // 退出websocket
        WebSocketManager.getInsance().close();
        // 退出聊天
        mContext.stopService(new Intent(mContext, MessageService.class));
        // 清空cookie
        HttpClientUtils.getInstance().clearCookie(mContext);
        // 关闭所有activity
        AppActivityManager.getInstance().finishAllActivity(mContext);
        // What 1 means is up to the handler that receives it; it is sent after all the steps above
        // have been called.
        mHandler.sendEmptyMessageDelayed(1, 100);
    }

}
