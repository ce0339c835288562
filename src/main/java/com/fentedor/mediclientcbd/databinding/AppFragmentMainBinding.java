/*
 * Binds the app_fragment_main layout, whose root is a RelativeLayout, to fields for an ImageView,
 * an AtomicAvatar, a ConstraintLayout and a RecyclerView. The inflate overloads produce the view
 * tree, and bind looks up the four children, failing at the first one that is absent. As a result,
 * a constructed instance has every field set. Callers keep the binding and add getRoot to their
 * screen, unless they asked inflate to attach it to a parent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;

import io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar.AtomicAvatar;

import androidx.viewbinding.ViewBindings;

public final class AppFragmentMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMainIcon;

  @NonNull
  public final AtomicAvatar imgUserCenter;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final RecyclerView rvMainList;

  private AppFragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMainIcon,
      @NonNull AtomicAvatar imgUserCenter, @NonNull ConstraintLayout rlTitle,
      @NonNull RecyclerView rvMainList) {
    this.rootView = rootView;
    this.imgMainIcon = imgMainIcon;
    this.imgUserCenter = imgUserCenter;
    this.rlTitle = rlTitle;
    this.rvMainList = rvMainList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_main_icon;
      ImageView imgMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMainIcon == null) {
        break missingId;
      }

      id = R.id.img_user_center;
      AtomicAvatar imgUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCenter == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView rvMainList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainList == null) {
        break missingId;
      }

      return new AppFragmentMainBinding((RelativeLayout) rootView, imgMainIcon, imgUserCenter,
          rlTitle, rvMainList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
