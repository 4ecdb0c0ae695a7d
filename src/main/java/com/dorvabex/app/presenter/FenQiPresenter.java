/*
 * Fetches data for the given sn as a JSONObject and hands it to the view when its "result" is
 * "100000", otherwise alerting. The request carries no user check code or GUID, only the fixed
 * value "30325" and sn. A progress dialog is shown before the call and dismissed at the start of
 * each callback.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.FenQiContract;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FenQiPresenter implements FenQiContract.Presenter {

    private FenQiContract.View mView;
    private ApiService mApiService;

    public FenQiPresenter(FenQiContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getFenQiInfo(String sn) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        Call<JSONObject> call = mApiService.getFenQiInfo("30325", sn);
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject json = response.body();
                try {
                    // A missing "result" field throws JSONException, which goes to the catch and
                    // shows the generic error instead of the failure message.
                    if (json != null && json.getString("result").equals("100000")) {
                        mView.onGetInfo(json);
                    } else
                        mView.alertMsg("获取分期信息失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.alertMsg("出错了");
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
