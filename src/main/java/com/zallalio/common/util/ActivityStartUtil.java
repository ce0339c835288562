package com.zallalio.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities with optional extras, result request and finishing of the caller.
 */
public class ActivityStartUtil {

    public static void gotoActivity(Context context, Class<?> cls) {
        gotoActivity(context, cls, false, null, 0);
    }

    public static void gotoActivity(Context context, Class<?> cls, boolean isFinish) {
        gotoActivity(context, cls, isFinish, null, 0);
    }

    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle) {
        gotoActivity(context, cls, false, bundle, 0);
    }

    public static void gotoActivity(Context context, Class<?> cls, boolean isFinish, Bundle bundle) {
        gotoActivity(context, cls, isFinish, bundle, 0);
    }

    /** Starts cls with the given intent flags added (such as FLAG_ACTIVITY_NEW_TASK from a non-Activity context). */
    public static void gotoActivity(Context context, Class<?> cls, Bundle bundle, int flags) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * A requestCode above 0 starts for a result when context is an Activity. isFinish finishes
     * that Activity afterwards.
     */
    public static void gotoActivity(Context context, Class<?> cls, boolean isFinish, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (requestCode > 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            if (isFinish) {
                activity.finish();
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void gotoActivityReSult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
