package app.cart.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * TextWatcher bound to a single cart-row EditText. Forwards edits to the cart presenter together
 * with the row's adapter position. The {@code onTextChanged} and {@code beforeTextChanged}
 * callbacks are no-ops.
 */
public final class ItemNoteTextWatcher implements TextWatcher {

    public final CartMenuItemViewHolder holder;

    public ItemNoteTextWatcher(CartMenuItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // intentional no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // intentional no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        CartMenuItemViewHolder h = holder;
        // Position is read at each edit; it can be -1 while the row is being rebound.
        h.presenter.setItemNotes(h.getAdapterPosition(), s.toString());
    }
}
