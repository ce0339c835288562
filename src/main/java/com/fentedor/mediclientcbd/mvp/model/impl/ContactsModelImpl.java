/*
 * Reads the device's phone-number rows into ContactsData objects for a ContactsView.
 * getContactsList stores the view and parser, resets the list and starts an asynchronous query.
 * MyAsyncQuerHandler.onQueryComplete then converts every row and tags it with an index letter from
 * the name's pinyin. It hands the list to the view before hiding the progress dialog, even when
 * nothing was found.
 */
package com.fentedor.mediclientcbd.mvp.model.impl;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.mvp.model.ContactsModel;
import com.fentedor.mediclientcbd.mvp.view.ContactsView;
import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class ContactsModelImpl implements ContactsModel {
    /**
     * Replaced by a new list on each getContactsList call, so results never accumulate across
     * calls.
     */
    private List<ContactsData> list;
    private CharacterParser characterParser;
    private Context mContext;
    private ContactsView contactsView;
    private MyAsyncQuerHandler myAsyncQuerHandler;

    public ContactsModelImpl(Context context){
        this.mContext = context;
        // Created once per model; AsyncQueryHandler delivers onQueryComplete on the thread that
        // constructed it.
        myAsyncQuerHandler = new MyAsyncQuerHandler(mContext.getContentResolver());
    }

    @Override
    public void getContactsList(CharacterParser characterParser, ContactsView contactsView) {
        this.contactsView = contactsView;
        this.characterParser = characterParser;
        list = new ArrayList<ContactsData>();
        startQuery();//启动查询
    }

    //启动查询
    private void startQuery() {
        contactsView.showDialog();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Column order matters: onQueryComplete reads by index, 1 name, 2 number, 4 contact ID, 5
        // photo ID.
        String [] projection = { ContactsContract.CommonDataKinds.Phone._ID,// ID
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,// 姓名
                ContactsContract.CommonDataKinds.Phone.NUMBER,//号码
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,//名字转化拼音
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,//联系人ID
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,//头像ID
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY//查找键
        };
        // Each row is one phone number, so a contact with two numbers yields two entries; rows
        // come sorted by sort key in locale order.
        myAsyncQuerHandler.startQuery(0,null, uri,
                projection, null, null, "sort_key COLLATE LOCALIZED asc");
    }

    private class MyAsyncQuerHandler  extends AsyncQueryHandler {
        public MyAsyncQuerHandler(ContentResolver cr) {
            super(cr);
        }
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    ContactsData contactsData = new ContactsData();
                    String name = cursor.getString(1);
                    String phoneNumber = cursor.getString(2);

                    long contacId = cursor.getLong(4);
                    String image = cursor.getString(5);
                    contactsData.setNickname(name);
                    contactsData.setTelephone(phoneNumber);
                    contactsData.setPortrait(image);
                    contactsData.setId(contacId);
                    //汉字转换成拼音
                    String pinyin = characterParser.getSelling(name);
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    // For example a pinyin starting with "zh" gives "Z", while one starting with a
                    // digit gives "#", grouping all non-letters under one heading.
                    if (sortString.matches("[A-Z]")) {
                        contactsData.setSortLetters(sortString.toUpperCase());
                    } else {
                        contactsData.setSortLetters("#");
                    }
                    list.add(contactsData);
                }
                cursor.close();
                contactsView.getContactsData(list);
                contactsView.hideDialog();
            }else {
                if (cursor != null) {
                    cursor.close();
                }
                contactsView.getContactsData(list);
                contactsView.hideDialog();
            }
            super.onQueryComplete(token, cookie, cursor);
        }
    }
}
