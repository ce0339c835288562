/*
 * Shows the about-us screen: a header area sized to a third of the screen height and a text block
 * holding the app's introduction string. A double-tap listener is attached to the header, with the
 * activity itself as the callback it reports to.
 */
package com.fentedor.mediclientcbd.ui.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.OnDoubleClickListener;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.Utils;

@Router("aboutUs")
public class AboutUSActivity extends BaseSwileBackActivity implements OnDoubleClickListener.DoubleClickCallback {

    private int mScreenHeight;
    private LinearLayout mImage;
    private TextView tvContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.setting_about_us);
    }

    @Override
    protected void initView() {
        mScreenHeight = AppUtil.getDeviceHeight(this);
        mImage = (LinearLayout) findViewById(R.id.about_image);
        //图片区域高度为屏幕高度的三分之一
        android.widget.LinearLayout.LayoutParams params = new
                android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mScreenHeight / 3);
        // Example: on a device height of 1920 pixels the header gets 640; integer division drops
        // any remainder, so 1921 also gives 640.
        mImage.setLayoutParams(params);
        tvContent = (TextView) findViewById(R.id.about_text);
        mImage.setOnTouchListener(new OnDoubleClickListener(this));
    }

    @Override
    protected void initData() {
        // The introduction is read from resources and passed through StringUtils.ToDBC before it
        // is displayed.
        String value = Utils.getResoureString(this, R.string.about_us_introduction);
        tvContent.setText(StringUtils.ToDBC(value));
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onDoubleClick() {
    }
}
