/*
 * Inflates or binds the activity_identity_authentication layout and exposes the submit button,
 * name entry, status row, image area and upload-card views as typed fields. Either inflate
 * overload ends in bind, which looks up the eleven required views in the listed order. On the
 * first missing ID it throws a NullPointerException naming that ID. The binding is built only
 * after all eleven views are found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityIdentityAuthenticationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final EditText edtRealname;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Typed as LinearLayout and cast that way in bind, so the element with ID rl_uploadCard must be
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlUploadCard;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTipLink;

  @NonNull
  public final TextView tvUploadCard;

  /**
   * Private; only bind creates instances, and it passes views already checked non-null.
   */
  private ActivityIdentityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull EditText edtRealname, @NonNull ImageView ivArrow,
      @NonNull ImageView ivImage, @NonNull ImageView ivStatus, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout rlUploadCard,
      @NonNull TextView tvStatus, @NonNull TextView tvTipLink, @NonNull TextView tvUploadCard) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtRealname = edtRealname;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.ivStatus = ivStatus;
    this.llImage = llImage;
    this.llStatus = llStatus;
    this.rlUploadCard = rlUploadCard;
    this.tvStatus = tvStatus;
    this.tvTipLink = tvTipLink;
    this.tvUploadCard = tvUploadCard;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation; addView below does the attaching only when asked, and it needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.activity_identity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, when one misses, the break leaves id on that view's
    // ID.
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_realname;
      EditText edtRealname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRealname == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_uploadCard;
      LinearLayout rlUploadCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUploadCard == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_link;
      TextView tvTipLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipLink == null) {
        break missingId;
      }

      id = R.id.tv_upload_card;
      TextView tvUploadCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCard == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a LinearLayout for this
      // cast.
      return new ActivityIdentityAuthenticationBinding((LinearLayout) rootView, btnSubmit,
          edtRealname, ivArrow, ivImage, ivStatus, llImage, llStatus, rlUploadCard, tvStatus,
          tvTipLink, tvUploadCard);
    }
    // For example, if every view but tv_tip_link is found, id holds R.id.tv_tip_link and the
    // message names it; tv_upload_card, which comes after it, is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
