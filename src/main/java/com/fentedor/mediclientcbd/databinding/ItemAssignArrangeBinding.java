/*
 * Gives typed access to the views of item_assign_arrange: a plain View named line, date and
 * week-day text views, and three pairs of text views for the morning, noon and night slots and
 * their addresses. The inflate overloads parse the layout and call bind. bind looks up the nine
 * children in a fixed order and builds the holder only if none is missing; otherwise it throws
 * with the resource name of the first id not found. Every field is final and assigned once in the
 * private constructor, which only bind calls.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemAssignArrangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup's implicit cast accepts whatever view class the layout
   * uses for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvMorningAddress;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNightAddress;

  @NonNull
  public final TextView tvNoon;

  @NonNull
  public final TextView tvNoonAddress;

  @NonNull
  public final TextView tvWeekDay;

  private ItemAssignArrangeBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvDate, @NonNull TextView tvMorning, @NonNull TextView tvMorningAddress,
      @NonNull TextView tvNight, @NonNull TextView tvNightAddress, @NonNull TextView tvNoon,
      @NonNull TextView tvNoonAddress, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.line = line;
    this.tvDate = tvDate;
    this.tvMorning = tvMorning;
    this.tvMorningAddress = tvMorningAddress;
    this.tvNight = tvNight;
    this.tvNightAddress = tvNightAddress;
    this.tvNoon = tvNoon;
    this.tvNoonAddress = tvNoonAddress;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root itself; the parent, if any,
    // only supplies its layout params type.
    View root = inflater.inflate(R.layout.item_assign_arrange, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignArrangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // Unlike line, this lookup casts to TextView, so an element with this id of another class
      // throws ClassCastException rather than being reported missing.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Order matters only for the error: if both tv_morning and tv_noon are absent, the break
      // happens here and the message names tv_morning.
      id = R.id.tv_morning;
      TextView tvMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tv_morning_address;
      TextView tvMorningAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningAddress == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_night_address;
      TextView tvNightAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNightAddress == null) {
        break missingId;
      }

      id = R.id.tv_noon;
      TextView tvNoon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoon == null) {
        break missingId;
      }

      id = R.id.tv_noon_address;
      TextView tvNoonAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoonAddress == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new ItemAssignArrangeBinding((ConstraintLayout) rootView, line, tvDate, tvMorning,
          tvMorningAddress, tvNight, tvNightAddress, tvNoon, tvNoonAddress, tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
