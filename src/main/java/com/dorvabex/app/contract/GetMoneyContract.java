/*
 * Declares a contract where getCardList fills the View through onGetCardList, and getMoney takes
 * an amount String, a Card object and a password.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.Card;

import java.util.List;

public class GetMoneyContract {

    public interface View extends BaseView<Presenter> {
        void showProgressDialog();

        void dismissProgressDialog();

        void onGetCardList(List<Card> cardList);

    }

    public interface Presenter extends BasePresenter {
        void getMoney(String money, Card card, String password);
        void getCardList();

    }
}
