/*
 * Hands back each response body as a parsed JSONObject after checking its "result" field; code
 * 100004 shows the login-out dialog on the stored view. The caller never gets null.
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

public class JSONObjectConverterFactory extends Converter.Factory {
    /**
     * Cast to Activity when the dialog is shown, so it must be one.
     */
    private final BaseView mView;

    public JSONObjectConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static JSONObjectConverterFactory create(BaseView baseView) {
        return new JSONObjectConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // Used for every response type, as type and annotations are ignored.
        return new JSONObjectConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class JSONObjectConverter implements Converter<ResponseBody, JSONObject> {
        @Override
        public JSONObject convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonStr);
                if (jsonObject.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // This also runs when the body parses but lacks "result", so the parsed object is
                // replaced: {"data":1} comes back as an empty object.
                jsonObject = new JSONObject();
            }
            return jsonObject;
        }
    }
}
