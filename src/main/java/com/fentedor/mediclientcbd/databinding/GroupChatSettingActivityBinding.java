/*
 * Binds the group_chat_setting_activity layout, a LinearLayout root holding a StateButton, an
 * MGridView and four NormalOptionView rows. inflate builds the tree and passes the root to bind.
 * bind looks up six ids in a fixed order: btn_leave, gr_group_list, nov_complaint, nov_folder,
 * nov_group_name and nov_group_qrcode. It constructs the object only when all six are present;
 * otherwise it throws a NullPointerException naming the first one that is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.MGridView;

public final class GroupChatSettingActivityBinding {
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnLeave;

  @NonNull
  public final MGridView grGroupList;

  @NonNull
  public final NormalOptionView novComplaint;

  @NonNull
  public final NormalOptionView novFolder;

  @NonNull
  public final NormalOptionView novGroupName;

  @NonNull
  public final NormalOptionView novGroupQrcode;

  private GroupChatSettingActivityBinding(LinearLayout rootView, StateButton btnLeave,
      MGridView grGroupList, NormalOptionView novComplaint, NormalOptionView novFolder,
      NormalOptionView novGroupName, NormalOptionView novGroupQrcode) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.grGroupList = grGroupList;
    this.novComplaint = novComplaint;
    this.novFolder = novFolder;
    this.novGroupName = novGroupName;
    this.novGroupQrcode = novGroupQrcode;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and its XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only shapes layout parameters,
    // and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.group_chat_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatSettingActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // The six lookups run in a fixed order, and id is set before each one, so the order decides
    // what is reported. If nov_folder and nov_group_qrcode are both absent, the loop stops at
    // nov_folder and that is the name in the message. The later views are never searched after a
    // break.
    missingId: {
      id = R.id.btn_leave;
      StateButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.gr_group_list;
      MGridView grGroupList = ViewBindings.findChildViewById(rootView, id);
      if (grGroupList == null) {
        break missingId;
      }

      id = R.id.nov_complaint;
      NormalOptionView novComplaint = ViewBindings.findChildViewById(rootView, id);
      if (novComplaint == null) {
        break missingId;
      }

      // The three NormalOptionView lookups that follow have the same type, so a layout that
      // reorders or renames them still passes type checks as long as each id resolves to a
      // NormalOptionView.
      id = R.id.nov_folder;
      NormalOptionView novFolder = ViewBindings.findChildViewById(rootView, id);
      if (novFolder == null) {
        break missingId;
      }

      id = R.id.nov_group_name;
      NormalOptionView novGroupName = ViewBindings.findChildViewById(rootView, id);
      if (novGroupName == null) {
        break missingId;
      }

      id = R.id.nov_group_qrcode;
      NormalOptionView novGroupQrcode = ViewBindings.findChildViewById(rootView, id);
      if (novGroupQrcode == null) {
        break missingId;
      }

      // All six references are non-null at this point because each null result leaves the block
      // before reaching here. The cast assumes the root element is a LinearLayout.
      return new GroupChatSettingActivityBinding((LinearLayout) rootView, btnLeave, grGroupList,
          novComplaint, novFolder, novGroupName, novGroupQrcode);
    }
    // Maps the saved id back to its resource name, so the exception text ends in the entry name,
    // for example id/nov_group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
