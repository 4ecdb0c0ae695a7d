/*
 * Turns a JSON response body into a list of ShopCarRecord objects for a Retrofit call. The factory
 * hands out an inner converter for any response type. That converter reads the body, checks the
 * "result" code, and copies the string fields of each "datas" element into a new record. The view
 * given at construction is shared with the converter, which casts it to Activity to show a dialog
 * for one result code. JSON errors are printed and swallowed, so callers get the records built
 * before the failure, possibly none.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.ShopCarRecord;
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

public class ShopCarListConverterFactory extends Converter.Factory {
    /**
     * Read by ShopCarRecordConverter; it must be an Activity at runtime because the converter
     * casts it.
     */
    private final BaseView mView;
    public ShopCarListConverterFactory(BaseView view ){
        this.mView = view;
    }

    public static ShopCarListConverterFactory create(BaseView view) {
        return new ShopCarListConverterFactory(view);
    }


    /**
     * Type and annotations are ignored, so a Retrofit instance using this factory gets a new
     * ShopCarRecordConverter for any response type.
     */
    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new ShopCarRecordConverter();
    }
    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    /**
     * Non-static inner class so it can reach mView of the enclosing factory.
     */
    class ShopCarRecordConverter implements Converter<ResponseBody, List<ShopCarRecord>> {

        @Override
        public List<ShopCarRecord> convert(ResponseBody value) throws IOException {
            // The body can be read only once, so the whole text is kept in jsonStr for parsing.
            String jsonStr = value.string();
            // Returned empty when the code is not "100000", when "count" is missing or 0, or when
            // parsing fails before any record is added.
            List<ShopCarRecord> list = new ArrayList<ShopCarRecord>();
            try {
                JSONObject obj = new JSONObject(jsonStr);
                // A missing "result" makes getString throw, which jumps to the catch and returns
                // the empty list. Code "100004" calls DialogUtils.showLoginOutDialog; it is not
                // "100000", so no records are parsed.
                if (obj.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                if(obj.getString("result").equals("100000")){
                    // "count" only decides whether "datas" is read, and the loop uses the array's
                    // own length. So {"result":"100000","count":1,"datas":[{},{}]} still yields
                    // two records.
                    if(obj.has("count") && obj.getInt("count")!=0){
                        // Throws JSONException if "datas" is missing or not an array, so the list
                        // stays empty.
                        JSONArray arr = obj.getJSONArray("datas");
                        for(int i=0;i<arr.length();i++){
                            JSONObject object = arr.getJSONObject(i);
                            // Every key is optional: an absent key leaves that setter uncalled. A
                            // present key is read with getString, so a number such as 3 is stored
                            // as the text "3".
                            ShopCarRecord record = new ShopCarRecord();

                            if(object.has("acceptPeriod")){
                                record.setAcceptPeriod(object.getString("acceptPeriod"));
                            }
                            if(object.has("acceptTime")){
                                record.setAcceptTime(object.getString("acceptTime"));
                            }
                            if(object.has("bargainingTime")){
                                record.setBargainingTime(object.getString("bargainingTime"));
                            }
                            if(object.has("addTime")){
                                record.setAddTime(object.getString("addTime"));
                            }
                            if(object.has("bargainingPeriod")){
                                record.setBargainingPeriod(object.getString("bargainingPeriod"));
                            }
                            if(object.has("city")){
                                record.setCity(object.getString("city"));
                            }
                            if(object.has("imagePath")){
                                record.setImagePath(object.getString("imagePath"));
                            }
                            if(object.has("kilometer")){
                                record.setKilometer(object.getString("kilometer"));
                            }
                            if(object.has("licenseTime")){
                                record.setLicenseTime(object.getString("licenseTime"));
                            }
                            if(object.has("orderNumber")){
                                record.setOrderNumber(object.getString("orderNumber"));
                            }
                            if(object.has("period")){
                                record.setPeriod(object.getString("period"));
                            }
                            if(object.has("pricePeriod")){
                                record.setPricePeriod(object.getString("pricePeriod"));
                            }
                            if(object.has("quoteState")){
                                record.setQuoteState(object.getString("quoteState"));
                            }
                            if(object.has("saleGUID")){
                                record.setSaleGUID(object.getString("saleGUID"));
                            }
                            if(object.has("state")){
                                record.setState(object.getString("state"));
                            }
                            if(object.has("type")){
                                record.setType(object.getString("type"));
                            }
                            if(object.has("vehicle")){
                                record.setVehicle(object.getString("vehicle"));
                            }
                            if(object.has("vehicleGUID")){
                                record.setVehicleGUID(object.getString("vehicleGUID"));
                            }
                            if(object.has("aPriceTime")){
                                record.setaPriceTime(object.getString("aPriceTime"));
                            }
                            if(object.has("price")){
                                record.setPrice(object.getString("price"));
                            }
                            if(object.has("completeCode")){
                                record.setCompleteCode(object.getString("completeCode"));
                            }
                            if(object.has("validateCode")){
                                record.setValidateCode(object.getString("validateCode"));
                            }
                            // Records are added one at a time, so the records from earlier
                            // elements are still returned if a later element fails.
                            list.add(record);
                        }
                    }
                }
            } catch (JSONException e) {
                // Only printed, so convert still returns normally instead of throwing to Retrofit.
                e.printStackTrace();
            }

            return list;
        }
    }
}
