/*
 * Collects the "SERIES" text of each "DATAS" entry of a response into a list of strings, using
 * upper-case keys throughout. A "RESULT" of 100004 shows the login-out dialog on the stored view,
 * and 100000 fills the list. Any other value leaves the list empty, and a JSONException leaves it
 * empty or partly filled.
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

public class CarListSubConverterFactory extends Converter.Factory {

    /**
     * Cast to Activity when the dialog is shown, so it must be one.
     */
    private final BaseView mView;

    public CarListSubConverterFactory(BaseView mView) {
        this.mView = mView;
    }

    public static CarListSubConverterFactory create(BaseView baseView) {
        return new CarListSubConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new CarListSubConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        // Defers to the base Factory; this class only shapes responses.
        return super.toRequestBody(type, annotations);
    }

    class CarListSubConverter implements Converter<ResponseBody, List<String>> {
        @Override
        public List<String> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            List<String> series = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.getString("RESULT").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                // Both checks read "RESULT" as text, so a numeric 100000 also matches through
                // Android's coercion. Example: {"RESULT":"100000","DATAS":[{"SERIES":"S1"}]} gives
                // ["S1"].
                if (object.getString("RESULT").equals("100000")) {
                    JSONArray jsonArray = object.getJSONArray("DATAS");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        series.add(item.getString("SERIES"));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return series;
        }
    }
}
