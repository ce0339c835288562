/*
 * Drives the tag screen. It loads departments into the left adapter, loads disease tags for a
 * tapped sub-item into the right adapter, and keeps the shared selection list in step with tag
 * taps. Incoming tags are marked selected when their id matches an entry in that list. Tapping a
 * tag flips its mark and adds it to the list, or removes it by id. Expanding one department
 * collapses every other one.
 */
package com.fentedor.mediclientcbd.ui.tag;

import android.content.Context;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.widget.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectTagPresenter extends BasePresenter<BaseView> implements SelectTagContract.presenter, SelectTagContract.callback, SelectTagContract.OnClickTagListener {
    private SelectTagModel mModel;
    private List<TagData> parentOptions, sonOptions,selectTagList;
    private TagDepartmentAdapter parentAdapter;
    private TagDiseaseAdapter tagAdapter;
    /**
     * Position of the last tapped department; parentClick compares it to decide whether the
     * disease list is cleared.
     */
    private int lastParentPosition = 0;

    public SelectTagPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model exists only after this runs, so getDepartmentList does nothing before
        // bindModel.
        mModel = new SelectTagModel(tag, this);
    }

    @Override
    public void getDepartmentList(String id) {
        if (mModel != null) {
            mModel.getDepartmentList(id);
        }
    }

    @Override
    public void initAdapter(XRecyclerView parent, XRecyclerView son, List<TagData> selectTagList) {
        parentAdapter = new TagDepartmentAdapter(getContext(), parentOptions, this);
        tagAdapter = new TagDiseaseAdapter(getContext(), sonOptions);
        parentAdapter.setOnItemClickListener(new ParentOnItemClickListener());
        tagAdapter.setOnItemClickListener(new SonOnItemClickListener());
        parent.setAdapter(parentAdapter);
        son.setAdapter(tagAdapter);
        // Stores the activity's list reference rather than a copy, so adds and removals made here
        // appear in what the activity saves.
        this.selectTagList = selectTagList;
    }

    @Override
    public void onGetDepartmentListSuccess(List<TagData> response) {
        parentOptions = response;
        parentAdapter.replaceAll(response);
    }

    @Override
    public void onGetDiseaseTagListSuccess(List<TagData> response) {
        sonOptions = response;
        // Each tag is compared by id against the selection in order; a mismatch sets it false and
        // a match sets it true and stops. With selection ids A and B, an incoming B is first set
        // false against A, then true against B.
        for (TagData tagData : sonOptions) {
            for (TagData selectTag:selectTagList){
                if(selectTag.getId().equals(tagData.getId())){
                    tagData.setSelect(true);
                    break;
                }
                tagData.setSelect(false);
            }
        }
        tagAdapter.replaceAll(sonOptions);
    }

    @Override
    public void parentClick(int position, String id) {
        for (int i = 0; i < parentOptions.size(); i++) {
            if (i == position) {
                // Flips the tapped row and clears the rest, so at most one department is expanded.
                parentOptions.get(i).setSelect(!parentOptions.get(position).isSelect());
            } else {
                parentOptions.get(i).setSelect(false);
            }
        }
        parentAdapter.replaceAll(parentOptions);
        // Clears the disease list when a different row is tapped or the same row collapses. If row
        // 2 is expanded and tapped again, it becomes unselected and the list clears. If row 2 is
        // collapsed and tapped again, it becomes selected with the same position, and the list is
        // kept.
        if (lastParentPosition != position || !parentOptions.get(position).isSelect()) {
            sonOptions.clear();
            tagAdapter.replaceAll(sonOptions);
        }
        lastParentPosition = position;
    }



    private class ParentOnItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, Object data, int position) {
        }
    }

    private class SonOnItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, Object data, int position) {
            TagData tagData = (TagData) data;
            tagData.setSelect(!tagData.isSelect());
            tagAdapter.notifyItemChanged(position);
            if(selectTagList==null){
                selectTagList = new ArrayList<>();
            }
            // Adds a selected tag to, or drops an unselected one from, the shared list that the
            // activity returns on save.
            if (tagData.isSelect()) {
                selectTagList.add(tagData);
            } else {
                // Walks backward so each removal leaves unvisited indices unchanged; every entry
                // with the tag's id is removed, duplicates included.
                for (int i = selectTagList.size() - 1; i >= 0; i--) {
                    if (selectTagList.get(i).getId().equals(tagData.getId())) {
                        selectTagList.remove(i);
                    }
                }
            }
        }
    }

    @Override
    public void start() {
        super.start();
        // Fresh empty lists for the department and disease data.
        parentOptions = new ArrayList<>();
        sonOptions = new ArrayList<>();
    }

    @Override
    public void sonClick(int position, String id) {
        // The id is a sub-item id from the expanded department row; it is sent as departmentId for
        // the disease tags request.
        mModel.getDiseaseTagList(id);
    }
}
