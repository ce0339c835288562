/*
 * Binds the dialog_questionnaire_layout tree to typed fields for a negative text button, a
 * divider, the positive-side container with its main and sub labels, and a message text. bind
 * looks up six children by id in order and uses the root itself as the background layout, so
 * getRoot() and lLayoutBg refer to the same LinearLayout. inflate only creates the tree and passes
 * its root to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogQuestionnaireLayoutBinding {
  private final LinearLayout rootView;

  /**
   * Declared as a TextView despite its name; bind assigns it from the btn_neg lookup as a
   * TextView.
   */
  public final TextView btnNeg;

  public final ImageView imgLine;

  public final LinearLayout lLayoutBg;

  public final LinearLayout llPos;

  public final TextView tvRight;

  public final TextView tvSubRight;

  public final TextView txtMsg;

  private DialogQuestionnaireLayoutBinding(LinearLayout rootView, TextView btnNeg,
      ImageView imgLine, LinearLayout lLayoutBg, LinearLayout llPos,
      TextView tvRight, TextView tvSubRight, TextView txtMsg) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.llPos = llPos;
    this.tvRight = tvRight;
    this.tvSubRight = tvSubRight;
    this.txtMsg = txtMsg;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogQuestionnaireLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogQuestionnaireLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_questionnaire_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogQuestionnaireLayoutBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_neg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root view itself is the lLayout_bg layout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // The background layout needs no lookup, so id goes straight from R.id.img_line to
      // R.id.ll_pos. The background is therefore never named in the failure message.
      id = R.id.ll_pos;
      LinearLayout llPos = ViewBindings.findChildViewById(rootView, id);
      if (llPos == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_subRight;
      TextView tvSubRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSubRight == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The cast to LinearLayout is repeated here. A root of another type would already have
      // thrown ClassCastException earlier, at the lLayoutBg assignment, once btn_neg and img_line
      // were found.
      return new DialogQuestionnaireLayoutBinding((LinearLayout) rootView, btnNeg, imgLine,
          lLayoutBg, llPos, tvRight, tvSubRight, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
