/*
 * Runs the family list screen. parseIntent reads the "type" extra and tells the view which mode it
 * is in. loadFamilyList asks the model, and the model's callback hands a non-null list to the
 * view. Item clicks go to list handling when the type is 0 and to select handling otherwise.
 * addFamilyButton attaches an add footer to the adapter, which opens EditFamilyActivity in add
 * mode.
 */
package com.fentedor.mediclientcbd.ui.family.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.FamilyData;
import com.fentedor.mediclientcbd.ui.family.EditFamilyActivity;
import com.fentedor.mediclientcbd.ui.family.adapter.MyFamilyListAdapter;
import com.fentedor.mediclientcbd.ui.family.contract.MyFamilyContract;
import com.fentedor.mediclientcbd.ui.family.model.MyFamilyModel;

import java.util.List;

public class MyFamilyPresenter extends BasePresenter<MyFamilyContract.view> implements MyFamilyContract.presenter, MyFamilyContract.callback {

    private MyFamilyModel mModel;
    /**
     * Taken from the "type" extra; it is 0 when the extra is missing or parseIntent never got an
     * intent.
     */
    private int mCurrentStatus;

    public MyFamilyPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new MyFamilyModel(tag, this);

    }

    @Override
    public void loadFamilyList() {
        mModel.loadFamilyList();
    }

    @Override
    public void onGetFamilyList(List<FamilyData> list) {
        // A null list leaves the view untouched.
        if (list != null) {
            getView().showFamilyList(list);
        }
    }

    @Override
    public void onItemClick(Object o) {
        if (mCurrentStatus == 0) {
            getView().afterItemClickList(o);
        } else {
            getView().afterItemClickSelect(o);
        }
    }

    @Override
    public void addFamilyButton(final XRecyclerView recyclerView, MyFamilyListAdapter myFamilyListAdapter) {
        // Without an adapter, no footer is added.
        if (myFamilyListAdapter != null) {
            // Inflated against the RecyclerView's parent for layout parameters but not attached
            // there, because the adapter adds it as a footer.
            View footView = LayoutInflater.from(getContext()).inflate(R.layout.include_add_layout, (ViewGroup) recyclerView.getParent(), false);
            myFamilyListAdapter.addFooterView(footView);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Status 0 is what EditFamilyPresenter.parseIntent treats as add mode.
                    bundle.putInt("status", 0);
                    ActivityStartUtil.gotoActivity(getContext(), EditFamilyActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void parseIntent(Intent intent) {
        // A null intent leaves the type at 0, and the view is not told the mode.
        if (intent != null) {
            mCurrentStatus = intent.getIntExtra("type", 0);
            getView().onListFamily(mCurrentStatus);
        }
    }
}
