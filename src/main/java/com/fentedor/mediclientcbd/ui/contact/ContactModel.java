/*
 * Queries the device's phone contacts asynchronously through the content resolver and turns each
 * row into a ContactsData whose sort letter is the first letter of the name's pinyin.
 * getContactList stores the parser that onQueryComplete later uses, and it builds a new result
 * list. It shows a loading message before the query starts. When the query completes, it hides
 * that message and hands the filled list to the listener.
 */
package com.fentedor.mediclientcbd.ui.contact;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class ContactModel {
    private MyAsyncQuerHandler myAsyncQuerHandler;
    private ContactContract.ContactListener mListener;
    private CharacterParser characterParser;
    private List<ContactsData> list;

    public ContactModel(ContactContract.ContactListener listener) {
        mListener = listener;
        // Uses the app-wide content resolver from ClientApp, so the model needs no caller context.
        myAsyncQuerHandler = new MyAsyncQuerHandler(ClientApp.getApp().getContentResolver());
    }

    public void getContactList(CharacterParser mCharacterParser) {
        characterParser = mCharacterParser;
        // A new list on each call; onQueryComplete fills this one and passes it to the listener.
        list = new ArrayList<>();
        mListener.showLoading("正在加载");
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Column order matters, because onQueryComplete reads by index: 1 is the name, 2 the
        // number, 4 the contact id and 5 the photo id.
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
        };
        // Rows arrive sorted by sort key with locale-aware collation, ascending.
        String asc = "sort_key COLLATE LOCALIZED asc";
        // AsyncQueryHandler runs the query on a worker thread and delivers the cursor to
        // onQueryComplete on the thread that created the handler; token 0 and a null cookie are
        // passed.
        myAsyncQuerHandler.startQuery(0, null, uri, projection, null, null, asc);
    }

    private class MyAsyncQuerHandler extends AsyncQueryHandler {
        public MyAsyncQuerHandler(ContentResolver cr) {
            super(cr);
        }

        /**
         * 需要查询的字段
         * 1、ContactsContract.CommonDataKinds.Phone._ID //查询id
         * 2、ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME //获取显示名称
         * 3、ContactsContract.CommonDataKinds.Phone.NUMBER // 获取手机联系人号码
         * 4、ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY//获取拼音key
         * 5、ContactsContract.CommonDataKinds.Phone.CONTACT_ID//获取联系人联系人ID
         * 6、ContactsContract.CommonDataKinds.Phone.PHOTO_ID //获取头像IID
         * 7、ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY//获取联系人KEY
         */
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null or empty cursor skips the loop, but the listener still receives the (empty)
            // list.
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    ContactsData mCantactsData = new ContactsData();
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    long contactId = cursor.getLong(4);
                    // The photo id is read as a string and stored as the portrait.
                    String image = cursor.getString(5);
                    mCantactsData.setNickname(name);
                    mCantactsData.setTelephone(number);
                    mCantactsData.setPortrait(image);
                    mCantactsData.setId(contactId);
                    String pinyin = characterParser.getSelling(name);
                    // Example: a name whose pinyin begins with "z" gives "Z"; a pinyin starting
                    // with a digit or symbol fails the [A-Z] test and gets "#".
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        mCantactsData.setSortLetters(sortString.toUpperCase());
                    } else {
                        mCantactsData.setSortLetters("#");
                    }
                    list.add(mCantactsData);
                }
            }
            // The cursor is closed before the listener callbacks run.
            if (cursor != null) {
                cursor.close();
            }
            // Loading is hidden before the data is delivered.
            mListener.hideLoading();
            mListener.onGetContactsData(list);
            super.onQueryComplete(token, cookie, cursor);
        }

    }


}
