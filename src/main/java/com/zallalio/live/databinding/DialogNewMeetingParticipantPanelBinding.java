/*
 * Binds the new-meeting participant panel to typed fields. Its LinearLayout root holds a search
 * field, a search toggle image, the search container, the participant RecyclerView and a title.
 * inflate builds the tree and defers to bind, which looks up the five children in a fixed order
 * and builds the binding only if every lookup succeeds. The fields are final, so a binding always
 * refers to the views it was bound to.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

public final class DialogNewMeetingParticipantPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etParticipantSearch;

  @NonNull
  public final ImageView ivParticipantSearchToggle;

  @NonNull
  public final LinearLayout layoutParticipantSearch;

  @NonNull
  public final RecyclerView rvParticipantList;

  @NonNull
  public final TextView tvParticipantPanelTitle;

  private DialogNewMeetingParticipantPanelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etParticipantSearch, @NonNull ImageView ivParticipantSearchToggle,
      @NonNull LinearLayout layoutParticipantSearch, @NonNull RecyclerView rvParticipantList,
      @NonNull TextView tvParticipantPanelTitle) {
    this.rootView = rootView;
    this.etParticipantSearch = etParticipantSearch;
    this.ivParticipantSearchToggle = ivParticipantSearchToggle;
    this.layoutParticipantSearch = layoutParticipantSearch;
    this.rvParticipantList = rvParticipantList;
    this.tvParticipantPanelTitle = tvParticipantPanelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMeetingParticipantPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the root element of the XML,
    // because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMeetingParticipantPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_meeting_participant_panel, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMeetingParticipantPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_participant_search;
      EditText etParticipantSearch = ViewBindings.findChildViewById(rootView, id);
      if (etParticipantSearch == null) {
        break missingId;
      }

      id = R.id.iv_participant_search_toggle;
      ImageView ivParticipantSearchToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantSearchToggle == null) {
        break missingId;
      }

      id = R.id.layout_participant_search;
      // layoutParticipantSearch is a nested LinearLayout found by id, separate from the root
      // LinearLayout passed in as rootView.
      LinearLayout layoutParticipantSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipantSearch == null) {
        break missingId;
      }

      id = R.id.rv_participant_list;
      // Example: the first three children exist but rv_participant_list does not. Then id keeps
      // that value at the break below, the title lookup is skipped, and the exception names
      // rv_participant_list.
      RecyclerView rvParticipantList = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipantList == null) {
        break missingId;
      }

      id = R.id.tv_participant_panel_title;
      TextView tvParticipantPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantPanelTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new DialogNewMeetingParticipantPanelBinding((LinearLayout) rootView, etParticipantSearch,
          ivParticipantSearchToggle, layoutParticipantSearch, rvParticipantList,
          tvParticipantPanelTitle);
    }
    // Runs only when the block was left by a break; getResourceName turns the failing numeric id
    // into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
