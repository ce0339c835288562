/*
 * Draws a horizontally scrolling strip of tab labels kept in step with a ViewPager. addTab
 * inflates one label per title, registers the strip as the pager's page listener and selects page
 * 0. While a page is being dragged, onPageScrolled records the tab position and offset and scrolls
 * so the current tab moves toward the middle of the strip; onPageSelected restyles the labels. The
 * four-argument addTab also wires a TextView that opens a side popup listing the third-level
 * categories of the current tab, and the strip remembers the last item picked there and the tab it
 * was picked under.
 */
package com.fentedor.mediclientcbd.widget.tablayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briladex.hybrid.HybridWebUtils;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.util.CustomPopupWindow;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.home.adapter.HomeFindThirdAdapter;
import com.fentedor.mediclientcbd.ui.home.homefind.FindCategory;
import com.fentedor.mediclientcbd.ui.home.homefind.FindThirdMenuList;

import java.util.List;

/**
 * 自定义子tablayout
 */

public class CustomChildTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private Context mContext;

    /**
     * 获取当前Tab的位置
     */
    public int getCurrentTab() {
        // Follows page drags as well as selections, so during a swipe it can differ from
        // getTabPosition.
        return mCurrentTab;
    }

    /**
     * 获取选中的Tab位置
     */
    public int getTabPosition() {
        // Changes only when the pager reports a selected page.
        return mTabPosition;
    }

    /**
     * 当前Tab的位置
     */
    private int mCurrentTab;
    /**
     * Written only in onPageSelected, unlike mCurrentTab, which onPageScrolled also rewrites.
     */
    private int mTabPosition;

    /**
     * 当前Tab的偏移量比例
     */
    private float mCurrentPositionOffset;

    /**
     * 布局管理器
     */
    private LinearLayout mTabsContainer;

    /**
     * Tab的标题
     */
    private List<String> mTitles;

    /**
     * 当前Tab的数量
     */
    private int mTabCount;

    /**
     * 文字选中的颜色
     */
    private int textSelectColor = R.color.color_BE3468;
    /**
     * 文字选中的大小
     */
    private int textSelectSize = 12;
    /**
     * 文字的大小
     */
    private int textSize = 12;
    /**
     * tab的背景色
     */
    private int bgColor = R.color.color_F5F5F5;
    /**
     * 文字的颜色
     */
    private int unTextColor = R.color.color_9B9B9B;
    /**
     * tab矩形对象
     */
    private Rect mTabRect = new Rect();

    /**
     * tab回调接口对象
     */
    private onXTabLayoutSelectListener mListener;


    private ViewPager mViewPager;

    public CustomChildTabLayout(Context context) {
        this(context, null);
    }

    public CustomChildTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomChildTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }


    private void init(Context context) {
        mContext = context;
        // Filling the viewport stretches the tab row to at least the strip's width when the tabs
        // are narrower.
        setFillViewport(true); //设置滚动视图是否可以伸缩其内容以填充视口

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Padding is in pixels, 15 on each side.
        mTabsContainer.setPadding(15, 0, 15, 0);

        addView(mTabsContainer);

    }

    /**
     * 设置监听器
     *
     * @param l
     */
    public void seTabLayouttListener(onXTabLayoutSelectListener l) {
        // The listener receives the tab index each time a tab is clicked, including a click on the
        // tab already showing.
        this.mListener = l;
    }

    /**
     * Holds the last scroll target so scrollToCurrentTab skips scrollTo when the target has not
     * changed.
     */
    private int mLastScrollX;

    /**
     * Takes a color resource id, not a color value, since updateTabSelection resolves it with
     * ContextCompat.getColor; style setters take effect at the next call to updateTabSelection.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
    }

    public void setTextSelectSize(int textSelectSize) {
        this.textSelectSize = textSelectSize;
    }

    /**
     * Passed to TextView.setTextSize(float), so the value is in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setUnTextColor(int unTextColor) {
        this.unTextColor = unTextColor;
    }

    /**
     * 将当前的选择的tab移到中央位置
     */
    private void scrollToCurrentTab() {
        // With no tabs there is no child to measure.
        if (mTabCount <= 0) {
            return;
        }

        //左右偏移
        int offset = (int) (mCurrentPositionOffset * mTabsContainer.getChildAt(mCurrentTab).getWidth());

        // Example: tab left 300, width 100, offset 0.5 gives 350; in a 400-wide strip with no left
        // padding this becomes 150, and if the indicator spans 350 to 460 its half-width 55 brings
        // it to 205.
        int newScrollX = mTabsContainer.getChildAt(mCurrentTab).getLeft() + offset;
        // The first tab at offset 0 is not centered, so the strip rests at its start.
        if (mCurrentTab > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - getPaddingLeft();//减去屏幕width的一半
            calcIndicatorRect(); //tab的高亮位置
            newScrollX += ((mTabRect.right - mTabRect.left) / 2);
        }

        //当前的scrollview对应的坐标和记录的坐标不一致,否则不滚动
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }

    }

    private void calcIndicatorRect() {
        //计算当前tab的左右位置
        View currentTabView = mTabsContainer.getChildAt(this.mCurrentTab);
        float lef = currentTabView.getLeft();
        float right = currentTabView.getRight();

        // The last tab has no next tab, so its indicator is just its own bounds.
        if (mCurrentTab < mTabCount - 1) {
            View nextTabView = mTabsContainer.getChildAt(this.mCurrentTab + 1);
            float nextTabLeft = nextTabView.getLeft();
            float nextTabRight = nextTabView.getRight();

            //mCurrentPositionOffset  变化是 0 -> 1
            lef = lef + mCurrentPositionOffset * (nextTabLeft - lef);
            right = right + mCurrentPositionOffset * (nextTabRight - right);
        }

        mTabRect.left = (int) lef;
        mTabRect.right = (int) right;
    }

    /**
     * Set only by the four-argument addTab; it is the view that opens the category popup.
     */
    TextView mTextView;

    /**
     * 创建并添加tab
     */

    public void addTab(List<String> titles, ViewPager viewPager) {
        // A null title list leaves the existing tabs and listener registration unchanged.
        if (titles == null) {
            return;
        }

        this.mTitles = titles;
        this.mViewPager = viewPager;
        //添加监听器
        this.mViewPager.removeOnPageChangeListener(this);
        this.mViewPager.addOnPageChangeListener(this);
        //移除所有View
        mTabsContainer.removeAllViews();
        mTabCount = mTitles.size();
        View tabView;
        for (int i = 0; i < mTabCount; i++) {
            //初始化 tab View
            tabView = View.inflate(mContext, R.layout.item_found_screen_label_layout, null);
            addTab(i, mTitles.get(i), tabView);
        }



        //默认启动选择0
        this.mViewPager.setCurrentItem(0);
        updateTabSelection(0);
    }


    public void addTab(List<String> titles, ViewPager viewPager, TextView textView, List<FindCategory> mCategories) {
        if (titles == null) {
            return;
        }

        this.mTitles = titles;
        this.mViewPager = viewPager;
        // categories must be indexed like titles, since the popup reads both with the same
        // position.
        this.categories = mCategories;
        mTextView = textView;
        //添加监听器
        this.mViewPager.removeOnPageChangeListener(this);
        this.mViewPager.addOnPageChangeListener(this);
        //移除所有View
        mTabsContainer.removeAllViews();
        mTabCount = mTitles.size();
        View tabView;
        for (int i = 0; i < mTabCount; i++) {
            //初始化 tab View
            tabView = View.inflate(mContext, R.layout.item_found_screen_label_layout, null);
            addTab(i, mTitles.get(i), tabView);
        }
        //默认启动选择0
        this.mViewPager.setCurrentItem(0);
        updateTabSelection(0);
        if (textView != null) {
            // Opens the popup for tab 0 until onPageSelected replaces this listener with one for
            // the selected page.
            textView.setOnClickListener(v -> {
                updatePopupWindow(0);
            });
        }
    }

    private void addTab(final int position, final String title, View tabView) {
        if (tabView == null) {
            return;
        }
        // The cast requires btn_label in the tab layout to be a ShapeTextView.
        TextView tv_tab_title = (ShapeTextView) tabView.findViewById(R.id.btn_label);
        if (tv_tab_title != null) {
            tv_tab_title.setText(title);
        }


        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查组件在哪一个位置点击了Tab
                int position = mTabsContainer.indexOfChild(v);
                if (position != -1) {
                    if (mViewPager.getCurrentItem() != position) {
                        //切换到Tab 是否更新内容
                        mViewPager.setCurrentItem(position, false);
                    }
                    if (mListener != null) {
                        // The listener gets mCurrentTab, the value kept by the page callbacks, not
                        // the clicked index.
                        mListener.onTabSelect(mCurrentTab);
                    }
                }
            }
        });
        LinearLayout.LayoutParams lp_tab = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Each tab wraps its content in width and fills the strip's height.
        mTabsContainer.addView(tabView, position, lp_tab);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge of the pager and positionOffset its fraction, 0 to
        // 1, toward the next page.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
    }

    @Override
    public void onPageSelected(final int position) {
        updateTabSelection(position);
        mCurrentTab = position;
        mTabPosition = position;
        if (mTextView!=null){
            // Rebinding captures the selected position so the popup shows that page's categories.
            mTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    updatePopupWindow(position);
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 更新tab的文字大小和选中文字的样式
     *
     * @param position
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabCount; i++) {
            // Requires mTabCount children to exist, which the addTab calls guarantee.
            View tabView = mTabsContainer.getChildAt(i);
            // Every tab gets the same background; only text size and color mark the selection.
            tabView.setBackgroundColor(ContextCompat.getColor(mContext, bgColor));
            TextView tab_tv_title = (ShapeTextView) tabView.findViewById(R.id.btn_label);
            final boolean isSelect = i == position; //判断是否相同
            if (tab_tv_title != null) {
                if (isSelect) {
                    tab_tv_title.setTextSize(textSelectSize);
                    tab_tv_title.setTextColor(ContextCompat.getColor(mContext, textSelectColor));
                } else {
                    tab_tv_title.setTextSize(textSize);
                    tab_tv_title.setTextColor(ContextCompat.getColor(mContext, unTextColor));
                }
            }
        }
    }

    public void setListener(onFindCategoryListener listener) {
        this.mCategoryListener = listener;
    }

    /**
     * tab选择监听器
     */
    public interface onXTabLayoutSelectListener {
        /**
         * Receives the index of the tab the strip treats as current when a tab is clicked.
         */
        void onTabSelect(int position);
    }

    //PopupWindow
    List<FindCategory> categories;
    /**
     * Stays -1 until a third-level item is picked. It is handed only to adapters of the tab it was
     * picked under.
     */
    private int mThirdPosition = -1;
    /**
     * The tab index under which mThirdPosition was picked.
     */
    private int mThirdTab = -1;

    /**
     * 点击弹出框
     * @param position
     */
    private void updatePopupWindow(final int position) {

        // Builds a 120 dp wide, full-height popup with a slide-in animation over a background
        // dimmed to half alpha.
        CustomPopupWindow mPopupWindow = new CustomPopupWindow.PopupWindowBuilder(getContext())
                .setView(R.layout.pop_window_home_find)
                .size(HybridWebUtils.dp2px(getContext(), 120), ViewGroup.LayoutParams.MATCH_PARENT)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.anim.slide_right_to_left)
                .setBgDarkAlpha(.5f)
                .create();
        mPopupWindow.setClippingEnabled(false);
        TextView tv_title = (TextView) mPopupWindow.findViewById(R.id.tv_title);
        // mTitles and categories must both hold an entry at position.
        tv_title.setText(mTitles.get(position));
        RecyclerView mRecyclerView = (RecyclerView) mPopupWindow.findViewById(R.id.xRecyclerView);
        // With mThirdTab 2 and mThirdPosition 4, opening tab 2 passes 4 while opening tab 1 passes
        // -1.
        BaseRecyclerViewAdapter adapter = new HomeFindThirdAdapter(categories.get(position).getThirdMenuList(), position == mThirdTab ? mThirdPosition : -1);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((itemView, item, pos) -> {
            //把三级分类的position和id传给外面进行处理
            if (mCategoryListener != null) {
                // The item is cast to FindThirdMenuList, so the third menu list must hold only
                // that type.
                mCategoryListener.onTabSelect(pos, ((FindThirdMenuList) item).getId());
            }
            // Remembering the pick and its tab lets the next popup for the same tab mark it again.
            mThirdPosition = pos;
            mThirdTab = position;
            mPopupWindow.dissmiss();

        });
        // Anchored to mTextView, which is set whenever this method is reached, since only its
        // click listeners call it.
        mPopupWindow.showAtLocation(mTextView, Gravity.RIGHT, 0, 0);
    }

    /**
     * 发现项三级分类监听
     */
    public interface onFindCategoryListener {
        /**
         * 发现项第三级监听
         *
         * @param position 第三级孩子position
         * @param id       categoryId
         */
        void onTabSelect(int position, String id);
    }

    /**
     * Set through setListener; while it is null a third-level pick is only remembered, not
     * reported.
     */
    private onFindCategoryListener mCategoryListener;
}
