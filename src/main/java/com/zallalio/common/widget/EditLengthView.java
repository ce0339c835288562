/*
 * Shows an optional title, a length-limited EditText and an optional count label such as 12/500
 * that updates as the user types. The two-argument constructor inflates edit_length_view into this
 * view and reads the EditLengthView attributes into fields; onFinishInflate then applies them to
 * the child views and attaches the counting watcher. Sizes are read in pixels and converted back
 * to sp when applied.
 */
package com.zallalio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.util.StringUtil;

import fentedor.com.common.R;

/**
 * 带输入字数监听的编辑提示文本
 */
public class EditLengthView extends LinearLayout {

    private String titleText; //提示标题

    private int titleTextColor; //提示标题颜色

    private float titleTextSize; //提示标题文本大小

    private int contentTextColor;//输入内容文本颜色

    private float contentTextSize; //输入内容文本大小

    private String hintText; //输入内容为空时提示文本

    private int minLines; //最小行数

    private int length; //最大输入字数

    private int lengthTextColor; //字数文本颜色

    private float lengthTextSize;//字数文本大小

    private boolean lengthEnabled;//字数是否可用

    private LinearLayout linParent;

    private TextView tvTitle; //提示标题

    private EditText edtContent; //输入内容

    private TextView tvLength; //输入字数

    /**
     * Neither inflates the layout nor reads attributes, so with this constructor alone the child
     * view fields stay null.
     */
    public EditLengthView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        linParent = (LinearLayout) findViewById(R.id.lin_parent);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        edtContent = (EditText) findViewById(R.id.edt_content);
        tvLength = (TextView) findViewById(R.id.tv_length);
        if (this.titleText != null && !titleText.equals("")) {
            tvTitle.setText(titleText);
            tvTitle.setTextColor(titleTextColor);
            // getDimension yields pixels while setTextSize takes sp, so dividing by density
            // converts back: the default 16 dp is 48 px at density 3, and 48 / 3 gives 16 sp.
            tvTitle.setTextSize(titleTextSize / getContext().getResources().getDisplayMetrics().density);
            tvTitle.setVisibility(VISIBLE);

        } else {
            tvTitle.setVisibility(GONE);
        }

        edtContent.setTextColor(this.contentTextColor);
        edtContent.setTextSize(contentTextSize / getContext().getResources().getDisplayMetrics().density);
        edtContent.setHint(hintText);
        //设置EditText的显示行数
        edtContent.setMinLines(this.minLines);
        //设置EditText的显示字数
        int length = this.length == 0 ? 1000 : this.length;
        // The resolved limit, 1000 when the attribute gave 0, is written back so the counter, the
        // filter and setText all use the same cap.
        this.length = length;
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

        if (lengthEnabled) {
            tvLength.setVisibility(VISIBLE);
            // Starts the counter at zero over the cap, for example 0/500.
            tvLength.setText("0" + "/" + this.length);
            tvLength.setTextColor(lengthTextColor);
            tvLength.setTextSize(lengthTextSize / getContext().getResources().getDisplayMetrics().density);
        } else {
            tvLength.setVisibility(GONE);
        }
        bindView();
    }

    /**
     * 设置输入可用
     * @param enabled true, false
     */
    public void setInputEnabled(boolean enabled) {
        edtContent.setFocusable(enabled);
        edtContent.setFocusableInTouchMode(enabled);
        // Focus is removed rather than the view disabled, so the text stays readable; re-enabling
        // shows the counter again only when lengthEnabled is set.
        if (!enabled) {
            tvLength.setVisibility(GONE);
        } else {
            tvLength.setVisibility(lengthEnabled ? VISIBLE : GONE);
        }
    }

    /**
     * Text longer than the cap keeps only its first length characters, for example 520 characters
     * with a cap of 500 keeps 500, and the cursor then moves to the end. Null or empty text skips
     * both steps and goes straight to setText.
     */
    public void setText(String text) {
        if (!StringUtil.isEmpty(text)) {
            if (text.length() > length) {
                text = text.substring(0, length);
            }
        }

        edtContent.setText(text);
        if (!StringUtil.isEmpty(text)) {
            edtContent.setSelection(text.length());
        }
    }

    @SuppressLint("ResourceAsColor")
    public EditLengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this as parent and attaches, so the child views exist by the time
        // onFinishInflate looks them up.
        LayoutInflater.from(context).inflate(R.layout.edit_length_view, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditLengthView);
        titleText = ta.getString(R.styleable.EditLengthView_titleText);
        titleTextColor = ta.getColor(R.styleable.EditLengthView_titleTextColor, context.getResources().getColor(R.color.color_515151));
        // Dimension defaults are 16 dp expressed in pixels, matching the unit getDimension returns
        // for attribute values.
        titleTextSize = ta.getDimension(R.styleable.EditLengthView_titleTextSize, 16 * context.getResources().getDisplayMetrics().density);
        contentTextColor = ta.getColor(R.styleable.EditLengthView_contentTextColor, context.getResources().getColor(R.color.color_181818));
        contentTextSize = ta.getDimension(R.styleable.EditLengthView_contentTextSize, 16 * context.getResources().getDisplayMetrics().density);
        hintText = ta.getString(R.styleable.EditLengthView_hintText);
        minLines = ta.getInteger(R.styleable.EditLengthView_minLines, 0);
        length = ta.getInteger(R.styleable.EditLengthView_length, 500);
        lengthTextColor = ta.getColor(R.styleable.EditLengthView_lengthTextColor, context.getResources().getColor(R.color.color_D1D1D1));
        lengthTextSize = ta.getDimension(R.styleable.EditLengthView_lengthTextSize, 16 * context.getResources().getDisplayMetrics().density);
        lengthEnabled = ta.getBoolean(R.styleable.EditLengthView_lengthEnabled, true);

        // recycle hands the TypedArray back for reuse, so it must not be read afterwards.
        ta.recycle();
    }

    private void bindView() {

        edtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Counts the whole current text, not just the change: 12 typed characters with the
                // default cap of 500 show 12/500.
                tvLength.setText(text.length() + "/" + length);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public String getText() {
        return edtContent.getText().toString();
    }
}
