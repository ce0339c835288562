/*
 * Wraps the title_list_view layout. The root is a LinearLayout holding an image, three layout
 * groups, an XRecyclerView, a ScrollableTextView, three text views and a plain view, all held as
 * public final fields. Both inflate overloads end in bind, so inflating and binding an existing
 * tree share one path. bind checks ten child ids in a fixed order and builds the binding only when
 * all ten are found. linParent is not looked up; it is taken from the root itself.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.base.ScrollableTextView;

public final class TitleListViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final LinearLayout linInfo;

  /**
   * This is the same object as rootView, exposed under a second name, and it is never looked up by
   * id.
   */
  @NonNull
  public final LinearLayout linParent;

  /**
   * The view carrying rel_down must be a LinearLayout; the lookup's result is cast to this type,
   * so any other class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout relDown;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final XRecyclerView rvInfo;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSelectContent;

  @NonNull
  public final ScrollableTextView tvShowContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLong;

  private TitleListViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull LinearLayout linInfo, @NonNull LinearLayout linParent,
      @NonNull LinearLayout relDown, @NonNull RelativeLayout relTitle,
      @NonNull XRecyclerView rvInfo, @NonNull TextView tvMore,
      @NonNull TextView tvSelectContent, @NonNull ScrollableTextView tvShowContent,
      @NonNull TextView tvTitle, @NonNull View vLong) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.linInfo = linInfo;
    this.linParent = linParent;
    this.relDown = relDown;
    this.relTitle = relTitle;
    this.rvInfo = rvInfo;
    this.tvMore = tvMore;
    this.tvSelectContent = tvSelectContent;
    this.tvShowContent = tvShowContent;
    this.tvTitle = tvTitle;
    this.vLong = vLong;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root; addView does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.title_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, R.id.iv_down);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, R.id.lin_info);
      if (linInfo == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast and reused. A root that is not a
      // LinearLayout therefore throws ClassCastException at this point, before rel_down is
      // checked.
      LinearLayout linParent = (LinearLayout) rootView;

      id = R.id.rel_down;
      LinearLayout relDown = ViewBindings.findChildViewById(rootView, R.id.rel_down);
      if (relDown == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, R.id.rel_title);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rv_info;
      XRecyclerView rvInfo = ViewBindings.findChildViewById(rootView, R.id.rv_info);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      TextView tvSelectContent = ViewBindings.findChildViewById(rootView, R.id.tv_select_content);
      if (tvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      ScrollableTextView tvShowContent =
          ViewBindings.findChildViewById(rootView, R.id.tv_show_content);
      if (tvShowContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // vLong is typed as a plain View, so any widget with this id satisfies it. If every earlier
      // id is found and only v_long is missing, id ends at R.id.v_long and the message names it.
      id = R.id.v_long;
      View vLong = ViewBindings.findChildViewById(rootView, R.id.v_long);
      if (vLong == null) {
        break missingId;
      }

      // linParent and the root argument are the same object, so getRoot() and linParent always
      // refer to the same view.
      return new TitleListViewBinding((LinearLayout) rootView, ivDown, linInfo, linParent, relDown,
          relTitle, rvInfo, tvMore, tvSelectContent, tvShowContent, tvTitle, vLong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
