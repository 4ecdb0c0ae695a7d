/*
 * Uploads images and publishes a notice. upLoadImg sends the file as a multipart/form-data body,
 * lets the string reply decide success, and reports the result for key to the view cast to
 * SendNoticeActivity. sendNotice requires title, end time and message, URL-encodes those three as
 * UTF-8, and sends them with the coupon codes, the picture string and the stored username and
 * password. A "100" result shows a message and finishes the activity.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.StringConverterFactory;
import com.dorvabex.app.contract.NoticeContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.ui.SendNoticeActivity;
import com.dorvabex.app.util.DataUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class NoticePresenter implements NoticeContract.Presenter {

    private final NoticeContract.View mView;

    public NoticePresenter(NoticeContract.View mView) {
        this.mView = mView;
    }

    private ApiService mApiService;

    @Override
    public void upLoadImg(File file, final String key) {
        // The string converter makes the upload reply readable as plain text for the check below.
        mApiService = RetrofitFactory.create(StringConverterFactory.create(mView), ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Call<String> call = mApiService.uploadImage(requestBody);
        mView.showProgressDialog();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String path = response.body();
                // Success needs a non-empty reply containing "ok"; any other reply, including a
                // null body, reports the key as failed, and the full reply text becomes the path.
                if (!StringUtils.isEmpty(path) && path.contains("ok")) {
                    ((SendNoticeActivity) mView).onImageComplete(key, path);
                } else {
                    ((SendNoticeActivity) mView).onImageFailed(key);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure is reported the same way as a rejected reply, through
                // onImageFailed for the same key.
                t.printStackTrace();
                ((SendNoticeActivity) mView).onImageFailed(key);
            }
        });
    }

    @Override
    public void sendNotice(String couponcodes, String endtime, String msg, String pictures, String pwd,
                           String title, String username) {
        // Validation order is title, end time, message; the first empty one gets its prompt and
        // nothing is sent.
        if (StringUtils.isEmpty(title)) {
            mView.alertMsg("请输入标题");
        } else if (StringUtils.isEmpty(endtime)) {
            mView.alertMsg("请选择活动时间");
        } else if (StringUtils.isEmpty(msg)) {
            mView.alertMsg("请输入内容");
        } else {
            mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            Call<BaseResponse> call = null;
            try {
                // couponcodes and pictures go out as given, while endtime, msg and title are
                // URL-encoded, so "a b" becomes "a+b"; username and password are read from
                // DataUtil.sValueStorage.
                call = mApiService.sendNotice(couponcodes, URLEncoder.encode(endtime, "utf-8"),
                        URLEncoder.encode(msg, "utf-8"), pictures, DataUtil.sValueStorage.getString("userpwd"),
                        URLEncoder.encode(title, "utf-8"), DataUtil.sValueStorage.getString("username"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mView.showProgressDialog();
            assert call != null;
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse baseResponse = response.body();
                    // Only the result "100" counts as published; a null body or any other code
                    // shows the failure message and leaves the screen open.
                    if (baseResponse != null && baseResponse.getResult().equals("100")) {
                        mView.alertMsg("发表成功");
                        ((Activity) mView).finish();
                    } else {
                        mView.alertMsg("发表失败");
                    }
                    // Dismissed after both branches, so the dialog closes whether or not the
                    // activity was finished.
                    mView.dismissProgressDialog();
                }

                @Override
                public void onFailure(Throwable t) {

                    t.printStackTrace();
                    mView.dismissProgressDialog();
                    mView.alertMsg("出错了");
                }
            });
        }
    }
}
