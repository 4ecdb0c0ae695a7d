/*
 * Turns a response body into a list of Card taken from its "cardList" field via JsonUtil. The
 * "result" field is read twice: 100004 shows the login-out dialog on the stored view, and 100000
 * leads to the mapping. Every other outcome returns an empty list rather than null.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Card;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class CardConverterFactory extends Converter.Factory {
    /**
     * Must be an Activity, since the dialog call casts it.
     */
    private final BaseView mView;

    public CardConverterFactory(BaseView mView) {
        this.mView = mView;
    }

    public static CardConverterFactory create(BaseView baseView) {
        return new CardConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // Type and annotations are ignored, so this converter serves every response type.
        return new CardConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class CardConverter implements Converter<ResponseBody, List<Card>> {
        @Override
        public List<Card> convert(ResponseBody value) throws IOException {
            String response = value.string();
            List<Card> list = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                if (jsonObject.getInt("result") == 100000) {
                    // getString hands the "cardList" value over as JSON text; with no "cardList",
                    // a JSONException leaves the list empty.
                    list = JsonUtil.convertToObjList(jsonObject.getString("cardList"), Card.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }
}
