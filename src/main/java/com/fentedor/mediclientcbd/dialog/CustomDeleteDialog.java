package com.fentedor.mediclientcbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Small dialog with a single "delete" action for a long-pressed list entry.
 */
public class CustomDeleteDialog extends Dialog {

    public interface DialogDeleteCallBack {
        void deleteOnclik();
    }

    private DialogDeleteCallBack callBack;

    public CustomDeleteDialog(Context context) {
        super(context);
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(Color.RED);
        delete.setGravity(Gravity.CENTER);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        delete.setPadding(padding * 2, padding, padding * 2, padding);
        delete.setBackgroundColor(Color.WHITE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.deleteOnclik();
                }
            }
        });
        setContentView(delete);
    }

    public void setDialogDeleteCallBack(DialogDeleteCallBack callBack) {
        this.callBack = callBack;
    }
}
