/*
 * Renders one page of the guide. The page index comes from the fragment arguments and picks both
 * the image shown and which of four indicator dots is highlighted. Each page draws its own fixed
 * indicator rather than following pager scrolls. Only the page with index 3 reacts to taps on its
 * button or image; those taps store the is_first_install flag and open HomeActivity.
 */
package com.fentedor.mediclientcbd.ui.splash;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

public class GuideViewFragment extends BaseFragment {


    @BindView(R.id.ic_guide)
    ImageView icGuide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.btn_experience)
    StateButton btnExperience;

    // 最大圆点数
    private int maxSize = 4;
    // 当前显示的圆点位置
    private int currentPosition;
    private String[] titles;
    private String[] subTitles;
    /**
     * Indexed by page position, so valid positions are 0 to 3; for example, page 1 shows
     * ic_guide_2.
     */
    private int[] images = new int[] {R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3, R.drawable.ic_guide_4};


    /**
     * 初始化圆点
     */
    private void initIndicator() {
        int dp3 = AppUtil.dip2px(getContext(), 3);
        if (llContainer != null) {
            // Clearing first keeps repeated calls from stacking extra dots.
            llContainer.removeAllViews();
            // All dots share this one LayoutParams, which has 3dp margins on each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dp3, 0, dp3, 0);
            for (int i = 0; i < maxSize; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(layoutParams);
                // For page 2, dots 0, 1 and 3 get the normal drawable and dot 2 gets the selected
                // one.
                if (i == currentPosition) {
                    imageView.setImageResource(R.drawable.ic_guide_point_selected);
                } else {
                    imageView.setImageResource(R.drawable.ic_guide_point_normal);
                }
                llContainer.addView(imageView);
            }
        }
    }

    public static GuideViewFragment newIntance(int index) {
        GuideViewFragment fragment = new GuideViewFragment();
        // Arguments are kept when the system recreates the fragment, so the index survives
        // recreation, which a constructor field would not.
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The page index is the one newIntance put in the arguments, under the "position" key.
        if (getArguments() != null) {
            currentPosition = getArguments().getInt("position");
        }
        // Runs after currentPosition is read so the right dot is highlighted; with no arguments
        // the position stays 0 and the first dot is lit.
        initIndicator();


        // Listeners are attached only on the last page, so taps on earlier pages do nothing.
        if (currentPosition == 3) {
            btnExperience.setOnClickListener(this);
            icGuide.setOnClickListener(this);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide_view;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // Uses the position read from the arguments; an index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        icGuide.setImageResource(images[currentPosition]);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_experience || id == R.id.ic_guide) {
            // Repeats the position check from initView, so a click reaching this method on any
            // other page still does nothing.
            if (currentPosition == 3) {
                SPUtil.save("is_first_install", true);
                ActivityStartUtil.gotoActivity(getContext(), HomeActivity.class, true);
            }
        }
    }
}
