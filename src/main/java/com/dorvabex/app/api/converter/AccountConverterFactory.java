/*
 * Turns every response body into an Account. It first checks the JSON for result code 100004 and,
 * if that code is present, shows the login-out dialog on the view given at creation. Parse errors
 * in that check are only logged, so the mapping to Account still runs.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Account;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class AccountConverterFactory extends Converter.Factory {
    /**
     * The dialog call casts this to Activity, so callers must pass a view that is an Activity.
     */
    private BaseView mView;

    public static AccountConverterFactory create(BaseView baseView) {
        return new AccountConverterFactory(baseView);
    }

    private AccountConverterFactory(BaseView view) {
        mView = view;
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // The requested type and annotations are ignored, so this converter answers for every
        // response type.
        return new AccountConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class AccountConverter implements Converter<ResponseBody, Account> {
        @Override
        public Account convert(ResponseBody value) throws IOException {
            // The body can be read only once, so the text is kept and reused for both the check
            // and the mapping.
            String jsonStr = value.string();
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return JsonUtil.convertToObj(jsonStr, Account.class);
        }
    }
}
