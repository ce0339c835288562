/*
 * Binds DoctorData into item_doctor_list rows of a RecyclerView: the portrait with a default
 * avatar, the name, title and hospital, and a doctor-type button whose gradient background comes
 * from the doctor's two color strings. The flag set through setPrivateDoctorSel is read on every
 * bind to show or hide the select-doctor view. A click on that view goes through ClickDoctor to
 * the ViewClickCallBack with the row's doctor. The callback is looked up only when a click
 * happens, so it can be set before or after rows are bound.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.List;

public class DoctorListAdapter extends BaseRecyclerViewAdapter<DoctorData> {
    /**
     * Read during each bind: when true every row bound shows tvSelectDoctor, when false it is
     * hidden.
     */
    private boolean mIsPrivateDoctorSel;
    /**
     * Receives select-doctor clicks; while it is null, ClickDoctor ignores clicks.
     */
    private ViewClickCallBack mViewClickCallBack;

    public DoctorListAdapter(Context context, RecyclerView recyclerView, @Nullable List<DoctorData> data) {
        super(context, recyclerView, data, R.layout.item_doctor_list);
    }

    /**
     * Only rows bound after this call follow the new value, because convert reads the flag during
     * binding; rows already on screen keep their visibility until they are rebound.
     */
    public void setPrivateDoctorSel(boolean privateDoctorSel) {
        mIsPrivateDoctorSel = privateDoctorSel;
    }

    public void setViewClickCallBack(ViewClickCallBack viewClickCallBack) {
        mViewClickCallBack = viewClickCallBack;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, DoctorData doctorData, int position, boolean itemChanged) {
        CircleImageView ivIcon = (CircleImageView) helper.getView(R.id.ivIcon);
        ImageLoaderHelper.displayImage(doctorData.getPortrait(), ivIcon, R.drawable.doc_avatar_default);
        helper.setText(R.id.tvName, doctorData.getRealname());
        Button btnDocType = (Button) helper.getItemView().findViewById(R.id.btnDocType);
        if (doctorData.getDoctorTypeText() != null) {
            btnDocType.setText(doctorData.getDoctorTypeText());
        }
        // Every bind builds the bound doctor's gradient, so a recycled row does not keep the
        // previous doctor's colors.
        // If either color is missing, both stay 0, so the gradient is fully transparent.
        int colors[] = {0, 0}; //分别为开始颜色，结束颜色
        if (doctorData.getPortraitBgColorFrom() != null && doctorData.getPortraitBgColorTo() != null) {
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB.
            int portraitBgColorFrom = Color.parseColor(doctorData.getPortraitBgColorFrom());
            int portraitBgColorTo = Color.parseColor(doctorData.getPortraitBgColorTo());
            // With LEFT_RIGHT orientation colors[0] is the left edge and colors[1] the right edge,
            // so the "to" color is drawn on the left and the "from" color on the right.
            colors[0] = portraitBgColorTo;
            colors[1] = portraitBgColorFrom;
        }
        GradientDrawable newDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                colors);
        // GradientDrawable takes the radius in pixels, not dp.
        newDrawable.setCornerRadius(5);
        btnDocType.setBackground(newDrawable);
        helper.setText(R.id.tvDocTitle, doctorData.getTitleType());
        helper.setText(R.id.tvHospital, doctorData.getHospitalName());
        TextView tvSelectDoctor = (TextView) helper.getView(R.id.tvSelectDoctor);
        if (mIsPrivateDoctorSel) {
            helper.setVisible(R.id.tvSelectDoctor, true);
        } else {
            helper.setVisible(R.id.tvSelectDoctor, false);
        }
        // A new listener is built on each bind and captures this row's doctor, so a recycled row
        // reports the doctor it now shows; type 2 routes the click to clickPrivateDoctor.
        tvSelectDoctor.setOnClickListener(new ClickDoctor(doctorData, 2));
    }


    /**
     * Implemented by the screen that owns the adapter; ClickDoctor picks which method to call from
     * its type code.
     */
    public interface ViewClickCallBack {
        void clickSignDoctor(DoctorData doctorData);

        void clickPrivateDoctor(DoctorData doctorData);
    }

    private class ClickDoctor implements View.OnClickListener {
        private DoctorData mDoctorData;
        private int type;

        public ClickDoctor(DoctorData doctorData, int type) {
            mDoctorData = doctorData;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Both the callback and the doctor are checked when the click happens, so a callback
            // set after binding still receives clicks.
            if (mViewClickCallBack != null && mDoctorData != null) {
                // 1: sign doctor, 2: private doctor
                if (type == 1) {
                    mViewClickCallBack.clickSignDoctor(mDoctorData);
                } else if (type == 2) {
                    mViewClickCallBack.clickPrivateDoctor(mDoctorData);
                }
            }
        }
    }
}
