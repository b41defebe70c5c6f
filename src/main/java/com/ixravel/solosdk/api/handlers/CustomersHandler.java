/*
 * Declares the customer endpoints for sign-up, login, profile updates, SMS verification,
 * favorites, orders, loyalty, addresses, cards and cars. Every method takes the header map first,
 * then path values, then a body or query values. Each returns an unexecuted Call of raw
 * ResponseBody, so parsing is left to the caller. A null header map, path value or body makes
 * Retrofit fail to build the request, while a null query value just drops that parameter.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.AddCustomerCar;
import com.ixravel.solosdk.api.models.requestbodies.AddCustomerCarOtherMaker;
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteOrderBody;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;
import com.ixravel.solosdk.api.models.requestbodies.LoyaltyPointsBody;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerBody;

import okhttp3.ResponseBody;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths without a leading slash are resolved relative to the base URL of the Retrofit instance
 * that creates this interface.
 */
public interface CustomersHandler {


    /**
     * Uses the same POST customers path as createGuest, and only the body type differs. Whether
     * the caller passes a CreateCustomerBody or a GuestBody decides what JSON is sent.
     */
    @POST("customers")
    Call<ResponseBody> createNewCustomer(@HeaderMap Map<String, String> headers, @Body CreateCustomerBody createCustomerBody);

    @POST("customers")
    Call<ResponseBody> createGuest(@HeaderMap Map<String, String> headers, @Body GuestBody createGuestBody);

    /**
     * The four login methods share POST login; nothing in the path or headers tells them apart,
     * only the body class.
     */
    @POST("login")
    Call<ResponseBody> loginCustomer(@HeaderMap Map<String, String> headers, @Body LoginBody loginBody);

    @POST("login")
    Call<ResponseBody> loginCustomerThroughFacebook(@HeaderMap Map<String, String> headers, @Body LoginFacebookBody loginFacebookBody);

    @POST("login")
    Call<ResponseBody> loginCustomerThroughGoogle(@HeaderMap Map<String, String> headers, @Body LoginGoogleBody loginGoogleBody);

    @POST("login")
    Call<ResponseBody> loginCustomerThroughTwitter(@HeaderMap Map<String, String> headers, @Body LoginTwitterBody loginTwitterBody);

    /**
     * Guest login reuses LoginBody but posts to login/guest instead of login.
     */
    @POST("login/guest")
    Call<ResponseBody> loginGuest(@HeaderMap Map<String, String> headers, @Body LoginBody loginBody);

    /**
     * Carries no id in the path and no body, so only the header map goes with the DELETE to
     * customer.
     */
    @DELETE("customer")
    Call<ResponseBody> delete(@HeaderMap Map<String, String> headers);

    /**
     * customer_id is URL-encoded into the path, so a slash inside an id is sent as %2F rather than
     * adding a segment.
     */
    @GET("customers/{customer_id}")
    Call<ResponseBody> getCustomerByID(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    /**
     * Five updateCustomer overloads PATCH this same path, and Java overload resolution on the body
     * argument picks one. The JsonObject variant lets a caller send any field set.
     */
    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdateCustomerBody updateCustomerBody);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdateCustomerPasswordBody updateCustomerPasswordBody);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdateCustomerEmailMobileBody updateCustomerEmailMobileBody);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdateCustomerEmailBody updateCustomerEmailBody);

    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body JsonObject jsonObject);

    /**
     * Also PATCHes the same path, under a different name. It takes UpdatePasswordCustomerBody, a
     * type distinct from the UpdateCustomerPasswordBody one overload takes.
     */
    @PATCH("customers/{customer_id}")
    Call<ResponseBody> updateCustomerPassword(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body UpdatePasswordCustomerBody updatePasswordCustomerBody);

    @POST("customers/{customer_id}/verify")
    Call<ResponseBody> verifyCustomer(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body CustomerSMSVerificationBody customerSMSVerificationBody);

    /**
     * Like forgotPassword below, this is a flat path with no customer id, so everything the server
     * gets is in the headers and body.
     */
    @POST("resendsms")
    Call<ResponseBody> resendSMS(@HeaderMap Map<String, String> headers, @Body ResendSMSBody resendSMSBody);

    @POST("forgotPassword")
    Call<ResponseBody> forgotPassword(@HeaderMap Map<String, String> headers, @Body ForgotPasswordBody forgotPasswordBody);

    /**
     * Posts to orders with an org.json JSONObject body, not the Gson JsonObject used by other
     * methods here.
     */
    @POST("orders")
    Call<ResponseBody> sendPostRequestOrder(@HeaderMap Map<String, String> headers, @Body JSONObject body);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. removeFavoriteOrder targets the same resource relative to the base
     * URL.
     */
    @DELETE("/customers/{customer_id}/favorites/orders/{order_id}")
    Call<ResponseBody> deleteFavoriteOrder(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("order_id") String order_id);

    /**
     * Of the two overloads, the second adds an include query value; passing null for include sends
     * the same request as the first.
     */
    @GET("customers/{customer_id}/favorites/orders")
    Call<ResponseBody> getCustomerFavoriteOrders(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    @GET("customers/{customer_id}/favorites/orders")
    Call<ResponseBody> getCustomerFavoriteOrders(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Query("include") String include);

    @POST("customers/{customer_id}/favorites/items")
    Call<ResponseBody> addCustomerFavoriteItem(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body JsonObject jsonObject);

    /**
     * The overload with page appends it as a page query value, and a null page drops the
     * parameter.
     */
    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getAllCustomerFavoriteItems(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getAllCustomerFavoriteItems(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Query("page") String page);

    /**
     * Removes one favorite by its favorite_item_id, while deleteItemFromFavorites removes by an
     * item filter instead.
     */
    @DELETE("customers/{customer_id}/favorites/items/{favorite_item_id}")
    Call<ResponseBody> deleteFavoriteItem(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("favorite_item_id") String favorite_item_id);

    @GET("customers/{customer_id}/coupons")
    Call<ResponseBody> getCoupons(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Query("include") String include);

    /**
     * Lists orders by filter[customer]; page and size are strings, and any null one is left out of
     * the URL.
     */
    @GET("orders")
    Call<ResponseBody> getCustomerOrders(@HeaderMap Map<String, String> headers, @Query("filter[customer]") String customer, @Query("page") String page, @Query("size") String size);

    /**
     * Sends the same query as getCustomerOrders plus include. The customer argument is named
     * customerId here but goes into the same filter[customer] key.
     */
    @GET("orders")
    Call<ResponseBody> getCustomerOrdersInclude(@HeaderMap Map<String, String> headers, @Query("filter[customer]") String customerId, @Query("page") String page, @Query("size") String size, @Query("include") String include);

    @GET("orders")
    Call<ResponseBody> getCustomerPendingOrders(@HeaderMap Map<String, String> headers, @Query("filter[customer]") String customer, @Query("filter[status]") String status);

    /**
     * Takes status before customer, the reverse of getCustomerPendingOrders, so swapping the two
     * strings at a call site swaps the filters without any error.
     */
    @GET("orders")
    Call<ResponseBody> getCustomerCompleteOrders(@HeaderMap Map<String, String> headers, @Query("filter[status]") String status, @Query("filter[customer]") String customer);

    /**
     * Reads transactions under the customers/{id}/loyalty prefix, while getLoyaltyTransactions
     * reads under loyalty/customers/{id}; the two prefixes are separate paths.
     */
    @GET("customers/{customer_id}/loyalty/transactions")
    Call<ResponseBody> getCustomerLoyaltyTransactions(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    /**
     * Sends a POST with no body, only the headers and the customer id in the path.
     */
    @POST("loyalty/customers/{customer_id}")
    Call<ResponseBody> createCustomerLoyalty(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    @GET("customers/{customer_id}/loyalty")
    Call<ResponseBody> getCustomerLoyalty(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    /**
     * The sort value is fixed inside the path template and Retrofit appends page after it. For
     * example, page 2 adds &page=2 after sort=created-at:desc, while a null Integer leaves only
     * the sort.
     */
    @GET("loyalty/customers/{customer_id}/transactions?sort=created-at:desc")
    Call<ResponseBody> getLoyaltyTransactions(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Query("page") Integer page);

    @GET("loyalty/tiers")
    Call<ResponseBody> getLoyaltyTiers(@HeaderMap Map<String, String> headers);

    @GET("loyalty/tiers/{tier_id}")
    Call<ResponseBody> getLoyaltyTier(@HeaderMap Map<String, String> headers, @Path("tier_id") String tier_id);

    /**
     * Redemption and collection send the same LoyaltyPointsBody type and differ only in the last
     * path segment.
     */
    @POST("loyalty/points/redemption")
    Call<ResponseBody> redeemLoyalPoints(@HeaderMap Map<String, String> headers, @Body LoyaltyPointsBody loyaltyPointsBody);

    @POST("loyalty/points/collection")
    Call<ResponseBody> collectLoyalPoints(@HeaderMap Map<String, String> headers, @Body LoyaltyPointsBody loyaltyPointsBody);

    /**
     * provider_name is a path segment, so one method serves any provider name passed in; redeem
     * and authorize each take their own body type.
     */
    @POST("loyalties/providers/{provider_name}/redeem")
    Call<ResponseBody> redeemProvider(@HeaderMap Map<String, String> headers, @Path("provider_name") String provider_name, @Body RedeemProviderBody redeemProviderBody);

    @POST("loyalties/providers/{provider_name}/authorize")
    Call<ResponseBody> authorizeProvider(@HeaderMap Map<String, String> headers, @Path("provider_name") String provider_name, @Body AuthorizeProviderBody authorizeProviderBody);

    @DELETE("loyalties/providers/{provider_name}/refunds/{transcation_id}")
    Call<ResponseBody> deleteRedemption(@HeaderMap Map<String, String> headers, @Path("provider_name") String provider_name, @Path("transcation_id") String transaction_id);

    @GET("customers/{customer_id}/addresses")
    Call<ResponseBody> getAllCustomerAddresses(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Query("page") String page);

    @DELETE("customers/{customer_id}/addresses/{addressId}")
    Call<ResponseBody> deleteCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("addressId") String addressId);

    @PATCH("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> updateCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("addressId") String addressId, @Body UpdateCustomerAddressBody body);

    @GET("customers/{customer_id}/addresses/{address_id}")
    Call<ResponseBody> getCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("address_id") String address_id);

    /**
     * This method and the next both POST to the same addresses path. This one takes a free-form
     * JsonObject; the next takes a typed body plus a page query value.
     */
    @POST("customers/{customerId}/addresses")
    Call<ResponseBody> createCustomerAddressForSelectLocationFragment(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body JsonObject body);

    @POST("customers/{customer_id}/addresses")
    Call<ResponseBody> createNewCustomerAddress(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Body CreateCustomerAddressBody createCustomerAddressBody, @Query("page") String page);

    /**
     * Cards can be deleted here and listed below; no method in this interface adds one.
     */
    @DELETE("customers/{customer_id}/cards/{card_id}")
    Call<ResponseBody> deleteCard(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("card_id") String card_id);

    @GET("customers/{customer_id}/cards")
    Call<ResponseBody> getSavedCards(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId);

    /**
     * Two addCustomerCar overloads post to the same path, and the body type the caller passes,
     * AddCustomerCar or AddCustomerCarOtherMaker, picks which.
     */
    @POST("customers/{customer_id}/cars")
    Call<ResponseBody> addCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body AddCustomerCar addCustomerCar);

    @POST("customers/{customer_id}/cars")
    Call<ResponseBody> addCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Body AddCustomerCarOtherMaker addCustomerCarOtherMaker);

    /**
     * These PATCH overloads mirror the two add bodies, applied to an existing customer_car_id.
     */
    @PATCH("customers/{customer_id}/cars/{customer_car_id}")
    Call<ResponseBody> updateCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("customer_car_id") String customer_car_id, @Body AddCustomerCar addCustomerCar);

    @PATCH("customers/{customer_id}/cars/{customer_car_id}")
    Call<ResponseBody> updateCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customerId, @Path("customer_car_id") String customer_car_id, @Body AddCustomerCarOtherMaker addCustomerCarOtherMaker);

    /**
     * Same endpoint as ElvetroHandler.deleteCustomerCar.
     */
    @DELETE("customers/{customer_id}/cars/{customer_car_id}")
    Call<ResponseBody> removeCustomerCar(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Path("customer_car_id") String customer_car_id);

    @GET("customers/{customer_id}/cars")
    Call<ResponseBody> getCustomerCars(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id);

    /**
     * The path is keyed by order id alone; no customer id is sent in it.
     */
    @GET("orders/{order_id}/payments")
    Call<ResponseBody> getCustomerOrderPayments(@HeaderMap Map<String, String> headers, @Path("order_id") String orderId);

    /**
     * Uses a relative path, so it resolves under the base URL, unlike the root-relative path of
     * deleteFavoriteOrder.
     */
    @DELETE("customers/{customerId}/favorites/orders/{orderId}")
    Call<ResponseBody> removeFavoriteOrder(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Path("orderId") String orderId);

    @POST("customers/{customerId}/favorites/orders")
    Call<ResponseBody> addFavoriteOrder(@HeaderMap Map<String, String> headers, @Path("customerId") String customerId, @Body AddFavoriteOrderBody addFavoriteOrderBody);

    /**
     * A DELETE on the favorites items collection, narrowed by filter[item]. A null filterItem
     * drops the filter, which leaves a DELETE on the bare collection path.
     */
    @DELETE("customers/{customer_id}/favorites/items")
    Call<ResponseBody> deleteItemFromFavorites(@HeaderMap Map<String, String> headers, @Path("customer_id") String customer_id, @Query("filter[item]") String filterItem);
}
