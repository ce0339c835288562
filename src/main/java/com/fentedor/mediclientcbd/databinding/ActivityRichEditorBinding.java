/*
 * Binds the views of the activity_rich_editor layout to typed fields, so callers reach them
 * without their own findViewById calls. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or pass an already inflated root to bind. bind looks up each
 * required child by id in a fixed order and wraps the included top bar in its own TopBarBinding.
 * It builds the instance only when every lookup succeeds, and the first missing id stops it with
 * an exception that names that id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.toolbar.AztecToolbar;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so one
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityRichEditorBinding {
  private final RelativeLayout rootView;

  public final AztecText editContent;

  public final EditText edtTitle;

  public final ImageView ivRedo;

  public final ImageView ivUndo;

  public final View line;

  public final View lineDivider;

  public final LinearLayout llToolbar;

  public final AztecToolbar toolbar;

  public final TopBarBinding topBarView;

  public final TextView tvTitleTips;

  private ActivityRichEditorBinding(RelativeLayout rootView,
      AztecText editContent, EditText edtTitle, ImageView ivRedo,
      ImageView ivUndo, View line, View lineDivider,
      LinearLayout llToolbar, AztecToolbar toolbar,
      TopBarBinding topBarView, TextView tvTitleTips) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.edtTitle = edtTitle;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.line = line;
    this.lineDivider = lineDivider;
    this.llToolbar = llToolbar;
    this.toolbar = toolbar;
    this.topBarView = topBarView;
    this.tvTitleTips = tvTitleTips;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivityRichEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRichEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. A non-null parent
    // still supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_rich_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRichEditorBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_content;
      AztecText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AztecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // The included top bar is found as a plain View and then wrapped, so the topBarView field
      // exposes that layout's children rather than this view itself.
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      TopBarBinding pdTopBarView = TopBarBinding.bind(topBarView);

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // This line runs only after all ten lookups returned non-null. The cast requires the bound
      // root to be a RelativeLayout.
      return new ActivityRichEditorBinding((RelativeLayout) rootView, editContent, edtTitle, ivRedo,
          ivUndo, line, lineDivider, llToolbar, toolbar, pdTopBarView, tvTitleTips);
    }
    // This line runs only after a break, so id holds the id whose lookup failed. Because lookups
    // run in order, only the first missing view is reported. For example, if edt_title is absent,
    // the message ends with its full name in package:id/edt_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
