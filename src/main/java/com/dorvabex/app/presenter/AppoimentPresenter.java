/*
 * Checks two form fields and then submits a single request with them. appoiment alerts and stops
 * on an empty time, then on an empty name, while id and lock are sent without checks. On a reply
 * whose result is 100000 it alerts and closes the screen. On any other reply or on a failure it
 * alerts.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.AponimentContract;
import com.dorvabex.app.data.model.BaseResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
public class AppoimentPresenter implements AponimentContract.Presenter{

    private AponimentContract.View mView;
    private ApiService mApiService;

    public AppoimentPresenter(AponimentContract.View view) {
        mView=view;
    }

    @Override
    public void appoiment(String id, String time,String name,String lock) {
        if(StringUtils.isEmpty(time)){
            mView.alertMsg("请选择预约时间");
        }else if(StringUtils.isEmpty(name)){
            mView.alertMsg("请输入联系人");
        }else{
            mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            // The user is read without a null check, so a logged-in user is a precondition, unlike
            // AppoimentListPresenter, which redirects to login.
            Call<BaseResponse> call= mApiService.appoiment(id,YukeApplication.mApp.getmUser().getCheckCode(),
                    YukeApplication.mApp.getmUser().getUserGUID(),lock,name,time,"30322");
            mView.showProgressDialog();
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    BaseResponse result=response.body();
                    // The body is tested for null before getResult() is called on it.
                    if(result!=null&&result.getResult().equals("100000")){
                        mView.alertMsg("预约成功");
                        ((Activity)mView).finish();
                    }else {
                        mView.alertMsg("预约失败");
                    }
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
