/*
 * Binds a ConstraintLayout root holding a back image, a RecyclerView list and a title text view.
 * inflate builds the tree and passes it to bind. bind looks the three children up in that order,
 * then wraps them with the root. A missing child stops bind with an exception naming that child's
 * id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class AppActivityLanguageSelectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLanguageSelectBack;

  @NonNull
  public final RecyclerView loginRecyclerView;

  @NonNull
  public final TextView tvLanguageSelectTitle;

  private AppActivityLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLanguageSelectBack, @NonNull RecyclerView loginRecyclerView,
      @NonNull TextView tvLanguageSelectTitle) {
    this.rootView = rootView;
    this.imgLanguageSelectBack = imgLanguageSelectBack;
    this.loginRecyclerView = loginRecyclerView;
    this.tvLanguageSelectTitle = tvLanguageSelectTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Typed as ConstraintLayout so callers can use constraint-specific methods without a cast;
   * getRoot returns this same object as a View.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AppActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies the parent's layout params. The manual
    // addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLanguageSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Order matters for the error: with both the back image and the title absent, the back image's
    // id is reported.
    missingId: {
      id = R.id.img_language_select_back;
      ImageView imgLanguageSelectBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageSelectBack == null) {
        break missingId;
      }

      id = R.id.login_recycler_view;
      RecyclerView loginRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (loginRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_language_select_title;
      TextView tvLanguageSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSelectTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, unlike the LinearLayout roots bound elsewhere,
      // or the cast throws ClassCastException.
      return new AppActivityLanguageSelectBinding((ConstraintLayout) rootView,
          imgLanguageSelectBack, loginRecyclerView, tvLanguageSelectTitle);
    }
    // The resource name, in package:id/entry form, makes the failure name the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
