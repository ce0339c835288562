/*
 * Decides where to go when a push message is opened. If the app process is alive, the push text is
 * parsed as JpushBean, and a non-blank route is opened through Routers. Without a usable route, it
 * returns to NewMainActivity when that activity is the base of a running task, and otherwise to
 * StartActivity. When the app is not alive, it goes to StartActivity.
 */
package com.fentedor.mediclientcbd.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.JpushBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.start.StartActivity;

import com.zallalio.common.res.base.BaseAppManager;

import java.util.List;

public class JpushJumpUtils {
    public static void jump(Context context, String push) {
        boolean isRunning = AppUtil.isAppAlive(context, AppUtil.getPackageName(context));
        if(isRunning){
            // parseObject returns null for empty or unparsable text, which falls through to the
            // activity checks.
            JpushBean bean = JsonUtil.parseObject(push, JpushBean.class);
            if (bean != null && !StringUtil.isBlank(bean.getRoute())){
                Routers.open(context, bean.getRoute());
            }else if (isExistMainActivity(context)) {
                DataManager.getInstance(context).gotoActivity(NewMainActivity.class);
            } else {
                DataManager.getInstance(context).gotoActivity(StartActivity.class);
            }
        }else {
            DataManager.getInstance(context).gotoActivity(StartActivity.class);
        }
    }

    private static boolean isExistMainActivity(Context context) {
        Intent intent = new Intent(context, NewMainActivity.class);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // BaseAppManager's size sets how many running tasks are requested. A match needs
            // NewMainActivity to be the base activity of one of them, not merely present in it.
            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(BaseAppManager.getInstance().size());
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfos) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
}
