package com.fentedor.maxim.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks the user for the ones not granted yet (through a headless fragment
 * added to the context's activity, so no activity has to forward its results) and reports once
 * all are answered.
 */
public class PermissionsManager {

    private static final String FRAGMENT_TAG = "maxim_permissions";
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean isGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void applyPermission(Context context, String[] permissions, final PermissionsResult result) {
        request(context, permissions, new Answer() {
            @Override
            public void done(String firstDenied) {
                if (result == null) return;
                if (firstDenied == null) result.onGranted();
                else result.onDenied();
            }
        });
    }

    public void requestPermissionsIfNecessaryForResult(Context context, final String[] permissions,
                                                       final PermissionsResultAction action) {
        request(context, permissions, new Answer() {
            @Override
            public void done(String firstDenied) {
                if (action == null) return;
                if (firstDenied == null) action.onGranted(permissions.length > 0 ? permissions[0] : null);
                else action.onDenied(firstDenied);
            }
        });
    }

    /** Opens this app's page in the system settings, where permissions can be switched on. */
    public void openSettingsScreen(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    interface Answer {
        /** firstDenied: null when all are granted. */
        void done(String firstDenied);
    }

    private void request(Context context, String[] permissions, Answer answer) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            answer.done(null);
            return;
        }
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            answer.done(missing.get(0));
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.answer = answer;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks once when added, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4d61;
        String[] permissions;
        Answer answer;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system without its request: nothing to do.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            String firstDenied = null;
            for (int i = 0; i < perms.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    firstDenied = perms[i];
                    break;
                }
            }
            if (perms.length == 0 && permissions.length > 0) firstDenied = permissions[0];
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (answer != null) answer.done(firstDenied);
        }
    }
}
