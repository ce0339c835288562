/*
 * Loads the members under a label type, derives a pinyin spelling and an index letter from each
 * nickname, sorts them with SelectCustomerCompartor and passes the list to a
 * MyTeamContract.callback. A second call asks CreateSessionManager for a user's chat session id
 * and forwards it to the same callback. Both flows show loading when they start and hide it when
 * they finish.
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
import com.fentedor.mediclientcbd.ui.contacts.contract.MyTeamContract;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MyTeamModel {
    private MyTeamContract.callback mCallback;
    private String tag;

    public MyTeamModel(String tag, MyTeamContract.callback callback) {
        this.tag = tag;
        mCallback = callback;
    }

    // 获取标签好友列表
    public void getMyTeamList(String type) {
        // type is forwarded as the label filter of the search endpoint.
        RequestParams params = new RequestParams();
        params.put("type", type);

        HttpUtil.getInstance().httGet("/search/label/list/", params, new ParseCallback() {

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int code) {
                super.onBefore(code);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object data, ResponseCode response, int code) {
                List<ContactsData> mData = JsonUtil.parseArrList(response.getResponseStr(), ContactsData.class);
                // When parsing yields null, the pinyin loop and the sort are skipped, but
                // onGetMyTeamList is still called with null.
                if(mData!=null){
                    for(ContactsData contactsData:mData){
                        StringBuilder pinyinBuilder = new StringBuilder();
                        String cityName=contactsData.getNickname();
                        // Builds pinyin from the nickname one char at a time and skips whitespace.
                        // A Chinese character adds its first pinyin4j reading, which includes a
                        // tone digit, such as "li3". Any char with no reading is kept as it is, so
                        // "Tom Li" becomes "TomLi".
                        for (int i = 0; i < cityName.length(); i++) {
                            char c = cityName.charAt(i);
                            if (!Character.isWhitespace(c)) {
                                try {
                                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
                                    if (pinyinArray != null && pinyinArray.length > 0) {
                                        pinyinBuilder.append(pinyinArray[0]);
                                    } else {
                                        pinyinBuilder.append(c);
                                    }
                                } catch (Exception e) {
                                    Log.e("TAG",contactsData.getNickname());
                                }
                            }
                        }
                        String pinyin = pinyinBuilder.toString();
                        if (!pinyin.isEmpty()){
                            contactsData.setPinyin(pinyin);
                            // The index letter is the upper-cased first pinyin char: "TomLi" gives
                            // "T", while "123" gives "1", which fails [A-Z] and is filed under
                            // "#".
                            String lette=pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                            if (lette.matches("[A-Z]")) {
                                contactsData.setSortLetters(lette.toUpperCase());
                            } else {
                                contactsData.setSortLetters("#");
                            }
                        }else {
                            contactsData.setSortLetters("#");
                        }
                    }
                    // Sorting runs only after every item has its pinyin and sort letter set, so
                    // the comparator sees the final values.
                    Collections.sort(mData, new SelectCustomerCompartor());
                }
                mCallback.onGetMyTeamList(mData);
            }
        }, tag);
    }

    /**
     * Looks up the session id for userId through CreateSessionManager. onStart and onComplete
     * bracket the lookup with showLoading and hideLoading, and the id from onGetSessionId is
     * passed straight to the view.
     */
    public void getSessionId(String userId){
        CreateSessionManager.getInstance().queryUserSession(userId, new OnCreateSessionCallback() {
            @Override
            public void onStart() {
                mCallback.showLoading("");

            }

            @Override
            public void onComplete() {
                mCallback.hideLoading();

            }

            @Override
            public void onGetSessionId(String sessionId) {
                mCallback.onGetSessionId(sessionId);
            }
        });
    }
}
