/*
 * Handles the network answer to a MenuLoadTask's menu request, reaching the presenter and database
 * through that task. A successful body that carries a data array replaces the cached menu tables
 * and goes to saveMenuFromJson. On any failure, the outcome turns on whether menu categories are
 * stored. If some are, loadMenuFromDb restores them. If none are, a readable error object's detail
 * goes to the view title, and every other failure calls syncMenu.
 */
package app.menu;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MenuRequestCallback implements Callback2 {
    public final MenuLoadTask loadTask;

    @Override
    public final void onError(Object o) {
        SharedHelpers.logError(o.toString());
        if (o instanceof JSONObject) {
            try {
                JSONObject jSONObject = (JSONObject) o;
                // get throws JSONException when the error key is absent, which moves control to
                // the catch.
                Object error = jSONObject.get("error");
                // This fallback text stays in place when error is neither an object nor an array,
                // such as a plain string.
                String str = AppCache.getInstance().getTranslation("an_error_occurred");
                if (error instanceof JSONObject) {
                    str = ((JSONObject) error).getString("detail");
                } else if (error instanceof JSONArray) {
                    // Only the first element's detail is shown. An empty array throws
                    // JSONException.
                    str = ((JSONArray) error).getJSONObject(0).getString("detail");
                }
                if (!this.loadTask.database.getMenuCategoryDao().hasAny()) {
                    this.loadTask.presenter.view.showTitle(str);
                } else {
                    MenuLoadTask menuLoadTask = this.loadTask;
                    menuLoadTask.presenter.loadMenuFromDb(menuLoadTask.database, menuLoadTask.first, menuLoadTask.second);
                }
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
                if (!this.loadTask.database.getMenuCategoryDao().hasAny()) {
                    MenuLoadTask menuLoadTask = this.loadTask;
                    menuLoadTask.presenter.syncMenu(menuLoadTask.first, menuLoadTask.second);
                } else {
                    MenuLoadTask menuLoadTask = this.loadTask;
                    menuLoadTask.presenter.loadMenuFromDb(menuLoadTask.database, menuLoadTask.first, menuLoadTask.second);
                }
            }
        } else if (!this.loadTask.database.getMenuCategoryDao().hasAny()) {
            MenuLoadTask menuLoadTask = this.loadTask;
            menuLoadTask.presenter.syncMenu(menuLoadTask.first, menuLoadTask.second);
        } else {
            MenuLoadTask menuLoadTask = this.loadTask;
            menuLoadTask.presenter.loadMenuFromDb(menuLoadTask.database, menuLoadTask.first, menuLoadTask.second);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        try {
            // The body is read before any table is cleared, so one that holds no menu keeps the
            // stored menu; a menu fully replaces it.
            JSONObject jSONObject = new JSONObject(o.toString());
            // The returned array is discarded. The call only throws when data is absent or is not
            // an array.
            jSONObject.getJSONArray("data");
            // Seven tables, store included, are emptied before saveMenuFromJson writes the new
            // menu.
            this.loadTask.database.getModifierGroupDao().clear();
            this.loadTask.database.getModifierItemDao().clear();
            this.loadTask.database.getIngredientDao().clear();
            this.loadTask.database.getAllergenDao().clear();
            this.loadTask.database.getMenuItemDao().clear();
            this.loadTask.database.getMenuCategoryDao().clear();
            this.loadTask.database.getStoreDao().clear();
            loadTask.presenter.saveMenuFromJson(jSONObject);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            // hasAny runs after any clears that already happened. A failure once the tables were
            // emptied therefore finds no categories unless some were rewritten, and takes the
            // syncMenu path.
            if (!loadTask.database.getMenuCategoryDao().hasAny()) {
                MenuLoadTask menuLoadTask = loadTask;
                menuLoadTask.presenter.syncMenu(menuLoadTask.first, menuLoadTask.second);
            } else {
                MenuLoadTask menuLoadTask = loadTask;
                menuLoadTask.presenter.loadMenuFromDb(menuLoadTask.database, menuLoadTask.first, menuLoadTask.second);
            }
        }
    }

    public MenuRequestCallback(MenuLoadTask c) {
        this.loadTask = c;
    }
}
