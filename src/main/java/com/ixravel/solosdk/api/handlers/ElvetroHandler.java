/*
 * Declares car reference data plus reads and writes of a customer's cars, all taking the header
 * map first and returning a raw ResponseBody. Writes take a free-form Gson JsonObject, so the
 * caller builds the car fields. CustomersHandler instead sends typed AddCustomerCar bodies to the
 * customer cars paths. The placeholders here are named customerId and customerCarId, but the URLs
 * they produce are the same.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ElvetroHandler {

    @GET("cars/colors")
    Call<ResponseBody> getCarColors(@HeaderMap Map<String, String> headers);

    @GET("cars/makers")
    Call<ResponseBody> getCarMakers(@HeaderMap Map<String, String> headers);

    @DELETE("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> deleteCustomerCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("customerCarId") String customerCarId);

    @GET("customers/{customerId}/cars")
    Call<ResponseBody> getCustomerCars(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId);

    @POST("customers/{customerId}/cars")
    Call<ResponseBody> postCustomerCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject carData);

    @PATCH("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> updateCustomerCar(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("customerCarId") String customerCarId, @Body JsonObject carData);

}
