/*
 * A compound view for picking images: it inflates select_image_view and reads the title, the
 * remark, their sizes and colours, the column count, the item hint, the crop flag and the maximum
 * count from XML attributes. onFinishInflate applies these to the views and, depending on the
 * column count, attaches either a SelectImageManyAdapter or a SelectImageAloneAdapter backed by
 * imgUrls. An add click either opens the picture picker or is handed to an OnImageClick callback.
 * Picker results and deletions change imgUrls, refresh whichever adapter is active through
 * replace(), and pass the whole list to OnSelectImageListener.
 */
package com.fentedor.mediclientcbd.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.adapter.SpacesItemDecoration;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.adapter.SelectImageAloneAdapter;
import com.fentedor.mediclientcbd.widget.adapter.SelectImageManyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片
 */
public class SelectImageView extends LinearLayout implements SelectImageManyAdapter.OnDeleteImageClick, SelectImageManyAdapter.OnAddImageClick, SelectImageAloneAdapter.OnDeleteImageClick, SelectImageAloneAdapter.OnAddImageClick {

    //标题
    private TextView tvTitle;
    //提示
    private TextView tvRemark;
    private RecyclerView rvImage;
    //标题
    private String title;
    private float titleTextSize;
    private int titleTextColor;
    //提示
    private String remark;
    private float remarkTextSize;
    private int remarkTextColor;
    //横向显示图片个数
    private int itemNum;
    //item图片提示
    private String itemText;
    //适配器
    private SelectImageManyAdapter mAdapter;
    /**
     * Only one of mAdapter and aloneAdapter is created, chosen by itemNum; replace and
     * setInputEnabled branch on itemNum the same way to reach the one that exists.
     */
    private SelectImageAloneAdapter aloneAdapter;
    //结果集
    private List<String> imgUrls = new ArrayList<>();
    //是否裁剪
    private boolean isCrop;
    //是否使用默认的选择方式
    private boolean isDefaultSelect = true;
    //最大上传图片数量
    private int maxCount;
    //选择图片回调
    private OnSelectImageListener onSelectImageListener;

    /**
     * Here no layout is inflated and no attributes are read, so every field keeps its Java default
     * and isDefaultSelect stays true.
     */
    public SelectImageView(Context context) {
        super(context);
    }

    @SuppressLint("ResourceAsColor")
    public SelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.select_image_view, this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectImageView);
        title = array.getString(7);
        // The defaults are dp values converted to pixels; with a density of 3 the title defaults
        // to 48 px and the remark to 42 px.
        titleTextSize = array.getDimension(9, 16 * context.getResources().getDisplayMetrics().density);
        titleTextColor = array.getColor(8, ContextCompat.getColor(context, R.color.color_515151));

        remark = array.getString(4);
        remarkTextSize = array.getDimension(6, 14 * context.getResources().getDisplayMetrics().density);
        remarkTextColor = array.getColor(5, ContextCompat.getColor(context, R.color.color_AFAFAF));
        // Index 1 is the column count (default 1, which selects the alone adapter), 2 is the item
        // hint, 0 is the crop flag, and 3 is the maximum count, which defaults to -1.
        itemNum = array.getInteger(1, 1);
        itemText = array.getString(2);
        isCrop = array.getBoolean(0, false);
        maxCount = array.getInteger(3, -1);
        array.recycle();
    }

    /**
     * 删除图片
     *
     * @param index
     */
    @Override
    public void onDeleteImageClick(int index) {
        // The listener receives imgUrls itself after the removal, not a copy of it.
        imgUrls.remove(index);
        replace();
        if (onSelectImageListener != null) {
            onSelectImageListener.onSelectImage(imgUrls);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        rvImage = (RecyclerView) findViewById(R.id.rv_image);
        tvTitle.setText(title);
        tvTitle.setTextColor(titleTextColor);
        // Dividing pixels by density gives back the dp figure, which setTextSize takes as sp: 48
        // px at a density of 3 becomes 16.
        tvTitle.setTextSize(titleTextSize / getContext().getResources().getDisplayMetrics().density);
        tvRemark.setText(remark);
        tvRemark.setTextColor(remarkTextColor);
        tvRemark.setTextSize(remarkTextSize / getContext().getResources().getDisplayMetrics().density);
        GridLayoutManager manager = new GridLayoutManager(getContext(), itemNum);
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setHasFixedSize(true);
        rvImage.setLayoutManager(manager);
        rvImage.addItemDecoration(new SpacesItemDecoration(itemNum, 15, 12));
        // A column count above 1 uses the many adapter; 1 or less uses the alone adapter.
        if (itemNum > 1) {
            mAdapter = new SelectImageManyAdapter(getContext(), imgUrls, itemNum, itemText);
            rvImage.setAdapter(mAdapter);
            mAdapter.setOnDeleteImageCallback(this);
            mAdapter.setOnAddImageCallback(this);
            // A maxCount of zero or less, including the default -1, leaves the adapter's own limit
            // untouched.
            if (maxCount > 0) {
                mAdapter.setMaxCount(maxCount);
            }
        } else {
            aloneAdapter = new SelectImageAloneAdapter(getContext(), imgUrls, itemNum, itemText);
            rvImage.setAdapter(aloneAdapter);
            aloneAdapter.setOnDeleteImageCallback(this);
            aloneAdapter.setOnAddImageCallback(this);
            if (maxCount > 0) {
                aloneAdapter.setMaxCount(maxCount);
            }
        }

    }

    /**
     * 选择图片，或交给外部回调处理
     */
    @Override
    public void onAddImageClick() {
        // When setDefaultSelect(false) has been called, the click goes to mOnImageClick instead,
        // and with no callback set nothing happens.
        if (isDefaultSelect) {
            PictureSelector selector = PictureSelector.create((Activity) getContext());
            // Cropping forces single selection as well as crop mode.
            if (isCrop) {
                selector.isSingleModel(true);
                selector.enableCrop(true);
            }
            selector.forResult(new PictureResultCallBack() {
                @Override
                public void onResult(List<String> result) {
                    // A null result is ignored, and the listener is not notified.
                    if (result != null) {
                        imgUrls.addAll(result);
                        replace();
                        if (onSelectImageListener != null) {
                            onSelectImageListener.onSelectImage(imgUrls);
                        }
                    }
                }
            });
        } else {
            if (mOnImageClick != null) {
                mOnImageClick.onAddImageClick(this);
            }
        }

    }

    private void replace() {
        if (itemNum > 1) {
            mAdapter.replaceAll();
        } else {
            aloneAdapter.replaceAll();
        }
    }

    /**
     * Appends to the current images rather than replacing them, then refreshes the active adapter.
     */
    public void setImageList(List<String> list) {
        imgUrls.addAll(list);
        replace();
    }

    /**
     * 是否可编辑
     *
     * @param is
     */
    public void setInputEnabled(boolean is) {
        if (itemNum > 1) {
            mAdapter.setInputEnabled(is);
        } else {
            aloneAdapter.setInputEnabled(is);
        }

    }

    /**
     * 获取结果集
     *
     * @return
     */
    public List<String> getImageList() {
        return imgUrls;
    }

    /**
     * tvTitle is assigned in onFinishInflate, so this works only after inflation.
     */
    public void setTitle(String s) {
        title = s;
        tvTitle.setText(title);
    }

    public void setDefaultSelect(boolean defaultSelect) {
        isDefaultSelect = defaultSelect;
    }

    public void setIsCoverEnabled(boolean isVisiable) {
        // This calls only the many adapter, which exists only when itemNum is greater than 1.
        mAdapter.setIsCoverEnabled(isVisiable);
    }

    public void setOnImageCallback(OnImageClick onImageClick) {
        mOnImageClick = onImageClick;
    }

    private OnImageClick mOnImageClick;

    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener) {
        this.onSelectImageListener = onSelectImageListener;
    }

    public interface OnImageClick {
        void onAddImageClick(View view);
    }

    public interface OnSelectImageListener {
        void onSelectImage(List<String> urls);
    }
}
