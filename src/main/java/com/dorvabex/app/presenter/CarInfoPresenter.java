/*
 * Loads and updates the logged-in user's car details through the API, showing a progress dialog
 * around each request. Both methods read the user from the application and do nothing when none is
 * set, so the view gets no message in that case. getCarInfo uses a JSONObject converter and hands
 * the whole body to the view when its "result" is "100000". updateCarInfo uses the common
 * converter for a BaseResponse and, on the same code, shows a message and closes the screen. Every
 * response and failure path dismisses the dialog before anything else.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.CarInfoContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CarInfoPresenter implements CarInfoContract.Presenter {

    /**
     * Replaced on each request with a service built for that request's converter, so it holds
     * whichever was built last.
     */
    private ApiService mService;
    private final CarInfoContract.View mView;

    public CarInfoPresenter(CarInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void getCarInfo() {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
            // "30722" and "0" are fixed values sent unchanged with every request.
            Call<JSONObject> call = mService.getCarInfo(user.getCheckCode(), user.getUserGUID(), "30722", "0");
            mView.showProgressDialog();
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                    // Dismissed before the body is checked, so the dialog closes on success, error
                    // and exception alike.
                    mView.dismissProgressDialog();
                    JSONObject json = response.body();
                    try {
                        // A null body, or a body without a "result" field, gets the error message too.
                        if (json != null && json.getString("result").equals("100000"))
                            mView.onGetCarInfo(response.body());
                        else
                            mView.alertMsg("出错了");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mView.alertMsg("出错了");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mView.dismissProgressDialog();
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                }
            });
        }
    }

    @Override
    public void updateCarInfo(final String carname, String carNumber, String vin, String engineCode, String carRegisTime) {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            // Arguments are passed in the order ApiService.modifyCarInfo declares, which differs
            // from this method's parameter order: vin and registration time go first and the car
            // name last.
            Call<BaseResponse> call = mService.modifyCarInfo(vin, carRegisTime, user.getCheckCode(), user.getUserGUID(),
                    engineCode, carNumber, "30725", "0", carname);
            mView.showProgressDialog();
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    BaseResponse json = response.body();
                    // Only result "100000" counts as success; a null body falls to the failure
                    // message.
                    if (json != null && json.getResult().equals("100000")) {
                        mView.alertMsg("修改成功");
                        ((Activity) mView).finish();
                    } else {
                        mView.alertMsg("修改失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mView.dismissProgressDialog();
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                }
            });
        }

    }
}
