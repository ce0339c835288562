/*
 * Binds R.layout.layout_search_top_bar's LinearLayout root and its three child views to final
 * typed fields. inflate builds the tree without letting the inflater attach it, adds the root to
 * parent only when asked, and then calls bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.util.EditTextWithClear;
import com.fentedor.mediclientcbd.R;

public final class LayoutSearchTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear edtSearch;

  @NonNull
  public final AppCompatImageButton ivLeft;

  @NonNull
  public final TextView tvSearch;

  private LayoutSearchTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithClear edtSearch, @NonNull AppCompatImageButton ivLeft,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivLeft = ivLeft;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root instead of parent, so bind always
    // receives the LinearLayout itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTopBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id holding the missing id. edt_search is checked first, so
    // it is the one reported if several views are absent.
    missingId: {
      id = R.id.edt_search;
      EditTextWithClear edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageButton ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutSearchTopBarBinding((LinearLayout) rootView, edtSearch, ivLeft, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
