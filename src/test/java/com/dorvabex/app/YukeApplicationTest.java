/*
 * Checks that the application's user is read from the cached login reply in DataUtil's storage
 * when none is held in memory, and that an empty cache yields no user.
 */
package com.dorvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvabex.app.data.model.User;
import com.dorvabex.app.util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YukeApplicationTest {

    @Test
    public void loginHoldsThroughTheCachedUserAndLogoutClearsIt() {
        YukeApplication app = YukeApplication.mApp;
        assertNull(app.getmUser());

        // what a login does: the user in memory is dropped and the reply cached
        DataUtil.sValueStorage.put(DataUtil.KEY_USER_CACHE, "{\"userGUID\":\"g1\",\"checkCode\":\"c1\"}");
        app.setmUser(null);
        User user = app.getmUser();
        assertEquals("g1", user.getUserGUID());
        assertEquals("c1", user.getCheckCode());

        // what a logout does
        app.setmUser(null);
        // Both steps are needed: the null drops the user held in memory, and the empty string
        // stops it from being read back from the cache.
        DataUtil.sValueStorage.put(DataUtil.KEY_USER_CACHE, "");
        assertNull(app.getmUser());
    }
}
