/*
 * Fills each doctor row from a FindListData item with portrait, name, doctor type, title,
 * hospital, specialty and distance. It also registers child clicks on the sign button, the
 * portrait and the info area so that the activity's child-click listener receives them.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.util.StringUtil
import com.zallalio.common.widget.CircleImageView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.ui.home.homefind.FindListData

class SignDoctorAdapter(context: Context, list: List<FindListData>?) : BaseRecyclerViewAdapter<FindListData>(context, R.layout.item_sign_doctor_layout, list) {
    override fun convert(helper: BaseViewHolder, item: FindListData, position: Int) {
        helper.addOnClickListener(R.id.stv_sign_doctor)
        helper.addOnClickListener(R.id.iv_portrait)
        helper.addOnClickListener(R.id.cl_info)
        convertPersonal(helper, item)
    }

    private fun convertPersonal(baseViewHolder: BaseViewHolder?, recommendInfo: FindListData?) {
        if (baseViewHolder == null || recommendInfo == null) {
            return
        }
        val civPortrait = baseViewHolder.getView<CircleImageView>(R.id.iv_portrait)

        ImageLoader.getInstance().loadImage(context, recommendInfo.portrait, civPortrait, R.drawable.ic_default_portrait)
        baseViewHolder.setText(R.id.tv_name, recommendInfo.realname)
        baseViewHolder.setText(R.id.tv_docType, recommendInfo.doctorType)
        baseViewHolder.setText(R.id.tv_titleType, recommendInfo.title)
        baseViewHolder.setText(R.id.tv_hospitalName, recommendInfo.hospitalName)
        // With this setGone, true shows the view and false hides it, so the level label is hidden
        // whenever hospitalLevel is null or empty.
        if (StringUtil.isEmpty(recommendInfo.hospitalLevel)) {
            baseViewHolder.setGone(R.id.tv_levelType, false)
        } else {
            baseViewHolder.setGone(R.id.tv_levelType, true)
            baseViewHolder.setText(R.id.tv_levelType, recommendInfo.hospitalLevel)
        }
        baseViewHolder.setText(R.id.tv_specialty, recommendInfo.specialty)
        baseViewHolder.setText(R.id.tv_distance, recommendInfo.distance)
        // The star icon is shown only when star is exactly 1; any other value, including 0, hides
        // it.
        if (recommendInfo.star == 1) {
            baseViewHolder.setGone(R.id.iv_star, true)
        } else {
            baseViewHolder.setGone(R.id.iv_star, false)
        }
    }
}
