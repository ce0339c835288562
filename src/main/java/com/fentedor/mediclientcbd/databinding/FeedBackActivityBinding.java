/*
 * Keeps typed references to the views of the feed_back_activity layout: submit button, content
 * editor, feedback container, top bar, and the customer-service, size and tip texts. inflate
 * builds the tree and hands its root to bind, which resolves seven children in declaration order.
 * The top bar is found as a plain View and then wrapped in its own TopBarBinding, so callers get a
 * nested holder rather than the raw view. Construction either completes with every reference set
 * or throws for the first id not found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class FeedBackActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final LinearLayout llFeedback;

  /**
   * Nested binding created from the view with id top_bar.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTip;

  private FeedBackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull EditText edtContent,
      @NonNull LinearLayout llFeedback, @NonNull TopBarBinding topBar,
      @NonNull TextView tvCustomerService, @NonNull TextView tvSize, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtContent = edtContent;
    this.llFeedback = llFeedback;
    this.topBar = topBar;
    this.tvCustomerService = tvCustomerService;
    this.tvSize = tvSize;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_back_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Typed only as View because the match is passed to TopBarBinding.bind below instead of
      // being stored directly.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // This wrapping runs before the last three lookups, so it happens even if one of them then
      // breaks out. Anything thrown inside TopBarBinding.bind propagates from here rather than
      // through the missingId message.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type getRoot returns.
      return new FeedBackActivityBinding((ConstraintLayout) rootView, btnSubmit, edtContent,
          llFeedback, binding_topBar, tvCustomerService, tvSize, tvTip);
    }
    // Reached only by a break, with id still holding the lookup that returned null. For example,
    // if the earlier five views are found but the size text is missing, the message names tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
