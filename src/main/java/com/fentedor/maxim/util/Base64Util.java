package com.fentedor.maxim.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 without line breaks.
 */
public class Base64Util {

    public static byte[] encode(String s) {
        return Base64.encode(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static byte[] decode(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }
}
