/*
 * Shows a text passed in the fragment arguments under the key "content" in the tv_message view. It
 * has no presenter, so createPresenter returns null.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;

public class LearningMeetingProfileFragment extends BaseFragment {

    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Leaves the layout's own text in place when StringUtil.isEmpty reports the content empty, so
     * a missing key or blank text does not clear the view.
     */
    private void setProfileData(String content) {
        if (!StringUtil.isEmpty(content)) {
            tvMessage.setText(content);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            setProfileData(bundle.getString("content"));
        }
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_learning_meeting_profile;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String message) {

    }
}
