/*
 * Contract between the favorites screen and its presenter: start sets up the views, loadFavorites
 * fetches a page, and search filters locally. The adapter's reads follow the searching flag.
 */
package favorites;

import com.ixravel.solosdk.api.models.objects.Favorite;

import java.util.ArrayList;

/**
 * Presenter side of the favorites screen; FavoritesAdapter reads its rows through getItemCount and
 * getItem.
 */
public interface FavoritesPresenter {
    void start();

    void loadFavorites(int page);

    void refresh();

    void search(String query);

    void setSearching(boolean searching);

    ArrayList<Favorite> getFavorites();

    /** Rows shown: the search results while searching, else all favorites. */
    int getItemCount();

    /**
     * position indexes the same list that getItemCount counts.
     */
    Favorite getItem(int position);

    /** A row tap: the screen returns the item so the menu can open it. */
    void openFavorite(Favorite favorite);
}
