/*
 * Uploads images and publishes a news post. upLoadImg sends one file as a multipart/form-data
 * body, reads the server's reply as a plain string and reports success or failure for the given
 * key to the view, which it casts to SendGonglveActivity. sendNews checks content, summary and
 * title in that order and URL-encodes those three as UTF-8. It adds the image string and the
 * stored username and password, and on a "100" result shows a message and finishes the view's
 * activity.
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
import com.dorvabex.app.contract.NewsContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.ui.SendGonglveActivity;
import com.dorvabex.app.util.DataUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class NewsPresenter implements NewsContract.Presenter {

    private final NewsContract.View mView;

    public NewsPresenter(NewsContract.View mView) {
        this.mView = mView;
    }

    private ApiService mApiService;

    @Override
    public void upLoadImg(File file, final String key) {
        // The string converter lets the upload reply be inspected as text.
        mApiService = RetrofitFactory.create(StringConverterFactory.create(mView), ApiService.class);
        // The whole file becomes the request body, tagged with the multipart/form-data media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Call<String> call = mApiService.uploadImage(requestBody);
        mView.showProgressDialog();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String path = response.body();
                // An upload counts as done only when the reply is non-empty and contains "ok"
                // anywhere; the full reply is handed on as the path, and key is returned unchanged
                // in both outcomes so the view can match the reply to the image that was sent.
                if (!StringUtils.isEmpty(path) && path.contains("ok")) {
                    ((SendGonglveActivity) mView).onImageComplete(key, path);
                } else {
                    ((SendGonglveActivity) mView).onImageFailed(key);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure is reported through onImageFailed for the same key, just
                // like a rejected reply.
                t.printStackTrace();
                ((SendGonglveActivity) mView).onImageFailed(key);
            }
        });
    }

    @Override
    public void sendNews(String content, String images, String summary, String title) {
        // Checks run in the order content, summary, title, so only the first missing field is
        // reported and nothing is sent; the summary prompt asks the user to choose a type.
        if (StringUtils.isEmpty(content)) {
            mView.alertMsg("请输入内容");
        } else if (StringUtils.isEmpty(summary)) {
            mView.alertMsg("请选择类型");
        } else if (StringUtils.isEmpty(title)) {
            mView.alertMsg("请输入标题");
        } else {
            mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            Call<BaseResponse> call = null;
            try {
                // images goes out as given, while the three user-entered texts are URL-encoded as
                // UTF-8, so a space becomes "+"; username and password come from
                // DataUtil.sValueStorage.
                call = mApiService.sendNews(URLEncoder.encode(content, "utf-8"), images, DataUtil.sValueStorage.getString("userpwd"),
                        DataUtil.sValueStorage.getString("username"), URLEncoder.encode(summary, "utf-8"), URLEncoder.encode(title, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mView.showProgressDialog();
            assert call != null;
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse baseResponse = response.body();
                    // Success here is the result code "100", not the "100000" used by the account
                    // presenters; on success the view is cast to Activity and finished.
                    if (baseResponse != null && baseResponse.getResult().equals("100")) {
                        mView.alertMsg("发表成功");
                        ((Activity) mView).finish();
                    } else {
                        mView.alertMsg("发表失败");
                    }
                    // The dialog is dismissed after either branch, including after finish() has
                    // been requested.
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
