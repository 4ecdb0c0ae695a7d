/*
 * Converts every response body into a CarInfo via JsonUtil. It first parses the body with org.json
 * to look for result code 100004 and, on that code, shows the login-out dialog on the stored view.
 * A JSONException in that check is logged and the conversion carries on.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.CarInfo;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class CarInfoConverterFactory extends Converter.Factory {
    /**
     * Final and fixed at creation; the dialog call casts it to Activity, so it must be one.
     */
    private final BaseView mView;

    public CarInfoConverterFactory(BaseView mView) {
        this.mView = mView;
    }

    public static CarInfoConverterFactory create(BaseView baseView) {
        return new CarInfoConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // Chosen whatever type is asked for, since type and annotations go unused.
        return new CarInfoConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class CarInfoConverter implements Converter<ResponseBody, CarInfo> {
        private CarInfoConverter() {}

        @Override
        public CarInfo convert(ResponseBody value) throws IOException {
            // Read once into a string, because the body stream cannot be read again for the second
            // parse.
            String jsonStr = value.string();
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return JsonUtil.convertToObj(jsonStr, CarInfo.class);
        }
    }
}
