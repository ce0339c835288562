/*
 * Binds the activity_search_hospital layout, rooted in a LinearLayout, to four typed child views.
 * inflate creates the tree and calls bind, and bind finds each id, casts the view and builds the
 * instance, or throws for the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchHospitalBinding {
  private final LinearLayout rootView;

  /**
   * A plain EditText here, and the cast in bind uses that type.
   */
  public final EditText edtSearch;

  public final ImageView ivEmpty;

  public final LinearLayout linNoSearch;

  public final XRecyclerView rvSearch;

  private ActivitySearchHospitalBinding(LinearLayout rootView, EditText edtSearch,
      ImageView ivEmpty, LinearLayout linNoSearch,
      XRecyclerView rvSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivEmpty = ivEmpty;
    this.linNoSearch = linNoSearch;
    this.rvSearch = rvSearch;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchHospitalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchHospitalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and addView attaches only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_search_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if edt_search and iv_empty exist but lin_no_search does not, id stays at
   * lin_no_search, rv_search is never looked up, and the exception names lin_no_search.
   */
  public static ActivitySearchHospitalBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lin_no_search;
      LinearLayout linNoSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linNoSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      XRecyclerView rvSearch = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Only reached with all four children found. A root that is not a LinearLayout fails this
      // cast.
      return new ActivitySearchHospitalBinding((LinearLayout) rootView, edtSearch, ivEmpty,
          linNoSearch, rvSearch);
    }
    // id holds the failing lookup's id here, turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
