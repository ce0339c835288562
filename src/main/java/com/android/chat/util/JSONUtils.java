/*
 * Turns JSON text into objects with Gson, returning null or an empty list instead of throwing, and
 * logging parse errors.
 */
package com.android.chat.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JSONUtils {

    private static Gson gson = null;

    // 将json字符串转为特定的对象
    public static <T> T parseObject(String json, Type typeOfT) {
        // 创建Gson对象
        if (gson == null) {
            gson = new Gson();
        }
        T result = null;
        try {
            // 将json转为指定的对象
            if (json.equals("null") || TextUtils.isEmpty(json)) {
                Log.e("TAG", "json string is null");
            } else {
                result = gson.fromJson(json, typeOfT);
            }
        } catch (Exception e) {
            Log.e("TAG", "json解析异常" + e.getMessage());
        }
        return result;
    }


    /********
     * json 字符串 转为List集合对象
     * @param json
     *            json字符串
     * @param clazz
     *            List集合泛型类的Class
     */
    public static <T> List<T> parseArrList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<T>();

        try {

            if (json.equals("null") || TextUtils.isEmpty(json)) {
                Log.e("TAG", "jsonString 为空,不能解析");
            } else {
                JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                for (final JsonElement elem : jsonArray) {
                    list.add(new Gson().fromJson(elem, clazz));
                }
            }

        } catch (Exception e) {
            Log.e("TAG", "json解析异常" + e.getMessage());
        }
        return list;
    }


}
