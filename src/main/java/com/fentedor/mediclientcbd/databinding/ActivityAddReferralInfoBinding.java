/*
 * Ties the referral-info layout's root LinearLayout to typed references for its image and voice
 * buttons, content editor, bottom bar and two recycler lists. Callers either call inflate, which
 * builds the layout and passes it on to bind, or call bind on a view that is already inflated.
 * bind looks up each child by ID and builds an instance only when all six are found; otherwise it
 * throws. The fields are final and set once in the private constructor, so a binding never changes
 * which views it points to.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.widget.EditTextWithScrollView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.button.ReferralRecordVoiceButton;

public final class ActivityAddReferralInfoBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton btnImage;

  @NonNull
  public final ReferralRecordVoiceButton btnVoice;

  @NonNull
  public final EditTextWithScrollView edtContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final XRecyclerView rvAudio;

  @NonNull
  public final XRecyclerView rvImage;

  private ActivityAddReferralInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IconButton btnImage, @NonNull ReferralRecordVoiceButton btnVoice,
      @NonNull EditTextWithScrollView edtContent, @NonNull LinearLayout llBottom,
      @NonNull XRecyclerView rvAudio, @NonNull XRecyclerView rvImage) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnVoice = btnVoice;
    this.edtContent = edtContent;
    this.llBottom = llBottom;
    this.rvAudio = rvAudio;
    this.rvImage = rvImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReferralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done by hand below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_referral_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReferralInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the first ID not found. The order is btn_image, btn_voice, edt_content, ll_bottom, rv_audio,
    // rv_image.
    missingId: {
      id = R.id.btn_image;
      IconButton btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ReferralRecordVoiceButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditTextWithScrollView edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      XRecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rv_image;
      XRecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityAddReferralInfoBinding((LinearLayout) rootView, btnImage, btnVoice,
          edtContent, llBottom, rvAudio, rvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
