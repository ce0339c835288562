/*
 * A two-button toggle that switches the home screen between a user role and a doctor role and
 * recolors itself to match. A tap on the left button moves straight to the user role. A tap on the
 * right button first reloads member info, then switches only if the member is logged in and
 * certified; otherwise it opens the login screen or a certification dialog. The private
 * switchStatus() is the one place that repaints the container and both buttons, writes a
 * preference and notifies the single registered listener. The public switchStatus(int) sets the
 * role from outside without any of those checks.
 */
package com.fentedor.mediclientcbd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.service.InitCallback;
import com.fentedor.mediclientcbd.service.SyncMemberInfoService;
import com.fentedor.mediclientcbd.ui.certification.CertificationCategoryActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class SwitchHomeRoleButton extends LinearLayout implements View.OnClickListener {

    /**
     * Role codes kept in mCurrentStatus and passed to OnChangeListener; only these two values have
     * a matching branch in switchStatus().
     */
    public static final int STATUS_USER = 0;//用户
    public static final int STATUS_DOCTOR = 1;//医生

    private StateButton btnLeft;
    private StateButton btnRight;
    private ShapeLinearLayout mShapeLinearLayout;
    /**
     * Starts as the user role, but init() never calls switchStatus(), so until the first switch
     * the colors are whatever the inflated layout defines.
     */
    private int mCurrentStatus=STATUS_USER;
    /**
     * Holds one listener only; a later addChangeListener call replaces the earlier one.
     */
    private OnChangeListener mOnChangeListener;

    public SwitchHomeRoleButton(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        // Inflates the layout into this view as its parent, so the lookups below search the
        // children just added.
        View view = View.inflate(context, R.layout. item_widget_switch_home_button, this);
        mShapeLinearLayout = view.findViewById(R.id.ll_layout);
        btnLeft = view.findViewById(R.id.btn_left);
        btnRight = view.findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            // Tapping the role that is already active does nothing, so the listener is not called
            // again for repeated taps.
            if (mCurrentStatus != STATUS_USER) {
                mCurrentStatus=STATUS_USER;
                switchStatus();
            }
        } else if (v.getId() == R.id.btn_right) {
            // The role change is decided in this callback, after member info is reloaded; the
            // result argument is not read.
            SyncMemberInfoService.loadMemberInfo2(new InitCallback() {
                @Override
                public void onInitComplete(Integer result) {
                    // When the member is not logged in, the login screen opens and the method
                    // returns with the role unchanged.
                    if (!AppStatusManager.getLoginStatus()){
                        AppStatusManager.startLoginActivity(getContext(),null);
                        return;
                    }
                    // Only a certified member reaches the doctor role from a tap; an already
                    // active doctor role is left as is.
                    if (MemberCacheManager.getInstance().isCertification() == true) {
                        if (mCurrentStatus!=STATUS_DOCTOR) {
                            mCurrentStatus=STATUS_DOCTOR;
                            switchStatus();
                        }
                    } else {
                        // An uncertified member gets a dialog instead and the role stays as it
                        // was.
                        CommonDialog mDialog = new CommonDialog(getContext());//认证弹窗
                        mDialog.setTitle(CommonUtil.getString(R.string.certification_dialog_title));
                        mDialog.setMessage(CommonUtil.getString(R.string.certification_dialog_switch_message));
                        mDialog.setNegativeButtonColor(R.color.color_9B9B9B);
                        // The negative button has a null listener, so it only closes the dialog.
                        mDialog.setNegativeButton(com.fentedor.mediclientcbd.util.CommonUtil.getString(R.string.think_again),null);
                        // The positive button opens the certification category screen; the role is
                        // not changed here, so a later tap must pass the certification check
                        // again.
                        mDialog.setPositiveButton(com.fentedor.mediclientcbd.util.CommonUtil.getString(R.string.de_certification),new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityStartUtil.gotoActivity(getContext(), CertificationCategoryActivity.class);
                            }
                        });
                        mDialog.show();
                    }
                }
            });
        }
    }
    /**
     * 设置状态并刷新
     * @param status
     */
    public void switchStatus(int status){
       // Sets the role with no login or certification check and always repaints and notifies, even
       // when the role is unchanged.
       mCurrentStatus=status;
       switchStatus();
    }

    public SwitchHomeRoleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchHomeRoleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so init() runs exactly once whichever constructor is used.
        init(context);
    }

    private void switchStatus() {
        // A value other than STATUS_USER or STATUS_DOCTOR matches no case, so nothing is
        // repainted, yet the listener below still receives that value.
        switch (mCurrentStatus){
            case STATUS_DOCTOR:
                mShapeLinearLayout.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_B4ECFF));
                btnLeft.setNormalStrokeColor(ContextCompat.getColor(getContext(),R.color.color_B4ECFF));
                btnLeft.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_B4ECFF));
                btnLeft.setTextColor(ContextCompat.getColor(getContext(),R.color.color_0088AD));

                btnRight.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_39BEEC));
                btnRight.setNormalStrokeColor(ContextCompat.getColor(getContext(),R.color.color_white));
                btnRight.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));
                SPUtil.save("STATUS_USER",STATUS_USER);
                break;
            case STATUS_USER:
                mShapeLinearLayout.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_FFBCD5));
                btnLeft.setNormalStrokeColor(ContextCompat.getColor(getContext(),R.color.color_white));
                btnLeft.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_FF6191));
                btnLeft.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));

                btnRight.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_FFBCD5));
                btnRight.setNormalStrokeColor(ContextCompat.getColor(getContext(),R.color.color_FFBCD5));
                btnRight.setTextColor(ContextCompat.getColor(getContext(),R.color.color_BE3468));
                SPUtil.save("STATUS_USER",STATUS_DOCTOR);
                break;
        }
        // The listener fires after the colors are applied, so it sees the widget already showing
        // the new role.
        if (mOnChangeListener != null) {
            mOnChangeListener.onChangeStatus(mCurrentStatus);
        }
    }

    public void addChangeListener(OnChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    public interface OnChangeListener{
        void onChangeStatus(int status);
    }

}
