/*
 * Shows the presenter's addresses of one kind as text rows and highlights the selected row. The
 * presenter owns the list: both the count and each row's text come from getAddresses with the same
 * isHome and isWork flags, so the two always describe the same list. A tap stores the row's
 * position, rebinds every row so only that one is highlighted, and reports the position to the
 * hosting activity, which must implement AddressViewContract.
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
 * One of the address book's three lists (home, work or other); a tapped row becomes the selected
 * one and the screen is told which.
 */
public final class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.Row> {
    public final Activity activity;
    public final AddressPresenterContract presenter;
    public final boolean isHome;
    public final boolean isWork;
    /**
     * -1 matches no position, so no row is highlighted until a tap or a setSelectedPosition call
     * picks one.
     */
    public int selectedPosition = -1;

    public AddressListAdapter(Activity activity, AddressPresenterContract presenter, boolean isHome, boolean isWork) {
        this.activity = activity;
        this.presenter = presenter;
        this.isHome = isHome;
        this.isWork = isWork;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound, so the old highlight is cleared in the same pass that draws the
        // new one.
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(activity).inflate(R.layout.item_address_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.line.setText(presenter.getAddresses(isHome, isWork).get(position).getAttributes().getLine1());
        row.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FDE3D6") : Color.TRANSPARENT);
        row.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not captured at bind, since the row may
            // have moved after it was bound.
            int tapped = row.getAdapterPosition();
            setSelectedPosition(tapped);
            AddressViewContract view = (AddressViewContract) activity;
            // isHome wins over isWork when both are set; with neither set, the row counts as an
            // other address.
            if (isHome) {
                view.onHomeAddressSelected(tapped);
            } else if (isWork) {
                view.onWorkAddressSelected(tapped);
            } else {
                view.onOtherAddressSelected(tapped);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getAddresses(isHome, isWork).size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView line;

        public Row(View view) {
            super(view);
            line = view.findViewById(R.id.address_line);
        }
    }
}
