package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import java.io.File;

public class CarImgUploadContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();

    }

    public interface Presenter extends BasePresenter {
        void upLoadImg(File image, String name);
        /**
         * submitImage takes a path String rather than the File; all nine fields are Strings, so
         * argument order matters.
         */
        void submitImage(String path, String registerDate, String mileage,String color,
                         String vin, String engumberNumber, String licenseNumber,String model,
                         String brand);

    }
}
