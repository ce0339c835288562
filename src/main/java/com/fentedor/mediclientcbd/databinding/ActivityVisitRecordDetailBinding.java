/*
 * Wraps a view tree inflated from activity_visit_record_detail and exposes eighteen typed
 * references: five TextViews, six LinearLayouts, an ImageView, four XRecyclerViews, a
 * ShapeTextView and one nested IncludeFormMediaDetailBinding for an included sub-layout. The
 * inflate methods create the tree and pass it to bind, which resolves every id in a fixed sequence
 * and throws at the first missing one, so no partial binding is ever returned. The nested binding
 * is built in the middle of that sequence, so its own bind runs before the later lookups.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityVisitRecordDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etDoctor;

  @NonNull
  public final TextView etMechanism;

  @NonNull
  public final TextView etOffices;

  /**
   * Holds the binding of the included sub-layout; the included root View found in bind is not kept
   * here as a separate field.
   */
  @NonNull
  public final IncludeFormMediaDetailBinding includeFormMediaDetail;

  @NonNull
  public final ImageView ivFileFolderArrow;

  @NonNull
  public final LinearLayout llFileFolder;

  @NonNull
  public final LinearLayout llFilePictureVideo;

  @NonNull
  public final LinearLayout llVisitDoctor;

  @NonNull
  public final LinearLayout llVisitMechanism;

  @NonNull
  public final LinearLayout llVisitOffices;

  @NonNull
  public final LinearLayout llVisitTime;

  @NonNull
  public final XRecyclerView recyclerFolderContent;

  @NonNull
  public final XRecyclerView recyclerFormContent;

  @NonNull
  public final XRecyclerView recyclerImageContent;

  @NonNull
  public final XRecyclerView recyclerVideoContent;

  @NonNull
  public final ShapeTextView stvSave;

  @NonNull
  public final TextView tvVisitEventContent;

  @NonNull
  public final TextView tvVisitTime;

  /**
   * Private: instances come only from bind, which passes each argument only after its null check,
   * so all nineteen fields are non-null.
   */
  private ActivityVisitRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etDoctor, @NonNull TextView etMechanism, @NonNull TextView etOffices,
      @NonNull IncludeFormMediaDetailBinding includeFormMediaDetail,
      @NonNull ImageView ivFileFolderArrow, @NonNull LinearLayout llFileFolder,
      @NonNull LinearLayout llFilePictureVideo, @NonNull LinearLayout llVisitDoctor,
      @NonNull LinearLayout llVisitMechanism, @NonNull LinearLayout llVisitOffices,
      @NonNull LinearLayout llVisitTime, @NonNull XRecyclerView recyclerFolderContent,
      @NonNull XRecyclerView recyclerFormContent, @NonNull XRecyclerView recyclerImageContent,
      @NonNull XRecyclerView recyclerVideoContent, @NonNull ShapeTextView stvSave,
      @NonNull TextView tvVisitEventContent, @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.etDoctor = etDoctor;
    this.etMechanism = etMechanism;
    this.etOffices = etOffices;
    this.includeFormMediaDetail = includeFormMediaDetail;
    this.ivFileFolderArrow = ivFileFolderArrow;
    this.llFileFolder = llFileFolder;
    this.llFilePictureVideo = llFilePictureVideo;
    this.llVisitDoctor = llVisitDoctor;
    this.llVisitMechanism = llVisitMechanism;
    this.llVisitOffices = llVisitOffices;
    this.llVisitTime = llVisitTime;
    this.recyclerFolderContent = recyclerFolderContent;
    this.recyclerFormContent = recyclerFormContent;
    this.recyclerImageContent = recyclerImageContent;
    this.recyclerVideoContent = recyclerVideoContent;
    this.stvSave = stvSave;
    this.tvVisitEventContent = tvVisitEventContent;
    this.tvVisitTime = tvVisitTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Path with no parent: the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params. With attachToParent true
    // the root is added below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_visit_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitRecordDetailBinding bind(@NonNull View rootView) {
    // Remembers the id of the failed lookup so the missing view can be reported by name.
    int id;
    missingId: {
      // The three et_ lookups come first. If et_mechanism is missing, et_doctor is found, id
      // becomes R.id.et_mechanism, and none of the remaining sixteen lookups runs.
      TextView etDoctor = (TextView) ViewBindings.findChildViewById(rootView, R.id.et_doctor);
      if (etDoctor == null) {
        id = R.id.et_doctor;
        break missingId;
      }

      TextView etMechanism = (TextView) ViewBindings.findChildViewById(rootView, R.id.et_mechanism);
      if (etMechanism == null) {
        id = R.id.et_mechanism;
        break missingId;
      }

      TextView etOffices = (TextView) ViewBindings.findChildViewById(rootView, R.id.et_offices);
      if (etOffices == null) {
        id = R.id.et_offices;
        break missingId;
      }

      // Fetched as a plain View because it is handed to IncludeFormMediaDetailBinding.bind on the
      // next line rather than cast here.
      View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, R.id.include_form_media_detail);
      if (includeFormMediaDetail == null) {
        id = R.id.include_form_media_detail;
        break missingId;
      }
      // Bound before iv_file_folder_arrow and later ids are checked, so an exception thrown by
      // this nested bind leaves the method before those lookups run.
      IncludeFormMediaDetailBinding binding_includeFormMediaDetail = IncludeFormMediaDetailBinding.bind(includeFormMediaDetail);

      ImageView ivFileFolderArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_file_folder_arrow);
      if (ivFileFolderArrow == null) {
        id = R.id.iv_file_folder_arrow;
        break missingId;
      }

      LinearLayout llFileFolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_file_folder);
      if (llFileFolder == null) {
        id = R.id.ll_file_folder;
        break missingId;
      }

      LinearLayout llFilePictureVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_file_picture_video);
      if (llFilePictureVideo == null) {
        id = R.id.ll_file_picture_video;
        break missingId;
      }

      LinearLayout llVisitDoctor = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_visit_doctor);
      if (llVisitDoctor == null) {
        id = R.id.ll_visit_doctor;
        break missingId;
      }

      LinearLayout llVisitMechanism = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_visit_mechanism);
      if (llVisitMechanism == null) {
        id = R.id.ll_visit_mechanism;
        break missingId;
      }

      LinearLayout llVisitOffices = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_visit_offices);
      if (llVisitOffices == null) {
        id = R.id.ll_visit_offices;
        break missingId;
      }

      LinearLayout llVisitTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_visit_time);
      if (llVisitTime == null) {
        id = R.id.ll_visit_time;
        break missingId;
      }

      // The four recyclers are resolved in the order folder, form, image, video. Each is required,
      // so removing any of them from the layout makes bind throw.
      XRecyclerView recyclerFolderContent = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_folder_content);
      if (recyclerFolderContent == null) {
        id = R.id.recycler_folder_content;
        break missingId;
      }

      XRecyclerView recyclerFormContent = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_form_content);
      if (recyclerFormContent == null) {
        id = R.id.recycler_form_content;
        break missingId;
      }

      XRecyclerView recyclerImageContent = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_image_content);
      if (recyclerImageContent == null) {
        id = R.id.recycler_image_content;
        break missingId;
      }

      XRecyclerView recyclerVideoContent = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_video_content);
      if (recyclerVideoContent == null) {
        id = R.id.recycler_video_content;
        break missingId;
      }

      ShapeTextView stvSave = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.stv_save);
      if (stvSave == null) {
        id = R.id.stv_save;
        break missingId;
      }

      TextView tvVisitEventContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_visit_event_content);
      if (tvVisitEventContent == null) {
        id = R.id.tv_visit_event_content;
        break missingId;
      }

      // Final lookup: reaching it means all sixteen earlier views and the nested binding were
      // obtained.
      TextView tvVisitTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_visit_time);
      if (tvVisitTime == null) {
        id = R.id.tv_visit_time;
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout. Otherwise this
      // throws ClassCastException even after every lookup has succeeded.
      return new ActivityVisitRecordDetailBinding((LinearLayout) rootView, etDoctor, etMechanism,
          etOffices, binding_includeFormMediaDetail, ivFileFolderArrow, llFileFolder,
          llFilePictureVideo, llVisitDoctor, llVisitMechanism, llVisitOffices, llVisitTime,
          recyclerFolderContent, recyclerFormContent, recyclerImageContent, recyclerVideoContent,
          stvSave, tvVisitEventContent, tvVisitTime);
    }
    // getResourceName turns the recorded int into a name such as package:id/stv_save, which is
    // what the NullPointerException message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
