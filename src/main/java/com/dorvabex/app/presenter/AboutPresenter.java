/*
 * Fetches one JSON reply from the service and hands it to the view when its "result" is 100000.
 * getInfo builds a fresh ApiService on each call, shows the progress dialog and then enqueues the
 * request. Each callback closes the dialog before doing anything else. A null body or any other
 * result shows nothing, and only a transport failure alerts the user.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.AboutContract;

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
public class AboutPresenter implements AboutContract.Presenter{
    private AboutContract.View mView;
    private ApiService mApiService;

    public AboutPresenter(AboutContract.View view) {
        mView=view;
    }

    @Override
    public void getInfo() {
        // The field is replaced on every call, so it holds only the most recent service.
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        Call<JSONObject> call=mApiService.aboutLuXun("30719","0");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject obj=response.body();
                try {
                    // Testing obj first keeps getString away from a null body; a missing "result"
                    // key throws JSONException, which is only printed.
                    if(obj!=null&&obj.getString("result").equals("100000")){
                        mView.onGetInfo(obj);
                    }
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
