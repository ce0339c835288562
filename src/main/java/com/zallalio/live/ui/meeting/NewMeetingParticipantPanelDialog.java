/*
 * Bottom-sheet list of meeting participants with an optional search box that filters the rows
 * shown. The constructor copies the given items into a source list and a display list, then
 * inflates the layout. Each search edit and each updateData call rebuilds the display list from
 * the source list and hands it to the adapter. The caller's own item is kept at the top whatever
 * the query. The title shows the source count against a target count, and the target shown is
 * never lower than that count.
 */
package com.zallalio.live.ui.meeting;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zallalio.live.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewMeetingParticipantPanelDialog extends BottomSheetDialog {

  /**
   * Full, unfiltered items; after construction, only updateData replaces its contents.
   */
  private final List<ParticipantItem> mSourceItems = new ArrayList<>();
  /**
   * Filtered items passed to the adapter; the same list object is cleared and refilled on each
   * filter.
   */
  private final List<ParticipantItem> mDisplayItems = new ArrayList<>();
  private final NewMeetingParticipantPanelAdapter mAdapter;

  private TextView mTitleView;
  private EditText mSearchView;
  private ImageView mSearchToggleView;
  private View mSearchLayout;
  /**
   * Second number in the title; the constructor turns a negative value into zero.
   */
  private int mTargetCount;

  public NewMeetingParticipantPanelDialog(Context context,
      int targetCount,
      List<NewMeetingMemberAdapter.MemberItem> participants,
      List<ParticipantItem> participantItems,
      ActionCallback callback) {
    super(context);
    // For example, -3 becomes 0, so the title then falls back to the participant count.
    mTargetCount = Math.max(targetCount, 0);
    mAdapter = new NewMeetingParticipantPanelAdapter(callback);
    if (participantItems != null) {
      mSourceItems.addAll(participantItems);
      mDisplayItems.addAll(participantItems);
    }
    initView(context);
  }

  private void expandBottomSheet(View contentView) {
    // The sheet container is the content view's parent; when there is none there is nothing to
    // size or expand.
    View bottomSheet = (View) contentView.getParent();
    if (bottomSheet == null) {
      return;
    }
    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
    if (layoutParams != null) {
      // The height is 82% of the screen height, e.g. a 2000 px screen gives 1640 px.
      layoutParams.height = (int) (contentView.getResources().getDisplayMetrics().heightPixels * 0.82f);
      bottomSheet.setLayoutParams(layoutParams);
    }

    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
    // With the collapsed state skipped, the sheet opens fully and has no half-height peek state.
    behavior.setSkipCollapsed(true);
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  private void filterParticipants(String keyword) {
    mDisplayItems.clear();
    // Trimmed so leading or trailing spaces never stop a match; an empty query keeps every item.
    String query = keyword == null ? "" : keyword.trim();

    // Only the first item flagged self is pinned, and it is added even when it does not match the
    // query.
    ParticipantItem selfItem = null;
    for (ParticipantItem item : mSourceItems) {
      if (item.self) {
        selfItem = item;
        break;
      }
    }
    if (selfItem != null) {
      mDisplayItems.add(selfItem);
    }
    for (ParticipantItem item : mSourceItems) {
      // The identity check skips the pinned item so it is not listed twice.
      if (item == selfItem) {
        continue;
      }
      if (item.matches(query)) {
        mDisplayItems.add(item);
      }
    }
    // The title counts the source list, not the filtered rows, so searching leaves the numbers
    // unchanged.
    updateParticipantTitle(mSourceItems.size());
    mAdapter.submitList(mDisplayItems);
  }

  private void initView(Context context) {
    // Inflated without a parent; expandBottomSheet later reaches the sheet container that wraps it
    // through getParent.
    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_new_meeting_participant_panel, null, false);
    setContentView(contentView);

    mTitleView = contentView.findViewById(R.id.tv_participant_panel_title);
    mSearchView = contentView.findViewById(R.id.et_participant_search);
    mSearchToggleView = contentView.findViewById(R.id.iv_participant_search_toggle);
    mSearchLayout = contentView.findViewById(R.id.layout_participant_search);

    RecyclerView participantListView = contentView.findViewById(R.id.rv_participant_list);
    participantListView.setLayoutManager(new LinearLayoutManager(context));
    participantListView.setAdapter(mAdapter);

    // Shows the initial title and the unfiltered list before any search.
    updateParticipantTitle(mSourceItems.size());
    mAdapter.submitList(mDisplayItems);

    mSearchToggleView.setOnClickListener(view -> toggleSearch());
    mSearchView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Runs on every edit, including the clearing done by toggleSearch, which brings back the
        // full list.
        filterParticipants(editable == null ? "" : editable.toString());
      }
    });

    // Sizing and expanding wait until the dialog is shown.
    setOnShowListener(dialog -> expandBottomSheet(contentView));
  }

  private void toggleSearch() {
    if (mSearchLayout == null || mSearchView == null) {
      return;
    }
    boolean visible = mSearchLayout.getVisibility() == View.VISIBLE;
    boolean newVisible = !visible;
    mSearchLayout.setVisibility(newVisible ? View.VISIBLE : View.GONE);
    if (newVisible) {
      mSearchView.requestFocus();
      // Posted so that the cursor moves to the end of any existing text after the focus change is
      // handled.
      mSearchView.post(() -> mSearchView.setSelection(mSearchView.getText() == null ? 0 : mSearchView.getText().length()));
    } else {
      // Clearing the text fires the watcher, so hiding the search also removes the filter.
      mSearchView.setText("");
      mSearchView.clearFocus();
    }
  }

  public void updateData(List<NewMeetingMemberAdapter.MemberItem> participants,
      List<ParticipantItem> participantItems) {
    mSourceItems.clear();
    if (participantItems != null) {
      mSourceItems.addAll(participantItems);
    }
    // Reapplies the current search text so that a refresh keeps the user's filter.
    filterParticipants(mSearchView == null ? "" : String.valueOf(mSearchView.getText()));
  }

  public void updateParticipantTitle(int onlineCount) {
    if (mTitleView == null) {
      return;
    }
    // For example, a target of 25 with 10 items shows 10/25, and a target of 0 with 10 items shows
    // 10/10.
    final int settingCount = Math.max(mTargetCount, onlineCount);
    mTitleView.setText(String.format(Locale.getDefault(), "在线用户（%d/%d）", onlineCount, settingCount));
  }

  public void setmTargetCount(int mTargetCount) {
    // Only stores the value; the title changes on the next updateParticipantTitle call, such as
    // one made by a filter or by updateData.
    this.mTargetCount = mTargetCount;
  }

  public interface ActionCallback extends NewMeetingParticipantPanelAdapter.ActionCallback {
  }

  public static class ParticipantItem {
    public String userId;
    public String displayName;
    public String avatarUrl;
    public String subtitle;
    public String roleName;
    public int roleBackgroundRes;
    public boolean self;
    public boolean chairmanGranted;
    public boolean micGranted;
    public boolean cameraGranted;
    public boolean screenShareGranted;
    public boolean coursewareGranted;
    public boolean messageMuted;
    public boolean showChairmanAction;
    public boolean chairmanActionEnabled;
    public boolean showKickAction;
    public boolean kickActionEnabled;
    public boolean showManageActions;
    public boolean muteActionEnabled;
    public boolean showMuteAction;

    public boolean showPermissionActions;
    public boolean micActionEnabled;
    public boolean cameraActionEnabled;
    public boolean screenShareActionEnabled;
    public boolean coursewareActionEnabled;

    /**
     * Case-insensitive substring match on name, subtitle, role name or user id; null or empty
     * fields never match.
     */
    public boolean matches(String keyword) {
      if (TextUtils.isEmpty(keyword)) {
        return true;
      }
      String query = keyword.toLowerCase(Locale.getDefault());
      return contains(displayName, query)
          || contains(subtitle, query)
          || contains(roleName, query)
          || contains(userId, query);
    }

    private boolean contains(String value, String query) {
      return !TextUtils.isEmpty(value) && value.toLowerCase(Locale.getDefault()).contains(query);
    }
  }
}
