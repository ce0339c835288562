/*
 * Inflates or binds the activity_home_find layout, whose root is a ConstraintLayout, and holds
 * typed references to its title bar, tab layout, pager, three list views and an included
 * search-dialog block. Both inflate overloads end in bind, which looks up the ten required views
 * in the listed order. The first view that is absent stops the lookup and is reported by resource
 * name in a NullPointerException. The binding is built only after every lookup succeeds.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.widget.CommonTitleBarView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityHomeFindBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view with ID include_search_doctor_dialog, giving typed access to the
   * views inside that include.
   */
  @NonNull
  public final IncludeSearchDoctorDialogBinding includeSearchDoctorDialog;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final XRecyclerView recyclerTab1;

  @NonNull
  public final XRecyclerView recyclerTab2;

  @NonNull
  public final XRecyclerView recyclerTab3;

  @NonNull
  public final CustomChildTabLayout tabLayout;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final TextView tvCoOption;

  /**
   * Found by the ID view and typed only as View, so callers must cast it themselves for anything
   * beyond View methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only place instances are made, after all lookups succeed.
   */
  private ActivityHomeFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSearchDoctorDialogBinding includeSearchDoctorDialog,
      @NonNull LinearLayout llList, @NonNull XRecyclerView recyclerTab1,
      @NonNull XRecyclerView recyclerTab2, @NonNull XRecyclerView recyclerTab3,
      @NonNull CustomChildTabLayout tabLayout, @NonNull CommonTitleBarView titleBar,
      @NonNull TextView tvCoOption, @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeSearchDoctorDialog = includeSearchDoctorDialog;
    this.llList = llList;
    this.recyclerTab1 = recyclerTab1;
    this.recyclerTab2 = recyclerTab2;
    this.recyclerTab3 = recyclerTab3;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvCoOption = tvCoOption;
    this.view = view;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens below only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFindBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that, after a break, it names the view that was not found;
    // each search covers the views under rootView.
    missingId: {
      id = R.id.include_search_doctor_dialog;
      View includeSearchDoctorDialog = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchDoctorDialog == null) {
        break missingId;
      }
      IncludeSearchDoctorDialogBinding binding_includeSearchDoctorDialog = IncludeSearchDoctorDialogBinding.bind(includeSearchDoctorDialog);

      id = R.id.ll_list;
      LinearLayout llList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.recycler_tab1;
      XRecyclerView recyclerTab1 = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab1 == null) {
        break missingId;
      }

      id = R.id.recycler_tab2;
      XRecyclerView recyclerTab2 = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab2 == null) {
        break missingId;
      }

      id = R.id.recycler_tab3;
      XRecyclerView recyclerTab3 = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // If the view with ID tabLayout is not a CustomChildTabLayout, this cast throws a
      // ClassCastException before the null check is reached.
      CustomChildTabLayout tabLayout = (CustomChildTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBarView titleBar = (CommonTitleBarView) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_co_option;
      TextView tvCoOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoOption == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityHomeFindBinding((ConstraintLayout) rootView,
          binding_includeSearchDoctorDialog, llList, recyclerTab1, recyclerTab2, recyclerTab3,
          tabLayout, titleBar, tvCoOption, view, viewPager);
    }
    // For example, if only recycler_tab2 is missing, id still holds R.id.recycler_tab2 here, and
    // its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
