/*
 * Holds the views of a group call form under a LinearLayout root: id inputs, an audio/video radio
 * choice, option and setting rows, header icons and a call button. inflate creates the tree and
 * passes it to bind. bind fetches the thirteen required children in a fixed order, fails on the
 * first one absent, and otherwise builds the binding. bind may also be used on a tree inflated by
 * other means. The fields are final, so callers see the same view objects for the life of the
 * binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class AppActivityGroupCallBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final EditText etGroupId;

  @NonNull
  public final EditText etUserIdList;

  @NonNull
  public final ImageView ivAppExpand;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RadioButton rbAudio;

  @NonNull
  public final RadioButton rbVideo;

  /**
   * The binding holds the group and its two buttons as separate fields; it neither reads nor sets
   * which button is checked.
   */
  @NonNull
  public final RadioGroup rgMediaType;

  @NonNull
  public final RelativeLayout rlChatGroupId;

  @NonNull
  public final TextView tvGroupCallGroupId;

  @NonNull
  public final TextView tvGroupCallUserId;

  /**
   * Private; bind supplies every argument after its own null check, so none of the public fields
   * can be null.
   */
  private AppActivityGroupCallBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull EditText etGroupId, @NonNull EditText etUserIdList, @NonNull ImageView ivAppExpand,
      @NonNull ImageView ivBack, @NonNull LinearLayout llOption, @NonNull LinearLayout llSetting,
      @NonNull RadioButton rbAudio, @NonNull RadioButton rbVideo, @NonNull RadioGroup rgMediaType,
      @NonNull RelativeLayout rlChatGroupId, @NonNull TextView tvGroupCallGroupId,
      @NonNull TextView tvGroupCallUserId) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.etGroupId = etGroupId;
    this.etUserIdList = etUserIdList;
    this.ivAppExpand = ivAppExpand;
    this.ivBack = ivBack;
    this.llOption = llOption;
    this.llSetting = llSetting;
    this.rbAudio = rbAudio;
    this.rbVideo = rbVideo;
    this.rgMediaType = rgMediaType;
    this.rlChatGroupId = rlChatGroupId;
    this.tvGroupCallGroupId = tvGroupCallGroupId;
    this.tvGroupCallUserId = tvGroupCallUserId;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both methods return one object; this one exposes it as a
    // plain View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from the parent. Adding is done by hand on the next lines, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.app_activity_group_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Worked case: if et_user_id_list and rb_video are both absent, the check after
    // et_user_id_list breaks first. id still holds that id, so only it is named in the exception.
    missingId: {
      id = R.id.btn_call;
      Button btnCall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.et_group_id;
      EditText etGroupId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.et_user_id_list;
      EditText etUserIdList = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUserIdList == null) {
        break missingId;
      }

      id = R.id.iv_app_expand;
      ImageView ivAppExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppExpand == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rb_audio;
      RadioButton rbAudio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAudio == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rg_media_type;
      RadioGroup rgMediaType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgMediaType == null) {
        break missingId;
      }

      id = R.id.rl_chat_group_id;
      RelativeLayout rlChatGroupId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlChatGroupId == null) {
        break missingId;
      }

      id = R.id.tv_group_call_group_id;
      TextView tvGroupCallGroupId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCallGroupId == null) {
        break missingId;
      }

      id = R.id.tv_group_call_user_id;
      TextView tvGroupCallUserId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCallUserId == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new AppActivityGroupCallBinding((LinearLayout) rootView, btnCall, etGroupId,
          etUserIdList, ivAppExpand, ivBack, llOption, llSetting, rbAudio, rbVideo, rgMediaType,
          rlChatGroupId, tvGroupCallGroupId, tvGroupCallUserId);
    }
    // getResourceName turns the integer id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
