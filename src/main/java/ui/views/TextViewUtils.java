/*
 * Applies styling objects to text views. applyVectorTextParams resolves icon sizes and four
 * compound drawables from VectorTextViewParams, preferring direct values over resource ids, then
 * sets them and the padding on the TextView. applyDrawableTextParams turns a BadgeConfig into such
 * params, with one icon on one side, and passes them to a VectorTextView. applyTextParams sets the
 * text, optionally parsed as HTML, plus size, gravity, color and typeface.
 */
package ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.skydoves.balloon.vectortext.VectorTextView;

import app.ui.BadgeConfig;
import app.ui.Position;
import app.ui.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import com.skydoves.balloon.extensions.DrawableExtensionKt;
import kotlin.NoWhenBranchMatchedException;
import html.LegacyHtml;
import kotlin.Unit;
import androidx.appcompat.content.res.AppCompatResources;
import com.skydoves.balloon.vectortext.VectorTextViewParams;

public final class TextViewUtils {
  /**
   * Each side is resolved independently, so any combination of sides may end up with drawables. A
   * side with nothing set receives null, which removes any drawable already there.
   */
  public static final void applyVectorTextParams(TextView view, VectorTextViewParams vectorTextViewParams) {
    int intRes;
    // Height comes from iconHeight if set, else from the heightRes dimension, else from
    // squareSizeRes, else it stays null. For example, if only squareSizeRes is set, the height is
    // that dimension in pixels.
    Integer maxHeightDimension = vectorTextViewParams.getIconHeight();
    Unit paddingResult = null;
    // A non-null iconHeight is used as is, and no resource is looked up.
    if (maxHeightDimension == null) {
      Number heightRes = vectorTextViewParams.getHeightRes();
      if (heightRes == null) {
        maxHeightDimension = null;
      } else {
        intRes = heightRes.intValue();
        maxHeightDimension = view.getContext().getResources().getDimensionPixelSize(intRes);
      }

      if (maxHeightDimension == null) {
        Number squareSizeRes = vectorTextViewParams.getSquareSizeRes();
        if (squareSizeRes == null) {
          maxHeightDimension = null;
        } else {
          intRes = squareSizeRes.intValue();
          maxHeightDimension = view.getContext().getResources().getDimensionPixelSize(intRes);
        }
      }
    }

    // Width follows the same order with iconWidth and widthRes, so one squareSizeRes can size both
    // axes when nothing more specific is set.
    Integer minWidthDimension = vectorTextViewParams.getIconWidth();
    if (minWidthDimension == null) {
      Number widthRes = vectorTextViewParams.getWidthRes();
      if (widthRes == null) {
        minWidthDimension = null;
      } else {
        intRes = widthRes.intValue();
        minWidthDimension = view.getContext().getResources().getDimensionPixelSize(intRes);
      }

      if (minWidthDimension == null) {
        Number squareSizeRes = vectorTextViewParams.getSquareSizeRes();
        if (squareSizeRes == null) {
          minWidthDimension = null;
        } else {
          intRes = squareSizeRes.intValue();
          minWidthDimension = view.getContext().getResources().getDimensionPixelSize(intRes);
        }
      }
    }

    // A Drawable object wins over a drawable resource id; with neither, this side stays empty.
    Drawable startIcon = vectorTextViewParams.getDrawableStart();
    if (startIcon == null) {
      Number startRes = vectorTextViewParams.getDrawableStartRes();
      if (startRes == null) {
        startIcon = null;
      } else {
        intRes = startRes.intValue();
        startIcon = AppCompatResources.getDrawable(view.getContext(), intRes);
      }
    }

    Drawable startDrawable;
    if (startIcon == null) {
      startDrawable = null;
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // Every side is resized with the same width and height and tinted with the same color.
      startDrawable = DrawableExtensionKt.resize(startIcon, context, minWidthDimension, maxHeightDimension);
      DrawableExtensionKt.tint(startDrawable, vectorTextViewParams.getTintColor());
    }

    Drawable endIcon = vectorTextViewParams.getDrawableEnd();
    if (endIcon == null) {
      Number endRes = vectorTextViewParams.getDrawableEndRes();
      if (endRes == null) {
        endIcon = null;
      } else {
        intRes = endRes.intValue();
        endIcon = AppCompatResources.getDrawable(view.getContext(), intRes);
      }
    }

    Drawable endDrawable;
    if (endIcon == null) {
      endDrawable = null;
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      endDrawable = DrawableExtensionKt.resize(endIcon, context, minWidthDimension, maxHeightDimension);
      DrawableExtensionKt.tint(endDrawable, vectorTextViewParams.getTintColor());
    }

    Drawable bottomIcon = vectorTextViewParams.getDrawableBottom();
    if (bottomIcon == null) {
      Number bottomRes = vectorTextViewParams.getDrawableBottomRes();
      if (bottomRes == null) {
        bottomIcon = null;
      } else {
        intRes = bottomRes.intValue();
        bottomIcon = AppCompatResources.getDrawable(view.getContext(), intRes);
      }
    }

    Drawable bottomDrawable;
    if (bottomIcon == null) {
      bottomDrawable = null;
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      bottomDrawable = DrawableExtensionKt.resize(bottomIcon, context, minWidthDimension, maxHeightDimension);
      DrawableExtensionKt.tint(bottomDrawable, vectorTextViewParams.getTintColor());
    }

    Drawable topIcon = vectorTextViewParams.getDrawableTop();
    if (topIcon == null) {
      Number topRes = vectorTextViewParams.getDrawableTopRes();
      if (topRes == null) {
        topIcon = null;
      } else {
        intRes = topRes.intValue();
        topIcon = AppCompatResources.getDrawable(view.getContext(), intRes);
      }
    }

    Drawable topDrawable;
    if (topIcon == null) {
      topDrawable = null;
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      topDrawable = DrawableExtensionKt.resize(topIcon, context, minWidthDimension, maxHeightDimension);
      DrawableExtensionKt.tint(topDrawable, vectorTextViewParams.getTintColor());
    }

    // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so in an RTL layout
    // the end drawable goes left and the start drawable goes right.
    if (vectorTextViewParams.isRtlLayout()) {
      view.setCompoundDrawablesWithIntrinsicBounds(endDrawable, topDrawable, startDrawable, bottomDrawable);
    } else {
      view.setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
    }

    // A pixel padding takes precedence. paddingRes is read only when no pixel value is given, and
    // with neither the existing padding stays.
    Number padding = vectorTextViewParams.getCompoundDrawablePadding();
    if (padding != null) {
      view.setCompoundDrawablePadding(padding.intValue());
      paddingResult = Unit.INSTANCE;
    }

    // paddingResult records whether the pixel padding was applied.
    if (paddingResult == null) {
      Number paddingRes = vectorTextViewParams.getCompoundDrawablePaddingRes();
      if (paddingRes != null) {
        intRes = paddingRes.intValue();
        view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(intRes));
      }
    }

  }

  /**
   * Does nothing when the badge has no icon. Otherwise it builds params carrying the badge's
   * padding, width, height and tint, then places the icon on the side named by position.
   */
  public static final void applyDrawableTextParams(VectorTextView view, BadgeConfig badgeConfig) {
    if (badgeConfig.icon != null) {
      int width = badgeConfig.width;
      int height = badgeConfig.height;
      int padding = badgeConfig.padding;
      Integer tint = badgeConfig.tint;
      // Integer.MIN_VALUE marks an unset tint
      Integer tintColor = tint.intValue() != Integer.MIN_VALUE ? tint : null;

      VectorTextViewParams vectorTextViewParams = new VectorTextViewParams(null, null, null, null, null, null, null, null, false, Integer.valueOf(padding), Integer.valueOf(width), Integer.valueOf(height), null, tintColor, null, null, null);
      Position position = badgeConfig.position;
      // Each case sets that side's Drawable and nulls its resource id; a position not listed adds
      // no icon.
      switch (position) {
        case START:
          vectorTextViewParams.setDrawableStart(badgeConfig.icon);
          vectorTextViewParams.setDrawableStartRes(null);
          break;
        case TOP:
          vectorTextViewParams.setDrawableTop(badgeConfig.icon);
          vectorTextViewParams.setDrawableTopRes(null);
          break;
        case BOTTOM:
          vectorTextViewParams.setDrawableBottom(badgeConfig.icon);
          vectorTextViewParams.setDrawableBottomRes(null);
          break;
        case END:
          vectorTextViewParams.setDrawableEnd(badgeConfig.icon);
          vectorTextViewParams.setDrawableEndRes(null);
          break;
        default:
          break;
      }

      view.setDrawableTextViewParams(vectorTextViewParams);
    }
  }

  /**
   * Applies text, size, gravity, color and typeface from the style, in that order; setTextSize
   * with a bare float uses scaled pixels.
   */
  public static final void applyTextParams(TextView view, TextStyle textStyle) {
    boolean bold = textStyle.bold;
    CharSequence text;
    // When bold is set, the text is parsed as HTML so markup such as <b> renders. API 24 and later
    // use the platform parser with flags 0; older versions use LegacyHtml.
    if (bold) {
      String html = textStyle.text.toString();
      text = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : LegacyHtml.fromHtml(html);
    } else {
      if (bold) {
        throw new NoWhenBranchMatchedException();
      }
      // Non-bold text is set as the given CharSequence, without parsing.
      text = textStyle.text;
    }

    view.setText(text);
    view.setTextSize(textStyle.textSize);
    view.setGravity(textStyle.gravity);
    view.setTextColor(textStyle.textColor);
    Typeface typeface = textStyle.typeface;
    Unit typefaceResult;
    // A given typeface replaces the current one; with none, typefaceStyle (for example bold or
    // italic) is applied to the view's current typeface.
    if (typeface == null) {
      typefaceResult = null;
    } else {
      view.setTypeface(typeface);
      typefaceResult = Unit.INSTANCE;
    }

    if (typefaceResult == null) {
      view.setTypeface(view.getTypeface(), textStyle.typefaceStyle);
    }

  }
}
