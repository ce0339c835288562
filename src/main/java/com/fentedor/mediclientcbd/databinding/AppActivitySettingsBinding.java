/*
 * Binds the settings screen's inflated layout to 31 typed child fields: checkboxes, text fields,
 * spinners, switches, row containers, labels and a back image. inflate parses the layout and hands
 * its top view to bind. bind looks the children up one by one in alphabetical order of their id
 * names, and the whole layout must be present, because any absent id aborts the bind with a
 * NullPointerException that names it. The fields are final and set once in the private
 * constructor, so the view references an instance exposes never change. getRoot returns the
 * ScrollView that bind was given.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Keeping the fields public and final lets callers read views directly without getters, while the
 * set of views they point to stays fixed for the instance's lifetime.
 */
public final class AppActivitySettingsBinding {
  /**
   * Kept private and exposed through getRoot so the root reference cannot be swapped. Its declared
   * type must match the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The only field whose name breaks the type-prefix pattern. It is still looked up first because
   * its id sorts first alphabetically.
   */
  @NonNull
  public final SwitchCompat appSwitchAiSubtitle;

  @NonNull
  public final CheckBox checkboxAudioDevice;

  @NonNull
  public final CheckBox checkboxCamera;

  @NonNull
  public final CheckBox checkboxInviteUser;

  @NonNull
  public final CheckBox checkboxMicrophone;

  @NonNull
  public final CheckBox checkboxSwitchCamera;

  @NonNull
  public final EditText etBeauty;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etRoomIdNum;

  @NonNull
  public final EditText etRoomIdStr;

  @NonNull
  public final EditText etTimeout;

  @NonNull
  public final ImageView ivBack;

  /**
   * These four row containers are bound as RelativeLayout, so each of those ids must sit on a
   * RelativeLayout or a subclass of it in the layout.
   */
  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlOfflineMessage;

  @NonNull
  public final RelativeLayout rlRingPath;

  @NonNull
  public final RelativeLayout rlUserData;

  @NonNull
  public final AppCompatSpinner spinnerFitMode;

  @NonNull
  public final AppCompatSpinner spinnerResolution;

  @NonNull
  public final AppCompatSpinner spinnerResolutionMode;

  @NonNull
  public final AppCompatSpinner spinnerRotation;

  @NonNull
  public final SwitchCompat switchAddMainView;

  @NonNull
  public final SwitchCompat switchBlurBackground;

  @NonNull
  public final SwitchCompat switchFloating;

  @NonNull
  public final SwitchCompat switchIncomingBanner;

  @NonNull
  public final SwitchCompat switchMute;

  @NonNull
  public final SwitchCompat switchUseStreamView;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvOfflineMessage;

  @NonNull
  public final TextView tvRingPath;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvUserData;

  /**
   * This takes 32 arguments: the root, then the 31 children in the same order as the field
   * declarations and the lookups in bind. Adding a view means changing the field, this parameter
   * list, the assignment, the lookup and the call in bind together.
   */
  private AppActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat appSwitchAiSubtitle, @NonNull CheckBox checkboxAudioDevice,
      @NonNull CheckBox checkboxCamera, @NonNull CheckBox checkboxInviteUser,
      @NonNull CheckBox checkboxMicrophone, @NonNull CheckBox checkboxSwitchCamera,
      @NonNull EditText etBeauty, @NonNull EditText etNickname, @NonNull EditText etRoomIdNum,
      @NonNull EditText etRoomIdStr, @NonNull EditText etTimeout, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlOfflineMessage,
      @NonNull RelativeLayout rlRingPath, @NonNull RelativeLayout rlUserData,
      @NonNull AppCompatSpinner spinnerFitMode, @NonNull AppCompatSpinner spinnerResolution,
      @NonNull AppCompatSpinner spinnerResolutionMode, @NonNull AppCompatSpinner spinnerRotation,
      @NonNull SwitchCompat switchAddMainView, @NonNull SwitchCompat switchBlurBackground,
      @NonNull SwitchCompat switchFloating, @NonNull SwitchCompat switchIncomingBanner,
      @NonNull SwitchCompat switchMute, @NonNull SwitchCompat switchUseStreamView,
      @NonNull TextView tvAvatar, @NonNull TextView tvOfflineMessage,
      @NonNull TextView tvRingPath, @NonNull TextView tvTimeout, @NonNull TextView tvUserData) {
    this.rootView = rootView;
    this.appSwitchAiSubtitle = appSwitchAiSubtitle;
    this.checkboxAudioDevice = checkboxAudioDevice;
    this.checkboxCamera = checkboxCamera;
    this.checkboxInviteUser = checkboxInviteUser;
    this.checkboxMicrophone = checkboxMicrophone;
    this.checkboxSwitchCamera = checkboxSwitchCamera;
    this.etBeauty = etBeauty;
    this.etNickname = etNickname;
    this.etRoomIdNum = etRoomIdNum;
    this.etRoomIdStr = etRoomIdStr;
    this.etTimeout = etTimeout;
    this.ivBack = ivBack;
    this.rlAvatar = rlAvatar;
    this.rlOfflineMessage = rlOfflineMessage;
    this.rlRingPath = rlRingPath;
    this.rlUserData = rlUserData;
    this.spinnerFitMode = spinnerFitMode;
    this.spinnerResolution = spinnerResolution;
    this.spinnerResolutionMode = spinnerResolutionMode;
    this.spinnerRotation = spinnerRotation;
    this.switchAddMainView = switchAddMainView;
    this.switchBlurBackground = switchBlurBackground;
    this.switchFloating = switchFloating;
    this.switchIncomingBanner = switchIncomingBanner;
    this.switchMute = switchMute;
    this.switchUseStreamView = switchUseStreamView;
    this.tvAvatar = tvAvatar;
    this.tvOfflineMessage = tvOfflineMessage;
    this.tvRingPath = tvRingPath;
    this.tvTimeout = tvTimeout;
    this.tvUserData = tvUserData;
  }

  /**
   * The return type is ScrollView, so a caller can scroll or add the screen without casting.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to size layout params during inflation; any attachment happens
    // through the explicit addView. Calling with attachToParent true and a null parent is not
    // supported, because addView is invoked on it.
    View root = inflater.inflate(R.layout.app_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cost one search each, 31 in total, so call this once per inflated view rather than on
   * every access.
   */
  @NonNull
  public static AppActivitySettingsBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Because the checks run in alphabetical order, a failure here hides any other missing
      // views. Only the first absent id ever appears in the exception.
      id = R.id.app_switch_ai_subtitle;
      SwitchCompat appSwitchAiSubtitle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (appSwitchAiSubtitle == null) {
        break missingId;
      }

      id = R.id.checkbox_audio_device;
      // Each CheckBox cast accepts CheckBox or a subclass. A different widget type under this id
      // fails with ClassCastException, not with the missing-view message.
      CheckBox checkboxAudioDevice = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxAudioDevice == null) {
        break missingId;
      }

      id = R.id.checkbox_camera;
      CheckBox checkboxCamera = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxCamera == null) {
        break missingId;
      }

      id = R.id.checkbox_invite_user;
      CheckBox checkboxInviteUser = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxInviteUser == null) {
        break missingId;
      }

      id = R.id.checkbox_microphone;
      CheckBox checkboxMicrophone = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxMicrophone == null) {
        break missingId;
      }

      id = R.id.checkbox_switch_camera;
      CheckBox checkboxSwitchCamera = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSwitchCamera == null) {
        break missingId;
      }

      // The five EditText lookups run in a row. If both et_beauty and et_timeout were absent, only
      // et_beauty would be reported, since it sorts first.
      id = R.id.et_beauty;
      EditText etBeauty = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBeauty == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_room_id_num;
      EditText etRoomIdNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRoomIdNum == null) {
        break missingId;
      }

      id = R.id.et_room_id_str;
      EditText etRoomIdStr = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRoomIdStr == null) {
        break missingId;
      }

      id = R.id.et_timeout;
      EditText etTimeout = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTimeout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The ImageView cast also accepts subclasses such as ImageButton, so the back control may be
      // either without any change here.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_offline_message;
      RelativeLayout rlOfflineMessage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOfflineMessage == null) {
        break missingId;
      }

      id = R.id.rl_ring_path;
      RelativeLayout rlRingPath = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRingPath == null) {
        break missingId;
      }

      id = R.id.rl_user_data;
      RelativeLayout rlUserData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUserData == null) {
        break missingId;
      }

      id = R.id.spinner_fit_mode;
      // The spinners are cast to the AppCompat type, so a plain android.widget.Spinner under this
      // id would throw ClassCastException even though it is a Spinner.
      AppCompatSpinner spinnerFitMode = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerFitMode == null) {
        break missingId;
      }

      id = R.id.spinner_resolution;
      AppCompatSpinner spinnerResolution = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerResolution == null) {
        break missingId;
      }

      id = R.id.spinner_resolution_mode;
      AppCompatSpinner spinnerResolutionMode = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerResolutionMode == null) {
        break missingId;
      }

      id = R.id.spinner_rotation;
      AppCompatSpinner spinnerRotation = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerRotation == null) {
        break missingId;
      }

      id = R.id.switch_add_main_view;
      // The switch lookups likewise require SwitchCompat. A framework Switch does not extend
      // SwitchCompat and would fail the cast.
      SwitchCompat switchAddMainView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchAddMainView == null) {
        break missingId;
      }

      id = R.id.switch_blur_background;
      SwitchCompat switchBlurBackground = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchBlurBackground == null) {
        break missingId;
      }

      id = R.id.switch_floating;
      SwitchCompat switchFloating = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchFloating == null) {
        break missingId;
      }

      id = R.id.switch_incoming_banner;
      SwitchCompat switchIncomingBanner = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchIncomingBanner == null) {
        break missingId;
      }

      id = R.id.switch_mute;
      SwitchCompat switchMute = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchMute == null) {
        break missingId;
      }

      id = R.id.switch_use_stream_view;
      SwitchCompat switchUseStreamView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchUseStreamView == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      // The TextView casts accept any TextView subclass, including Button and EditText, so these
      // labels may be swapped for such widgets without breaking bind.
      TextView tvAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_offline_message;
      TextView tvOfflineMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMessage == null) {
        break missingId;
      }

      id = R.id.tv_ring_path;
      TextView tvRingPath = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRingPath == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.tv_user_data;
      TextView tvUserData = (TextView) ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup. Only once it succeeds are all 31 children known to be non-null,
      // which is what makes the NonNull field annotations hold.
      if (tvUserData == null) {
        break missingId;
      }

      // Several parameters share a type, so swapping two arguments of the same type still compiles
      // but binds the wrong view to a field. Keep this order aligned with the constructor.
      return new AppActivitySettingsBinding((ScrollView) rootView, appSwitchAiSubtitle,
          checkboxAudioDevice, checkboxCamera, checkboxInviteUser, checkboxMicrophone,
          checkboxSwitchCamera, etBeauty, etNickname, etRoomIdNum, etRoomIdStr, etTimeout, ivBack,
          rlAvatar, rlOfflineMessage, rlRingPath, rlUserData, spinnerFitMode, spinnerResolution,
          spinnerResolutionMode, spinnerRotation, switchAddMainView, switchBlurBackground,
          switchFloating, switchIncomingBanner, switchMute, switchUseStreamView, tvAvatar,
          tvOfflineMessage, tvRingPath, tvTimeout, tvUserData);
    }
    // id is the value set just before the failed lookup. getResourceName returns the
    // package:type/entry form, for example a name ending in :id/spinner_rotation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
