/*
 * Binds the broadcast_message_item_txt_image layout: a LinearLayout root holding a NineGridView
 * and two TextViews. inflate creates the view tree and passes its root to bind, which looks up the
 * three views by id and returns them in one holder whose fields never change.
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

import com.zallalio.common.widget.image.NineGridView;
import com.fentedor.mediclientcbd.R;

public final class BroadcastMessageItemTxtImageBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id ll_pictures but typed as NineGridView, so the layout element with that id must
   * be of that class.
   */
  @NonNull
  public final NineGridView llPictures;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  private BroadcastMessageItemTxtImageBinding(@NonNull LinearLayout rootView,
      @NonNull NineGridView llPictures, @NonNull TextView tvContent, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llPictures = llPictures;
    this.tvContent = tvContent;
    this.tvState = tvState;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastMessageItemTxtImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastMessageItemTxtImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's root rather than the parent; attachment, if asked,
    // follows via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.broadcast_message_item_txt_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastMessageItemTxtImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ll_pictures is checked first, so whenever it is missing the message names it, even if other
    // views are missing too.
    missingId: {
      id = R.id.ll_pictures;
      NineGridView llPictures = ViewBindings.findChildViewById(rootView, id);
      if (llPictures == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new BroadcastMessageItemTxtImageBinding((LinearLayout) rootView, llPictures,
          tvContent, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
