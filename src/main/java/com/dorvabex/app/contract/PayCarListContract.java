/*
 * Declares a paged list contract: getPayCarList takes a page and answers with a List of
 * PayCarRecord, while dekRecord takes an id, and onDeleteSuccess also takes an id String.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.PayCarRecord;

import java.util.List;

public class PayCarListContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetPayCarRecord(List<PayCarRecord> payCarRecords);
        void onDeleteSuccess(String id);

    }

    public interface Presenter extends BasePresenter {
        void getPayCarList(int page);
        void dekRecord(String id);

    }
}
