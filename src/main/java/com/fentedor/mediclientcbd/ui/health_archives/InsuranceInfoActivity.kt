/*
 * Shows a list of insurance entries that can be edited or only viewed, and hands the edited list
 * back to the caller. Intent extras supply the mode and the starting entries into listData. The
 * adapter renders listData directly, so text watchers and image selection write straight into the
 * same InsuranceInformation objects. In edit mode a footer appends blank entries, and the title
 * bar's save action returns listData with RESULT_OK. Selected photos are uploaded, and on success
 * the upload's returned list replaces that entry's image list.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.dialog.AlertDialog
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack
import com.fentedor.mediclientcbd.databinding.ActivityInsuranceInfoLayoutBinding
import com.fentedor.mediclientcbd.file.UploadFileManager
import com.fentedor.mediclientcbd.widget.SelectImageView

class InsuranceInfoActivity : BaseSwileBackActivity<InsuranceInfoPresenter>() {
    private lateinit var binding: ActivityInsuranceInfoLayoutBinding
    /**
     * True allows entries to be edited, added and saved; false shows them read-only. Set from the
     * "isEdit" extra.
     */
    var isEdit: Boolean = true
    /**
     * Backing list shared with the adapter. Edits, uploads and added entries all land here, and
     * this same list is returned on save.
     */
    var listData: ArrayList<InsuranceInformation> = ArrayList<InsuranceInformation>()
    var adapter: BaseQuickAdapter<InsuranceInformation, BaseViewHolder>? = null
    var saveDialog: AlertDialog? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_insurance_info_layout
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun initData() {
        if (isEdit) {
            // Seeds one blank entry so an editable screen never starts empty. The adapter must
            // already exist, because addDefaultData dereferences it with !!.
            if (listData.isEmpty()) {
                addDefaultData()
            }
        }
    }

    override fun initView() {
        // Binds to the first child of the content frame, which is the layout inflated from
        // getContentViewLayoutID.
        binding = ActivityInsuranceInfoLayoutBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )
        initAdapter()
    }

    private fun initAdapter() {
        adapter = object :
            BaseQuickAdapter<InsuranceInformation, BaseViewHolder>(
                R.layout.item_insurance_info_layout,
                listData
            ) {
            override fun convert(helper: BaseViewHolder?, item: InsuranceInformation?) {

                if (helper != null && item != null) {
                    helper.getView<EditText>(R.id.edt_insurance_company_name).run {
                        if (!isEdit) this.hint = ""
                        // A recycled row drops the watcher of the entry it showed before.
                        (this.tag as? TextWatcher)?.let { this.removeTextChangedListener(it) }
                        // setText runs after the old watcher is removed and before the new one is
                        // added, so filling the row writes nothing back into any item.
                        this.setText(item.insuranceCompanyName)
                        // The new watcher closes over this row's item, so typing updates the entry
                        // shown. It is kept in the view's tag so the next bind of this recycled
                        // row can detach it.
                        this.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                item.insuranceCompanyName = this@run.text?.trim().toString()
                            }

                        }.also { this.tag = it })
                        this.isEnabled = isEdit
                    }
                    helper.getView<EditText>(R.id.edt_insurance_number).run {
                        if (!isEdit) this.hint = ""
                        (this.tag as? TextWatcher)?.let { this.removeTextChangedListener(it) }
                        this.setText(item.insurancePolicyNumber)
                        this.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                item.insurancePolicyNumber = this@run.text?.trim().toString()
                            }

                        }.also { this.tag = it })
                        this.isEnabled = isEdit
                    }
                    // Rows whose image list is null leave the picture view unconfigured. Blank
                    // entries use an empty list, so they are still configured.
                    if (item.insuranceImgList != null) {
                        helper.getView<SelectImageView>(R.id.sv_picture).run {
                            if (!isEdit) {
                                this.setTitle(this@InsuranceInfoActivity.getString(R.string.insurance_photo))
                                // In read-only mode the photo block is hidden when the entry has
                                // no images.
                                this.visibility = if (item.insuranceImgList!!.isNotEmpty()) View.VISIBLE else View.GONE
                            }
                            this.setIsCoverEnabled(false)
                            this.setInputEnabled(isEdit)
                            this.setImageList(item.insuranceImgList)
                            // The position is read when the selection arrives, not at bind time.
                            // There is no header view, so the adapter position equals the index in
                            // listData. The selected list is stored at once, then replaced by the
                            // upload result.
                            this.setOnSelectImageListener { list ->
                                listData[helper.adapterPosition].insuranceImgList = list
                                uploadServiceImageIcon(helper.adapterPosition, list)
                            }
                        }
                    }

                    helper.getView<View>(R.id.cl_more_layout).run {
                        this.visibility = if (item.isOpen) View.VISIBLE else View.GONE
                    }
                    helper.getView<ImageView>(R.id.iv_arrow).also { imageView ->
                        imageView.setOnClickListener {
                            item.isOpen = !item.isOpen
                            imageView.setImageResource(if (item.isOpen) R.drawable.ic_up_white else R.drawable.ic_down_white)
                            helper.getView<View>(R.id.cl_more_layout)
                                .setVisibility(if (item.isOpen) View.VISIBLE else View.GONE)
                        }
                    }
                }

            }

        }
        binding.rvList.adapter = adapter
        // The footer for appending entries exists only in edit mode. isEdit is read here once, so
        // the extras must already have been applied.
        if (isEdit) adapter!!.addFooterView(addFooterView())
    }

    override fun showLoading(msg: String?) {

    }

    override fun hideLoading() {

    }

    override fun showEmpty(msg: String?) {
    }

    override fun initTitle() {
        // With no extras, the defaults stay in place: edit mode and an empty list.
        intent.extras?.let { bundle ->
            isEdit = bundle.get("isEdit") as Boolean
            bundle.get("listData")?.apply {
                listData.addAll(this as List<InsuranceInformation>)
            }
        }

        titleBar.setNavTitle(R.string.insurance_info)

        if (isEdit) {
            // Save in the title bar returns the list immediately, without the confirm dialog.
            titleBar.setNavRightText(R.string.save, R.id.right) {
                submitData()
            }
        }
    }

    override fun createPresenter(): InsuranceInfoPresenter {
        return InsuranceInfoPresenter(this)
    }

    private fun addFooterView(): View {
        return layoutInflater.inflate(R.layout.footer_insurance_info_add, null).apply {
            this.findViewById<TextView>(R.id.tv_continue_add).setOnClickListener {
                addDefaultData()
            }
        }
    }

    private fun addDefaultData() {
        // Appends a blank entry: empty name and policy number, empty image list, and expanded by
        // the isOpen default. The adapter then shows it.
        adapter!!.addData(
            InsuranceInformation(
                "",
                listOf(),
                ""
            )
        )
    }

    private fun showSaveDialog() {
        // The dialog is built once and reused; later calls only re-show it if it is hidden. "No
        // save" closes the screen without setting a result, and "save" goes through submitData.
        if (saveDialog == null) {
            saveDialog = AlertDialog.Builder(this, R.style.BottomDialogStyle)
                .setContentView(R.layout.dialog_label_save_cancel)
                .show()
            saveDialog?.run {
                this.setOnClickListener(R.id.tv_dialog_no_save) {
                    this.dismiss()
                    finish()
                }
                this.setOnClickListener(R.id.tv_dialog_save) {
                    this.dismiss()
                    submitData()
                }
            }
        } else if (!saveDialog!!.isShowing) {
            saveDialog!!.show()
        }
    }

    private fun submitData() {
        val intent = Intent()
        // The ArrayList of Serializable entries goes in as a Serializable extra. It uses the same
        // "listData" key that initTitle reads on entry.
        intent.putExtra("listData", listData)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun uploadServiceImageIcon(position: Int, imageList: List<String>) {
        // The position is fixed when the selection happens. On success, the returned list
        // overwrites that entry's images, but the adapter is not notified, so the row redraws only
        // on its next bind.
        UploadFileManager.getInstance().uploadImage(imageList, object : ParseUploadCallBack() {
            override fun onSuccess(imageList: List<String>) {
                super.onSuccess(imageList)
                listData[position].insuranceImgList = imageList
            }

            override fun onAfter() {
            }

            override fun onBefore() {
            }
        })
    }


}
