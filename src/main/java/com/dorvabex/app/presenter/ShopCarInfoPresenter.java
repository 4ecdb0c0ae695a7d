/*
 * Validates a car information form and submits it. carBaseInfo checks the required fields in a
 * fixed order and stops at the first missing one with an alert. Only when all checks pass does it
 * build a service with a view-bound converter and enqueue the submission. The callback passes a
 * successful response to the view and closes the progress dialog whichever branch it takes.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.SubmitCarInfoConverterFactory;
import com.dorvabex.app.contract.ShopCarInfoContract;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.data.model.SubmitCarInfoResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ShopCarInfoPresenter implements ShopCarInfoContract.Presenter {

    private ApiService mApiService;
    private final ShopCarInfoContract.View mView;

    public ShopCarInfoPresenter(ShopCarInfoContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void carBaseInfo(String carName, CarDetail car, String city, String licenseTime,
                            String mileage, String transfer, String effluent, String color, String forceInsurance,
                            String insurance, String checkTime, String msg) {

        // Checks run top to bottom and return on the first failure. With both city and mileage
        // empty, only the city alert is shown and no request is sent.
        if(car == null){
            mView.alertMsg("请选择车型");
            return;
        }
        if(StringUtils.isEmpty(city)){
            mView.alertMsg("请选择上牌城市");
            return;
        }
        if(StringUtils.isEmpty(licenseTime)){
            mView.alertMsg("请选择上牌时间");
            return;
        }
        if(StringUtils.isEmpty(mileage)){
            mView.alertMsg("请输入行驶公里");
            return;
        }
        if(StringUtils.isEmpty(transfer)){
            mView.alertMsg("请输入过户次数");
            return;
        }
        if(StringUtils.isEmpty(effluent)){
            mView.alertMsg("请选择排放标准");
            return;
        }
        if(StringUtils.isEmpty(color)){
            mView.alertMsg("请选择车辆颜色");
            return;
        }
        if(StringUtils.isEmpty(forceInsurance)){
            mView.alertMsg("请选择交强险时间");
            return;
        }
        if(StringUtils.isEmpty(insurance)){
            mView.alertMsg("请选择商业险时间");
            return;
        }
        // checkTime is the last required field; passing it is what allows the submission to go
        // ahead.
        if(StringUtils.isEmpty(checkTime)){
            mView.alertMsg("请选择车险时间");
            return;
        }
        // carName and msg are never validated and are sent as given. car is known to be non-null
        // here, so car.getNumber() is safe to call.
        mApiService = RetrofitFactory.create(SubmitCarInfoConverterFactory.create(mView), ApiService.class);
        // Requires a signed-in user, since getmUser is dereferenced without a check. The argument
        // order follows submitCarInfo, not this method's parameter order; for example, checkTime
        // goes first.
        Call<SubmitCarInfoResponse> call = mApiService.submitCarInfo(checkTime, YukeApplication.mApp.getmUser().getCheckCode(),
                city, YukeApplication.mApp.getmUser().getUserGUID(), color, effluent, forceInsurance, insurance,
                licenseTime, msg, mileage, "30103", transfer, carName, car.getNumber());

        mView.showProgressDialog();
        call.enqueue(new Callback<SubmitCarInfoResponse>() {
            @Override
            public void onResponse(Response<SubmitCarInfoResponse> response, Retrofit retrofit) {
                SubmitCarInfoResponse result = response.body();
                // Only result 100000 passes the response to the view; a null body or any other
                // code shows the generic error alert.
                if(result != null && result.getResult().equals("100000")){
                  mView.onCareInfoCompleted(result);
                }else{
                    mView.alertMsg("出错了");
                }
                // Reached after either branch of the result check, so the dialog is closed once
                // the response has been handled.
                mView.dismissProgressDialog();
            }

            @Override
            public void onFailure(Throwable t) {
               // On a transport failure, the dialog is closed before the error alert appears.
               mView.dismissProgressDialog();
               t.printStackTrace();
                mView.alertMsg("出错了");

            }
        });
    }
}
