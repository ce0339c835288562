/*
 * Supplies the data for the share-to-friends screen through a ShareFriendsContract.callback.
 * getContactMenuList builds four fixed menu entries locally, without a request. getContactsList
 * loads /contact/list/, gives each contact a pinyin string and index letter, and sorts the
 * contacts. createChatGroup posts to /group/add/ and reports the new session. transferForm posts
 * to the type-specific URL from ForwardManager and navigates to the router path the server
 * returns. Only createChatGroup shows and hides loading.
 */
package com.fentedor.mediclientcbd.ui.share.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFriendsModel {

    private String tag;
    private ShareFriendsContract.callback mCallback;

    public ShareFriendsModel(String tag, ShareFriendsContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * Builds the menu synchronously and calls back before returning, always in the order group
     * chat, my helper, my team, my customer. Each entry sets only a nickname from string resources
     * and a drawable id.
     */
    public void getContactMenuList() {
        List<ContactsData> dataSource = new ArrayList<>();
        ContactsData menu1 = new ContactsData();
        menu1.setNickname(CommonUtil.getString(R.string.group_chat));
        menu1.setImgId(R.drawable.ic_group_chat);
        dataSource.add(menu1);

        ContactsData menu2 = new ContactsData();
        menu2.setNickname(CommonUtil.getString(R.string.my_helper));
        menu2.setImgId(R.drawable.ic_my_helper);
        dataSource.add(menu2);

        ContactsData menu3 = new ContactsData();
        menu3.setNickname(CommonUtil.getString(R.string.my_team));
        menu3.setImgId(R.drawable.ic_my_team);
        dataSource.add(menu3);

        ContactsData menu4 = new ContactsData();
        menu4.setNickname(CommonUtil.getString(R.string.my_customer));
        menu4.setImgId(R.drawable.ic_my_customer);
        dataSource.add(menu4);

        mCallback.onGetContactMenuList(dataSource);
    }

    /**
     * Unlike the type-filtered list in ShareFriendsListTypeModel, this request sends no parameters
     * and shows no loading indicator.
     */
    public void getContactsList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/contact/list/", params, new ParseCallback<String>() {

            @Override
            public void onSuccess(String result, ResponseCode code, int id) {
                // Only a non-empty body is parsed; with an empty body onGetContactsList is never
                // called. The parsed list is iterated directly, so any non-empty body is expected
                // to yield a list.
                if (!StringUtil.isEmpty(code.getResponseStr())) {
                    List<ContactsData> lists = JsonUtil.parseArrList(code.getResponseStr(), ContactsData.class);
                    for (ContactsData contact : lists) {
                        String name = contact.getNickname();
                        StringBuilder pinyinBuilder = new StringBuilder();
                        // Whitespace is dropped, and each other character adds its first pinyin
                        // reading or, when pinyin4j has none, the character itself. For example,
                        // "Li Na" becomes "LiNa".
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
                        // An all-whitespace nickname leaves the builder empty, so the pinyin stays
                        // unset and the contact is filed under "#".
                        if (!pinyin.isEmpty()) {
                            contact.setPinyin(pinyin);
                            // The index letter is the first pinyin character in upper case: "LiNa"
                            // gives "L", while "3x" gives "#" because a digit fails the [A-Z]
                            // test.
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
                    // The list is sorted in place after every contact has its letters, and that
                    // same sorted list is handed to the callback.
                    Collections.sort(lists, new SelectCustomerCompartor());
                    mCallback.onGetContactsList(lists);
                }
            }
        }, tag);
    }

    /**
     * Posts the caller's JSON to /group/add/, with the sending_group text shown while loading.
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
                // A null code, an empty body or a body that is not a JSON object leads to no
                // callback; missing fields come back as optString defaults rather than errors.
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
     * An empty type or payload sends nothing. The endpoint is whatever ForwardManager returns for
     * type. The reply's router field is passed with the caller's context to RouterManager, and a
     * reply that is not a JSON object is only printed.
     */
    public void transferForm(Context context, String type, String json) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(json)) {
            return;
        }
        String url = ForwardManager.getInstance().getUrlByType(type);
        HttpUtil.getInstance().httPostJson(url, new RequestParams(), json,
                new ParseCallback() {
                    @Override
                    public void onSuccess(Object result, ResponseCode code, int id) {
                        if ((code != null) && !StringUtil.isEmpty(code.getResponseStr())) {
                            try {
                                String router = new JSONObject(code.getResponseStr()).optString("router");
                                RouterManager.getInstance().navigation(context, router);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, tag);
    }
}
