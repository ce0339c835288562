/*
 * Binds the children of the activity_rich_editor_web layout to typed fields: a row of ImageButton
 * controls, a RichEditor, a title EditText, a divider view, a toolbar container, an included top
 * bar and a tips TextView. The inflate overloads inflate the layout, optionally attach it by hand,
 * and then delegate to bind. bind resolves fifteen ids in a fixed order, wraps the included top
 * bar in its own TopBarBinding, and constructs the binding only when none of the lookups comes
 * back null. Otherwise it throws, naming the first id that was not found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The private constructor means every instance passes bind's checks first, so none of the public
 * fields are null.
 */
public final class ActivityRichEditorWebBinding {
  private final RelativeLayout rootView;

  public final ImageButton actionBlockquote;

  public final ImageButton actionBold;

  public final ImageButton actionHeading1;

  public final ImageButton actionInsertBullets;

  public final ImageButton actionInsertImage;

  public final ImageButton actionInsertNumbers;

  public final ImageButton actionRedo;

  public final ImageButton actionUnderline;

  public final ImageButton actionUndo;

  public final RichEditor editor;

  public final EditText edtTitle;

  public final View line;

  public final LinearLayout toolbarLayout;

  public final TopBarBinding topBarView;

  public final TextView tvTitleTips;

  /**
   * The arguments arrive in the same order bind looks the views up, and each one is stored
   * unchanged.
   */
  private ActivityRichEditorWebBinding(RelativeLayout rootView,
      ImageButton actionBlockquote, ImageButton actionBold,
      ImageButton actionHeading1, ImageButton actionInsertBullets,
      ImageButton actionInsertImage, ImageButton actionInsertNumbers,
      ImageButton actionRedo, ImageButton actionUnderline,
      ImageButton actionUndo, RichEditor editor, EditText edtTitle,
      View line, LinearLayout toolbarLayout, TopBarBinding topBarView,
      TextView tvTitleTips) {
    this.rootView = rootView;
    this.actionBlockquote = actionBlockquote;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertImage = actionInsertImage;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionRedo = actionRedo;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.editor = editor;
    this.edtTitle = edtTitle;
    this.line = line;
    this.toolbarLayout = toolbarLayout;
    this.topBarView = topBarView;
    this.tvTitleTips = tvTitleTips;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached and has no parent layout
   * params.
   */
  public static ActivityRichEditorWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRichEditorWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. With attachToParent true, the view is added
    // through addView, which needs a non-null parent. A parent passed with false only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.activity_rich_editor_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRichEditorWebBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The nine ImageButton lookups come first. If any of them fails, the later views such as the
      // editor are never searched.
      id = R.id.action_blockquote;
      ImageButton actionBlockquote = ViewBindings.findChildViewById(rootView, id);
      if (actionBlockquote == null) {
        break missingId;
      }

      id = R.id.action_bold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_heading1;
      ImageButton actionHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = R.id.action_insert_bullets;
      ImageButton actionInsertBullets = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = R.id.action_insert_image;
      ImageButton actionInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertImage == null) {
        break missingId;
      }

      id = R.id.action_insert_numbers;
      ImageButton actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = R.id.action_redo;
      ImageButton actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.action_underline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.action_undo;
      ImageButton actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      id = R.id.editor;
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // The top bar id points at an included layout, so it is fetched as a plain View and handed
      // to TopBarBinding.bind before the last lookup runs.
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

      // This line runs only when all fifteen lookups succeeded. The root must be a RelativeLayout,
      // or the cast fails even though every child was found.
      return new ActivityRichEditorWebBinding((RelativeLayout) rootView, actionBlockquote,
          actionBold, actionHeading1, actionInsertBullets, actionInsertImage, actionInsertNumbers,
          actionRedo, actionUnderline, actionUndo, editor, edtTitle, line, toolbarLayout,
          pdTopBarView, tvTitleTips);
    }
    // Every path that reaches here left through a break, so id is the failing one. For example,
    // with action_undo missing, the message ends in package:id/action_undo. getResourceName turns
    // the number into that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
