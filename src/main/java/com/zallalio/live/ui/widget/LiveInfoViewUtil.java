/*
 * Fills a live or meeting header with the title, type and tags from a LoadLiveInfoBean.
 * setLiveInfo sets the text and then posts a title check that runs after layout, when the check
 * can tell whether the title overflows one line. If it does, an arrow toggles between a single
 * ellipsized line and the full title; if not, the arrow is hidden.
 */
package com.zallalio.live.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.live.R;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.dalbebex.video.player.controller.MarqueeTextView;
import com.sunfusheng.marqueeview.MarqueeView;

public class LiveInfoViewUtil {
    public static final int TYPE_LIVE = 1;
    /**
     * Equal to TYPE_LIVE, so meeting headers also get the tag row in setLiveInfo.
     */
    public static final int TYPE_MEETING = TYPE_LIVE;

    private View mView;
    private Context mContext;
    private LoadLiveInfoBean mLoadLiveInfoBean;
    private TextView tvTitle;
    private TextView tvType;
    private LinearLayout mLinearLayout;
    private ImageView ivArrow;
    /**
     * True while the full title is shown; reset to false each time the title is measured.
     */
    private boolean isShowTitleMore = false;
    private MarqueeView tagMarqueeView;
    private MarqueeTextView tagTv;

    public LiveInfoViewUtil(Context context, View view) {
        this.mView = view;
        this.mContext = context;
        mLinearLayout = view.findViewById(R.id.ll_live_title_after);
        tvTitle = mView.findViewById(R.id.tv_live_title_after);
        tvType = mView.findViewById(R.id.tv_live_type_after);
        ivArrow = mView.findViewById(R.id.iv_arrow_after);
        tagMarqueeView = mView.findViewById(R.id.tag_marquee_view);
        tagTv = mView.findViewById(R.id.tv_tag);
    }

    /**
     * Collapsed means one line with an end ellipsis and a down arrow, and expanded removes both
     * limits and shows the up arrow. The arrow is made visible here, so the no-overflow branch
     * must hide it afterwards.
     */
    private void setShowTitleMore() {
        tvTitle.setEllipsize(isShowTitleMore ? null : TextUtils.TruncateAt.END);
        tvTitle.setSingleLine(!isShowTitleMore);
        ivArrow.setVisibility(View.VISIBLE);
        ivArrow.setImageResource(isShowTitleMore ? R.drawable.arrow_up_white : R.drawable.arrow_down_white);
    }

    private void setTagView() {
        if (mLoadLiveInfoBean.getTags() == null) {
            tagTv.setVisibility(View.GONE);
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String s : mLoadLiveInfoBean.getTags()) {
            builder.append(s).append(" ");
        }
        tagTv.setText(builder.toString());
        // A null tag list hides the row above; an empty list leaves the builder empty and hides it
        // too, while any tag, even a blank one, adds a trailing space and shows the row.
        tagTv.setVisibility(TextUtils.isEmpty(builder) ? View.GONE : View.VISIBLE);
    }

    private void showTitleMore() {
        Layout layout = tvTitle.getLayout();
        // The layout is null before the TextView has been measured, which is why setLiveInfo posts
        // this call instead of running it at once.
        if (layout == null) {
            return;
        }

        int line = layout.getLineCount();
        // The title counts as long if it wraps to more than one line or if its last line has
        // ellipsized characters, so a title already cut to one line still gets the arrow.
        if (line > 1 || (line > 0 && layout.getEllipsisCount(line - 1) > 0)) {
            isShowTitleMore = false;
            setShowTitleMore();
            ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowTitleMore = !isShowTitleMore;
                    setShowTitleMore();
                }
            });
        } else {
            isShowTitleMore = false;
            setShowTitleMore();
            ivArrow.setVisibility(View.GONE);
        }
    }

    public void setLiveInfo(int type, LoadLiveInfoBean liveInfoBean) {
        mLoadLiveInfoBean = liveInfoBean;
        // A null bean returns early and leaves the views with their earlier content.
        if (mLoadLiveInfoBean == null) {
            return;
        }

        tvTitle.setText(mLoadLiveInfoBean.getTitle());
        tvType.setText(mLoadLiveInfoBean.getType());
        mLinearLayout.setVisibility(TextUtils.isEmpty(mLoadLiveInfoBean.getTitle()) ? View.GONE : View.VISIBLE);
        tvType.setVisibility(TextUtils.isEmpty(mLoadLiveInfoBean.getType()) ? View.GONE : View.VISIBLE);
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                showTitleMore();
            }
        });

        if (type == TYPE_LIVE) {
            setTagView();
        }
    }
}
