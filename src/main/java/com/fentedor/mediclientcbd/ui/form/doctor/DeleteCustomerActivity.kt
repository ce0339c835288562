/*
 * Lets the user review a list of selected contacts and drop entries from it before confirming. The
 * list travels through SharedPreferences: initData reads JSON from key selects in file spselects,
 * the adapter shows and removes rows, and the finish button writes the list back and returns
 * RESULT_OK. The back button and onDestroy both remove that key.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.common.base.BaseSwileBackActivity
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.databinding.ActivityListBinding

/**
 * describe根据列表删选客户删除
 */
class DeleteCustomerActivity :
    BaseSwileBackActivity<DeleteCustomerPresenter>(), DeleteCustomerView {
    /**
     * Backing list handed to the adapter and the source the finish button serializes; it is
     * cleared before refilling so a second initData does not duplicate entries.
     */
    private val selects = arrayListOf<ContactsData>()
    private lateinit var binding: ActivityListBinding

    override fun initData() {
        //取出list数据
        val spSelects = getSharedPreferences("spselects", Context.MODE_PRIVATE)
        // A missing key falls back to an empty JSON array, so fromJson yields an empty list rather
        // than null.
        val selectsNew = spSelects.getString("selects", "[]")
        // TypeToken keeps the generic element type so Gson builds ContactsData objects instead of
        // maps.
        val type = object : TypeToken<List<ContactsData>>() {}.type
        val fromJson: List<ContactsData> = Gson().fromJson(selectsNew, type)
        selects.clear()
        selects.addAll(fromJson)
        // binding is lateinit and assigned in initView, so initView must run before this line.
        binding.xrvList.adapter = DeleteInfoAdapter(this@DeleteCustomerActivity, selects)
    }

    override fun initTitle() {
        titleBar.setNavTitle("删除用户")
        titleBar.setNavRightText(R.string.finish, R.id.right) {
            // Serializes whatever remains in selects after rows were deleted in the list.
            val json = Gson().toJson(selects)
            //保存选择的用户列表到本地
            val sp = getSharedPreferences("spselects", Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putString("selects", json)
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // new value.
            editor.apply()
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun initView() {
        // Binds to the first child of the window's content frame, expected to be the root inflated
        // from activity_list.
        binding = ActivityListBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )
    }


    override fun getContentViewLayoutID(): Int = R.layout.activity_list

    override fun getTargetView(): View? = null

    override fun createPresenter(): DeleteCustomerPresenter = DeleteCustomerPresenter(this)

    override fun navLeftOnclick(view: View) {
        //清空之前保存的list
        val spSelects = getSharedPreferences("spselects", Context.MODE_PRIVATE)
        // Removed before calling super so the key is gone when the screen is left through the nav
        // button.
        spSelects.edit().remove("selects").apply()
        super.navLeftOnclick(view)

    }

    /**
     * The loading and empty callbacks do nothing; the presenter declares no calls that would
     * trigger them.
     */
    override fun showLoading(message: String?) {
    }

    override fun hideLoading() {
    }

    override fun showEmpty(message: String?) {
    }

    /**
     * Leaving the screen by any path other than a configuration change also clears the key, the
     * same as back.
     */
    override fun onDestroy() {
        super.onDestroy()
        //清空之前保存的list
        if (!isChangingConfigurations) {
            val spSelects = getSharedPreferences("spselects", Context.MODE_PRIVATE)
            spSelects.edit().remove("selects").apply()
        }
    }
}
