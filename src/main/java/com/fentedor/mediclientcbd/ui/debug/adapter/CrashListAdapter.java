/*
 * Shows a list of files as rows whose text is the file's name, and reports row taps to an optional
 * listener with the tapped position. The list is held by reference; updateDatas swaps in a new one
 * and redraws every row, and getItemCount reads the current list's size.
 */
package com.fentedor.mediclientcbd.ui.debug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;

import java.io.File;
import java.util.List;

public class CrashListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * This is the same list object the caller passed in, so changes the caller makes to it show up
     * at the next bind or count.
     */
    private List<File> fileList;
    private LayoutInflater layoutInflater;
    private OnItemClickListener mOnItemClickListener;
    public CrashListAdapter(Context context, List<File> fileList) {
        this.context = context;
        this.fileList = fileList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.crash_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final File file = fileList.get(position);
            myViewHolder.crashText.setText(file.getName());
            // The click listener is attached only while a row is bound. A listener set after a row
            // is already bound reaches that row only once it is bound again.
            if (mOnItemClickListener != null){
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v,position);
                    }
                });
            }
        }
    }
    /**
     * Every row is rebound against the new list, whatever actually changed.
     */
    public void updateDatas(List<File> fileList){
        this.fileList = fileList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return fileList.size();
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int postion);
    }
    static class MyViewHolder extends RecyclerView.ViewHolder  {
        private TextView crashText;
        public MyViewHolder(View itemView) {
            super(itemView);
            crashText = itemView.findViewById(R.id.tv_file_name);
        }
    }
}
