/*
 * Static helpers that turn the theme and resources into pixel sizes, colours, drawables and map
 * marker bitmaps. Marker icons are made by drawing a drawable or an off-screen view into a new
 * bitmap. getPrimaryColor reads the theme of the context passed in, so its result depends on that
 * context.
 */
package app.cart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * The theme's colour and the sizes, drawables and marker bitmaps the screens build from it.
 */
public final class ThemeColors {

    public static int dpToPx(Context context, int dp) {
        // E.g. 15 dp at density 1.5 is 22.5, which rounds to 23 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float getDimension(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId);
    }

    /**
     * colorPrimary of the context's theme, which the activity picks from the concept's main
     * colour.
     */
    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so data holds the final colour value.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public static int withAlpha(Context context, int alpha) {
        // Keeps the primary colour's red, green and blue and replaces only its alpha, which runs
        // from 0 to 255.
        return ColorUtils.setAlphaComponent(getPrimaryColor(context), alpha);
    }

    /**
     * Lays the view tree out in the language's direction: right to left unless English.
     */
    public static void applyTheme(View view) {
        // Only this view is set; children that inherit their layout direction follow it.
        view.setLayoutDirection(LanguageManager.getInstance().isEnglish() ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
    }

    public static Drawable createColorDrawable(String hexColor) {
        return new ColorDrawable(Color.parseColor(hexColor));
    }

    public static BitmapDescriptor getMarkerIcon(Context context, int drawableId) {
        return BitmapDescriptorFactory.fromBitmap(drawableToBitmap(context, drawableId));
    }

    /**
     * The store marker as a bitmap, for callers that scale it.
     */
    public static Bitmap loadMarkerBitmap(Context context) {
        return drawableToBitmap(context, R.drawable.marker_store_unselected);
    }

    /**
     * Draws a view that is not on screen (a marker layout) into a bitmap of its measured size.
     */
    public static Bitmap viewToBitmap(Context context, View view) {
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED lets the view take the size its content wants.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap rejects a width or height of zero, so an empty view still gets a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Drawables without an intrinsic size, such as a ColorDrawable, report -1 and get a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole bitmap, so the drawable is drawn at full size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
