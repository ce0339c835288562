/*
 * Builds a share-confirmation dialog that shows a portrait and name plus either a text message or
 * an image, with cancel and send buttons. The constructor reads the default display, and initView
 * inflates the layout once, wires both buttons to this class's onClick and sizes the card from the
 * display width. Each show or showImage call refills the same views, stores the callback and opens
 * the dialog if it is not already open. onClick runs the callback for send and dismisses the
 * dialog for both buttons.
 */
package com.fentedor.mediclientcbd.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public class ShareSendDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private Button btnCancel, btnSend;
    private LinearLayout lLayout_bg;
    private CircleImageView ivPortrait;
    private ImageView ivImage;
    private TextView tvContent;
    private TextView tvName;
    private CallBack mCallBack;
    /**
     * Read once in the constructor and used only to size the card in initView.
     */
    private Display display;

    public interface CallBack {
        void onClickSend();
    }

    public ShareSendDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_send_layout, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        ivPortrait = view.findViewById(R.id.iv_portrait);
        tvName = view.findViewById(R.id.tv_name);
        tvContent = view.findViewById(R.id.tv_content);
        btnCancel = view.findViewById(R.id.btn_neg);
        btnSend = view.findViewById(R.id.btn_pos);
        ivImage = view.findViewById(R.id.iv_image);
        btnCancel.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The width is 80% of the display width, truncated to int, so a 1080-pixel display gives
        // 864 pixels. The height follows the content. The width is fixed when the dialog is built.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        lLayout_bg.setLayoutParams(layoutParams);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_neg) {
            dismiss();
        } else if (id == R.id.btn_pos) {
            // The callback runs before the dismiss, and only for send; cancel never calls it.
            if (mCallBack != null) mCallBack.onClickSend();
            dismiss();
        }
    }

    /**
     * Text mode puts content into tvContent, makes it visible and hides the image, which undoes
     * any earlier showImage on this instance. The new callback replaces the old one, and a null
     * callback makes send just close the dialog.
     */
    public void show(String imageUrl, String name, String content, CallBack callBack) {
        ImageLoader.getInstance().loadImage(context, imageUrl, ivPortrait, R.drawable.ic_default_portrait);
        tvName.setText(name);
        tvContent.setText(content);
        tvContent.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.GONE);
        this.mCallBack = callBack;
        show();
    }

    /**
     * Here content is loaded as an image URL. The text view stays hidden and the image visible
     * until a later show(...) on this instance resets them.
     */
    public void showImage(String imageUrl, String name, String content, CallBack callBack) {
        ImageLoader.getInstance().loadImage(context, imageUrl, ivPortrait, R.drawable.ic_default_portrait);
        tvName.setText(name);
        tvContent.setVisibility(View.GONE);
        ivImage.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(context, content, ivImage, R.drawable.ic_default_image);
        this.mCallBack = callBack;
        show();
    }

    /**
     * Skips the call when the dialog is already open, so calling show(...) again while it is open
     * only updates its views and callback.
     */
    private void show() {
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
