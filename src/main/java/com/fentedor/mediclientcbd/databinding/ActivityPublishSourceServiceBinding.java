/*
 * Binds the activity_publish_source_service layout, a LinearLayout root with eighteen child views.
 * They are a ScrollView, a StateButton, three EditText inputs, five EditLengthView inputs, an
 * ImageView, a RelativeLayout, two SelectImageView views and four text views. Both inflate
 * overloads funnel into bind, which looks up the IDs in a fixed order. It stops at the first
 * absent ID and throws, naming it; otherwise it hands all eighteen views to the private
 * constructor. A returned binding therefore has no null field, and because the fields are final it
 * keeps the same views for its lifetime.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.EditLengthView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectImageView;

public final class ActivityPublishSourceServiceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final StateButton btnSubmit;

  public final EditText edTitle;

  public final EditLengthView edtCarefulMatter;

  public final EditText edtInventory;

  public final EditText edtPrice;

  public final EditLengthView edtServiceDescribe;

  public final EditLengthView edtServiceProcess;

  public final EditLengthView edtSubTitle;

  public final EditLengthView edtTargetUser;

  public final ImageView icSelected;

  /**
   * Looked up through findChildViewById like the rest, so this ScrollView is a descendant of the
   * root, not the root; getRoot returns the LinearLayout.
   */
  public final ScrollView mScrollView;

  public final RelativeLayout rlSendBroadcast;

  public final SelectImageView svPicture;

  public final SelectImageView svServiceDetails;

  public final TextView tvCategory;

  public final TextView tvLeft;

  public final TextView tvProvider;

  public final TextView tvTip;

  /**
   * Parameter order matches the field list. Many parameters share a type (five EditLengthView,
   * four TextView), so swapping two of the same type in the call from bind would still compile and
   * store views in the wrong fields.
   */
  private ActivityPublishSourceServiceBinding(LinearLayout rootView,
      StateButton btnSubmit, EditText edTitle,
      EditLengthView edtCarefulMatter, EditText edtInventory,
      EditText edtPrice, EditLengthView edtServiceDescribe,
      EditLengthView edtServiceProcess, EditLengthView edtSubTitle,
      EditLengthView edtTargetUser, ImageView icSelected,
      ScrollView mScrollView, RelativeLayout rlSendBroadcast,
      SelectImageView svPicture, SelectImageView svServiceDetails,
      TextView tvCategory, TextView tvLeft, TextView tvProvider,
      TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edTitle = edTitle;
    this.edtCarefulMatter = edtCarefulMatter;
    this.edtInventory = edtInventory;
    this.edtPrice = edtPrice;
    this.edtServiceDescribe = edtServiceDescribe;
    this.edtServiceProcess = edtServiceProcess;
    this.edtSubTitle = edtSubTitle;
    this.edtTargetUser = edtTargetUser;
    this.icSelected = icSelected;
    this.mScrollView = mScrollView;
    this.rlSendBroadcast = rlSendBroadcast;
    this.svPicture = svPicture;
    this.svServiceDetails = svServiceDetails;
    this.tvCategory = tvCategory;
    this.tvLeft = tvLeft;
    this.tvProvider = tvProvider;
    this.tvTip = tvTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPublishSourceServiceBinding inflate(LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root is neither attached nor
    // given parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityPublishSourceServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself, which bind needs. A requested
    // attachment is done by addView afterwards, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_publish_source_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPublishSourceServiceBinding bind(View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each check that fails breaks out with id set to that check's ID, so the code after the block
    // knows which view was absent without a flag per view.
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_title;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.edt_careful_matter;
      EditLengthView edtCarefulMatter = ViewBindings.findChildViewById(rootView, id);
      if (edtCarefulMatter == null) {
        break missingId;
      }

      id = R.id.edt_inventory;
      EditText edtInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtInventory == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_service_describe;
      EditLengthView edtServiceDescribe = ViewBindings.findChildViewById(rootView, id);
      if (edtServiceDescribe == null) {
        break missingId;
      }

      id = R.id.edt_service_process;
      EditLengthView edtServiceProcess = ViewBindings.findChildViewById(rootView, id);
      if (edtServiceProcess == null) {
        break missingId;
      }

      id = R.id.edt_sub_title;
      EditLengthView edtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtSubTitle == null) {
        break missingId;
      }

      id = R.id.edt_target_user;
      EditLengthView edtTargetUser = ViewBindings.findChildViewById(rootView, id);
      if (edtTargetUser == null) {
        break missingId;
      }

      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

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

      id = R.id.sv_picture;
      SelectImageView svPicture = ViewBindings.findChildViewById(rootView, id);
      if (svPicture == null) {
        break missingId;
      }

      id = R.id.sv_service_details;
      SelectImageView svServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (svServiceDetails == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivityPublishSourceServiceBinding((LinearLayout) rootView, btnSubmit, edTitle,
          edtCarefulMatter, edtInventory, edtPrice, edtServiceDescribe, edtServiceProcess,
          edtSubTitle, edtTargetUser, icSelected, mScrollView, rlSendBroadcast, svPicture,
          svServiceDetails, tvCategory, tvLeft, tvProvider, tvTip);
    }
    // Example: a layout lacking only edt_target_user passes the first eight checks and breaks at
    // the ninth, and the message ends with <package>:id/edt_target_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
