/*
 * Gives typed access to a layout with a LinearLayout root holding a PDFView and an included top
 * bar. inflate builds the tree detached, attaches it by hand if asked, then calls bind. bind finds
 * both children in order and throws with the resource name of the first one it cannot find. The
 * included bar is wrapped in its own TopBarBinding, so its children are reached through title.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class LayoutPdfFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TopBarBinding title;

  private LayoutPdfFileBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. With attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pdf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfFileBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopBarBinding binding_title = TopBarBinding.bind(title);

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutPdfFileBinding((LinearLayout) rootView, pdfView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
