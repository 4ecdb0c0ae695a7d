/*
 * Validates a car-purchase form and submits it. payCar checks the inputs in a fixed order and
 * shows one alert for the first problem: car, then purchase time, then city, then price. The city
 * name is stripped of its province and city suffixes before it is sent. On a "100000" result the
 * view is treated as an Activity: it opens the pay-car list, sets a result code and finishes.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.PayCarContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.ui.PayCarListActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PayCarPresenter implements PayCarContract.Presenter {

    final private PayCarContract.View mView;
    private ApiService mApiService;

    public PayCarPresenter(PayCarContract.View view) {
        mView = view;
    }

    @Override
    public void payCar(CarDetail car, String buyTime, String city, String price) {
        if (car == null){
            mView.alertMsg("请选择车辆");
        }else if (StringUtils.isEmpty(buyTime)){
            mView.alertMsg("请选择购车时间");
        }else if (StringUtils.isEmpty(city)){
            mView.alertMsg("请选择购车城市");
        }else {
            // replace removes every occurrence, so "广东省广州市" becomes "广东广州" and "北京市" becomes "北京".
            if (city.contains("省")){
                city = city.replace("省", "");
            }
            if (city.contains("市")){
                city = city.replace("市", "");
            }
            // Price is checked only after the city has been trimmed, but an empty price still
            // stops before any request is made.
            if (StringUtils.isEmpty(price)){
                mView.alertMsg("请输入预算价格");
            }else{
                mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView),ApiService.class);
                Call<BaseResponse> call = mApiService.payCar(city, buyTime, car.getNumber(), car.getName(),
                        YukeApplication.mApp.getmUser().getCheckCode(), YukeApplication.mApp.getmUser().getUserGUID(), price,"30203");
                mView.showProgressDialog();
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                        mView.dismissProgressDialog();
                        BaseResponse baseResponse = response.body();
                        if (baseResponse != null){
                            if (baseResponse.getResult().equals("100000")){
                                mView.alertMsg("提交成功");
                                // The cast requires the view to be an Activity, or a
                                // ClassCastException is thrown here. setResult comes before finish
                                // so that the calling screen receives the result code.
                                ActivityUtil.AccordingToActivity((Activity)mView, PayCarListActivity.class);
                                ((Activity)mView).setResult(-10);
                                ((Activity)mView).finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failure only dismisses the dialog and shows no message. A non-success
                        // result does the same, apart from the dialog already being dismissed.
                        mView.dismissProgressDialog();
                    }
                });
            }
        }
    }
}
