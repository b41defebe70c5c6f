/*
 * Runs one of six deferred actions chosen by taskIndex, casting receiver, payload and extra to the
 * types that case expects, so a task built with a mismatched index and arguments fails with
 * ClassCastException when run. Cases 0 to 4 hand their arguments on to other objects' callbacks
 * and builders. Index 5, and any index not listed, runs the default, which places a Balloon
 * tooltip's arrow beside its anchor. All four fields are final and set once in the constructor, so
 * a task keeps its arguments from construction until run() is called.
 */
package app.tasks;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.skydoves.balloon.Balloon;

import java.util.Objects;
import java.util.regex.Pattern;

import n0.d0_2;

public final class BalloonTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 4 have their own cases and every other value runs the
     * arrow layout.
     */
    public final int taskIndex;
    public final Object receiver, payload, extra;

    public BalloonTaskRunnable(Object receiver, Object payload, Object extra, int taskIndex) {
        this.taskIndex = taskIndex;
        this.receiver = receiver;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 0: {
                final SqlCursorQuery database = (SqlCursorQuery) this.receiver;
                final s1.e query = (s1.e) this.payload;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) this.extra;
                y.c_2.i(database, "this$0");
                y.c_2.i(query, "$query");
                y.c_2.i(queryInterceptorProgram, "$queryInterceptorProgram");
                // Fires the callback stored on the database object once per run; onQuery takes no
                // arguments, so nothing from query is passed to it.
                final DatabaseHooks.QueryCallback program = database.program;
                y.c_2.h(query.b(), "query.getSql()");
                program.onQuery();
                return;
            }
            case 1: {
                wb.d_2 this$0 = (wb.d_2) this.receiver;
                Object value = this.payload;
                com.google.firebase.firestore.c_2 error = (com.google.firebase.firestore.c_2) this.extra;
                // Forwards value and error only while flag c is false; once c is set, a task that
                // runs later drops its result.
                if (!this$0.c) {
                    this$0.b.a(value, error);
                }
                return;
            }
            case 2: {
                final GaugeManager gaugeManager = (GaugeManager) this.receiver;
                final String str = (String) this.payload;
                final bd.d_2 state = (bd.d_2) this.extra;
                GaugeManager.c(gaugeManager, str, state);
                return;
            }
            case 3: {
                zc.d_2 manager = (zc.d_2) this.receiver;
                bd.h_2 metric = (bd.h_2) this.payload;
                bd.d_2 state = (bd.d_2) this.extra;
                Objects.requireNonNull(manager);
                // Builds a fresh bd.i_2 on each run, sets the metric through M and passes builder
                // and state to manager.e; QueryTaskRunnable case 2 does the same with a bd.m_2
                // through L.
                final bd.i_2.b_2 builder = bd.i_2.P();
                builder.v();
                bd.i_2.M(builder.r, metric);
                manager.e(builder, state);
                return;
            }
            case 4: {
                o7.b_2 handler = (o7.b_2) this.receiver;
                String string = (String) this.payload;
                ed.d_2 value = (ed.d_2) this.extra;
                Pattern pattern = ed.g.e;
                handler.a(string, value);
                return;
            }
            default: {
                final Balloon balloon = (Balloon) this.receiver;
                final View anchor = (View) this.payload;
                final AppCompatImageView arrow = (AppCompatImageView) this.extra;
                y.c_2.i(balloon, "this$0");
                y.c_2.i(anchor, "$anchor");
                y.c_2.i(arrow, "$this_with");
                // Unless the alignment is ALIGN_FIXED, the orientation is flipped when the balloon
                // lies on the other side of the anchor's visible rectangle.
                if (balloon.r.n != de.b_2.ALIGN_FIXED) {
                    Rect keyPadRect = new Rect();
                    anchor.getGlobalVisibleRect(keyPadRect);
                    int[] balloonPos = {0, 0};
                    balloon.t.getContentView().getLocationOnScreen(balloonPos);
                    // Example: with orientation TOP, balloon content at screen y 300 and anchor
                    // visible bottom 500, 300 < 500 switches it to BOTTOM; with BOTTOM, a content
                    // y greater than the anchor's top switches it to TOP; equal values leave it
                    // unchanged.
                    if (balloon.r.o == de.a_2.TOP && balloonPos[1] < keyPadRect.bottom) {
                        balloon.r.a(de.a_2.BOTTOM);
                    } else if (balloon.r.o == de.a_2.BOTTOM && balloonPos[1] > keyPadRect.top) {
                        balloon.r.a(de.a_2.TOP);
                    }
                    balloon.p();
                }
                // Read after the possible flip above, so the arrow follows the updated
                // orientation.
                de.a_2 arrowOrientation = balloon.r.o;
                boolean mirrored = balloon.r.R;
                y.c_2.i(arrowOrientation, "<this>");
                // When mirrored, START/LEFT and END/RIGHT swap sides.
                if (mirrored) {
                    switch (arrowOrientation) {
                        case START:
                        case LEFT:
                            arrowOrientation = de.a_2.END;
                            break;
                        case END:
                        case RIGHT:
                            arrowOrientation = de.a_2.START;
                            break;
                        default:
                            break;
                    }
                }
                // Rotation is 0, 90, -90 or 180 degrees by side; TOP and BOTTOM take x from
                // balloon.f(anchor), and the side cases take y from balloon.l(anchor).
                switch (arrowOrientation) {
                    case TOP: {
                        arrow.setRotation(0.0f);
                        arrow.setX(balloon.f(anchor));
                        // Example: s.t at y 100 with r.k of 20 puts the arrow at y 100 - 20 + 1 =
                        // 81.
                        arrow.setY(balloon.s.t.getY() - balloon.r.k + 1);
                        balloon.r.getClass();
                        break;
                    }
                    case END:
                    case RIGHT: {
                        arrow.setRotation(90.0f);
                        // At the right edge of s.t less one: x 50 and width 200 give 249.
                        arrow.setX(balloon.s.t.getX() +
                                balloon.s.t.getWidth() - 1);
                        arrow.setY(balloon.l(anchor));
                        balloon.r.getClass();
                        break;
                    }
                    case START:
                    case LEFT: {
                        arrow.setRotation(-90.0f);
                        // Mirrors the right case: x 50 and r.k of 20 give 31.
                        arrow.setX(balloon.s.t.getX() -
                                balloon.r.k + 1);
                        arrow.setY(balloon.l(anchor));
                        balloon.r.getClass();
                        break;
                    }
                    case BOTTOM: {
                        arrow.setRotation(180.0f);
                        arrow.setX(balloon.f(anchor));
                        // At the bottom edge less one: y 100 and height 300 give 399.
                        arrow.setY(balloon.s.t.getY() +
                                balloon.s.t.getHeight() - 1);
                        d0_2.i_2.s(arrow,
                                (float) 0);
                        balloon.r.getClass();
                        break;
                    }
                    // Any other orientation leaves the arrow's rotation and position as they were;
                    // visibility below is still set.
                    default:
                        break;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so when r.i is false the arrow takes no
                // space in the layout.
                arrow.setVisibility(balloon.r.i ? 0 : 8);
                return;
            }
        }

    }
}
