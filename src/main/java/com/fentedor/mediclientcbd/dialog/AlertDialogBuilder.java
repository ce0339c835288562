package com.fentedor.mediclientcbd.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builder of the plain notice dialogs of the older screens.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
