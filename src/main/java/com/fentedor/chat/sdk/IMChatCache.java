package com.fentedor.chat.sdk;

/**
 * The signed-in NIM account of this process; empty until set and after clear.
 */
public class IMChatCache {
    private static String account = "";

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String value) {
        account = value == null ? "" : value;
    }

    public static void clear() {
        account = "";
    }
}
