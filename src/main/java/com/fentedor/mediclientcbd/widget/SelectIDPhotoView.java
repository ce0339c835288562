/*
 * A compound view that inflates select_id_photo_view and reads its header text and column count
 * from XML attributes. onFinishInflate then builds a grid RecyclerView backed by
 * SelectIDPhotoAdapter and registers this view for the adapter's select, item-click and delete
 * callbacks. Selecting asks for storage permission first and then opens the picture picker, whose
 * results are appended to imgUrls. Deleting removes an entry, and tapping an item opens the
 * full-screen viewer. Every change to imgUrls is followed by mAdapter.replaceAll() so the grid is
 * redrawn.
 */
package com.fentedor.mediclientcbd.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.widget.adapter.SpacesItemDecoration;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity;
import com.fentedor.mediclientcbd.widget.adapter.SelectIDPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加身份证
 */
public class SelectIDPhotoView extends LinearLayout implements SelectIDPhotoAdapter.OnSelectIDPhoto,
        SelectIDPhotoAdapter.OnItemClick, SelectIDPhotoAdapter.OnDeleteImageClick {

    private RecyclerView rvImage;
    private SelectIDPhotoAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in onFinishInflate and returned by getImgUrls.
     */
    private List<String> imgUrls = new ArrayList<>();
    private int imgNum;
    private String headText;
    private Context mContext;

    /**
     * Here nothing is inflated and no attributes are read, so mContext stays null and imgNum stays
     * 0. onFinishInflate only runs after XML inflation, so mAdapter is not created in this path.
     */
    public SelectIDPhotoView(Context context) {
        super(context);
    }

    /**
     * 删除图片
     *
     * @param index
     */
    @Override
    public void onDeleteImageClick(int index) {
        // index comes from the adapter; remove(int) shifts every later path down by one before the
        // grid is refreshed.
        imgUrls.remove(index);
        mAdapter.replaceAll();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rvImage = (RecyclerView) findViewById(R.id.rv_image);
        // imgNum sets both the column count and the decoration span, so this relies on the
        // attribute constructor having run first.
        rvImage.setLayoutManager(new GridLayoutManager(getContext(), imgNum));
        rvImage.addItemDecoration(new SpacesItemDecoration(imgNum, 15, 15));
        rvImage.setNestedScrollingEnabled(false);
        mAdapter = new SelectIDPhotoAdapter(getContext(), imgUrls, headText);
        rvImage.setAdapter(mAdapter);
        mAdapter.setOnSelectIDPhoto(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnDeleteImageClick(this);
    }

    public SelectIDPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.select_id_photo_view, this, true);
        // Attributes are read by position: index 0 is the header text and index 1 is the column
        // count, which defaults to 2.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectIDPhotoView);
        headText = array.getString(0);
        imgNum = array.getInteger(1, 2);
        array.recycle();
    }

    /**
     * 申请存储权限后选择图片
     */
    @Override
    public void onSelectIDPhoto() {
        // Both storage permissions are requested together. The picker opens only from onGranted,
        // and onDenied does nothing.
        String[] account = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtil.applyPermissiomNew(mContext, account, getResources().getString(R.string.permission_message), new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] permission) {
                // getContext() is cast to Activity, so the view has to be inflated with an
                // Activity context.
                PictureSelector selector = PictureSelector.create((Activity) getContext());
                selector.forResult(new PictureResultCallBack() {
                    @Override
                    public void onResult(List<String> result) {
                        if (result != null) {
                            MaxLog.d("TAG", "选择图片结果 为" + result.toString());
                            // Picked paths are appended after the existing ones, not swapped in
                            // for them.
                            imgUrls.addAll(result);
                            mAdapter.replaceAll();
                        } else {
                            MaxLog.d("TAG", "选择图片结果 为null");
                        }
                    }
                });
            }

            @Override
            public void onDenied(boolean isNeverAsk, String[] permission) {

            }
        });


    }

    public void setImageUrls(List<String> imageUrls) {
        // Appends rather than replaces, so calling it twice with the same list duplicates entries.
        // It uses mAdapter, so it must come after onFinishInflate.
        imgUrls.addAll(imageUrls);
        mAdapter.replaceAll();
    }

    /**
     * 获取结果集
     *
     * @return
     */
    public List<String> getImgUrls() {
        // Returns the field itself, so later adds and deletes show up in the caller's reference.
        return imgUrls;
    }


    /**
     * 全屏查看图片
     *
     * @param view
     * @param url
     * @param position
     */
    @Override
    public void onItemClick(View view, String url, int position) {
        // The cast holds because imgUrls is created as an ArrayList and never reassigned.
        ChatFullViewActivity.startLargeImage(getContext(), (ArrayList<String>) imgUrls, position);
    }

}
