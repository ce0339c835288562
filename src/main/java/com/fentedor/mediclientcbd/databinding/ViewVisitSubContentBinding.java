/*
 * Binds the view_visit_sub_content layout, a LinearLayout root with fifteen child entries found by
 * id. These are three EditTexts, six LinearLayouts, three XRecyclerViews, a ShapeTextView and a
 * TextView. The last entry is an included layout, which is stored as an IncludeFormMediaAddBinding
 * rather than as a raw view. Both inflate overloads end in bind. bind checks the ids in a fixed
 * order and, for the include, passes the found view on to IncludeFormMediaAddBinding.bind before
 * it continues. Only when every lookup succeeds does it call the private constructor, so each
 * field of a returned object is set. The first missing id is reported in a NullPointerException.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ViewVisitSubContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDoctor;

  @NonNull
  public final EditText etMechanism;

  @NonNull
  public final EditText etOffices;

  /**
   * Holds the binding object made from the include_form_media_add view. Views inside that include
   * are reached through this object's own fields, not through fields of this class.
   */
  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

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
  public final XRecyclerView recyclerImageVideoContent;

  @NonNull
  public final ShapeTextView stvSave;

  @NonNull
  public final TextView tvVisitTime;

  private ViewVisitSubContentBinding(@NonNull LinearLayout rootView, @NonNull EditText etDoctor,
      @NonNull EditText etMechanism, @NonNull EditText etOffices,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull LinearLayout llFileFolder, @NonNull LinearLayout llFilePictureVideo,
      @NonNull LinearLayout llVisitDoctor, @NonNull LinearLayout llVisitMechanism,
      @NonNull LinearLayout llVisitOffices, @NonNull LinearLayout llVisitTime,
      @NonNull XRecyclerView recyclerFolderContent, @NonNull XRecyclerView recyclerFormContent,
      @NonNull XRecyclerView recyclerImageVideoContent, @NonNull ShapeTextView stvSave,
      @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.etDoctor = etDoctor;
    this.etMechanism = etMechanism;
    this.etOffices = etOffices;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.llFileFolder = llFileFolder;
    this.llFilePictureVideo = llFilePictureVideo;
    this.llVisitDoctor = llVisitDoctor;
    this.llVisitMechanism = llVisitMechanism;
    this.llVisitOffices = llVisitOffices;
    this.llVisitTime = llVisitTime;
    this.recyclerFolderContent = recyclerFolderContent;
    this.recyclerFormContent = recyclerFormContent;
    this.recyclerImageVideoContent = recyclerImageVideoContent;
    this.stvSave = stvSave;
    this.tvVisitTime = tvVisitTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitSubContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitSubContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_visit_sub_content, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so attachToParent true needs a non-null parent. In both
      // cases bind receives the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisitSubContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if et_doctor, et_mechanism and et_offices are present but include_form_media_add is
    // missing, the block is left with id set to R.id.include_form_media_add. None of the later ten
    // ids is looked up. The exception message ends with the name
    // package:id/include_form_media_add.
    missingId: {
      id = R.id.et_doctor;
      EditText etDoctor = ViewBindings.findChildViewById(rootView, id);
      if (etDoctor == null) {
        break missingId;
      }

      id = R.id.et_mechanism;
      EditText etMechanism = ViewBindings.findChildViewById(rootView, id);
      if (etMechanism == null) {
        break missingId;
      }

      id = R.id.et_offices;
      EditText etOffices = ViewBindings.findChildViewById(rootView, id);
      if (etOffices == null) {
        break missingId;
      }

      id = R.id.include_form_media_add;
      // The include is first found as a plain View by the id given to it in this layout. It only
      // gets a typed binding in the next step.
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the outer lookups, before ll_file_folder and the
      // other later ids are checked. Whatever it does with its own layout therefore happens before
      // any later outer lookup.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.ll_file_folder;
      LinearLayout llFileFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFileFolder == null) {
        break missingId;
      }

      id = R.id.ll_file_picture_video;
      LinearLayout llFilePictureVideo = ViewBindings.findChildViewById(rootView, id);
      if (llFilePictureVideo == null) {
        break missingId;
      }

      id = R.id.ll_visit_doctor;
      LinearLayout llVisitDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llVisitDoctor == null) {
        break missingId;
      }

      id = R.id.ll_visit_mechanism;
      LinearLayout llVisitMechanism = ViewBindings.findChildViewById(rootView, id);
      if (llVisitMechanism == null) {
        break missingId;
      }

      id = R.id.ll_visit_offices;
      LinearLayout llVisitOffices = ViewBindings.findChildViewById(rootView, id);
      if (llVisitOffices == null) {
        break missingId;
      }

      id = R.id.ll_visit_time;
      LinearLayout llVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (llVisitTime == null) {
        break missingId;
      }

      // The three recycler lookups share the type XRecyclerView, and the LinearLayout lookups
      // share their type too, so only the id separates them. Swapping two of these ids in the
      // layout would bind the wrong view without any error.
      id = R.id.recycler_folder_content;
      XRecyclerView recyclerFolderContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFolderContent == null) {
        break missingId;
      }

      id = R.id.recycler_form_content;
      XRecyclerView recyclerFormContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFormContent == null) {
        break missingId;
      }

      id = R.id.recycler_image_video_content;
      XRecyclerView recyclerImageVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImageVideoContent == null) {
        break missingId;
      }

      id = R.id.stv_save;
      ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // The constructor takes sixteen arguments by position, and many of them share a type. This
      // argument order has to match the parameter order exactly, or fields are swapped without any
      // compile error.
      return new ViewVisitSubContentBinding((LinearLayout) rootView, etDoctor, etMechanism,
          etOffices, binding_includeFormMediaAdd, llFileFolder, llFilePictureVideo, llVisitDoctor,
          llVisitMechanism, llVisitOffices, llVisitTime, recyclerFolderContent, recyclerFormContent,
          recyclerImageVideoContent, stvSave, tvVisitTime);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    // getResourceName throws Resources.NotFoundException if that id cannot be resolved, and that
    // exception replaces the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
