/*
 * Inflates release_preview_activity and binds its ConstraintLayout root to a StateButton, two
 * LinearLayouts, an XRecyclerView and a nested TopBarBinding. Both inflate overloads end in bind,
 * which resolves btn_buy, ll_bottom, ll_chat, top and xRecyclerView in order and throws a
 * NullPointerException naming the first absent id. Unlike the other children, top is found as a
 * plain View and handed to TopBarBinding.bind, so its own child views are reached through that
 * nested binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;
import androidx.viewbinding.ViewBindings;

public final class ReleasePreviewActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateButton btnBuy;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChat;

  /**
   * Holds the binding built from the view at R.id.top, not the view itself.
   */
  @NonNull
  public final TopBarBinding top;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private ReleasePreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton btnBuy, @NonNull LinearLayout llBottom, @NonNull LinearLayout llChat,
      @NonNull TopBarBinding top, @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.llBottom = llBottom;
    this.llChat = llChat;
    this.top = top;
    this.xRecyclerView = xRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleasePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleasePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.release_preview_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent false the parent is used only for layout
      // params during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleasePreviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_buy;
      StateButton btnBuy = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View with no cast, since the field keeps a binding rather than a
      // widget.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before xRecyclerView is looked up, so the nested binding is built even when a later
      // check fails and throws.
      TopBarBinding topBinding = TopBarBinding.bind(top);

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, the type getRoot returns for this layout.
      return new ReleasePreviewActivityBinding((ConstraintLayout) rootView, btnBuy, llBottom,
          llChat, topBinding, xRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
