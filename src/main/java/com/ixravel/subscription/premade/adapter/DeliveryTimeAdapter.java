/*
 * Lists delivery time slots, showing each slot's time and whether it can be picked. Available
 * slots get the theme color, a green dot and a click listener carrying the slot and its position.
 * Unavailable slots get silver text, a red dot and no listener, so tapping them does nothing. The
 * check mark follows selectedPosition, which callers update before refreshing the adapter.
 */
package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import clicks.TimeClickListener;

import model.DeliveryTimeSlot;

import theme.ColorHelper;

public final class DeliveryTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<DeliveryTimeSlot> times;
    public TimeSelectionListener listener;
    /**
     * Adapter positions start at 0, so -1 matches no row and nothing is checked until a slot is
     * chosen.
     */
    public int selectedPosition = -1;

    public DeliveryTimeAdapter(Context context, List<DeliveryTimeSlot> times, TimeSelectionListener listener) {
        this.times = times;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(SharedHelpers.inflate(parent, R.layout.item_time_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderData holder = (ViewHolderData) viewHolder;
        DeliveryTimeSlot slot = times.get(position);
        holder.time.setText(slot.time);
        if (slot.available) {
            String color = ColorHelper.getColor(context);
            // Color.parseColor throws IllegalArgumentException if the theme string is not a color
            // it can parse, such as "#RRGGBB".
            holder.time.setTextColor(Color.parseColor(color));
            holder.indicatorImage.setImageResource(R.drawable.ic_ellipse_green);
            holder.timeMain.setOnClickListener(new TimeClickListener(this, slot, position, 0));
        } else {
            holder.time.setTextColor(context.getResources().getColor(company.tap.gosellapi.R.color.silver));
            holder.indicatorImage.setImageResource(R.drawable.ic_ellipse_red);
            // Clearing the listener matters because holders are recycled: a row that last showed
            // an available slot would otherwise still react to taps.
            holder.timeMain.setOnClickListener(null);
        }
        // Set on every bind whether or not the slot is available. With selectedPosition 2, only
        // the row at position 2 shows the picked icon.
        holder.checkImage.setImageResource(selectedPosition == position ? R.drawable.ic_picked_payment_type_svg : R.drawable.ic_rectangle_47);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.time_main)
        public MaterialCardView timeMain;
        @BindView(R.id.check_image)
        public ImageView checkImage;
        @BindView(R.id.indicator_image)
        public ImageView indicatorImage;
        @BindView(company.tap.gosellapi.R.id.time)
        public AppCompatTextView time;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TimeSelectionListener {

    }
}
