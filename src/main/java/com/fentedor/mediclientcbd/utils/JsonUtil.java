/*
 * Wraps Gson, Gson's tree parser, org.json and Fastjson to turn JSON text into objects, lists or
 * trees and back. One shared Gson, built in the static block, serves parseObject and
 * toJsonString(Object); the other methods create their own parser or Gson per call. The methods
 * with try blocks log bad input and return null or a list. The tree methods and the Fastjson key
 * readers let parse errors reach the caller.
 */
package com.fentedor.mediclientcbd.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentedor.maxim.util.log.MaxLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 *JSON处理工具类
 */

public class JsonUtil {
    private static Gson gson = null;
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }


    public static <T> T  parseObject(String jsonString,Type typeOfT) {
        T t=null;
        try {
            // A null string throws on equals, is caught below, and also yields null. The literal
            // text null and an empty string are logged and skipped.
            if(jsonString.equals("null")||TextUtils.isEmpty(jsonString)){
                MaxLog.e("jsonString 为空,不能解析");
            }else{
                t = gson.fromJson(jsonString, typeOfT);
            }
        } catch (Exception e) {
            MaxLog.e("json解析异常"+e.getMessage());
        }
        return t;
    }

    public static <T> List<T> getArrList(String jsonString, Class<T> cls) {
       List<T> list = new ArrayList<T>();
        try {
            if(jsonString.equals("null")||TextUtils.isEmpty(jsonString)){
                MaxLog.e("jsonString 为空,不能解析");

            }else {
                // The input must be a top-level array, or the call throws and the list stays
                // empty. Elements are converted one by one, so a failing element stops the loop
                // but keeps those already added.
                JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
                for (final JsonElement elem : array) {
                    list.add(new Gson().fromJson(elem, cls));
                }
            }
        } catch (Exception e) {
            MaxLog.e("json解析异常" + e.getMessage());
        }
        return list;
    }

    public static JsonObject toJsonString(String jsonString){
        JsonObject jsonStrin=null;
        if(jsonString==null){
            MaxLog.e("jsonString 为空,不能解析");
        }else{
            jsonStrin = new JsonParser().parse(jsonString).getAsJsonObject();
        }
        return jsonStrin;
    }
    public static JsonObject stringToJson(String jsonStr){
        if(jsonStr==null){
            MaxLog.e("jsonString 为空,不能解析");
            return null;
        }else{
            return new JsonParser().parse(jsonStr).getAsJsonObject();
        }
    }

    public static JsonObject jsonData(String jsonStr){
        if(jsonStr==null){
            MaxLog.e("jsonString 为空,不能解析");
            return null;
        }else{
            // Returns the object under the Data key of the top-level object. The result is null
            // when that key is missing.
            return new JsonParser().parse(jsonStr).getAsJsonObject().getAsJsonObject("Data");
        }
    }
    public static String toJsonString(Object object){
        String jsonstr=null;
        if(gson != null) {
           jsonstr=gson.toJson(object);
        }
        return  jsonstr;
    }
    public static <T> T getObject(String jsonString,Class<T> cls){
        T t=null;
        try {
            if(jsonString.equals("null")||TextUtils.isEmpty(jsonString)){
                MaxLog.e("jsonString 为空,不能解析");
            }else{
                Gson gson = new Gson();
                t = gson.fromJson(jsonString,cls);
            }
        } catch (Exception e) {
            MaxLog.e("json解析异常");
        }
        return t;
    }



    public static  JSONObject jsToJsNativeObject( Map<String,String> jsMap) {
        JSONObject json = new JSONObject();
        try{
            for (Map.Entry<String, String> entry : jsMap.entrySet()) {
                json.put(entry.getKey(),entry.getValue());
            }
        }catch(Exception ex1){
            MaxLog.e( ex1.getMessage().toString());
        }
        return json;
    }

    public static  String getKeyString(String jsonString,String key){
        //需要使用Fastjson引入包com.alibaba.fastjson
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(jsonString);
        // If the key is absent, getString yields null.
        return jsonObject.getString(key);
    }

    public static boolean  getKeyBoolean(String jsonString,String key){
        //需要使用Fastjson引入包com.alibaba.fastjson
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(jsonString);
        // Any value other than the text true, ignoring case, gives false; this includes a missing
        // key.
        return  Boolean.parseBoolean(jsonObject.getString(key));
    }

}
