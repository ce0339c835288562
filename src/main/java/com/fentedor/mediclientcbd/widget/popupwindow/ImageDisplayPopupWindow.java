/*
 * A centred popup that shows one image, from a file path or a drawable resource, and dims the
 * hosting Activity's window while it is open. Both show overloads size the image from its pixel
 * dimensions times CommonUtil.getInitImageScale, then call showImage, which sets the window alpha
 * to 0.6 before showing. onDismiss restores alpha 1, and tapping the image dismisses.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.io.File;

public class ImageDisplayPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private View view;

    /**
     * An Activity rather than a plain Context, because backgroundAlpha changes this Activity's
     * window attributes.
     */
    private Activity mContext;
    private ImageView ivIcon;

    public ImageDisplayPopupWindow(Activity mContext) {
        this.mContext = mContext;
        createView();

    }

    /**
     * Changes the alpha of the whole Activity window behind the popup; 1 means fully opaque.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    private void createView() {
        view = View.inflate(mContext, R.layout.image_display_view, null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        ivIcon = view.findViewById(R.id.iv_icon);
        setOutsideTouchable(true);
        setFocusable(true);
        // A translucent black backdrop behind the image; a set background also lets outside
        // touches close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));

        ivIcon.setOnClickListener(this);
        // Every way of closing, whether image tap, outside touch or back key, reaches onDismiss,
        // so the dimming is always undone.
        setOnDismissListener(this);
    }

    public void show(String path) {

        File file = new File(path);
        // A path with no file shows nothing and leaves the window undimmed.
        if (FileUtil.isFileExists(path)) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the width and height are read into options; no bitmap is allocated. For
            // example, a 1000×800 file with scale 0.5 gives w 500 and h 400, and the int casts
            // truncate fractions.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // 宽
            int w = (int) (options.outWidth * CommonUtil.getInitImageScale(path));
            // 高
            int h = (int) (options.outHeight * CommonUtil.getInitImageScale(path));

            ImageLoader.getInstance().loadImage(mContext, path, ivIcon, h, w, R.drawable.ic_case_portrait);

            showImage();
        }
    }

    public void showImage() {
        backgroundAlpha(0.6f);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void show(int resid) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without inJustDecodeBounds this decodes the full bitmap; outWidth and outHeight are
        // filled as a side effect.
        BitmapFactory.decodeResource(mContext.getResources(), resid,options);
        // 宽
        int w = (int) (options.outWidth * CommonUtil.getInitImageScale(resid));
        // 高
        int h = (int) (options.outHeight * CommonUtil.getInitImageScale(resid));

        // The cast requires ivIcon's parent in image_display_view to be a LinearLayout, otherwise
        // it throws ClassCastException.
        LinearLayout.LayoutParams layout_params = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
        layout_params.width = w;
        layout_params.height = h;
        ivIcon.setLayoutParams(layout_params);
        ivIcon.setImageResource(resid);

        showImage();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }
}
