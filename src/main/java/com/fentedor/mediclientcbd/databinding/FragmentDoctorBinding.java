/*
 * Collects typed references to the ten named children of the fragment_doctor layout: add and more
 * buttons, an avatar, a tab strip, two FrameLayout containers, a search row and its text, a top
 * bar and a pager. inflate creates the tree and hands it to bind. bind looks up each child by ID,
 * from btn_add through view_pager, and passes them all to the private constructor only after every
 * lookup succeeds. The root must be a ConstraintLayout. The first absent ID aborts with a
 * NullPointerException that names it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.tab.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public final class FragmentDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final CircleImageView btnPerson;

  @NonNull
  public final SlidingTabLayout doctorTab;

  /**
   * The lookup result is cast to FrameLayout on assignment, so the element with iv_more_channel
   * must be a FrameLayout or a subclass of it. Otherwise bind throws ClassCastException instead of
   * the missing-ID exception.
   */
  @NonNull
  public final FrameLayout ivMoreChannel;

  @NonNull
  public final FrameLayout llMore;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnMore, @NonNull CircleImageView btnPerson,
      @NonNull SlidingTabLayout doctorTab, @NonNull FrameLayout ivMoreChannel,
      @NonNull FrameLayout llMore, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout topBarView, @NonNull TextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMore = btnMore;
    this.btnPerson = btnPerson;
    this.doctorTab = doctorTab;
    this.ivMoreChannel = ivMoreChannel;
    this.llMore = llMore;
    this.llSearch = llSearch;
    this.topBarView = topBarView;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent contributes only layout parameters. Attaching happens
    // through addView below, which fails for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ten lookups run in this fixed order and id is updated before each one. If btn_more and
      // tv_search are both absent, the break happens at btn_more and only that ID is reported.
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_person;
      CircleImageView btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.doctor_tab;
      SlidingTabLayout doctorTab = ViewBindings.findChildViewById(rootView, id);
      if (doctorTab == null) {
        break missingId;
      }

      id = R.id.iv_more_channel;
      FrameLayout ivMoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreChannel == null) {
        break missingId;
      }

      id = R.id.ll_more;
      FrameLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after all ten children were found, and
      // matches getRoot's return type.
      return new FragmentDoctorBinding((ConstraintLayout) rootView, btnAdd, btnMore, btnPerson,
          doctorTab, ivMoreChannel, llMore, llSearch, topBarView, tvSearch, viewPager);
    }
    // Reachable only by a break. getResourceName turns the stored integer ID into a readable
    // resource name, and concat appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
