/*
 * Loads the price record for one item and accepts a chosen price, both for the signed-in user.
 * Each method builds a service whose JSON converter is bound to the view, shows a progress dialog
 * and enqueues the request. The callback closes the dialog first, then checks the result field of
 * the returned JSON object. Both methods read the user from the application without a null check,
 * so a user must be signed in before either is called.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.ShopCarDetailContract;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ShopCarDetailPresenter implements ShopCarDetailContract.Presenter {

    private ApiService mApiService;
    private ShopCarDetailContract.View mView;

    public ShopCarDetailPresenter(ShopCarDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getRecord(String id) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
         // Reads getmUser twice, for the check code and the GUID; the item id is sent last after
         // the fixed request values.
         Call<JSONObject> call = mApiService.getPriceRecord(YukeApplication.mApp.getmUser().getCheckCode(), YukeApplication.mApp.getmUser().getUserGUID(),"30107", "10", "0", id);
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                // Closing the dialog first means it is gone even when the JSON lacks a result key.
                // In that case the JSONException path is only printed and shows no alert.
                mView.dismissProgressDialog();
                JSONObject result = response.body();
                try {
                    // Only result 100000 counts as success, and the whole JSON object is then
                    // passed to the view to read. A null body or any other code shows the generic
                    // error alert.
                    if(result != null && result.getString("result").equals("100000")){
                     mView.onGetRecord(result);
                    }else{
                        mView.alertMsg("出错了");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // On a transport failure, the dialog is closed before the error alert.
                mView.dismissProgressDialog();
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    @Override
    public void acceptPrice(String saleGUID, String priceGuid) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
     // priceGuid is passed before saleGUID, the reverse of this method's own parameter order.
     Call<JSONObject> call = mApiService.acceptPrice(YukeApplication.mApp.getmUser().getCheckCode(), YukeApplication.mApp.getmUser().getUserGUID(), priceGuid, saleGUID,"30119");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                // The dialog is closed before the body is checked, for the same reason as in
                // getRecord.
                mView.dismissProgressDialog();
                JSONObject object = response.body();
                try {
                    // On result 100000 the user sees a confirmation, and then the view's
                    // onAcceptSuccess runs. A null body or any other code gives a failure alert
                    // instead.
                    if(object != null && object.getString("result").equals("100000")){
                        mView.alertMsg("已接受报价");
                        mView.onAcceptSuccess();

                    }else{
                       mView.alertMsg("接受失败");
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
