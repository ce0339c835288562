/*
 * Drives the contact screen. start creates the comparator, the parser, the list and the model, and
 * it must run before the other methods. getContactsList asks for contact-read permission and
 * starts the model's query only once granted. onGetContactsData sorts the result, keeps a copy in
 * mDataList and passes it to the view. filterContactList searches that copy, so it finds nothing
 * until a load has arrived, and clickShare opens the SMS composer.
 */
package com.fentedor.mediclientcbd.ui.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;
import com.fentedor.mediclientcbd.widget.sortview.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactPresenter implements ContactContract.presenter, ContactContract.ContactListener {

    /**
     * Only READ_CONTACTS is requested before querying.
     */
    private final String[] contactsPermissions = {Manifest.permission.READ_CONTACTS};
    private Context mContext;
    private ContactContract.view mView;
    private ContactModel mModel;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private List<ContactsData> mDataList;

    public ContactPresenter(Context context, ContactContract.view view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {
        pinyinComparator = new PinyinComparator();
        mDataList = new ArrayList<>();
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        mModel = new ContactModel(this);
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getContactsList() {
        PermissionsManager.getInstance().applyPermission(mContext, contactsPermissions, new PermissionsResult() {
            @Override
            public void onGranted() {
                // The query runs only from onGranted, with the parser created in start.
                mModel.getContactList(characterParser);
            }
        });
    }

    @Override
    public void filterContactList(String content) {
        List<ContactsData> filterDateList = new ArrayList<>();
        // Blank input returns all loaded contacts. Otherwise a contact matches if its name
        // contains the text, or its name's pinyin starts with it; for example, "zh" matches a name
        // whose pinyin begins with "zh".
        if (!StringUtil.isBlank(content)) {
            for (ContactsData sortModel : mDataList) {
                String name = sortModel.getNickname();
                if (name.indexOf(content.toString()) != -1 || characterParser.getSelling(name).startsWith(content.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        } else {
            filterDateList.addAll(mDataList);
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        mView.showFilterContact(filterDateList);
    }

    @Override
    public void clickShare(String name, String link, String number) {
        // A null or blank number, meaning no contact is selected, shows a toast instead.
        if (!StringUtil.isBlank(number)) {
            // The body is "[医+]" followed directly by the name and the link, with no separator.
            String smsBodyStr = "[医+]" + name + link;
            Uri smsToUri = Uri.parse("smsto:");
            // mContext must be an Activity, because the intent is launched with
            // startActivityForResult and request code 1002.
            Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
            mIntent.putExtra("address", number);
            mIntent.putExtra("sms_body", smsBodyStr);
            mIntent.setType("vnd.android-dir/mms-sms");
            ((Activity) mContext).startActivityForResult(mIntent, 1002);
        } else {
            ToastUtil.showMessage("请选择联系人");
        }
    }

    @Override
    public void onGetContactsData(List<ContactsData> list) {
        // Null or empty results show the empty state and leave mDataList as it was.
        if (list == null || list.isEmpty()) {
            mView.showEmpty("暂无联系人");
            return;
        } else {
            // Sorted in place, then copied into mDataList so filtering searches the same data; the
            // view receives the same list object.
            Collections.sort(list, pinyinComparator);
            mDataList.clear();
            mDataList.addAll(list);
            mView.showContactsData(list);
        }
    }
}
