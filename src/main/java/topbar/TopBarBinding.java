package topbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CommonTitleBarView;
import com.fentedor.mediclientcbd.R;

/**
 * Binding for top_bar: the included title bar of a screen, whose CommonTitleBarView keeps the id
 * titleBar that the base activities look up.
 */
public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonTitleBarView titleBar;

  private TopBarBinding(@NonNull View rootView, @NonNull CommonTitleBarView titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.titleBar));
    }
    return new TopBarBinding(rootView, titleBar);
  }
}
