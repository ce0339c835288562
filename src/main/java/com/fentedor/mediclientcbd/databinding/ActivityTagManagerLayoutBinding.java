/*
 * Binds the activity_tag_manager_layout views under a ConstraintLayout root: a custom-tag row, a
 * recycler list and the included top bar as a nested TopBarBinding. inflate builds the tree and
 * calls bind, which checks the three ids in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityTagManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCustomTag;

  @NonNull
  public final XRecyclerView recyclerList;

  @NonNull
  public final TopBarBinding topBar;

  private ActivityTagManagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCustomTag, @NonNull XRecyclerView recyclerList,
      @NonNull TopBarBinding topBar) {
    this.rootView = rootView;
    this.llCustomTag = llCustomTag;
    this.recyclerList = recyclerList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches it on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tag_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagManagerLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // id is updated before each search, so a break leaves the missing view's id for the error. For
    // example, a missing recycler_list is reported even if top_bar is missing too.
    missingId: {
      id = R.id.ll_custom_tag;
      LinearLayout llCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTag == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      XRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar becomes a nested binding only after its view is found; exceptions from that
      // bind aren't caught here.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      // Requires a ConstraintLayout root; any other type fails this cast.
      return new ActivityTagManagerLayoutBinding((ConstraintLayout) rootView, llCustomTag,
          recyclerList, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
