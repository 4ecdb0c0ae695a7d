/*
 * Declares a Retrofit multipart call that posts one image body to the root path and returns the
 * reply as a String.
 */
package com.dorvabex.app.api;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

/**
 * @Description:  Multipart图片上传服务类
 */
public interface ImgUploadService {

    String SERVER_ADDRESS = "http://www.upload-host.example:5661";

    //注意参数中的 file";filename="image.png"，这里的格式比较混乱，要注意下
    @Multipart
    @POST("/")
    Call<String> uploadImage(@Part("file\"; filename=\"image.png\"") RequestBody file);
}
