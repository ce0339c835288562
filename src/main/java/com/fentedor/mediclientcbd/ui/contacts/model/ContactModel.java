/*
 * Loads every phone entry from the device contacts off the calling thread and turns each row into
 * a ContactsData with a grouping letter. getContactList shows a loading message, resets the shared
 * list and starts the query. The inner handler fills that list when the query completes, then
 * hides the loading message and hands the list to the listener. The parser passed to
 * getContactList is kept for the handler, which converts each name with it.
 */
package com.fentedor.mediclientcbd.ui.contacts.model;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.contract.ContactContract;
import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactModel {

    private List<ContactsData> list; // 联系人数据
    private ContactContract.ContactListener mListener;
    private CharacterParser characterParser;
    /**
     * The handler is built in the constructor, so the model must be created on a thread with a
     * Looper; query results are delivered back on that thread.
     */
    private MyAsyncQuerHandler myAsyncQuerHandler;

    public ContactModel(ContactContract.ContactListener listener) {
        this.mListener = listener;
        myAsyncQuerHandler = new MyAsyncQuerHandler(ClientApp.getApp().getContentResolver());
    }

    public void getContactList(CharacterParser characterParser) {
        this.characterParser = characterParser;
        list = new ArrayList<ContactsData>();
        mListener.showLoading("正在加载");
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Order matters: the handler reads name, number, contact id and photo id at positions 1,
        // 2, 4 and 5 of this array.
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                "sort_key",
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
        };
        myAsyncQuerHandler.startQuery(0, null, uri, projection, null,
                null, "sort_key COLLATE LOCALIZED asc");
    }

    private class MyAsyncQuerHandler extends AsyncQueryHandler {

        public MyAsyncQuerHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            try {
            // A null or empty cursor adds no rows, yet the loading message is still hidden and the
            // empty list is still delivered.
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    //得到手机号码
                    ContactsData data = new ContactsData();
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    long contactId = cursor.getLong(4);
                    String photoUrl = cursor.getString(5);
                    data.setNickname(name);
                    data.setTelephone(number);
                    data.setPortrait(photoUrl);
                    data.setId(contactId);
                    //转换拼音
                    String pinyin = characterParser.getSelling(name);
                    // Only the first character decides the group: "z" becomes "Z", while a digit
                    // such as "7" fails the [A-Z] test and goes under "#".
                    String sortString = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                    if (sortString.matches("[A-Z]")) {
                        //正则表达式，判断首字母是否是英文字母
                        data.setSortLetters(sortString.toUpperCase());
                    } else {
                        data.setSortLetters("#");
                    }
                    list.add(data);
                }
            }
            } finally {
                if (cursor != null) {
                    // The cursor is closed in finally so it is released even if reading a row
                    // throws; in that case the listener calls below never run.
                    cursor.close();
                }
            }
            mListener.hideLoading();
            mListener.onGetContactsData(list);
            super.onQueryComplete(token, cookie, cursor);
        }
    }

}
