/*
 * Loads, edits and saves the current user's profile, including uploading a new photo. getUserInfo
 * and updateInfo do nothing when no user is logged in, while upLoadPhoto needs no user. The path
 * handed to onImageComplete can be passed as photo to updateInfo, which on success writes it into
 * the cached user and closes the screen. The upload callbacks cast the view to UserInfoActivity,
 * so the view must be that activity.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.StringConverterFactory;
import com.dorvabex.app.api.converter.UserInfoConverterFactory;
import com.dorvabex.app.contract.UserInfoContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.data.model.UserInfo;
import com.dorvabex.app.ui.UserInfoActivity;
import com.dorvabex.app.util.DataUtil;

import java.io.File;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    private final UserInfoContract.View mView;
    private ApiService mService;

    public UserInfoPresenter(UserInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void getUserInfo() {
        // With a null user this method does nothing at all: no dialog, no request and no message.
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            mService = RetrofitFactory.create(UserInfoConverterFactory.create(mView), ApiService.class);
            Call<UserInfo> call = mService.getUserInfo(user.getCheckCode(), user.getUserGUID(), "30720",
                    "0");
            mView.showProgressDialog();
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Response<UserInfo> response, Retrofit retrofit) {
                    // The body is passed unchecked and may be null, and the dialog is closed after
                    // the view has received it.
                    mView.onGetUser(response.body());
                    mView.dismissProgressDialog();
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

    @Override
    public void upLoadPhoto(File file) {
        mService = RetrofitFactory.create(StringConverterFactory.create(mView), ApiService.class);
        // The whole file becomes the request body with a multipart/form-data media type, and the
        // reply comes back as plain text.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Call<String> call = mService.uploadImage(requestBody);
        mView.showProgressDialog();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String result = response.body();
                // Success needs a non-empty reply containing "ok", and the view gets the second
                // colon-separated part, so "ok:/img/a.jpg" yields "/img/a.jpg"; the reply must
                // therefore contain a colon, since index 1 is read.
                if (!StringUtils.isEmpty(result) && result.contains("ok")) {
                    ((UserInfoActivity) mView).onImageComplete(result.split(":")[1]);
                } else {
                    ((UserInfoActivity) mView).onImageFailed();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The failure is logged and reported to the activity, with no alert shown here.
                t.printStackTrace();
                ((UserInfoActivity) mView).onImageFailed();
            }
        });
    }

    @Override
    public void updateInfo(final String photo, String sign, String nick, String sex, String birth, String city) {
        // Declared final so the callback can update this same User instance after the save
        // succeeds.
        final User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            // Arguments follow saveUserInfo's parameter order, with birth first and an empty
            // string filling one slot between nick and the fixed codes.
            Call<BaseResponse> call = mService.saveUserInfo(birth, user.getCheckCode(), user.getUserGUID(), photo, city,
                    sign, nick, "", "30721", sex, "0");
            mView.showProgressDialog();
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse result = response.body();
                    // Only a result of "100000" counts as success; a null body or any other code
                    // shows a failure alert and keeps the screen open.
                    if (result != null && result.getResult().equals("100000")) {
                        mView.alertMsg("修改成功");
                        // Only a non-empty photo updates the local User object, and the other
                        // edited fields are not copied into it.
                        if (!StringUtils.isEmpty(photo)) {
                            user.setImagePath(photo);
                            // Caching happens after the image path is set, so the cached user
                            // holds the new path.
                            DataUtil.cacheUser(user);
                        }
                        ((Activity) mView).finish();
                    } else {
                        mView.alertMsg("修改失败");
                    }
                    // Runs on both branches, and on success this comes after finish has been
                    // requested.
                    mView.dismissProgressDialog();
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                    // On a network failure a generic error is shown and the dialog is then closed.
                    mView.dismissProgressDialog();
                }
            });
        }
    }
}
