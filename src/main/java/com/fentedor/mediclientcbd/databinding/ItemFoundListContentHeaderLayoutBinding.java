/*
 * Binds item_found_list_content_header_layout, whose FrameLayout root must hold one
 * HighlightTextView with id tv_title. inflate builds the tree from the layout and hands its root
 * to bind, which either wraps the title or throws a NullPointerException naming the id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.HighlightTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Does not implement ViewBinding, so getRoot below is a plain method and instances can't be passed
 * where that interface is expected.
 */
public final class ItemFoundListContentHeaderLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HighlightTextView tvTitle;

  private ItemFoundListContentHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull HighlightTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundListContentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundListContentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, and it calls
    // parent.addView, so it must be false when parent is null.
    View root = inflater.inflate(R.layout.item_found_list_content_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundListContentHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_title;
      // The cast requires tv_title to be a HighlightTextView; a plain TextView with that id throws
      // ClassCastException instead of the missing-view error.
      HighlightTextView tvTitle = (HighlightTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when the title was found; the root itself must be a FrameLayout for this cast
      // to succeed.
      return new ItemFoundListContentHeaderLayoutBinding((FrameLayout) rootView, tvTitle);
    }
    // With one lookup, id can only be tv_title here, so the message always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
