/*
 * Tracks whether the app is in the background by counting started activities. After it is
 * registered with the Application, each activity start raises a counter and each stop lowers it.
 * The count moving from 0 to 1 marks the app as in front, and reaching 0 marks it as in the
 * background; isAppOnBack reads that flag, which is false before any activity starts.
 */
package com.zallalio.common.res;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppLifeCycleManager implements Application.ActivityLifecycleCallbacks {


    private static AppLifeCycleManager instance;

    private AppLifeCycleManager(){

    }

    public static AppLifeCycleManager getInstance(){
        if (instance == null){
            synchronized (AppLifeCycleManager.class){
                if (instance == null) {
                    instance = new AppLifeCycleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Example: A starts (1), B starts (2), A stops (1) and the app still counts as in front; B
     * stops (0) and isAppOnBack becomes true.
     */
    private int activityStartCount = 0;
    private boolean isAppOnBack;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activityStartCount++;
        // Only the step from 0 to 1 clears the flag, so further starts leave it alone.
        if (activityStartCount == 1){
            isAppOnBack = false;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityStartCount--;
        if (activityStartCount == 0){
            isAppOnBack = true;
        }
    }

    public boolean isAppOnBack() {
        return isAppOnBack;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }



    /**
     * A null Application is ignored; the callbacks only run once this has been called.
     */
    public void registerActivityLifecycleCallbacks(Application app){
        if (app!=null){
            app.registerActivityLifecycleCallbacks(this);
        }
    }
    public void unregisterActivityLifecycleCallbacks(Application app){
        if (app!=null){
            app.unregisterActivityLifecycleCallbacks(this);
        }
    }

}
