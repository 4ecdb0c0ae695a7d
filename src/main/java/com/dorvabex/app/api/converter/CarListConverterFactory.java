/*
 * Extracts the "BRAND" text from each entry of a response's "DATAS" array into a list of strings.
 * Keys here are upper case, unlike the lower-case "result" read by most other converters. The
 * "RESULT" field decides the path: 100004 shows the login-out dialog on the stored view, 100000
 * fills the list, and any other value returns it empty.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class CarListConverterFactory extends Converter.Factory {
    /**
     * Cast to Activity when the dialog is shown, so it must be one.
     */
    private final BaseView mView;

    public CarListConverterFactory(BaseView mView) {
        this.mView = mView;
    }

    public static CarListConverterFactory create(BaseView baseView) {
        return new CarListConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new CarListConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class CarListConverter implements Converter<ResponseBody, List<String>> {
        @Override
        public List<String> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            List<String> brands = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.getString("RESULT").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                // Example: {"RESULT":"100000","DATAS":[{"BRAND":"A"},{"BRAND":"B"}]} gives
                // ["A","B"].
                if (object.getString("RESULT").equals("100000")) {
                    JSONArray jsonArray = object.getJSONArray("DATAS");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        brands.add(item.getString("BRAND"));
                    }
                }

            } catch (JSONException e) {
                // An entry without "BRAND" stops the loop here, and the brands added before it are
                // still returned.
                e.printStackTrace();
            }
            return brands;
        }
    }
}
