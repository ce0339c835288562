/*
 * Wraps the activity_release_video_ppt layout. inflate loads it and passes the ConstraintLayout
 * root to bind, which finds twenty-four required children by id in a fixed order. Two of them are
 * included layouts: content_layout becomes a LayoutVideoReleaseBinding and top_bar_view becomes a
 * TopBarBinding, and both are stored in place of the bare views. The first id that cannot be found
 * ends binding with a NullPointerException naming it, so a returned instance always has every
 * field set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityReleaseVideoPptBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so another root type
   * throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateButton btnRelease;

  /**
   * A nested binding built from the content_layout view, not the view itself.
   */
  @NonNull
  public final LayoutVideoReleaseBinding contentLayout;

  @NonNull
  public final EditText edtIntroduction;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPriceSelect;

  @NonNull
  public final LinearLayout llCoverImage;

  @NonNull
  public final LinearLayout llIntroduction;

  /**
   * Declared as RelativeLayout despite its name; bind looks up ll_price with this type, so the
   * layout element must match it.
   */
  @NonNull
  public final RelativeLayout llPrice;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * A nested binding built from the top_bar_view view.
   */
  @NonNull
  public final TopBarBinding topBarView;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so the only way to build an instance is through bind, after all twenty-four lookups
   * have returned non-null.
   */
  private ActivityReleaseVideoPptBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton btnRelease, @NonNull LayoutVideoReleaseBinding contentLayout,
      @NonNull EditText edtIntroduction, @NonNull EditText edtPrice, @NonNull EditText edtTitle,
      @NonNull ImageView ivImage, @NonNull ImageView ivPriceSelect,
      @NonNull LinearLayout llCoverImage, @NonNull LinearLayout llIntroduction,
      @NonNull RelativeLayout llPrice, @NonNull LinearLayout llTag, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llType, @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight,
      @NonNull RadioGroup rgType, @NonNull ScrollView scrollLayout,
      @NonNull TopBarBinding topBarView, @NonNull TextView tvAddImage,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTag, @NonNull TextView tvTagTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.contentLayout = contentLayout;
    this.edtIntroduction = edtIntroduction;
    this.edtPrice = edtPrice;
    this.edtTitle = edtTitle;
    this.ivImage = ivImage;
    this.ivPriceSelect = ivPriceSelect;
    this.llCoverImage = llCoverImage;
    this.llIntroduction = llIntroduction;
    this.llPrice = llPrice;
    this.llTag = llTag;
    this.llTitle = llTitle;
    this.llType = llType;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rgType = rgType;
    this.scrollLayout = scrollLayout;
    this.topBarView = topBarView;
    this.tvAddImage = tvAddImage;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTag = tvTag;
    this.tvTagTitle = tvTagTitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseVideoPptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseVideoPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while the root stays unattached; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_release_video_ppt, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseVideoPptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id still set to the missing view's id; only full
    // success returns from inside it.
    missingId: {
      // The order of these lookups decides which id is reported when more than one is missing:
      // btn_release is checked first and tv_type last.
      id = R.id.btn_release;
      StateButton btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The include is located as a plain View and bound straight away. Anything
      // LayoutVideoReleaseBinding.bind throws therefore appears before any of the later ids are
      // checked.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      LayoutVideoReleaseBinding binding_contentLayout = LayoutVideoReleaseBinding.bind(contentLayout
          );

      id = R.id.edt_introduction;
      EditText edtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduction == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_price_select;
      ImageView ivPriceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSelect == null) {
        break missingId;
      }

      id = R.id.ll_cover_image;
      LinearLayout llCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (llCoverImage == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      LinearLayout llIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_price;
      RelativeLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // As with content_layout, the top bar is bound as soon as it is found, between the
      // scroll_layout and tv_add_image checks.
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Both nested bindings are passed in where the
      // bare include views were found.
      return new ActivityReleaseVideoPptBinding((ConstraintLayout) rootView, btnRelease,
          binding_contentLayout, edtIntroduction, edtPrice, edtTitle, ivImage, ivPriceSelect,
          llCoverImage, llIntroduction, llPrice, llTag, llTitle, llType, rbLeft, rbRight, rgType,
          scrollLayout, binding_topBarView, tvAddImage, tvPriceTitle, tvTag, tvTagTitle, tvTitle,
          tvType);
    }
    // Example: if all views before tv_title exist but tv_title does not, id equals R.id.tv_title
    // here. The message is the prefix plus that id's full resource name, in package:id/tv_title
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
