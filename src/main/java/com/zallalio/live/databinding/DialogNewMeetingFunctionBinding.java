/*
 * Binds the new-meeting function dialog layout to typed final fields. The layout is a LinearLayout
 * root with four TextViews for camera, courseware, mic and screen. Both inflate overloads build
 * the view tree and pass it to bind, which finds each child by id in a fixed order. The binding is
 * built only when all four children exist; otherwise bind throws, naming the first missing id.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

public final class DialogNewMeetingFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewFunctionCamera;

  @NonNull
  public final TextView tvNewFunctionCourseware;

  @NonNull
  public final TextView tvNewFunctionMic;

  @NonNull
  public final TextView tvNewFunctionScreen;

  private DialogNewMeetingFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewFunctionCamera, @NonNull TextView tvNewFunctionCourseware,
      @NonNull TextView tvNewFunctionMic, @NonNull TextView tvNewFunctionScreen) {
    this.rootView = rootView;
    this.tvNewFunctionCamera = tvNewFunctionCamera;
    this.tvNewFunctionCourseware = tvNewFunctionCourseware;
    this.tvNewFunctionMic = tvNewFunctionMic;
    this.tvNewFunctionScreen = tvNewFunctionScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMeetingFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMeetingFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater because attaching happens through addView below; the parent,
    // if given, only supplies layout params. So parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_new_meeting_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMeetingFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on a break it names the view that failed. If the
    // camera view is found but the courseware view is not, id holds
    // R.id.tv_new_function_courseware and the mic and screen lookups never run.
    missingId: {
      id = R.id.tv_new_function_camera;
      TextView tvNewFunctionCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFunctionCamera == null) {
        break missingId;
      }

      id = R.id.tv_new_function_courseware;
      TextView tvNewFunctionCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFunctionCourseware == null) {
        break missingId;
      }

      id = R.id.tv_new_function_mic;
      TextView tvNewFunctionMic = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFunctionMic == null) {
        break missingId;
      }

      id = R.id.tv_new_function_screen;
      TextView tvNewFunctionScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFunctionScreen == null) {
        break missingId;
      }

      // Assumes the root itself is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new DialogNewMeetingFunctionBinding((LinearLayout) rootView, tvNewFunctionCamera,
          tvNewFunctionCourseware, tvNewFunctionMic, tvNewFunctionScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
