/*
 * Gives typed access to the views of the fragment_disease_manager_doctor layout: an empty-state
 * container, a doctor-specific filter include and a bar-chart include. inflate builds the tree and
 * passes it to bind. bind looks up three IDs in order and wraps both includes in their own binding
 * types. The root is reused as coordinatorLayout, and any absent ID ends in a NullPointerException
 * naming the first one missing.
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

import com.fentedor.mediclientcbd.R;

public final class FragmentDiseaseManagerDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up separately; bind casts the root to LinearLayout and stores it here, so this
   * equals getRoot().
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final IncludeDiseaseFilterDoctorLayoutBinding includeFilterLayout;

  @NonNull
  public final LayoutBarChatViewBinding layoutBarChatView;

  private FragmentDiseaseManagerDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull LinearLayout emptyView,
      @NonNull IncludeDiseaseFilterDoctorLayoutBinding includeFilterLayout,
      @NonNull LayoutBarChatViewBinding layoutBarChatView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.includeFilterLayout = includeFilterLayout;
    this.layoutBarChatView = layoutBarChatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseManagerDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseManagerDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent supplies only layout parameters, and the
    // addView branch attaches. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disease_manager_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiseaseManagerDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      // id is set before every search so that the code after the labeled block can name whichever
      // view caused the break. If include_filter_layout is missing, empty_view having been found,
      // the message names include_filter_layout.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_filter_layout;
      View includeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeFilterLayout == null) {
        break missingId;
      }
      // The include's own bind checks the doctor filter layout's children and may throw for one of
      // them first.
      IncludeDiseaseFilterDoctorLayoutBinding binding_includeFilterLayout = IncludeDiseaseFilterDoctorLayoutBinding.bind(includeFilterLayout);

      id = R.id.layout_bar_chat_view;
      View layoutBarChatView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarChatView == null) {
        break missingId;
      }
      LayoutBarChatViewBinding binding_layoutBarChatView = LayoutBarChatViewBinding.bind(layoutBarChatView);

      return new FragmentDiseaseManagerDoctorBinding((LinearLayout) rootView, coordinatorLayout,
          emptyView, binding_includeFilterLayout, binding_layoutBarChatView);
    }
    // Only a break reaches this line. getResourceName maps the numeric ID to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
