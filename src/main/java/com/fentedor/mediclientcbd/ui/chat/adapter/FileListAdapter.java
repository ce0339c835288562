/*
 * Shows a FileInfo list, one item_file_list_adapter row per entry, with the file name, a detail
 * line and an icon chosen by FileTypeUtil.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.file.FileInfo;
import com.zallalio.common.file.FileTypeUtil;
import com.zallalio.common.file.FileUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class FileListAdapter extends BaseRecyclerViewAdapter<FileInfo> {
    public FileListAdapter(Context context, List<FileInfo> list) {
        super(context, R.layout.item_file_list_adapter, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FileInfo fileInfo, int position) {
        baseViewHolder.setText(R.id.tv_file_name, fileInfo.getFileName());
        // Directories put the raw getFileSize value into the files_numbers string, while files
        // first pass it through FileUtil.FormetFileSize before it goes into format_file_size.
        if (fileInfo.isDirectory()) {
            baseViewHolder.setText(R.id.tv_file_detail, String.format(CommonUtil.getString(R.string.files_numbers), fileInfo.getFileSize()));
        } else {
            baseViewHolder.setText(R.id.tv_file_detail, String.format(CommonUtil.getString(R.string.format_file_size), FileUtil.FormetFileSize(fileInfo.getFileSize())));
        }
        // The icon resource comes from FileTypeUtil, based on the context and the whole FileInfo.
        baseViewHolder.setImageResource(R.id.iv_file_icon, FileTypeUtil.getFileIconResource(context, fileInfo));
    }
}
