/*
 * Gives typed access to a LinearLayout-rooted layout holding a StateButton, three EditTexts, an
 * EditLengthView, two SelectImageViews, a RelativeLayout, an ImageView and four TextViews. The
 * inflate overloads build the tree detached, attach it only on request and finish in bind. bind
 * resolves the thirteen children one id at a time, in alphabetical order of id name. It either
 * constructs the binding with all of them or throws naming the first id not found.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.EditLengthView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectImageView;

public final class LayoutPublishGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final EditText edtInventory;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditLengthView edtSubTitle;

  @NonNull
  public final ImageView icSelected;

  @NonNull
  public final RelativeLayout rlSendBroadcast;

  @NonNull
  public final SelectImageView svPicture;

  @NonNull
  public final SelectImageView svServiceDetails;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, and only once every one of the thirteen lookups has returned a view.
   */
  private LayoutPublishGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull EditText edTitle, @NonNull EditText edtInventory,
      @NonNull EditText edtPrice, @NonNull EditLengthView edtSubTitle, @NonNull ImageView icSelected,
      @NonNull RelativeLayout rlSendBroadcast, @NonNull SelectImageView svPicture,
      @NonNull SelectImageView svServiceDetails, @NonNull TextView tvCategory,
      @NonNull TextView tvLeft, @NonNull TextView tvProvider, @NonNull TextView tvTip) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller is responsible for adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and the parent only
    // supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_publish_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishGoodsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Breaking out of this block leaves id set to the failed lookup and skips the constructor
    // entirely, so no partial binding is returned.
    missingId: {
      id = R.id.btn_submit;
      // Custom widget types are checked by the cast implied in each typed assignment. A view under
      // btn_submit that is not a StateButton throws ClassCastException instead of breaking out.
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
      // svPicture and svServiceDetails share the SelectImageView type but use separate ids, so
      // each needs its own view in the layout.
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

      // The children are looked up before this cast, so a root that is not a LinearLayout fails
      // only here.
      return new LayoutPublishGoodsBinding((LinearLayout) rootView, btnSubmit, edTitle,
          edtInventory, edtPrice, edtSubTitle, icSelected, rlSendBroadcast, svPicture,
          svServiceDetails, tvCategory, tvLeft, tvProvider, tvTip);
    }
    // Example: with btn_submit present but ed_title and tv_tip both absent, the second lookup
    // breaks out. Only ed_title is named, and tv_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
