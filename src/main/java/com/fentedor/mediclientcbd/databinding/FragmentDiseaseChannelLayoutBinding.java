/*
 * Binds the single tag flow view of the fragment_disease_channel_layout layout, whose root is a
 * FrameLayout. Both inflate and bind end in bind. bind returns a binding only when
 * disease_flow_layout is found under the root, and otherwise throws a NullPointerException naming
 * that ID.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

public final class FragmentDiseaseChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TagFlowLayout diseaseFlowLayout;

  private FragmentDiseaseChannelLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TagFlowLayout diseaseFlowLayout) {
    this.rootView = rootView;
    this.diseaseFlowLayout = diseaseFlowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A given parent contributes layout parameters, and addView below
    // performs the attach, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_disease_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiseaseChannelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disease_flow_layout;
      TagFlowLayout diseaseFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (diseaseFlowLayout == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's declared return type; any other root type throws
      // ClassCastException.
      return new FragmentDiseaseChannelLayoutBinding((FrameLayout) rootView, diseaseFlowLayout);
    }
    // The only way here is the break above, so id always equals disease_flow_layout at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
