/*
 * Wraps the activity_pay layout, a LinearLayout root, in typed fields for its four required child
 * views. inflate builds the tree without letting the inflater attach it, optionally adds it to
 * parent, then calls bind. bind looks up each child by id in turn and throws with the missing id's
 * resource name on the first null, so a returned instance has all four set.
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

import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityPayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnPay;

  @NonNull
  public final ShowMorePriceTextView tvAllPrice;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final XRecyclerView xRecyclerView;

  /**
   * Private; only bind constructs it, once all four views are found.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnPay,
      @NonNull ShowMorePriceTextView tvAllPrice, @NonNull TextView tvTimeout,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvAllPrice = tvAllPrice;
    this.tvTimeout = tvTimeout;
    this.xRecyclerView = xRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // parent must be non-null here, since the root is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a LinearLayout because the constructor call casts it.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A failed lookup breaks out of this block, leaving the failing id in id for the message
    // below.
    missingId: {
      id = R.id.btn_pay;
      StateButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_allPrice;
      ShowMorePriceTextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      // The id and the field share the name xRecyclerView.
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, btnPay, tvAllPrice, tvTimeout,
          xRecyclerView);
    }
    // If tv_timeout were absent, id would be R.id.tv_timeout and its resource name would end the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
