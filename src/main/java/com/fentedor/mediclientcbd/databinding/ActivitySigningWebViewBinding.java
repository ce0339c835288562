/*
 * Gives typed access to the activity_signing_web_view layout, a LinearLayout root holding a
 * progress bar and a HybridWebView. The inflate overloads build the tree and pass it to bind,
 * which resolves both children by id and throws a NullPointerException naming the first missing
 * one.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briladex.hybrid.HybridWebView;
import com.fentedor.mediclientcbd.R;

public final class ActivitySigningWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HybridWebView webView;

  private ActivitySigningWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull HybridWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigningWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigningWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only lends layout params here. Adding to it happens on the next
    // line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signing_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigningWebViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // progress_bar is checked before webView, so if both are absent the error names progress_bar.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      HybridWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivitySigningWebViewBinding((LinearLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
