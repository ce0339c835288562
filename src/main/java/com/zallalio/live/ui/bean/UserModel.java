/*
 * Serializable user record with public fields for phone, ids, signature, names, avatar, status and
 * token, all read and written directly.
 */
package com.zallalio.live.ui.bean;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
    public int status;
    public String nickName;
    public String token;

    /**
     * The built string lists every field except token, and it wraps the int status in quotes as it
     * does the string fields.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "phone='" + phone + '\'' +
                ", userId='" + userId + '\'' +
                ", userSig='" + userSig + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", status='" + status + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
