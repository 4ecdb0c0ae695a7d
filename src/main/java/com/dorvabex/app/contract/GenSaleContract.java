/*
 * Pairs a view and a presenter for generating a sale code. The presenter takes the coupon and
 * promo settings as ten strings, and the view shows progress and receives the JSON reply.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class GenSaleContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onSuccess(JSONObject obj);
    }

    public interface Presenter extends BasePresenter {
        void genSaleCode(String couponTitle, String couponValidity, String forwhom, String limPay, String limPlatform,
                         String limPrice, String price, String whoadded, String promoCode, String promoValidity);
    }
}
