/*
 * Declares the backend's HTTP endpoints for Retrofit. Each path is relative to the base URL that
 * Retrofit was given. Every method except sendCrashLogSync takes a trailing Continuation, which is
 * how a Kotlin suspend function looks from Java: it returns Object and completes with a
 * Response<T>. Because the result is a Response<T>, an HTTP error status comes back as a Response
 * to inspect rather than as a thrown exception. Request objects annotated with @Body are
 * serialized by the converter configured on Retrofit.
 */
package it.norradex.app.network;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * REST API service interface for the backend.
 */
public interface VirtusApiService {

    /**
     * The LoginRequest is sent as the JSON body (or whatever format the converter produces), and
     * the result is wrapped in a Response.
     */
    @POST("api_login.php")
    Object login(@Body LoginRequest request, Continuation<? super Response<LoginResponse>> continuation);

    @POST("api_update_profile.php")
    Object updateProfile(@Body UpdateProfileRequest request, Continuation<? super Response<GenericResponse>> continuation);

    @POST("get_surveys.php")
    Object getSurveys(@Body SurveyRequest request, Continuation<? super Response<SurveyListResponse>> continuation);

    @POST("api_mobile.php")
    Object saveAnswers(@Body SaveAnswersRequest request, Continuation<? super Response<GenericResponse>> continuation);

    @Multipart
    @POST("submit_voc_v2.php")
    Object submitVocWithPhotos(
            @Part("store_id") RequestBody storeId,
            @Part("titolo") RequestBody titolo,
            @Part("descrizione") RequestBody descrizione,
            @Part("voc_type") RequestBody vocType,
            @Part("category") RequestBody category,
            @Part("classification") RequestBody classification,
            @Part List<MultipartBody.Part> photos,
            Continuation<? super Response<GenericResponse>> continuation
    );

    @POST("get_campaigns.php")
    Object getCampaigns(@Body GetCampaignsRequest request, Continuation<? super Response<CampaignListResponse>> continuation);

    /**
     * This is the only GET endpoint, and it sends no parameters.
     */
    @GET("check_update.php")
    Object checkUpdate(Continuation<? super Response<UpdateResponse>> continuation);

    @Multipart
    @POST("upload_campaign_photos.php")
    Object uploadCampaignPhotos(
            @Part("store_id") RequestBody storeId,
            @Part("campaign_id") RequestBody campaignId,
            @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng,
            @Part List<MultipartBody.Part> photos,
            Continuation<? super Response<GenericResponse>> continuation
    );

    @POST("get_giustificativi.php")
    Object getGiustificativi(
            @Body GetGiustificativiPayload payload,
            Continuation<? super Response<GiustificativiResponse>> continuation
    );

    @POST("get_resources.php")
    Object getResources(@Body GetResourcesRequest request, Continuation<? super Response<ResourcesResponse>> continuation);

    @POST("get_vocs.php")
    Object getVocs(@Body GetVocsRequest request, Continuation<? super Response<VocListResponse>> continuation);

    @POST("api_circolari.php")
    Object getCircolari(@Body GetCircularsRequest request, Continuation<? super Response<CircularListResponse>> continuation);

    @POST("api_delete_voc.php")
    Object deleteVoc(@Body DeleteVocRequest request, Continuation<? super Response<GenericResponse>> continuation);

    @POST("api_update_voc.php")
    Object updateVoc(@Body UpdateVocRequest request, Continuation<? super Response<GenericResponse>> continuation);

    @POST("api_voc_categories.php")
    Object getVocCategories(@Body GetVocCategoriesRequest request, Continuation<? super Response<VocCategoriesResponse>> continuation);

    /**
     * Unlike submitVocWithPhotos, this endpoint takes exactly one photo part rather than a list.
     */
    @Multipart
    @POST("upload_giustificativo.php")
    Object uploadGiustificativo(
            @Part("store_id") RequestBody storeId,
            @Part("request_id") RequestBody requestId,
            @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng,
            @Part MultipartBody.Part photo,
            Continuation<? super Response<GenericResponse>> continuation
    );

    /**
     * This returns a Call instead of suspending, so the caller must run it with execute() or
     * enqueue() itself.
     */
    @POST("api_log_crash.php")
    Call<GenericResponse> sendCrashLogSync(@Body LogCrashRequest request);
}
