/*
 * Binds the chat input bar layout to typed fields for its send and voice buttons, its text editor,
 * two image buttons and a function panel. The one-argument inflate forwards to the three-argument
 * one with no parent, which inflates the layout and hands the root to bind. bind resolves the six
 * children in declaration order and stops at the first missing id, so only one absent view is
 * reported even when several are missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.softkeyboard.FuncLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chat.ChatEditText;

/**
 * Holds references only; it sets no listeners and changes no view, so click and text handling are
 * wired by whoever receives the binding.
 */
public final class WidgetInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final AppCompatButton btnVoice;

  @NonNull
  public final ChatEditText edtContent;

  @NonNull
  public final AppCompatImageButton ivMore;

  @NonNull
  public final AppCompatImageButton ivVoiceOrText;

  @NonNull
  public final FuncLayout lyKvml;

  private WidgetInputViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull AppCompatButton btnVoice, @NonNull ChatEditText edtContent,
      @NonNull AppCompatImageButton ivMore, @NonNull AppCompatImageButton ivVoiceOrText,
      @NonNull FuncLayout lyKvml) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.edtContent = edtContent;
    this.ivMore = ivMore;
    this.ivVoiceOrText = ivVoiceOrText;
    this.lyKvml = lyKvml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so the parent supplies layout params and
    // the add happens only in the branch below.
    View root = inflater.inflate(R.layout.widget_input_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      AppCompatButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.edt_content;
      ChatEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_voice_or_text;
      AppCompatImageButton ivVoiceOrText = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceOrText == null) {
        break missingId;
      }

      id = R.id.ly_kvml;
      FuncLayout lyKvml = ViewBindings.findChildViewById(rootView, id);
      if (lyKvml == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a non-LinearLayout root fails with
      // ClassCastException only after all six lookups pass.
      return new WidgetInputViewBinding((LinearLayout) rootView, btnSend, btnVoice, edtContent,
          ivMore, ivVoiceOrText, lyKvml);
    }
    // id still holds the value assigned just before the break, e.g. R.id.iv_more when the first
    // three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
