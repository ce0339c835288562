/*
 * Binds the activity_publish_source_goods layout, a LinearLayout root with thirteen views. They
 * are a StateButton, three EditText fields, an EditLengthView, an ImageView, a RelativeLayout, two
 * SelectImageView views and four text views. inflate creates the tree and bind resolves all
 * thirteen child IDs one after another. Only once every lookup has returned a view does bind store
 * each one in a public final field. The binding holds no state beyond these references and the
 * root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.EditLengthView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectImageView;

public final class ActivityPublishSourceGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its LinearLayout type.
   */
  private final LinearLayout rootView;

  public final StateButton btnSubmit;

  public final EditText edTitle;

  public final EditText edtInventory;

  public final EditText edtPrice;

  public final EditLengthView edtSubTitle;

  public final ImageView icSelected;

  public final RelativeLayout rlSendBroadcast;

  public final SelectImageView svPicture;

  public final SelectImageView svServiceDetails;

  public final TextView tvCategory;

  public final TextView tvLeft;

  public final TextView tvProvider;

  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which passes no null argument.
   */
  private ActivityPublishSourceGoodsBinding(LinearLayout rootView,
      StateButton btnSubmit, EditText edTitle, EditText edtInventory,
      EditText edtPrice, EditLengthView edtSubTitle, ImageView icSelected,
      RelativeLayout rlSendBroadcast, SelectImageView svPicture,
      SelectImageView svServiceDetails, TextView tvCategory,
      TextView tvLeft, TextView tvProvider, TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edTitle = edTitle;
    this.edtInventory = edtInventory;
    this.edtPrice = edtPrice;
    this.edtSubTitle = edtSubTitle;
    this.icSelected = icSelected;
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

  public static ActivityPublishSourceGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPublishSourceGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards rather than by the inflater, because
    // inflating with attach true would return the parent instead of the layout root that bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_publish_source_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPublishSourceGoodsBinding bind(View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The thirteen lookups run in a fixed order and only the first missing ID is reported. If
    // ed_title and tv_tip are both absent, the ed_title check breaks first and the tv_tip check
    // never runs.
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

      id = R.id.edt_sub_title;
      // A view found under edt_sub_title that is not an EditLengthView makes this assignment throw
      // ClassCastException instead of the missing-view error.
      EditLengthView edtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtSubTitle == null) {
        break missingId;
      }

      id = R.id.ic_selected;
      ImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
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

      // The root cast needs the layout root to be a LinearLayout, since rootView arrives as a
      // plain View.
      return new ActivityPublishSourceGoodsBinding((LinearLayout) rootView, btnSubmit, edTitle,
          edtInventory, edtPrice, edtSubTitle, icSelected, rlSendBroadcast, svPicture,
          svServiceDetails, tvCategory, tvLeft, tvProvider, tvTip);
    }
    // For a missing tv_tip the message reads Missing required view with ID: <package>:id/tv_tip.
    // getResourceName itself throws Resources.NotFoundException if id is not a valid resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
