/*
 * Validates the fields of a new promo code and submits them with the logged-in user's credentials,
 * reporting results to GenSaleContract.View. Validation stops at the first empty field with a
 * single alertMsg. Only then is an ApiService built with a JSONObject converter and the call
 * queued behind a progress dialog. The reply is read as a raw JSONObject whose "result" string
 * selects the message or hands the whole object to onSuccess.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.GenSaleContract;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GenSalePresenter implements GenSaleContract.Presenter {

    private GenSaleContract.View mView;
    private ApiService mApiService;

    public GenSalePresenter(GenSaleContract.View view) {
        mView = view;
    }

    /**
     * Only seven of the ten arguments are checked for emptiness, in the order shown; forwhom,
     * limPay and limPlatform are sent as given.
     */
    @Override
    public void genSaleCode(String couponTitle, String couponValidity, String forwhom, String limPay, String limPlatform,
                            String limPrice, String price, String whoadded, String promoCode, String promoValidity) {
        if (StringUtils.isEmpty(whoadded)) {
            mView.alertMsg("请输入商家名称");
        } else if (StringUtils.isEmpty(couponTitle)) {
            mView.alertMsg("请输入优惠码标题");
        } else if (StringUtils.isEmpty(promoCode)) {
            mView.alertMsg("请输入优惠码");
        } else if (StringUtils.isEmpty(price)) {
            mView.alertMsg("请输入优惠金额");
        } else if (StringUtils.isEmpty(promoValidity)) {
            mView.alertMsg("请输入活动有效时长");
        } else if (StringUtils.isEmpty(couponValidity)) {
            mView.alertMsg("请输入优惠码有效时长");
        } else if (StringUtils.isEmpty(limPrice)) {
            mView.alertMsg("请输入使用金额限制");
        } else {
            mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
            // Reads the user from YukeApplication twice, so a logged-in user is expected once
            // validation passes; the fixed "30702" and "0" sit in the positions
            // ApiService.genSaleCode declares.
            Call<JSONObject> call = mApiService.genSaleCode(YukeApplication.mApp.getmUser().getCheckCode(),
                    YukeApplication.mApp.getmUser().getUserGUID(), couponTitle, couponValidity,
                    forwhom, limPay, limPlatform, limPrice, price, "30702", "0", whoadded,
                    promoCode, promoValidity);
            mView.showProgressDialog();
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                    // Dismissed before the body is inspected, so every outcome below runs with the
                    // dialog already closed.
                    mView.dismissProgressDialog();
                    JSONObject object = response.body();
                    try {
                        if (object != null) {
                            // getString throws JSONException when "result" is missing, which the
                            // catch below turns into a generic error message.
                            String code = object.getString("result");
                            // Only "100000" and "100704" produce a view call; any other code ends
                            // with the dialog closed and no message.
                            switch (code) {
                                case "100000":
                                    mView.onSuccess(object);
                                    break;
                                case "100704":
                                    mView.alertMsg("优惠码已经存在");
                                    break;
                            }
                        } else {
                            mView.alertMsg("生成失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mView.alertMsg("出错了");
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
