/*
 * Finds the scanner view with id zxingview in the activity's window and assigns it to mZXingView,
 * and clears it on unbind. After one unbind the target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fentedor.mediclientcbd.R;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {
    private ScanQrCodeActivity target;

    public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
        // With no view given, the search starts from the window's decor view, so the whole content
        // hierarchy is covered.
        this(target, target.getWindow().getDecorView());
    }

    public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target, View source) {
        this.target = target;
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    }

    @Override
    public void unbind() {
        ScanQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;
    }
}
