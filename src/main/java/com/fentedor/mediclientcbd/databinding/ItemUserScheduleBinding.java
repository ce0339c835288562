/*
 * Binds item_user_schedule, whose root is a LinearLayout holding sixteen child views found by ID.
 * inflate builds the tree using the parent's layout params, attaches it only on request, and
 * passes it to bind. bind searches the children one after another in a fixed order. Any absent ID
 * ends the search and throws a NullPointerException with that view's resource name. When every
 * view is found, they are handed to the private constructor, which assigns each final field once.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.ScheduleView;

public final class ItemUserScheduleBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for this ID without a cast
   * failure. civDotN, civDotNg, vNarrow and vWide are typed the same way.
   */
  @NonNull
  public final View civDotM;

  @NonNull
  public final View civDotN;

  @NonNull
  public final View civDotNg;

  @NonNull
  public final LinearLayout llDayTime;

  @NonNull
  public final LinearLayout llDayTimeD;

  /**
   * Typed as ScheduleView, so the view with ID sv_user must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScheduleView svUser;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvMorningD;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNightD;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvNoonD;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final View vNarrow;

  @NonNull
  public final View vWide;

  /**
   * The only place fields are assigned. bind reaches it solely after all sixteen lookups return
   * non-null views.
   */
  private ItemUserScheduleBinding(@NonNull LinearLayout rootView, @NonNull View civDotM,
      @NonNull View civDotN, @NonNull View civDotNg, @NonNull LinearLayout llDayTime,
      @NonNull LinearLayout llDayTimeD, @NonNull ScheduleView svUser, @NonNull TextView tvDate,
      @NonNull TextView tvMorning, @NonNull TextView tvMorningD, @NonNull TextView tvNight,
      @NonNull TextView tvNightD, @NonNull TextView tvNoon, @NonNull TextView tvNoonD,
      @NonNull TextView tvWeekDay, @NonNull View vNarrow, @NonNull View vWide) {
    this.rootView = rootView;
    this.civDotM = civDotM;
    this.civDotN = civDotN;
    this.civDotNg = civDotNg;
    this.llDayTime = llDayTime;
    this.llDayTimeD = llDayTimeD;
    this.svUser = svUser;
    this.tvDate = tvDate;
    this.tvMorning = tvMorning;
    this.tvMorningD = tvMorningD;
    this.tvNight = tvNight;
    this.tvNightD = tvNightD;
    this.tvNoon = tvNoon;
    this.tvNoonD = tvNoonD;
    this.tvWeekDay = tvWeekDay;
    this.vNarrow = vNarrow;
    this.vWide = vWide;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemUserScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. Adding to parent
    // happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID it is about to search into id. A break therefore exits with id
    // naming the first view that was not found.
    missingId: {
      id = R.id.civ_dot_m;
      // findChildViewById searches the views under rootView, excluding rootView itself, and
      // returns null if no descendant has this ID.
      View civDotM = ViewBindings.findChildViewById(rootView, id);
      if (civDotM == null) {
        break missingId;
      }

      id = R.id.civ_dot_n;
      View civDotN = ViewBindings.findChildViewById(rootView, id);
      if (civDotN == null) {
        break missingId;
      }

      id = R.id.civ_dot_ng;
      View civDotNg = ViewBindings.findChildViewById(rootView, id);
      if (civDotNg == null) {
        break missingId;
      }

      id = R.id.ll_day_time;
      LinearLayout llDayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDayTime == null) {
        break missingId;
      }

      id = R.id.ll_day_time_d;
      LinearLayout llDayTimeD = ViewBindings.findChildViewById(rootView, id);
      if (llDayTimeD == null) {
        break missingId;
      }

      id = R.id.sv_user;
      // Unlike the plain View lookups, this assignment throws ClassCastException if the found view
      // is not a ScheduleView.
      ScheduleView svUser = ViewBindings.findChildViewById(rootView, id);
      if (svUser == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_morning;
      TextView tvMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tv_morning_d;
      TextView tvMorningD = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningD == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_night_d;
      TextView tvNightD = ViewBindings.findChildViewById(rootView, id);
      if (tvNightD == null) {
        break missingId;
      }

      id = R.id.tv_noon;
      TextView tvNoon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoon == null) {
        break missingId;
      }

      id = R.id.tv_noon_d;
      TextView tvNoonD = ViewBindings.findChildViewById(rootView, id);
      if (tvNoonD == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.v_narrow;
      View vNarrow = ViewBindings.findChildViewById(rootView, id);
      if (vNarrow == null) {
        break missingId;
      }

      // The last lookup. Only when vWide is also found does control reach the constructor call
      // below.
      id = R.id.v_wide;
      View vWide = ViewBindings.findChildViewById(rootView, id);
      if (vWide == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new ItemUserScheduleBinding((LinearLayout) rootView, civDotM, civDotN, civDotNg,
          llDayTime, llDayTimeD, svUser, tvDate, tvMorning, tvMorningD, tvNight, tvNightD, tvNoon,
          tvNoonD, tvWeekDay, vNarrow, vWide);
    }
    // Example: if tv_morning and tv_noon are both missing, the search stops at tv_morning because
    // it comes first. id holds R.id.tv_morning, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
