/*
 * Inflates the pull_settings_item layout and keeps typed references to its LinearLayout root, an
 * EditText and a TextView. Both inflate overloads end in bind, and callers can also call bind on a
 * view they already inflated. bind looks up each child id in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PullSettingsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAlias;

  @NonNull
  public final TextView tvAlias;

  private PullSettingsItemBinding(@NonNull LinearLayout rootView, @NonNull EditText editAlias,
      @NonNull TextView tvAlias) {
    this.rootView = rootView;
    this.editAlias = editAlias;
    this.tvAlias = tvAlias;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. Attaching is done just below instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pull_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break the code below names the missing
    // view. For example, if edit_alias is found but tv_alias is not, the message names tv_alias.
    missingId: {
      id = R.id.edit_alias;
      EditText editAlias = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editAlias == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      return new PullSettingsItemBinding((LinearLayout) rootView, editAlias, tvAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
