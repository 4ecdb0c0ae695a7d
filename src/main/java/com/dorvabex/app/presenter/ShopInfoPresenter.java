/*
 * Requests details for one shop by its GUID, with no logged-in user needed, and forwards the JSON
 * to the view only when its "result" field equals "100000". A null body, any other code, a parse
 * problem and a network failure all end in the same generic alert.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.ShopInfoContract;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ShopInfoPresenter implements ShopInfoContract.Presenter {

    private ShopInfoContract.View mView;
    private ApiService mService;

    public ShopInfoPresenter(ShopInfoContract.View view) {
        mView = view;
    }

    @Override
    public void getShopInfo(final String guid) {
        mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        Call<JSONObject> call = mService.getShopInfo("30318", guid);
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                // Closing the dialog first means every branch below, including the exception path,
                // leaves it closed.
                mView.dismissProgressDialog();
                JSONObject result = response.body();
                try {
                    // getString throws JSONException when "result" is missing, and the catch turns
                    // that into the same alert as a wrong code; for example {"result":"100001"}
                    // takes the else branch.
                    if (result != null && result.getString("result").equals("100000")) {
                        // The guid is passed back with the data so the view can tell which shop
                        // the reply belongs to.
                        mView.onGetInfo(result, guid);
                    } else {
                        mView.alertMsg("出错了");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.alertMsg("出错了");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.dismissProgressDialog();
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }
}
