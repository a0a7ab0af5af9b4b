package com.caldetec.network;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The app's REST calls. Each posts its action as "tag"; replies are encoded text for
 * GzipUtils.decrypt.
 */
public interface RestCall {

    @Multipart
    @POST("tenant_controller.php")
    Observable<String> addTenantNew(@Part("profile_img") RequestBody profile_img,
                                    @Part("tag") RequestBody tag,
                                    @Part("society_id") RequestBody society_id,
                                    @Part("user_first_name") RequestBody user_first_name,
                                    @Part("user_last_name") RequestBody user_last_name,
                                    @Part("user_mobile") RequestBody user_mobile,
                                    @Part("user_email") RequestBody user_email,
                                    @Part("api_key") RequestBody api_key,
                                    @Part("api_secret") RequestBody api_secret,
                                    @Part("api_type") RequestBody api_type,
                                    @Part("api_token") RequestBody api_token,
                                    @Part("user_id") RequestBody user_id,
                                    @Part("unit_id") RequestBody unit_id,
                                    @Part("block_id") RequestBody block_id,
                                    @Part("floor_id") RequestBody floor_id,
                                    @Part("token") RequestBody token,
                                    @Part("agreement_end_date") RequestBody agreement_end_date,
                                    @Part("gender") RequestBody gender,
                                    @Part("agreement_start_date") RequestBody agreement_start_date,
                                    @Part("country_code") RequestBody country_code,
                                    @Part List<MultipartBody.Part> tenant_doc,
                                    @Part List<MultipartBody.Part> prv_doc,
                                    @Part("last_address") RequestBody last_address,
                                    @Part("language_id") RequestBody language_id);

    @FormUrlEncoded
    @POST("language_controller.php")
    Observable<String> getLanguageValues(@Field("tag") String tag, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<String> sendOtp(@Field("tag") String tag, @Field("user_mobile") String user_mobile,
                               @Field("country_code") String country_code, @Field("otp_type") String otp_type);

    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<String> verifyOtp(@Field("tag") String tag, @Field("user_mobile") String user_mobile,
                                 @Field("country_code") String country_code, @Field("otp") String otp,
                                 @Field("token") String token);
}
