/*
 * Binds the custom_home_signing_doctor_widget layout to fifteen typed views under a LinearLayout
 * root, among them image buttons, a TabLayout, an XRecyclerView and a MsgView. Control goes from
 * inflate, which builds the view tree, to bind, which fetches each id in a fixed order. bind
 * constructs the object only when no view is missing. The fields are final and set once in the
 * private constructor, so a binding always points at the view tree it was built from.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.tabs.TabLayout;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class CustomHomeSigningDoctorWidgetBinding {
  /**
   * Filled by casting the view handed to bind, which assumes the layout's outer element is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddFamily;

  @NonNull
  public final ImageButton btnCustomer;

  @NonNull
  public final ImageButton btnMessage;

  @NonNull
  public final CircleImageView ivDoctorImage;

  @NonNull
  public final ImageView ivReadDot;

  /**
   * Typed as a plain View, so callers get only base View methods on it, and bind accepts any view
   * class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSigning;

  @NonNull
  public final LinearLayout llUnsigning;

  @NonNull
  public final MsgView mvUnreadDot;

  @NonNull
  public final XRecyclerView rvDoctor;

  @NonNull
  public final TabLayout tabFamily;

  @NonNull
  public final TextView tvConsultDoc;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvDocNotice;

  @NonNull
  public final TextView tvMoreDoc;

  /**
   * Takes the root plus all fifteen views in the order bind found them. No checks happen here
   * because bind has already ruled out nulls.
   */
  private CustomHomeSigningDoctorWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddFamily, @NonNull ImageButton btnCustomer,
      @NonNull ImageButton btnMessage, @NonNull CircleImageView ivDoctorImage,
      @NonNull ImageView ivReadDot, @NonNull View line, @NonNull LinearLayout llSigning,
      @NonNull LinearLayout llUnsigning, @NonNull MsgView mvUnreadDot,
      @NonNull XRecyclerView rvDoctor, @NonNull TabLayout tabFamily,
      @NonNull TextView tvConsultDoc, @NonNull TextView tvDocName, @NonNull TextView tvDocNotice,
      @NonNull TextView tvMoreDoc) {
    this.rootView = rootView;
    this.btnAddFamily = btnAddFamily;
    this.btnCustomer = btnCustomer;
    this.btnMessage = btnMessage;
    this.ivDoctorImage = ivDoctorImage;
    this.ivReadDot = ivReadDot;
    this.line = line;
    this.llSigning = llSigning;
    this.llUnsigning = llUnsigning;
    this.mvUnreadDot = mvUnreadDot;
    this.rvDoctor = rvDoctor;
    this.tabFamily = tabFamily;
    this.tvConsultDoc = tvConsultDoc;
    this.tvDocName = tvDocName;
    this.tvDocNotice = tvDocNotice;
    this.tvMoreDoc = tvMoreDoc;
  }

  /**
   * Returns the LinearLayout root, the view to add to a container or set as content.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeSigningDoctorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeSigningDoctorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the widget's own root,
    // while passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.custom_home_signing_doctor_widget, parent, false);
    // Attaches only when asked. In that case the caller must pass a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeSigningDoctorWidgetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it identifies the absent view.
    int id;
    // All fifteen null checks share one exit: a break jumps past the constructor call to the error
    // code. For example, a missing btn_customer stops the scan there, and the thirteen later ids
    // are never looked up.
    missingId: {
      id = R.id.btn_add_family;
      ImageView btnAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFamily == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      ImageButton btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_message;
      ImageButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.iv_doctor_image;
      CircleImageView ivDoctorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorImage == null) {
        break missingId;
      }

      id = R.id.iv_read_dot;
      ImageView ivReadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivReadDot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_signing;
      LinearLayout llSigning = ViewBindings.findChildViewById(rootView, id);
      if (llSigning == null) {
        break missingId;
      }

      id = R.id.ll_unsigning;
      LinearLayout llUnsigning = ViewBindings.findChildViewById(rootView, id);
      if (llUnsigning == null) {
        break missingId;
      }

      id = R.id.mv_unread_dot;
      // As with every lookup here, a view found under this id but of a different class fails the
      // typed assignment with a ClassCastException and never reaches the null check.
      MsgView mvUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (mvUnreadDot == null) {
        break missingId;
      }

      id = R.id.rv_doctor;
      XRecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.tab_family;
      TabLayout tabFamily = ViewBindings.findChildViewById(rootView, id);
      if (tabFamily == null) {
        break missingId;
      }

      id = R.id.tv_consult_doc;
      TextView tvConsultDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDoc == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_doc_notice;
      TextView tvDocNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNotice == null) {
        break missingId;
      }

      id = R.id.tv_more_doc;
      TextView tvMoreDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDoc == null) {
        break missingId;
      }

      // All fifteen lookups returned views, so the constructor receives no nulls. The root cast is
      // the last step that can still fail.
      return new CustomHomeSigningDoctorWidgetBinding((LinearLayout) rootView, btnAddFamily,
          btnCustomer, btnMessage, ivDoctorImage, ivReadDot, line, llSigning, llUnsigning,
          mvUnreadDot, rvDoctor, tabFamily, tvConsultDoc, tvDocName, tvDocNotice, tvMoreDoc);
    }
    // Converts the id of the failed lookup into its resource name, for example one ending in
    // id/tab_family, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
