/*
 * Retrofit interface of the server. Each method maps to one path relative to Config.URL and
 * returns a Call that does nothing until it is enqueued, for example by BaseTask. Requests go as
 * JSON bodies (@Body), form fields (@FormUrlEncoded with @Field or @FieldMap) or query parameters,
 * and Gson parses each answer into BaseResponse of the typed data. Most methods take userId before
 * token, but gz_step2_save takes token first; both are Strings, so swapped arguments still
 * compile.
 */
package com.solvefen.gz.http;

import android.content.Context;

import com.solvefen.gz.gz_bean.respones.AddressBean;
import com.solvefen.gz.gz_bean.respones.FinalDataBean;
import com.solvefen.gz.gz_bean.respones.ProgressDetialBean;
import com.solvefen.gz.gz_bean.respones.SignProgressBaseBean;
import com.solvefen.gz.gz_bean.respones.Step1SaveBean;
import com.solvefen.gz.gz_bean.respones.Step2SaveBean;
import com.solvefen.gz.gz_bean.respones.UserSignSealBean;
import com.solvefen.sealsignbao.http.BaseResponse;
import com.solvefen.sealsignbao.http.Config;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's calls. Every call sends the signed-in user's id and token as the headers "userId"
 * and "token"; the answer is the envelope {@link BaseResponse}.
 */
public interface GZRServices {

    /**
     * context is ignored. The shared instance lives in the nested Holder class, so the JVM builds
     * it once, on the first call, under its thread-safe class initialization.
     */
    static GZRServices get(Context context) {
        return Holder.INSTANCE;
    }

    /** The one Retrofit client, made on first use. */
    final class Holder {
        /**
         * Config.URL ends in "/", which Retrofit's baseUrl requires. That lets relative paths such
         * as "seal/signets" resolve under it; without the slash, building the client throws.
         */
        static final GZRServices INSTANCE = new Retrofit.Builder()
                .baseUrl(Config.URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GZRServices.class);
    }

    /**
     * The user's seals, each with signetId and signetName.
     */
    @GET("seal/signets")
    Call<BaseResponse<List<UserSignSealBean>>> getMySignSealList(@Header("userId") String userId, @Header("token") String token);

    /** Saves a delivery address of the user; the answer is the address with its goodsId. */
    @POST("seal/address")
    Call<BaseResponse<AddressBean>> saveAddress(@Body AddressBean bean,
                                                @Header("userId") String userId, @Header("token") String token);

    /** Saves the seal choice of the seal sub-process processId. */
    @POST("seal/step2")
    Call<BaseResponse<Step1SaveBean.DataBean>> gz_step2_save(@Query("processId") String processId, @Body Step2SaveBean bean,
                                                             @Header("token") String token, @Header("userId") String userId);

    /** The static data of the seal choice: stamp types, materials, carving points. */
    @GET("seal/staticData")
    Call<BaseResponse<FinalDataBean>> gz_jingtaidata(@Header("userId") String userId, @Header("token") String token);

    /**
     * Detail of one process, with the id as a query parameter, for example
     * process/detail?processId=12; the typed data is DataBean, not the outer ProgressDetialBean.
     */
    @GET("process/detail")
    Call<BaseResponse<ProgressDetialBean.DataBean>> getMainProgress_detial(@Query("processId") String processId,
                                                                          @Header("userId") String userId, @Header("token") String token);

    /** The bank application document of map's subProcessId. */
    @FormUrlEncoded
    @POST("sign/bank/application")
    Call<BaseResponse<SignProgressBaseBean>> saveBankZHYWSQS(@FieldMap Map<String, String> map,
                                                             @Header("userId") String userId, @Header("token") String token);

    /**
     * Like the other sign/ calls, it sends the map as form fields (such as a RequestBean's map)
     * and answers with the pages to sign. Retrofit throws when the request is built if the map
     * holds a null key or value.
     */
    @FormUrlEncoded
    @POST("sign/seal/agency")
    Call<BaseResponse<SignProgressBaseBean>> getAgencyApplications(@FieldMap Map<String, String> map,
                                                                   @Header("userId") String userId, @Header("token") String token);

    /**
     * Same request and answer shape as getAgencyApplications, on sign/seal/corporate.
     */
    @FormUrlEncoded
    @POST("sign/seal/corporate")
    Call<BaseResponse<SignProgressBaseBean>> getCorporateHt(@FieldMap Map<String, String> map,
                                                            @Header("userId") String userId, @Header("token") String token);

    /**
     * Same shape again, on sign/seal/corporateFromAgency.
     */
    @FormUrlEncoded
    @POST("sign/seal/corporateFromAgency")
    Call<BaseResponse<SignProgressBaseBean>> getCorporateHtFromAgency(@FieldMap Map<String, String> map,
                                                                      @Header("userId") String userId, @Header("token") String token);

    /**
     * The _SW variants use paths under sign/tax/ instead of sign/seal/.
     */
    @FormUrlEncoded
    @POST("sign/tax/agency")
    Call<BaseResponse<SignProgressBaseBean>> getAgencyApplications_SW(@FieldMap Map<String, String> map,
                                                                      @Header("userId") String userId, @Header("token") String token);

    /**
     * Same shape as getCorporateHtFromAgency, under sign/tax/.
     */
    @FormUrlEncoded
    @POST("sign/tax/corporateFromAgency")
    Call<BaseResponse<SignProgressBaseBean>> getCorporateHtFromAgency_SW(@FieldMap Map<String, String> map,
                                                                         @Header("userId") String userId, @Header("token") String token);

    /**
     * Sends subProcessId as the only form field; the answer's data is a bare JSON string.
     */
    @FormUrlEncoded
    @POST("bank/newSubProcess")
    Call<BaseResponse<String>> getNewSubProcessId(@Field("subProcessId") String subProcessId,
                                                  @Header("userId") String userId, @Header("token") String token);

    /** Applies for invoices instead of buying the tax-control device. */
    @FormUrlEncoded
    @POST("tax/applyInvoice")
    Call<BaseResponse<Object>> applyFapiao(@Field("subProcessId") String subProcessId,
                                           @Header("userId") String userId, @Header("token") String token);

    /** Orders the tax-control device. */
    @FormUrlEncoded
    @POST("tax/buyTaxControl")
    Call<BaseResponse<Object>> buyShuiKong(@Field("subProcessId") String subProcessId,
                                           @Header("userId") String userId, @Header("token") String token);
}
