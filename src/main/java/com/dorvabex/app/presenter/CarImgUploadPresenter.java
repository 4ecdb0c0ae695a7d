/*
 * Uploads one image file and later submits the gathered image references for a report, reporting
 * each result to the view. upLoadImg posts the file as a multipart body and reads the reply as
 * plain text. A reply containing "ok" hands the text after the colon back to the activity under
 * the caller's key. submitImage sends those references with the user's check code and GUID, and
 * only result "100000" counts as success. Activity callbacks happen only when the view is a
 * CarImgUploadActivity.
 */
package com.dorvabex.app.presenter;

import android.util.Log;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.StringConverterFactory;
import com.dorvabex.app.contract.CarImgUploadContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.ui.CarImgUploadActivity;

import java.io.File;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CarImgUploadPresenter implements CarImgUploadContract.Presenter {

    /**
     * Rebuilt at the start of each call with the converter that call needs, so it holds whichever
     * service was built last.
     */
    private ApiService mApiService;
    private final CarImgUploadContract.View mView;

    public CarImgUploadPresenter(CarImgUploadContract.View view) {
        this.mView = view;
    }

    @Override
    public void upLoadImg(File file, final String key) {
        Log.d("ddd","上传图片大小  "+key+"  "+file.length());
        mApiService = RetrofitFactory.create(StringConverterFactory.create(mView), ApiService.class);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Call<String> call = mApiService.uploadImage(requestFile);
        mView.showProgressDialog();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String msg = response.body();
                // A null or empty body, or one without "ok" anywhere in it, marks this key as
                // failed.
                if (StringUtils.isEmpty(msg) || !msg.contains("ok")) {
                    if (mView instanceof CarImgUploadActivity)
                        ((CarImgUploadActivity) mView).onImageFailed(key);
                } else {
                    if (mView instanceof CarImgUploadActivity)
                        ((CarImgUploadActivity) mView).onImageComplete(key, msg.split(":")[1]);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了，请重试");
                // A transport failure marks the key failed, just as a rejected reply does.
                if (mView instanceof CarImgUploadActivity)
                    ((CarImgUploadActivity) mView).onImageFailed(key);
            }
        });
    }

    @Override
    public void submitImage(String center, String reportId, String driver1, String driver2, String driver3, String driver4, String left45, String right45, String top) {
        mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        // Arguments follow the ApiService order, not this method's: left45 comes right after
        // driver1, and "30104" is sent unchanged with every submission.
        Call<BaseResponse> call = mApiService.submitImage(center, YukeApplication.mApp.getmUser().getCheckCode(), reportId, YukeApplication.mApp.getmUser().getUserGUID(),
                driver1, left45, driver2, driver3, driver4, right45, "30104", top);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                BaseResponse result = response.body();
                // A null body also shows the failure message.
                if (result != null && result.getResult().equals("100000")) {
                    if (mView instanceof CarImgUploadActivity)
                        ((CarImgUploadActivity) mView).onUploadSuccess();
                } else
                    mView.alertMsg("更新图片信息失败");
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

}
