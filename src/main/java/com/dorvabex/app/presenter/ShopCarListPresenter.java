/*
 * Loads a paged list of shop car records for the current user and deletes or cancels single
 * records, reporting each outcome back to the view. Every method builds a fresh ApiService with a
 * converter factory that matches its response type. It reads the check code and user GUID from the
 * application's current user and enqueues the call asynchronously. Results arrive only through
 * view callbacks, so the view must still be usable when a request completes.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.ShopCarListConverterFactory;
import com.dorvabex.app.contract.ShopCarListContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.ShopCarRecord;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ShopCarListPresenter implements ShopCarListContract.Presenter {

    private final ShopCarListContract.View mView;
    /**
     * Replaced on every request because each call needs a different converter factory, so this
     * field only ever holds the most recent service.
     */
    private ApiService mApiService;

    public ShopCarListPresenter(ShopCarListContract.View view) {
        this.mView = view;
    }

    @Override
    public void getShopCarList(int page) {
        // The list converter is paired with this view on each call, and getmUser() must return a
        // user here because its fields are read without a null test.
        mApiService = RetrofitFactory.create(ShopCarListConverterFactory.create(mView), ApiService.class);
        Call<List<ShopCarRecord>> call = mApiService.getShopCarRecord(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(), "10", page + "", "30105", "2");
        mView.showProgressDialog();
        call.enqueue(new Callback<List<ShopCarRecord>>() {
            @Override
            public void onResponse(Response<List<ShopCarRecord>> response, Retrofit retrofit) {
                // The dialog is closed before the body is handed over, and the body is passed
                // unchecked, so onGetShopCarRecord must cope with a null list.
                mView.dismissProgressDialog();
                mView.onGetShopCarRecord(response.body());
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
    public void dekRecord(final String guid) {
        mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        Call<BaseResponse> call = mApiService.delShopRecord(guid, YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(), "30112", "9");
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                BaseResponse res = response.body();
                // When a body is present, getResult() must not be null, since equals is called on
                // it directly.
                if (res != null && res.getResult().equals("100000")) {
                    mView.onDeleteSuccess(guid);
                } else {
                    mView.alertMsg("删除失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network failures are only logged here, and the view receives no message.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void cancelRecord(final String guid) {
        mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        Call<BaseResponse> call = mApiService.cancelShopRecord(guid, YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(), "30112", "8");
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                BaseResponse res = response.body();
                if (res != null && res.getResult().equals("100000")) {
                    mView.onDeleteSuccess(guid);
                } else {
                    mView.alertMsg("取消失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
