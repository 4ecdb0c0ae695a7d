/*
 * Uploads images for a suggestion and submits the suggestion text together with an image list.
 * upLoadImg posts one file and reports the outcome under the caller's key, so the view can track
 * several uploads separately. sendSuggestion URL-encodes the text and sends it with the username
 * and password values held in DataUtil storage. The upload callbacks cast the view to
 * SendSuggestActivity and a successful send casts it to Activity, so the view must be that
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
import com.dorvabex.app.contract.SuggestContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.ui.SendSuggestActivity;
import com.dorvabex.app.util.DataUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SuggestPresenter implements SuggestContract.Presenter {
    private final SuggestContract.View mView;
    private ApiService mService;

    public SuggestPresenter(SuggestContract.View view) {
        this.mView = view;
    }

    @Override
    public void upLoadImg(File file, final String key) {
        // A string converter is used because the upload reply is checked as plain text.
        mService = RetrofitFactory.create(StringConverterFactory.create(mView), ApiService.class);
        // The whole file becomes the request body, with a multipart/form-data media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Call<String> call = mService.uploadImage(requestBody);
        mView.showProgressDialog();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String result = response.body();
                // Any non-empty reply containing "ok" anywhere counts as success, and the full
                // reply is passed on with the key; for example, key "img2" and reply "ok:x.png"
                // give onImageComplete("img2", "ok:x.png").
                if (!StringUtils.isEmpty(result) && result.contains("ok")) {
                    ((SendSuggestActivity) mView).onImageComplete(key, result);
                } else {
                    ((SendSuggestActivity) mView).onImageFailed(key);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure reports the same key, so the view can mark that slot failed.
                t.printStackTrace();
                ((SendSuggestActivity) mView).onImageFailed(key);
            }
        });
    }

    @Override
    public void sendSuggestion(String content, String images) {
        mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        // Empty content is rejected here, before any request is built or sent.
        if (StringUtils.isEmpty(content)) {
            mView.alertMsg("内容不能为空");
        } else {
            Call<BaseResponse> call = null;
            try {
                // The content is URL-encoded as UTF-8 before it is sent, so "a b" goes out as
                // "a+b"; every Java runtime must support UTF-8.
                call = mService.sendSuggest(URLEncoder.encode(content, "utf-8"), images,
                        DataUtil.sValueStorage.getString("userpwd"), DataUtil.sValueStorage.getString("username"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            assert call != null;
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse result = response.body();
                    // Success here is the code "100", unlike the "100000" checked by the other
                    // presenters, and on success the activity is finished so the screen closes.
                    if (result != null && result.getResult().equals("100")) {
                        mView.alertMsg("发布成功");
                        ((Activity) mView).finish();
                    } else {
                        mView.alertMsg("发布失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure shows a generic error and leaves the screen open.
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                }
            });
        }
    }
}
