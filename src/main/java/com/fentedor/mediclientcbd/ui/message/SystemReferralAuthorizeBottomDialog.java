/*
 * Builds a bottom-anchored dialog that shows a message's tag, title and content above a confirm
 * button. The constructor inflates, sizes and fills the view, so an instance is ready for show().
 * Tapping confirm sends an authorize GET with the message id through the shared HTTP helper. When
 * that call returns code 0, the dialog marks the button, closes and navigates to the message's
 * router. The callback gets the message id on every onSuccess, whatever the code.
 */
package com.fentedor.mediclientcbd.ui.message;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.data.message.SystemMessageData;

public class SystemReferralAuthorizeBottomDialog implements View.OnClickListener {

  private Context mContext;
  private View mView;
  /**
   * The device width, used as the dialog window's width.
   */
  private int mScreenWidth;
  /**
   * Applied only when positive; zero or a negative value keeps the height the style gives.
   */
  private int mHeight;
  private Dialog mDialog;
  private Window mWindow;
  private TextView xt_confirm;
  private SystemMessageData messageData;
  private SystemReferralAuthorizeBottomDialog.OnCallback mCallback;

  public SystemReferralAuthorizeBottomDialog(Context context, int height, SystemMessageData systemMessageData,
                                             OnCallback onCallback) {
    mContext = context;
    mHeight = height;
    messageData = systemMessageData;
    mCallback = onCallback;
    // Runs after the fields are assigned, because initView reads messageData and mContext.
    createWindow();
  }

  private void createDialog(Context context) {
    mDialog = new Dialog(context, R.style.BottomDialogStyle);
    mDialog.setContentView(mView);
    mDialog.setCancelable(true);
    mDialog.setCanceledOnTouchOutside(true);
    // 获取Window对象, 然后进行设置
    mWindow = mDialog.getWindow();
    // Bottom-left gravity with x and y at 0, plus the full device width, makes the dialog span the
    // bottom edge.
    mWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
    WindowManager.LayoutParams params = mWindow.getAttributes();
    params.width = mScreenWidth;
    if (mHeight > 0) {
      params.height = mHeight;
    }
    params.x = 0;
    params.y = 0;
    mWindow.setAttributes(params);
  }

  private void createWindow() {
    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mView = inflater.inflate(R.layout.system_authorize_dialog, null);
    mScreenWidth = AppUtil.getDeviceWidth(mContext);
    // createDialog needs mView and mScreenWidth to be set already, and initView then fills the
    // view the dialog holds.
    createDialog(mContext);
    initView(mView);
  }

  private void initView(View view) {
    TextView xt_title = view.findViewById(R.id.xt_title);
    // messageData must be non-null here or construction throws; the null check in onClick does not
    // cover this path.
    xt_title.setText(messageData.getTag()+"详情");

    ImageView img_clear = view.findViewById(R.id.img_clear);

    // The same variable is reused for the second and third text views.
    xt_title = view.findViewById(R.id.xt_title2);
    xt_title.setText(messageData.getTitle());

    xt_title = view.findViewById(R.id.xt_title3);
    xt_title.setText(messageData.getContent());

    img_clear.setOnClickListener(this);

    xt_confirm = view.findViewById(R.id.xt_confirm);
    xt_confirm.setText("确认授权");
    xt_confirm.setOnClickListener(this);

    // ext holds the authorize state, as SystemMessageActivity reads it.
    if (messageData.getExt() != null && !messageData.getExt().equals("确认授权")) {
      // In the authorized state the click listener is removed, so the button can no longer send a
      // request.
      xt_confirm.setText("已授权");
      xt_confirm.setOnClickListener(null);
      xt_confirm.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_border_b6b6b6));
    }

  }

  public void dismiss() {
    if (mDialog != null && mDialog.isShowing()) {
      mDialog.dismiss();
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    // With no message, both the close icon and the confirm button do nothing.
    if (messageData == null){
      return;
    }
    if (id == R.id.img_clear) {
      dismiss();

    } else if (id == R.id.xt_confirm) {
      // The request is sent only when the router is non-empty, since a successful result navigates
      // to it.
      if (!messageData.getRouter().isEmpty()) {
        RequestParams params = new RequestParams();
        // Here the id travels as an "id" query parameter, not as a header as in
        // SystemMessageActivity.
        params.put("id", messageData.getId());
        HttpUtil.getInstance().httGet("/transfer/health-record/authorize/", params,
                new ParseCallback<String>() {
                  @Override
                  public void onSuccess(String data, ResponseCode code, int allPages) {

                    // Only code 0 counts as success. A null code or any other value leaves the
                    // dialog open and the label unchanged.
                    if ((code != null) && (code.code == 0)) {
                      xt_confirm.setText("已授权");
                      dismiss();
                      RouterManager.getInstance().navigation(AppCache.getContext(), messageData.getRouter());
                    }
                    // Called on every onSuccess, including non-zero codes, so mCallback must be
                    // non-null.
                    mCallback.onCompleteCall(messageData.getId());
                  }

                  @Override
                  public void onBefore(int step) {
                    super.onBefore(step);
                  }

                  @Override
                  public void onAfter(int step) {
                    super.onAfter(step);
                  }
                }, "TAG SystemShareBottomDialog ");
      }
    }
  }

  public void setCancelable(boolean cancel) {
    if (mDialog != null) {
      mDialog.setCancelable(cancel);
    }
  }

  public void show() {
    if (mDialog != null) {
      // Skips show() when the dialog is already visible, so repeated calls do not stack.
      if (!mDialog.isShowing()) {
        mDialog.show();
      }
    }
  }
  /**
   * Receives the message id once the authorize call reports back through onSuccess.
   */
  public interface OnCallback {
    public void onCompleteCall(String mId);
  }
}
