/*
 * Wraps the chat info layout, which exposes no child views, so binding only checks and casts its
 * LinearLayout root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentedor.mediclientcbd.R;

public final class ChatInfoActivityBinding {
  private final LinearLayout rootView;

  private ChatInfoActivityBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatInfoActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatInfoActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the root afterwards means attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.chat_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatInfoActivityBinding bind(View rootView) {
    // A null root is the only case rejected explicitly; a root of another type fails the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatInfoActivityBinding((LinearLayout) rootView);
  }
}
