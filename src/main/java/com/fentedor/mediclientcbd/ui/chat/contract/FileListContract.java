/*
 * Declares the MVP contract for browsing files. The presenter sets up the given list and loads the
 * entries for a path. The callback returns them as FileInfo items. The view can navigate deeper
 * using a Bundle or return a chosen result as an Intent.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.file.FileInfo;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;

import java.util.List;

public class FileListContract {

    public interface presenter extends IPresenter<view> {

        /**
         * The presenter gets the XRecyclerView directly, so it owns the list setup.
         */
        void onInitRecyclerView(XRecyclerView recyclerView);

        void loadFileList(String path);
    }

    public interface view extends BaseView {

        void showNavigateTo(Bundle bundle);

        /**
         * Delivers the selection as an Intent, while navigation uses a Bundle.
         */
        void showSelectResult(Intent intent);
    }

    public interface callback extends BaseCallback {

        void onGetFileList(List<FileInfo> list);
    }
}
