/*
 * Connects the contacts screen to ContactModel: it asks for READ_CONTACTS, starts the model's
 * query once granted, sorts the returned contacts with PinyinComparator and keeps a copy for local
 * filtering. As both the view's presenter and the model's listener, it passes loading messages and
 * results from the model on to the view. start must run before the other calls, since it creates
 * the model, parser, comparator and kept list.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.contract.ContactContract;
import com.fentedor.mediclientcbd.ui.contacts.model.ContactModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.sortview.CharacterParser;
import com.fentedor.mediclientcbd.widget.sortview.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactPresenter implements ContactContract.presenter, ContactContract.ContactListener {

    private Context mContext;
    private ContactContract.view mView;
    private ContactModel mModel;
    // 获取通讯录权限
    private final String[] contactsPermissions = new String[]{
            Manifest.permission.READ_CONTACTS
    };
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Holds the last non-empty result; filterContactList searches only this list, so it finds
     * nothing before contacts load.
     */
    private List<ContactsData> mDataList;

    public ContactPresenter(Context mContext, ContactContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        pinyinComparator = new PinyinComparator();
        mDataList = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        mModel = new ContactModel(this);
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getContactsList() {
        //动态权限申请
        PermissionsManager.getInstance().applyPermission(mContext, contactsPermissions, new PermissionsResult() {
            @Override
            public void onGranted() {
                mModel.getContactList(characterParser);
            }
        });
    }

    @Override
    public void filterContactList(String filterStr) {
        List<ContactsData> filterDateList = new ArrayList<ContactsData>();

        if (StringUtil.isBlank(filterStr)) {
            filterDateList.addAll(mDataList);
        } else {
            for (ContactsData sortModel : mDataList) {
                String name = sortModel.getNickname();
                // A contact matches when the filter occurs anywhere in its name or begins its
                // getSelling form, e.g. "zh" matches a name whose converted form starts with "zh";
                // both tests are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        mView.showFilterContact(filterDateList);
    }

    @Override
    public void clickShare(String name, String url, String phoneNum) {
        if (!StringUtil.isBlank(phoneNum)) {
            // The prefix, name and url are joined with no separator: name "Li" and url "/s/1" give
            // "[医+]Li/s/1".
            String msg = "[医+]" + name + url;
            Uri uri = Uri.parse("smsto:");
            // mContext must be an Activity, since the intent is started for result with request
            // code 1002.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("address", phoneNum);
            intent.putExtra("sms_body", msg);
            intent.setType("vnd.android-dir/mms-sms");
            ((Activity) mContext).startActivityForResult(intent, 1002);
        } else {
            ToastUtil.showMessage("请选择联系人");
        }
    }

    @Override
    public void onGetContactsData(List<ContactsData> list) {
        // Empty results show the empty message and leave the kept list as it was.
        if (list == null || list.isEmpty()) {
            mView.showEmpty("暂无联系人");
            return;
        }
        // 根据a-z进行排序
        Collections.sort(list, pinyinComparator);
        // The kept list is replaced rather than appended to, so a reload does not duplicate
        // contacts.
        mDataList.clear();
        mDataList.addAll(list);
        mView.showContactsData(list);
    }
}
