/*
 * Paths resolve against the base URL, so with one ending "/webapi/" a template fetch for store "4"
 * becomes GET /webapi/invoice/gettemplate?storeid=4.
 */
package com.teltelin.retroapi;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The store's template calls. Both answer JSON with a "Status" field.
 */
public interface ApiRequest {

    @GET("invoice/gettemplate")
    Call<ResponseBody> getTemplate(@Query("storeid") String storeId);

    /**
     * All three values go in the query string, and the POST carries no body.
     */
    @POST("invoice/settemplate")
    Call<ResponseBody> setTemplate(@Query("storeid") String storeId, @Query("templateID") String templateId,
                                   @Query("colorCode") String colorCode);
}
