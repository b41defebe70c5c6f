/*
 * Finds what a user could not see or reach in a view tree. faults walks the shown views and, for
 * each control (clickable with a listener) or non-empty text, checks for zero size, being mostly
 * off screen with nothing to scroll it in, a control with no label or icon, text too close to its
 * background's colour, and being under another view at its centre. topmost does the hit test
 * behind the covering check, while within, overlays and inHiddenPanel excuse layouts where the
 * covering is intended. touch applies the same check, then sends a real down and up at the centre;
 * tree writes the layout for the report files.
 */
package com.ixravel;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user can't use on a screen: a control or a text of no size, off the screen or under another view. */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** The faults of the shown controls and texts under the root, one line each. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        // The root is passed along unchanged for hit testing and the screen width, while the
        // second argument walks the tree.
        collect(root, root, faults);
        return faults;
    }

    /** The size and place of each shown view, one line each, indented by depth. */
    public static String tree(View view) {
        StringBuilder out = new StringBuilder();
        tree(view, "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        // INVISIBLE and GONE views are both left out, along with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A line reads like: TextView#title "Menu" 48,120 264x56, meaning class, id and text, then
        // position in the window, then size.
        out.append(indent).append(describe(view)).append(' ').append(at[0]).append(',').append(at[1])
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
        }
    }

    /** A map draws itself, with what Play services show in it; it is no layout of the app's. */
    private static boolean isMap(View view) {
        // The parent test comes first; findFragment throws IllegalStateException for a view that
        // belongs to no fragment.
        if (!(view.getParent() instanceof FragmentContainerView)) return false;
        try {
            return FragmentManager.findFragment(view) instanceof SupportMapFragment;
        } catch (IllegalStateException noFragment) {
            return false;
        }
    }

    private static void collect(View root, View view, List<String> faults) {
        // A hidden view or a map is skipped with its whole subtree.
        if (!view.isShown() || isMap(view)) return;
        String fault = fault(root, view);
        if (fault != null) faults.add(fault);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** What keeps a user from a shown control or text, or null. */
    private static String fault(View root, View view) {
        // A control needs both: clickable alone, or a listener alone, does not count.
        boolean control = view.isClickable() && view.hasOnClickListeners();
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (!(control || text) || inHiddenPanel(view)) return null;
        Rect shown = new Rect();
        // Size is checked first; only then are the other checks meaningful.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return describe(view) + " is 0 px (" + view.getWidth() + "x" + view.getHeight() + ")";
        } else if (!view.getGlobalVisibleRect(shown) || shown.width() * 2 < Math.min(view.getWidth(), root.getWidth())) {
            return scrolls(view) ? null : describe(view) + " is off the screen";
        } else if (control && view instanceof TextView && !(view instanceof EditText) && !(view instanceof CompoundButton)
                && ((TextView) view).getText().length() == 0 && !pictured(view)) {
            return describe(view) + " has no word";
        } else if (text && !readable((TextView) view)) {
            return describe(view) + " is in the colour of its background";
        }
        // shown was filled by getGlobalVisibleRect in the off-screen test, which always runs when
        // the size is non-zero, so the hit test uses the centre of the visible part.
        View top = topmost(root, shown.centerX(), shown.centerY());
        // Not a fault when the hit is the view, a descendant, an ancestor, a covering layer that
        // overlays accepts, or a strip no more than 3 px tall.
        if (top != null && !within(top, view) && !within(view, top) && !overlays(top, view) && top.getHeight() > 3) {
            return describe(view) + " is under " + describe(top);
        }
        return null;
    }

    /** Touches the view as a finger does, in the middle of its shown part; fails where no finger reaches it. */
    public static void touch(View view) {
        View root = view.getRootView();
        // A user scrolls a control into sight first.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Half a second of looper time lets the scroll settle before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The same fault check as faults, so a touch fails exactly where the report would list a
        // fault.
        String fault = view.isShown() ? fault(root, view) : describe(view) + " is hidden";
        if (fault != null) throw new AssertionError(fault);
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) throw new AssertionError(describe(view) + " is out of sight");
        long time = SystemClock.uptimeMillis();
        // Down and up land at the same point, 50 ms apart. They are sent to the root, so the
        // framework routes them as a real finger, and a covering view would take them.
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Frames go on being drawn, as on a device, so that what scrolls as it is drawn (a pager) moves on.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppDriver.draw(root);
        }
    }

    /** Whether the control shows a picture: an icon or a drawable beside its text. */
    private static boolean pictured(View view) {
        // The four compound drawables are start or left, top, end or right, and bottom; any one
        // counts.
        for (Drawable drawable : ((TextView) view).getCompoundDrawables()) {
            if (drawable != null) return true;
        }
        return view instanceof MaterialButton
                && ((MaterialButton) view).getIcon() != null;
    }

    /** Whether the text's colour stands apart from the colour behind it. */
    private static boolean readable(TextView view) {
        // White is used when no ancestor paints a near-solid colour.
        int back = Color.WHITE;
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            Integer color = fill(at);
            // Only an alpha above 200 of 255 counts as the background; more transparent fills are
            // passed over and the walk goes on upward.
            if (color != null && Color.alpha(color) > 200) {
                back = color;
                break;
            }
        }
        int text = view.getCurrentTextColor();
        // Readable when the luminances differ by more than 0.08. Black on white differs by 1.
        // #777777 on #888888 gives 119/255 = 0.467 and 136/255 = 0.533, a difference of 0.067, so
        // it fails.
        return Math.abs(luminance(text) - luminance(back)) > 0.08;
    }

    /** The colour that the view paints behind what it holds, where it paints one. */
    private static Integer fill(View view) {
        Drawable drawable = view.getBackground();
        // A CardView reports its card colour whatever its background drawable is.
        if (view instanceof CardView) return ((CardView) view).getCardBackgroundColor().getDefaultColor();
        ColorStateList tint = ViewCompat.getBackgroundTintList(view);
        // A background tint overrides the drawable's own colour. With no colour for the current
        // state, 0 is returned, which has alpha 0 and is passed over.
        if (tint != null && drawable != null) return tint.getColorForState(view.getDrawableState(), 0);
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) {
            return ((GradientDrawable) drawable).getColor().getColorForState(view.getDrawableState(), 0);
        }
        if (drawable instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) drawable).getFillColor() != null) {
            return ((MaterialShapeDrawable) drawable).getFillColor().getColorForState(view.getDrawableState(), 0);
        }
        return null;
    }

    private static double luminance(int color) {
        // Weights green most and blue least, on the raw 0–255 channels without linearising: 0 for
        // black, 1 for white.
        return (0.2126 * Color.red(color) + 0.7152 * Color.green(color) + 0.0722 * Color.blue(color)) / 255;
    }

    /** Whether an ancestor scrolls, so that a view out of sight can be brought in. */
    private static boolean scrolls(View view) {
        // Any ancestor that can scroll either way, on either axis, counts.
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            View parent = (View) at.getParent();
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1)
                    || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    /** Whether a sliding panel that its code keeps below the screen, till it slides up, holds the view. */
    private static boolean inHiddenPanel(View view) {
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            // The first ancestor directly inside a SlidingUpPanelLayout decides, and the layout is
            // matched by simple name. The view counts as hidden when that child's top is at or
            // below the panel layout's height.
            if (at.getParent().getClass().getSimpleName().equals("SlidingUpPanelLayout")) return at.getTop() >= ((View) at.getParent()).getHeight();
        }
        return false;
    }

    /**
     * Whether the covering view lies in a layer that covers the whole branch of the covered one, as
     * a detail or an empty state that code shows over a list does.
     */
    private static boolean overlays(View top, View covered) {
        // Climbs from the covering view to the child of the lowest common ancestor on its side,
        // which is the layer. Then it climbs from the covered view to that layer's sibling, which
        // is the branch.
        View layer = top;
        while (layer.getParent() instanceof View && !within(covered, (View) layer.getParent())) layer = (View) layer.getParent();
        View branch = covered;
        while (branch.getParent() != layer.getParent() && branch.getParent() instanceof View) branch = (View) branch.getParent();
        Rect layerRect = new Rect();
        Rect branchRect = new Rect();
        layer.getGlobalVisibleRect(layerRect);
        branch.getGlobalVisibleRect(branchRect);
        // In a DrawerLayout, children with a gravity are drawers; the content child has
        // NO_GRAVITY.
        boolean drawer = layer.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) layer.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
        // A drawer layer always counts. Any other layer needs a background and a visible area that
        // holds the whole branch.
        return drawer || layer.getBackground() != null && layerRect.contains(branchRect);
    }

    /** The view drawn last at the point that a user sees or touches there. */
    private static View topmost(View view, int x, int y) {
        Rect bounds = new Rect();
        // A view that is hidden, not on screen, or not at the point yields null.
        if (!view.isShown() || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return null;
        // Maps are not searched; a map counts as one view.
        if (view instanceof ViewGroup && !isMap(view)) {
            ViewGroup group = (ViewGroup) view;
            // Last child first, since later children draw over earlier ones. A child that yields
            // null lets the search go on to earlier siblings.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = topmost(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // Any background counts as drawn unless it is a fully transparent ColorDrawable.
        boolean opaque = view.getBackground() != null
                && !(view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getAlpha() == 0);
        // A view that draws nothing and takes no clicks is seen through, so it returns null and
        // the point falls to what lies beneath.
        boolean draws = opaque || view.isClickable()
                || (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
                || (view instanceof TextView && ((TextView) view).getText().length() > 0);
        return draws ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // The view counts as within itself.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == ancestor) return true;
        }
        return false;
    }

    private static String describe(View view) {
        String id = "";
        try {
            // Ids missing from the resources make getResourceEntryName throw, so the number is
            // shown instead.
            if (view.getId() != View.NO_ID) id = "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            id = "#" + view.getId();
        }
        // Gives strings like MaterialButton#proceed "Next".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
