/*
 * Fetches the current user's progress as a raw JSONObject and passes it unparsed to the view, with
 * a progress dialog shown for the life of the request.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.ShopCarContract;

import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ShopCarPresenter implements ShopCarContract.Presenter {

    private final ShopCarContract.View mView;
    private ApiService mApiService;

    public ShopCarPresenter(ShopCarContract.View view) {
        this.mView = view;
    }

    @Override
    public void getProcess() {
        // A JSON-object converter leaves field reading to the view, and getmUser() must not be
        // null because its check code and GUID are read directly.
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        Call<JSONObject> call = mApiService.getProgress(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(), "30101");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                // The body may be null, so onProcessResult must handle that; the dialog is closed
                // only after the view has received the result.
                mView.onProcessResult(response.body());
                mView.dismissProgressDialog();
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.dismissProgressDialog();
                // On failure the dialog is closed first, and then a generic error alert is shown.
                mView.alertMsg("出错了");
            }
        });
    }
}
