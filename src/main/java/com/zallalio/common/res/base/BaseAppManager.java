/*
 * Process-wide registry of live activities in creation order. The base activities add themselves
 * in onCreate and remove themselves in finish and onDestroy. Every method that reads or changes
 * the list, apart from the plain accessors at the end, is synchronized on the instance. Lookups
 * match the exact class, and the clear and kill methods finish activities after removing them,
 * working from the newest entry back.
 */
package com.zallalio.common.res.base;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * activity管理器
 * </p>
 * 
 */
public class BaseAppManager {
    private  static BaseAppManager instance;
    /**
     * Index 0 is the oldest registered activity and the last index the newest.
     */
    private List<Activity> mActivities = new LinkedList<Activity>();

    public static BaseAppManager getInstance(){
        if (instance == null){
            synchronized (BaseAppManager.class){
                if (instance == null) {
                    instance = new BaseAppManager();
                }
            }
        }
        return instance;
    }
    
    public synchronized void addActivity(Activity activity){
        mActivities.add(activity);
    }
    public synchronized void clear(){
        // The index is re-read from the size after each removal. Example with 3 entries: i is 2,
        // then 1, then 0, then the list is empty and i becomes -1.
        for (int i = mActivities.size()-1; i > -1; i = mActivities.size()-1) {  
            Activity activity = mActivities.get(i);  
            removeActivtiy(activity);
            // Removed first, so the removal inside a base activity's finish finds nothing left to
            // do.
            activity.finish();
        } 
    }

    public synchronized Activity getActivity(Class<? extends Activity> cls) {
        Activity retActivity = null;
        for (Activity activity : getActivities()) {
            // Exact class match, so subclasses do not count; the oldest matching activity wins.
            if (activity.getClass().equals(cls)) {
                retActivity = activity;
                break;
            }
        }
        return retActivity;
    }

    public synchronized boolean isActivityExist(Class<? extends Activity> cls) {
        boolean flag = false;
        for (Activity activity : getActivities()) {
            if (activity.getClass().equals(cls)) {
                flag = true;
                break;
            }
        }
        return flag;
    }
    
    public synchronized void killActivity(Class<? extends Activity> cls) {
        if (cls == null) {
            return;
        }
        Activity activity = getActivity(cls);
        // Activities already finishing are left alone.
        if (activity != null && !activity.isFinishing()) {
            removeActivtiy(activity);
            activity.finish();
        }
    }
    
    public synchronized void removeActivtiy(Activity activity){
        if(mActivities.contains(activity)){
            mActivities.remove(activity);
        }
    }
    
    public synchronized void clear(Activity activity){
        // Keeps only the given activity, compared by reference. After each removal i is reset to
        // the new size, and the loop step takes it back to the newest entry. Example [A,B,C]
        // keeping B: C is removed, then B is kept, A is removed, B is seen again and the loop
        // ends.
        for (int i = mActivities.size()-1; i > -1; i--) {  
            Activity ac = mActivities.get(i); 
            if(activity!=ac){
                removeActivtiy(ac);
                ac.finish();
                i=mActivities.size();
            }
        } 
    }

    public synchronized void killActivity(Context context) {
        if (context == null) {
            return;
        }
        // A context that is not an Activity makes this cast throw ClassCastException.
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            removeActivtiy(activity);
            activity.finish();
        }
    }

    /**
     * 获取当前所有Activities
     * 
     * @return
     */
    public List<Activity> getActivities() {
        // Returns the backing list itself, so changes made by callers change the registry.
        return mActivities;
    }

    public Activity getRunningActivity(){
    	// The newest entry; on an empty list the index is -1 and get throws
    	// IndexOutOfBoundsException.
    	return getActivities().get(size()-1);
    }

    public Activity getTopActivity(){
        // The first registered, meaning the oldest still listed, or null when the list is empty.
        return (size()>0)?mActivities.get(0):null;
    }
    /**
     * 已创建Activity 个数
     * 
     * @return
     */
    public int size(){
        return mActivities.size();
    }
    
}
