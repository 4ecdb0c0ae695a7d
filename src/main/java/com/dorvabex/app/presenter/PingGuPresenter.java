/*
 * Validates a used-car evaluation form and requests a valuation. pinggu checks the car model, then
 * the registration city, then the first-registration date, then the mileage, and alerts on the
 * first one that is missing. It trims the province and city suffixes from the city before the date
 * is checked. A valid form is sent with the user's check code and GUID, and the PingGuResult
 * reaches the view only when its result is "100000".
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.PingGuConverterFactory;
import com.dorvabex.app.contract.PingGuContract;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.data.model.PingGuResult;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PingGuPresenter implements PingGuContract.Presenter{

    final private PingGuContract.View mView;
    private ApiService mApiService;

    public PingGuPresenter(PingGuContract.View view) {
        mView = view;
    }

    @Override
    public void pinggu(CarDetail car, String city, String date, String distance) {
        if (car == null){
            mView.alertMsg("请选择车型");
        }else if (StringUtils.isEmpty(city)){
            mView.alertMsg("请选择上牌城市");
        }else {
            // Both suffixes are removed wherever they appear, so "江苏省南京市" is sent as "江苏南京".
            if (city.contains("省")){
                city = city.replace("省","");
            }
            if (city.contains("市")){
                city = city.replace("市","");
            }
            if (StringUtils.isEmpty(date)){
                mView.alertMsg("请选择首次上牌时间");
            }else if (StringUtils.isEmpty(distance)){
                mView.alertMsg("请输入行驶里程");
            }else {
                // The converter factory is given the view, and a fresh service is built for each
                // request.
                mApiService = RetrofitFactory.create(PingGuConverterFactory.create(mView),ApiService.class);
                Call<PingGuResult> call = mApiService.pinggu(car.getNumber(), YukeApplication.mApp.getmUser().getCheckCode(),
                        YukeApplication.mApp.getmUser().getUserGUID(), distance, city, date,"30001");
                mView.showProgressDialog();
                call.enqueue(new Callback<PingGuResult>() {
                    @Override
                    public void onResponse(Response<PingGuResult> response, Retrofit retrofit) {
                        mView.dismissProgressDialog();
                        PingGuResult pingGuResult = response.body();
                        // A null body and any result other than "100000" both produce the same
                        // unknown-error alert.
                        if (pingGuResult != null && pingGuResult.getResult().equals("100000")){
                            mView.onGetPingGuResult(pingGuResult);
                        }else {
                            mView.alertMsg("未知错误");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure the dialog is dismissed before the error alert is shown, in
                        // the same order as on the response path.
                        t.printStackTrace();
                        mView.dismissProgressDialog();
                        mView.alertMsg("出错了");
                    }
                });
            }
        }
    }
}
