/*
 * Loads the city picker's data and the user's address list over HTTP and reports results through
 * the contract callback. getAllCityList uses the server response only for its hot-city list. The
 * full city list is read from the bundled city.json asset on a pool thread. Each city gets pinyin
 * and a sort letter, the list is sorted with CityCompartor, and it is delivered on the UI thread
 * together with the stored search history. Each request brackets its work with showLoading and
 * hideLoading on the callback.
 */
package com.fentedor.mediclientcbd.ui.city.model;

import android.util.Log;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.city.model.City;
import com.zallalio.common.city.model.CityCompartor;
import com.zallalio.common.city.model.HistoryCity;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.pool.ThreadPoolManager;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseSelectCityData;
import com.fentedor.mediclientcbd.ui.city.contract.SelectCityContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class SelectCityModel {

    /**
     * Request tag passed with every HTTP call this model makes.
     */
    private String tag;
    private SelectCityContract.callback mCallback;
    public SelectCityModel(String functionTag, SelectCityContract.callback mCallback) {
        this.tag = functionTag;
        this.mCallback = mCallback;
    }

    //最近搜索
    private List<HistoryCity> getHistoryIds(List<City> allCityList) {

        // Recent cities come from the "history_city" entry kept in SPUtil, each converted with
        // HistoryCity.conver; a missing or empty entry yields an empty list.
        List<HistoryCity> mHistoryList = new ArrayList<>();
        List<City> tmp = (List<City>) SPUtil.get("history_city", new ArrayList<>());

        if (tmp!= null && tmp.size()>0) {
            for (City res: tmp
                 ) {
                mHistoryList.add(HistoryCity.conver(res));
            }
        }
        MaxLog.e(mHistoryList);

        return mHistoryList;
    }

    public void getAllCityList() {
        RequestParams params = new RequestParams();
        // Only onSuccess goes on to the pinyin step, and the whole parsed response is passed along
        // so its hot list can be attached after sorting.
        HttpUtil.getInstance().httGet("/get/city/list/", params, new ParseCallback<ParseSelectCityData>() {

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(ParseSelectCityData pasreData, ResponseCode response, int requestCode) {
                transforPinyinSort(pasreData);
            }

        } ,tag);
    }

    public void loadAddressList(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/user/address/list/", params, new ParseCallback<String>() {

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String pasreData, ResponseCode response, int requestCode) {
                // The raw response string, not the parsed String argument, is decoded as an
                // AddressData array; a null response delivers nothing to the callback.
                if (response != null) {
                    List<AddressData> addressList = JsonUtil.parseArrList(response.getResponseStr(), AddressData.class);
                    mCallback.onGetAddressList(addressList);
                }
            }

        } ,tag);
    }

    private void transforPinyinSort(final ParseSelectCityData parseSelectCityData) {
        // A null parse result skips the whole step, so onGetAllCityList is not called for that
        // response.
        if (parseSelectCityData != null) {
            // Reading the asset, converting every name and sorting all run off the main thread.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    //读取的json格式字符串
                    String cityData = CommonUtil.getAssetsJson("city.json");
                    List<City> cityList = null;
                    try {
                        JSONObject json = new JSONObject(cityData);
                        // The asset is a JSON object whose "list" array holds the City entries.
                        cityList = JsonUtil.parseArrList(json.getJSONArray("list").toString(), City.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    for (City city_: cityList) {
                        //将城市名称转拼音
                        String pinyin = "";
                        String cityName = city_.getName();
                        StringBuilder builder = new StringBuilder();
                        // Each character is converted on its own: whitespace is dropped, and a
                        // character with no pinyin reading, such as a Latin letter or digit, is
                        // appended unchanged.
                        for (int j = 0; j < cityName.length(); j ++) {

                            char ch = cityName.charAt(j);
                            if (Character.isWhitespace(ch))
                                continue;
                            try {
                                String[] strArray = PinyinHelper.toHanyuPinyinStringArray(ch);
                                if (strArray != null && strArray.length > 0 ) {
                                    // Only the first reading of a character with several is used,
                                    // and tone digits are stripped, so "bei3" becomes "bei".
                                    builder.append(strArray[0].replaceAll("\\d", ""));
                                } else {
                                    builder.append(ch);
                                }
                            } catch (Exception e) {
                                // A character whose conversion throws is left out of the pinyin,
                                // and only the city name is logged.
                                Log.e("TAG", city_.getName());
                            }
                        }

                        pinyin = builder.toString();
                        if (!pinyin.isEmpty()) {
                            city_.setPinyin(pinyin);

                            // The first letter picks the index section, so "beijing" gives "B". A
                            // name whose pinyin starts with a digit or other non-letter, or that
                            // converts to nothing, is filed under "#".
                            String sortString = pinyin.substring(0, 1).toUpperCase();
                            // 正则表达式，判断首字母是否是英文字母
                            if (sortString.matches("[A-Z]")) {
                                city_.setSortLetters(sortString.toUpperCase());
                            } else {
                                city_.setSortLetters("#");
                            }

                        } else {
                            city_.setSortLetters("#");
                        }

                    }

                    final List<City> finalCityList = cityList;
                    // The list is sorted in place, and this same list object is later handed to
                    // the callback and cached by the presenter.
                    Collections.sort(finalCityList, new CityCompartor());

                    //保证回调缩在主线程
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The history list is built here, after sorting, and the hot list is
                            // taken from the server response, so all three lists reach the
                            // callback together on the UI thread.
                            mCallback.onGetAllCityList(getHistoryIds(finalCityList), parseSelectCityData.getHotList(), finalCityList);
                        }
                    });
                }
            });
        }
    }

}
