/*
 * Binds the app_layout_title_bar layout, a RelativeLayout with an UnreadCountTextView, a page
 * title TextView, and for each side a LinearLayout, an ImageView and a TextView. inflate builds
 * the tree, and bind collects these eight children by ID plus the root. The root fills both the
 * private rootView and the public pageTitleLayout, so getRoot and pageTitleLayout return the same
 * RelativeLayout. The left and right sides each expose a group, an icon view and a text view as
 * separate fields.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.room.common.widget.UnreadCountTextView;

import androidx.viewbinding.ViewBindings;

public final class AppLayoutTitleBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as UnreadCountTextView from the app's room.common.widget package, so the view under
   * new_message_total_unread must be of that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final UnreadCountTextView newMessageTotalUnread;

  @NonNull
  public final TextView pageTitle;

  /**
   * Holds the same object as rootView, kept as a public field so callers can reach the root
   * without getRoot.
   */
  @NonNull
  public final RelativeLayout pageTitleLayout;

  @NonNull
  public final LinearLayout pageTitleLeftGroup;

  @NonNull
  public final ImageView pageTitleLeftIcon;

  @NonNull
  public final TextView pageTitleLeftText;

  @NonNull
  public final LinearLayout pageTitleRightGroup;

  @NonNull
  public final ImageView pageTitleRightIcon;

  @NonNull
  public final TextView pageTitleRightText;

  private AppLayoutTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadCountTextView newMessageTotalUnread, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleLayout, @NonNull LinearLayout pageTitleLeftGroup,
      @NonNull ImageView pageTitleLeftIcon, @NonNull TextView pageTitleLeftText,
      @NonNull LinearLayout pageTitleRightGroup, @NonNull ImageView pageTitleRightIcon,
      @NonNull TextView pageTitleRightText) {
    this.rootView = rootView;
    this.newMessageTotalUnread = newMessageTotalUnread;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_message_total_unread;
      UnreadCountTextView newMessageTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTotalUnread == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root view itself serves as the title layout.
      RelativeLayout pageTitleLayout = (RelativeLayout) rootView;

      // The root cast sits between the second and third lookups. With a root that is not a
      // RelativeLayout, the call first finds new_message_total_unread and page_title and then
      // throws ClassCastException, while a missing page_title still ends in the missing-ID
      // exception.
      id = R.id.page_title_left_group;
      LinearLayout pageTitleLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftGroup == null) {
        break missingId;
      }

      id = R.id.page_title_left_icon;
      ImageView pageTitleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.page_title_left_text;
      TextView pageTitleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftText == null) {
        break missingId;
      }

      id = R.id.page_title_right_group;
      LinearLayout pageTitleRightGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightGroup == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView pageTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.page_title_right_text;
      TextView pageTitleRightText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightText == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same reference, so the private
      // root and pageTitleLayout stay identical.
      return new AppLayoutTitleBarBinding((RelativeLayout) rootView, newMessageTotalUnread,
          pageTitle, pageTitleLayout, pageTitleLeftGroup, pageTitleLeftIcon, pageTitleLeftText,
          pageTitleRightGroup, pageTitleRightIcon, pageTitleRightText);
    }
    // If page_title_right_icon is absent, id still holds that ID after page_title_right_group was
    // found, so the message names page_title_right_icon rather than the group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
