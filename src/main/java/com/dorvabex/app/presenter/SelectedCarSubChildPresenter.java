/*
 * Fetches the car details for one brand and series and passes them to the view. getCarListSubChild
 * creates a service with a converter tied to the view and sends both values with a fixed request
 * code. When the call finishes, it forwards the decoded list or shows an alert.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CarListSubChildConverterFactory;
import com.dorvabex.app.contract.SelectedCarSubChildContract;
import com.dorvabex.app.data.model.CarDetail;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SelectedCarSubChildPresenter implements SelectedCarSubChildContract.Presenter {

    private ApiService mApiService;
    private final SelectedCarSubChildContract.View mView;

    public SelectedCarSubChildPresenter(SelectedCarSubChildContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getCarListSubChild(String brand, String series) {
        mApiService = RetrofitFactory.create(CarListSubChildConverterFactory.create(mView), ApiService.class);
        // brand and series are forwarded unchecked, so empty or null values reach the service
        // exactly as given.
        Call<List<CarDetail>> call = mApiService.getCarListSubChild("1028", brand, series);
        mView.showProgressDialog();
        call.enqueue(new Callback<List<CarDetail>>() {
            @Override
            public void onResponse(Response<List<CarDetail>> response, Retrofit retrofit) {
                // The dialog closes first, and the body, possibly null, is then delivered without
                // a check.
                mView.dismissProgressDialog();
                mView.onGetCarSubChildList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                // On failure, the alert is shown before the dialog is dismissed.
                mView.alertMsg("出错了");
                mView.dismissProgressDialog();
            }
        });
    }
}
