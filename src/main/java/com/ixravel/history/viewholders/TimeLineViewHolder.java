/*
 * Renders one step of an order's status timeline inside a RecyclerView row. The constructor binds
 * the row's views through ButterKnife. It then sets the timeline line type from the adapter's view
 * type and applies the regular font once. bindStatus is called for each status shown in the row.
 * It rewrites the time, description, colors, marker and visibility on every call, so a recycled
 * row keeps nothing from its last status. The OrderHistoryView callbacks have empty bodies, and
 * translate returns an empty string.
 */
package com.ixravel.history.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Store;

import fonts.FontUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.menu2.OrderHistoryActions;
import app.menu2.OrderHistoryView;

import app.cart.AppCache;

public class TimeLineViewHolder extends RecyclerView.ViewHolder implements OrderHistoryView {

    @BindView(R.id.chatDriverLabel)
    public TextView chatDriverLabel;
    @BindView(R.id.driverChatButton)
    public ConstraintLayout driverChatButton;
    @BindView(R.id.driverChat)
    public ConstraintLayout driverChat;
    @BindView(R.id.timeline)
    public TimelineView timelineView;
    @BindView(R.id.timelineDummy)
    public TimelineView dummyTimeline;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.top)
    public LinearLayout top;

    public Context context;

    public OrderHistoryActions callback;

    public TimeLineViewHolder(Context context, OrderHistoryActions orderHistoryActions, View itemView, int viewType) {
        super(itemView);

        // ButterKnife.bind finds the class TimeLineViewHolder_ViewBinding and runs its
        // constructor, which fills every @BindView field. It must run before initLine and
        // onLoadStarted, because both use those fields.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.callback = orderHistoryActions;


        // viewType is the adapter's line type for the TimelineView, which decides which line
        // segments around the marker are drawn. The color setters in bindStatus pass
        // getItemViewType for the same purpose.
        timelineView.initLine(viewType);

        onLoadStarted();
    }


    @Override
    public void onLoadStarted() {
        // Typefaces are set once per holder here rather than on each bind, since bindStatus never
        // changes them.
        time.setTypeface(FontUtils.getRegularFont());
        description.setTypeface(FontUtils.getRegularFont());
    }

    public void bindStatus(boolean requireTime, OrderStatus orderStatus) {

        // A missing time covers null, empty, and the literal text "null" compared
        // case-insensitively. In each of these cases the time text is cleared, so a recycled row
        // shows no old time.
        if (orderStatus.getTime() != null && !orderStatus.getTime().equalsIgnoreCase("null") && !orderStatus.getTime().isEmpty()) {
            try {
                // Swapping T for a space and adding " GMT" puts the zone in the text itself, so
                // the parse reads the time as GMT and the default zone set on the formatter does
                // not shift it. The second formatter then shows the time in the device zone:
                // 13:05:00 on a GMT+3 device becomes 4:05 PM, with the AM/PM marker taken from the
                // default locale.
                String date = orderStatus.getTime().replace("T", " ") + " GMT";
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                formatter.setTimeZone(TimeZone.getDefault());
                Date finalDate = formatter.parse(date);

                formatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
                formatter.setTimeZone(TimeZone.getDefault());

                time.setText(formatter.format(finalDate));
            } catch (Exception e) {

                // Any text that does not match the pattern throws and lands here, such as extra
                // characters after the seconds. The time is left blank, and a blank time can later
                // hide the top row of a cancelled status.
                e.printStackTrace();
                time.setText("");
            }
        } else {
            time.setText("");
        }
        description.setText(orderStatus.getDescription());

        // Both driver chat views are hidden on every bind, and nothing in this class makes them
        // visible again.
        driverChat.setVisibility(View.GONE);
        driverChatButton.setVisibility(View.GONE);

        if (orderStatus.isDone()) {

            // A done status counts as cancelled from the cancel sequence on, or when a time is required but missing.
            boolean cancelled = orderStatus.getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue() ||
                    (requireTime && (orderStatus.getTime() == null || orderStatus.getTime().equalsIgnoreCase("null") || orderStatus.getTime().isEmpty()));

            timelineView.setMarker(ContextCompat.getDrawable(context, cancelled ? R.drawable.ic_marker_timeline_cancelled : R.drawable.ic_marker_timeline_done));

            // Color.parseColor throws IllegalArgumentException if the cached main color is not a
            // string it accepts, such as #RRGGBB. That value must therefore be valid whenever a
            // done status is bound.
            timelineView.setStartLineColor(Color.parseColor(cancelled ? "#F22424" : AppCache.getInstance().getColorMain()), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor(cancelled ? "#F22424" : AppCache.getInstance().getColorMain()), getItemViewType());

            time.setTextColor(Color.parseColor("#141414"));
            description.setTextColor(Color.parseColor(cancelled ? "#F22424" : AppCache.getInstance().getColorMain()));

            // The top row is hidden only when the status is cancelled and the time text ended up
            // empty, whether the time was missing or failed to parse. Any other done status shows
            // it again, which matters because the holder is reused.
            if (cancelled && time.getText().toString().isEmpty()) top.setVisibility(View.GONE);
            else top.setVisibility(View.VISIBLE);
        } else {
            // Pending rows always show top, so a recycled row that was hidden as cancelled is
            // shown again here.
            top.setVisibility(View.VISIBLE);
            // Pending statuses use one grey for the marker lines and both texts, whatever
            // requireTime or the sequence is.
            timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_timeline_pending));

            timelineView.setStartLineColor(Color.parseColor("#B5B5B5"), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#B5B5B5"), getItemViewType());

            time.setTextColor(Color.parseColor("#B5B5B5"));
            description.setTextColor(Color.parseColor("#B5B5B5"));
        }
    }

    /**
     * The OrderHistoryView callbacks from here on do nothing, so a caller invoking them on this
     * holder gets no effect.
     */
    @Override
    public void onItemAddedToCart() {

    }

    @Override
    public String translate(String key) {
        return "";
    }


    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails, Store branch) {

    }

    @Override
    public void showRouteMarkers(LatLng latLng, LatLng latLng1) {

    }

    @Override
    public void onOrderRefreshed(OrderDetails orderDetails) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void logAddToCart() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void showStatuses(ArrayList<OrderStatus> orderStatusArrayList) {

    }

    @Override
    public void updateDriverMarker(LatLng latLng, String heading) {

    }

    @Override
    public void onCustomerArrived() {

    }

    @Override
    public void onOrderStatusChanged(OrderDetails orderDetails, OrderStatus currentOrderStatus) {

    }

    @Override
    public void setupWhatsApp(String url) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onOrderListLoaded(boolean append, ArrayList<OrderHistory> orders) {

    }

    @Override
    public void openOrder(OrderHistory orderHistory) {

    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void setPresenter(Object iPresenter) {

    }
}
