package com.zallalio.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import k4.c_2;

import fentedor.com.common.R;

/**
 * SmartRefreshLayout that every constructor sets up with a classic header and footer and fixed
 * scrolling defaults.
 */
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
        setEnableScrollContentWhenLoaded_2(true);
        setEnableScrollContentWhenRefreshed_2(true);
        //footer不跟随偏移
        setEnableFooterFollowWhenLoadFinished_2(false);
    }

    /**
     * 设置默认主题
     */
    private void setDefaultAnimTheme() {
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.x(c_2.FixedBehind);
        header.w(R.color.color_F5F5F5);
        header.x(c_2.Translate);
        header.t(R.color.color_9B9B9B);
        setRefreshHeader_2(header);

        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setBackgroundResource(R.color.color_F5F5F5);
        footer.x(c_2.Translate);
        footer.t(R.color.color_9B9B9B);
        footer.u(0);
        setRefreshFooter_2(footer);
    }

    /**
     * Both arguments are color resource ids, as used with setBackgroundResource. The casts throw
     * ClassCastException if a header or footer of another type has been set.
     */
    public void setCustomColor (int backgroundColorResource, int textColorResource) {
        ClassicsHeader header = (ClassicsHeader)getRefreshHeader();
        header.w(backgroundColorResource);
        header.t(textColorResource);
        ClassicsFooter footer = (ClassicsFooter)getRefreshFooter();
        footer.setBackgroundResource(backgroundColorResource);
        footer.t(textColorResource);
    }

}
