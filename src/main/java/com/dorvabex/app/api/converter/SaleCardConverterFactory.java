/*
 * Retrofit converter factory whose SaleCodeConverter turns a response into a list of SaleCard.
 * After one JSON parse it calls DialogUtils.showLoginOutDialog on the stored view for result
 * "100004". It maps the "couponsList" text only when the result is 100000 and "count" is nonzero.
 * Every other path returns an empty list.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.SaleCard;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class SaleCardConverterFactory extends Converter.Factory {

    private final BaseView mView;

    public SaleCardConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static SaleCardConverterFactory create(BaseView view) {

        return new SaleCardConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new SaleCodeConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class SaleCodeConverter implements Converter<ResponseBody, List<SaleCard>> {

        @Override
        public List<SaleCard> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // Never null; it stays empty unless the mapping below runs.
            List<SaleCard> list = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(jsonStr);
                // Text comparison here, while the success test below is numeric; org.json converts
                // in both directions, so either JSON form works.
                if (object.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                // getInt accepts a numeric string, so "100000" also passes.
                if (object.getInt("result") == 100000) {
                    // There is no has() guard here, so a success reply without "count" throws and
                    // is caught with the list still empty; a count of 0 skips the mapping.
                    if (object.getInt("count") != 0)
                        list = JsonUtil.convertToObjList(object.getString("couponsList"), SaleCard.class);
                }
            } catch (JSONException e) {
                // Covers a missing "result", "count" or "couponsList"; the caller then receives
                // the empty list.
                e.printStackTrace();
            }
            return list;
        }
    }
}
