/*
 * Shows a filterable, paged list of doctors and lets the user sign one as their family doctor.
 * Four filter tabs open popup pickers. Each picker callback clears the filters that depend on it,
 * resets page to 1 and calls getDoctorList, which posts the filters to the search endpoint.
 * onSuccess then clears or appends to the shared list and switches between the list and the empty
 * view. The static isInit flag gates loading so visibility and resume callbacks send one request
 * per view creation or sign event. Signing runs through the SignPresent callbacks isSignDoc,
 * improveInfo and signDoc, and a successful sign sends a broadcast that this fragment's own
 * receiver also handles.
 */
package com.fentedor.mediclientcbd.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.activity.BaseInformationActivity;
import com.fentedor.mediclientcbd.activity.DoctorDetailsActivity;
import com.fentedor.mediclientcbd.adapter.DoctorAdapter;
import com.fentedor.mediclientcbd.base.BaseFragment;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.dialog.ShowDialog;
import com.fentedor.mediclientcbd.dialog.SignSuccessDialog;
import com.fentedor.mediclientcbd.mvp.presenter.SignPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.SignPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.SignView;
import com.fentedor.mediclientcbd.popupwindow.SelectAreaWindow;
import com.fentedor.mediclientcbd.popupwindow.SelectGoodWindow;
import com.fentedor.mediclientcbd.popupwindow.SelectHospitalWindow;
import com.fentedor.mediclientcbd.popupwindow.SelectStreetWindow;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the refresh and load-more listeners, the HTTP callback, the adapter's sign-button
 * callback and the sign view, so every async result returns to this object and reads its shared
 * filter and paging fields.
 */
public class AllDoctorFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListview.OnLoadMoreListener,
        HttpRequestCallBack, DoctorAdapter.CallBack,SignView{

    /**
     * Values of refreshType: HEAD marks a first-page request that replaces the list and ends the
     * pull-to-refresh spinner; FOOT marks a next-page request that appends and ends the footer
     * loader.
     */
    private static final int HEAD = 0;
    private static final int FOOT = 1;
    private TextView tvProvinceCity;
    private TextView tvStreet;
    private TextView tvHospital;
    private TextView tvBeGoodAt;
    private LoadMoreListview listview;
    private SelectAreaWindow areaPopupWindow;

    private SelectStreetWindow streetPopupWindow;
    private SelectHospitalWindow hospitalPopupWindow;
    private SelectGoodWindow goodPopupWindow;
    /**
     * Backing list given to the adapter in onCreate; indexed by position for item clicks and by
     * view tag for sign clicks.
     */
    private List<DoctorData> list = new ArrayList<>();
    /**
     * Last picked province/city and street. Only their names are checked: they keep the street
     * picker behind the area picker and the hospital picker behind the street picker. A fresh
     * AreaData means no selection.
     */
    private AreaData dataProvince = new AreaData();
    private AreaData dataStreet = new AreaData();

    private DoctorAdapter adapter;
    private Bundle bundle;
    private String doctorId;
    private View view;
    private SignPresent signPresent;
    private IntentFilter filter;
    private RefreshBroadCast refreshBroadCast;
    private DoctorData clickDoc;
    private SignSuccessDialog signDialog;
    private DoctorData signDoc;

    /**
     * Sent as the type parameter on every request; nothing here changes it.
     */
    private int type = 1;
    /**
     * Current filters; null means unset and is still put into the request params.
     */
    private String provinceId;
    private String cityId;
    private String townId;
    private String hospitalId;
    private String skilled;

    /**
     * Kind of the request in flight, read by onSuccess; -1 until the first request.
     */
    private int refreshType = -1;
    /**
     * Next page to request: reset to 1 by every filter change and refresh, and advanced by
     * onSuccess only when the response reports a next page.
     */
    private int page = 1;
    /**
     * Set from the last response's next-page check; false makes onLoadMore stop the footer without
     * sending a request.
     */
    private boolean isLoadMore;
    private MySwipeRefreshLayout refreshLayout;
    /**
     * Id of the latest request; onSuccess ignores data for any other id, and -1 means no request
     * went out.
     */
    private int httpId ;
    private LinearLayout mNodata;
    private TextView tvNodata;
    /**
     * Tracking parameters shared by all analytics calls; click() clears it and adds the mk key,
     * which then stays for later filter and item events.
     */
    private HashMap<String,String> map = new HashMap<>();
    /**
     * Static, so shared by every instance. It is set true when a view is created or a sign
     * succeeds, and getData consumes it so that only one callback loads. Before any view exists it
     * is null, and getData treats that as false.
     */
    public static Boolean isInit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If onCreate runs again on the same instance, the null checks keep the pickers and
        // adapter that were already built.
        if (areaPopupWindow == null) {
            areaPopupWindow = new SelectAreaWindow(getActivity());
        }
        if (streetPopupWindow == null) {
            streetPopupWindow = new SelectStreetWindow(getActivity());
        }
        if (hospitalPopupWindow == null) {
            hospitalPopupWindow = new SelectHospitalWindow(getActivity());
        }
        if (goodPopupWindow == null) {
            goodPopupWindow = new SelectGoodWindow(getActivity());
        }
        if (adapter == null) {
            adapter = new DoctorAdapter(getActivity(), this);
            adapter.setList(list);
        }
        signPresent = new SignPresentImpl(getActivity(),this);
        refreshBroadCast = new RefreshBroadCast();
        filter = new IntentFilter();
        filter.addAction("com.fentedor.client.sign.doctor.success");
        // Registered on the activity so sign-success broadcasts, including the ones this fragment
        // sends itself, reload the list; onDestroy unregisters it.
        getActivity().registerReceiver(refreshBroadCast,filter);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Enables the first load for the new view; the request waits for setUserVisibleHint or
        // onResume.
        isInit = true;
        view = inflater.inflate(R.layout.fragment_all, null);
        initViewById();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // getData sends nothing unless isInit is true, and only onCreateView, signDoc and the
        // receiver set it.
        if(isVisibleToUser) {
            getData(true);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    protected void initViewById() {
        initViewTitle();
        tvProvinceCity = (TextView) view.findViewById(R.id.screen_province_city);
        tvProvinceCity.setOnClickListener(this);
        tvStreet = (TextView) view.findViewById(R.id.screen_street);
        tvStreet.setOnClickListener(this);

        tvHospital = (TextView) view.findViewById(R.id.screen_hospital);
        tvHospital.setOnClickListener(this);
        tvBeGoodAt = (TextView) view.findViewById(R.id.screen_be_good_at);
        tvBeGoodAt.setOnClickListener(this);
        mNodata = (LinearLayout) view.findViewById(R.id.pagemain_no_data);
        tvNodata = (TextView) view.findViewById(R.id.tv_no_data);
        Drawable drawable = getResources().getDrawable(R.mipmap.doc_none);
        tvNodata.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        tvNodata.setText(getResources().getString(R.string.no_doctor_tip));
        refreshLayout = (MySwipeRefreshLayout) view.findViewById(R.id.all_doctor_refresh);
        refreshLayout.setOnRefreshListener(this);
        listview = (LoadMoreListview) view.findViewById(R.id.all_doctor_listview);
        listview.setOnLoadListener(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initViewTitle() {

    }

    @Override
    public void onClick(View v) {
        // Each tab logs its own analytics event with the shared map before it opens its picker.
        switch (v.getId()) {
            case R.id.screen_province_city://省和市
                RBIUtils.rBIpoint(getActivity(),"clk_c_doc_searchlist_filter_city",map);
                selectArea();
                break;

            case R.id.screen_street://街道
                RBIUtils.rBIpoint(getActivity(),"clk_c_doc_searchlist_filter_street",map);
                selectStreet();
                break;

            case R.id.screen_hospital://医院
                RBIUtils.rBIpoint(getActivity(),"clk_c_doc_searchlist_filter_hospital",map);
                selectHospatil();
                break;

            case R.id.screen_be_good_at://专长
                RBIUtils.rBIpoint(getActivity(),"clk_c_doc_searchlist_filter_specialty",map);
                selectGood();
                break;
        }
    }
    //专长
    private void selectGood() {
        setSelect(3);
        goodPopupWindow.initData();
        goodPopupWindow.showAsDropDown(tvBeGoodAt, 1, 1);
        goodPopupWindow.setTextView(tvBeGoodAt);
        goodPopupWindow.setOnRecive(new SelectGoodWindow.DoctorInterface() {
            @Override
            public void getDoctorData(AreaData good) {
                // Specialty excludes location: picking one clears province, city, street and
                // hospital, restores their labels, and reloads page 1 with only skilled set.
                tvBeGoodAt.setText(good.getName());
                skilled = good.getId();
                page = 1;
                provinceId=null;
                cityId=null;
                dataProvince = new AreaData();
                dataStreet = new AreaData();
                townId = null;
                hospitalId = null;
                tvProvinceCity.setText(R.string.province_city);
                tvStreet.setText(R.string.select_street);
                tvHospital.setText(R.string.hospital_name);

                getDoctorList(provinceId, cityId, townId, hospitalId, skilled, type, page, HEAD,true);
            }
        });
        goodPopupWindow.setTextView(tvBeGoodAt);
    }
    //医院
    private void selectHospatil() {
        // A hospital must be picked within a street, so with no street chosen the street picker
        // opens instead, and that picker may in turn fall back to the area picker.
        if (StringUtils.isEmpty(dataStreet.getName())) {
            ToastUtil.showMessage("请选择街道");
            selectStreet();
        } else {
            setSelect(2);
            // Hospitals are loaded for the chosen street's townId.
            hospitalPopupWindow.initData(townId);
            hospitalPopupWindow.showAsDropDown(tvHospital, 1, 1);
            hospitalPopupWindow.setTextView(tvHospital);
            hospitalPopupWindow.setOnRecive(new SelectHospitalWindow.DoctorInterface() {
                @Override
                public void getDoctorData(AreaData data) {
                    // Keeps the location filters, clears specialty and reloads from page 1.
                    tvHospital.setText(data.getName());
                    hospitalId =data.getId();
                    page = 1;
                    tvBeGoodAt.setText(R.string.good);
                    skilled = null;
                    getDoctorList(provinceId, cityId, townId, hospitalId, skilled, type, page, HEAD,true);
                }
            });
            hospitalPopupWindow.setTextView(tvHospital);
        }
    }
    //街道
    private void selectStreet() {
        // Streets need a city, so without a province/city pick the area picker opens first.
        if (StringUtils.isEmpty(dataProvince.getName())) {
            selectArea();
            ToastUtil.showMessage("请选择省市");
        } else {
            setSelect(1);
            // Streets are loaded for the chosen cityId.
            streetPopupWindow.loadData(cityId);
            streetPopupWindow.showAsDropDown(tvStreet, 1, 1);
            streetPopupWindow.setTextView(tvStreet);
            streetPopupWindow.setOnRecive(new SelectStreetWindow.DoctorInterface() {
                @Override
                public void getCity(String id, AreaData data) {
                    // Storing the street unlocks the hospital tab; hospital and specialty, which
                    // depend on it, are cleared before page 1 is reloaded.
                    dataStreet =data;
                    tvStreet.setText(data.getName());
                    townId = data.getId();
                    page = 1;
                    tvHospital.setText(R.string.hospital_name);
                    tvBeGoodAt.setText(R.string.good);
                    hospitalId = null;
                    skilled = null;
                    getDoctorList(provinceId, cityId, townId, hospitalId, skilled, type, page, HEAD,true);
                }
            });
            streetPopupWindow.setTextView(tvStreet);
        }
    }
    //省和市
    private void selectArea() {
        setSelect(0);
        areaPopupWindow.initData();
        areaPopupWindow.showAsDropDown(tvProvinceCity, 1, 1);
        areaPopupWindow.setTextView(tvProvinceCity);
        areaPopupWindow.setOnRecive(new SelectAreaWindow.DoctorInterface() {
            @Override
            public void getDoctorData(String id, AreaData data) {
                // The picker returns the province id separately and the city as data, so one pick
                // sets both provinceId and cityId. Clearing dataStreet locks the hospital tab
                // again until a street in the new city is picked.
                dataProvince = data;
                dataStreet = new AreaData();
                tvProvinceCity.setText(data.getName());
                provinceId = id;
                cityId =data.getId();
                page = 1;
                tvStreet.setText(R.string.select_street);
                tvHospital.setText(R.string.hospital_name);
                tvBeGoodAt.setText(R.string.good);
                townId = null;
                hospitalId = null;
                skilled = null;
                getDoctorList(provinceId, cityId, townId, hospitalId, skilled, type, page, HEAD,true);
            }
        });
        areaPopupWindow.setTextView(tvProvinceCity);
    }

    /**
     * Example: onCreateView sets isInit true, setUserVisibleHint(true) loads page 1 and sets it
     * false, and the following onResume finds it false and sends nothing. flag is passed through
     * to the HTTP call.
     */
    private void getData(boolean flag) {
        if (Boolean.TRUE.equals(isInit)) {
            isInit = false;
            page = 1;
            getDoctorList(provinceId, cityId, townId, hospitalId, skilled, type, page, HEAD,flag);
        }
    }
    public void getDoctorList(String provinceId, String cityId, String townId, String hospitalId, String skilled, int type, int page, int refreshType,boolean flag) {
        // Stored before the post so onSuccess and the branch below know whether to stop the
        // spinner or the footer.
        this.refreshType = refreshType;
        StringBuilder url = new StringBuilder();
        url.append("https://m.clinic.example").append("/search/filterdoctor/");
        RequestParams signDoctorParams = new RequestParams();
        signDoctorParams.put("provinceId", provinceId);
        signDoctorParams.put("cityId", cityId);
        signDoctorParams.put("townId", townId);
        signDoctorParams.put("hospitalId",hospitalId);
        signDoctorParams.put("skilled", skilled);
        signDoctorParams.put("type", type);
        signDoctorParams.put("page", page);
        httpId = HttpClientUtils.getInstance().httpPost(getActivity(), url.toString()
                , signDoctorParams, flag,this);
        // -1 means the post was not made, so no onSuccess will arrive to stop the loading
        // indicator; it is stopped here instead.
        if (httpId == -1) {
            if (refreshType == HEAD) {
                refreshLayout.setRefreshing(false);
            } else if (refreshType == FOOT) {
                listview.onLoadMoreNodata();
            }
        }
    }

    /**
     * page already points past the last loaded page because onSuccess advanced it. Example: page 1
     * reported a next page, so page is 2 and this requests page 2 as FOOT.
     */
    public void onLoadMore() {
        if (isLoadMore) {
            getDoctorList(provinceId, cityId, townId, hospitalId, skilled, type, page, FOOT,false);
        } else {
            listview.onLoadMoreNodata();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Pull-to-refresh restarts at page 1 with the current filters and passes false as flag.
        getDoctorList(provinceId, cityId, townId, hospitalId, skilled, type, page, HEAD,false);
    }


    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        // The indicator is stopped for every response, successful or not, before the id check.
        if (refreshType == HEAD) {
            refreshLayout.setRefreshing(false);
        } else if (refreshType == FOOT) {
            listview.onLoadMoreComplete();
        }
        if (isSuccess) {
            // Only the latest request's data is used; an older response, such as the first of the
            // two reloads after a sign, is ignored.
            if (httpId == id) {
                if(refreshType == HEAD){
                    // HEAD replaces the list; FOOT keeps it and appends the new page.
                    list.clear();
                }
                // page advances only when more data exists, so after a last page it stays
                // unchanged and the footer shows the no-more-data state.
                if (JsonUtils.hasNextpage(result)) {
                    page++;
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                    listview.onLoadMoreNodata();
                }
                list = JsonUtils.getDoctorList(list,result);
                // An empty result hides the list and shows the no-data view, as when a filter
                // change returns no doctors.
                if (list.size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    mNodata.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    mNodata.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // On failure the list and page stay as they were and the error message from the result
            // is shown.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    /* 还原图片状态 */
    private void resetImages() {
        // Sets all four tabs back to gray text and the default arrow, so setSelect can then
        // highlight a single tab.
        tvProvinceCity.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_gray_color));
        tvStreet.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_gray_color));
        tvHospital.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_gray_color));
        tvBeGoodAt.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_gray_color));

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_cbb);
        tvProvinceCity.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        tvStreet.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        tvHospital.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        tvBeGoodAt.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        // The soft keyboard is also closed whenever a tab is selected.
        InputMethodUtils.closeInputMethod(getActivity());
    }

    /* 点击的时候选中条目 */
    private void setSelect(int i) {
        // Index 0 to 3 maps to area, street, hospital and specialty; any other value leaves all
        // tabs reset.
        resetImages();
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_cbb_pre);
        switch (i) {
            case 0:
                tvProvinceCity.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink));
                tvProvinceCity.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                break;
            case 1:
                tvStreet.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink));
                tvStreet.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                break;
            case 2:
                tvHospital.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink));
                tvHospital.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                break;
            case 3:
                tvBeGoodAt.setTextColor(ContextCompat.getColor(getActivity(),R.color.pink));
                tvBeGoodAt.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                break;
        }
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RBIUtils.rBIpoint(getActivity(),"clk_c_doc_searchlist_d",map);
            // position is used directly as an index into list.
            doctorId = list.get(position).getId();
            bundle = new Bundle();
            bundle.putString("doctorId", doctorId);
            startActivity(DoctorDetailsActivity.class, bundle);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause under the fragment's TAG.
        MobclickAgent.onPageStart(TAG);
        // Resume loads only while this page is visible and isInit is still set.
        if(getUserVisibleHint()){
            getData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(refreshBroadCast);
    }

    @Override
    public void improveInfo(boolean isImprove) {
        // Called after isSignDoc found no current doctor: true signs clickDoc with 1 as the second
        // argument, and false sends the user to fill in basic information first.
        if(isImprove)
            signPresent.SignDoc(clickDoc,1);
        else
            startActivity(BaseInformationActivity.class);
    }

    @Override
    public void isSignDoc(DoctorData doctorData) {
        // A non-null doctor means the user already has one, so a confirmation naming both doctors
        // is shown before switching; null moves on to the information check.
        if(doctorData != null){
            this.signDoc = doctorData;
            String yesSign = "您已经签约"+signDoc.getRealname()+ "医生，只能签约一位家庭医生，确认要改签为"+clickDoc.getRealname() + "医生？";
            changeDialog(yesSign);
        }else
            signPresent.ImproveInfo();
    }

    @Override
    public void signDoc(ParseSignBean successData) {
        // Sets isInit and reloads the first page, then broadcasts the success action. This
        // fragment's receiver also gets that broadcast and reloads again, and httpId makes only
        // the later response count.
        isInit = true;
        getData(false);
        getActivity().sendBroadcast(new Intent().setAction("com.fentedor.client.sign.doctor.success"));
        // The success dialog is shown only when the sign call returned data.
        if(successData != null){
            signDialog = new SignSuccessDialog(getActivity());
            signDialog.show();
            signDialog.setSignSuccessData(successData);
            signDialog.isFragment(2);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void click(View view) {
        // The map is cleared and given the mk key for this request, then reused for the event
        // below.
        map.clear();
        map.put("mk","clk_c_prm_med_doc_sign");
        RBIUtils.httpRBI(getActivity(),map);
        // The view's tag is read as the row's position in list.
        clickDoc = list.get((Integer) view.getTag());
        // Only doctors whose signStatus is 0 start the sign flow; other rows get only the tracking
        // call.
        if(clickDoc.getSignStatus() == 0){
            RBIUtils.rBIpoint(getActivity(),"clk_c_doc_searchlist_sign",map);
            signPresent.isSignDoc();
        }
    }
    private void changeDialog(String yesSign) {
        ShowDialog.showSignedDialog(getActivity(), yesSign, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming switches to clickDoc, the doctor tapped before the dialog opened.
                signPresent.SignDoc(clickDoc,1);
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles the sign-success action from any sender: it sets isInit and reloads page 1 with flag
     * false.
     */
    class RefreshBroadCast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(!StringUtils.isEmpty(action)&&action.equals("com.fentedor.client.sign.doctor.success")){
                isInit =true;
                getData(false);
            }
        }
    }
}
