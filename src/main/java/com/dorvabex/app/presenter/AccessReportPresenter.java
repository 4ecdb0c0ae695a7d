/*
 * Runs three independent lookups keyed by an id and passes each JSON reply to its own view
 * callback. Every method keeps the same order: build a new ApiService over the view's JSON
 * converter, create the call, show the progress dialog, then enqueue. Each reply closes the dialog
 * first. It forwards the body only when its result is 100000 and otherwise alerts the generic
 * error, and transport failures alert the same text. Only getReport sends the logged-in user's
 * check code and GUID.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.AccessReportContract;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
public class AccessReportPresenter implements AccessReportContract.Presenter{
    private AccessReportContract.View mView;
    private ApiService mApiService;

    public AccessReportPresenter(AccessReportContract.View view) {
        mView=view;
    }

    @Override
    public void getReport(String id) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // getmUser() is read twice without a null check, so a user must be logged in before
        // getReport runs.
        Call<JSONObject> call= mApiService.getCarReport(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),id,"30002");
        // The dialog is shown before enqueue so that the dismiss in either callback always has a
        // matching show.
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject result=response.body();
                try {
                    // A null body or any other result alerts, but a missing "result" key throws
                    // JSONException, which is only printed, so the user then sees no message.
                    if(result!=null&&result.getString("result").equals("100000")){
                        mView.onGetReport(result);
                    }else {
                        mView.alertMsg("出错了");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    @Override
    public void getPriceCondition(String id) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // This request reads no user fields, unlike getReport.
        Call<JSONObject> call= mApiService.getCarPriceCondition(id,"30003");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject result=response.body();
                try {
                    // Same outcome rule as getReport: alert on a null body or another result, and
                    // only print on a missing key.
                    if(result!=null&&result.getString("result").equals("100000")){
                        mView.onGetPriceCondition(result);
                    }else{
                        mView.alertMsg("出错了");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    @Override
    public void getMounthCount(String id) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // Same shape as getPriceCondition; only the endpoint method, the fixed string argument and
        // the view callback differ.
        Call<JSONObject> call= mApiService.getCarMounthCount(id,"30004");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject result=response.body();
                try {
                    if(result!=null&&result.getString("result").equals("100000")){
                        mView.onGetMounthCount(result);
                    }else {
                        mView.alertMsg("出错了");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
