/*
 * A title bar widget. The constructor chain ends in init(), which inflates the common_title_bar
 * layout as this view's only child at the height from R.dimen.titlebar_height and binds its parts
 * into a TitleBarHolder. Most setters edit those held views and do nothing while holder is null,
 * which happens only when init() had a null context. Taps on the left back icon or its hint text
 * pass through the navLeft listener to whatever NavMenuOnClickListener is set. The right side is
 * an open container: each setNavRight* call appends a new view with a caller-chosen id, which
 * getNavRightText and setRightVisibility later find by that id.
 */
package com.fentedor.mediclientcbd.widget.toolbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

/**
 * 自定义title标题栏
 */
public class TitleBarView extends LinearLayout {
	/**
	 * Receives left-side taps; null until setNavMenuOnClickListener is called, and navLeft ignores
	 * taps while it is null.
	 */
	private NavMenuOnClickListener navMenuOnClickListener;
	private TitleBarHolder holder;
	/**
	 * Bar height in pixels from R.dimen.titlebar_height, also used as the minimum width of right
	 * text menus; stays 0 if resources were null.
	 */
	private int TITLE_BAR_HEIGHT;//titlebar行高
	/**
	 * 15dp converted to pixels, e.g. 30px at density 2.0, used as padding around the right menu
	 * views.
	 */
	private int menu_horizontal_padding;//menu左右padding值
	private Context mContext;
	private View titleBar;
	private Resources resources;

	public TitleBarView(Context context) {
		this(context, null);
		mContext = context;
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mContext = context;
	}

	/**
	 * The only constructor that does work: the other two delegate here, so init() runs once per
	 * instance.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		// init() checks and reads mContext, so it must be assigned on the line before.
		init();
	}

	private void init() {
		if (mContext != null) {
			resources = mContext.getResources();
			if (resources != null) {
				// applyDimension returns a float and the cast truncates it, e.g. 15dp at density
				// 2.625 is 39.375px, stored as 39.
				menu_horizontal_padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, resources.getDisplayMetrics());
				TITLE_BAR_HEIGHT = resources.getDimensionPixelSize(R.dimen.titlebar_height);
			}
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null root drops the layout's own layout_ attributes, so these
			// params set the bar's full width and fixed height instead.
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, TITLE_BAR_HEIGHT);
			titleBar = inflater.inflate(R.layout.common_title_bar, null);
			addView(titleBar, params);
			// the layout's navigation button is CommonTitleBarView's; this bar's back is iv_left_back
			titleBar.findViewById(R.id.titlebar_navigation).setVisibility(GONE);
			// The holder searches this whole view, which contains the bar only after addView, so
			// this must come after it.
			holder = new TitleBarHolder(this);
			// Icon and hint text share one listener, so both report a left tap the same way.
			holder.ivLeftBack.setOnClickListener(navLeft);
			holder.tvLeftHint.setOnClickListener(navLeft);
		}
	}

	/**
	 * Takes a color resource id and hands it to setBackgroundResource, which builds the root's
	 * background from that color.
	 */
	public void setNavBackground(@ColorRes int color) {
		if (holder != null) {
			holder.titleRoot.setBackgroundResource(color);
		}
	}

	public void setNavTitle(String title) {
		if (holder != null) {
			holder.titlebarNavigationTitle.setText(title);
		}
	}

	public void setNavTitle(@StringRes int title) {
		if (holder != null) {
			holder.titlebarNavigationTitle.setText(title);
		}
	}

	public void setNavLeft(int iconId) {
		if (holder != null) {
			holder.ivLeftBack.setImageResource(iconId);
		}
	}

	/**
	 * Showing restores only the icon; hiding also hides the hint text, which only setNavLeftText
	 * makes visible again.
	 */
	public void setNavLeftVisibility(boolean isVisibility) {
		if (isVisibility) {
			holder.ivLeftBack.setVisibility(VISIBLE);
		} else {
			holder.ivLeftBack.setVisibility(GONE);
			holder.tvLeftHint.setVisibility(GONE);
		}
	}

	/**
	 * Any call makes the hint visible, even when the text is empty.
	 */
	public void setNavLeftText(String text) {
		if (holder != null) {
			holder.tvLeftHint.setVisibility(VISIBLE);
			holder.tvLeftHint.setText(text);
		}
	}

	public void setNavLeftText(int textId) {
		if (holder != null) {
			holder.tvLeftHint.setVisibility(VISIBLE);
			holder.tvLeftHint.setText(getResources().getString(textId));
		}
	}

	/**
	 * Searches only the right container: returns null when no child there has this id, and throws
	 * ClassCastException if the match is not a TextView, such as an ImageButton from
	 * setNavRightButton.
	 */
	public TextView getNavRightText(int id) {
		return (TextView) holder.llRigntMenuContainer.findViewById(id);
	}

	/**
	 * Appends a pink text menu to the right container and returns it, or null when holder is null.
	 * Menus pile up across calls until removeRightView, and lookups by id return the first match,
	 * so ids should not repeat.
	 */
	public View setNavRightText(String text, int id, OnClickListener listener) {
		AppCompatTextView menuButton = null;
		if (holder != null) {
			menuButton = new AppCompatTextView(mContext);
			menuButton.setText(text);
			menuButton.setGravity(Gravity.CENTER_VERTICAL);
			menuButton.setTextColor(ContextCompat.getColor(mContext, R.color.pink));
			// 15dp on every side; setMinWidth(TITLE_BAR_HEIGHT) below keeps a short label at least
			// as wide as the bar is tall.
			menuButton.setPadding(menu_horizontal_padding, menu_horizontal_padding, menu_horizontal_padding, menu_horizontal_padding);
			menuButton.setMinWidth(TITLE_BAR_HEIGHT);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			menuButton.setClickable(true);
			menuButton.setId(id);
			if (listener != null) {
				menuButton.setOnClickListener(listener);
			}
			// Zeroes the container's padding before adding; the icon variants leave it as the
			// layout set it.
			holder.llRigntMenuContainer.setPadding(0, 0, 0, 0);
			holder.llRigntMenuContainer.addView(menuButton, params);
		}
		return menuButton;
	}

	/**
	 * Same as the String variant, but takes a string resource and uses a plain TextView with an
	 * explicit 16sp text size.
	 */
	public View setNavRightText(int text, int id, OnClickListener listener) {
		TextView menuButton = null;
		if (holder != null) {
			menuButton = new TextView(mContext);
			menuButton.setText(text);
			menuButton.setGravity(Gravity.CENTER_VERTICAL);
			menuButton.setTextSize(16);
			menuButton.setTextColor(ContextCompat.getColor(mContext, R.color.pink));
			menuButton.setPadding(menu_horizontal_padding, menu_horizontal_padding, menu_horizontal_padding, menu_horizontal_padding);
			menuButton.setMinWidth(TITLE_BAR_HEIGHT);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			menuButton.setClickable(true);
			menuButton.setId(id);
			if (listener != null) {
				menuButton.setOnClickListener(listener);
			}
			holder.llRigntMenuContainer.setPadding(0, 0, 0, 0);
			holder.llRigntMenuContainer.addView(menuButton, params);
		}
		return menuButton;
	}

	/**
	 * Adds an icon button with a transparent background and 15dp padding on all sides, with no
	 * minimum width and no change to the container's padding.
	 */
	public View setNavRightButton(int iconId, int id, OnClickListener listener) {
		ImageButton menuButton = null;
		if (holder != null) {
			menuButton = new ImageButton(mContext);
			menuButton.setImageResource(iconId);
			if (resources != null) {
				menuButton.setBackgroundColor(resources.getColor(android.R.color.transparent));
			}
			menuButton.setPadding(menu_horizontal_padding, menu_horizontal_padding, menu_horizontal_padding, menu_horizontal_padding);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			menuButton.setClickable(true);
			menuButton.setId(id);
			if (listener != null) {
				menuButton.setOnClickListener(listener);
			}
			holder.llRigntMenuContainer.addView(menuButton, params);
		}
		return menuButton;
	}

	/**
	 * Like setNavRightButton, but an image view padded 15dp on its right side only and 0
	 * elsewhere.
	 */
	public View setNavRightImage(int iconId, int id, OnClickListener listener) {
		AppCompatImageView imgButton = null;
		if (holder != null) {
			imgButton = new AppCompatImageView(mContext);
			imgButton.setImageResource(iconId);
			if (resources != null) {
				imgButton.setBackgroundColor(resources.getColor(android.R.color.transparent));
			}
			imgButton.setPadding(0, 0, menu_horizontal_padding, 0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			imgButton.setClickable(true);
			imgButton.setId(id);
			if (listener != null) {
				imgButton.setOnClickListener(listener);
			}
			holder.llRigntMenuContainer.addView(imgButton, params);
		}
		return imgButton;
	}

	/**
	 * The id must belong to a view in the right container, since findViewById returns null
	 * otherwise and setVisibility then throws. GONE also frees the menu's space.
	 */
	public void setRightVisibility(int id, boolean visibility) {
		if (holder != null) {
			if (visibility) {
				holder.llRigntMenuContainer.findViewById(id).setVisibility(View.VISIBLE);
			} else {
				holder.llRigntMenuContainer.findViewById(id).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Drops every menu added by the setNavRight* methods, after which their ids no longer resolve
	 * in getNavRightText or setRightVisibility.
	 */
	public void removeRightView() {
		holder.llRigntMenuContainer.removeAllViews();
	}

	/**
	 * Caches the bar's child views, each looked up once by id in the view passed to the
	 * constructor.
	 */
	static class TitleBarHolder {
		private RelativeLayout titleRoot;
		private LinearLayout llLeft;
		private ImageView ivLeftBack;
		private TextView tvLeftHint;
		private LinearLayout llRigntMenuContainer;
		private TextView titlebarNavigationTitle;

		public TitleBarHolder(View v) {
			titleRoot = v.findViewById(R.id.title_root);
			llLeft = v.findViewById(R.id.ll_left_back);
			ivLeftBack = v.findViewById(R.id.iv_left_back);
			tvLeftHint = v.findViewById(R.id.tv_left_hint);
			llRigntMenuContainer = v.findViewById(R.id.ll_right_menu_container);
			titlebarNavigationTitle = v.findViewById(R.id.tv_navigation_title);
		}
	}

	/**
	 * Field initializers run before the constructor body, so this exists by the time init()
	 * attaches it. It reads navMenuOnClickListener at click time, so a listener set later still
	 * receives taps.
	 */
	private OnClickListener navLeft = new OnClickListener() {
		public void onClick(View v) {
			if (navMenuOnClickListener != null) {
				navMenuOnClickListener.navLeftOnclick(v);
			}
		}
	};

	public void setNavMenuOnClickListener(NavMenuOnClickListener navMenuOnClickListener) {
		this.navMenuOnClickListener = navMenuOnClickListener;
	}

	public interface NavMenuOnClickListener {
		void navLeftOnclick(View v);
	}
}
