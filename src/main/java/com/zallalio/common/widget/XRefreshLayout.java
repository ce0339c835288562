/*
 * A SmartRefreshLayout that every constructor sets up with a ClassicsHeader and a ClassicsFooter
 * in fixed colors. Auto load-more is off, and the content scrolls along after a refresh or load
 * finishes, while the footer does not follow. setCustomColor recolors those two views later, so it
 * requires the header and footer to still be the classic types.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import fentedor.com.common.R;

public class XRefreshLayout extends SmartRefreshLayout {

    public XRefreshLayout(Context context) {
        super(context);
        initView();
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public XRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setDefaultAnimTheme();
        setDeafaultConfig();
    }

    //设置默认配置
    private void setDeafaultConfig(){
        //关闭自动加载更多
        setEnableAutoLoadMore(false);
        //内容跟随偏移
        setEnableScrollContentWhenLoaded(true);
        setEnableScrollContentWhenRefreshed(true);
        //footer不跟随偏移
        setEnableFooterFollowWhenLoadFinished(false);
    }

    /**
     * 设置默认主题
     */
    private void setDefaultAnimTheme() {
        ClassicsHeader header = new ClassicsHeader(getContext());
        // The later setSpinnerStyle call replaces this one, so the header ends up with Translate.
        header.setSpinnerStyle(SpinnerStyle.FixedBehind);
        header.setPrimaryColorId(R.color.color_F5F5F5);
        header.setSpinnerStyle(SpinnerStyle.Translate);
        header.setAccentColorId(R.color.color_9B9B9B);
        setRefreshHeader(header);

        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setBackgroundResource(R.color.color_F5F5F5);
        footer.setSpinnerStyle(SpinnerStyle.Translate);
        footer.setAccentColorId(R.color.color_9B9B9B);
        // A finish duration of 0 means no time is held on the footer's finished state once loading
        // completes.
        footer.setFinishDuration(0);
        setRefreshFooter(footer);
    }

    public void setCustomColor (int backgroundColorResource, int textColorResource) {
        // These casts throw ClassCastException if a header or footer of another type was set after
        // construction.
        ClassicsHeader header = (ClassicsHeader)getRefreshHeader();
        header.setPrimaryColorId(backgroundColorResource);
        header.setAccentColorId(textColorResource);
        ClassicsFooter footer = (ClassicsFooter)getRefreshFooter();
        // The footer gets the color as a view background, while the header gets it as its primary
        // color.
        footer.setBackgroundResource(backgroundColorResource);
        footer.setAccentColorId(textColorResource);
    }

}
