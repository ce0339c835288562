/*
 * Shows the practice addresses loaded by DoctorAddressListPresenter, and a title-bar toggle
 * decides what a tap does. In pick mode the tapped address goes back to the caller as the address
 * extra with RESULT_OK. In edit mode the tap opens DoctorNewAddressActivity with request code
 * 1000, and the list reloads when that screen returns RESULT_OK. updateSuccess replaces
 * mAddressList and the adapter contents together, so tap positions index into the list on screen.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityListBinding
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData

class DoctorAddressListActivity: BaseSwileBackActivity<DoctorAddressListPresenter>(),
    DoctorAddressListView {

    private lateinit var binding:ActivityListBinding

    private var mAddressList:List<AssignAddressData>? = null
    private lateinit var mAdapter:DoctorAddressAdapter

    /**
     * Row index of the last tap, written just before clickAction reads it.
     */
    private var choosePos:Int=0

    override fun getTargetView(): Nothing?=null

    override fun initTitle() {
        titleBar.setNavTitle("执业地点")
        // Each tap flips isEdit; the label reads 保存 while editing and 编辑 otherwise.
        titleBar.setNavRightText("编辑",R.id.right,{
            isEdit=!isEdit
            if(isEdit){
                rightTextView?.text="保存"
            }else{
                rightTextView?.text="编辑"
            }

        })
        // Looked up after the right text is added. The toggle lambda runs only on a later tap, so
        // it already sees this value.
        rightTextView=titleBar.getNavRightText(R.id.right)
    }

    private var rightTextView: TextView? = null
    private var isEdit:Boolean=false
    private fun clickAction() {
        if(isEdit){
            val bundle=Bundle()
            // The selected row's id and type are sent so the edit screen can identify the address.
            bundle.putString("id",mAddressList!![choosePos].id)
            bundle.putString("type",mAddressList!![choosePos].type)
            bundle.putInt("enterType",0)
            ActivityStartUtil.gotoActivityReSult(this, DoctorNewAddressActivity::class.java,bundle,1000)
        }else{
            val intent=Intent()
            intent.putExtra("address",mAddressList!![choosePos])
            setResult(RESULT_OK,intent)
            finish()
        }

    }

    override fun initView() {
        val viewContent = findViewById<ViewGroup>(android.R.id.content)
        binding =
            ActivityListBinding.bind(viewContent.getChildAt(0))
        mAdapter=DoctorAddressAdapter(this,null)

        mAdapter.setOnItemClickListener { view, item, position ->
            choosePos=position
            clickAction()
        }
        binding.xrvList.adapter=mAdapter
    }

    override fun initData() {
        mPresenter.initData("")
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the edit screen triggers a reload.
        if(resultCode== RESULT_OK && requestCode==1000){
            mPresenter.getAssignIssueList()
        }
    }

    override fun updateSuccess(addressList: List<AssignAddressData>) {
        this.mAddressList = addressList
        mAdapter.replaceAll(addressList)
    }

    override fun createPresenter(): DoctorAddressListPresenter {
        return DoctorAddressListPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_list;
    }

    override fun showLoading(message: String?) {
    }

    override fun hideLoading() {
    }

    override fun showEmpty(message: String?) {
    }
}
