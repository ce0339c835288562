/*
 * Loads the contacts a user can pick from, builds a pinyin spelling and an index letter from each
 * nickname, and sorts them with SelectCustomerCompartor. After removing the logged-in member, it
 * delivers them to a SelectContactsContract.callback. The picked ids are sent back with
 * submitSelectAssistant. Every request shows loading in onBefore, hides it in onAfter and carries
 * the tag given at construction.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import android.text.TextUtils;
import android.util.Log;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.contract.SelectContactsContract;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectContactsModel {
    private SelectContactsContract.callback mCallback;
    private String tag;

    public SelectContactsModel(String tag, SelectContactsContract.callback callback) {
        this.tag = tag;
        mCallback = callback;
    }

    // 获取联系人列表
    public void getOperatorsList(int type) {
        // type picks the source: 1 queries the label list with type "4", and any other value
        // queries the contact list with no parameters, so type 0 sends an empty request to
        // /contact/list/.
        RequestParams params = new RequestParams();
        if (type == 1) {
            params.put("type", "4");
        }
        String url;
        if (type == 1) {
            url = "/search/label/list/";
        } else {
            url = "/contact/list/";
        }
        HttpUtil.getInstance().httGet(url, params, new ParseCallback<String>() {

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
            public void onSuccess(String data, ResponseCode response, int code) {
                // Nothing reaches onGetContactsListNew when the body is empty or parses to null;
                // only hideLoading runs then.
                if (!StringUtil.isEmpty(response.getResponseStr())) {
                    List<ContactsData> mData = JsonUtil.parseArrList(response.getResponseStr(), ContactsData.class);
                    if (mData != null) {
                        for (ContactsData contactsData : mData) {
                            StringBuilder pinyinBuilder = new StringBuilder();
                            String cityName = contactsData.getNickname();
                            // Whitespace is skipped, and every other char adds its first pinyin4j
                            // reading, tone digit included, or adds itself when it has no reading,
                            // so "李 A" gives "li3A".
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
                                        Log.e("TAG", contactsData.getNickname());
                                    }
                                }
                            }
                            String pinyin = pinyinBuilder.toString();
                            if (!pinyin.isEmpty()) {
                                contactsData.setPinyin(pinyin);
                                // The index letter is the upper-cased first pinyin char when it is
                                // A to Z, so "li3A" gives "L". A leading digit or symbol, or empty
                                // pinyin, gives "#".
                                String lette = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                                if (lette.matches("[A-Z]")) {
                                    contactsData.setSortLetters(lette.toUpperCase());
                                } else {
                                    contactsData.setSortLetters("#");
                                }
                            } else {
                                contactsData.setSortLetters("#");
                            }
                        }
                        Collections.sort(mData, new SelectCustomerCompartor());
                        // The logged-in member is removed after sorting, which keeps the order of
                        // the remaining contacts.
                        mCallback.onGetContactsListNew(selectMyself(mData));
                    }
                }

            }
        }, tag);
    }

    // 提交选择好友结果(标签列表)
    public void submitSelectAssistant(String type, String ids) {
        // The label type and the ids string are sent exactly as the caller built them, and the
        // request goes by GET.
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("ids", ids);

        HttpUtil.getInstance().httGet("/add/friend/label/", params, new ParseCallback() {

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
                // Success is reported without reading the response.
                mCallback.onGetSubmitSelectSuccess();
            }
        }, tag);
    }

    // 从列表中移除当前登录用户
    public List<ContactsData> selectMyself(List<ContactsData> list) {
        // Returns the same list instance, changed in place, and removes only the first entry whose
        // userId equals the cached member id. A null or empty list, or no cached member id,
        // returns the input untouched. For example, ids [a, me, b] with member "me" become [a, b].
        String userID = MemberCacheManager.getInstance().getMemberId();
        if (list == null || list.isEmpty() || StringUtil.isEmpty(userID)) {
            return list;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(userID, list.get(i).getUserId())) {
                // Returning right after the remove avoids stepping past the shifted element and
                // stops at the first match.
                list.remove(i);
                return list;
            }
        }
        return list;
    }
}
