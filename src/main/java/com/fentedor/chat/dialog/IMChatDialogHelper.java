/*
 * Builds and shows a MaterialDialog with a title, a message and two buttons. Each button first
 * dismisses the dialog and then notifies the listener, so listener code runs after the dialog is
 * gone.
 */
package com.fentedor.chat.dialog;

import android.content.Context;
import android.view.View;

import common.dialog.MaterialDialog;

public class IMChatDialogHelper {

    public static void createOkCancelDialog(Context context,String title,String message,
                                            String ok,String cance,final OnDialogActionListener listener){
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener is called without a null check, so callers must pass one.
                listener.doOkAction();
            }
        });
        dialog.setNegativeButton(cance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.doCancelAction();
            }
        });
        dialog.show();
    }

    /**
     * Exactly one of these methods runs for each button press.
     */
    public interface OnDialogActionListener {

        void doOkAction();

        void doCancelAction();
    }
}
