/*
 * Supplies the contacts screen with a menu list, the contact list and a few related lookups, and
 * reports every result through the ContactsContract.callback given at construction.
 * getContactMenuList builds a fixed menu locally and returns it at once. getContactsList,
 * getFriendApplyCount and getSessionId start asynchronous requests whose results arrive later on
 * the same callback. The fetched contact list gets a pinyin spelling and an index letter for each
 * entry, is sorted, handed to a local database insert and passed to the callback. The tag is
 * passed with each HTTP request made here.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import android.util.Log;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.db.DbOperation;
import com.fentedor.mediclientcbd.ui.contacts.contract.ContactsContract;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;
import com.fentedor.mediclientcbd.util.CommonUtil;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactsModel {

    /**
     * Receives every result and loading-state change; it is used without a null check, so it must
     * be non-null.
     */
    private ContactsContract.callback mCallback;
    /**
     * Passed as the last argument of each httGet call made here.
     */
    private String tag;

    public ContactsModel(String tag, ContactsContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Builds the menu synchronously, with no network access, and delivers it before returning:
     * five fixed entries in this order, each with a localized title, an icon and a router string,
     * plus a sixth when the stored identity is 2.
     */
    public void getContactMenuList(){
        List<ContactsData> dataList = new ArrayList<>();

        ContactsData data01 = new ContactsData();
        data01.setNickname(CommonUtil.getString(R.string.friends_apply));
        data01.setImgId(R.drawable.ic_friend);
        data01.setRouter("medidoctor://friendApplyList");
        dataList.add(data01);

        ContactsData data02 = new ContactsData();
        data02.setNickname(CommonUtil.getString(R.string.group_chat));
        data02.setImgId(R.drawable.ic_group_chat);
        data02.setRouter("medidoctor://groupChatList");
        dataList.add(data02);

        ContactsData data03 = new ContactsData();
        data03.setNickname(CommonUtil.getString(R.string.my_helper));
        data03.setImgId(R.drawable.ic_my_helper);
        data03.setRouter("medidoctor://myAssistantList");
        dataList.add(data03);

        ContactsData data32 = new ContactsData();
        data32.setNickname(CommonUtil.getString(R.string.my_team));
        data32.setImgId(R.drawable.ic_my_team);
        data32.setRouter("medidoctor://myTeamList");
        dataList.add(data32);

        ContactsData data04 = new ContactsData();
        data04.setNickname(CommonUtil.getString(R.string.my_customer));
        data04.setImgId(R.drawable.ic_my_customer);
        data04.setRouter("medidoctor://myCustomerList?type=3");
        dataList.add(data04);

        // identity 2 additionally gets the patient list entry
        int IDENTITY_USER = (Integer) SPUtil.get("IDENTITY_USER", Integer.valueOf(0));
        // The stored value is read with default 0, so when no identity has been saved the sixth
        // entry is left out.
        if(IDENTITY_USER == 2){
            ContactsData data05 = new ContactsData();
            data05.setNickname(CommonUtil.getString(R.string.my_patient));
            data05.setImgId(R.drawable.ic_my_patient);
            data05.setRouter("medidoctor://myCustomerList?type=4");
            dataList.add(data05);
        }
        mCallback.onGetContactMenuList(dataList);
    }

    /**
     * Requests the full contact list with no parameters and no loading indicator. An empty
     * response string ends the handler without touching the cache or calling onGetContactsList.
     */
    public void getContactsList(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/contact/list/",params,new ParseCallback<String>(){
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                if(!StringUtil.isEmpty(responseCode.getResponseStr())){
                    List<ContactsData> dataList = JsonUtil.parseArrList(responseCode.getResponseStr(),ContactsData.class);
                    for(ContactsData contactsData : dataList){
                        // Each nickname must be non-null, because its length is read directly.
                        String name = contactsData.getNickname();
                        StringBuilder sb = new StringBuilder();
                        // Whitespace characters are skipped. Any other character adds the first
                        // element of the array returned for it, or the character itself when that
                        // array is null or empty.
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
                                    // A character that makes the conversion throw is only logged,
                                    // with the whole nickname, and adds nothing to the spelling.
                                    Log.e("TAG",contactsData.getNickname());
                                }
                            }
                        }
                        String firstPinyin = sb.toString();
                        // Example: the nickname "3 Kings" gives "3Kings"; its first character 3 is
                        // not in A to Z, so the index letter is #. A nickname that is empty or all
                        // whitespace leaves the pinyin unset and also gets #.
                        if(!firstPinyin.isEmpty()){
                            contactsData.setPinyin(firstPinyin);
                            //label
                            String label = firstPinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                            // Only the 26 ASCII capitals pass; a leading digit, symbol or any
                            // other letter falls into the shared # group.
                            if (label.matches("[A-Z]")) {
                                contactsData.setSortLetters(label.toUpperCase());
                            } else {
                                contactsData.setSortLetters("#");
                            }
                        }else{
                            contactsData.setSortLetters("#");
                        }
                    }
                    // Sorting happens before both the cache write and the callback, so both
                    // receive the same sorted order.
                    Collections.sort(dataList,new SelectCustomerCompartor());
                    saveLocalCache(dataList);
                    mCallback.onGetContactsList(dataList);
                }
            }
        },tag);

    }

    /**
     * The insert is wrapped in a Runnable for HandlerUtil.runOnUiThread instead of running inline
     * in the response handler. The same list object also goes to onGetContactsList, so changes the
     * callback makes to it before the Runnable runs could reach the database.
     */
    private void saveLocalCache(final List<ContactsData> dataList){
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DbOperation.insertContactList(dataList);
            }
        });
    }

    /**
     * Looks up the chat session for the given receiver through the shared CreateSessionManager.
     * onStart shows the loading indicator, onComplete hides it, and the session id is forwarded
     * unchanged.
     */
    public void getSessionId(String receiver){
        CreateSessionManager.getInstance().queryUserSession(receiver, new OnCreateSessionCallback() {
            @Override
            public void onStart() {
                ContactsModel.this.mCallback.showLoading("");
            }

            @Override
            public void onComplete() {
                ContactsModel.this.mCallback.hideLoading();
            }

            @Override
            public void onGetSessionId(String sessionId) {
                ContactsModel.this.mCallback.onGetSessionId(sessionId);
            }
        });
    }




    /**
     * Fetches the count of pending friend applications, showing the loading indicator in onBefore
     * and hiding it in onAfter. A missing applyCount field reports 0. A null response or null
     * response JSON skips the callback.
     */
    public void getFriendApplyCount(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/count/friend/apply/",params,new ParseCallback<String>(){
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                if(responseCode != null && responseCode.getResponseJson() != null){
                    int applyCount = responseCode.getResponseJson().has("applyCount") ? responseCode.getResponseJson().get("applyCount").getAsInt() : 0;
                    mCallback.onGetFriendApplyCount(applyCount);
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

    public void onRefreshContactsList(){


    }





}
