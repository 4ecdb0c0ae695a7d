/*
 * Sets up a process-wide instance and the utilities at launch, and holds the logged-in user.
 */
package com.dorvabex.app;

import android.app.Application;
import android.text.TextUtils;

import com.base.framwork.utils.BuildUtil;
import com.base.framwork.utils.JsonUtil;
import com.base.framwork.utils.ResourcseUtil;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.util.DataUtil;

public class YukeApplication extends Application {

    public static YukeApplication mApp;

    private User mUser;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        DataUtil.init(this);
        ResourcseUtil.init(this);
        BuildUtil.init(this);
    }

    /**
     * The user in memory, else the one cached under "user" (empty means logged out).
     */
    public User getmUser() {
        // Once loaded, the user stays in memory; while storage holds no JSON, each call reads
        // storage again and returns null.
        if (mUser == null) {
            String json = DataUtil.sValueStorage.getString(DataUtil.KEY_USER_CACHE);
            if (!TextUtils.isEmpty(json)) {
                mUser = JsonUtil.convertToObj(json, User.class);
            }
        }
        return mUser;
    }

    /**
     * Only the in-memory user changes; storage is not written, and null makes the next getmUser
     * read the cache again.
     */
    public void setmUser(User user) {
        mUser = user;
    }
}
