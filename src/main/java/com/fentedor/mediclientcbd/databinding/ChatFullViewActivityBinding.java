/*
 * Inflates or binds the full-view activity layout, a FrameLayout root holding one ComViewPager;
 * inflate always ends in bind, which throws if the pager id is not found beneath the root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.ComViewPager;

import androidx.viewbinding.ViewBindings;

public final class ChatFullViewActivityBinding {
  private final FrameLayout rootView;

  public final ComViewPager viewPager;

  private ChatFullViewActivityBinding(FrameLayout rootView, ComViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ChatFullViewActivityBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static ChatFullViewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_full_view_activity, parent, false);
    // Attaching happens after inflation, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatFullViewActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ComViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a FrameLayout.
      return new ChatFullViewActivityBinding((FrameLayout) rootView, viewPager);
    }
    // The resource name of the pager id is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
