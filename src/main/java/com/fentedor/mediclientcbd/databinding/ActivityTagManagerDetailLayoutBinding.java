/*
 * Holds typed references to the activity_tag_manager_detail_layout views under a ConstraintLayout
 * root: a delete button, a clearable tag input, a recycler list, a nested top-bar binding and two
 * text views. bind resolves six ids in a fixed order and wraps the included top bar in a
 * TopBarBinding as soon as it is found. It throws a NullPointerException naming the first id that
 * yields null. Both inflate overloads end in bind, so they share its checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityTagManagerDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnDelete;

  @NonNull
  public final EditTextWithClear edtTag;

  @NonNull
  public final XRecyclerView recyclerList;

  /**
   * Nested binding over the included top bar, built in bind from the view found under top_bar.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvTagTitle;

  private ActivityTagManagerDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnDelete, @NonNull EditTextWithClear edtTag,
      @NonNull XRecyclerView recyclerList, @NonNull TopBarBinding topBar,
      @NonNull TextView tvAddTag, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.edtTag = edtTag;
    this.recyclerList = recyclerList;
    this.topBar = topBar;
    this.tvAddTag = tvAddTag;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagManagerDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagManagerDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. Because addView follows explicitly,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tag_manager_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagManagerDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The order is btn_delete, edt_tag, recycler_list, top_bar, tv_add_tag, tv_tag_title, and id
    // holds the one being searched. So with edt_tag and tv_tag_title both missing, the message
    // names edt_tag.
    missingId: {
      id = R.id.btn_delete;
      ShapeTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edt_tag;
      EditTextWithClear edtTag = ViewBindings.findChildViewById(rootView, id);
      if (edtTag == null) {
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
      // Bound immediately after the lookup, so anything TopBarBinding.bind throws escapes before
      // tv_add_tag is checked.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_add_tag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityTagManagerDetailLayoutBinding((ConstraintLayout) rootView, btnDelete,
          edtTag, recyclerList, binding_topBar, tvAddTag, tvTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
