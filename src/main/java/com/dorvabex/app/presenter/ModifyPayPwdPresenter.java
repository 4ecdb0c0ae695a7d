/*
 * Changes the signed-in user's pay password. It checks that the confirmation matches the new
 * password, then sends the old and new passwords with the user's check code and GUID. The screen
 * closes once the server answers. Nothing happens when the application holds no User.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.ModifyPayPwdContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.User;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ModifyPayPwdPresenter implements ModifyPayPwdContract.Presenter {

    /**
     * The view must also be an Activity, because the response callback casts it in order to finish
     * the screen.
     */
    private final ModifyPayPwdContract.View mView;
    private ApiService mService;

    public ModifyPayPwdPresenter(ModifyPayPwdContract.View view) {
        mView = view;
    }

    /**
     * conNewPwd must be non-null, since equals is called on it; a mismatch only shows an alert and
     * sends nothing.
     */
    @Override
    public void modifyPaypwd(String oldPwd, String newPwd, String conNewPwd) {

        User user = YukeApplication.mApp.getmUser();
        if(user != null){
            if(!conNewPwd.equals(newPwd)){
                mView.alertMsg("两次密码输入不一致");
            }else{
                mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
                // The new password is passed before the old one in this call.
                Call<BaseResponse> call = mService.editPayPwd(user.getCheckCode(), user.getUserGUID(), newPwd, oldPwd, "30716", "0");
                mView.showProgressDialog();
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                        mView.dismissProgressDialog();
                        BaseResponse result = response.body();
                        // This endpoint's success code is "100000", not the "100" used in
                        // MainPresenter. The Activity finishes after either alert, while the
                        // failure callback leaves the screen open.
                        if (result != null && result.getResult().equals("100000")) {
                            mView.alertMsg("重置密码成功");
                            ((Activity)mView).finish();
                        } else {
                            mView.alertMsg("重置密码失败");
                            ((Activity) mView).finish();
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                        mView.alertMsg("出错了");
                        mView.dismissProgressDialog();
                    }
                });
            }
        }
    }
}
