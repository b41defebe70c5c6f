/*
 * Fills the view fields of an OrderSummaryActivity from an inflated view tree, using ButterKnife's
 * Utils to find each view by resource id and cast it to the class the field expects. All the work
 * happens in the constructor. It must run after a layout holding every listed id has been inflated
 * under source, and the activity reads the assigned fields afterwards. Lookups run in the order
 * written, so a missing or mistyped view stops construction at that entry, with the earlier fields
 * already set.
 */
package com.ixravel.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * target supplies the fields to assign and source is the root searched for each id. Every
     * field is written directly, so each must be visible from this package.
     */
    public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target, View source) {
        // Each entry follows the same two steps. findRequiredView fails if source has no view with
        // the id, and castView fails if the view is not of the given class. The quoted text names
        // the field in either error.
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);

        // Only the RecyclerView widget itself is bound here; this class sets no adapter or layout
        // manager on it.
        target.menuItemsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'"), R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);

        // This id comes from the company.tap.gosellapi R class rather than the app's own R. The
        // view in the inflated layout must therefore carry that library's title id, or the
        // required lookup fails.
        target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        // From here on, the price breakdown is bound in pairs: a *Label view for the caption and a
        // matching value view such as subtotalText, discountText or tax. The caption and the
        // amount are therefore separate fields.
        target.detailsLabel = Utils.castView(Utils.findRequiredView(source, R.id.details_label, "field 'detailsLabel'"), R.id.details_label, "field 'detailsLabel'", TextView.class);
        target.itemsLabel = Utils.castView(Utils.findRequiredView(source, R.id.items_label, "field 'itemsLabel'"), R.id.items_label, "field 'itemsLabel'", TextView.class);
        target.itemsQuantityLabel = Utils.castView(Utils.findRequiredView(source, R.id.items_quantity_label, "field 'itemsQuantityLabel'"), R.id.items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
        target.priceLabel = Utils.castView(Utils.findRequiredView(source, R.id.price_label, "field 'priceLabel'"), R.id.price_label, "field 'priceLabel'", TextView.class);
        target.subtotalLabel = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_label, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
        target.subtotalText = Utils.castView(Utils.findRequiredView(source, R.id.subtotal, "field 'subtotalText'"), R.id.subtotal, "field 'subtotalText'", TextView.class);
        target.discountLabel = Utils.castView(Utils.findRequiredView(source, R.id.discount_label, "field 'discountLabel'"), R.id.discount_label, "field 'discountLabel'", TextView.class);
        target.discountText = Utils.castView(Utils.findRequiredView(source, R.id.discount, "field 'discountText'"), R.id.discount, "field 'discountText'", TextView.class);
        target.deliveryLabel = Utils.castView(Utils.findRequiredView(source, R.id.delivery_label, "field 'deliveryLabel'"), R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
        target.deliveryText = Utils.castView(Utils.findRequiredView(source, R.id.delivery, "field 'deliveryText'"), R.id.delivery, "field 'deliveryText'", TextView.class);
        target.taxLabel = Utils.castView(Utils.findRequiredView(source, R.id.tax_label, "field 'taxLabel'"), R.id.tax_label, "field 'taxLabel'", TextView.class);
        target.tax = Utils.castView(Utils.findRequiredView(source, R.id.tax, "field 'tax'"), R.id.tax, "field 'tax'", TextView.class);
        target.totalLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
        target.total = Utils.castView(Utils.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
        target.paymentLabel = Utils.castView(Utils.findRequiredView(source, R.id.payment_label, "field 'paymentLabel'"), R.id.payment_label, "field 'paymentLabel'", TextView.class);
        target.paymentMethodLabel = Utils.castView(Utils.findRequiredView(source, R.id.payment_method_label, "field 'paymentMethodLabel'"), R.id.payment_method_label, "field 'paymentMethodLabel'", TextView.class);
        target.paymentMethodText = Utils.castView(Utils.findRequiredView(source, R.id.payment_method, "field 'paymentMethodText'"), R.id.payment_method, "field 'paymentMethodText'", TextView.class);
        target.branchLabel = Utils.castView(Utils.findRequiredView(source, R.id.branch_label, "field 'branchLabel'"), R.id.branch_label, "field 'branchLabel'", TextView.class);
        target.branch = Utils.castView(Utils.findRequiredView(source, R.id.branch, "field 'branch'"), R.id.branch, "field 'branch'", TextView.class);
        target.typeLabel = Utils.castView(Utils.findRequiredView(source, R.id.type_label, "field 'typeLabel'"), R.id.type_label, "field 'typeLabel'", TextView.class);
        target.type = Utils.castView(Utils.findRequiredView(source, R.id.type, "field 'type'"), R.id.type, "field 'type'", TextView.class);

        // schedLayout is cast to CardView, while vEarnPointsCard and tableNumberLayout are cast to
        // MaterialCardView. If a view's class changes in the layout, the class argument here must
        // change with it, or castView fails.
        target.schedLayout = Utils.castView(Utils.findRequiredView(source, R.id.sched_layout, "field 'schedLayout'"), R.id.sched_layout, "field 'schedLayout'", CardView.class);
        target.schedLabel = Utils.castView(Utils.findRequiredView(source, R.id.sched_label, "field 'schedLabel'"), R.id.sched_label, "field 'schedLabel'", TextView.class);
        target.scheduleText = Utils.castView(Utils.findRequiredView(source, R.id.schedule, "field 'scheduleText'"), R.id.schedule, "field 'scheduleText'", TextView.class);
        // Row containers are bound as well as the text views inside them. Every lookup is
        // required, so a row that should not appear has to stay in the layout, for instance set to
        // gone, rather than be removed.
        target.vatLayout = Utils.castView(Utils.findRequiredView(source, R.id.vat_layout, "field 'vatLayout'"), R.id.vat_layout, "field 'vatLayout'", LinearLayout.class);
        target.deliveryLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'"), R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
        target.discountLayout = Utils.castView(Utils.findRequiredView(source, R.id.discount_layout, "field 'discountLayout'"), R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
        // Redeemed points follow the same triple of container, caption and value as the other
        // optional rows above.
        target.redeemedPointsLayout = Utils.castView(Utils.findRequiredView(source, R.id.redeemed_points_layout, "field 'redeemedPointsLayout'"), R.id.redeemed_points_layout, "field 'redeemedPointsLayout'", LinearLayout.class);
        target.redeemedPointsLabel = Utils.castView(Utils.findRequiredView(source, R.id.redeemed_points_label, "field 'redeemedPointsLabel'"), R.id.redeemed_points_label, "field 'redeemedPointsLabel'", TextView.class);
        target.redeemedPoints = Utils.castView(Utils.findRequiredView(source, R.id.redeemed_points, "field 'redeemedPoints'"), R.id.redeemed_points, "field 'redeemedPoints'", TextView.class);
        target.vEarnPointsCard = Utils.castView(Utils.findRequiredView(source,  R.id.v_earn_points_card, "field 'vEarnPointsCard'"),  R.id.v_earn_points_card, "field 'vEarnPointsCard'",  MaterialCardView.class);
        target.tvPoints = Utils.castView(Utils.findRequiredView(source,  R.id.tv_points, "field 'tvPoints'"),  R.id.tv_points, "field 'tvPoints'",  TextView.class);
        target.tableNumberLayout = Utils.castView(Utils.findRequiredView(source, R.id.table_number_layout, "field 'tableNumberLayout'"), R.id.table_number_layout, "field 'tableNumberLayout'", MaterialCardView.class);
        target.tableNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.table_number_label, "field 'tableNumberLabel'"), R.id.table_number_label, "field 'tableNumberLabel'", TextView.class);
        target.tableNumber = Utils.castView(Utils.findRequiredView(source, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", TextView.class);

    }
}
