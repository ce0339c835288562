/*
 * Binds the buy-order rich text item: a title TextView above an XRecyclerView list, both under a
 * LinearLayout root. inflate creates R.layout.item_buy_order_text_rich_layout and passes its root
 * to bind. bind finds rv_content and tv_title in that order and throws a NullPointerException
 * naming the first id without a view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemBuyOrderTextRichLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as XRecyclerView; bind casts the found view to this class, so the layout must declare
   * that widget under rv_content or a ClassCastException follows.
   */
  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemBuyOrderTextRichLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyOrderTextRichLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyOrderTextRichLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root rather than parent, so bind
    // receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.item_buy_order_text_rich_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyOrderTextRichLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // If rv_content is missing, the block exits at once and tv_title is never looked up.
    missingId: {
      id = R.id.rv_content;
      XRecyclerView rvContent = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBuyOrderTextRichLayoutBinding((LinearLayout) rootView, rvContent, tvTitle);
    }
    // getResourceName resolves the id left by the last lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
