package com.briladex.hybrid;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briladex.hybrid.indicator.BaseIndicatorSpec;
import com.briladex.hybrid.indicator.WebIndicator;

/**
 * Builds the web page's layout inside the screen's parent: a frame holding the HybridWebView and,
 * unless the height is 0, a progress bar along its top.
 */
public class DefaultWebCreator implements WebCreator {
    private final Activity mActivity;
    private final ViewGroup mViewGroup;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final int mIndex;
    private final int mIndicatorColor;
    private final int mBgColor;
    private final int mIndicatorHeight;
    private HybridWebView mWebView;
    private final IWebLayout<?, ?> mWebLayout;
    private FrameLayout mFrameLayout;
    private WebIndicator mIndicator;

    /**
     * @param index           where the frame goes among the parent's children
     * @param indicatorColor  the bar's colour, -1 for the theme's
     * @param bgColor         the page's background colour
     * @param indicatorHeight the bar's height in px, -1 for 3dp, 0 for no bar
     * @param webView         a web view to use, or null for a new one
     * @param webLayout       a layout that brings its own web view, or null
     */
    public DefaultWebCreator(Activity activity, ViewGroup viewGroup, ViewGroup.LayoutParams lp, int index,
                             int indicatorColor, int bgColor, int indicatorHeight, HybridWebView webView,
                             IWebLayout<?, ?> webLayout) {
        mActivity = activity;
        mViewGroup = viewGroup;
        mLayoutParams = lp;
        mIndex = index;
        mIndicatorColor = indicatorColor;
        mBgColor = bgColor;
        mIndicatorHeight = indicatorHeight;
        mWebView = webView;
        mWebLayout = webLayout;
    }

    @Override
    public DefaultWebCreator create() {
        if (mFrameLayout != null) {
            return this;
        }
        mFrameLayout = new FrameLayout(mActivity);
        if (mWebLayout != null) {
            mWebView = mWebLayout.getWebView();
            mFrameLayout.addView(mWebLayout.getLayout(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            if (mWebView == null) {
                mWebView = new HybridWebView(mActivity);
            }
            mFrameLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mWebView.setBackgroundColor(mBgColor);
        if (mIndicatorHeight != 0) {
            int height = mIndicatorHeight > 0 ? mIndicatorHeight
                    : (int) (3 * mActivity.getResources().getDisplayMetrics().density);
            mIndicator = new WebIndicator(mActivity, mIndicatorColor);
            mFrameLayout.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        if (mViewGroup != null) {
            mViewGroup.addView(mFrameLayout, mIndex, mLayoutParams);
        }
        return this;
    }

    @Override
    public FrameLayout getWebParentLayout() {
        return mFrameLayout;
    }

    @Override
    public HybridWebView getWebView() {
        return mWebView;
    }

    @Override
    public BaseIndicatorSpec offer() {
        return mIndicator;
    }
}
