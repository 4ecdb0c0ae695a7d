/*
 * Fetches price-change details for a car and sends a new price, both as JSONObject requests
 * carrying the current user's check code and GUID. Each request shows a progress dialog that every
 * callback dismisses first. A "result" of "100000" counts as success. The details then go to the
 * view, or the price change closes the screen with RESULT_OK. The user is read from the
 * application without a null check, so it must be set before either method runs.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.ChangePriceContract;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ChangePricePresenter implements ChangePriceContract.Presenter {

    private ApiService mApiService;
    private ChangePriceContract.View mView;

    public ChangePricePresenter(ChangePriceContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getChangePriceInfo(String carId, String priceGuid, String saleGuid) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // "30117" and "0" are fixed values; carId and both GUIDs are passed straight from the
        // caller.
        Call<JSONObject> call = mApiService.getChangePriceInfo(carId, YukeApplication.mApp.getmUser().getCheckCode(), YukeApplication.mApp.getmUser().getUserGUID(), priceGuid, saleGuid, "30117", "0");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject json = response.body();
                try {
                    // A missing "result" field throws JSONException, caught below where only the
                    // stack trace is printed and no message is shown.
                    if (json != null && json.getString("result").equals("100000")) {
                        mView.onGetChangePriceInfo(json);
                    } else
                        mView.alertMsg("出错了");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.dismissProgressDialog();
                mView.alertMsg("出错了");
                t.printStackTrace();
            }
        });
    }

    @Override
    public void sendChangePrice(String price, String id) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // price and id are sent exactly as given; this method does no format check on the price.
        Call<JSONObject> call = mApiService.sendChangePrice(YukeApplication.mApp.getmUser().getCheckCode(), YukeApplication.mApp.getmUser().getUserGUID(), price, id, "30118");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject json = response.body();
                try {
                    if (json != null && json.getString("result").equals("100000")) {
                        mView.alertMsg("议价成功");
                        ((Activity) mView).setResult(Activity.RESULT_OK);
                        ((Activity) mView).finish();
                    } else
                        mView.alertMsg("议价失败");
                } catch (JSONException e) {
                    e.printStackTrace();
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
