/*
 * Binds the popup_message_add_menu layout under a ConstraintLayout root, so callers get typed
 * references to its groups, icons, rows, two LinearLayout sections and one label. bind looks up 31
 * required children one after another, in the same order the fields are declared, and stops at the
 * first id it cannot find. inflate only produces the view tree and hands it to bind. The private
 * constructor stores each reference once, so every field of a built binding is non-null and points
 * into the same tree as getRoot().
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PopupMessageAddMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: a visibility set on it is applied to every view it references, which
   * lets a whole set of views be shown or hidden through one field.
   */
  public final Group groupAdd;

  public final Group groupMore;

  /**
   * The thirteen ImageView fields from here to ivVisitRecord and the thirteen RelativeLayout
   * fields from llAddFirends onward pair by name, except that the add-friend pair is spelled
   * ivAddFriend and llAddFirends; both spellings must match the layout's ids.
   */
  public final ImageView ivAddFriend;

  public final ImageView ivArticle;

  public final ImageView ivBroadcast;

  public final ImageView ivCreateGroup;

  public final ImageView ivCreateLive;

  public final ImageView ivFaceToFace;

  public final ImageView ivFolder;

  public final ImageView ivMeeting;

  public final ImageView ivMyMeeting;

  public final ImageView ivPpt;

  public final ImageView ivScan;

  public final ImageView ivVideo;

  public final ImageView ivVisitRecord;

  public final LinearLayout layoutAdd;

  public final LinearLayout layoutMore;

  public final RelativeLayout llAddFirends;

  public final RelativeLayout llArticle;

  public final RelativeLayout llBroadcast;

  public final RelativeLayout llCreateGroup;

  public final RelativeLayout llCreateLive;

  public final RelativeLayout llFaceToFace;

  public final RelativeLayout llFolder;

  public final RelativeLayout llMeeting;

  public final RelativeLayout llMyMeeting;

  public final RelativeLayout llPpt;

  public final RelativeLayout llScan;

  public final RelativeLayout llVideo;

  public final RelativeLayout llVisitRecord;

  /**
   * The only TextView bound here and the last view bind looks up, so it is reported missing only
   * when all thirty earlier lookups succeeded.
   */
  public final TextView tvVisitRecord;

  /**
   * Only reached from bind after all 31 lookups returned non-null views; the argument order
   * follows the field order, and since many arguments share a type, swapping two of them would
   * still compile but wire the wrong view.
   */
  private PopupMessageAddMenuBinding(ConstraintLayout rootView, Group groupAdd,
      Group groupMore, ImageView ivAddFriend, ImageView ivArticle,
      ImageView ivBroadcast, ImageView ivCreateGroup,
      ImageView ivCreateLive, ImageView ivFaceToFace, ImageView ivFolder,
      ImageView ivMeeting, ImageView ivMyMeeting, ImageView ivPpt,
      ImageView ivScan, ImageView ivVideo, ImageView ivVisitRecord,
      LinearLayout layoutAdd, LinearLayout layoutMore,
      RelativeLayout llAddFirends, RelativeLayout llArticle,
      RelativeLayout llBroadcast, RelativeLayout llCreateGroup,
      RelativeLayout llCreateLive, RelativeLayout llFaceToFace,
      RelativeLayout llFolder, RelativeLayout llMeeting,
      RelativeLayout llMyMeeting, RelativeLayout llPpt,
      RelativeLayout llScan, RelativeLayout llVideo,
      RelativeLayout llVisitRecord, TextView tvVisitRecord) {
    this.rootView = rootView;
    this.groupAdd = groupAdd;
    this.groupMore = groupMore;
    this.ivAddFriend = ivAddFriend;
    this.ivArticle = ivArticle;
    this.ivBroadcast = ivBroadcast;
    this.ivCreateGroup = ivCreateGroup;
    this.ivCreateLive = ivCreateLive;
    this.ivFaceToFace = ivFaceToFace;
    this.ivFolder = ivFolder;
    this.ivMeeting = ivMeeting;
    this.ivMyMeeting = ivMyMeeting;
    this.ivPpt = ivPpt;
    this.ivScan = ivScan;
    this.ivVideo = ivVideo;
    this.ivVisitRecord = ivVisitRecord;
    this.layoutAdd = layoutAdd;
    this.layoutMore = layoutMore;
    this.llAddFirends = llAddFirends;
    this.llArticle = llArticle;
    this.llBroadcast = llBroadcast;
    this.llCreateGroup = llCreateGroup;
    this.llCreateLive = llCreateLive;
    this.llFaceToFace = llFaceToFace;
    this.llFolder = llFolder;
    this.llMeeting = llMeeting;
    this.llMyMeeting = llMyMeeting;
    this.llPpt = llPpt;
    this.llScan = llScan;
    this.llVideo = llVideo;
    this.llVisitRecord = llVisitRecord;
    this.tvVisitRecord = tvVisitRecord;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument; for bindings made by inflate
    // this is the freshly inflated view, not any parent it was added to.
    return rootView;
  }

  public static PopupMessageAddMenuBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static PopupMessageAddMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root instead of parent, while a
    // non-null parent still supplies layout params; attaching is done by the addView below only
    // when asked, and a true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.popup_message_add_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupMessageAddMenuBinding bind(View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field declaration order, so the reported id is the earliest absent one in
      // that order. Example: with both iv_scan and ll_meeting absent, iv_scan is reported, since
      // its check comes first and breaks before ll_meeting is tried.
      id = R.id.group_add;
      Group groupAdd = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.group_more;
      Group groupMore = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.iv_add_friend;
      ImageView ivAddFriend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_article;
      ImageView ivArticle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.iv_broadcast;
      ImageView ivBroadcast = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_create_group;
      ImageView ivCreateGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGroup == null) {
        break missingId;
      }

      id = R.id.iv_create_live;
      ImageView ivCreateLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreateLive == null) {
        break missingId;
      }

      id = R.id.iv_face_to_face;
      ImageView ivFaceToFace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFaceToFace == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_meeting;
      ImageView ivMeeting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMeeting == null) {
        break missingId;
      }

      id = R.id.iv_my_meeting;
      ImageView ivMyMeeting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyMeeting == null) {
        break missingId;
      }

      id = R.id.iv_ppt;
      ImageView ivPpt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPpt == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_visit_record;
      ImageView ivVisitRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVisitRecord == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      // Ids are used exactly as spelled, with mixed styles such as ll_addFirends, ll_CreateGroup
      // and ll_FaceToFace beside ll_create_live; renaming one in the layout means renaming the
      // matching R.id reference and field here.
      id = R.id.ll_addFirends;
      RelativeLayout llAddFirends = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddFirends == null) {
        break missingId;
      }

      id = R.id.ll_article;
      RelativeLayout llArticle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_broadcast;
      RelativeLayout llBroadcast = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_CreateGroup;
      RelativeLayout llCreateGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.ll_create_live;
      RelativeLayout llCreateLive = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreateLive == null) {
        break missingId;
      }

      id = R.id.ll_FaceToFace;
      RelativeLayout llFaceToFace = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFaceToFace == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      RelativeLayout llFolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = R.id.ll_meeting;
      RelativeLayout llMeeting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMeeting == null) {
        break missingId;
      }

      id = R.id.ll_my_meeting;
      RelativeLayout llMyMeeting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMyMeeting == null) {
        break missingId;
      }

      id = R.id.ll_ppt;
      RelativeLayout llPpt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPpt == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      RelativeLayout llScan = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_video;
      RelativeLayout llVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_visit_record;
      RelativeLayout llVisitRecord = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVisitRecord == null) {
        break missingId;
      }

      id = R.id.tv_visit_record;
      TextView tvVisitRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitRecord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after every child lookup has succeeded.
      return new PopupMessageAddMenuBinding((ConstraintLayout) rootView, groupAdd, groupMore,
          ivAddFriend, ivArticle, ivBroadcast, ivCreateGroup, ivCreateLive, ivFaceToFace, ivFolder,
          ivMeeting, ivMyMeeting, ivPpt, ivScan, ivVideo, ivVisitRecord, layoutAdd, layoutMore,
          llAddFirends, llArticle, llBroadcast, llCreateGroup, llCreateLive, llFaceToFace, llFolder,
          llMeeting, llMyMeeting, llPpt, llScan, llVideo, llVisitRecord, tvVisitRecord);
    }
    // id still holds whichever lookup failed, so the text ends with that view's full resource name
    // of the form package:id/entry, for example ending in id/tv_visit_record when only the label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
