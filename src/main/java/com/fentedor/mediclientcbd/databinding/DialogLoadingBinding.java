/*
 * Wraps the dialog_loading layout so its one progress bar can be reached through a typed field.
 * Callers get an instance either from inflate, which builds the view tree and then passes its root
 * to bind, or from bind on a tree they already have. bind looks up the child by id and throws at
 * once if it is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  private DialogLoadingBinding(LinearLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout parameters, and attaching is
    // done on the next lines. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadingBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
