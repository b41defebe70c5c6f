/*
 * Fills the three view fields of a TimeLineViewHolder by resource id. It fails through
 * findRequiredView or castView when a view is missing or of another type. The time id is taken
 * from the company.tap.gosellapi R class, and unbind leaves the fields set.
 */
package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.github.vipulasri.timelineview.TimelineView;

import butterknife.internal.Utils;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
    public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {
        target.timelineView = Utils.castView(Utils.findRequiredView(source, R.id.timeline, "field 'timelineView'"), R.id.timeline, "field 'timelineView'", TimelineView.class);
        target.time = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.time, "field 'time'"), company.tap.gosellapi.R.id.time, "field 'time'", TextView.class);
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
