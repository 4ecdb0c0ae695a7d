package com.base.framwork.httpapi;

import retrofit.Converter;
import retrofit.Retrofit;

public class RetrofitFactory {

    /**
     * The base URL is the service interface's own SERVER_ADDRESS constant; the given factory is the
     * only converter besides Retrofit's built-in ones.
     */
    public static <T> T create(Converter.Factory factory, Class<T> service) {
        String baseUrl;
        try {
            baseUrl = (String) service.getField("SERVER_ADDRESS").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(service + " has no SERVER_ADDRESS", e);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(factory)
                .build()
                .create(service);
    }
}
