/*
 * Binds the rows of a purchase-order detail list. Each item's type picks one of four layouts, and
 * a handler for that type fills it in. Image rows build zoom-disabled subsampling image views on
 * the fly, first downloading remote images to files through ImageLoader, and keep those views in a
 * shared list. Call recycle() when the list is destroyed so the image memory held by those views
 * is released. Rich-text rows nest a second adapter inside the row.
 */
package com.fentedor.mediclientcbd.ui.order.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.imageloader.OnImageLoaderListener;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.BuyOrderItemData;
import com.fentedor.mediclientcbd.ui.form.base.MediaDetailModule;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BuyOrderListAdapter extends BaseMultiItemQuickAdapter<BuyOrderItemData, BaseViewHolder>{
    /**
     * Holds the views created by the latest image-row bind; it is emptied there and by recycle().
     */
    private ArrayList<SubsamplingScaleImageView> mScaleImageViews = new ArrayList<>();
    private Context mContext;

    public BuyOrderListAdapter(Context context, List<BuyOrderItemData> data){
        super(data);
        this.mContext = context;
        // item types: 1 text, 2 images, 3 media, 4 rich text
        addItemType(1, R.layout.item_buy_order_text_layout);
        addItemType(2, R.layout.item_buy_order_img_layout);
        // Type 3 uses the form media-detail layout, which handleMedia hands to MediaDetailModule
        // to fill.
        addItemType(3, R.layout.include_form_media_detail);
        addItemType(4, R.layout.item_buy_order_text_rich_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderItemData item) {
        // Dispatches on the holder's view type, which matches the type codes registered in the
        // constructor; any other type binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                handleText(helper, item);
                break;
            case 2:
                handleImage(helper, item);
                break;
            case 3:
                handleMedia(helper, item);
                break;
            case 4:
                handleRichText(helper, item);
                break;
        }

    }

    private void handleText(BaseViewHolder helper, BuyOrderItemData item) {
        helper.setText(R.id.tv_title, item.getName());
        // setGone with true shows the view, so the content line appears only when the item has
        // non-empty content, and a recycled row with empty content is hidden again.
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
        }
    }

    private void handleImage(BaseViewHolder helper, BuyOrderItemData item) {
        helper.setText(R.id.tv_title, item.getName());
        LinearLayout linearLayout = helper.getView(R.id.ll_container);
        // Rows are recycled, so views from a previous bind are removed before new ones are added.
        linearLayout.removeAllViews();

        // The shared list is reset so it holds only the views this bind creates.
        mScaleImageViews.clear();

        // With no URLs the row shows only its title and an empty container.
        if (item.getUrlList() == null || item.getUrlList().isEmpty()) {
            return;
        }
        int size = item.getUrlList().size();
        for (int i = 0; i < size; i++) {
            final SubsamplingScaleImageView imageView = createImage();
            String url = item.getUrlList().get(i);
            // Remote URLs are first downloaded to a file. The view is added at once and gets its
            // image when the load succeeds; nothing is set if the returned file does not exist.
            if (StringUtil.isNetWorkImage(url)) {
                ImageLoader.getInstance().loadImageFile(mContext, url, R.drawable.ic_default_image, new OnImageLoaderListener() {
                    @Override
                    public void onLoaderSuccess(File result) {
                        if (result.exists()) {
                            // The initial scale comes from CommonUtil.getInitImageScale on the
                            // downloaded file's path, with center point (0,0) and orientation 0.
                            imageView.setImage(ImageSource.uri(Uri.fromFile(result)), new ImageViewState(CommonUtil.getInitImageScale(result.getAbsolutePath()), new PointF(0, 0), 0));
                        }
                    }
                });
            } else {
                // Any other string is used directly as the image URI, with the same initial state
                // computed from that string.
                imageView.setImage(ImageSource.uri(url), new ImageViewState(CommonUtil.getInitImageScale(url), new PointF(0, 0), 0));
            }

            linearLayout.addView(imageView);
            mScaleImageViews.add(imageView);
        }
    }

    private void handleMedia(BaseViewHolder holder, BuyOrderItemData item) {
        // Binds the fixed-title media-detail section onto the whole row view from the item's ext
        // data.
        MediaDetailModule module = new MediaDetailModule(mContext, holder.itemView, "补充说明", true, true);
        module.initDetailMediaInfo(item.getExt());

        // Hides the whole row when the module reports nothing to show, so an empty media row
        // leaves no gap.
        holder.itemView.setVisibility(module.isShowView() ? View.VISIBLE : View.GONE);
    }

    private void handleRichText(BaseViewHolder helper, BuyOrderItemData item) {
        helper.setText(R.id.tv_title, item.getName());
        // With no info entries the nested list is not touched, so a recycled row keeps the adapter
        // set by its previous bind.
        if (item.getInfoList() ==null || item.getInfoList().size() <=0) {
            return;
        }
        XRecyclerView xRecyclerView = helper.getView(R.id.rv_content);

        // Builds a new nested adapter on each bind over the item's info list; its convert
        // parameters shadow the outer helper and item.
        BaseQuickAdapter adapter = new BaseQuickAdapter<BuyOrderItemData.InfoBean, BaseViewHolder>(R.layout.item_buy_order_text_info_layout, item.getInfoList()) {
            @Override
            protected void convert(BaseViewHolder helper, BuyOrderItemData.InfoBean item) {
                MaxLog.i("icon: " + item.getIcon());
                // Uses ic_my_releas_center as the placeholder drawable for the icon.
                ImageLoader.getInstance().loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_icon), R.drawable.ic_my_releas_center);
                helper.setText(R.id.tv_title, item.getTitle());
                // Content is HTML and is rendered as styled text.
                helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
            }
        };
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * Zoom is turned off so users cannot pinch these views, and each view fills its parent in both
     * directions.
     */
    private SubsamplingScaleImageView createImage() {
        SubsamplingScaleImageView imageView =  new SubsamplingScaleImageView(mContext);
        imageView.setZoomEnabled(false);
        imageView.setMinScale(1f);
        imageView.setMaxScale(10f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Frees the image memory of each tracked view with SubsamplingScaleImageView.recycle(), then
     * forgets those views.
     */
    public void recycle() {
        if (mScaleImageViews != null && !mScaleImageViews.isEmpty()) {
            for (SubsamplingScaleImageView imageView : mScaleImageViews) {
                imageView.recycle();
            }
        }
        mScaleImageViews.clear();
    }
}
