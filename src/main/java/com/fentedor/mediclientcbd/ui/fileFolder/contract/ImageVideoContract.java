/*
 * Defines both sides of loading image and video folder entries: the presenter requests one page by
 * type, session id and page number, and the view receives the parsed rows along with a flag saying
 * whether another page exists.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.contract;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;

import java.util.List;

public interface ImageVideoContract {

    interface View extends BaseView {
        void showImageVideo(List<FolderResp> data, boolean hasMore);
    }

    interface Presenter extends IPresenter<ImageVideoContract.View> {
        void loadImageVideoData(String type, String sessionId, int page);
    }
}
