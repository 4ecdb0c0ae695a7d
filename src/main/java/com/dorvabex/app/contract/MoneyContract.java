/*
 * Declares the contract for a money screen: getMoney answers with a single Money through
 * onGetMoney, and getMoneyList takes a page and answers with a List of MoneyRecord.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.Money;
import com.dorvabex.app.data.model.MoneyRecord;

import java.util.List;

public class MoneyContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        /**
         * Neither navigation method has a matching Presenter call.
         */
        void gotoDesActivity();
        void gotoTiXianActivity();
        void onGetMoney(Money money);
        void onGetMoneyList(List<MoneyRecord> moneyRecords);
    }

    public interface Presenter extends BasePresenter {
        void getMoney();
        void getMoneyList(int page);
    }
}
