/*
 * Lists search results from the presenter as text rows, reusing AddressListAdapter's row holder
 * and layout. The selected position is held here. A tap stores it, rebinds every row so only that
 * row is highlighted, and reports the position to the activity, which must implement
 * AddressViewContract.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;

import mvp.AddressPresenterContract;
import mvp.AddressViewContract;

/**
 * The places a search found; a tapped row becomes the selected one and the screen is told which.
 */
public final class PlacesAdapter extends RecyclerView.Adapter<AddressListAdapter.Row> {
    public final Activity activity;
    public final AddressPresenterContract presenter;
    /**
     * -1 matches no row, so nothing is highlighted before the first tap or a setSelectedPosition
     * call.
     */
    public int selectedPosition = -1;

    public PlacesAdapter(Activity activity, AddressPresenterContract presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public AddressListAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressListAdapter.Row(LayoutInflater.from(activity).inflate(R.layout.item_address_row, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressListAdapter.Row row, int position) {
        // The list is read from the presenter on every bind and count, so it must not change
        // unless the adapter is notified.
        row.line.setText(presenter.getSearchedPlaces().get(position).getFullText(null));
        row.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FDE3D6") : Color.TRANSPARENT);
        row.itemView.setOnClickListener(v -> {
            // Taken when the row is tapped, not at bind, since the row may have moved.
            int tapped = row.getAdapterPosition();
            setSelectedPosition(tapped);
            ((AddressViewContract) activity).onSearchedPlaceSelected(tapped);
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getSearchedPlaces().size();
    }
}
