/*
 * Wraps the activity_release_article_step2 layout. inflate loads the layout and passes its root to
 * bind. bind looks up fourteen required children by id, turns the included top bar into a
 * TopBarBinding, and stores each result in a final field. The first child it cannot find stops
 * binding with a NullPointerException that names that id, so an instance exists only when every
 * view was found. getRoot returns the LinearLayout root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityReleaseArticleStep2Binding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails with ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPriceSelect;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Holds a TopBarBinding built from the view found at top_bar_view, not that view itself.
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
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling it.
   */
  private ActivityReleaseArticleStep2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPrice, @NonNull ImageView ivImage, @NonNull ImageView ivPriceSelect,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llType, @NonNull RadioButton rbLeft,
      @NonNull RadioButton rbRight, @NonNull RadioGroup rgType, @NonNull TopBarBinding topBarView,
      @NonNull TextView tvAddImage, @NonNull TextView tvPriceTitle, @NonNull TextView tvTag,
      @NonNull TextView tvTagTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.ivImage = ivImage;
    this.ivPriceSelect = ivPriceSelect;
    this.llTag = llTag;
    this.llType = llType;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rgType = rgType;
    this.topBarView = topBarView;
    this.tvAddImage = tvAddImage;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTag = tvTag;
    this.tvTagTitle = tvTagTitle;
    this.tvType = tvType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseArticleStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseArticleStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater use parent to build the root's layout
    // params without attaching it; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_release_article_step2, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView,
    // so callers that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseArticleStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it was looking for;
    // only the path where every view is found returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names
      // whichever comes first in this sequence.
      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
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

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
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

      id = R.id.top_bar_view;
      // Found as a plain View and then passed to TopBarBinding.bind. That call runs before the
      // remaining ids are checked, so anything it throws surfaces ahead of a later missing-view
      // error.
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ActivityReleaseArticleStep2Binding((LinearLayout) rootView, edtPrice, ivImage,
          ivPriceSelect, llTag, llType, rbLeft, rbRight, rgType, binding_topBarView, tvAddImage,
          tvPriceTitle, tvTag, tvTagTitle, tvType);
    }
    // Example: if every view up to tv_tag is found but tv_tag is not, id equals R.id.tv_tag here.
    // The message is then the fixed prefix followed by the full resource name, in
    // package:id/tv_tag form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
