/*
 * Binds an EditText, a RecyclerView and a TextView of the activity_introduce layout to typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * three children by ID in a fixed order and throws a NullPointerException naming the first missing
 * one.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ActivityIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIntroduce;

  /**
   * A plain AndroidX RecyclerView. The cast in bind accepts that class or any subclass of it.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvExplanation;

  private ActivityIntroduceBinding(@NonNull LinearLayout rootView, @NonNull EditText edtIntroduce,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvExplanation) {
    this.rootView = rootView;
    this.edtIntroduce = edtIntroduce;
    this.rvPhoto = rvPhoto;
    this.tvExplanation = tvExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand. With attachToParent true, parent
   * must be non-null.
   */
  @NonNull
  public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroduceBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_introduce;
      EditText edtIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduce == null) {
        break missingId;
      }

      // Checked after edt_introduce. With both rv_photo and tv_explanation absent, the message
      // names rv_photo, as it comes first.
      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      return new ActivityIntroduceBinding((LinearLayout) rootView, edtIntroduce, rvPhoto,
          tvExplanation);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
