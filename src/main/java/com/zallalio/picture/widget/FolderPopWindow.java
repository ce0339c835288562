package com.zallalio.picture.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zallalio.picture.adapter.PictureFolderAdapter;
import com.zallalio.picture.databinding.PictureFolderWindowBinding;
import com.zallalio.picture.entity.LocalMedia;
import com.zallalio.picture.entity.LocalMediaFolder;

import java.util.List;

/**
 * The folder list that drops down under the title bar; the title shows as opened while it is up.
 */
public class FolderPopWindow extends PopupWindow {
    private final PictureFolderAdapter mAdapter;
    private TextView mPictureTitle;

    public FolderPopWindow(Context context) {
        super(context);
        PictureFolderWindowBinding binding = PictureFolderWindowBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        mAdapter = new PictureFolderAdapter(context);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.mRecyclerView.setAdapter(mAdapter);
        binding.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPictureTitle(TextView pictureTitle) {
        mPictureTitle = pictureTitle;
    }

    public void setOnItemClickListener(PictureFolderAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void bindFolderData(List<LocalMediaFolder> folders) {
        mAdapter.bindFolderData(folders);
    }

    /** Counts, for each folder, how many of its media are selected. */
    public void notifyDataCheckedStatus(List<LocalMedia> selectMedias) {
        for (LocalMediaFolder folder : mAdapter.getFolderData()) {
            int checked = 0;
            for (LocalMedia media : folder.getImages()) {
                for (LocalMedia selected : selectMedias) {
                    if (selected.getPath() != null && selected.getPath().equals(media.getPath())) {
                        checked++;
                        break;
                    }
                }
            }
            folder.setCheckedNum(checked);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (mPictureTitle != null) {
            mPictureTitle.setSelected(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mPictureTitle != null) {
            mPictureTitle.setSelected(false);
        }
    }
}
