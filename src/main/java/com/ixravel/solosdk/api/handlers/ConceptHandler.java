/*
 * Declares two GETs that take no header map and return typed SoloResponse wrappers rather than
 * ResponseBody. The Retrofit converter must therefore be able to build those classes.
 */
package com.ixravel.solosdk.api.handlers;

import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Store;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The path of getNearestStore starts with a slash, so Retrofit resolves it from the host root
 * rather than under the base URL's path. Its doubles are written as decimal strings, so 25.2 and
 * 55.3 are sent as those two query values.
 */
public interface ConceptHandler {

    /**
     * conceptId fills the path segment; a null id makes the request fail to build.
     */
    @GET("concepts/{conceptId}")
    @NotNull
    Call<SoloResponse<SoloResponseData<Concept>>> getConcept(@Path("conceptId") @NotNull String conceptId);

    /*
    NEAREST STORE ROUTE
    */
    @GET("/locations")
    @NotNull
    Call<SoloResponse<Store>> getNearestStore(@Query("filter[delivery-area.lat]") double lat,
                                              @Query("filter[delivery-area.long]") double lng);

}
