/*
 * A labelled row that shows a title and a selected value, with an arrow that expands or collapses
 * a list below it and a "more" link that reports taps to callbacks. When built from XML, the
 * constructor inflates the row's layout and reads the title and bold flag from styled attributes,
 * and onFinishInflate() then binds the child views, applies those values and wires the clicks. The
 * field isEdit decides whether the arrow and the editable text view or the read-only text view are
 * shown, and setSelectContent writes to whichever view that flag selects. The field isShowInfo
 * together with the adapter decides whether the list is visible, and setDownImage() applies that
 * state.
 */
package com.fentedor.mediclientcbd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class TitleListView extends LinearLayout {

    private LinearLayout linParent;
    private TextView tvTitle;
    private TextView tvSelectContent;
    private TextView tvShowContent;
    private LinearLayout relDown;
    private ImageView ivDown;
    private LinearLayout linInfo;
    private XRecyclerView rvInfo;
    private TextView tvMore;
    private View vLong;

    /**
     * Whether the list is expanded; it is flipped by taps on the arrow row and set by
     * setShowListView.
     */
    private boolean isShowInfo = false;
    /**
     * Starts as true, and onFinishInflate() sets it to true again explicitly.
     */
    private boolean isEdit = true; // 是否可以编辑

    /**
     * The list is only ever shown while this is non-null; see setDownImage().
     */
    private BaseRecyclerViewAdapter mAdapter;

    /**
     * Read from the styled attributes in the constructor; with no attributes the TypedArray gives
     * null and false, leaving an empty, normal-weight title.
     */
    private String titleText;
    private boolean title_bold;

    private SeeMoreCallback mCallback;
    private SeeMoreInfoCallback mInfoCallback;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        linParent = findViewById(R.id.lin_parent);
        tvTitle = findViewById(R.id.tv_title);
        tvSelectContent = findViewById(R.id.tv_select_content);
        tvShowContent = findViewById(R.id.tv_show_content);
        relDown = findViewById(R.id.rel_down);
        ivDown = findViewById(R.id.iv_down);
        linInfo = findViewById(R.id.lin_info);
        rvInfo = findViewById(R.id.rv_info);
        tvMore = findViewById(R.id.tv_more);
        vLong = findViewById(R.id.v_long);

        tvTitle.setText(titleText);
        if (title_bold) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Both callbacks fire on one tap: mCallback gets this whole widget, mInfoCallback gets the
        // tapped "more" view.
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onSeeMore(TitleListView.this);
                }
                if (mInfoCallback != null) {
                    mInfoCallback.onSeeMore(v);
                }
            }
        });
        // The row stays clickable even when setIsEdit(false) or hideDownView() has hidden the
        // arrow, so taps still toggle the list.
        relDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowInfo = !isShowInfo;
                setDownImage();
            }
        });

        // Applies edit mode at startup so that only one of the two content text views is visible.
        setIsEdit(true);
    }

    // 设置适配器
    public void setAdapter(BaseRecyclerViewAdapter adapter) {
        // A null adapter is ignored, so the earlier adapter stays in place and this method cannot
        // clear it.
        if (adapter == null) {
            return;
        }

        mAdapter = adapter;
        rvInfo.setAdapter(adapter);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // In edit mode the arrow and tvSelectContent are visible; otherwise only tvShowContent is
        // shown.
        ivDown.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvSelectContent.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvShowContent.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

    public void setIsRequired(boolean isRequired) {
        // The padding is in pixels; passing 0 as the end drawable removes the required marker.
        tvTitle.setCompoundDrawablePadding(2);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, isRequired ? R.drawable.ic_required : 0, 0);
    }

    public TitleListView(Context context) {
        this(context, null);
        // The framework calls onFinishInflate() only for views built from XML, so a view created
        // in code calls it here to bind its children.
        onFinishInflate();
    }

    public TitleListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot set to true, the layout's views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.title_list_view, this,
                true);

        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TitleListView);
        // Indexes 0 and 1 are the first two attributes declared in the TitleListView styleable, in
        // declaration order.
        titleText = ta.getString(0);
        title_bold = ta.getBoolean(1, false);
        ta.recycle();
    }

    public void setSeeMoreCallback(SeeMoreCallback callback) {
        mCallback = callback;
    }

    /**
     * 设置标题颜色
     *
     * @param color 颜色，eg. R.color.red;
     */
    public void setTitleColor(final int color) {
        // The argument is a color resource id that is resolved here, not a packed ARGB value.
        tvTitle.setTextColor(getResources().getColor(color));
    }

    /**
     * 设置标题字体大小
     *
     * @param size 字体大小
     */
    public void setTitleSize(float size) {
        // TextView.setTextSize(float) treats the number as scaled pixels (sp).
        tvTitle.setTextSize(size);
    }

    /**
     * 设置标题
     *
     * @param text 标题
     */
    public void setTitleText(String text) {
        // Null or empty text keeps the current title, so this overload cannot clear it.
        if (!com.zallalio.common.util.StringUtil.isEmpty(text)) {
            tvTitle.setText(text);
        }
    }

    public void setVLongMargin(int margin){
        // The cast assumes vLong sits directly in a LinearLayout; the margin is in pixels.
        LayoutParams layoutParams = (LayoutParams) vLong.getLayoutParams();
        layoutParams.leftMargin = margin;
        vLong.setLayoutParams(layoutParams);
    }

    /**
     * 设置标题
     *
     * @param resId 标题
     */
    public void setTitleText(int resId) {
        tvTitle.setText(resId);
    }

    /**
     * 获取选取的内容
     */
    public String getSelectContent() {
        // Only tvSelectContent is read, so text set through setSelectContent while isEdit is false
        // (which lands in tvShowContent) is not returned.
        if (!TextUtils.isEmpty(tvSelectContent.getText())) {
            String s = tvSelectContent.getText().toString();
            return s;
        }
        return "";
    }

    /**
     * 设置选取的内容
     *
     * @param content 选取的内容
     */
    public void setSelectContent(final String content) {
        // Chooses its target view from isEdit at call time, so calling setIsEdit afterwards does
        // not move text already set.
        if (isEdit) {
            tvSelectContent.setText(content);
        } else {
            tvShowContent.setText(content);
        }
    }

    public void setShowListView(boolean b) {
        isShowInfo = b;
        setDownImage();
    }

    // 隐藏图标
    public void hideDownView() {
        ivDown.setVisibility(View.GONE);
    }

    /**
     * The list is shown only when isShowInfo is true and an adapter exists, so
     * setShowListView(true) before setAdapter leaves it hidden until the state is applied again.
     */
    private void setDownImage() {
        // 切换显示和隐藏选项
        if (isShowInfo) {
            // 显示选项
            ivDown.setImageResource(R.drawable.ic_up_white);

            // 显示下拉
            linInfo.setVisibility(mAdapter != null ? View.VISIBLE : View.GONE);
        } else {
            // 隐藏下拉
            ivDown.setImageResource(R.drawable.ic_down_white);
            linInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 设置更多的文本信息
     *
     * @param isSeeMore
     */
    public void setMoreText(boolean isSeeMore) {
        // Applies the "more" style on every call (16 sp text, a down-arrow drawable at the end,
        // and a fixed color) before setting visibility.
        tvMore.setTextSize(16);
        tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_white, 0);
        tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_BE3468));
        if (isSeeMore) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only visibility and leaves the style of the "more" text as it is.
     */
    public void setMoreTextVisibility(boolean isSeeMore) {
        if (isSeeMore) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * Independent of setSeeMoreCallback; both can be set and both run on one tap.
     */
    public void setmInfoCallback(SeeMoreInfoCallback mInfoCallback) {
        this.mInfoCallback = mInfoCallback;
    }

    public interface SeeMoreCallback {
        void onSeeMore(View view);
    }

    public interface SeeMoreInfoCallback {
        void onSeeMore(View view);
    }
}
