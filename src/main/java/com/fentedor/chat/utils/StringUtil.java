/*
 * Returns a random UUID as 32 hex characters, with its four hyphens removed.
 */
package com.fentedor.chat.utils;

import java.util.UUID;

public class StringUtil {

    public static String get32UUID() {
        return UUID.randomUUID().toString().trim().replaceAll("-", "");
    }
}
