/*
 * Loads pages of pay-car records and deletes single records for a list screen. Both requests carry
 * the current user's check code and GUID, taken from the application object. Listing uses a
 * converter that yields a List of PayCarRecord directly, while deleting uses the common converter
 * that yields a BaseResponse. Each call rebuilds mApiService with its own converter, so the field
 * is overwritten by whichever request ran last.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.PayRecordConverterFactory;
import com.dorvabex.app.contract.PayCarListContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.PayCarRecord;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PayCarListPresenter implements PayCarListContract.Presenter {

    final private PayCarListContract.View mView;
    private ApiService mApiService;

    public PayCarListPresenter(PayCarListContract.View view) {
        mView = view;
    }

    @Override
    public void getPayCarList(int page) {
        mApiService = RetrofitFactory.create(PayRecordConverterFactory.create(mView), ApiService.class);
        // The int page is turned into a string by concatenation, so page 3 is sent as "3".
        Call<List<PayCarRecord>> call = mApiService.getPayCarRecord(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),"10", page+"","30204","");
        mView.showProgressDialog();
        call.enqueue(new Callback<List<PayCarRecord>>() {
            @Override
            public void onResponse(Response<List<PayCarRecord>> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                // The body is passed on unchecked, so the view receives null when the response has
                // no body.
                mView.onGetPayCarRecord(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                // On failure the dialog is dismissed but no message is shown, unlike a failed
                // delete.
                mView.dismissProgressDialog();
            }
        });
    }

    @Override
    public void dekRecord(final String id) {
        // Deleting shows no progress dialog, unlike loading the list.
        mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        Call<BaseResponse> call = mApiService.delPayRecord(id, YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),"30205","4");
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                // The id is final so the callback can hand it back; the view hears of the delete
                // only when the server answers "100000".
                BaseResponse res = response.body();
                if (res != null && res.getResult().equals("100000")) {
                    mView.onDeleteSuccess(id);
                } else {
                    mView.alertMsg("删除失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure alerts the user but never calls onDeleteSuccess, so the list
                // keeps the record.
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }
}
