/*
 * Loads the details needed to set a fixed price and then submits that price. Both methods take the
 * check code and GUID from the application's user and rebuild mService with a JSONObject
 * converter. Each shows a progress dialog while the call runs and dismisses it first in every
 * callback. Success is a "result" of "100000" in the returned JSON: getPriceInfo then hands the
 * whole object to the view, and onePrice sets RESULT_OK and finishes the view's activity.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.OncePriceContract;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class OnePricePresenter implements OncePriceContract.Presenter {

    /**
     * Rebuilt by each method, so it holds only the service for the latest call.
     */
    private ApiService mService;
    private OncePriceContract.View mView;

    public OnePricePresenter(OncePriceContract.View view) {
        mView = view;
    }

    @Override
    public void getPriceInfo(String carId, String saleGUID, String priceGuID) {

        mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);

        // priceGuID is passed before saleGUID, the reverse of this method's own parameter order,
        // followed by the fixed strings "30117" and "1".
        Call<JSONObject> call = mService.getOnPriceInfo(carId, YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(), priceGuID, saleGUID, "30117", "1");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject res = response.body();
                try {
                    // The null check guards getString; a body without "result" throws
                    // JSONException, which is only printed, so the user sees no alert in that
                    // case.
                    if (res!=null&&res.getString("result").equals("100000")) {
                        // The full JSON object is passed on, leaving field extraction to the view.
                        mView.onGetInfoSuccess(res);
                    } else {
                        mView.alertMsg("出错了");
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

    @Override
    public void onePrice(String price, String saleGuid, String priceGuid) {
        // Only emptiness is checked; the price text goes to the server unchanged, so "0" or "abc"
        // is sent as is.
        if (StringUtils.isEmpty(price)) {
            mView.alertMsg("请输入一口价价格");
        } else {
            mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);

            Call<JSONObject> call = mService.sendOnePrice(YukeApplication.mApp.getmUser().getCheckCode(),
                    YukeApplication.mApp.getmUser().getUserGUID(), price, priceGuid, saleGuid, "30111", "1");
            mView.showProgressDialog();
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    JSONObject res = response.body();
                    try {
                        if (res!=null&&res.getString("result").equals("100000")) {
                            mView.alertMsg("发起成功");
                            ((Activity) mView).setResult(Activity.RESULT_OK);
                            ((Activity) mView).finish();
                        } else {
                            mView.alertMsg("发起失败");
                        }
                    } catch (JSONException e) {
                        // A missing "result" field lands here with no alert, after the dialog has
                        // already been dismissed.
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
}
