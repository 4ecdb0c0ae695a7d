/*
 * Declares a View with only progress show and hide, and a Presenter whose appoiment takes four
 * Strings; the View has no result callback.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

public class AponimentContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();

    }

    public interface Presenter extends BasePresenter {
        void appoiment(String id, String time, String name, String lock);

    }
}
