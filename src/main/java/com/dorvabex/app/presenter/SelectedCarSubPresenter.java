/*
 * Fetches the sub-list of names for a given brand and passes it to the view. getCarListSub builds
 * a view-bound service and sends the brand with a fixed request code. It delivers the result or an
 * alert from the callback.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CarListSubConverterFactory;
import com.dorvabex.app.contract.SelectedCarSubContract;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SelectedCarSubPresenter implements SelectedCarSubContract.Presenter {

    private ApiService mApiService;
    private final SelectedCarSubContract.View mView;


    public SelectedCarSubPresenter(SelectedCarSubContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getCarListSub(String brand) {
        mApiService = RetrofitFactory.create(CarListSubConverterFactory.create(mView), ApiService.class);
        // The brand is sent without validation, so an empty value still produces a request.
        Call<List<String>> call = mApiService.getCarListSub("1027", brand);
        mView.showProgressDialog();
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Response<List<String>> response, Retrofit retrofit) {
               // The dialog is closed before delivery, and the view receives whatever list the
               // converter produced, possibly null.
               mView.dismissProgressDialog();
                mView.onGetCarSubList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                // A failed call ends with the generic error alert and the dialog dismissed.
                mView.alertMsg("出错了");
                mView.dismissProgressDialog();
            }
        });
    }

}
