/*
 * Declares the menu and catalog requests of a Retrofit client: menus, categories, items,
 * ingredients, modifier groups and their modifiers, bundles, upsells, name search, best sellers
 * and a price calculation. Several methods hit the same endpoint and differ only in a fixed
 * include or filter list written into the path string. Retrofit keeps that literal query in the
 * URL and joins it with any @Query values passed at call time. Each method returns an unsent Call
 * whose raw ResponseBody the caller parses, and most take a header map that Retrofit adds as
 * request headers.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MenuHandler {

    @GET("menus")
    Call<ResponseBody> getMenu(@HeaderMap Map<String, String> headers);

    @GET("menus/{menuId}/catalog")
    Call<ResponseBody> getMenuCatalog(@Path("menuId") String menuId, @HeaderMap Map<String, String> headers);

    /**
     * The literal query string stays in the URL, so every category response embeds its locations,
     * and no call-time argument can remove it.
     */
    @GET("menus/{menuId}/categories?include=locations")
    Call<ResponseBody> getCategories(@Path("menuId") String menuId, @HeaderMap Map<String, String> headers);

    /**
     * page is appended after the fixed include, so page "2" gives
     * ...items?include=allergen,locations&page=2. A null page omits the parameter.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items?include=allergen,locations")
    Call<ResponseBody> getCategoryItems(@HeaderMap Map<String, String> headers,
                                       @Path("menuId") String menuId,
                                       @Path("categoryId") String categoryId,
                                       @Query("page") String page);

    /**
     * Requests the same listing as getCategoryItems, but also embeds modifier groups and
     * ingredients, so each response carries more data.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items?include=itemModifierGroups,ingredients,allergen,locations")
    Call<ResponseBody> getCategoryItemsAllDetails(@HeaderMap Map<String, String> headers,
                                                 @Path("menuId") String menuId,
                                                 @Path("categoryId") String categoryId,
                                                 @Query("page") String page);

    /**
     * itemId fills filter[id]. The include list is fixed in this overload, while the overload
     * below lets the caller choose it.
     */
    @GET("menus/{menuId}/items?include=modifierGroups,modifierItems,ingredients")
    Call<ResponseBody> callItemDetails(@HeaderMap Map<String, String> headers,
                                      @Path("menuId") String menuId,
                                      @Query("filter[id]") String itemId);

    @GET("menus/{menuId}/items")
    Call<ResponseBody> callItemDetails(@HeaderMap Map<String, String> headers,
                                      @Path("menuId") String menuId,
                                      @Query("filter[id]") String itemId,
                                      @Query("include") String include);

    @GET("menus/{menuId}/items?include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> callAllItemDetails(@HeaderMap Map<String, String> headers,
                                         @Path("menuId") String menuId,
                                         @Query("filter[id]") String itemIds);

    /**
     * Looks an item up across all menus, not inside one. This overload filters by id, while the
     * menu-scoped callItem overload below filters by code.
     */
    @GET("items")
    Call<ResponseBody> callItem(@HeaderMap Map<String, String> headers,
                               @Query("filter[id]") String itemId,
                               @Query("include") String include);

    /**
     * enable is a primitive boolean, so filter[enabled] is always sent as true or false and is
     * never left out.
     */
    @GET("items")
    Call<ResponseBody> callItemDisabled(@HeaderMap Map<String, String> headers,
                                       @Query("filter[id]") String itemId,
                                       @Query("filter[enabled]") boolean enable,
                                       @Query("include") String include);

    @GET("menus/{menuId}/items")
    Call<ResponseBody> callItem(@HeaderMap Map<String, String> headers,
                               @Path("menuId") String menuId,
                               @Query("filter[code]") String itemCode,
                               @Query("include") String include);

    /**
     * Builds the same request as the four-argument callItemDetails overload: an id filter plus an
     * include chosen by the caller.
     */
    @GET("menus/{menuId}/items")
    Call<ResponseBody> callItemUsingFilter(@HeaderMap Map<String, String> headers,
                                          @Path("menuId") String menuId,
                                          @Query("filter[id]") String itemId,
                                          @Query("include") String include);

    /**
     * Sends the caller's JSON object as the body, and this interface imposes no shape on it.
     */
    @POST("prices")
    Call<ResponseBody> callPrice(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    /**
     * The upsell filter and the full include list are fixed in the path, so the only inputs are
     * the headers and the menu id.
     */
    @GET("menus/{menuId}/items?filter[upsell]=1&include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getUpsells(@HeaderMap Map<String, String> headers,
                                 @Path("menuId") String menuId);

    /**
     * Applies the same upsell filter without embedded resources, which keeps the response lighter.
     */
    @GET("menus/{menuId}/items?filter[upsell]=1")
    Call<ResponseBody> getUpsellItems(@HeaderMap Map<String, String> headers,
                                 @Path("menuId") String menuId);

    @GET("ingredients/{ingredientId}")
    Call<ResponseBody> getIngredientDetails(@HeaderMap Map<String, String> headers,
                                           @Path("ingredientId") String ingredientId);

    @GET("menus/{menuId}/categories/{categoryId}/items/{menuItemId}/item-ingredients")
    Call<ResponseBody> getIngredients(@HeaderMap Map<String, String> headers,
                                     @Path("menuId") String menuId,
                                     @Path("categoryId") String categoryId,
                                     @Path("menuItemId") String menuItemId,
                                     @Query("page") String page);

    /**
     * Requests the same endpoint as getModifierGroups below; the two differ only in name.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items/{itemId}/modifier-groups")
    Call<ResponseBody> getModifierGroupAPICall (@HeaderMap Map<String, String> headers,
                                               @Path("menuId") String menuId,
                                               @Path("categoryId") String categoryId,
                                               @Path("itemId") String itemId);

    @GET("modifier-groups/{modifierGroupId}/modifiers")
    Call<ResponseBody> getModifierGroupItems(@HeaderMap Map<String, String> headers,
                                            @Path("modifierGroupId") String modifierGroupId,
                                            @Query("page") String page);

    @GET("menus/{menuId}/categories/{categoryId}/items/{menuItemId}/modifier-groups")
    Call<ResponseBody> getModifierGroups(@HeaderMap Map<String, String> headers,
                                        @Path("menuId") String menuId,
                                        @Path("categoryId") String categoryId,
                                        @Path("menuItemId") String menuItemId);

    /**
     * Uses the same endpoint as getModifierGroupItems, but without a page parameter.
     */
    @GET("modifier-groups/{modId}/modifiers")
    Call<ResponseBody> getSizes(@HeaderMap Map<String, String> headers,
                               @Path("modId") String modifierGroupId);

    @GET("modifier-groups/{groupId}/modifiers/{modId}")
    Call<ResponseBody> getModifierItem(@HeaderMap Map<String, String> headers,
                                      @Path("groupId") String groupId,
                                      @Path("modId") String modifier_id);

    /**
     * The item path ends with a slash before the fixed query, so the URL takes the form
     * .../items/{itemId}/?include=ingredient,modifierGroups,allergen.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items/{itemId}/?include=ingredient,modifierGroups,allergen")
    Call<ResponseBody> getItemsForChecking(@HeaderMap Map<String, String> headers,
                                      @Path("menuId") String menuId,
                                      @Path("categoryId") String categoryId,
                                      @Path("itemId") String itemId);

    @GET("reports/top-performing-products")
    Call<ResponseBody> bestSellers(@HeaderMap Map<String, String> headers);

    /**
     * Name search inside one menu. A null item_name sends no name filter at all.
     */
    @GET("menus/{menuId}/items")
    Call<ResponseBody> searchItems(@HeaderMap Map<String, String> headers,
                                  @Path("menuId") String menuId,
                                  @Query("filter[name]") String item_name);

    @GET("menus/{menuId}/items?include=allergen")
    Call<ResponseBody> searchItemsWithAllergens(@HeaderMap Map<String, String> headers,
                                              @Path("menuId") String menuId,
                                              @Query("filter[name]") String item_name);

    @GET("menus/{menuId}/categories/{categoryId}/items/{itemId}?include=allergen")
    Call<ResponseBody> getCategoryItemDetails(@HeaderMap Map<String, String> headers,
                                             @Path("menuId") String menuId,
                                             @Path("categoryId") String categoryId,
                                             @Path("itemId") String itemId);

    @GET("menus/{menuId}/categories/{categoryId}?include=locations")
    Call<ResponseBody> callCategory(@HeaderMap Map<String, String> headers,
                                   @Path("menuId") String menuId,
                                   @Path("categoryId") String categoryId);

    @GET
    Call<ResponseBody> getModifierItemDetailsFromLink(@HeaderMap Map<String, String> headers, @Url String url);

    /**
     * The only request in this interface with no header map, so no per-call headers are added.
     * Otherwise it fetches whatever URL is passed, like the method above.
     */
    @GET
    Call<ResponseBody> getCdn(@Url String url);

    @GET("menus/{menuId}/categories/{categoryId}/items/{menuItemId}/bundled-items")
    Call<ResponseBody> getBundles(@HeaderMap Map<String, String> headers,
                                @Path("menuId") String menuId,
                                @Path("categoryId") String categoryId,
                                @Path("menuItemId") String menuItemId);

    /**
     * Adds a location filter to the name search. Either filter is dropped when its value is null.
     */
    @GET("menus/{menuId}/items")
    Call<ResponseBody> searchItemsByLocation(@HeaderMap Map<String, String> headers,
                                  @Path("menuId") String menuId,
                                  @Query("filter[name]") String item_name,
                                  @Query("filter[location-id]") String branch_id);
}
