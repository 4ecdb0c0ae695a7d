/*
 * Reads a response body into a list of Jifen, mapped by JsonUtil from its "cardList" field. The
 * "result" field is checked twice: 100004 shows the login-out dialog on the stored view, and only
 * 100000 allows the mapping. The returned list starts empty and stays so on any other path.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Jifen;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class JiFenListConverterFactory extends Converter.Factory {
    /**
     * Must be an Activity, since the dialog call casts it.
     */
    private final BaseView mView;

    public JiFenListConverterFactory(BaseView mView) {
        this.mView = mView;
    }

    public static JiFenListConverterFactory create(BaseView baseView) {
        return new JiFenListConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // Returned for any type, since type and annotations go unused.
        return new JifenConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class JifenConverter implements Converter<ResponseBody, List<Jifen>> {
        @Override
        public List<Jifen> convert(ResponseBody value) throws IOException {
            String response = value.string();
            List<Jifen> list = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                if (jsonObject.getInt("result") == 100000) {
                    // has makes "cardList" optional, so a 100000 reply without it returns an empty
                    // list instead of reaching the catch below.
                    if (jsonObject.has("cardList")) {
                        list = JsonUtil.convertToObjList(jsonObject.getString("cardList"), Jifen.class);
                    }
                }
            } catch (JSONException e) {
                // A body that is not JSON or has no "result" ends here with the list still empty.
                e.printStackTrace();
            }
            return list;
        }
    }
}
