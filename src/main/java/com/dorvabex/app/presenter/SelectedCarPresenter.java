/*
 * Fetches a list of car names and passes it to the view. getCarList builds a service with a
 * converter bound to the view and sends a request with a fixed code. When the call completes, it
 * closes the progress dialog and then delivers the list, or shows an alert on failure.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CarListConverterFactory;
import com.dorvabex.app.contract.SelectedCarContract;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SelectedCarPresenter implements SelectedCarContract.Presenter {

    private ApiService mApiService;
    private final SelectedCarContract.View mView;

    public SelectedCarPresenter(SelectedCarContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getCarList() {
        // A new service instance is created on each call and replaces the previous one.
        mApiService = RetrofitFactory.create(CarListConverterFactory.create(mView), ApiService.class);
        Call<List<String>> call = mApiService.getCarList("1026");
        mView.showProgressDialog();
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Response<List<String>> response, Retrofit retrofit) {
                // The dialog is closed before the list is delivered, and a null body is passed
                // through as is.
                mView.dismissProgressDialog();
               mView.onGetCarList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                // On failure, the dialog is closed before the alert appears.
                mView.dismissProgressDialog();
                mView.alertMsg("出错了");
            }
        });
    }
}
