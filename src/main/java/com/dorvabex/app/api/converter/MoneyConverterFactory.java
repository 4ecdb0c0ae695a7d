/*
 * Retrofit converter factory that turns every response body into a Money object, whatever the
 * declared type. It first parses the raw JSON, and when "result" reads "100004" it calls
 * DialogUtils.showLoginOutDialog on the stored view, cast to Activity. Mapping then happens
 * regardless of that code. Request bodies fall back to the base factory.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Money;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class MoneyConverterFactory extends Converter.Factory {

    private final BaseView mView;

    public MoneyConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static MoneyConverterFactory create(BaseView view) {

        return new MoneyConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // A new converter is returned per lookup and ignores both the type and the annotations.
        return new MoneyConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class MoneyConverter implements Converter<ResponseBody, Money> {

        @Override
        public Money convert(ResponseBody value) throws IOException {
            // The body is consumed here, so the one string serves both the JSON check and the
            // final mapping.
            String jsonStr = value.string();
            try {
                JSONObject object = new JSONObject(jsonStr);
                // getString also returns a numeric result as text, so both 100004 and "100004"
                // match.
                if (object.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                // A parse failure or a missing "result" skips the dialog but does not stop the
                // mapping below.
                e.printStackTrace();
            }
            return JsonUtil.convertToObj(jsonStr, Money.class);
        }
    }
}
