/*
 * Groups the three interfaces the tag screen's parts talk through: calls the activity makes on the
 * presenter, success callbacks the model makes to the presenter, and clicks the department adapter
 * reports. SelectTagPresenter implements all three.
 */
package com.fentedor.mediclientcbd.ui.tag;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;

import java.util.List;

public class SelectTagContract {
    public interface presenter extends IPresenter<BaseView> {
        void getDepartmentList(String id);

        void initAdapter(XRecyclerView parent, XRecyclerView son,List<TagData> selectTagList);
    }

    public interface callback extends BaseCallback {
        void onGetDepartmentListSuccess(List<TagData> response);

        void onGetDiseaseTagListSuccess(List<TagData> response);
    }

    public interface OnClickTagListener {
        void parentClick(int position, String id);

        void sonClick(int position, String id);
    }
}
