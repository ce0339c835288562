/*
 * Fetches contacts of a given type and creates chat groups, reporting both through a
 * ShareFriendsListTypeContract.callback. getContactsList requests /search/label/list/ with a type
 * parameter and gives each contact a pinyin string and an uppercase index letter. It then sorts
 * the contacts with SelectCustomerCompartor and passes the list on. createChatGroup posts a JSON
 * body to /group/add/ and returns the new session's id, nickname and portrait. Each request shows
 * a loading indicator before it starts and hides it when it ends.
 */
package com.fentedor.mediclientcbd.ui.share.model;

import android.util.Log;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsListTypeContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFriendsListTypeModel {
    private String tag;
    private ShareFriendsListTypeContract.callback mCallback;

    public ShareFriendsListTypeModel(String tag, ShareFriendsListTypeContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * json is the caller-built group payload, sent as is; the loading text comes from the
     * sending_group string resource.
     */
    public void createChatGroup(String json) {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPostJson("/group/add/", params, json, new ParseCallback<String>() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading(CommonUtil.getString(R.string.sending_group));
            }

            @Override
            public void onSuccess(String result, ResponseCode code, int id) {
                // Each field is read with optString, so a missing key does not throw. Only a body
                // that is not a JSON object reaches the catch, and then onGetSessionId is skipped.
                if ((code != null) && !StringUtil.isEmpty(code.getResponseStr())) {
                    try {
                        JSONObject jsonObject = new JSONObject(code.getResponseStr());
                        String sessionId = jsonObject.optString("sessionId");
                        String nickname = jsonObject.optString("nickname");
                        String portrait = jsonObject.optString("portrait");
                        mCallback.onGetSessionId(sessionId, nickname, portrait);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, tag);
    }

    /**
     * type is the only query parameter sent.
     */
    public void getContactsList(int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        HttpUtil.getInstance().httGet("/search/label/list/", params, new ParseCallback() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object result, ResponseCode code, int id) {
                // A null parse result skips the pinyin pass but is still handed to
                // onGetContactsList, so the callback has to accept null.
                List<ContactsData> lists = JsonUtil.parseArrList(code.getResponseStr(), ContactsData.class);
                if (lists != null) {
                    for (ContactsData contact : lists) {
                        String name = contact.getNickname();
                        StringBuilder pinyinBuilder = new StringBuilder();
                        // Each non-whitespace character adds its first pinyin reading, or the
                        // character itself when pinyin4j has none. For example, "Tom 2" becomes
                        // "Tom2".
                        for (int i = 0; i < name.length(); i++) {
                            char ch = name.charAt(i);
                            if (Character.isWhitespace(ch)) continue; // skip whitespace
                            try {
                                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(ch);
                                if (pinyins != null && pinyins.length > 0) {
                                    pinyinBuilder.append(pinyins[0]);
                                } else {
                                    pinyinBuilder.append(ch);
                                }
                            } catch (Exception e) {
                                Log.e("TAG", contact.getNickname());
                            }
                        }
                        String pinyin = pinyinBuilder.toString();
                        if (!pinyin.isEmpty()) {
                            contact.setPinyin(pinyin);
                            // Only the first pinyin character decides the index letter: "Tom2"
                            // gives "T", while "2b" gives "#". An all-whitespace nickname leaves
                            // the pinyin unset and also lands under "#".
                            String firstChar = pinyin.substring(0, 1).toUpperCase();
                            if (firstChar.matches("[A-Z]")) {
                                contact.setSortLetters(firstChar.toUpperCase());
                            } else {
                                contact.setSortLetters("#");
                            }
                        } else {
                            contact.setSortLetters("#");
                        }
                    }
                    // Sorting runs only after every contact has its pinyin and sort letter set;
                    // the comparator decides the final order.
                    Collections.sort(lists, new SelectCustomerCompartor());
                }
                mCallback.onGetContactsList(lists);
            }
        }, tag);
    }
}
