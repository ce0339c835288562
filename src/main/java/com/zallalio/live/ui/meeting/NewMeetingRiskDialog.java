/*
 * Centered confirmation dialog that shows a risk message, an icon chosen by level and an ignore
 * checkbox, and reports the checkbox state to the caller when the confirm button is tapped.
 */
package com.zallalio.live.ui.meeting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallalio.live.R;

public class NewMeetingRiskDialog extends Dialog {

  public interface Callback {
    void onConfirm(boolean ignoreChecked);
  }

  private final int mLevel;
  private final String mRiskInfo;
  private final Callback mCallback;

  public NewMeetingRiskDialog(Context context, int level, String riskInfo,
      Callback callback) {
    super(context);
    mLevel = level;
    mRiskInfo = riskInfo;
    mCallback = callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_new_meeting_risk);
    setCancelable(true);

    TextView tvContent = findViewById(R.id.tv_risk_content);
    CheckBox cbIgnore = findViewById(R.id.cb_risk_ignore);
    TextView tvConfirm = findViewById(R.id.tv_risk_confirm);

    // A null or empty message falls back to the built-in default text.
    String riskInfo = TextUtils.isEmpty(mRiskInfo) ? "参会人数不达标<25人" : mRiskInfo;
    tvContent.setText(riskInfo);

    TextView tvIcon = findViewById(R.id.tv_icon);
    // Only levels 1 and 2 set an icon; any other level leaves the layout's own icon unchanged.
    switch (mLevel){
      case 1:
        setDrawableLeft(tvIcon, R.drawable.icon_meeting_title_risk);
        break;
      case 2:
        setDrawableLeft(tvIcon, R.drawable.icon_meeting_title_excep);
        break;
    }

    tvConfirm.setOnClickListener(v -> {
      // The dialog is dismissed before the callback runs, so the callback runs with the dialog
      // already closing.
      dismiss();
      if (mCallback != null) {
        mCallback.onConfirm(cbIgnore.isChecked());
      }
    });

    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.CENTER);
      // The width is 78% of the screen width, e.g. 1080 px gives 842 px; the height follows the
      // content.
      int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.78f);
      window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
      // A transparent window background lets the layout's own background show.
      window.setBackgroundDrawableResource(android.R.color.transparent);
    }
  }

  public void setDrawableLeft(TextView tv, int resId){
    // Sets the drawable on the start side, which is the left in left-to-right layouts, at its
    // intrinsic size.
    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
        ContextCompat.getDrawable(tv.getContext(), resId),
        null, null, null);
  }

}
