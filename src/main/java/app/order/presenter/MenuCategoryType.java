/*
 * Gson type token whose subclass captures MenuCategory as the type to deserialize.
 */
package app.order.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

class MenuCategoryType extends TypeToken<MenuCategory> { }
