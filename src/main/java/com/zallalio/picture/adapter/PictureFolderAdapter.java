package com.zallalio.picture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.picture.PictureManager;
import com.zallalio.picture.R;
import com.zallalio.picture.databinding.ItemPictureFolderBinding;
import com.zallalio.picture.entity.LocalMedia;
import com.zallalio.picture.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of folders: cover, name, count, and a mark on folders that hold selected media. A tap
 * makes that folder the one shown.
 */
public class PictureFolderAdapter extends RecyclerView.Adapter<PictureFolderAdapter.FolderHolder> {
    private final Context mContext;
    private List<LocalMediaFolder> mFolders = new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(String folderName, List<LocalMedia> images);
    }

    public PictureFolderAdapter(Context context) {
        mContext = context;
    }

    public void bindFolderData(List<LocalMediaFolder> folders) {
        mFolders = folders == null ? new ArrayList<LocalMediaFolder>() : folders;
        notifyDataSetChanged();
    }

    public List<LocalMediaFolder> getFolderData() {
        return mFolders;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderHolder(ItemPictureFolderBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        final LocalMediaFolder folder = mFolders.get(position);
        ItemPictureFolderBinding b = holder.binding;
        b.tvName.setText(folder.getName());
        b.tvImageNum.setText("(" + folder.getImageNum() + ")");
        b.tvSign.setVisibility(folder.getCheckedNum() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(folder.isChecked());
        if (PictureManager.getInstance().getLoader() != null) {
            PictureManager.getInstance().getLoader().loadImageView(mContext, b.ivFirst, folder.getFirstImagePath(),
                    R.drawable.ic_picture_placeholder, 0.5f);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (LocalMediaFolder f : mFolders) {
                    f.setChecked(f == folder);
                }
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(folder.getName(), folder.getImages());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFolders.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final ItemPictureFolderBinding binding;

        FolderHolder(ItemPictureFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
