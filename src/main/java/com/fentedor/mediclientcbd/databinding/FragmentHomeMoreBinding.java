/*
 * Exposes the list, the empty-state text and the refresh container of the fragment_home_more
 * layout as typed fields; the root is a RelativeLayout. inflate creates the tree and forwards its
 * root to bind, which resolves the three children by ID in the order rv_list, tv_listview_empty,
 * xRefreshLayout. The holder is built only when all three exist; otherwise a NullPointerException
 * names the first absent ID.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeMoreBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvListviewEmpty;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private FragmentHomeMoreBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvListviewEmpty, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvListviewEmpty = tvListviewEmpty;
    this.xRefreshLayout = xRefreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here. Attachment is the separate addView step,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMoreBinding bind(@NonNull View rootView) {
    int id;
    // For example, if rv_list and tv_listview_empty exist but xRefreshLayout does not, id is
    // R.id.xRefreshLayout at the break, and the message ends with its resource name.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_listview_empty;
      TextView tvListviewEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListviewEmpty == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new FragmentHomeMoreBinding((RelativeLayout) rootView, rvList, tvListviewEmpty,
          xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
