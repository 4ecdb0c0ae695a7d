/*
 * Reads a response body into a list of Car. The JSON "result" field is checked for 100004, which
 * raises the login-out dialog, and only 100000 leads to mapping the "datas" text with JsonUtil.
 * Every other case returns an empty list, never null.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Car;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class CarConverterFactory extends Converter.Factory {

    /**
     * The dialog call casts this to Activity, so it must be one.
     */
    private BaseView mView;

    public CarConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static CarConverterFactory create(BaseView baseView) {
        return new CarConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new CarConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class CarConverter implements Converter<ResponseBody, List<Car>> {
        @Override
        public List<Car> convert(ResponseBody value) throws IOException {
            // Starts empty so that a failed parse or a non-success code still yields an empty
            // list.
            List<Car> list = new ArrayList<>();
            String response = value.string();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                // Android's org.json coerces between text and number here, so both "100000" and
                // 100000 match. For example, a 100004 reply shows the dialog, fails this test and
                // returns an empty list.
                if (jsonObject.getInt("result") == 100000) {
                    list = JsonUtil.convertToObjList(jsonObject.getString("datas"), Car.class);
                }
            } catch (JSONException e) {
                // A missing "result" or "datas" lands here and leaves the list empty.
                e.printStackTrace();
            }
            return list;
        }
    }
}
