/*
 * Validates phone-number login input, sends it through ApiService and, on a reply carrying a user
 * GUID, stores the user and the entered credentials before telling LoginContract.View. The view
 * may be null. checkInput then returns false, so no request is made, and the callbacks check it
 * again before any view call.
 */
package com.dorvabex.app.presenter;

import android.support.annotation.Nullable;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.ResourcseUtil;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.UserConverterFactory;
import com.dorvabex.app.contract.LoginContract;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.util.DataUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class LoginPresenter implements LoginContract.Presenter {
    public static final String TAG = LoginPresenter.class.getSimpleName();
    private final LoginContract.View mView;
    private ApiService mApiService;

    /**
     * The view is held for the presenter's lifetime; every use is guarded, either directly or
     * because checkInput requires it.
     */
    public LoginPresenter(@Nullable LoginContract.View view) {
        mView = view;
    }

    @Override
    public void Login(final String userName, final String password) {
        if (checkInput(userName, password)) {
            mApiService = RetrofitFactory.create(UserConverterFactory.create(mView), ApiService.class);
            // Arguments follow ApiService.login's declared order, with the password first and the
            // user name last.
            Call<User> call = mApiService.login(password,"90001", "0", userName);
            if (mView != null){
                mView.showProgressDialog();
            }
            call.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Response<User> response, Retrofit retrofit) {
                    User user = response.body();
                    if (mView != null){
                        mView.dismissProgressDialog();
                        // Only a body with a non-empty GUID stores anything or reaches
                        // loginSuccess; a null body or empty GUID closes the dialog with no
                        // message.
                        if (user != null && !StringUtils.isEmpty(user.getUserGUID())) {
                            // The in-memory user is cleared before DataUtil.cacheUser stores the
                            // new one, and the entered user name and password are kept under
                            // "username" and "userpwd".
                            YukeApplication.mApp.setmUser(null);
                            DataUtil.cacheUser(user);
                            DataUtil.sValueStorage.put("username", userName);
                            DataUtil.sValueStorage.put("userpwd", password);
                            mView.loginSuccess(user);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (mView != null) {
                        mView.dismissProgressDialog();
                        mView.alertError(ResourcseUtil.sResources.getString(R.string.error_http_failed));
                    }
                    t.printStackTrace();
                }
            });
        }
    }

    @Override
    public void register() {

    }

    @Override
    public void findPwd() {

    }

    /**
     * Returns true only when a view exists and every check passes. Checks stop at the first
     * failure, so an empty name hides any password error. Passwords of 6 to 15 characters pass;
     * for example, 8 passes and 16 fails.
     */
    private boolean checkInput(String username, String password) {
        boolean is_ok = false;
        if (mView != null) {
            if (StringUtils.isEmpty(username)) {
                mView.alertError(ResourcseUtil.sResources.getString(R.string.error_username_empty));
            } else if (!StringUtils.isPhone(username)) {
                mView.alertError("请输入正确的手机号码");
            } else if (StringUtils.isEmpty(password)) {
                mView.alertError(ResourcseUtil.sResources.getString(R.string.error_password_empty));
            } else if (password.length() < 6 || password.length() > 15) {
                mView.alertError(ResourcseUtil.sResources.getString(R.string.error_password));
            } else {
                is_ok=true;
            }
        }
        return is_ok;
    }
}
