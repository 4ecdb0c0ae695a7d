/*
 * Declares a contract where getCardList takes no arguments and the View receives the cards as a
 * List of Card through onGetCardList.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.Card;

import java.util.List;

public class MyCardContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetCardList(List<Card> cardList);
    }

    public interface Presenter extends BasePresenter {
        void getCardList();

    }
}
