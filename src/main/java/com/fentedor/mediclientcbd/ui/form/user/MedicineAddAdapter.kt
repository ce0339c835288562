package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter
import com.zallalio.common.imageloader.ImageLoader
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ItemAddMedicineBinding
import com.fentedor.mediclientcbd.file.FileData
import com.fentedor.mediclientcbd.ui.form.base.Drug
import com.fentedor.mediclientcbd.ui.form.base.PicCallback
import com.fentedor.mediclientcbd.ui.form.base.UploadImage

/**
 * 慢病配药: one editable row per drug (name, front and side photo). A picked photo is uploaded and
 * its URL kept on the drug; the row's delete button drops the drug from the shared list.
 */
class MedicineAddAdapter(context: Context, drugs: MutableList<Drug>) :
    BaseRecyclerViewAdapter<Drug>(context, R.layout.item_add_medicine, drugs) {

    override fun convert(helper: BaseViewHolder, item: Drug, position: Int) {
        val binding = ItemAddMedicineBinding.bind(helper.itemView)
        // A recycled row still carries the watcher of the drug it showed before.
        (binding.etMedicineName.tag as? TextWatcher)?.let { binding.etMedicineName.removeTextChangedListener(it) }
        binding.etMedicineName.setText(item.name)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.name = s?.toString()?.trim() ?: ""
            }
        }
        binding.etMedicineName.addTextChangedListener(watcher)
        binding.etMedicineName.tag = watcher

        bindPhoto(binding.ivImageFront, binding.ivDeleteFront, binding.ivAvloading1, item.frontUrl) { item.frontUrl = it }
        bindPhoto(binding.ivImageSide, binding.ivDeleteSide, binding.ivAvloading2, item.flankUrl) { item.flankUrl = it }

        binding.ivItemDelete.setOnClickListener {
            val index = data.indexOf(item)
            if (index >= 0) remove(index)
        }
    }

    private fun bindPhoto(image: ImageView, delete: View, loading: View, url: String, setUrl: (String) -> Unit) {
        ImageLoader.getInstance().loadImage(context, url, image, R.drawable.ic_grid_add_img)
        delete.visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
        loading.visibility = View.GONE
        delete.setOnClickListener {
            setUrl("")
            notifyDataSetChanged()
        }
        image.setOnClickListener {
            UploadImage(object : PicCallback {
                override fun onGetImageList(imageList: List<String>?) {
                    imageList?.firstOrNull()?.let {
                        setUrl(it)
                        notifyDataSetChanged()
                    }
                }

                override fun onGetUploadAudioProgress(progress: Int, maxPro: Int, position: Int, fileData: FileData?) {
                }

                override fun showLoading(loadingMsg: String?) {
                    loading.visibility = View.VISIBLE
                }

                override fun hideLoading() {
                    loading.visibility = View.GONE
                }
            }).selectImage(context, true)
        }
    }
}
