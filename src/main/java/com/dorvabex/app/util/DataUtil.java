/*
 * Holds the key names for persisted values and one shared ValueStorage, plus helpers to save the
 * current user as JSON and to clear cached data. init must run with a context before anything
 * touches sValueStorage, because the field stays null until then.
 */
package com.dorvabex.app.util;

import android.content.Context;

import com.base.framwork.utils.JsonUtil;
import com.base.framwork.utils.ValueStorage;
import com.dorvabex.app.data.model.User;

public class DataUtil {

    //用户信息缓存
    public static final String KEY_USER_CACHE = "user";

    //判断是否有登录
    public static final String KEY_IS_LOGIN = "isLogin";
    //判断是否第一次登录
    public static final String KEY_FIRST_LOGIN = "first_login";

    //登录账号密码记住
    public static final String KEY_USER_NAME = "username";
    public static final String KEY_USER_PWD = "userpwd";

    public static final String SHOP_LIST = "shop_list";

    //是否非首次进入
    public static final String KEY_NOFIRST_COMING = "isFirstComming";

    /**
     * Shared by the whole app; Fragment4, for example, reads the remembered username from it.
     */
    public static ValueStorage sValueStorage;

    public static void init(Context applicationContext) {
        sValueStorage = ValueStorage.newInstance(applicationContext);
    }


    public static void clearAllCache() {
        // Overwrites the cached user entry rather than removing the key, then runs the other clear
        // helpers in turn.
        sValueStorage.put(KEY_USER_CACHE, "");
        clearImgCache();
        clearDatabaseCache();
        clearFileCache();
    }

    public static void cacheUser(User user) {
        // Serialized with JsonUtil under KEY_USER_CACHE, the same key that clearAllCache
        // overwrites.
        sValueStorage.put(KEY_USER_CACHE, JsonUtil.convertToJson(user));
    }


    public static void clearImgCache() {
    }

    public static void clearDatabaseCache() {

    }

    public static void clearFileCache() {

    }

}
