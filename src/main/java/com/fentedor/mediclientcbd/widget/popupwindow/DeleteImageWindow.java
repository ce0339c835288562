/*
 * A bottom popup offering delete or cancel, built through the BaseBottomPopupWindow overrides
 * getViewLayoutID and initView. Both buttons report to onClick. Delete runs the optional callback
 * and then dismisses, while cancel only dismisses.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fentedor.mediclientcbd.R;

public class DeleteImageWindow extends BaseBottomPopupWindow {

    private Button btnDelete, btnCancel;
    private onDeleteCallback mOnDeleteCallback;

    /**
     * The callback may be null; delete then only closes the popup.
     */
    public DeleteImageWindow(Context context, onDeleteCallback mOnDeleteCallback) {
        super(context);
        this.mOnDeleteCallback = mOnDeleteCallback;
    }

    @Override
    protected int getViewLayoutID() {
        return R.layout.item_popup_delete_image_window;
    }

    @Override
    protected void initView(View view) {
        btnDelete = (Button) view.findViewById(R.id.btn_delete);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnDelete.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                // The callback runs before dismiss, so the popup is still showing while the
                // deletion is handled.
                if (mOnDeleteCallback != null)
                    mOnDeleteCallback.onDelete();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller to react when the user confirms deletion.
     */
    public interface onDeleteCallback {
        void onDelete();
    }
}
