/*
 * Looks up the views of the activity_my_customer layout once and keeps them in final typed fields,
 * so an activity can reach 40 child views plus the root without calling findViewById again. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each required id in
 * a fixed order, casts it to its declared type and passes them all to the private constructor.
 * bind is the only place an instance is created, so a binding exists only when every required view
 * was found. A missing view stops binding with an exception naming the first absent id, and the
 * object holds no state beyond these references.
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

import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;

import topbar.TopBarBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is set once in the constructor and never reassigned, so every reference points into
 * the one tree that was passed to bind.
 */
public final class ActivityMyCustomerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final LinearLayout bqDialogLayout;

  @NonNull
  public final StateButton btnAdd;

  @NonNull
  public final StateButton btnConfirm;

  @NonNull
  public final RecyclerView cpCustomerRecyclerview;

  @NonNull
  public final ShapeTextView cpOverlay;

  @NonNull
  public final FastIndexView cpSideIndexBar;

  @NonNull
  public final RelativeLayout customerRecyclerviewLayout;

  @NonNull
  public final ImageView ivAgeArrow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivJwArrow;

  @NonNull
  public final ImageView ivSexArrow;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTagSx;

  @NonNull
  public final TextView jkjyBtn;

  @NonNull
  public final TextView jqgtBtn;

  @NonNull
  public final LinearLayout linNoCustomer;

  @NonNull
  public final LinearLayout llDiseaseAgeType;

  @NonNull
  public final LinearLayout llDiseaseJwType;

  @NonNull
  public final LinearLayout llDiseaseSexType;

  @NonNull
  public final LinearLayout llDiseaseType;

  @NonNull
  public final ImageView qsImage;

  @NonNull
  public final LinearLayout qsLayout;

  @NonNull
  public final TextView qsText;

  @NonNull
  public final RelativeLayout rlTopView;

  @NonNull
  public final LinearLayout rlTopViewGroup;

  @NonNull
  public final RecyclerView rlTopViewGroupRecycler;

  @NonNull
  public final LinearLayout selectCountLl;

  @NonNull
  public final TextView szfzBtn;

  @NonNull
  public final TextView szfzBtnList;

  @NonNull
  public final RelativeLayout titleTopFloating;

  @NonNull
  public final TextView titleTopFloatingItemName;

  /**
   * Not the included view itself but a nested binding over it, built in bind from the view found
   * under R.id.top_bar, so the top bar's own child views are reached through this object.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvDiseaseAgeType;

  @NonNull
  public final TextView tvDiseaseJwType;

  @NonNull
  public final TextView tvDiseaseSexType;

  @NonNull
  public final TextView tvDiseaseType;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView yjtzBtn;

  /**
   * Private, so instances come only from bind; arguments arrive in the same order bind looked them
   * up, and the constructor stores them without checks, relying on bind never to pass null.
   */
  private ActivityMyCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBtn, @NonNull LinearLayout bqDialogLayout,
      @NonNull StateButton btnAdd, @NonNull StateButton btnConfirm,
      @NonNull RecyclerView cpCustomerRecyclerview, @NonNull ShapeTextView cpOverlay,
      @NonNull FastIndexView cpSideIndexBar, @NonNull RelativeLayout customerRecyclerviewLayout,
      @NonNull ImageView ivAgeArrow, @NonNull ImageView ivArrow, @NonNull ImageView ivJwArrow,
      @NonNull ImageView ivSexArrow, @NonNull ImageView ivTag, @NonNull ImageView ivTagSx,
      @NonNull TextView jkjyBtn, @NonNull TextView jqgtBtn, @NonNull LinearLayout linNoCustomer,
      @NonNull LinearLayout llDiseaseAgeType, @NonNull LinearLayout llDiseaseJwType,
      @NonNull LinearLayout llDiseaseSexType, @NonNull LinearLayout llDiseaseType,
      @NonNull ImageView qsImage, @NonNull LinearLayout qsLayout, @NonNull TextView qsText,
      @NonNull RelativeLayout rlTopView, @NonNull LinearLayout rlTopViewGroup,
      @NonNull RecyclerView rlTopViewGroupRecycler, @NonNull LinearLayout selectCountLl,
      @NonNull TextView szfzBtn, @NonNull TextView szfzBtnList,
      @NonNull RelativeLayout titleTopFloating, @NonNull TextView titleTopFloatingItemName,
      @NonNull TopBarBinding topBar, @NonNull TextView tvAddCustomer,
      @NonNull TextView tvDiseaseAgeType, @NonNull TextView tvDiseaseJwType,
      @NonNull TextView tvDiseaseSexType, @NonNull TextView tvDiseaseType,
      @NonNull TextView tvSelectNum, @NonNull TextView yjtzBtn) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.bqDialogLayout = bqDialogLayout;
    this.btnAdd = btnAdd;
    this.btnConfirm = btnConfirm;
    this.cpCustomerRecyclerview = cpCustomerRecyclerview;
    this.cpOverlay = cpOverlay;
    this.cpSideIndexBar = cpSideIndexBar;
    this.customerRecyclerviewLayout = customerRecyclerviewLayout;
    this.ivAgeArrow = ivAgeArrow;
    this.ivArrow = ivArrow;
    this.ivJwArrow = ivJwArrow;
    this.ivSexArrow = ivSexArrow;
    this.ivTag = ivTag;
    this.ivTagSx = ivTagSx;
    this.jkjyBtn = jkjyBtn;
    this.jqgtBtn = jqgtBtn;
    this.linNoCustomer = linNoCustomer;
    this.llDiseaseAgeType = llDiseaseAgeType;
    this.llDiseaseJwType = llDiseaseJwType;
    this.llDiseaseSexType = llDiseaseSexType;
    this.llDiseaseType = llDiseaseType;
    this.qsImage = qsImage;
    this.qsLayout = qsLayout;
    this.qsText = qsText;
    this.rlTopView = rlTopView;
    this.rlTopViewGroup = rlTopViewGroup;
    this.rlTopViewGroupRecycler = rlTopViewGroupRecycler;
    this.selectCountLl = selectCountLl;
    this.szfzBtn = szfzBtn;
    this.szfzBtnList = szfzBtnList;
    this.titleTopFloating = titleTopFloating;
    this.titleTopFloatingItemName = titleTopFloatingItemName;
    this.topBar = topBar;
    this.tvAddCustomer = tvAddCustomer;
    this.tvDiseaseAgeType = tvDiseaseAgeType;
    this.tvDiseaseJwType = tvDiseaseJwType;
    this.tvDiseaseSexType = tvDiseaseSexType;
    this.tvDiseaseType = tvDiseaseType;
    this.tvSelectNum = tvSelectNum;
    this.yjtzBtn = yjtzBtn;
  }

  /**
   * Returns the same root that bind received, already cast, so callers need no cast to use it as a
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivityMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it
   * directly; with false, parent only supplies layout params for the root during inflation and may
   * be null.
   */
  @NonNull
  public static ActivityMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach, so the returned View is the
    // layout root itself rather than the parent, which is what bind needs; attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.activity_my_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as well as one from the inflate methods above; rootView must
   * be the layout's ConstraintLayout root or the final cast fails.
   */
  @NonNull
  public static ActivityMyCustomerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the code after the labelled block turns it into the error message.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first absence, so only the earliest missing
      // id is reported even if several are gone. Example: if bottom_btn and bq_dialog_layout are
      // found but btn_add is not, id holds R.id.btn_add when the break leaves the block.
      id = R.id.bottom_btn;
      // findChildViewById searches the views below rootView, not rootView itself; the cast assumes
      // the layout declares this id as a LinearLayout, and a mismatch throws ClassCastException
      // rather than the missing-view error.
      LinearLayout bottomBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      // Every block sets id before its lookup, so a break always leaves id on the view that
      // failed; reordering these two lines would report the wrong name.
      id = R.id.bq_dialog_layout;
      LinearLayout bqDialogLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bqDialogLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      StateButton btnAdd = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      StateButton btnConfirm = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cp_customer_recyclerview;
      RecyclerView cpCustomerRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cpCustomerRecyclerview == null) {
        break missingId;
      }

      id = R.id.cp_overlay;
      ShapeTextView cpOverlay = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.cp_side_index_bar;
      FastIndexView cpSideIndexBar = (FastIndexView) ViewBindings.findChildViewById(rootView, id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      id = R.id.customer_recyclerview_layout;
      RelativeLayout customerRecyclerviewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (customerRecyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.iv_age_arrow;
      ImageView ivAgeArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAgeArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_jw_arrow;
      ImageView ivJwArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJwArrow == null) {
        break missingId;
      }

      id = R.id.iv_sex_arrow;
      ImageView ivSexArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSexArrow == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tag_sx;
      ImageView ivTagSx = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagSx == null) {
        break missingId;
      }

      id = R.id.jkjy_btn;
      TextView jkjyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jkjyBtn == null) {
        break missingId;
      }

      id = R.id.jqgt_btn;
      TextView jqgtBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jqgtBtn == null) {
        break missingId;
      }

      id = R.id.lin_no_customer;
      LinearLayout linNoCustomer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linNoCustomer == null) {
        break missingId;
      }

      id = R.id.ll_disease_age_type;
      LinearLayout llDiseaseAgeType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDiseaseAgeType == null) {
        break missingId;
      }

      id = R.id.ll_disease_jw_type;
      LinearLayout llDiseaseJwType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDiseaseJwType == null) {
        break missingId;
      }

      id = R.id.ll_disease_sex_type;
      LinearLayout llDiseaseSexType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDiseaseSexType == null) {
        break missingId;
      }

      id = R.id.ll_disease_type;
      LinearLayout llDiseaseType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDiseaseType == null) {
        break missingId;
      }

      id = R.id.qs_image;
      ImageView qsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qsImage == null) {
        break missingId;
      }

      id = R.id.qs_layout;
      LinearLayout qsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qsLayout == null) {
        break missingId;
      }

      id = R.id.qs_text;
      TextView qsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qsText == null) {
        break missingId;
      }

      id = R.id.rl_top_view;
      RelativeLayout rlTopView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopView == null) {
        break missingId;
      }

      id = R.id.rl_top_view_group;
      LinearLayout rlTopViewGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopViewGroup == null) {
        break missingId;
      }

      id = R.id.rl_top_view_group_recycler;
      RecyclerView rlTopViewGroupRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlTopViewGroupRecycler == null) {
        break missingId;
      }

      id = R.id.select_count_ll;
      LinearLayout selectCountLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectCountLl == null) {
        break missingId;
      }

      id = R.id.szfz_btn;
      TextView szfzBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (szfzBtn == null) {
        break missingId;
      }

      id = R.id.szfz_btn_list;
      TextView szfzBtnList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (szfzBtnList == null) {
        break missingId;
      }

      id = R.id.title_top_floating;
      RelativeLayout titleTopFloating = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleTopFloating == null) {
        break missingId;
      }

      id = R.id.title_top_floating_item_name;
      TextView titleTopFloatingItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTopFloatingItemName == null) {
        break missingId;
      }

      // Found as a plain View without a cast, because it is used only to build the nested
      // TopBarBinding, which deals with its concrete type.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is always given a real view;
      // if it throws, the exception propagates from here before the remaining ids are checked.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_add_customer;
      TextView tvAddCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.tv_disease_age_type;
      TextView tvDiseaseAgeType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseAgeType == null) {
        break missingId;
      }

      id = R.id.tv_disease_jw_type;
      TextView tvDiseaseJwType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseJwType == null) {
        break missingId;
      }

      id = R.id.tv_disease_sex_type;
      TextView tvDiseaseSexType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseSexType == null) {
        break missingId;
      }

      id = R.id.tv_disease_type;
      TextView tvDiseaseType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseType == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 40 views were found, so no field
      // of the new binding is null.
      id = R.id.yjtz_btn;
      TextView yjtzBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yjtzBtn == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root of the wrong type
      // shows up as ClassCastException rather than as a missing id.
      return new ActivityMyCustomerBinding((ConstraintLayout) rootView, bottomBtn, bqDialogLayout,
          btnAdd, btnConfirm, cpCustomerRecyclerview, cpOverlay, cpSideIndexBar,
          customerRecyclerviewLayout, ivAgeArrow, ivArrow, ivJwArrow, ivSexArrow, ivTag, ivTagSx,
          jkjyBtn, jqgtBtn, linNoCustomer, llDiseaseAgeType, llDiseaseJwType, llDiseaseSexType,
          llDiseaseType, qsImage, qsLayout, qsText, rlTopView, rlTopViewGroup,
          rlTopViewGroupRecycler, selectCountLl, szfzBtn, szfzBtnList, titleTopFloating,
          titleTopFloatingItemName, binding_topBar, tvAddCustomer, tvDiseaseAgeType,
          tvDiseaseJwType, tvDiseaseSexType, tvDiseaseType, tvSelectNum, yjtzBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, ending in id/btn_add in the example above, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name in the message, which identifies the
    // view the layout lacked; no binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
