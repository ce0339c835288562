/*
 * Hosts a TbsReaderView that shows a local document inside this frame layout. openFile stops any
 * earlier reader, builds a new one, adds it to fill the layout, then calls preOpen with the file
 * extension and opens it with a Bundle holding the file path and the external storage root as temp
 * path. onDestory stops and drops the current reader, and getTbsReaderView() returns that reader,
 * or null before the first open or after onDestory.
 */
package com.briladex.hybrid.x5webview;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.TbsReaderView;

/**
 * 文档阅读
 */
public class FileReaderView extends FrameLayout implements TbsReaderView.ReaderCallback{
    private Context mContext;
    private TbsReaderView mTbsReaderView;
    public FileReaderView(Context context) {
        this(context,null);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FileReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
    }

    /**
     * Returns the text after the last dot, or an empty string when the path is empty or has no
     * dot. For example, "/a/b/report.pdf" gives "pdf", while "/a.b/readme" gives "b/readme",
     * because the dot is searched over the whole path and not just the file name.
     */
    private String getFileType(String filePath) {
        String fileType = "";
        if (TextUtils.isEmpty(filePath))
        {
            return fileType;
        }
        int dotIndex = filePath.lastIndexOf('.');
        if (dotIndex <= -1)
        {
            return fileType;
        }
        fileType = filePath.substring(dotIndex + 1);
        return fileType;


    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    private TbsReaderView getTbsReaderView(Context context){
        return new TbsReaderView(context,this);
    }

    public TbsReaderView getTbsReaderView(){
        return mTbsReaderView;
    }

    public void onDestory(){
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView=null;
        }
    }

    /**
     * Returns false without touching the current reader when the path is empty, and true once the
     * open has been requested.
     */
    public boolean openFile(String filePath){
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // Stops the previous reader first, so only one reader is attached and active at a time.
        onDestory();
        mTbsReaderView = getTbsReaderView(mContext);
        removeAllViews();
        addView(mTbsReaderView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The extension goes to preOpen before openFile gets the bundle, and a path without a dot
        // passes an empty type.
        mTbsReaderView.preOpen(getFileType(filePath), false);
        mTbsReaderView.openFile(bundle);
        return true;
    }
}
