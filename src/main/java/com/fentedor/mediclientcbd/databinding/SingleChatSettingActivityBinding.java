/*
 * Gives typed access to the single_chat_setting_activity layout, with a LinearLayout root, an
 * MGridView named grGroupList and two NormalOptionView rows, novComplaint and novFolder. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up the three ids in order
 * and builds the binding only when all of them are found. Otherwise it throws an exception naming
 * the first id that is missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.MGridView;

import androidx.viewbinding.ViewBindings;

public final class SingleChatSettingActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MGridView grGroupList;

  @NonNull
  public final NormalOptionView novComplaint;

  @NonNull
  public final NormalOptionView novFolder;

  /**
   * Private, so a binding is created only by bind after all three views have been found.
   */
  private SingleChatSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MGridView grGroupList, @NonNull NormalOptionView novComplaint,
      @NonNull NormalOptionView novFolder) {
    this.rootView = rootView;
    this.grGroupList = grGroupList;
    this.novComplaint = novComplaint;
    this.novFolder = novFolder;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned View is this layout's root, ready for bind; the
    // root is attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.single_chat_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChatSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when gr_group_list is missing it is the id reported, whatever else is
      // also absent.
      id = R.id.gr_group_list;
      MGridView grGroupList = (MGridView) ViewBindings.findChildViewById(rootView, id);
      if (grGroupList == null) {
        break missingId;
      }

      id = R.id.nov_complaint;
      NormalOptionView novComplaint = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novComplaint == null) {
        break missingId;
      }

      id = R.id.nov_folder;
      NormalOptionView novFolder = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novFolder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new SingleChatSettingActivityBinding((LinearLayout) rootView, grGroupList, novComplaint,
          novFolder);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
