/*
 * Binds the activity_workpoint_eth layout, a LinearLayout root whose btn_collection, btn_transfer
 * and ll_bottom children are LinearLayouts and whose rv_list child is an XRecyclerView. inflate
 * creates the tree and delegates to bind. bind looks up the four ids in that order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityWorkpointEthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind needs the btn_collection view to be a LinearLayout; the same
   * holds for btn_transfer.
   */
  @NonNull
  public final LinearLayout btnCollection;

  @NonNull
  public final LinearLayout btnTransfer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final XRecyclerView rvList;

  private ActivityWorkpointEthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCollection, @NonNull LinearLayout btnTransfer,
      @NonNull LinearLayout llBottom, @NonNull XRecyclerView rvList) {
    this.rootView = rootView;
    this.btnCollection = btnCollection;
    this.btnTransfer = btnTransfer;
    this.llBottom = llBottom;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkpointEthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkpointEthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached here; it is added to parent below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_workpoint_eth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkpointEthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, and after a failed lookup it keeps that id for the error
    // message.
    int id;
    missingId: {
      id = R.id.btn_collection;
      LinearLayout btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      LinearLayout btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed; the given root must be a LinearLayout for the
      // cast.
      return new ActivityWorkpointEthBinding((LinearLayout) rootView, btnCollection, btnTransfer,
          llBottom, rvList);
    }
    // Example: if ll_bottom is missing, btn_collection and btn_transfer have passed, id holds the
    // ll_bottom id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
