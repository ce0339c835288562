/*
 * Fetches a list of contacts filtered by a type value, gives each a pinyin spelling and an index
 * letter, sorts them and passes them to the MyAssistantContract.callback. It can also look up a
 * chat session for one user. The list request shows the loading indicator in onBefore and hides it
 * in onAfter; the session lookup does the same through onStart and onComplete. The pinyin step
 * matches the one in ContactsModel, including the # group for names whose spelling is empty or
 * starts with a character outside A to Z.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import android.util.Log;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyAssistantContract;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MyAssistantModel {

    /**
     * Receives every result and loading change; it is used without a null check.
     */
    private MyAssistantContract.callback mCallback;
    private String tag;

    public MyAssistantModel(String tag, MyAssistantContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Sends type as the only parameter to the same search endpoint that the customer lists use. A
     * null parsed list skips the loop and the sort and is passed to onGetAssistantList as is, and
     * no cache is written.
     */
    public void getMyAssistantList(String type){
        RequestParams params = new RequestParams();
        params.put("type", type);
        HttpUtil.getInstance().httGet("/search/label/list/",params,new ParseCallback<Object>(){
            @Override
            public void onSuccess(Object object, ResponseCode responseCode, int id) {
                List<ContactsData> dataList = JsonUtil.parseArrList(responseCode.getResponseStr(),ContactsData.class);
                if(dataList != null) {
                    for (ContactsData contactsData : dataList) {
                        // Each nickname must be non-null, because its length is read directly.
                        String name = contactsData.getNickname();

                        StringBuilder sb = new StringBuilder();
                        // Whitespace is skipped. Other characters add the first array element, or
                        // the character itself when the array is null or empty. A character that
                        // throws is logged and adds nothing.
                        for (int i = 0; i < name.length(); i++) {
                            char character = name.charAt(i);
                            if (!Character.isWhitespace(character)) {
                                try {
                                    String[] array = PinyinHelper.toHanyuPinyinStringArray(character);
                                    if (array != null && array.length > 0) {
                                        sb.append(array[0]);
                                    } else {
                                        sb.append(character);
                                    }
                                } catch (Exception e) {
                                    Log.e("TAG", contactsData.getNickname());
                                }
                            }
                        }
                        String firstPinyin = sb.toString();
                        // Example: "Ann Lee" gives "AnnLee" and index letter A, while "2nd" gives
                        // "2nd" and #.
                        if (!firstPinyin.isEmpty()) {
                            contactsData.setPinyin(firstPinyin);
                            //label
                            String label = firstPinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                            if (label.matches("[A-Z]")) {
                                contactsData.setSortLetters(label.toUpperCase());
                            } else {
                                contactsData.setSortLetters("#");
                            }
                        } else {
                            contactsData.setSortLetters("#");
                        }

                    }
                    // The shared customer comparator sorts the list in place, so the callback gets
                    // it in sorted order.
                    Collections.sort(dataList,new SelectCustomerCompartor());
                }
                mCallback.onGetAssistantList(dataList);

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
                MyAssistantModel.this.mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                MyAssistantModel.this.mCallback.hideLoading();
            }

            @Override
            public void onGetSessionId(String sessionId) {
                MyAssistantModel.this.mCallback.onGetSessionId(sessionId);
            }
        });
    }
}
