/*
 * Declares the app's HTTP calls for Retrofit: each method becomes a POST to a PHP path relative to
 * the base URL, with form-encoded methods sending @Field strings and multipart methods sending
 * RequestBody parts plus lists of file parts. Several methods share one path, so the
 * caller-supplied tag is what picks the server action. Every call returns an RxJava 1 Observable,
 * which with Retrofit's Rx adapter sends the request only when subscribed; all but getEmoji
 * deliver the body as a String.
 */
package com.caldetec.network;

import com.caldetec.networkResponce.EmojiResponse;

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

    /**
     * Multipart so documents can travel with the text fields; the caller wraps each text value in
     * a RequestBody. The two unnamed list parameters add one part per element, each carrying the
     * form name built into its MultipartBody.Part, and an empty list adds nothing. Retrofit skips
     * a part whose argument is null.
     */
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
    @POST("tenant_controller.php")
    Observable<String> deleteTenant(@Field("tag") String tag,
                                    @Field("society_id") String society_id,
                                    @Field("user_id") String user_id,
                                    @Field("unit_id") String unit_id,
                                    @Field("tenant_id") String tenant_id);

    /**
     * Shares its path with setMemberSetting and user_deactive_request; only the tag tells the
     * server which of the three to run.
     */
    @FormUrlEncoded
    @POST("setting_controller.php")
    Observable<String> getMemberSetting(@Field("tag") String tag,
                                        @Field("society_id") String society_id,
                                        @Field("user_id") String user_id,
                                        @Field("unit_id") String unit_id,
                                        @Field("user_type") String user_type,
                                        @Field("language_id") String language_id);

    /**
     * One key and value per request, so changing several settings takes several calls.
     */
    @FormUrlEncoded
    @POST("setting_controller.php")
    Observable<String> setMemberSetting(@Field("tag") String tag,
                                        @Field("society_id") String society_id,
                                        @Field("user_id") String user_id,
                                        @Field("unit_id") String unit_id,
                                        @Field("setting_key") String setting_key,
                                        @Field("setting_value") String setting_value);

    /**
     * Device details go as three plain strings next to the requested user_status.
     */
    @FormUrlEncoded
    @POST("setting_controller.php")
    Observable<String> user_deactive_request(@Field("tag") String tag,
                                             @Field("society_id") String society_id,
                                             @Field("user_id") String user_id,
                                             @Field("user_status") String user_status,
                                             @Field("phone_model") String phone_model,
                                             @Field("phone_brand") String phone_brand,
                                             @Field("device") String device);

    /**
     * Read call on the same path as the two save calls below; the tag separates them.
     */
    @FormUrlEncoded
    @POST("payment_controller.php")
    Observable<String> getPaymentData(@Field("tag") String tag, @Field("society_id") String society_id,
                                      @Field("user_id") String user_id);

    /**
     * Sends only the billing name; company details go through saveCompanyDetails.
     */
    @FormUrlEncoded
    @POST("payment_controller.php")
    Observable<String> saveBillingName(@Field("tag") String tag, @Field("society_id") String society_id,
                                       @Field("user_id") String user_id, @Field("name") String name);

    /**
     * Adds company_name and gst_no to the fields of saveBillingName; values go exactly as passed,
     * with no formatting here.
     */
    @FormUrlEncoded
    @POST("payment_controller.php")
    Observable<String> saveCompanyDetails(@Field("tag") String tag, @Field("society_id") String society_id,
                                          @Field("user_id") String user_id, @Field("name") String name,
                                          @Field("company_name") String company_name, @Field("gst_no") String gst_no);

    /**
     * Takes only society_id and user_id besides the tag.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> getMemberList(@Field("tag") String tag, @Field("society_id") String society_id, @Field("user_id") String user_id);

    /**
     * start is an int, which Retrofit writes as its decimal text, so 20 goes out as start=20.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> getPrvChat(@Field("tag") String tag, @Field("user_id") String user_id, @Field("chat_with_id") String chat_with_id,
                                  @Field("society_id") String society_id, @Field("sent_to") String sent_to, @Field("type") String type,
                                  @Field("start") int start);

    /**
     * Both coordinates share the one location_lat_long string, and chat_id_reply is sent as given,
     * with null leaving it out.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> addChatMsg(@Field("tag") String tag, @Field("society_id") String society_id, @Field("chat_id_reply") String chat_id_reply,
                                  @Field("msg_by") String msg_by, @Field("msg_for") String msg_for, @Field("msg_data") String msg_data,
                                  @Field("sent_to") String sent_to, @Field("user_name") String user_name, @Field("user_profile") String user_profile,
                                  @Field("sender_name") String sender_name, @Field("block_name") String block_name, @Field("user_mobile") String user_mobile,
                                  @Field("msg_type") String msg_type, @Field("location_lat_long") String location_lat_long, @Field("privacy") String privacy);

    /**
     * Multipart twin of addChatMsg that adds duration; here msg_data is a list of file parts, not
     * text, and either list may be empty.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<String> addChatWithDoc(@Part("user_profile") RequestBody user_profile, @Part("duration") RequestBody duration,
                                      @Part("user_name") RequestBody user_name, @Part("msg_type") RequestBody msg_type,
                                      @Part("block_name") RequestBody block_name, @Part("user_mobile") RequestBody user_mobile,
                                      @Part("privacy") RequestBody privacy, @Part("tag") RequestBody tag, @Part("society_id") RequestBody society_id,
                                      @Part("msg_by") RequestBody msg_by, @Part("msg_for") RequestBody msg_for, @Part("sent_to") RequestBody sent_to,
                                      @Part("sender_name") RequestBody sender_name, @Part("chat_id_reply") RequestBody chat_id_reply,
                                      @Part List<MultipartBody.Part> chat_doc, @Part List<MultipartBody.Part> msg_data);

    /**
     * Identifies messages only by the msg_by and sent_to pair with society_id; no message ids are
     * posted.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> readChatMsg(@Field("tag") String tag, @Field("msg_by") String msg_by, @Field("sent_to") String sent_to,
                                   @Field("society_id") String society_id);

    /**
     * chat_ids is one string, so several ids must already be joined into a single value by the
     * caller.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> deleteChatMulti(@Field("tag") String tag, @Field("user_id") String user_id, @Field("chat_ids") String chat_ids,
                                       @Field("society_id") String society_id);

    /**
     * Same fields as unBlockChatUser; the two requests differ only in the tag the caller passes.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> blockChatUser(@Field("tag") String tag, @Field("user_id") String user_id, @Field("block_user_id") String block_user_id,
                                     @Field("society_id") String society_id, @Field("language_id") String language_id);

    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> unBlockChatUser(@Field("tag") String tag, @Field("user_id") String user_id, @Field("block_user_id") String block_user_id,
                                       @Field("society_id") String society_id, @Field("language_id") String language_id);

    /**
     * Sends group_id, user_id and society_id; unlike getPrvChat it sends no start field.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> getGroupChat(@Field("tag") String tag, @Field("group_id") String group_id, @Field("user_id") String user_id,
                                    @Field("society_id") String society_id);

    /**
     * The Java parameter group_id goes out under the form name msg_for, the same form name
     * addChatMsg uses.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> addGroupChat(@Field("tag") String tag, @Field("society_id") String society_id, @Field("msg_for") String group_id,
                                    @Field("msg_by") String msg_by, @Field("user_name") String user_name, @Field("msg_data") String msg_data,
                                    @Field("msg_type") String msg_type, @Field("chat_id_reply") String chat_id_reply,
                                    @Field("location_lat_long") String location_lat_long);

    /**
     * Takes one chat_id, unlike deleteChatMulti, which takes a joined list.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> chat_delete_group(@Field("tag") String tag, @Field("chat_id") String chat_id, @Field("society_id") String society_id,
                                         @Field("language_id") String language_id);

    /**
     * All the ids and texts are strings; report_reason is posted unchanged.
     */
    @FormUrlEncoded
    @POST("timeline_controller.php")
    Observable<String> addReport(@Field("tag") String tag, @Field("society_id") String society_id, @Field("user_id") String user_id,
                                 @Field("report_for_id") String report_for_id, @Field("report_type") String report_type,
                                 @Field("report_reason") String report_reason);

    /**
     * The only method not returning String: the Retrofit instance must have a converter able to
     * build EmojiResponse from the body, or creating this call fails.
     */
    @FormUrlEncoded
    @POST("common_controller.php")
    Observable<EmojiResponse> getEmoji(@Field("tag") String tag);

    /**
     * Takes unit_id and language_id besides society and user, so each request names one unit.
     */
    @FormUrlEncoded
    @POST("dashboard_controller.php")
    Observable<String> getDashboardData(@Field("tag") String tag,
                                        @Field("society_id") String society_id,
                                        @Field("user_id") String user_id,
                                        @Field("unit_id") String unit_id,
                                        @Field("language_id") String language_id);

    /**
     * Sends only tag and language_id, with no user or society ids.
     */
    @FormUrlEncoded
    @POST("language_controller.php")
    Observable<String> getLanguageValues(@Field("tag") String tag, @Field("language_id") String language_id);

    /**
     * Sends user_mobile with country_code as separate fields, plus otp_type.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<String> sendOtp(@Field("tag") String tag, @Field("user_mobile") String user_mobile,
                               @Field("country_code") String country_code, @Field("otp_type") String otp_type);

    /**
     * Sends user_mobile and country_code as in sendOtp, plus the entered otp and a token.
     */
    @FormUrlEncoded
    @POST("login_controller.php")
    Observable<String> verifyOtp(@Field("tag") String tag, @Field("user_mobile") String user_mobile,
                                 @Field("country_code") String country_code, @Field("otp") String otp,
                                 @Field("token") String token);

    /**
     * Shares service_provider_controller.php with the next two calls, told apart by tag; this one
     * sends no provider ids.
     */
    @FormUrlEncoded
    @POST("service_provider_controller.php")
    Observable<String> getLocalServiceProviders(@Field("tag") String tag,
                                                @Field("society_id") String society_id,
                                                @Field("language_id") String language_id);

    /**
     * Both the provider id and the sub id are sent; a null for either is left out of the form.
     */
    @FormUrlEncoded
    @POST("service_provider_controller.php")
    Observable<String> getServiceProviderList(@Field("tag") String tag,
                                              @Field("society_id") String society_id,
                                              @Field("local_service_provider_id") String local_service_provider_id,
                                              @Field("local_service_provider_sub_id") String local_service_provider_sub_id,
                                              @Field("language_id") String language_id);

    /**
     * The search text is posted unchanged as one field.
     */
    @FormUrlEncoded
    @POST("service_provider_controller.php")
    Observable<String> searchServiceProvider(@Field("tag") String tag,
                                             @Field("society_id") String society_id,
                                             @Field("search") String search,
                                             @Field("language_id") String language_id);

    /**
     * Sends mobile, country code and email together, where sendOtp sends otp_type instead of
     * email.
     */
    @FormUrlEncoded
    @POST("registration_controller.php")
    Observable<String> sendRegistrationOtp(@Field("tag") String tag, @Field("user_mobile") String user_mobile,
        @Field("country_code") String country_code, @Field("user_email") String user_email);

    /**
     * Unlike verifyOtp it sends user_email and otp_type but no country_code or token.
     */
    @FormUrlEncoded
    @POST("registration_controller.php")
    Observable<String> verifyRegistrationOtp(@Field("tag") String tag, @Field("user_mobile") String user_mobile,
        @Field("user_email") String user_email, @Field("otp") String otp, @Field("otp_type") String otp_type);

    @FormUrlEncoded
    @POST("registration_controller.php")
    Observable<String> checkPincode(@Field("tag") String tag, @Field("pincode") String pincode);

    @FormUrlEncoded
    @POST("registration_controller.php")
    Observable<String> getBlocks(@Field("tag") String tag, @Field("society_id") String society_id);

    /**
     * Registration counterpart of addTenantNew: no society_id or api credentials, with documents
     * in the user_docs list of file parts.
     */
    @Multipart
    @POST("registration_controller.php")
    Observable<String> addPrimaryUser(@Part("tag") RequestBody tag, @Part("user_first_name") RequestBody user_first_name,
        @Part("user_last_name") RequestBody user_last_name, @Part("user_mobile") RequestBody user_mobile,
        @Part("country_code") RequestBody country_code, @Part("user_email") RequestBody user_email,
        @Part("pincode") RequestBody pincode, @Part("block_id") RequestBody block_id, @Part("floor_id") RequestBody floor_id,
        @Part("unit_id") RequestBody unit_id, @Part("user_type") RequestBody user_type, @Part List<MultipartBody.Part> user_docs);
    /**
     * Sends only the tag, society, user and file parts, with no message text fields.
     */
    @Multipart
    @POST("chat_controller.php")
    Observable<String> uploadFireChatFile(@Part("tag") RequestBody tag, @Part("society_id") RequestBody society_id,
                                          @Part("user_id") RequestBody user_id, @Part List<MultipartBody.Part> chat_doc);

    /**
     * Form call, so chat_id and msg go as plain text fields rather than parts.
     */
    @FormUrlEncoded
    @POST("chat_controller.php")
    Observable<String> fireChatNotification(@Field("tag") String tag, @Field("society_id") String society_id, @Field("user_id") String user_id,
                                            @Field("chat_id") String chat_id, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("kbg_controller.php")
    Observable<String> getGameList(@Field("tag") String tag,
                                   @Field("society_id") String society_id,
                                   @Field("user_id") String user_id);

    /**
     * Shares kbg_controller.php with getGameList, told apart by tag; it sends game_id in place of
     * user_id.
     */
    @FormUrlEncoded
    @POST("kbg_controller.php")
    Observable<String> getGameResult(@Field("tag") String tag,
                                     @Field("society_id") String society_id,
                                     @Field("game_id") String game_id);
}
