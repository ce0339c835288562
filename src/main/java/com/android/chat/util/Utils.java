/*
 * Reports whether a running service's class name equals the given name exactly, looking at up to
 * 200 entries that ActivityManager returns.
 */
package com.android.chat.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public class Utils {


    public static boolean isServiceRunning(Context mContext, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> servicesList = activityManager
				.getRunningServices(200);
		Iterator<ActivityManager.RunningServiceInfo> iterator = servicesList
				.iterator();
		// When the list is empty or nothing matches, returns false.
		if (servicesList.size() >0){
			while (iterator.hasNext())
			{
				ActivityManager.RunningServiceInfo runningService = (ActivityManager.RunningServiceInfo)iterator.next();
				if(runningService.service.getClassName().equals(className) ){
					isRunning = true;
					break;
				}
			}
		}

		return isRunning;
	}
}
