/*
 * Fetches one pay-car record by id and hands the raw JSON reply to the view. getRecord builds a
 * fresh ApiService whose converter is bound to the view. It sends the request with the logged-in
 * user's check code and GUID and shows a progress dialog, which the callback dismisses before
 * doing anything else.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.PayCarDetailContract;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PayCarDetailPresenter implements PayCarDetailContract.Presenter {

    private ApiService mApiService;
    private PayCarDetailContract.View mView;

    public PayCarDetailPresenter(PayCarDetailContract.View view) {
        mView = view;
    }

    @Override
    public void getRecord(String id) {
        // A new service is built on every call, so the field only holds the service for the latest
        // request.
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView),ApiService.class);
        Call<JSONObject> call = mApiService.getPayCarSuggest(id, YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),"1000", "0","30207");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject jsonObject = response.body();
                if (jsonObject != null){
                    try {
                        // Only a body whose result is "100000" reaches onGetRecord. Any other
                        // code, a null body or a missing "result" key ends with the dialog
                        // dismissed and nothing shown to the user.
                        if (jsonObject.getString("result").equals("100000")){
                            mView.onGetRecord(jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
                mView.dismissProgressDialog();
            }
        });
    }
}
