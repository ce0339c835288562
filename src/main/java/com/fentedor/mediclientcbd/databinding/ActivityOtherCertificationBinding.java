/*
 * Binds the activity_other_certification layout, a LinearLayout root with seven required children,
 * to final typed fields. Both inflate overloads inflate that layout without letting the inflater
 * attach it, optionally add it to parent, then delegate to bind. bind fetches each child by id in
 * declaration order and throws a NullPointerException naming the first id it cannot find. Only a
 * fully resolved set of views ever reaches the constructor.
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

import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityOtherCertificationBinding {
  /**
   * Root of the bound tree, stored after the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final EditRightView ervCompanyName;

  @NonNull
  public final NormalOptionView novArea;

  @NonNull
  public final NormalOptionView novAttribute;

  @NonNull
  public final NormalOptionView novIntroduce;

  @NonNull
  public final NormalOptionView novSpecialty;

  @NonNull
  public final TextView tvTips;

  /**
   * Reachable only from bind, after all seven views were found.
   */
  private ActivityOtherCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull EditRightView ervCompanyName,
      @NonNull NormalOptionView novArea, @NonNull NormalOptionView novAttribute,
      @NonNull NormalOptionView novIntroduce, @NonNull NormalOptionView novSpecialty,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ervCompanyName = ervCompanyName;
    this.novArea = novArea;
    this.novAttribute = novAttribute;
    this.novIntroduce = novIntroduce;
    this.novSpecialty = novSpecialty;
    this.tvTips = tvTips;
  }

  /**
   * Gives callers the root LinearLayout to display or attach.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityOtherCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_other_certification, parent, false);
    // With attachToParent true, parent must be non-null, since it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout when the binding is created, so it must be one.
   */
  @NonNull
  public static ActivityOtherCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A null lookup breaks here with id still set, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.erv_company_name;
      EditRightView ervCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (ervCompanyName == null) {
        break missingId;
      }

      id = R.id.nov_area;
      NormalOptionView novArea = ViewBindings.findChildViewById(rootView, id);
      if (novArea == null) {
        break missingId;
      }

      id = R.id.nov_attribute;
      NormalOptionView novAttribute = ViewBindings.findChildViewById(rootView, id);
      if (novAttribute == null) {
        break missingId;
      }

      id = R.id.nov_introduce;
      NormalOptionView novIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (novIntroduce == null) {
        break missingId;
      }

      id = R.id.nov_specialty;
      NormalOptionView novSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (novSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point.
      return new ActivityOtherCertificationBinding((LinearLayout) rootView, btnSubmit,
          ervCompanyName, novArea, novAttribute, novIntroduce, novSpecialty, tvTips);
    }
    // If tv_tips were missing, for example, id would hold R.id.tv_tips and the message would end
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
