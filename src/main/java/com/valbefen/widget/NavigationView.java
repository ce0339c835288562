/*
 * Title-bar FrameLayout that inflates its own layout and keeps references to the bar, the title
 * text, the left icon and a right-side container. Title text, click listener and colors are set
 * from strings; a color that Color.parseColor rejects is logged and ignored. The appendNavigation
 * overloads either set the left icon or inflate an icon-and-label item, which is added to the
 * right container only for RIGHT. Icons given as a String load through ImageLoaderHelper, and
 * icons given as an Integer load as resources. The public builders return this so calls can be
 * chained.
 */
package com.valbefen.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbefen.R;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.log.MaxLog;

public class NavigationView extends FrameLayout {
	private FrameLayout titleBar;
	private TextView tvNavigationTitle;
	private ViewGroup llNavigationRight;
	private ImageView ivHybridLeft;
	private LayoutInflater mInflater;

	/**
	 * All three constructors call initView, so the view references are set whichever constructor
	 * code or inflation uses.
	 */
	public NavigationView(final Context context) {
		super(context);
		initView();
	}

	public NavigationView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NavigationView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		mInflater = LayoutInflater.from(getContext());
		// Inflates with this view as root and attaches the result, so the layout's children become
		// children of this FrameLayout and the lookups below find them.
		mInflater.inflate(R.layout.hybrid_widget_navigation, this);
		titleBar = (FrameLayout) findViewById(R.id.titleBar);
		ivHybridLeft = (ImageView) findViewById(R.id.ivHybridLeft);
		llNavigationRight = (ViewGroup) findViewById(R.id.llNavigationRight);
		tvNavigationTitle = (TextView) findViewById(R.id.tvNavigationTitle);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题
	 */
	public void setTitle(final String title) {
		// Passing null keeps any listener set earlier, because the two-argument form only sets a
		// non-null listener.
		setTitle(title, null);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题
	 * @param clickListener
	 *            点击事件
	 */
	public void setTitle(final String title, final OnClickListener clickListener) {
		tvNavigationTitle.setText(title);
		if (clickListener != null)
			tvNavigationTitle.setOnClickListener(clickListener);
	}



    /**
     * 设置标题背景色
     *
     * @param bgTitle  颜色字符串
     */
    public void setTitleBackground(final String bgTitle) {
        // Null or empty input leaves the background as it is. A string Color.parseColor cannot
        // read throws IllegalArgumentException, which is caught and logged, and the background is
        // left unchanged.
        if (TextUtils.isEmpty(bgTitle)) {
            return;
        }
        try {
            titleBar.setBackgroundColor(Color.parseColor(bgTitle));
        } catch (Exception e) {
            MaxLog.e(e.getMessage().toString());
        }
    }



    /**
     * 设置标题文字的颜色
     *
     * @param bgTitle  颜色字符串
     */
    public void setTitleTextColor(final String bgTitle) {
        // Follows the same rules as setTitleBackground, applied to the title text color.
        if (TextUtils.isEmpty(bgTitle)) {
            return;
        }
        try {
            tvNavigationTitle.setTextColor(Color.parseColor(bgTitle));
        } catch (Exception e) {
            MaxLog.e(e.getMessage().toString());
        }
    }



    /**
     * 设置左侧按钮的图标以及点击事件
     * @param direct   方向
     * @param clickbtnurl   按钮图标的url或本地资源id
     * @param clickListener   点击事件
     * @return 当前视图
     */
	public NavigationView appendNavigation(final Direct direct, final Object clickbtnurl, final OnClickListener clickListener) {
		// The direction argument is not used: this overload always sets the left icon. A String is
		// loaded as a URL and an Integer, such as an autoboxed resource id, as a resource; any
		// other type leaves the icon unchanged.
		setIcon(clickbtnurl,ivHybridLeft);
		if (clickListener != null)
			ivHybridLeft.setOnClickListener(clickListener);
		return this;
	}


    /**
     * 配置按钮的文字，文字的颜色，图标
     * @param direct   方向
     * @param labelName  文字
     * @param labelColor  文字颜色
     * @param clickbtnurl   按钮图标的url
     * @param clickListener  点击事件
     * @return 当前视图
     */
	public NavigationView appendNavigation(final Direct direct, final String labelName ,final String labelColor ,final String clickbtnurl, final OnClickListener clickListener) {
		// Differs from the int overload only in the icon's type, which setIcon checks at run time.
		appendNavigationView(direct,labelName,labelColor,clickbtnurl,clickListener);
		return this;
	}


    /**
     * 配置按钮的文字，文字的颜色，图标
     * @param direct   方向
     * @param labelName  文字
     * @param labelColor  文字颜色
     * @param clickbtnsource   按钮图标的source
     * @param clickListener  点击事件
     * @return 当前视图
     */
    public NavigationView appendNavigation(final Direct direct, final String labelName ,final String labelColor ,final int clickbtnsource, final OnClickListener clickListener) {
		appendNavigationView(direct,labelName,labelColor,clickbtnsource,clickListener);
		return this;
	}



    /**
     * 配置按钮的文字，文字的颜色，图标
     * @param icon  可能是string  可能是int
     */
	private void appendNavigationView(Direct direct, String label, String labelColor ,Object icon, OnClickListener clickListener) {
		// The item is inflated against the right container without being attached, so it gets that
		// container's layout params; navigationAddView decides whether it is added.
		ViewGroup viewGroup = (ViewGroup)mInflater.inflate(R.layout.hybrid_natigation_item, llNavigationRight, false);
		ImageView ivHybridIcon = (ImageView)viewGroup.findViewById(R.id.ivHybridIcon);
		TextView tvHybrid = (TextView)viewGroup.findViewById(R.id.tvHybrid);

		// 赋值
		setIcon(icon,ivHybridIcon);
		tvHybrid.setText(label);


		// Like the title setters, a color Color.parseColor rejects is caught and logged here.
		if(!TextUtils.isEmpty(labelColor)){
            try {
                tvHybrid.setTextColor(Color.parseColor(labelColor));
            } catch (Exception e) {
                MaxLog.e(e.getMessage().toString());
            }
        }

		// 设置点击事件
		if (clickListener != null) {
			// The same listener goes on both the icon and the label, so a tap on either one fires
			// it.
			ivHybridIcon.setOnClickListener(clickListener);
			tvHybrid.setOnClickListener(clickListener);
		}

		navigationAddView(direct,viewGroup);
	}



    /**
     * 设置按钮的图标
     */
	private void setIcon(Object icon, ImageView ivHybridIcon) {
		// Picks the loader by runtime type: a String goes to setHybridIconUrl and an Integer to
		// setHybridIconLocalSource. A null value matches neither, so the icon is left untouched.
		if(icon instanceof String)
		{
			setHybridIconUrl(ivHybridIcon,icon);
		}else if(icon instanceof Integer){
			setHybridIconLocalSource(ivHybridIcon,icon);
		}
	}


    /**
     * 如果是url  加载网络图片
     */
	private void setHybridIconUrl(ImageView hybridIcon, Object iconUrl)
	{
		// An empty or null URL hides the icon; any other URL shows it and loads the image through
		// ImageLoaderHelper.
		if (TextUtils.isEmpty((String) iconUrl)){
			hybridIcon.setVisibility(GONE);
		}else{
			hybridIcon.setVisibility(VISIBLE);
			ImageLoaderHelper.displayImage((String) iconUrl, hybridIcon, 0);
		}
	}


    /**
     * 获取本地的icon
     */
	private void setHybridIconLocalSource(ImageView hybridIcon,Object iconUrl)
	{
		int iconSource = (Integer) iconUrl;
		// Resource ids above 0 are shown; 0 or any negative value hides the icon.
		if(iconSource>0)
		{
			hybridIcon.setVisibility(VISIBLE);
			hybridIcon.setImageResource(iconSource);
		}else{
			hybridIcon.setVisibility(GONE);
		}
	}


    /**
     * 设置导航栏的方向
     * @param direct  left or right
     */
	private void navigationAddView(Direct direct,ViewGroup viewGroup)
	{
		// Only RIGHT adds the item, so for LEFT the inflated item is dropped. Each call appends,
		// so items accumulate until removeNavigationView clears them.
		switch (direct) {
		case LEFT:
			break;
		case RIGHT:
			llNavigationRight.addView(viewGroup);
			break;
		default:
			break;
		}
	}



    /**
     * 删除方向的全部视图
     */
	public NavigationView removeNavigationView(final Direct direct) {
		// Only the right container holds appended items, so LEFT changes nothing.
		switch (direct) {
		case LEFT:
			break;
		case RIGHT:
			llNavigationRight.removeAllViews();
			break;
		default:
			break;
		}
		return this;
	}

	/**
	 * 删除全部视图
	 */
	public NavigationView removeNavigationView() {
		// Clears the same container as removeNavigationView(RIGHT).
		if (llNavigationRight != null) {
			llNavigationRight.removeAllViews();
		}
		return this;
	}

	/**
	 * Exposes the left icon so callers can change it in ways appendNavigation does not cover.
	 */
	public ImageView getIvHybridLeft() {
		return ivHybridLeft;
	}

	/**
	 * Only RIGHT has an effect in navigationAddView and removeNavigationView.
	 */
	public enum Direct {
		RIGHT, LEFT
	}
}
