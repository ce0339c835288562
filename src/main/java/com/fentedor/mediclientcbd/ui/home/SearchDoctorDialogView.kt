/*
 * A three-tab filter bar for the doctor search, where the tabs are area, street and hospital, and
 * a drop-down panel (listView) shows the choices. The area tab shows three lists side by side: a
 * province tap loads its cities, a city tap loads its districts through selectAddressModel, and a
 * district tap commits the choice, closes the panel and notifies the listener. The street and
 * hospital tabs reuse the first list (tab1Adapter), so curTab decides what a tap in that list
 * means. Lists arrive asynchronously through the SelectAddressContract.callback methods, and
 * hospitals come from an HTTP GET in getHospital. Each tab needs the one before it to have a
 * selection first.
 */
package com.fentedor.mediclientcbd.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.widget.XRecyclerView
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.personal.AreaData
import com.fentedor.mediclientcbd.databinding.IncludeSearchDoctorDialogBinding
import com.fentedor.mediclientcbd.ui.personal.address.contract.SelectAddressContract
import com.fentedor.mediclientcbd.ui.personal.address.model.SelectAddressModel
import com.fentedor.mediclientcbd.util.ToastUtil

/**
 * 搜索，首页：搜索框搜索条件，选择区域、医院界面view
 */
class SearchDoctorDialogView (filter:String,context: Context, layout: View, listView: View,type:Int, listener: ISearchDoctorResultListener) : SelectAddressContract.callback {
    /**
     * Bound to the tab bar layout, while the three recyclers are found inside listView, the panel
     * that setSelectBtn shows and hides.
     */
    private val topBinding: IncludeSearchDoctorDialogBinding
    private val recyclerTab1: XRecyclerView
    private val recyclerTab2: XRecyclerView
    private val recyclerTab3: XRecyclerView
    /**
     * lateinit because the contract callbacks write to these adapters, so initAdapter must run
     * before any load request is made.
     */
    private lateinit var tab1Adapter: BaseQuickAdapter<AreaData, BaseViewHolder>
    private lateinit var tab2Adapter: BaseQuickAdapter<AreaData, BaseViewHolder>
    private lateinit var tab3Adapter: BaseQuickAdapter<AreaData, BaseViewHolder>
    var listener: ISearchDoctorResultListener
    var listView: View
    /**
     * Cached lists for each level; they are cleared when a higher level changes, so the next tab
     * opening or callback refetches them.
     */
    private var provinceList: MutableList<AreaData> = mutableListOf()
    private var cityList: MutableList<AreaData> = mutableListOf()
    private var districtList: MutableList<AreaData> = mutableListOf()
    private var townList: MutableList<AreaData> = mutableListOf()
    /**
     * The item currently highlighted while browsing. It changes on every tap and can differ from
     * the committed select* values below.
     */
    private var provinceData: AreaData? = null
    private var cityData: AreaData? = null
    private var districtData: AreaData? = null
    private var townData: AreaData? = null
    private var hospitalData:AreaData? = null
    /**
     * The committed selection, written only when a district is tapped. It is used to restore
     * highlights and to build the hospital query.
     */
    private var selectProvinceData: AreaData?=null
    private var selectCityData: AreaData?=null
    private var selectDistrictData: AreaData?=null
    /**
     * The tab the shared first list currently serves: 1 for provinces, 2 for streets, 3 for
     * hospitals.
     */
    var curTab = 1
    var context :Context
    var layout:View
    private var hospitalList: MutableList<AreaData> = mutableListOf()
    private var selectAddressModel: SelectAddressModel
    /**
     * Tracks whether the panel is open. setSelectBtn flips it when the same tab is pressed again.
     */
    var isSelect = false //区域选择框是否显示
     /**
      * Passed as the "filter" parameter of every hospital query.
      */
     var filter: String
     var type: Int

    init {
        topBinding = IncludeSearchDoctorDialogBinding.bind(layout)
        this.context = context
        this.layout = layout
        recyclerTab1 = listView.findViewById(R.id.recycler_tab1)
        recyclerTab2 = listView.findViewById(R.id.recycler_tab2)
        recyclerTab3 = listView.findViewById(R.id.recycler_tab3)
        this.listView = listView
        this.listener = listener
        this.filter = filter
        this.type=type
        // Adapters are created before the model, so callbacks triggered by model loads always find
        // initialized adapters.
        initAdapter()
        // Passes this object as the callback, so results come back through onGetProvinceList,
        // onGetCityList, onGetAreaList and onGetStreet.
        selectAddressModel = SelectAddressModel("", this)
        // setSelectBtn runs before curTab is updated, so it compares the pressed tab with the
        // previous one to decide between toggling and opening.
        topBinding.tvTab1.setOnClickListener {
            setSelectBtn(topBinding.tvTab1, 1)
            curTab = 1

        }
        topBinding.tvTab2.setOnClickListener {
            // The street query needs a district id, so this tab stays closed until a district has
            // been chosen.
            if(districtData == null){
                ToastUtil.normal("请先选择区域")
                return@setOnClickListener
            }

            setSelectBtn(topBinding.tvTab2, 2)
            curTab = 2

        }
        topBinding.tvTab3.setOnClickListener {
            // The hospital query uses townData, so a street must be chosen first.
            if(townData == null){
                ToastUtil.normal("请先选择街道")
                return@setOnClickListener
            }
            setSelectBtn(topBinding.tvTab3, 3)
            curTab = 3

        }
    }


    private fun initAdapter() {
        // Renders whichever list the shared first column holds: provinces, streets or hospitals.
        tab1Adapter = object :
            BaseQuickAdapter<AreaData, BaseViewHolder>(R.layout.item_include_search_doctor_dialog, listOf()) {

            @SuppressLint("ResourceAsColor")
            override fun convert(holder: BaseViewHolder?, item: AreaData?) {
                if (null != item && null != holder) {

                    holder.setText(R.id.tv_name,item.name)

                    val color = if (item.isSelect) {
                        R.color.color_BE3468
                    } else {
                        R.color.color_4A4A4A
                    }
                    holder.setTextColor(R.id.tv_name,context.resources.getColor(color))

                    val bg = if (item.isSelect) {
                        R.color.color_F9F9F9
                    } else {
                        R.color.color_white
                    }

                    holder.setBackgroundColor(R.id.ll_item,context.resources.getColor(bg))

                    // The side indicator follows item.isSelect, so it appears only on the
                    // highlighted row.
                    holder.setGone(R.id.view_select,item.isSelect)


                }

            }
        }

        // One adapter serves three lists, so curTab selects which backing list position refers to.
        tab1Adapter.setOnItemClickListener { adapter, view, position ->
            when(curTab){
                1->{
                    // Sets exactly one row to selected: the tapped index becomes true and every
                    // other row becomes false.
                    provinceList.forEachIndexed { index, item ->
                        item.isSelect = index == position
                    }
                    provinceData = provinceList[position]

                    tab1Adapter.setNewData(provinceList)
                    cityData = null
                    cityList.clear()
                    districtData= null
                    districtList.clear()
                    tab2Adapter.setNewData(cityList)//选择省份后清空
                    tab3Adapter.setNewData(districtList)//选择省份后清空
                    // A new province clears cityData, so onGetCityList auto-picks the first city.
                    // For example, tapping index 2 leads to loadCityList, then cityList[0] is
                    // selected, then loadAreaList(cityList[0].id) fills the third column.
                    provinceData?.let { selectAddressModel.loadCityList(it.id) }
                }
                // Street chosen: any earlier hospital choice is dropped because it belonged to the
                // old street.
                2->{
                    townList.forEachIndexed { index, item ->
                        item.isSelect = index == position
                    }
                    tab1Adapter.setNewData(townList)
                    townData = townList[position]
                    hospitalData = null
                    hospitalList.clear()

                    updateSelectView(districtData, townData, hospitalData)
                    // Passes tvTab1 with type 2 while curTab is 2, so isSelect toggles. With the
                    // panel open it becomes false and the panel stays hidden, and the area branch
                    // also re-highlights the committed province.
                    setSelectBtn(topBinding.tvTab1,2)
                    curTab = 2
                }
                // Hospital chosen. Province, city and street stay as they are, and the labels and
                // listener get the full triple.
                3->{
                    hospitalList.forEachIndexed { index, item ->
                        item.isSelect = index == position
                    }

                    tab1Adapter.setNewData(hospitalList)
                    hospitalData = hospitalList[position]
                    updateSelectView(districtData, townData, hospitalData)

                    // Same toggle as in the street case: the type equals curTab, so the panel
                    // stays closed.
                    setSelectBtn(topBinding.tvTab1,3)
                    curTab = 3
                }
            }
        }

        // City column. Unlike the first column, it shows only a background change and never the
        // side indicator.
        tab2Adapter = object :
            BaseQuickAdapter<AreaData, BaseViewHolder>(R.layout.item_include_search_doctor_dialog, listOf()) {

            @SuppressLint("ResourceAsColor")
            override fun convert(holder: BaseViewHolder?, item: AreaData?) {
                if (null != item && null != holder) {
                    holder.setText(R.id.tv_name,item.name)

                    val color = if (item.isSelect) {
                        R.color.color_BE3468
                    } else {
                        R.color.color_4A4A4A
                    }
                    holder.setTextColor(R.id.tv_name,context.resources.getColor(color))

                    val bg = if (item.isSelect) {
                        R.color.color_F9F9F9
                    } else {
                        R.color.color_white
                    }

                    holder.setBackgroundColor(R.id.ll_item,context.resources.getColor(bg))

                    holder.setGone(R.id.view_select,false)

                }

            }
        }

        // Only the browsing city changes here. Districts reload, but nothing is committed until a
        // district is tapped.
        tab2Adapter.setOnItemClickListener { adapter, view, position ->
            cityList.forEachIndexed { index, item ->
                item.isSelect = index == position
            }
            cityData = cityList[position]
            tab2Adapter.setNewData(cityList)

            cityData?.let { selectAddressModel.loadAreaList(it.id) }
        }

        // District column. Selection is shown by text color only, with no background change.
        tab3Adapter = object :
            BaseQuickAdapter<AreaData, BaseViewHolder>(R.layout.item_include_search_doctor_dialog, listOf()) {

            @SuppressLint("ResourceAsColor")
            override fun convert(holder: BaseViewHolder?, item: AreaData?) {
                if (null != item && null != holder) {
                    holder.setText(R.id.tv_name,item.name)

                    val color = if (item.isSelect) {
                        R.color.color_BE3468
                    } else {
                        R.color.color_4A4A4A
                    }
                    holder.setTextColor(R.id.tv_name,context.resources.getColor(color))

                    holder.setGone(R.id.view_select,false)


                }

            }
        }

        // Tapping a district is the commit point of the area tab.
        tab3Adapter.setOnItemClickListener { adapter, view, position ->
            districtList.forEachIndexed { index, item ->
                item.isSelect = index == position
            }
            districtData = districtList[position]
            tab3Adapter.setNewData(districtList)

            // Copies the browsing province, city and district into the committed fields, and later
            // reopenings restore those values.
            provinceData?.let {
                selectProvinceData = it
            }
            cityData?.let {
                selectCityData = it
            }
            districtData?.let {
                selectDistrictData = it
            }
            // Street and hospital depend on the district, so they are reset. Emptying the lists
            // makes the next open of tabs 2 and 3 refetch them.
            townData = null
            townList.clear()
            hospitalData = null
            hospitalList.clear()

            updateSelectView(districtData, townData, hospitalData)

            // curTab is still 1, so setSelectBtn toggles the open panel closed.
            setSelectBtn(topBinding.tvTab1,1)
            curTab = 1
        }

        recyclerTab1.adapter = tab1Adapter
        recyclerTab2.adapter = tab2Adapter
        recyclerTab3.adapter = tab3Adapter

    }

    //type  1 区域，2 街道，3 医院
    private fun setSelectBtn(view: TextView, type: Int) {
        // Pressing the tab that is already current toggles the panel. Any other tab always opens
        // it. For example, with curTab 1 and isSelect true, pressing the area tab closes the
        // panel, and pressing the street tab leaves it open.
        isSelect = if(type == curTab){
            !isSelect
        }else{
            true
        }
        listView.visibility = if(isSelect) View.VISIBLE else View.GONE
        if (view == topBinding.tvTab1) {
            //勾选区域按钮
            topBinding.tvTab1.setTextColor(if (isSelect) context.resources.getColor(R.color.color_BE3468) else context.resources.getColor(R.color.color_4A4A4A))

            topBinding.tvTab1.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (!isSelect) R.drawable.ic_down_white else R.drawable.ic_up_white,
                0
            )

            topBinding.tvTab2.setTextColor(context.resources.getColor(R.color.color_4A4A4A))

            topBinding.tvTab2.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_down_white,
                0
            )
            topBinding.tvTab3.setTextColor(context.resources.getColor(R.color.color_4A4A4A))
            topBinding.tvTab3.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_down_white,
                0
            )
            //重新显示上次选择的几个城市，不需要清空老的数据
            if(provinceList.isEmpty()){//第一次，会显示全国
                // Nothing is cached yet, so the full province list is requested; onGetProvinceList
                // defaults to the first province.
                selectAddressModel.loadrovince()
            }else{
                // Reopening resets the browsing state back to the last committed province and city
                // and discards any uncommitted browsing.
                provinceList.forEach { item ->
                    selectProvinceData?.let {
                        item.isSelect = item.id == selectProvinceData?.id
                        provinceData = selectProvinceData
                    }
                }
                tab1Adapter.setNewData(provinceList)
                selectCityData?.let { cityData = it }
            }
            // Reloads the city and district columns for the restored province and city. Their
            // callbacks then highlight the committed items.
            provinceData?.let { selectAddressModel.loadCityList(it.id) }
            cityData?.let{
                selectAddressModel.loadAreaList(it.id)
            }
            // All three columns are visible only on the area tab; the other tabs use the first
            // column alone.
            recyclerTab1.visibility = View.VISIBLE
            recyclerTab2.visibility = View.VISIBLE
            recyclerTab3.visibility = View.VISIBLE

        } else if (view == topBinding.tvTab2) {

            topBinding.tvTab1.setTextColor(context.resources.getColor(R.color.color_4A4A4A))
            topBinding.tvTab1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_white, 0)
            topBinding.tvTab2.setTextColor(if (isSelect) context.resources.getColor(R.color.color_BE3468) else context.resources.getColor(R.color.color_4A4A4A))

            topBinding.tvTab2.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (!isSelect) R.drawable.ic_down_white else R.drawable.ic_up_white,
                0
            )
            topBinding.tvTab3.setTextColor(context.resources.getColor(R.color.color_4A4A4A))
            topBinding.tvTab3.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_down_white,
                0
            )
            // Streets show in the first column only, so the city and district columns are hidden.
            recyclerTab1.visibility = View.VISIBLE
            recyclerTab2.visibility = View.GONE
            recyclerTab3.visibility = View.GONE

            // The list is emptied before the request so the first column does not keep showing
            // provinces or hospitals while streets load.
            if(townList.isEmpty()){
                tab1Adapter.setNewData(townList)
                selectAddressModel.getStreet(districtData?.id)
            }else{
                tab1Adapter.setNewData(townList)
            }
        } else if(view == topBinding.tvTab3) {
            topBinding.tvTab1.setTextColor(context.resources.getColor(R.color.color_4A4A4A))
            topBinding.tvTab1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_white, 0)

            topBinding.tvTab2.setTextColor(context.resources.getColor(R.color.color_4A4A4A))

            topBinding.tvTab2.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_down_white,
                0
            )
            topBinding.tvTab3.setTextColor(if (isSelect) context.resources.getColor(R.color.color_BE3468) else context.resources.getColor(R.color.color_4A4A4A))

            topBinding.tvTab3.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (!isSelect) R.drawable.ic_down_white else R.drawable.ic_up_white,
                0
            )


            // Hospitals are searched with the committed province, city and district together with
            // the browsing street, plus the text filter.
            if(hospitalList.isEmpty()){
                tab1Adapter.setNewData(hospitalList)
                getHospital(filter,selectProvinceData?.id , selectCityData?.id , selectDistrictData?.id, townData?.id)
            }else{
                tab1Adapter.setNewData(hospitalList)
            }
            recyclerTab1.visibility = View.VISIBLE
            recyclerTab2.visibility = View.GONE
            recyclerTab3.visibility = View.GONE

        }
    }

    /**
     * Called with district, street and hospital, so each tab label shows the chosen name for that
     * level, or its default word when the value is null.
     */
    private fun updateSelectView(
        province: AreaData?,
        city: AreaData?,
        town: AreaData?,
    ) {
        listView.visibility = View.GONE
        topBinding.tvTab1.text = province?.name?:"区域"
        topBinding.tvTab2.text = city?.name?:"街道"
        topBinding.tvTab3.text = town?.name?:"医院"
        // The first argument is the committed district rather than the province parameter, so the
        // listener always gets the district from the last district tap.
        listener.onSelect(selectDistrictData, city, town)
    }

    /**
     * Only non-null ids are added, so the query narrows to whatever levels are known. "type" is
     * always sent as "1".
     */
    fun getHospital(filter:String?,provinceId:String?,cityId:String?,districtId:String ?,townId:String?){
        val params = RequestParams()
        provinceId?.let { params.put("provinceId",it) }
        cityId?.let { params.put("cityId",it)}
        districtId?.let { params.put("districtId",it)}
        townId?.let { params.put("townId",it) }
        filter?.let {
            params.put("filter",it )
        }
        params.put("type","1")
        HttpUtil.getInstance().httGet("/user/hospital/list/filter/", params, object: ParseCallback<String?>() {
            override fun onSuccess(
                result: String?,
                code: ResponseCode?,
                index: Int
            ) {
                // A successful response replaces hospitalList with a new parsed list. A null code
                // empties it, so the column shows no rows.
                if(null != code){
                    hospitalList = JsonUtil.parseArrList(code.responseStr,AreaData::class.java)
                }else{
                    hospitalList.clear()
                }
                tab1Adapter.setNewData(hospitalList)
            }
        }, "")

    }
    fun initData() {
    }

    override fun hideLoading(){
    }
    override fun showLoading(msg: String?) {
    }


    /**
     * An empty or null result clears the district column but keeps districtList unchanged.
     */
    override fun onGetAreaList(areaList: MutableList<AreaData>?) {
        if(areaList.isNullOrEmpty()){
            tab3Adapter.setNewData(listOf())//未返回区域信息
            return
        }
        districtList = areaList
        // When a district has been committed, the row with the same id is highlighted and
        // districtData is reset to the committed one. Without a commit, the isSelect flags stay as
        // the server sent them.
        areaList.forEach { item ->
            selectDistrictData?.let {
                item.isSelect = item.id == selectDistrictData?.id
                districtData = selectDistrictData
            }
        }
        tab3Adapter.setNewData(areaList)
    }

    /**
     * Empty or null results clear the city column and stop the cascade, so no district load
     * follows.
     */
    override fun onGetCityList(cityList: MutableList<AreaData>?) {
        if(cityList.isNullOrEmpty()){
            tab2Adapter.setNewData(listOf())//未返回城市信息
            return
        }
            this.cityList = cityList
            // cityData is null right after a province tap, so the first city becomes the default.
            // Otherwise the committed city is re-highlighted when the panel is reopened.
            if(null==cityData && this.cityList.isNotEmpty() ){
                this.cityList[0].isSelect = true
                cityData = this.cityList[0]
            }else{//点击区域有选中时，查看选中区域内城市
                this.cityList.forEach { item ->
                    selectCityData?.let{
                        item.isSelect = item.id == selectCityData?.id
                        cityData = selectCityData
                    }
                }
            }
            tab2Adapter.setNewData(cityList)
            // Continues the cascade by loading districts for the chosen city.
            cityData?.let { selectAddressModel.loadAreaList(it.id) }
    }

    /**
     * Empty or null results clear the first column and stop the cascade.
     */
    override fun onGetProvinceList(provinceList: MutableList<AreaData>?) {

        if(provinceList.isNullOrEmpty()){
            tab1Adapter.setNewData(listOf())//未返回省份信息
            return
        }
            this.provinceList = provinceList
            // The first province is picked only when nothing is being browsed; an existing choice
            // is kept.
            if(null==provinceData){
                provinceList[0].isSelect = true
                provinceData = this.provinceList[0]
            }
            tab1Adapter.setNewData(provinceList)
            provinceData?.let { selectAddressModel.loadCityList(it.id) }
    }

    /**
     * A null result leaves the list unchanged. Otherwise the streets replace whatever the shared
     * first column was showing.
     */
    override fun onGetStreet(street: MutableList<AreaData>?) {
        street?.let {
                townList = it
                tab1Adapter.setNewData(townList)
        }
    }
}
