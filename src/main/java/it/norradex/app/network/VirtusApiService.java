package it.norradex.app.network;

import C4.d_2;

import d5.H_2;
import d5.x;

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
     * Paths have no leading slash, so Retrofit resolves them against the base URL. Returning
     * Response lets callers read non-2xx statuses without an exception.
     */
    @POST("api_login.php")
    Object login(@Body LoginRequest request, d_2<? super Response<LoginResponse>> continuation);

    @POST("api_update_profile.php")
    Object updateProfile(@Body UpdateProfileRequest request, d_2<? super Response<GenericResponse>> continuation);

    @POST("get_surveys.php")
    Object getSurveys(@Body SurveyRequest request, d_2<? super Response<SurveyListResponse>> continuation);

    @POST("api_mobile.php")
    Object saveAnswers(@Body SaveAnswersRequest request, d_2<? super Response<GenericResponse>> continuation);

    /**
     * Each named part is sent under the form field name given in its annotation.
     */
    @Multipart
    @POST("submit_voc_v2.php")
    Object submitVocWithPhotos(
            @Part("store_id") H_2 storeId,
            @Part("titolo") H_2 titolo,
            @Part("descrizione") H_2 descrizione,
            @Part("voc_type") H_2 vocType,
            @Part("category") H_2 category,
            @Part("classification") H_2 classification,
            @Part List<x> photos,
            d_2<? super Response<GenericResponse>> continuation
    );

    @POST("get_campaigns.php")
    Object getCampaigns(@Body GetCampaignsRequest request, d_2<? super Response<CampaignListResponse>> continuation);

    /**
     * A GET with no request body. The check takes no parameters.
     */
    @GET("check_update.php")
    Object checkUpdate(d_2<? super Response<UpdateResponse>> continuation);

    @Multipart
    @POST("upload_campaign_photos.php")
    Object uploadCampaignPhotos(
            @Part("store_id") H_2 storeId,
            @Part("campaign_id") H_2 campaignId,
            @Part("lat") H_2 lat,
            @Part("lng") H_2 lng,
            @Part List<x> photos,
            d_2<? super Response<GenericResponse>> continuation
    );

    @POST("get_giustificativi.php")
    Object getGiustificativi(
            @Body GetGiustificativiPayload payload,
            d_2<? super Response<GiustificativiResponse>> continuation
    );

    @POST("get_resources.php")
    Object getResources(@Body GetResourcesRequest request, d_2<? super Response<ResourcesResponse>> continuation);

    @POST("get_vocs.php")
    Object getVocs(@Body GetVocsRequest request, d_2<? super Response<VocListResponse>> continuation);

    @POST("api_circolari.php")
    Object getCircolari(@Body GetCircularsRequest request, d_2<? super Response<CircularListResponse>> continuation);

    @POST("api_delete_voc.php")
    Object deleteVoc(@Body DeleteVocRequest request, d_2<? super Response<GenericResponse>> continuation);

    @POST("api_update_voc.php")
    Object updateVoc(@Body UpdateVocRequest request, d_2<? super Response<GenericResponse>> continuation);

    @POST("api_voc_categories.php")
    Object getVocCategories(@Body GetVocCategoriesRequest request, d_2<? super Response<VocCategoriesResponse>> continuation);

    @Multipart
    @POST("upload_giustificativo.php")
    Object uploadGiustificativo(
            @Part("store_id") H_2 storeId,
            @Part("request_id") H_2 requestId,
            @Part("lat") H_2 lat,
            @Part("lng") H_2 lng,
            @Part x photo,
            d_2<? super Response<GenericResponse>> continuation
    );

    /**
     * Returns a Call, so the caller must execute it and the request blocks the calling thread.
     */
    @POST("api_log_crash.php")
    Call<GenericResponse> sendCrashLogSync(@Body LogCrashRequest request);
}
