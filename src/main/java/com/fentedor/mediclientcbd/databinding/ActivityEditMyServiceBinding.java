/*
 * Binds the activity_edit_my_service layout to its LinearLayout root, eleven typed children and
 * one nested binding. inflate builds the tree and passes the root to bind. bind checks each id in
 * a fixed order and builds the binding only when all of them resolve. The include_form_media_add
 * child is resolved as a plain view and passed to IncludeFormMediaAddBinding.bind. A ScrollView
 * child is exposed separately as mScrollView, since the root itself is the LinearLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityEditMyServiceBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the outer LinearLayout, distinct from mScrollView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  /**
   * Both edit fields use the EditTextWithClear type, so the lookups for them cast to that class.
   */
  @NonNull
  public final EditTextWithClear edtServiceNum;

  @NonNull
  public final EditTextWithClear edtServicePrice;

  @NonNull
  public final ImageView icSelected;

  /**
   * A binding object rather than a view; its fields give access to the included layout's children.
   */
  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  /**
   * A child ScrollView found by id, not the root of this binding.
   */
  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final RelativeLayout rlSendBroadcast;

  @NonNull
  public final TextView tvSendBroadcast;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceNum;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * bind is the sole caller and passes the nested binding, not the included view, as
   * includeFormMediaAdd.
   */
  private ActivityEditMyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull EditTextWithClear edtServiceNum,
      @NonNull EditTextWithClear edtServicePrice, @NonNull ImageView icSelected,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd, @NonNull ScrollView mScrollView,
      @NonNull RelativeLayout rlSendBroadcast, @NonNull TextView tvSendBroadcast,
      @NonNull TextView tvServiceName, @NonNull TextView tvServiceNum,
      @NonNull TextView tvServicePrice, @NonNull TextView tvServiceTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtServiceNum = edtServiceNum;
    this.edtServicePrice = edtServicePrice;
    this.icSelected = icSelected;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.mScrollView = mScrollView;
    this.rlSendBroadcast = rlSendBroadcast;
    this.tvSendBroadcast = tvSendBroadcast;
    this.tvServiceName = tvServiceName;
    this.tvServiceNum = tvServiceNum;
    this.tvServicePrice = tvServicePrice;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast rootView to.
    return rootView;
  }

  @NonNull
  public static ActivityEditMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attach is false so root is this
    // layout's own view, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_edit_my_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyServiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks here with id still naming that view, so only the first missing id
    // in this order is reported.
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_service_num;
      EditTextWithClear edtServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (edtServiceNum == null) {
        break missingId;
      }

      id = R.id.edt_service_price;
      EditTextWithClear edtServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (edtServicePrice == null) {
        break missingId;
      }

      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = R.id.include_form_media_add;
      // Looked up as a plain View because it is used only as the root for the nested binding.
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // Bound before mScrollView and the text views are checked, so anything the nested bind
      // throws propagates ahead of a missing-view error for those later ids.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.rl_send_broadcast;
      RelativeLayout rlSendBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (rlSendBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_send_broadcast;
      TextView tvSendBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_num;
      TextView tvServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNum == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityEditMyServiceBinding((LinearLayout) rootView, btnSubmit, edtServiceNum,
          edtServicePrice, icSelected, binding_includeFormMediaAdd, mScrollView, rlSendBroadcast,
          tvSendBroadcast, tvServiceName, tvServiceNum, tvServicePrice, tvServiceTitle);
    }
    // For example, if ic_selected is absent, id is R.id.ic_selected and the message ends with
    // <package>:id/ic_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
