/*
 * Drop-down menu container with a header row on top and a content area below that fills the
 * remaining height. The content area stacks a dimmed, click-catching mask under a white menu
 * panel. onMeasure sizes the panel to 75% of the view's height once and moves it up by its own
 * height. hideMenu slides the panel back to that position and fades the mask. It uses animating to
 * ignore repeat calls and resets selectedIndex when done.
 */
package com.evbenor.ui.widget.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import v3.ListMenuAdapter;

/**
 * 描述：ListMenuView
 */
public class ListMenuView extends LinearLayout implements View.OnClickListener {
    private View maskView;
    private FrameLayout menuPanel;
    private Context context;
    /**
     * ARGB color with alpha 0x88, so content behind the mask stays partly visible.
     */
    private int maskColor = 0x88888888;
    /**
     * Index of the open panel child; -1 means none. getChildAt(-1) returns null, which hideMenu
     * guards against.
     */
    private int selectedIndex = -1;
    /**
     * Zero until the first measure with a positive height; onMeasure sets it only once.
     */
    private int panelHeight;
    private boolean animating;
    /**
     * Duration in milliseconds for both the slide and the fade.
     */
    private int animDuration = 350;
    private LinearLayout headerView;
    private FrameLayout contentContainer;

    public ListMenuView(Context context) {
        this(context,null);
    }

    public ListMenuView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ListMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        headerView = new LinearLayout(context);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(headerView);

        contentContainer = new FrameLayout(context);
        // Zero height with weight 1 lets the container take all the height left after the header.
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        contentLp.weight = 1;
        contentContainer.setLayoutParams(contentLp);
        addView(contentContainer);

        //蒙版
        maskView=new View(context);
        maskView.setBackgroundColor(maskColor);
        maskView.setVisibility(GONE);
        maskView.setAlpha(0);
        // Added before menuPanel, so the FrameLayout draws the panel above the mask.
        contentContainer.addView(maskView);
        maskView.setOnClickListener(this);

        menuPanel = new FrameLayout(context);
        menuPanel.setBackgroundColor(0xFFFFFFFF);

        contentContainer.addView(menuPanel);
    }

    @Override
    public void onClick(View v) {
        hideMenu();
    }
    public void hideMenu(){
        // Returns while a previous hide is still fading, so animations do not overlap.
        if(animating){
            return ;
        }
        // The mask is hidden at once so it stops catching clicks; the fade below then runs on a
        // hidden view.
        maskView.setVisibility(View.GONE);
        View selectedChild = menuPanel.getChildAt(selectedIndex);
        if (selectedChild != null) {
            selectedChild.setVisibility(View.GONE);
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(menuPanel, "translationY", 0f, -panelHeight);
        objectAnimator.setDuration(animDuration);
        objectAnimator.start();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f);
        alpha.setDuration(animDuration);
        // animating is set when the fade starts. It is cleared, and selectedIndex reset to -1,
        // when the fade ends.
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                selectedIndex = -1;
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
                // 通知关闭菜单
                headerView.getChildAt(selectedIndex);
            }
        });
        alpha.start();
    }

    public void setAdapter(ListMenuAdapter adapter) {
        throw  new RuntimeException("adapter is null");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a view 800 px tall gives a 600 px panel shifted up by 600 px, its full height.
        if (panelHeight == 0 && measuredHeight > 0) {
            ViewGroup.LayoutParams lp = menuPanel.getLayoutParams();
            panelHeight = (int) (measuredHeight * 75f / 100f);
            lp.height = panelHeight;
            menuPanel.setLayoutParams(lp);
            menuPanel.setTranslationY(-panelHeight);
        }
    }
}
