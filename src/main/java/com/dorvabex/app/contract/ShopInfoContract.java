/*
 * Pairs a view and a presenter for one shop: getShopInfo takes a shop id, and the view receives a
 * raw JSONObject together with a guid string.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

/**
 * describe :经销商模块接口
 */

public class ShopInfoContract {
    public interface View extends BaseView<Presenter> {
        void onGetInfo(JSONObject shopObject, String guid);

        void showProgressDialog();

        void dismissProgressDialog();
    }

    public interface Presenter extends BasePresenter {
        void getShopInfo(String shopId);
    }
}
