/*
 * Builds the fixed list of entries for the personal page's function menu and hands it to the
 * callback in one synchronous call. loadFunList creates one SettingFunData per entry, each with a
 * display string, an icon and a router URI. It adds the service entry only when the stored
 * identity is 2, then delivers the whole list through onGetFunList before returning.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.personal.SettingFunData;
import com.fentedor.mediclientcbd.ui.personal.contract.MyContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyModel {

    private MyContract.callback mCallback;
    private String tag;
    /**
     * Reused as a scratch reference, with a fresh instance created before each entry is filled.
     * The list therefore holds distinct objects rather than one object overwritten again and
     * again.
     */
    private SettingFunData mData;

    public MyModel(String tag, MyContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void loadFunList() {
        List< SettingFunData > list = new ArrayList<>();
        mData = new SettingFunData();
        mData.setName(CommonUtil.getString(R.string.wallet1));
        mData.setIcon(R.drawable.ic_wallet);
        mData.setRouter("medidoctor://walletHome");
        list.add(mData);
        mData = new SettingFunData();
        mData.setName(CommonUtil.getString(R.string.homepage));
        mData.setIcon(R.drawable.ic_homepage);
        // The member id is read each time the list is built, so calling loadFunList again after a
        // login or account change gives a router with the current id.
        mData.setRouter("medidoctor://userDetails?memberId=" + MemberCacheManager.getInstance().getMemberId());
        list.add(mData);
        // With identity 2 the list has eight entries, and the service entry is third; any other
        // value gives seven entries.
        Integer identity = (Integer) SPUtil.get("IDENTITY_USER", 0);
        // 身份为 2 时提供 我的服务
        if (identity == 2) {
            mData = new SettingFunData();
            mData.setName(CommonUtil.getString(R.string.medical_service));
            mData.setIcon(R.drawable.ic_shelves);
            mData.setRouter("medidoctor://myService");
            list.add(mData);
        }
        mData = new SettingFunData();
        mData.setName(CommonUtil.getString(R.string.database));
        mData.setIcon(R.drawable.ic_database);
        mData.setRouter("medidoctor://dataBase?index=0");
        list.add(mData);
        mData = new SettingFunData();
        mData.setName(CommonUtil.getString(R.string.my_family));
        mData.setIcon(R.drawable.ic_my_family);
        mData.setRouter("medidoctor://myFamilyList");
        list.add(mData);
        mData = new SettingFunData();
        mData.setName(CommonUtil.getString(R.string.folder));
        mData.setIcon(R.drawable.ic_my_folder);
        mData.setRouter("medidoctor://folderList");
        list.add(mData);
        mData = new SettingFunData();
        mData.setName(CommonUtil.getString(R.string.health_archives));
        mData.setIcon(R.drawable.ic_my_health_archives);
        mData.setRouter("medidoctor://healthRecord");
        list.add(mData);
        mData = new SettingFunData();
        mData.setName(CommonUtil.getString(R.string.release_center));
        mData.setIcon(R.drawable.ic_my_releas_center);
        mData.setRouter("medidoctor://releaseCenter");
        list.add(mData);
        // Called on the caller's thread, so the receiver has the list before loadFunList returns.
        mCallback.onGetFunList(list);
    }
}
