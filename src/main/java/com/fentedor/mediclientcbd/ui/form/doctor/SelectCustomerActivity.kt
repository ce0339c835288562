/*
 * Lets the user pick contacts from a list loaded for a type passed in the intent. In single choice
 * one tap returns that person at once; otherwise a running selection is kept and confirmed with a
 * button. That selection lives in selects and is written as Gson JSON to SharedPreferences under
 * "spselects"/"selects" before any other screen opens, then read back when that screen returns. So
 * nested instances of this activity, the delete screen and the parent share one list through
 * storage rather than through extras. initData loads the stored picks, wires the adapter and
 * buttons, adds a menu header when type is -1 and asks the presenter for rows; updateCustomer then
 * marks the rows found in selects, and onActivityResult uses request codes 999, 1000, 1001 and
 * 1003 to either reload the selection or pass a single pick on and finish.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.databinding.ActivitySelectCustomersBinding
import com.fentedor.mediclientcbd.ui.chat.GroupListActivity
import com.fentedor.mediclientcbd.ui.contacts.MyCustomerActivity
import com.fentedor.mediclientcbd.ui.contacts.adapter.SelectContactsAdapter
import com.fentedor.mediclientcbd.ui.share.adapter.ShareOrForwardFriendsMenuAdapter
import com.fentedor.mediclientcbd.util.CommonUtil

/**
 * Also serves as the adapter's selection callback, so taps in the list arrive in onSelect and
 * onSelectCancel.
 */
class SelectCustomerActivity : BaseSwileBackActivity<SelectCustomerPresenter>(),
    SelectCustomerView,
    SelectContactsAdapter.OnSelectContactCallback {
    /**
     * Passed to the presenter's getUsers; it is 0 when the extra is absent, and -1 adds the header
     * menu of other contact groups.
     */
    private var mType: Int = 0
    private var mDataList: List<ContactsData>? = null
    private var mAdapter: SelectContactsAdapter? = null
    private var mFriendsMenuAdapter: ShareOrForwardFriendsMenuAdapter? = null
    /**
     * Values written to ContactsData.status; filterStatus and the select-all toggle set rows to
     * one of these two.
     */
    private val SELECTED = 1
    private var NOT_SELECT = 0
    /**
     * Current picks across every list visited, matched by userId rather than by object identity;
     * this is the list saved to and loaded from SharedPreferences.
     */
    private var selects = ArrayList<ContactsData>()
    private var isSingleChoice = false
    private lateinit var binding: ActivitySelectCustomersBinding


    override fun initTitle() {
        titleBar.setNavTitle(intent.getStringExtra("title") ?: "暂无")
    }

    override fun initData() {
        mType = intent.getIntExtra("type",0)
        isSingleChoice = intent.getBooleanExtra("is_single_choice", false)

        // Starts from whatever an earlier screen saved, so a nested instance opens with the
        // parent's picks already counted; with nothing saved the default "[]" gives an empty list.
        val spselects = getSharedPreferences("spselects", Context.MODE_PRIVATE)
        val result = spselects.getString("selects", "[]")
        val listType = object : TypeToken<List<ContactsData>>() {
        }.type
        val gson = Gson()
        val list = gson.fromJson<List<ContactsData>>(result, listType)
       selects.clear()
       selects.addAll(list)
        // Runs before any rows arrive, so the counter and confirm button reflect the stored picks
        // straight away.
        setConfirmStatus()
        mAdapter = SelectContactsAdapter(this)
        mAdapter?.setOnSelectContactCallback(this)
        mAdapter?.setSingleChoice(isSingleChoice)

        // Saves first because the delete screen reads the selection from storage, not from extras;
        // its result comes back as request 999.
        binding.tvSelectNum.setOnClickListener {
            val spselects =
                getSharedPreferences("spselects", Context.MODE_PRIVATE)
            val json = gson.toJson(selects)
            val edit = spselects.edit()
            edit.putString("selects", json)
            edit.apply()
            ActivityStartUtil.gotoActivityReSult(this,DeleteCustomerActivity::class.java,Bundle(),999)
        }

        binding.indexableLayout.setLayoutManager(LinearLayoutManager(this))
        binding.indexableLayout.setOverlayStyle_Center() //设置指示器样式
        binding.indexableLayout.setAdapter(mAdapter)

        // An empty Intent is still non-null, so a parent instance that opened this one with
        // request 1000 passes its data check and reloads the saved picks.
        binding.btnConfirm.setOnClickListener {
            val spselects =
                getSharedPreferences("spselects", Context.MODE_PRIVATE)
            val json = gson.toJson(selects)
            val edit = spselects.edit()
            edit.putString("selects", json)
            edit.apply()
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        if (isSingleChoice) {
            binding.selectCountLl.visibility = View.GONE
        } else {
            binding.selectCountLl.visibility = View.VISIBLE
            binding.llSelectAll.visibility = View.VISIBLE
            binding.llSelectAll.setOnClickListener {
                // Ignored until updateCustomer has delivered a non-empty list, which also keeps
                // the !! below and in selectAllOrNot from failing.
                if (mDataList.isNullOrEmpty()) return@setOnClickListener
                isSelectAll = !isSelectAll
                if (isSelectAll) {
                    binding.tvStatus.setText(R.string.cancel_all_selections)
                    binding.ivCheckAll.setImageResource(R.drawable.ic_check)
                } else {
                    binding.tvStatus.setText(R.string.all_selections)
                    binding.ivCheckAll.setImageResource(R.drawable.ic_uncheck)
                }
                mAdapter?.apply {
                    // map hands back the same row objects with status changed in place, so
                    // mDataList itself is updated too.
                    val list = mDataList!!.map {
                        it.status = if (isSelectAll) SELECTED else NOT_SELECT
                        it
                    }
                    setDatas(list)
                }
                // Example: rows A, B, C and selects holding A plus X from another list saved as
                // SELECTED; select-all leaves X, A, B, C, and the next tap leaves only X.
                selectAllOrNot(isSelectAll)
                setConfirmStatus()
            }
        }
        // A value of -1 can only come from an explicit extra, since the default is 0.
        if (mType==-1){
            initMutiAdapter()
        }
        // Rows arrive later through updateCustomer.
        mPresenter.getUsers(mType)
    }

    /**
     * Shared by the select-all toggle and updateCustomer, which recomputes it whenever a new list
     * arrives.
     */
    private var isSelectAll = false

    /**
     * With needClearStatus true, every row is reset first, so rows dropped from selects lose their
     * mark; with false, earlier SELECTED marks stay. Rows are changed in place and the same list
     * is returned; with no list delivered yet, an empty list is returned.
     */
    private fun filterStatus(needClearStatus: Boolean): List<ContactsData> {
        mDataList?.forEach { data1 ->
            if (needClearStatus) data1.status = NOT_SELECT
            selects.forEach { data2 ->
                if (data1.userId == data2.userId) {
                    data1.status = SELECTED
                }
            }
        }
        return mDataList.orEmpty()
    }

    /**
     * Ids 0 to 4 are the cases clickMenuItem switches on; the group chat entry (0) is added only
     * in single choice, so multi-select shows four entries.
     */
    private fun getContactMenuList(): MutableList<ContactsData> {
        val menuList: MutableList<ContactsData> = ArrayList()
        if (isSingleChoice) {
            menuList.add(
                ContactsData().apply {
                    id = 0L
                    nickname = CommonUtil.getString(R.string.group_chat)
                    imgId = R.drawable.ic_group_chat
                }
            )
        }
        menuList.add(
            ContactsData().apply {
                id = 1L
                nickname = CommonUtil.getString(R.string.my_helper)
                imgId = R.drawable.ic_my_helper
            }
        )
        menuList.add(
            ContactsData().apply {
                id = 2L
                nickname = CommonUtil.getString(R.string.my_team)
                imgId = R.drawable.ic_my_team
            }
        )
        menuList.add(
            ContactsData().apply {
                id = 3L
                nickname = CommonUtil.getString(R.string.my_customer)
                imgId = R.drawable.ic_my_customer
            }
        )
        menuList.add(
            ContactsData().apply {
                id = 4L
                nickname = CommonUtil.getString(R.string.my_patient)
                imgId = R.drawable.ic_my_patient
            }
        )
        return menuList
    }

    /**
     * 初始化多选Adapter
     */
    private fun initMutiAdapter() {
        if (mFriendsMenuAdapter == null)
            mFriendsMenuAdapter =
                ShareOrForwardFriendsMenuAdapter(this, "↑", null, getContactMenuList())
        mFriendsMenuAdapter?.setOnItemHeaderClickListener { v: View?, currentPosition: Int, entity: ContactsData ->
            clickMenuItem((entity.id).toInt(), intent.extras!!)
        }
        binding.indexableLayout.addHeaderAdapter(mFriendsMenuAdapter)
    }

    /**
     * 全选或全不选
     */
    private fun selectAllOrNot(isAll: Boolean) {
        // Marking matches NOT_SELECT is how the filter below drops every pick belonging to this
        // list while keeping picks from other lists that are SELECTED.
        mDataList!!.forEach { data1 ->
            selects.forEach { data2 ->
                if (data1.userId == data2.userId) {
                    data2.status = NOT_SELECT
                }
            }
        }
        val list = selects.filter { it.status == SELECTED }
        LogUtils.i("SelectCustomerActivity::selectAllOrNot ====>${mDataList}+\n${selects} ")
        selects.clear()
        selects.addAll(list)
        // Select-all re-adds every row of this list, so nothing is counted twice; a row picked by a
        // tap is the entry marked above, so each row is marked selected again.
        if (isAll) {
            selects.addAll(mDataList!!.onEach { it.status = SELECTED })
        }
    }


    override fun onCanNotSelect() {

    }


    /**
     * In single choice the tap ends the screen at once with id and name, without an isGroupChat
     * extra.
     */
    override fun onSelect(data: ContactsData?) {
        if (isSingleChoice) {
            singleChoiceFinish(data?.userId, data?.nickname)
        } else {
            // Picks without a userId are never added, since selection is keyed on it.
            if (data?.userId.isNullOrBlank())
                return
            // A tap toggles: a userId not yet in selects is added, one already there is removed
            // (first match only).
            val list = selects.filter { it.userId == data!!.userId }
            if (list.isNullOrEmpty()) {
                data?.let { selects.add(it) }
            } else {
                selects.remove(list.first())
            }
            setConfirmStatus()
        }
    }

    /**
     * Removes only; a cancel for a row not in selects still refreshes the counter.
     */
    override fun onSelectCancel(data: ContactsData?) {
        if (data?.userId.isNullOrBlank()) return
        val list = selects.filter { it.userId == data!!.userId }
        if (!list.isNullOrEmpty()) {
            selects.remove(list.first())
        }
        setConfirmStatus()
    }


    /**
     * Example: three picks show "3人︿" and the confirm label with 3 appended, enabled at full
     * opacity; none shows an empty counter and a disabled button at 0.35 alpha.
     */
    private fun setConfirmStatus() {
        if (selects.isNotEmpty()) {
            binding.tvSelectNum.text = "${selects.size}人︿"
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.text = "${CommonUtil.getString(R.string.determine)}${selects.size}"
            binding.btnConfirm.alpha = 1f
        } else {
            binding.tvSelectNum.text = ""
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.text = CommonUtil.getString(R.string.determine)
            binding.btnConfirm.alpha = 0.35f
        }
    }

    /**
     * Saves selects before opening any screen so the opened screen starts with the same picks; an
     * id outside 0 to 4 saves but opens nothing.
     */
    fun clickMenuItem(id: Int, bundle: Bundle) {
        val gson = Gson()
        val json = gson.toJson(selects)
        val spselects =
            getSharedPreferences("spselects", Context.MODE_PRIVATE)
        val edit = spselects.edit()
        edit.putString("selects", json)
        edit.apply()
        bundle.putBoolean("is_single_choice", isSingleChoice)
        // Result 1001 finishes this screen with the picked person's id and name; result 1000 only
        // reloads the selection.
        val requestCode = if (isSingleChoice) 1001 else 1000
        when (id) {
            // Groups always use request 1003, whatever the choice mode.
            0 -> ActivityStartUtil.gotoActivityReSult(
                this@SelectCustomerActivity,
                GroupListActivity::class.java, bundle, 1003
            )
            1 -> {
                //我的助手
                bundle.putInt("type", 1)
                ActivityStartUtil.gotoActivityReSult(
                    this@SelectCustomerActivity,
                    SelectCustomerActivity::class.java,
                    bundle,
                    requestCode
                )
            }
            2 -> {
                //我的团队
                bundle.putInt("type", 2)
                ActivityStartUtil.gotoActivityReSult(
                    this@SelectCustomerActivity,
                    SelectCustomerActivity::class.java,
                    bundle,
                    requestCode
                )
            }
            3 -> {
                //我的客户
                bundle.putInt("type", 3)
                ActivityStartUtil.gotoActivityReSult(
                    this@SelectCustomerActivity,
                    SelectCustomerActivity::class.java,
                    bundle,
                    requestCode
                )
            }
            4 -> {
                //我的病患
                bundle.putString("type", "4")
                bundle.putBoolean("isChoiceSel", true)
                ActivityStartUtil.gotoActivityReSult(
                    this@SelectCustomerActivity,
                    MyCustomerActivity::class.java,
                    bundle,
                    requestCode
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // From the delete screen the saved list may have shrunk, so filterStatus(true) clears
        // every mark before re-marking, which unmarks removed rows.
        if (resultCode == RESULT_OK && requestCode == 999 && data != null) {
            LogUtils.i("HealthEducationActivity::onActivityResult ====> ${data.getStringArrayListExtra("data")}")
            val spselects =
                getSharedPreferences("spselects", Context.MODE_PRIVATE)
            val result = spselects.getString("selects", "[]")
            val listType = object : TypeToken<List<ContactsData>>() {
            }.type
            val gson = Gson()
            val list = gson.fromJson<List<ContactsData>>(result, listType)
            selects.clear()
            selects.addAll(list)
            setConfirmStatus()
            mAdapter?.setDatas(filterStatus(true))
        }
        // From a nested multi-select instance: picks made there are marked here, but marks are not
        // cleared first.
        if (resultCode == RESULT_OK && requestCode == 1000 && data != null) {
            LogUtils.i("HealthEducationActivity::onActivityResult ====> ${data.getStringArrayListExtra("data")}")
            val spselects =
                getSharedPreferences("spselects", Context.MODE_PRIVATE)
            val result = spselects.getString("selects", "[]")
            val listType = object : TypeToken<List<ContactsData>>() {
            }.type
            val gson = Gson()
            val list = gson.fromJson<List<ContactsData>>(result, listType)
            selects.clear()
            selects.addAll(list)
            setConfirmStatus()
            mAdapter?.setDatas(filterStatus(false))
        }
        // Result 1003 (a group) is passed on with isGroupChat set to 1, result 1001 (a person)
        // with 0.
        if (resultCode == RESULT_OK && (requestCode == 1003 || requestCode == 1001) && data != null) {
            singleChoiceFinish(
                data.getStringExtra("id"),
                data.getStringExtra("name"),
                if (requestCode == 1003) 1 else 0
            )
        }
    }

    /**
     * View callback that receives the rows for mType; rows are marked from selects before they are
     * shown.
     */
    override fun updateCustomer(mDataList: List<ContactsData>) {
        this.mDataList = mDataList
        mAdapter?.setDatas(filterStatus(false))
        // The cancel-all state shows, and the next tap clears, once every row here is selected.
        isSelectAll = mDataList.isNotEmpty() && mDataList.all { row -> selects.any { it.userId == row.userId } }
        if (isSelectAll) {
            binding.tvStatus.setText(R.string.cancel_all_selections)
            binding.ivCheckAll.setImageResource(R.drawable.ic_check)
        } else {
            binding.tvStatus.setText(R.string.all_selections)
            binding.ivCheckAll.setImageResource(R.drawable.ic_uncheck)
        }
    }


    override fun createPresenter(): SelectCustomerPresenter {
        return SelectCustomerPresenter(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_select_customers
    }

    override fun getTargetView(): Nothing? {
        return null
    }

    override fun showLoading(msg: String?) {

    }

    override fun showEmpty(data: String?) {

    }

    override fun hideLoading() {

    }

    /**
     * Result for a direct pick in single choice; the caller gets only id and name.
     */
    fun singleChoiceFinish(id: String?, name: String?) {
        val data = Intent()
        data.putExtra("id", id)
        data.putExtra("name", name)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Forwards a pick made in a child screen, adding isGroupChat to the id and name.
     */
    fun singleChoiceFinish(id: String?, name: String?, isGroupChat: Int) {
        val data = Intent()
        data.putExtra("id", id)
        data.putExtra("name", name)
        data.putExtra("isGroupChat", isGroupChat)
        setResult(RESULT_OK, data)
        finish()
    }


    override fun initView() {
        // binding is lateinit, so any use of it before this runs throws; the layout's root is
        // taken as the first child of the content frame.
        binding = ActivitySelectCustomersBinding.bind(
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )
    }
}
