/*
 * Wraps the activity_certification_introduce layout, exposing its EditText edtIntroduce and
 * RecyclerView rvPhoto together with the LinearLayout root. Callers either inflate a fresh tree
 * through inflate or adopt an existing one through bind; both paths end in bind, which checks the
 * two ids in order and throws if either is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCertificationIntroduceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIntroduce;

  @NonNull
  public final RecyclerView rvPhoto;

  private ActivityCertificationIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIntroduce, @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.edtIntroduce = edtIntroduce;
    this.rvPhoto = rvPhoto;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationIntroduceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The error path after this block is reached only by break; with edt_introduce present but
    // rv_photo absent, id still holds R.id.rv_photo when the block is left, so the message names
    // rv_photo.
    missingId: {
      id = R.id.edt_introduce;
      EditText edtIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduce == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      return new ActivityCertificationIntroduceBinding((LinearLayout) rootView, edtIntroduce,
          rvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
