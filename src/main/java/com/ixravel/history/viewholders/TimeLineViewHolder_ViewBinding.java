/*
 * Assigns the view fields of a TimeLineViewHolder from its row view. Each id is found under the
 * given view, cast to the field's declared type and stored straight into the public field.
 * ButterKnife.bind in the holder's constructor runs this constructor, so all fields are set before
 * the holder uses them.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;

import company.tap.gosellapi.R;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws an IllegalStateException quoting the field description when an id is
     * absent from the row layout, and castView throws when the found view has another type. Every
     * id here must therefore exist, with the right type, in each layout used for this holder.
     */
    public TimeLineViewHolder_ViewBinding(TimeLineViewHolder timeLineViewHolder, View view) {
        // top and time are looked up through the ids of the imported R class. The remaining fields
        // use the fully named com.durratchina.android R class.
        timeLineViewHolder.top = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.top, "field 'top'"), R.id.top, "field 'top'", LinearLayout.class);
        timeLineViewHolder.timelineView = (TimelineView) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.timeline, "field 'timelineView'"), com.durratchina.android.R.id.timeline, "field 'timelineView'", TimelineView.class);
        timeLineViewHolder.dummyTimeline = (TimelineView) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.timelineDummy, "field 'dummyTimeline'"), com.durratchina.android.R.id.timelineDummy, "field 'dummyTimeline'", TimelineView.class);
        timeLineViewHolder.chatDriverLabel = (TextView) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.chatDriverLabel, "field 'chatDriverLabel'"), com.durratchina.android.R.id.chatDriverLabel, "field 'chatDriverLabel'", TextView.class);
        timeLineViewHolder.driverChatButton = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.driverChatButton, "field 'driverChatButton'"), com.durratchina.android.R.id.driverChatButton, "field 'driverChatButton'", ConstraintLayout.class);
        timeLineViewHolder.driverChat = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.driverChat, "field 'driverChat'"), com.durratchina.android.R.id.driverChat, "field 'driverChat'", ConstraintLayout.class);
        timeLineViewHolder.time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
        timeLineViewHolder.description = (TextView) Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.description, "field 'description'"), com.durratchina.android.R.id.description, "field 'description'", TextView.class);
    }

    /**
     * unbind does nothing, so the holder's fields keep their views after it is called.
     */
    @Override
    public void unbind() {
    }
}
