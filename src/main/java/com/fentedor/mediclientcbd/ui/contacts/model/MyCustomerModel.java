/*
 * Loads customer lists from the label search endpoint, either by type and labels or with extra
 * filters. It also loads the available labels as a list or as a map and looks up chat sessions.
 * Both customer loaders turn each nickname into a pinyin spelling, assign an index letter (A to Z
 * or #), sort the list with the shared comparator and pass it to onGetCustomerList, which serves
 * both loaders. Each HTTP request carries the tag and shows the loading indicator in onBefore and
 * hides it in onAfter; the session lookup uses onStart and onComplete the same way. All results go
 * to the MyCustomerContract.callback set at construction.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyCustomerContract;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

 public class MyCustomerModel {

    /**
     * Receives every result and loading change; it is used without a null check.
     */
    private MyCustomerContract.callback mCallback;
    private String tag;

    public MyCustomerModel(String tag, MyCustomerContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * type is always sent. labels is added only when it is neither null nor empty, so an empty
     * filter leaves the parameter out instead of sending it blank.
     */
    public void getCustomerList(String type, String labels){
        RequestParams params = new RequestParams();
        params.put("type", type);
        if(!TextUtils.isEmpty(labels)){
            params.put("labels",labels);
        }
        HttpUtil.getInstance().httGet("/search/label/list/",params,new ParseCallback<Object>(){
            @Override
            public void onSuccess(Object object, ResponseCode responseCode, int id) {
                List<ContactsData> dataList = JsonUtil.parseArrList(responseCode.getResponseStr(),ContactsData.class);
                // A null parse result becomes an empty list, so onGetCustomerList receives a
                // non-null list here, empty when the response held nothing parseable.
                if(dataList == null) dataList = new ArrayList<>();
                for(ContactsData contactsData : dataList){
                    // Each nickname must be non-null, because its length is read directly.
                    String name = contactsData.getNickname();
                    StringBuilder sb = new StringBuilder();
                    // Whitespace is skipped. Other characters add the first array element, or the
                    // character itself when the array is null or empty. A character that throws is
                    // logged and adds nothing.
                    for (int i = 0; i < name.length() ; i++) {
                        char character = name.charAt(i);
                        if (!Character.isWhitespace(character)) {
                            try {
                                String[] array = PinyinHelper.toHanyuPinyinStringArray(character);
                                if (array != null && array.length > 0) {
                                    sb.append(array[0]);
                                }else{
                                    sb.append(character);
                                }
                            } catch (Exception e) {
                                Log.e("TAG",contactsData.getNickname());
                            }
                        }
                    }
                    String firstPinyin = sb.toString();
                    // Example: "Ann Lee" becomes "AnnLee" with index letter A, while "9 Rivers"
                    // becomes "9Rivers" with #. A name of only spaces gets # and no pinyin.
                    if(!firstPinyin.isEmpty()){
                        contactsData.setPinyin(firstPinyin);
                        //label
                        String label = firstPinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                        if (label.matches("[A-Z]")) {
                            contactsData.setSortLetters(label.toUpperCase());
                        } else {
                            contactsData.setSortLetters("#");
                        }
                    }else{
                        contactsData.setSortLetters("#");
                    }

                }
                // The list is sorted in place before delivery and is not cached.
                Collections.sort(dataList,new SelectCustomerCompartor());
                mCallback.onGetCustomerList(dataList);
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        },tag);
    }

    /**
     * Each optional filter is sent only when non-empty, and under a different server name:
     * community as communityIds, age as ageLabels, gender as sexLabels and group as groupId.
     * Example: with only type and age set, the request carries type and ageLabels and nothing
     * else.
     */
    public void getCustomerListNew(String type, String labels, String community, String age, String gender, String group){
        RequestParams params = new RequestParams();
        params.put("type", type);
        if(!TextUtils.isEmpty(labels)){
            params.put("labels",labels);
        }

        if(!TextUtils.isEmpty(community)){
            params.put("communityIds",community);
        }

        if(!TextUtils.isEmpty(age)){
            params.put("ageLabels",age);
        }

        if(!TextUtils.isEmpty(gender)){
            params.put("sexLabels",gender);
        }

        if(!TextUtils.isEmpty(group)){
            params.put("groupId",group);
        }
        HttpUtil.getInstance().httGet("/search/label/list/",params,new ParseCallback<Object>(){
            @Override
            public void onSuccess(Object object, ResponseCode responseCode, int id) {
                List<ContactsData> dataList = JsonUtil.parseArrList(responseCode.getResponseStr(),ContactsData.class);
                // As in getCustomerList, a null parse becomes an empty list, so the callback does
                // not get null here.
                if(dataList == null) dataList = new ArrayList<>();
                for(ContactsData contactsData : dataList){
                    String name = contactsData.getNickname();
                    StringBuilder sb = new StringBuilder();
                    // Whitespace is skipped. Each other character adds the first array element, or
                    // the character itself when the array is null or empty. A character that
                    // throws is logged with the nickname and adds nothing.
                    for (int i = 0; i < name.length() ; i++) {
                        char character = name.charAt(i);
                        if (!Character.isWhitespace(character)) {
                            try {
                                String[] array = PinyinHelper.toHanyuPinyinStringArray(character);
                                if (array != null && array.length > 0) {
                                    sb.append(array[0]);
                                }else{
                                    sb.append(character);
                                }
                            } catch (Exception e) {
                                Log.e("TAG",contactsData.getNickname());
                            }
                        }
                    }
                    String firstPinyin = sb.toString();
                    // The index letter is the first spelled character, upper-cased, if it is A to
                    // Z, otherwise #. An empty spelling also gets # and leaves the pinyin unset.
                    if(!firstPinyin.isEmpty()){
                        contactsData.setPinyin(firstPinyin);
                        //label
                        String label = firstPinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                        if (label.matches("[A-Z]")) {
                            contactsData.setSortLetters(label.toUpperCase());
                        } else {
                            contactsData.setSortLetters("#");
                        }
                    }else{
                        contactsData.setSortLetters("#");
                    }

                }
                // The result goes through the same onGetCustomerList as getCustomerList, so the
                // caller receives lists from both loaders the same way.
                Collections.sort(dataList,new SelectCustomerCompartor());
                mCallback.onGetCustomerList(dataList);
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        },tag);
    }

    /**
     * Loads the label names with no parameters and passes the parsed string list to onGetLabelList
     * as parsed, without a null check.
     */
    public void getLabelList(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/patient/label/list/",params,new ParseCallback<Object>(){
            @Override
            public void onSuccess(Object object, ResponseCode responseCode, int id) {
                List<String> dataList = JsonUtil.parseArrList(responseCode.getResponseStr(),String.class);
                mCallback.onGetLabelList(dataList);
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        },tag);
    }

    /**
     * Loads the label map with no parameters. Only a parsed value that is a LinkedTreeMap, the map
     * type Gson yields for a JSON object read as Object, reaches onGetLabelMap. Any other shape, a
     * null value or an exception means no callback, and the exception is only printed. The loading
     * indicator is still hidden in onAfter.
     */
    public void getLabelMap(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/patient/label/map/",params,new ParseCallback<Object>(){
            @Override
            public void onSuccess(Object object, ResponseCode responseCode, int id) {
                Object parsed = null;
                try {
                    parsed = JsonUtil.parseObject(responseCode.getResponseStr(),Object.class);
                    if(parsed instanceof LinkedTreeMap){
                        Gson gson = new Gson();
                        // turn the parsed map back into a JsonObject for the callback
                        JsonElement jsonElement = gson.toJsonTree(parsed);
                        // getAsJsonObject works here because Gson serializes a map to a JSON
                        // object.
                        JsonObject jsonObj = jsonElement.getAsJsonObject();
                        mCallback.onGetLabelMap(jsonObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }
        },tag);
    }

    /**
     * Queries the session for userId and forwards the session id unchanged to onGetSessionId.
     */
    public void getSessionId(String userId) {
        CreateSessionManager.getInstance().queryUserSession(userId, new OnCreateSessionCallback() {
            @Override
            public void onStart() {
                MyCustomerModel.this.mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                MyCustomerModel.this.mCallback.hideLoading();
            }

            @Override
            public void onGetSessionId(String sessionId) {
                MyCustomerModel.this.mCallback.onGetSessionId(sessionId);
            }
        });
    }
}
