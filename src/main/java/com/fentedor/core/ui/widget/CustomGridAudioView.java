package com.fentedor.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.fentedor.core.ui.adapter.GridAudioAdapter;
import com.fentedor.core.ui.bean.AudioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of recorded voice clips with a record cell at the end (GridAudioAdapter). Set the folder
 * for new recordings, then start().
 */
public class CustomGridAudioView extends GridView {

    private final List<AudioBean> audioList = new ArrayList<>();
    private GridAudioAdapter adapter;
    private String audioPath;

    public CustomGridAudioView(Context context) {
        super(context);
    }

    public CustomGridAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Folder that new recordings are written to. */
    public void setAudioPath(String path) {
        this.audioPath = path;
        if (adapter != null) adapter.setAudioPath(path);
    }

    /** Shows the clips and the record cell. */
    public void start() {
        if (adapter == null) {
            adapter = new GridAudioAdapter(getContext(), audioList);
            if (audioPath != null) adapter.setAudioPath(audioPath);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /** The recorded clips, in order. */
    public List<AudioBean> getAudioList() {
        return audioList;
    }
}
