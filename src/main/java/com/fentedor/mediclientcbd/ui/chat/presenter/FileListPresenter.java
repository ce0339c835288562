/*
 * Lets the user browse directories and pick a file to send in chat. The model is created in the
 * constructor and lists a directory. onGetFileList then fills the adapter or shows an empty view.
 * Clicking a directory asks the view to navigate to its path. Clicking a file within the size
 * limit returns it as a ChatFileMessageData inside an Intent. onInitRecyclerView must run before
 * results arrive, and onDestory cancels the model's task.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.file.FileInfo;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.FileListAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.FileListContract;
import com.fentedor.mediclientcbd.ui.chat.model.FileListModel;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FileListPresenter extends BasePresenter<FileListContract.view> implements FileListContract.presenter
            ,FileListContract.callback, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Limit in megabytes. The check multiplies it by 1024 * 1024, so 100 becomes 104,857,600
     * bytes, which still fits in an int.
     */
    private static final int MAX_FILESIZE = 100;

    private FileListAdapter mFileListAdapter;
    private FileListModel mModel;

    public FileListPresenter(Context context) {
        super(context);
        // Created here so that loadFileList works as soon as the presenter exists, with no
        // bindModel step needed.
        mModel = new FileListModel(this);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Stops the model's pending listing when the screen is destroyed.
        if (mModel != null) {
            mModel.cancelTask();
        }
    }

    @Override
    public void onInitRecyclerView(XRecyclerView rvFileList) {
        // The adapter is created even when the view is null, so later callbacks still have an
        // adapter to fill.
        mFileListAdapter = new FileListAdapter(getContext(), new ArrayList<FileInfo>());
        mFileListAdapter.setOnItemClickListener(this);
        if (rvFileList != null) {
            rvFileList.setAdapter(mFileListAdapter);
        }
    }

    @Override
    public void loadFileList(String dir) {
        // The directory path is turned into a File before it goes to the model.
        mModel.getAllFileList(FileUtil.getFileByPath(dir));
    }

    @Override
    public void onGetFileList(List<FileInfo> data) {
        if (data != null && !data.isEmpty()) {
            // A non-empty result replaces every row shown before.
            mFileListAdapter.replaceAll(data);
        } else {
            // The empty view is added only once, so repeated empty results do not stack up more
            // views.
            if (mFileListAdapter.getEmptyViewCount() == 0) {
                mFileListAdapter.setEmptyView(ViewUtils.getEmptyView(R.drawable.ic_apply_empty, R.string.no_documents, R.color.color_9B9B9B));
            }
        }
    }

    @Override
    public void onItemClick(View v, Object data, int position) {
       // The cast relies on the adapter having been built with FileInfo items.
       FileInfo fileInfo = (FileInfo) data;
        if (fileInfo.isDirectory()) {
            Bundle bundle = new Bundle();
            // The directory's path goes to the view under the "directory" key.
            bundle.putString("directory", fileInfo.getFilePath());
            getView().showNavigateTo(bundle);
        } else {
            // Example: a 150 MB file is 157,286,400 bytes, which is over the 104,857,600 limit, so
            // a toast is shown. A file of exactly 100 MB passes, because the check is strictly
            // greater than.
            if (fileInfo.getFileSize() > (MAX_FILESIZE * 1024 * 1024)) {
                ToastUtil.normal(R.string.documents_oversize_tips);
            } else {
                Intent intent = new Intent();
                ChatFileMessageData fileMessageData = new ChatFileMessageData();
                fileMessageData.setFileName(fileInfo.getFileName());
                fileMessageData.setFilePath(fileInfo.getFilePath());
                fileMessageData.setLength(fileInfo.getFileSize());
                fileMessageData.setSuffix(fileInfo.getSuffix());
                // The selection is returned under the "data" key.
                intent.putExtra("data", fileMessageData);
                getView().showSelectResult(intent);
            }
        }

    }
}
