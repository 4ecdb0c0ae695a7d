/*
 * Declares the view and presenter interfaces for a paged list of ShopCarRecord items. The
 * presenter takes either a page number or a record guid, and the view receives either the loaded
 * list or a guid through onDeleteSuccess.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.ShopCarRecord;

import java.util.List;

/**
 * describe :车源列表接口
 */

public class ShopCarListContract {
    public interface View extends BaseView<Presenter> {
        void onGetShopCarRecord(List<ShopCarRecord> recordlist);

        void onDeleteSuccess(String guid);

        void showProgressDialog();

        void dismissProgressDialog();
    }

    public interface Presenter extends BasePresenter {
        void getShopCarList(int page);

        void dekRecord(String guid);

        void cancelRecord(String guid);
    }
}
