/*
 * Turns a JSON response body into a list of Shop objects by handing the whole "datas" text to
 * JsonUtil.convertToObjList. The factory returns this converter for any response type. It shares
 * the view, which must be an Activity for the cast, so that result "100004" can call
 * DialogUtils.showLoginOutDialog. JSON errors are printed, and the list built so far is returned.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class ShopConverterFactory extends Converter.Factory {
    private final BaseView mView;
    public ShopConverterFactory(BaseView view ){
        this.mView = view;
    }

    public static ShopConverterFactory create(BaseView view) {
        return new ShopConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new ShopListConverter();
    }
    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class ShopListConverter implements Converter<ResponseBody, List<Shop>> {

        @Override
        public List<Shop> convert(ResponseBody value) throws IOException {
            // Created first so an empty list comes back when the code is not "100000", "count" is
            // missing or 0, or a JSONException occurs.
            List<Shop> list = new ArrayList<Shop>();
            String jsonStr = value.string();
            try {
                JSONObject obj = new JSONObject(jsonStr);
                if (obj.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                if(obj.getString("result").equals("100000")){
                    if(obj.has("count") && obj.getInt("count")!=0){
                        // getString gives the JSON text even when "datas" holds an array, and the
                        // empty list is replaced by the converted one.
                        list = JsonUtil.convertToObjList(obj.getString("datas"),Shop.class);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }
}
