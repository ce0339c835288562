package topbar;

import android.view.View;

import androidx.annotation.NonNull;

import com.zallalio.common.widget.CommonTitleBarView;

/**
 * Binding for top_bar, the title bar that screens include. titleBar is the root view itself, so it
 * and getRoot() return the same object.
 */
public final class TopBarBinding {
  @NonNull
  private final CommonTitleBarView rootView;

  @NonNull
  public final CommonTitleBarView titleBar;

  private TopBarBinding(@NonNull CommonTitleBarView rootView, @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @NonNull
  public CommonTitleBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    CommonTitleBarView titleBar = (CommonTitleBarView) rootView;
    return new TopBarBinding(titleBar, titleBar);
  }
}
