/*
 * Handles the search field's keyboard action. On the search key it hides the soft keyboard and
 * consumes the event; any other action is left to the system.
 */
package favorites;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixravel.favorites.FavoritesActivity;

/**
 * The search field's keyboard action; kind 0 is FavoritesActivity, whose text watcher already
 * searches as the user types, so the search key only closes the keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final FavoritesActivity activity;
    public final int kind;

    public SearchEditorActionListener(FavoritesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false lets the field's default handling run for other actions, such as
            // done or next.
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null. The keyboard then stays open, but the action is still
        // consumed.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return true;
    }
}
