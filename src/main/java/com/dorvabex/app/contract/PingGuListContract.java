/*
 * Declares a paged list contract with the same shape as PayCarListContract: getPingGuList takes a
 * page and answers with a List of PingGuRecord, and deletions report success through
 * onDeleteSuccess.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.PingGuRecord;

import java.util.List;

public class PingGuListContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetPingGuRecord(List<PingGuRecord> pingGuRecords);
        void onDeleteSuccess(String id);

    }

    public interface Presenter extends BasePresenter {
        /**
         * The page is an int, while identifiers stay Strings.
         */
        void getPingGuList(int page);
        /**
         * dekRecord takes an id and a type; onDeleteSuccess receives the id String.
         */
        void dekRecord(String id, String type);

    }
}
