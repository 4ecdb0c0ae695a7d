/*
 * Declares a contract with two fetch calls, getSaleCard and the paged getOutDateCard, while the
 * View has one list callback, onGetSaleCard, which takes a List of SaleCard.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.SaleCard;

import java.util.List;

public class SaleCardContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetSaleCard(List<SaleCard> saleCards);

    }

    public interface Presenter extends BasePresenter {
        void getSaleCard();
        void getOutDateCard(int page);

    }
}
