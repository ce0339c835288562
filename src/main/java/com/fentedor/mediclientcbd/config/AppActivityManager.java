/*
 * Keeps a list of live activities so the app can close all of them, all but one, or all and then
 * end the process. Activities add and remove themselves, and the finish methods walk the list from
 * its newest end.
 */
package com.fentedor.mediclientcbd.config;

import android.app.Activity;
import android.content.Context;

import com.fentedor.mediclientcbd.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

public class AppActivityManager {

    private static AppActivityManager instance = null;
    //Activity的栈管理
    private List<Activity> activityStack = new LinkedList<Activity>();

    private AppActivityManager() {

    }

    public static AppActivityManager getInstance() {
        if (instance == null) {
            synchronized (AppActivityManager.class) {
                if (instance == null) {
                    instance = new AppActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param activity Activity
     * @Description 入栈
     */
    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * @param activity Activity
     * @Description 出栈
     */
    public synchronized void removeActivity(Activity activity) {
        // remove(Object) drops only the first match, so an activity added twice is still listed
        // once after one removal.
        if (activityStack.contains(activity)) {
            //如果包含，就移除
            activityStack.remove(activity);
        }
    }

    /**
     * @Description 结束所有Activity
     */
    public void finishAllActivity() {
        LogUtils.i("TAG", "退出前" + activityStack.size());
        // i is re-read from the size on each pass, so the loop always takes the newest entry and
        // stops once the list is empty.
        for (int i = activityStack.size() - 1; i > -1; i = activityStack.size() - 1) {
            Activity a = activityStack.get(i);
            removeActivity(a);
            a.finish();
        }
        LogUtils.i("TAG", "退出后" + activityStack.size());
    }

    //关闭不是当前的Act
    public void finishAllActivity(Activity act) {
        LogUtils.i("TAG", "退出前" + activityStack.size());
        for (int i = activityStack.size() - 1; i > -1; i--) {
            Activity a = activityStack.get(i);
            if (act != a) {
                removeActivity(a);
                a.finish();
                // Setting i to the size makes the i-- restart from the newest end. With [A, B,
                // act] the loop removes B, then A, and ends with only act left.
                i = activityStack.size();
            }
        }
        LogUtils.i("TAG", "退出后" + activityStack.size());
    }

    /**
     * @Description 关闭应用程序
     */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
            MobclickAgent.onKillProcess(context);//友盟
            System.exit(0);   //虚拟机退出
        } catch (Exception e) {
        }
    }
}
