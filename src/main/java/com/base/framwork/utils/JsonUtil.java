/*
 * Uses one shared Gson instance to convert objects to and from JSON. org.json splits an array
 * string into elements, and Gson parses each one in turn. Parse errors are reported to Bugly and
 * printed rather than thrown.
 */
package com.base.framwork.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;


public class JsonUtil {
    private static  Gson mGson = new Gson();

    public static String convertToJson(Object obj) {
        return mGson.toJson(obj);
    }

    public static <T> T convertToObj(String json, Type type) {
        return mGson.fromJson(json, type);
    }

    public static <T> List<T> convertToObjList(String json, Class<T> cls) {
        List<T> objList = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString returns each element's JSON text, which Gson then maps to cls.
                    objList.add(mGson.fromJson(jsonArray.getString(i), cls));
                }
            } catch (JSONException e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
        }
        return objList;
    }

    public static JSONArray convertToJsonArray(String json) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        // Stays null when json is not a valid JSON array.
        return jsonArray;
    }

}
