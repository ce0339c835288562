// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): data another member sent over a session.
package com.netease.nimlib.sdk.rts.model;

public class RTSTunData {
    private final String account;
    private final byte[] data;

    public RTSTunData(String account, byte[] data) {
        this.account = account;
        this.data = data;
    }

    public String getAccount() {
        return account;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return data.length;
    }
}
