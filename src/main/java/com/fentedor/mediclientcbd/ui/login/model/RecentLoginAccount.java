/*
 * Holds the id, phone, portrait and password of the most recent login. The password is
 * AES-encrypted when it is set and decrypted lazily on the first read.
 */
package com.fentedor.mediclientcbd.ui.login.model;

import android.text.TextUtils;

import com.zallalio.common.util.AESUtil;

import java.io.Serializable;

/**
 * 描述: 最近一次登录的账号的手机号码
 */
public class RecentLoginAccount implements Serializable {

    private String id;
    private String phone;
    private String password;
    /**
     * True once password holds the decrypted text; setPassword resets it so the next getPassword
     * decrypts the new value.
     */
    private boolean isDecrypt = false;
    private String portrait;

    public String getPassword() {
        // decrypt only once, the stored value is plain text afterwards
        if (!TextUtils.isEmpty(password) && !isDecrypt) {
            password = AESUtil.decrypt(password, "KEY_LOGIN_ACCOUNT");
            isDecrypt = true;
        }
        return password;
    }

    public void setPassword(String password) {
        // An empty or null password is stored unencrypted, and getPassword then returns it without
        // trying to decrypt it.
        if (!TextUtils.isEmpty(password)) {
            password = AESUtil.encrypt(password, "KEY_LOGIN_ACCOUNT");
        }
        this.password = password;
        this.isDecrypt = false;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
