/*
 * Builds an app title bar by inflating common_title_bar into this LinearLayout at a fixed height
 * taken from the titlebar_height dimension, then caching its child views in a TitleBarHolder. The
 * public setters act on those cached views: a left navigation icon or text label, a title and
 * subtitle, a bottom line, and a right-hand menu container to which each setNavRight call appends
 * a new view. Taps on the navigation icon pass through navLeft to whatever NavMenuOnClickListener
 * was set last, so the listener can be set or replaced at any time after construction. Right-side
 * entries carry caller-given ids, which setRightVisibility and getNavRightText later look up.
 */
package com.zallalio.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zallalio.common.widget.passwordview.Util;

import fentedor.com.common.R;

public class CommonTitleBarView extends LinearLayout {

    /**
     * Root of the inflated common_title_bar layout, added as a child of this view in init.
     */
    private View titleBar;

    /**
     * Cached child views; it stays null only when init ran with a null context, which is what the
     * holder null checks in the setters guard against.
     */
    private TitleBarHolder holder;
    private Context mContext;
    private Resources resources;
    /**
     * Padding for right-side entries: 15 dp converted to pixels, for example 45 px at density 3.
     */
    private int menu_horizontal_padding;

    /**
     * Receives navigation icon taps; while it is null, taps are ignored.
     */
    private NavMenuOnClickListener navMenuOnClickListener;
    /**
     * Title bar height in pixels from R.dimen.titlebar_height, also used as the minimum width of
     * right-side text entries; it stays 0 if resources were unavailable in init.
     */
    private int TITLE_BAR_HEIGHT;

    /**
     * Delegates to the three-argument constructor, which runs init, so every constructor path
     * inflates the bar.
     */
    public CommonTitleBarView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public CommonTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    /**
     * Field initializers such as navLeft run right after super returns, so navLeft is already
     * assigned when init attaches it to the icon.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CommonTitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        if (mContext != null) {
            resources = mContext.getResources();
            if (resources != null) {
                menu_horizontal_padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        15, resources.getDisplayMetrics());
                TITLE_BAR_HEIGHT = resources.getDimensionPixelSize(R.dimen.titlebar_height);

            }
            LayoutInflater inflater =
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LayoutParams layoutParams =
                    new LayoutParams(LayoutParams.MATCH_PARENT, TITLE_BAR_HEIGHT);
            // Inflated without a parent, so the root's own layout params are dropped and the
            // params built above decide the size: full width and TITLE_BAR_HEIGHT tall.
            titleBar = inflater.inflate(R.layout.common_title_bar, null);
            addView(titleBar, layoutParams);

            // The holder searches this whole view tree, which by now contains the inflated bar, so
            // its lookups find the layout's views.
            holder = new TitleBarHolder(this);

            // Taps always go through navLeft rather than straight to the external listener, so
            // setNavMenuOnClickListener works whether it is called before or after this.
            holder.titlebarNavigation.setOnClickListener(navLeft);
        }
    }

    /**
     * Callback for taps on the navigation icon; the view passed in is the icon itself.
     */
    public interface NavMenuOnClickListener {
        void navLeftOnclick(View view);
    }

    private OnClickListener navLeft = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (navMenuOnClickListener != null) {
                navMenuOnClickListener.navLeftOnclick(v);
            }
        }
    };

    /**
     * Returns the current title text, or null only when the holder was never built.
     */
    public String getNavTitle() {
        if (holder != null) {
            return holder.titlebarNavigationTitle.getText().toString();
        }
        return null;
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through ContextCompat before
     * use.
     */
    public void setBottomColor(@ColorRes int color) {
        if (holder != null) {
            holder.line.setBackgroundColor(ContextCompat.getColor(mContext, color));
        }
    }

    public void setBottomLineGone(boolean isGone) {
        if (holder != null) {
            holder.line.setVisibility(isGone ? GONE : VISIBLE);
        }
    }

    public void setNavBackground(@DrawableRes int resId) {
        if (holder != null) {
            holder.titleRoot.setBackgroundResource(resId);
        }
    }

    public void setNavLeft(@DrawableRes int resId) {
        if (holder != null) {
            holder.titlebarNavigation.setImageResource(resId);
        }
    }

    /**
     * Switches the left side from the icon to a text label: the icon is hidden, not removed, so
     * setNavLeftVisibility can show it again. A null click keeps any listener set earlier, and the
     * label is returned so callers can style it further.
     */
    public View setNavLeftText(String text, OnClickListener click) {
        if (holder != null) {
            holder.titlebarLeftText.setText(text);
            holder.titlebarLeftText.setVisibility(VISIBLE);
            holder.titlebarNavigation.setVisibility(GONE);
            if (click != null) {
                holder.titlebarLeftText.setOnClickListener(click);
            }
            return holder.titlebarLeftText;
        }
        return null;
    }

    /**
     * Resolves the string through the resources cached in init, then behaves like the String
     * overload.
     */
    public View setNavLeftText(@StringRes int resId, OnClickListener click) {
        return setNavLeftText(resources.getString(resId), click);
    }

    public void  setNavLeftVisibility(boolean visibility) {
        if (visibility) {
            holder.titlebarNavigation.setVisibility(VISIBLE);
        } else {
            holder.titlebarNavigation.setVisibility(GONE);
        }
    }

    public void setNavTitle(@StringRes int sid) {
        if (holder != null) {
            holder.titlebarNavigationTitle.setText(sid);
        }
    }

    /**
     * Applies the color from a color resource id before setting the text.
     */
    public void setNavTitle(@StringRes int sid, @ColorRes int resId) {
        if (holder != null) {
            holder.titlebarNavigationTitle.setTextColor(ContextCompat.getColor(mContext, resId));
            holder.titlebarNavigationTitle.setText(sid);
        }
    }

    /**
     * Null or empty text is ignored, so the previous title stays on screen rather than being
     * cleared.
     */
    public void setNavTitle(String text) {
        if (holder != null) {
            if (!TextUtils.isEmpty(text)) {
                holder.titlebarNavigationTitle.setText(text);
            }
        }
    }

    /**
     * Shows the subtitle when non-empty text first arrives; null or empty input changes nothing
     * and never hides it again.
     */
    public void setNavTitleSub(String text) {
        if (holder != null) {
            if (!TextUtils.isEmpty(text)) {
                holder.titlebarNavigationTitleSub.setVisibility(VISIBLE);
                holder.titlebarNavigationTitleSub.setText(text);
            }
        }
    }

    /**
     * Each call appends a new button after any entries already in the menu container, so calling
     * it twice adds two buttons. The id lets setRightVisibility, getNavRightText and click
     * handlers tell entries apart; if two entries share an id, findViewById returns the first
     * match in the tree.
     */
    public View setNavRightButton(@DrawableRes int srcResId, int id, OnClickListener click) {
        if (holder != null) {
            AppCompatImageButton navRightButton = new AppCompatImageButton(mContext);
            navRightButton.setImageResource(srcResId);
            if (resources != null) {
                navRightButton.setBackgroundColor(resources.getColor(android.R.color.transparent));
            }
            // Padding on all four sides enlarges the touch area around the icon without scaling
            // the image.
            navRightButton.setPadding(menu_horizontal_padding, menu_horizontal_padding,
                    menu_horizontal_padding, menu_horizontal_padding);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            navRightButton.setClickable(true);
            navRightButton.setId(id);

            if (click != null) {
                navRightButton.setOnClickListener(click);
            }

            holder.linearMenuContainer.addView(navRightButton, layoutParams);

            return navRightButton;
        }
        return null;
    }

    /**
     * Creates a centered 14 sp label in the color_FFFFFF resource color, padded like the icon
     * buttons. Its minimum width is the bar height, so even a one-letter label with a 48 px bar is
     * at least 48 px wide.
     */
    public View setNavRightText(String text, int id, OnClickListener click) {
        if (holder != null) {
            TextView navRightButton = new TextView(mContext);
            navRightButton.setText(text);
            navRightButton.setGravity(Gravity.CENTER);
            navRightButton.setTextSize(14);
            navRightButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            navRightButton.setPadding(menu_horizontal_padding, menu_horizontal_padding,
                    menu_horizontal_padding, menu_horizontal_padding);
            navRightButton.setMinWidth(TITLE_BAR_HEIGHT);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            navRightButton.setClickable(true);
            navRightButton.setId(id);

            if (click != null) {
                navRightButton.setOnClickListener(click);
            }
            // Clears any padding the layout gave the container, so text entries sit flush to its
            // edges; this also affects every entry already in it.
            holder.linearMenuContainer.setPadding(0, 0, 0, 0);
            holder.linearMenuContainer.addView(navRightButton, layoutParams);
            return navRightButton;
        }
        return null;
    }

    /**
     * Unlike the button variant, only right padding is applied, leaving a gap before the next
     * entry while the image touches the other edges of its slot.
     */
    public View setNavRightImage(@DrawableRes int srcResId, int id, OnClickListener click) {
        if (holder != null) {
            AppCompatImageView navRightButton = new AppCompatImageView(mContext);
            navRightButton.setImageResource(srcResId);
            if (resources != null) {
                navRightButton.setBackgroundColor(resources.getColor(android.R.color.transparent));
            }
            navRightButton.setPadding(0, 0, menu_horizontal_padding, 0);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            navRightButton.setClickable(true);
            navRightButton.setId(id);

            if (click != null) {
                navRightButton.setOnClickListener(click);
            }

            holder.linearMenuContainer.addView(navRightButton, layoutParams);

            return navRightButton;
        }
        return null;
    }

    /**
     * Same as setNavRightImage, except the view gets a fixed box of Util.dp2px(mContext, 30) in
     * both width and height instead of wrap width and full height.
     */
    public View setNavRightImageWidthAndHeight(@DrawableRes int srcResId, int id, OnClickListener click) {
        if (holder != null) {
            AppCompatImageView navRightButton = new AppCompatImageView(mContext);
            navRightButton.setImageResource(srcResId);
            if (resources != null) {
                navRightButton.setBackgroundColor(resources.getColor(android.R.color.transparent));
            }
            navRightButton.setPadding(0, 0, menu_horizontal_padding, 0);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(Util.dp2px(mContext, 30), Util.dp2px(mContext, 30));
            navRightButton.setClickable(true);
            navRightButton.setId(id);

            if (click != null) {
                navRightButton.setOnClickListener(click);
            }

            holder.linearMenuContainer.addView(navRightButton, layoutParams);

            return navRightButton;
        }
        return null;
    }

    /**
     * String-resource variant of setNavRightText; it builds an AppCompatTextView and returns it
     * typed as TextView.
     */
    public TextView setNavRightText(@StringRes int sid, int id, OnClickListener click) {
        if (holder != null) {
            TextView navRightButton = new AppCompatTextView(mContext);
            navRightButton.setText(sid);
            navRightButton.setGravity(Gravity.CENTER);
            navRightButton.setTextSize(14);
            navRightButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            navRightButton.setPadding(menu_horizontal_padding, menu_horizontal_padding,
                    menu_horizontal_padding, menu_horizontal_padding);
            navRightButton.setMinWidth(TITLE_BAR_HEIGHT);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            navRightButton.setClickable(true);
            navRightButton.setId(id);

            if (click != null) {
                navRightButton.setOnClickListener(click);
            }
            holder.linearMenuContainer.setPadding(0, 0, 0, 0);
            holder.linearMenuContainer.addView(navRightButton, layoutParams);
            return navRightButton;
        }
        return null;
    }

    /**
     * Casts whatever view carries this id, so the id must belong to a text entry: an image entry
     * throws ClassCastException and an unknown id returns null.
     */
    public TextView getNavRightText(int id) {
        return (TextView)holder.linearMenuContainer.findViewById(id);
    }

    /**
     * If no entry has this id, the whole menu container is shown or hidden instead; passing an id
     * that was never added together with false hides every right-side entry.
     */
    public void setRightVisibility(int id, boolean visibility) {
        if (holder != null) {

            View view = holder.linearMenuContainer.findViewById(id);
            if (view != null) {
                view.setVisibility(visibility ? VISIBLE : GONE);
            } else {
                holder.linearMenuContainer.setVisibility(visibility ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Removes every right-side entry, after which their ids can be reused by new setNavRight
     * calls.
     */
    public void removeRightView() {
        holder.linearMenuContainer.removeAllViews();
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding navigation taps.
     */
    public void setNavMenuOnClickListener(NavMenuOnClickListener navMenuOnClickListener) {
        this.navMenuOnClickListener = navMenuOnClickListener;
    }

    /**
     * Looks up and casts each child of common_title_bar once; a view of another type under one of
     * these ids makes the constructor throw ClassCastException.
     */
    static class TitleBarHolder {
        private RelativeLayout titleRoot;
        private TextView titlebarLeftText;
        private ImageButton titlebarNavigation;
        private TextView titlebarNavigationTitle;
        private TextView titlebarNavigationTitleSub;
        private LinearLayout linearMenuContainer;
        private View line;

        public TitleBarHolder(View titleBar) {
            this.titleRoot = (RelativeLayout)titleBar.findViewById(R.id.title_root);
            this.titlebarLeftText = (TextView)titleBar.findViewById(R.id.titlebar_left_text);
            this.titlebarNavigation = (ImageButton)titleBar.findViewById(R.id.titlebar_navigation);
            this.linearMenuContainer = (LinearLayout)titleBar.findViewById(R.id.linear_menu_container);
            this.titlebarNavigationTitle =
                    (TextView)titleBar.findViewById(R.id.titlebar_navigation_title);
            this.titlebarNavigationTitleSub =
                    (TextView)titleBar.findViewById(R.id.titlebar_navigation_title_sub);
            this.line = titleBar.findViewById(R.id.line);

        }
    }
}
