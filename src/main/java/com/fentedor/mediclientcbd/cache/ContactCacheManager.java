/*
 * Pulls the contact list from /contact/list/, derives a pinyin spelling and a sort letter for each
 * contact, and sorts them with SelectCustomerCompartor. The result goes to saveLocalContact, which
 * inserts it into the database on a background pool. The flow is syncContactList, then its
 * onSuccess, then saveLocalContact. queryContactList only delegates to DbOperation, which delivers
 * results through the callback.
 */
package com.fentedor.mediclientcbd.cache;

import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.callback.OnGetContactCallback;
import com.fentedor.mediclientcbd.cache.provider.ContactProvider;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.db.DbOperation;
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.Collections;
import java.util.List;

/**
 * 联系人相关数据库缓存管理
 */
public class ContactCacheManager implements ContactProvider {

    private static ContactCacheManager instance;

    private String TAG = ContactCacheManager.class.getSimpleName();

    private ContactCacheManager() {
    }

    public static ContactCacheManager getInstance() {
        if (null == instance) {
            synchronized (ContactCacheManager.class) {
                if (null == instance) {
                    instance = new ContactCacheManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveLocalContact(List<ContactsData> contactsDataList) {
        // A null or empty list writes nothing and logs nothing.
        if (contactsDataList != null && !contactsDataList.isEmpty()) {
            // The insert runs on the executor from ThreadUtils.getCachedPool(), off the calling thread; the elapsed
            // time is logged with the list size.
            Runnable groupRunsnable = () -> {
                long sTime = System.currentTimeMillis();
                DbOperation.insertContactList(contactsDataList);
                long eTime = System.currentTimeMillis();
                long time = eTime - sTime;
                MaxLog.d("TAG", "保存联系人数量：" + contactsDataList.size() + ">>>>插入数据库时间：" + time);
            };
            ThreadUtils.getCachedPool().execute(groupRunsnable);
        }
    }

    @Override
    public void queryContactList(OnGetContactCallback callback) {
        DbOperation.getContactList(callback);
    }

    @Override
    public void syncContactList() {
        MaxLog.d("TAG", "请求服务器联系人列表");
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/contact/list/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String res, ResponseCode mResponseCode, int requestId) {
                // The raw response string is parsed here as a JSON array; the res argument is not
                // used.
                if (!StringUtil.isEmpty(mResponseCode.getResponseStr())) {
                    List<ContactsData> dataList = JsonUtil.parseArrList(mResponseCode.getResponseStr(), ContactsData.class);
                    for (ContactsData contact : dataList) {
                        String nickname = contact.getNickname();
                        StringBuilder builder = new StringBuilder();
                        // Each non-whitespace character is replaced by its first pinyin reading,
                        // and characters without one (Latin letters, digits) are kept as is. For
                        // example, "张 Li" becomes "zhang1Li", with the tone digit from pinyin4j's
                        // default format.
                        for (int i = 0; i < nickname.length(); i++) {
                            char c = nickname.charAt(i);
                            if (!Character.isWhitespace(c)) {
                                try {
                                    String[] arr = PinyinHelper.toHanyuPinyinStringArray(c);
                                    if (arr != null && arr.length > 0) {
                                        builder.append(arr[0]);
                                    } else {
                                        builder.append(c);
                                    }
                                } catch (Exception e) {
                                    // When conversion throws, that character is dropped and only
                                    // the nickname is logged.
                                    Log.e("TAG", contact.getNickname());
                                }
                            }
                        }
                        String spell = builder.toString();
                        if (!spell.isEmpty()) {
                            contact.setPinyin(spell);
                            // The sort letter is the uppercased first character of the spelling.
                            // "zhang1Li" gives "Z", while a spelling starting with a digit, or an
                            // empty spelling, gives "#".
                            String firstLetter = spell.substring(0, 1).toUpperCase();
                            if (firstLetter.matches("[A-Z]")) {
                                contact.setSortLetters(firstLetter.toUpperCase());
                            } else {
                                contact.setSortLetters("#");
                            }
                        } else {
                            contact.setSortLetters("#");
                        }
                    }
                    // Sorting happens before the list is handed to saveLocalContact.
                    Collections.sort(dataList, new SelectCustomerCompartor());
                    saveLocalContact(dataList);
                }
            }
        }, TAG);
    }

}
