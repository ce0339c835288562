/*
 * Keeps typed references to the views of the activity_wallet_home layout so callers can reach them
 * without repeated lookups. A caller either uses inflate, which builds that layout and passes the
 * new root to bind, or calls bind on a view tree that already exists. bind looks up each required
 * child by id in a fixed order and wraps the detail_empty_layout child in its own binding. It
 * throws as soon as one id is missing, so a returned instance only ever holds views that were
 * found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public final class ActivityWalletHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the given view to
   * LinearLayout, so a tree with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the detail_empty_layout child, not the raw child view.
   */
  @NonNull
  public final WalletHomeDetailEmptyLayoutBinding detailEmptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private ActivityWalletHomeBinding(@NonNull LinearLayout rootView,
      @NonNull WalletHomeDetailEmptyLayoutBinding detailEmptyLayout, @NonNull ImageView ivBack,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull XRecyclerView xRecyclerView,
      @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.detailEmptyLayout = detailEmptyLayout;
    this.ivBack = ivBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_home, parent, false);
    // Inflation itself never attaches, because false is passed above; the root is added here only
    // when asked. If attachToParent is true, parent must be non-null or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletHomeBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so when a lookup fails and the block is
    // left, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.detail_empty_layout;
      // A null result means no view with this id was found under rootView, and the block is left
      // at once without checking the later ids.
      View detailEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailEmptyLayout == null) {
        break missingId;
      }
      // The container view is passed to the nested binding's own bind only after it has been
      // found.
      WalletHomeDetailEmptyLayoutBinding binding_detailEmptyLayout = WalletHomeDetailEmptyLayoutBinding.bind(detailEmptyLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      return new ActivityWalletHomeBinding((LinearLayout) rootView, binding_detailEmptyLayout,
          ivBack, tvRight, tvTitle, xRecyclerView, xRefreshLayout);
    }
    // Example: if iv_back is absent, the detail_empty_layout step has already passed, id holds the
    // iv_back id, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
