/*
 * Connects HomeFragment's public view fields to their views inside the fragment's root view. Each
 * field's id is looked up with findRequiredView, which fails if the id is missing. castView then
 * checks the widget type, and the field's name appears in the error text. All the work happens in
 * the constructor, which takes the target fragment and the view to search.
 */
package com.ixravel.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

import ss.com.bannerslider.Slider;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Clears nothing, so the fragment's fields keep pointing at their views after unbind.
     */
    @Override
    public void unbind() {

    }

    /**
     * The source must be the inflated fragment_home root, or any other view containing every
     * listed id, because all lookups are required.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // The slider is bound here, and HomeFragment.setupViews later replaces its layout params
        // to size it from the screen width.
        target.slider = Utils.castView(Utils.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'", Slider.class);
        target.startMyOrderContainer = Utils.castView(Utils.findRequiredView(source, R.id.start_my_order_container, "field 'startMyOrderContainer'"), R.id.start_my_order_container, "field 'startMyOrderContainer'", RelativeLayout.class);
        target.ourBranchesContainer = Utils.castView(Utils.findRequiredView(source, R.id.our_branches_container, "field 'ourBranchesContainer'"), R.id.our_branches_container, "field 'ourBranchesContainer'", RelativeLayout.class);
        target.orderHistoryContainer = Utils.castView(Utils.findRequiredView(source, R.id.order_history_container, "field 'orderHistoryContainer'"), R.id.order_history_container, "field 'orderHistoryContainer'", RelativeLayout.class);
        target.leaveYourFeedbackContainer = Utils.castView(Utils.findRequiredView(source, R.id.leave_your_feedback_container, "field 'leaveYourFeedbackContainer'"), R.id.leave_your_feedback_container, "field 'leaveYourFeedbackContainer'", RelativeLayout.class);
        target.startMy = Utils.castView(Utils.findRequiredView(source, R.id.start_my, "field 'startMy'"), R.id.start_my, "field 'startMy'", TextView.class);
        target.order = Utils.castView(Utils.findRequiredView(source, R.id.order, "field 'order'"), R.id.order, "field 'order'", TextView.class);
        target.ourBranches = Utils.castView(Utils.findRequiredView(source, R.id.our_branches, "field 'ourBranches'"), R.id.our_branches, "field 'ourBranches'", TextView.class);
        target.orderHistory = Utils.castView(Utils.findRequiredView(source, R.id.order_history, "field 'orderHistory'"), R.id.order_history, "field 'orderHistory'", TextView.class);
        target.leaveYour = Utils.castView(Utils.findRequiredView(source, R.id.leave_your, "field 'leaveYour'"), R.id.leave_your, "field 'leaveYour'", TextView.class);
        // All eleven fields are set before the constructor returns, so the fragment can use any of
        // them once binding has finished.
        target.feedback = Utils.castView(Utils.findRequiredView(source, R.id.feedback, "field 'feedback'"), R.id.feedback, "field 'feedback'", TextView.class);
    }
}
