/*
 * Binds discover-list rows as one of three card kinds: personal, institution or goods. The kind
 * lives in the shared companion field itemType. getItemLayout sets it while choosing the row
 * layout, and convert later reads it to pick the matching bind method. So getItemLayout must run
 * before the adapter binds, and every FindListAdapter in the process follows whichever type was
 * set last. Personal and institution cards also open MyHomepageActivity when the portrait is
 * tapped.
 */
package com.fentedor.mediclientcbd.ui.home.homefind

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.util.StringUtil
import com.zallalio.common.widget.CircleImageView
import com.zallalio.common.widget.flowlayout.TagFlowLayout
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.extensions.clickWithTrigger
import com.fentedor.mediclientcbd.ui.found.adapter.FoundTagAdapter
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity

class FindListAdapter(context: Context,
                      layoutId: Int,
                      dataList: List<FindListData>?) : BaseRecyclerViewAdapter<FindListData>(context, layoutId, dataList) {

    companion object {
        const val ITEM_PERSONAL = "0" // 个人
        const val ITEM_MECHANISM = "1" // 机构
        const val ITEM_GOODS = "2" // 商品

        /**
         * This is global across all instances and stays personal until getItemLayout changes it.
         */
        var itemType = ITEM_PERSONAL // item类型

        fun getItemLayout(itemType: String): Int {
            // This write is a side effect that decides how convert binds later rows.
            Companion.itemType = itemType
            // An unknown type still gets the personal layout, but itemType keeps the unknown
            // value, so convert matches no branch and binds nothing; for example, "3" gives the
            // personal layout with empty rows.
            var itemLayout = R.layout.item_find_list_personal_layout
            when (itemType) {
                ITEM_PERSONAL -> itemLayout = R.layout.item_find_list_personal_layout
                ITEM_MECHANISM -> itemLayout = R.layout.item_find_list_mechanism_layout
                ITEM_GOODS -> itemLayout = R.layout.item_find_list_goods_layout
            }
            return itemLayout
        }
    }

    /**
     * Goods rows use a plain ImageView with a non-portrait placeholder and get no portrait click;
     * a null holder or data skips binding.
     */
    private fun convertGoods(holder: BaseViewHolder?, data: FindListData?) {
        if (holder == null || data == null) return
        val headIcon = holder.getView<ImageView>(R.id.iv_portrait)
        ImageLoader.getInstance().loadImage(context, data.portrait, headIcon, R.drawable.ic_default_image)
        holder.setText(R.id.tv_name, data.name)
        holder.setText(R.id.tv_describe, data.description)
        holder.setText(R.id.tv_realname, data.realname)
        holder.setText(R.id.tv_price, data.price)
        holder.setText(R.id.tv_serviceNumber, data.serviceTimes)
    }

    private fun convertMechanism(holder: BaseViewHolder?, data: FindListData?) {
        if (holder == null || data == null) return
        val headIcon = holder.getView<CircleImageView>(R.id.iv_portrait)
        ImageLoader.getInstance().loadImage(context, data.portrait, headIcon, R.drawable.ic_default_portrait)
        setPortraitClick(headIcon, data)
        holder.setText(R.id.tv_name, data.hospitalName)
        // setGone(id, false) hides the level label when hospitalLevel is empty, so no blank badge
        // shows; otherwise the label is shown with the level text.
        if (StringUtil.isEmpty(data.hospitalLevel)) {
            // 过滤没等级的
            holder.setGone(R.id.tv_levelType, false)
        } else {
            holder.setGone(R.id.tv_levelType, true)
            holder.setText(R.id.tv_levelType, data.hospitalLevel)
        }
        holder.setText(R.id.tv_distance, data.distance)
        val mTvTagView = holder.getView<TagFlowLayout>(R.id.tv_tag)
        // A tag adapter for this item's services is attached on every bind.
        mTvTagView.adapter = FoundTagAdapter(data.natureOfService)
    }

    private fun convertPersonal(holder: BaseViewHolder?, data: FindListData?) {
        if (holder == null || data == null) return
        val headIcon = holder.getView<CircleImageView>(R.id.iv_portrait)
        ImageLoader.getInstance().loadImage(context, data.portrait, headIcon, R.drawable.ic_default_portrait)
        setPortraitClick(headIcon, data)
        holder.setText(R.id.tv_name, data.realname)
        holder.setText(R.id.tv_docType, data.doctorType)
        holder.setText(R.id.tv_titleType, data.title)
        holder.setText(R.id.tv_hospitalName, data.hospitalName)
        if (StringUtil.isEmpty(data.hospitalLevel)) {
            // 过滤没等级的
            holder.setGone(R.id.tv_levelType, false)
        } else {
            holder.setGone(R.id.tv_levelType, true)
            holder.setText(R.id.tv_levelType, data.hospitalLevel)
        }
        holder.setText(R.id.tv_specialty, data.specialty)
        holder.setText(R.id.tv_distance, data.distance)
        // Only star == 1 shows the star icon; the default 0, or any other value, hides it.
        if (data.star == 1) holder.setGone(R.id.iv_star, true) else holder.setGone(R.id.iv_star, false)
    }

    override fun convert(holder: BaseViewHolder?, data: FindListData?, position: Int) {
        // This reads the shared itemType, not anything on the row, so every row in the list binds
        // as the same kind.
        when (itemType) {
            ITEM_PERSONAL -> convertPersonal(holder, data)
            ITEM_MECHANISM -> convertMechanism(holder, data)
            ITEM_GOODS -> convertGoods(holder, data)
        }
    }

    /**
     * 设置用户头像点击事件
     *
     * @param view
     * @param data
     */
    private fun setPortraitClick(view: CircleImageView?, data: FindListData) {
        // A tap opens MyHomepageActivity with the row's id under the "memberId" key; a null view
        // gets no listener.
        if (view != null) {
            view.clickWithTrigger {
                val bundle = Bundle()
                bundle.putString("memberId", data.id)
                ActivityStartUtil.gotoActivity(context, MyHomepageActivity::class.java, bundle)
            }
        }
    }
}
