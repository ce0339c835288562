/*
 * Inflates the redpacket_record_activity layout and holds its LinearLayout root along with an
 * ImageView, an XRecyclerView and two TextViews. Control always ends in bind, whether callers
 * start from an inflater or a ready view. bind checks ic_more, rv_list, tv_left and tv_title in
 * that order and stops at the first one missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class RedpacketRecordActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final XRecyclerView rvList;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTitle;

  private RedpacketRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icMore, @NonNull XRecyclerView rvList, @NonNull TextView tvLeft,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.rvList = rvList;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedpacketRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redpacket_record_activity, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedpacketRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Putting the checks inside a labeled block lets every failure share the single error path
    // below instead of four separate throws.
    missingId: {
      id = R.id.ic_more;
      ImageView icMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView rvList = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, matching the type getRoot
      // returns.
      return new RedpacketRecordActivityBinding((LinearLayout) rootView, icMore, rvList, tvLeft,
          tvTitle);
    }
    // The resources come from the root view, and getResourceName gives the declared name of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
