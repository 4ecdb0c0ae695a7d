/*
 * Passes the response text through unchanged as a String after reading its "result" field. The
 * factory returns this converter for any response type. It shares the view, which must be an
 * Activity for the cast, so that result "100004" can call DialogUtils.showLoginOutDialog.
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class StringConverterFactory extends Converter.Factory {
    private final BaseView mView;
    public StringConverterFactory(BaseView view ){
        this.mView = view;
    }

    public static StringConverterFactory create(BaseView view) {
        return new StringConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new StringConverter();
    }
    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class StringConverter implements Converter<ResponseBody, String> {

        @Override
        public String convert(ResponseBody value) throws IOException {
            // The same text is both parsed and returned, so callers get the body exactly as
            // received.
            String jsonStr = value.string();
            try {
                JSONObject obj = new JSONObject(jsonStr);
                if (obj.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                // A body that is not a JSON object, or has no "result", is only logged; jsonStr is
                // still returned.
                e.printStackTrace();
            }
            return jsonStr;
        }
    }
}
