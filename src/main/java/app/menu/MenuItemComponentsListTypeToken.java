/*
 * Subclassing TypeToken keeps the generic type ArrayList<MenuItemComponents> available to Gson at
 * runtime despite erasure.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

class MenuItemComponentsListTypeToken extends TypeToken<ArrayList<MenuItemComponents>> {
    public MenuItemComponentsListTypeToken() {}
}
