/*
 * Binds a sectioned search-result list. Header rows show a section title, and content rows show
 * one content item; both highlight text against the search string in the same colour. Headers
 * reset the shared sectionSize and curIndex counters. Each content row recomputes them through
 * indexInSection, which walks back to the row's header, so the last row of a section can be
 * recognised. On that last row, when getShowMore is "1", a "more" group appears, and its clicks
 * open SearchContentMoreActivity with the section's tag and the current search string.
 */
package com.fentedor.mediclientcbd.ui.found.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.HighlightTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.ui.found.SearchContentMoreActivity;
import com.fentedor.mediclientcbd.ui.found.model.SearchContentBean;
import com.fentedor.mediclientcbd.ui.found.model.SectionContentBean;

import java.util.List;

public class FoundContentAdapter extends BaseSectionQuickAdapter<SectionContentBean, BaseViewHolder> {

    /**
     * Read by every highlight call and by the more-page bundle, so only rows bound after
     * setSearchStr show the new string.
     */
    private String searchStr = "";
    /**
     * Item count of the current section, taken from a header bean's getContentSize; written by
     * convertHead and by indexInSection.
     */
    private int sectionSize = 0;
    /**
     * 1-based position of the row being bound within its section, so a value equal to sectionSize
     * marks the section's last row.
     */
    private int curIndex = 0;

    public FoundContentAdapter(int layoutResId, int sectionHeadResId, List<SectionContentBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionContentBean item) {
        // Counting restarts at every header. Content rows recompute curIndex and sectionSize from
        // the data, so their bind order does not matter.
        sectionSize = item.getContentSize();
        curIndex = 0;
        HighlightTextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setHighlightText(item.getTagTitle(), searchStr, Color.parseColor("#BE3468"));
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionContentBean item) {
        // Content rows carry their payload in item.t; rows without one return before any view is
        // touched.
        if (item == null || item.t == null) {
            return;
        }
        // The cast requires every non-header row's payload to be a SearchContentBean.ContentBean.
        SearchContentBean.ContentBean contentBean = (SearchContentBean.ContentBean) item.t;
        HighlightTextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setHighlightText(contentBean.getTitle(), searchStr, Color.parseColor("#BE3468"));
        //姓名
        HighlightTextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setHighlightText(contentBean.getMemberName(), searchStr, Color.parseColor("#BE3468"));
        // The name line takes no space when the member name is empty.
        tv_name.setVisibility(TextUtils.isEmpty(contentBean.getMemberName()) ? View.GONE : View.VISIBLE);

        helper.setText(R.id.tv_date, contentBean.getDisplayTime());
        ImageView ic_image = helper.getView(R.id.ic_image);
        ImageLoader.getInstance().loadImage(mContext, contentBean.getIcon(), ic_image, R.drawable.ic_default_image);

        // BaseViewHolder.setGone shows the view when passed true, so the play icon appears only
        // for content type "2".
        helper.setGone(R.id.iv_video_play, contentBean.getContentType().equals("2"));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ic_image.getLayoutParams();
        // Type "3" gets a 70x70 dp square thumbnail; every other type gets a 125x70 dp one.
        if (contentBean.getContentType().equals("3")) {
            params.width = ScreenUtils.dip2px(mContext, 70);
            params.height = ScreenUtils.dip2px(mContext, 70);
        } else {
            params.width = ScreenUtils.dip2px(mContext, 125);
            params.height = ScreenUtils.dip2px(mContext, 70);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead; logged-in users navigate only when
                // the item has a non-empty route.
                if (AppStatusManager.getLoginStatus()) {
                    if (!TextUtils.isEmpty(contentBean.getRouter())) {
                        RouterManager.getInstance().navigation(mContext, contentBean.getRouter());
                    }
                } else {
                    AppStatusManager.startLoginActivity(mContext, null);
                }
            }
        });
        boolean isShowMore = false;
        // Subtracting the list-header count turns the layout position into an mData index.
        // Example: with one list header and mData [header(size 2), c1, c2], layout position 3
        // gives index 2. The walk counts c2 and c1 and stops at the header, so curIndex is 2,
        // which equals sectionSize 2 and marks the last row.
        curIndex = indexInSection(helper.getLayoutPosition() - getHeaderLayoutCount());
        if (curIndex == sectionSize) {
            // The flag is compared as the string "1", and it is consulted only on the section's
            // last row.
            if (item.getShowMore().equals("1")) {
                //展示查看更多
                isShowMore = true;
            }
        }
        if (isShowMore) {
            helper.setText(R.id.tv_more_type, item.getTagTypeExt());
            helper.getView(R.id.iv_look_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeMore(item);
                }
            });
            helper.getView(R.id.tv_look_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeMore(item);
                }
            });
        }
        // Rows that are not the last, or whose section has no more page, hide the group; their
        // click listeners are set only when it is shown.
        helper.setGone(R.id.group_more, isShowMore);
        // The section divider is visible only under a section's last row.
        helper.setGone(R.id.line_section, curIndex == sectionSize);
    }

    /**
     * Counts content rows from the section header up to and including position, and takes the
     * section size from that header.
     */
    private int indexInSection(int position) {
        // Starts from position and walks backwards. Null entries are skipped, and rows with a null
        // payload are not counted. A position outside mData returns 0. If no header is found,
        // sectionSize keeps its previous value.
        int index = 0;
        for (int i = position; i >= 0 && i < mData.size(); i--) {
            SectionContentBean bean = mData.get(i);
            if (bean == null) {
                continue;
            }
            if (bean.isHeader) {
                sectionSize = bean.getContentSize();
                break;
            }
            if (bean.t != null) {
                index++;
            }
        }
        return index;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    /**
     * The more page receives the section's display title, its tag type as the search type, and the
     * current search string as the keyword.
     */
    private void seeMore(SectionContentBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getTagTypeExt());
        bundle.putString("searchType", item.getTagType());
        bundle.putString("keyWord", searchStr);
        ActivityStartUtil.gotoActivity(mContext, SearchContentMoreActivity.class, bundle);
    }
}
