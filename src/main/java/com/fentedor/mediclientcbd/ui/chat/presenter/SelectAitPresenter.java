/*
 * Lets the user pick a group member from an indexed list with a search box, and returns that
 * member to the calling activity. onInitView must run before member data arrives, because it
 * creates the adapter that onGetGroupMemberList and the search filter fill. bindModel must run
 * before loadParseIntent, which asks the model for the session's members. Members received are
 * kept in mAllGroupList as the unfiltered source. Typing filters that list by pinyin prefix or
 * nickname substring, and clearing the box restores it.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.adapter.SelectAitListAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.SelectAitContract;
import com.fentedor.mediclientcbd.ui.chat.model.SelectAitModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class SelectAitPresenter extends BasePresenter<SelectAitContract.view>
  implements SelectAitContract.presenter, SelectAitContract.callback,
  Filterable, IndexableAdapter.OnItemContentClickListener<ChatInfoData> {

  private SelectAitModel mModel;
  private SelectAitListAdapter mListAdapter;
  /**
   * A copy-on-write list, so the loop in performFiltering, which Filter runs on a worker thread,
   * walks a stable snapshot even if members are appended meanwhile.
   */
  private List<ChatInfoData> mAllGroupList = new CopyOnWriteArrayList<ChatInfoData>();
  private String sessionId;
  /**
   * Created on the first non-empty search and reused after that, so later queries go through the
   * same Filter; each new filter call cancels earlier requests that have not yet run.
   */
  private Filter mFilter;

  public SelectAitPresenter(Context context) {
    super(context);
  }

  @Override
  public void bindModel(String memberId) {
    super.bindModel(memberId);
    mModel = new SelectAitModel(memberId,this);
  }

  @Override
  public void loadParseIntent(Intent intent) {
    if (intent != null){
      // When the intent is null, sessionId keeps its previous value and is still passed to the
      // model.
      sessionId = intent.getStringExtra("sessionId");
    }
    mModel.getGroupList(sessionId);
  }

  @Override
  public void onGetGroupMemberList(List<ChatInfoData> dataList) {
    if (dataList != null && !dataList.isEmpty()){
      // The full list grows by this batch, while the adapter is given only the batch itself. A
      // null or empty batch leaves both unchanged.
      mAllGroupList.addAll(dataList);
      mListAdapter.setDatas(dataList);
    }
  }

  @Override
  public void onInitView(EditText editText, IndexableLayout IndexableLayout) {
    mListAdapter = new SelectAitListAdapter(getContext());
    mListAdapter.setOnItemContentClickListener(this);
    if (IndexableLayout != null){
      IndexableLayout.setAdapter(mListAdapter);
    }
    bindSearchText(editText);
  }

  @Override
  public void onItemClick(View v, int originalPosition, int currentPosition, ChatInfoData entity) {
    if (entity != null){
      // The context is cast to Activity, so this presenter must be created with the picker
      // activity. The member's id and nickname go back as an OK result and the picker closes.
      Activity activity = (Activity) getContext();
      Intent intent = new Intent();
      intent.putExtra("userId",entity.getUserId());
      intent.putExtra("username",entity.getNickname());
      activity.setResult(Activity.RESULT_OK,intent);
      activity.finish();
    }
  }

  private void bindSearchText(final EditText editText) {
    if (editText != null) {
      editText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          // Reads the whole current text rather than the Editable change. An empty box skips
          // filtering and shows the full member list again.
          String charSequence = editText.getText().toString();
          if (charSequence.length() > 0) {
            if (mFilter == null) {
              mFilter = getFilter();
            }
            mFilter.filter(charSequence);
          } else {
            mListAdapter.setDatas(mAllGroupList);
          }
        }
      });
    }
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence charSequence) {
        List<ChatInfoData> datas = new ArrayList<>();
        for (ChatInfoData data : mAllGroupList) {
          // An entry matches when its pinyin starts with the query or its nickname contains it;
          // for example, the query "zh" matches the pinyin "zhangsan". Both tests are
          // case-sensitive.
          if (data.getPinyin().startsWith(charSequence.toString())
            || data.getNickname().contains(charSequence)) {
            datas.add(data);
          }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.count = datas.size();
        filterResults.values = datas;
        return filterResults;
      }

      @Override
      protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // publishResults runs on the UI thread, so the adapter is updated there.
        List<ChatInfoData> datas = (List<ChatInfoData>) filterResults.values;
        // An empty result shows an empty list.
        if (datas != null) {
          mListAdapter.setDatas(datas);
        }
      }
    };
  }
}
