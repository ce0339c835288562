/*
 * Holds direct references to the views of the activity_my_homepage layout, so callers can reach
 * each one as a typed field instead of looking it up by id. Callers get an instance in one of two
 * ways: from inflate, which builds the layout and hands its root to bind, or from bind alone when
 * the view tree already exists. bind looks up each of the 58 child views by its R.id constant and
 * throws at the first one that is absent. If all are found, it passes them with the root to the
 * private constructor. Because that constructor is reached only from bind, every instance has all
 * fields filled with non-null views, and getRoot returns the same root object that bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this concrete layout.
 * The fields are public final and set once in the constructor, so a caller cannot swap a view
 * after binding.
 */
public final class ActivityMyHomepageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. Its
   * declared type is LinearLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnFollowMe;

  @NonNull
  public final StateButton btnMeFollow;

  @NonNull
  public final ConstraintLayout clBtnLayout;

  @NonNull
  public final ImageView ivBindingFamilyDoc;

  @NonNull
  public final ImageView ivLabel;

  /**
   * Typed as CircleImageView rather than ImageView, so code that needs that class's own methods
   * can call them without a cast.
   */
  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final ImageView ivScheduleAddService;

  @NonNull
  public final ImageView ivScheduleRightArrow;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout layoutShelves;

  @NonNull
  public final LinearLayout linAccept;

  @NonNull
  public final LinearLayout linAddBuddy;

  @NonNull
  public final LinearLayout linChat;

  @NonNull
  public final LinearLayout linCompany;

  @NonNull
  public final LinearLayout linDepartment;

  @NonNull
  public final LinearLayout linHospital;

  @NonNull
  public final LinearLayout linPrivateChat;

  @NonNull
  public final LinearLayout linRefused;

  @NonNull
  public final LinearLayout linRoleParent;

  @NonNull
  public final LinearLayout linShelvesImg;

  @NonNull
  public final LinearLayout linShelvesParent;

  @NonNull
  public final LinearLayout linSpecialty;

  /**
   * Declared as plain View, so callers get only View methods such as setVisibility unless they
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * A RecyclerView shows no items until a caller attaches a LayoutManager and an Adapter, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final RecyclerView recyclerScheduleService;

  @NonNull
  public final RelativeLayout relUp;

  /**
   * Typed as LinearLayout even though neighbouring fields with the same prefix are RelativeLayout.
   * The type follows the lookup in bind, not the name.
   */
  @NonNull
  public final LinearLayout rlAddAddress;

  @NonNull
  public final RelativeLayout rlBindingFamilyDoc;

  @NonNull
  public final RelativeLayout rlHealthArchives;

  @NonNull
  public final RelativeLayout rlLabel;

  /**
   * A ConstraintLayout, like clBtnLayout; here too the prefix does not fix the type.
   */
  @NonNull
  public final ConstraintLayout rlSchedule;

  @NonNull
  public final ShapeTextView stvEdit;

  @NonNull
  public final ShapeTextView stvFollow;

  @NonNull
  public final ShapeTextView stvFollowed;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssistant;

  @NonNull
  public final TextView tvBindingFamilyDocTips;

  @NonNull
  public final TextView tvBroadcast;

  @NonNull
  public final TextView tvBroadcastMy;

  /**
   * A ShapeTextView rather than a plain TextView, as are tvHospitalLevel, tvOrgType and the stv
   * fields. Code calling ShapeTextView methods on these needs no cast.
   */
  @NonNull
  public final ShapeTextView tvCertification;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final ShapeTextView tvHospitalLevel;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvOrgType;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleParent;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvScheduleService;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvSpecialty;

  @NonNull
  public final TextView tvTeam;

  /**
   * Only stores its arguments and does no checks, because bind has already confirmed each view is
   * non-null before calling it. The argument order in the call at the end of bind must match this
   * parameter list. Many neighbouring parameters share a type, so a swapped pair would still
   * compile.
   */
  private ActivityMyHomepageBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnFollowMe,
      @NonNull StateButton btnMeFollow, @NonNull ConstraintLayout clBtnLayout,
      @NonNull ImageView ivBindingFamilyDoc, @NonNull ImageView ivLabel,
      @NonNull CircleImageView ivPortrait, @NonNull ImageView ivScheduleAddService,
      @NonNull ImageView ivScheduleRightArrow, @NonNull ImageView ivUp,
      @NonNull LinearLayout layoutShelves, @NonNull LinearLayout linAccept,
      @NonNull LinearLayout linAddBuddy, @NonNull LinearLayout linChat,
      @NonNull LinearLayout linCompany, @NonNull LinearLayout linDepartment,
      @NonNull LinearLayout linHospital, @NonNull LinearLayout linPrivateChat,
      @NonNull LinearLayout linRefused, @NonNull LinearLayout linRoleParent,
      @NonNull LinearLayout linShelvesImg, @NonNull LinearLayout linShelvesParent,
      @NonNull LinearLayout linSpecialty, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView recyclerAddress, @NonNull RecyclerView recyclerScheduleService,
      @NonNull RelativeLayout relUp, @NonNull LinearLayout rlAddAddress,
      @NonNull RelativeLayout rlBindingFamilyDoc, @NonNull RelativeLayout rlHealthArchives,
      @NonNull RelativeLayout rlLabel, @NonNull ConstraintLayout rlSchedule,
      @NonNull ShapeTextView stvEdit, @NonNull ShapeTextView stvFollow,
      @NonNull ShapeTextView stvFollowed, @NonNull TextView tvAddress, @NonNull TextView tvAssistant,
      @NonNull TextView tvBindingFamilyDocTips, @NonNull TextView tvBroadcast,
      @NonNull TextView tvBroadcastMy, @NonNull ShapeTextView tvCertification,
      @NonNull TextView tvCompany, @NonNull TextView tvDepartment, @NonNull TextView tvHospital,
      @NonNull ShapeTextView tvHospitalLevel, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroduceTitle, @NonNull TextView tvLabel, @NonNull TextView tvLabelTips,
      @NonNull TextView tvName, @NonNull ShapeTextView tvOrgType, @NonNull TextView tvRole,
      @NonNull TextView tvRoleParent, @NonNull TextView tvSchedule,
      @NonNull TextView tvScheduleService, @NonNull TextView tvSp, @NonNull TextView tvSpecialty,
      @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.btnFollowMe = btnFollowMe;
    this.btnMeFollow = btnMeFollow;
    this.clBtnLayout = clBtnLayout;
    this.ivBindingFamilyDoc = ivBindingFamilyDoc;
    this.ivLabel = ivLabel;
    this.ivPortrait = ivPortrait;
    this.ivScheduleAddService = ivScheduleAddService;
    this.ivScheduleRightArrow = ivScheduleRightArrow;
    this.ivUp = ivUp;
    this.layoutShelves = layoutShelves;
    this.linAccept = linAccept;
    this.linAddBuddy = linAddBuddy;
    this.linChat = linChat;
    this.linCompany = linCompany;
    this.linDepartment = linDepartment;
    this.linHospital = linHospital;
    this.linPrivateChat = linPrivateChat;
    this.linRefused = linRefused;
    this.linRoleParent = linRoleParent;
    this.linShelvesImg = linShelvesImg;
    this.linShelvesParent = linShelvesParent;
    this.linSpecialty = linSpecialty;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerAddress = recyclerAddress;
    this.recyclerScheduleService = recyclerScheduleService;
    this.relUp = relUp;
    this.rlAddAddress = rlAddAddress;
    this.rlBindingFamilyDoc = rlBindingFamilyDoc;
    this.rlHealthArchives = rlHealthArchives;
    this.rlLabel = rlLabel;
    this.rlSchedule = rlSchedule;
    this.stvEdit = stvEdit;
    this.stvFollow = stvFollow;
    this.stvFollowed = stvFollowed;
    this.tvAddress = tvAddress;
    this.tvAssistant = tvAssistant;
    this.tvBindingFamilyDocTips = tvBindingFamilyDocTips;
    this.tvBroadcast = tvBroadcast;
    this.tvBroadcastMy = tvBroadcastMy;
    this.tvCertification = tvCertification;
    this.tvCompany = tvCompany;
    this.tvDepartment = tvDepartment;
    this.tvHospital = tvHospital;
    this.tvHospitalLevel = tvHospitalLevel;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvLabel = tvLabel;
    this.tvLabelTips = tvLabelTips;
    this.tvName = tvName;
    this.tvOrgType = tvOrgType;
    this.tvRole = tvRole;
    this.tvRoleParent = tvRoleParent;
    this.tvSchedule = tvSchedule;
    this.tvScheduleService = tvScheduleService;
    this.tvSp = tvSp;
    this.tvSpecialty = tvSpecialty;
    this.tvTeam = tvTeam;
  }

  /**
   * Returns the object bind received, already cast to LinearLayout; every call returns that same
   * instance. It is the view to hand to setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root gets no layout params resolved against a parent and
   * is not attached anywhere. The caller must place getRoot itself.
   */
  @NonNull
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the future parent is known, so the root's layout attributes are resolved
   * against that parent.
   */
  @NonNull
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params; attaching is always false
    // here and done separately below. Because of this, the value bound is the inflated layout
    // itself, not the parent that the inflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_my_homepage, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Use directly when the view tree already exists and was built from activity_my_homepage.
   * rootView must be a LinearLayout and must contain every required id, or bind throws.
   */
  @NonNull
  public static ActivityMyHomepageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    // A labeled block, not a loop. Each failed lookup breaks out with id still set to that view's
    // constant, while the return at the end is reached only when all 58 lookups succeed. So the
    // code after the block runs only on failure.
    missingId: {
      // Each step assigns id before its lookup, which is what lets the code after the block report
      // which view was absent. Checks run in this fixed order, so when several views are missing,
      // only the first one in this order is named.
      id = R.id.btn_follow_me;
      // findChildViewById is generic, so assigning its result to StateButton inserts a cast. A
      // view of another class carrying this id throws ClassCastException here rather than yielding
      // null.
      StateButton btnFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowMe == null) {
        break missingId;
      }

      id = R.id.btn_me_follow;
      StateButton btnMeFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnMeFollow == null) {
        break missingId;
      }

      id = R.id.cl_btn_layout;
      ConstraintLayout clBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBtnLayout == null) {
        break missingId;
      }

      id = R.id.iv_binding_family_doc;
      ImageView ivBindingFamilyDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivBindingFamilyDoc == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_schedule_add_service;
      ImageView ivScheduleAddService = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleAddService == null) {
        break missingId;
      }

      id = R.id.iv_schedule_right_arrow;
      ImageView ivScheduleRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.layout_shelves;
      LinearLayout layoutShelves = ViewBindings.findChildViewById(rootView, id);
      if (layoutShelves == null) {
        break missingId;
      }

      id = R.id.lin_accept;
      LinearLayout linAccept = ViewBindings.findChildViewById(rootView, id);
      if (linAccept == null) {
        break missingId;
      }

      id = R.id.lin_add_buddy;
      LinearLayout linAddBuddy = ViewBindings.findChildViewById(rootView, id);
      if (linAddBuddy == null) {
        break missingId;
      }

      id = R.id.lin_chat;
      LinearLayout linChat = ViewBindings.findChildViewById(rootView, id);
      if (linChat == null) {
        break missingId;
      }

      id = R.id.lin_company;
      LinearLayout linCompany = ViewBindings.findChildViewById(rootView, id);
      if (linCompany == null) {
        break missingId;
      }

      id = R.id.lin_department;
      LinearLayout linDepartment = ViewBindings.findChildViewById(rootView, id);
      if (linDepartment == null) {
        break missingId;
      }

      id = R.id.lin_hospital;
      LinearLayout linHospital = ViewBindings.findChildViewById(rootView, id);
      if (linHospital == null) {
        break missingId;
      }

      id = R.id.lin_private_chat;
      LinearLayout linPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (linPrivateChat == null) {
        break missingId;
      }

      id = R.id.lin_refused;
      LinearLayout linRefused = ViewBindings.findChildViewById(rootView, id);
      if (linRefused == null) {
        break missingId;
      }

      id = R.id.lin_role_parent;
      LinearLayout linRoleParent = ViewBindings.findChildViewById(rootView, id);
      if (linRoleParent == null) {
        break missingId;
      }

      id = R.id.lin_shelves_img;
      LinearLayout linShelvesImg = ViewBindings.findChildViewById(rootView, id);
      if (linShelvesImg == null) {
        break missingId;
      }

      id = R.id.lin_shelves_parent;
      LinearLayout linShelvesParent = ViewBindings.findChildViewById(rootView, id);
      if (linShelvesParent == null) {
        break missingId;
      }

      id = R.id.lin_specialty;
      LinearLayout linSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (linSpecialty == null) {
        break missingId;
      }

      // line1 and line2 are requested as plain View, so a view of any class with these ids passes
      // the check.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.recycler_schedule_service;
      RecyclerView recyclerScheduleService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScheduleService == null) {
        break missingId;
      }

      id = R.id.rel_up;
      RelativeLayout relUp = ViewBindings.findChildViewById(rootView, id);
      if (relUp == null) {
        break missingId;
      }

      // Requested as LinearLayout despite the rl prefix. If the layout declares a different class
      // under rl_add_address, this assignment throws ClassCastException.
      id = R.id.rl_add_address;
      LinearLayout rlAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAddress == null) {
        break missingId;
      }

      id = R.id.rl_binding_family_doc;
      RelativeLayout rlBindingFamilyDoc = ViewBindings.findChildViewById(rootView, id);
      if (rlBindingFamilyDoc == null) {
        break missingId;
      }

      id = R.id.rl_health_archives;
      RelativeLayout rlHealthArchives = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthArchives == null) {
        break missingId;
      }

      id = R.id.rl_label;
      RelativeLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rl_schedule;
      ConstraintLayout rlSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rlSchedule == null) {
        break missingId;
      }

      id = R.id.stv_edit;
      ShapeTextView stvEdit = ViewBindings.findChildViewById(rootView, id);
      if (stvEdit == null) {
        break missingId;
      }

      id = R.id.stv_follow;
      ShapeTextView stvFollow = ViewBindings.findChildViewById(rootView, id);
      if (stvFollow == null) {
        break missingId;
      }

      id = R.id.stv_followed;
      ShapeTextView stvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (stvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_assistant;
      TextView tvAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistant == null) {
        break missingId;
      }

      id = R.id.tv_binding_family_doc_tips;
      TextView tvBindingFamilyDocTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingFamilyDocTips == null) {
        break missingId;
      }

      id = R.id.tv_broadcast;
      TextView tvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_my;
      TextView tvBroadcastMy = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastMy == null) {
        break missingId;
      }

      id = R.id.tv_certification;
      ShapeTextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_hospital_level;
      ShapeTextView tvHospitalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalLevel == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_tips;
      TextView tvLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org_type;
      ShapeTextView tvOrgType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgType == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_parent;
      TextView tvRoleParent = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleParent == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_schedule_service;
      TextView tvScheduleService = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleService == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialty == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 58 views were found in the tree under
      // rootView.
      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another class
      // can pass all 58 lookups and still throw ClassCastException at this cast. Arguments must
      // follow the constructor's parameter order.
      return new ActivityMyHomepageBinding((LinearLayout) rootView, btnFollowMe, btnMeFollow,
          clBtnLayout, ivBindingFamilyDoc, ivLabel, ivPortrait, ivScheduleAddService,
          ivScheduleRightArrow, ivUp, layoutShelves, linAccept, linAddBuddy, linChat, linCompany,
          linDepartment, linHospital, linPrivateChat, linRefused, linRoleParent, linShelvesImg,
          linShelvesParent, linSpecialty, line1, line2, recyclerAddress, recyclerScheduleService,
          relUp, rlAddAddress, rlBindingFamilyDoc, rlHealthArchives, rlLabel, rlSchedule, stvEdit,
          stvFollow, stvFollowed, tvAddress, tvAssistant, tvBindingFamilyDocTips, tvBroadcast,
          tvBroadcastMy, tvCertification, tvCompany, tvDepartment, tvHospital, tvHospitalLevel,
          tvIntroduce, tvIntroduceTitle, tvLabel, tvLabelTips, tvName, tvOrgType, tvRole,
          tvRoleParent, tvSchedule, tvScheduleService, tvSp, tvSpecialty, tvTeam);
    }
    // id still holds the constant assigned just before the failing lookup, and getResourceName
    // turns it into a package:type/entry string. Example: if only tv_team is absent, the first 57
    // checks pass and id is R.id.tv_team when the block is left. The message then ends with
    // id/tv_team.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers of bind and inflate
    // never receive a partly filled binding. The message names only the first missing view, so
    // fixing one id may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
