package com.fentedor.mediclientcbd.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Screen without a view that asks for the given permissions and returns RESULT_GRANTED (0) when
 * all were granted, RESULT_DENIED (1) otherwise.
 */
public class PermissionActivity extends Activity {

    public static final int RESULT_GRANTED = 0;
    public static final int RESULT_DENIED = 1;

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || allGranted(permissions)) {
            setResult(RESULT_GRANTED);
            finish();
            return;
        }
        setResult(RESULT_DENIED);
        ActivityCompat.requestPermissions(this, permissions, REQUEST);
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults.length == permissions.length;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? RESULT_GRANTED : RESULT_DENIED);
        finish();
    }
}
