/*
 * Backs a screen for choosing a shelf item to send in a chat. Keyword searches and per-member tab
 * lists go to the model. Its callbacks either pass the items to the view or build one pager tab
 * for each returned member. Choosing an item copies its fields into a ChatGoodsData, returns it to
 * the calling activity and closes that activity.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.chat.ShelvesTabData;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.chat.ChatShelvesListFragment;
import com.fentedor.mediclientcbd.ui.shelves.contract.ChattingShelvesContract;
import com.fentedor.mediclientcbd.ui.shelves.model.ChattingShelvesModel;

import java.util.ArrayList;
import java.util.List;

public class ChattingShelvesPresenter extends BasePresenter<ChattingShelvesContract.view> implements
        ChattingShelvesContract.presenter, ChattingShelvesContract.callback {

    private ChattingShelvesModel mModel;

    /**
     * Rebuilt on every call to onGetTabList.
     */
    private BaseFragmentAdapter mBaseFragmentAdapter;

    public ChattingShelvesPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new ChattingShelvesModel(tag, this);
    }

    @Override
    public void getChattingShelves(String keyword) {
        // Skipped until bindModel has created the model.
        if (mModel != null) {
            mModel.getChattingShelves(keyword);
        }
    }

    @Override
    public void onGetChattingShelves(List<ShelvesData> shelvesList) {

        ((ChattingShelvesContract.view) getView()).showChattingShelves(shelvesList);
    }

    @Override
    public void clickSendShelves(ShelvesData shelve) {

        // A null item does nothing, and the activity stays open.
        if (shelve != null) {
            ChatGoodsData data = new ChatGoodsData();
            data.setGoodsId(shelve.getId());
            data.setIcon(shelve.getIcon());
            data.setTitle(shelve.getTitle());
            data.setPrice(shelve.getPrice());
            // The item's category is carried as the chat goods tag.
            data.setTag(shelve.getCategory());

            Intent intent = new Intent();
            // Returned under "data"; the context must be an Activity for the setResult and finish
            // calls.
            intent.putExtra("data", data);
            ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void getTabList(String memberId) {

        // An empty member id sends no request and leaves the tabs unchanged.
        if (!StringUtil.isEmpty(memberId)) {

            mModel.getGoodsMember(memberId);
        }
    }

    @Override
    public void onGetTabList(List<ShelvesTabData> shelvesTabDataList) {

        // A null or empty list leaves the current pager and tabs as they are.
        if (shelvesTabDataList == null || shelvesTabDataList.isEmpty()) {
            return;
        }

        List<String> titles = new ArrayList<>();

        List<Fragment> fragments = new ArrayList<>();

        // With only one member the tab strip is hidden, because there is nothing to switch
        // between; two or more members show it.
        if (shelvesTabDataList.size() <= 1) {
            getView().getTabLayout().setVisibility(View.GONE);
        } else {
            getView().getTabLayout().setVisibility(View.VISIBLE);
        }

        // titles and fragments are filled in the same loop, so index i of each belongs to the same
        // member: the nickname becomes the title and the user id goes to the fragment.
        for (ShelvesTabData tabData : shelvesTabDataList) {
              titles.add(tabData.getNickname());

            fragments.add(ChatShelvesListFragment.newIntances(tabData.getUserId()));
        }


        mBaseFragmentAdapter = new BaseFragmentAdapter(getView().getMyFragmentManager(), getView().getViewPager(), fragments, titles);
        getView().getViewPager().setAdapter(mBaseFragmentAdapter);
        // The strip receives the titles as an array in the same order as the pager's fragments.
        getView().getTabLayout().setViewPager(getView().getViewPager(), titles.toArray(new String[titles.size()]));
    }
}
