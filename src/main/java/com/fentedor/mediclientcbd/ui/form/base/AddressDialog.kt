/*
 * Shows a centered dialog for one doctor assignment slot, with its time description, booking
 * count, address and a submit button. The init block inflates and binds the layout, builds the
 * styled Dialog and fills the views, so callers only need show() afterwards. Submit closes the
 * dialog and then calls onSubmitListener.onSubmit(). The dismiss view, a back press and an outside
 * tap only close it.
 */
package com.fentedor.mediclientcbd.ui.form.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.zallalio.common.util.AppUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.DialogDoctorAssignBinding

open class AddressDialog(
    val mContext: Context,
    val doctorAssignResp: DoctorAssignResp,
    val listenner: onSubmitListener,
) {

    private var mView: View? = null

    private var mScreenWidth = 0

    protected var mDialog: Dialog? = null
    protected var mWindow: Window? = null
    private var mHeight = 0
    private lateinit var binding: DialogDoctorAssignBinding

    init {
        createWindow()
    }

    private fun createWindow() {
        // 使用代码创建对话框
        mView = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.dialog_doctor_assign,
            null
        )
        // Binding must be assigned here, before initView runs, because binding is lateinit and
        // initView reads its views.
        binding = DialogDoctorAssignBinding.bind(mView!!)
        mScreenWidth = AppUtil.getDeviceWidth(mContext)

        // 创建自定义样式的Dialog
        createDialog(mContext)

        initView(mView)
    }

    private fun createDialog(context: Context) {

        mDialog = Dialog(context, R.style.BottomDialogStyle)
        mDialog!!.setContentView(mView!!)

        mDialog?.setCancelable(true)

        mDialog?.setCanceledOnTouchOutside(true)

        mWindow = mDialog!!.window
        if (mWindow != null) {
            mWindow!!.setGravity(Gravity.CENTER)
        }
        val lp = mWindow!!.attributes
        lp.width = mScreenWidth
        if (mHeight > 0) {
            lp.height = mHeight
        }
        lp.x = 0
        lp.y = 0
        mWindow!!.attributes = lp
        if (mDialog != null) {
            // Back presses and outside taps cancel the dialog, and this routes them through
            // dismiss(), which acts only while the dialog is showing.
            mDialog!!.setOnCancelListener { dismiss() }
        }
    }

    /**
     * Does nothing unless the dialog exists and is currently showing.
     */
    fun dismiss() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }


    protected fun initView(view: View?) {
        binding.tvTitle.setText(doctorAssignResp.timeDescription)
        // For example, currentItemNum 3 and maxItemNum 10 give the label "预约人数3/10".
        binding.tvCount.setText("预约人数" + doctorAssignResp.currentItemNum + "/" + doctorAssignResp.maxItemNum)
        binding.tvAddress.setText(doctorAssignResp.residentialAddress)
        binding.tvSubmit.setOnClickListener {
            dismiss()
            listenner.onSubmit()
        }
        binding.vDismiss.setOnClickListener{
            dismiss()
        }

        // 已约满时禁用提交按钮
        if (doctorAssignResp.currentItemNum == doctorAssignResp.maxItemNum) {
            // With equal counts, such as 10 of 10, submit is disabled and relabelled, and the
            // count label gets a different background.
            binding.tvSubmit.setEnabled(false)
            binding.tvSubmit.setText("已约满")
            binding.tvSubmit.setTextColor(binding.tvSubmit.getResources().getColor(R.color.color_9B9B9B))
            binding.tvCount.setBackgroundResource(R.drawable.bg_shape_ffc4d8_4)
        }
    }

    fun setCancelable(cancel: Boolean) {
        if (mDialog != null) {
            mDialog!!.setCancelable(cancel)
        }
    }

    fun show() {
        if (mDialog != null) {
            // Keeps show() from being called on a dialog that is already visible.
            if (!mDialog!!.isShowing) {
                mDialog!!.show()
            }
        }
    }


    interface onSubmitListener{
         fun onSubmit()
    }

}
