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
import checks.Intrinsics;
import drawables.AssetFileReader;
import errors.UnexpectedCaseException;
import html.LegacyHtml;
import lang.Unit;
import resources.Localization;
import textparams.VectorTextViewParams;

public final class TextViewUtils {
  /**
   * Applies icon size, compound drawables and padding to the view. For every value, a field set
   * directly wins over its resource id. A value that is unset on both stays null.
   */
  public static final void applyVectorTextParams(TextView view, VectorTextViewParams vectorTextViewParams) {
    int intRes;
    // Height comes from iconHeight in pixels, else heightRes, else squareSizeRes. squareSizeRes is
    // read only when the other two are both null.
    Integer maxHeightDimension = vectorTextViewParams.iconHeight;
    Unit paddingResult = null;
    if (maxHeightDimension == null) {
      Number heightRes = vectorTextViewParams.heightRes;
      if (heightRes == null) {
        maxHeightDimension = null;
      } else {
        intRes = heightRes.intValue();
        maxHeightDimension = view.getContext().getResources().getDimensionPixelSize(intRes);
      }

      if (maxHeightDimension == null) {
        Number squareSizeRes = vectorTextViewParams.squareSizeRes;
        if (squareSizeRes == null) {
          maxHeightDimension = null;
        } else {
          intRes = squareSizeRes.intValue();
          maxHeightDimension = view.getContext().getResources().getDimensionPixelSize(intRes);
        }
      }
    }

    // Width uses the same order (iconWidth, widthRes, then squareSizeRes), so one square resource
    // can size both sides.
    Integer minWidthDimension = vectorTextViewParams.iconWidth;
    if (minWidthDimension == null) {
      Number widthRes = vectorTextViewParams.widthRes;
      if (widthRes == null) {
        minWidthDimension = null;
      } else {
        intRes = widthRes.intValue();
        minWidthDimension = view.getContext().getResources().getDimensionPixelSize(intRes);
      }

      if (minWidthDimension == null) {
        Number squareSizeRes = vectorTextViewParams.squareSizeRes;
        if (squareSizeRes == null) {
          minWidthDimension = null;
        } else {
          intRes = squareSizeRes.intValue();
          minWidthDimension = view.getContext().getResources().getDimensionPixelSize(intRes);
        }
      }
    }

    // A Drawable given directly takes precedence over drawableStartRes. The other three sides
    // follow the same rule.
    Drawable startIcon = vectorTextViewParams.drawableStart;
    if (startIcon == null) {
      Number startRes = vectorTextViewParams.drawableStartRes;
      if (startRes == null) {
        startIcon = null;
      } else {
        intRes = startRes.intValue();
        startIcon = Localization.getDrawable(view.getContext(), intRes);
      }
    }

    Drawable startDrawable;
    if (startIcon == null) {
      startDrawable = null;
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // Each icon is resized and tinted on its own. A null width or height is passed to
      // resizeDrawable as is.
      startDrawable = AssetFileReader.resizeDrawable(startIcon, context, minWidthDimension, maxHeightDimension);
      AssetFileReader.applyTint(startDrawable, vectorTextViewParams.tintColor);
    }

    Drawable endIcon = vectorTextViewParams.drawableEnd;
    if (endIcon == null) {
      Number endRes = vectorTextViewParams.drawableEndRes;
      if (endRes == null) {
        endIcon = null;
      } else {
        intRes = endRes.intValue();
        endIcon = Localization.getDrawable(view.getContext(), intRes);
      }
    }

    Drawable endDrawable;
    if (endIcon == null) {
      endDrawable = null;
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      endDrawable = AssetFileReader.resizeDrawable(endIcon, context, minWidthDimension, maxHeightDimension);
      AssetFileReader.applyTint(endDrawable, vectorTextViewParams.tintColor);
    }

    Drawable bottomIcon = vectorTextViewParams.drawableBottom;
    if (bottomIcon == null) {
      Number bottomRes = vectorTextViewParams.drawableBottomRes;
      if (bottomRes == null) {
        bottomIcon = null;
      } else {
        intRes = bottomRes.intValue();
        bottomIcon = Localization.getDrawable(view.getContext(), intRes);
      }
    }

    Drawable bottomDrawable;
    if (bottomIcon == null) {
      bottomDrawable = null;
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      bottomDrawable = AssetFileReader.resizeDrawable(bottomIcon, context, minWidthDimension, maxHeightDimension);
      AssetFileReader.applyTint(bottomDrawable, vectorTextViewParams.tintColor);
    }

    Drawable topIcon = vectorTextViewParams.drawableTop;
    if (topIcon == null) {
      Number topRes = vectorTextViewParams.drawableTopRes;
      if (topRes == null) {
        topIcon = null;
      } else {
        intRes = topRes.intValue();
        topIcon = Localization.getDrawable(view.getContext(), intRes);
      }
    }

    Drawable topDrawable;
    if (topIcon == null) {
      topDrawable = null;
    } else {
      Context context = view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      topDrawable = AssetFileReader.resizeDrawable(topIcon, context, minWidthDimension, maxHeightDimension);
      AssetFileReader.applyTint(topDrawable, vectorTextViewParams.tintColor);
    }

    // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom. In RTL the end icon
    // therefore goes left and the start icon right.
    if (vectorTextViewParams.isRtlLayout) {
      view.setCompoundDrawablesWithIntrinsicBounds(endDrawable, topDrawable, startDrawable, bottomDrawable);
    } else {
      view.setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
    }

    // A pixel padding wins over the resource id. paddingResult records that it was applied, so the
    // id is then ignored. With neither set, the existing padding stays.
    Number padding = vectorTextViewParams.compoundDrawablePadding;
    if (padding != null) {
      view.setCompoundDrawablePadding(padding.intValue());
      paddingResult = Unit.INSTANCE;
    }

    if (paddingResult == null) {
      Number paddingRes = vectorTextViewParams.compoundDrawablePaddingRes;
      if (paddingRes != null) {
        intRes = paddingRes.intValue();
        view.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(intRes));
      }
    }

  }

  /**
   * Does nothing when the badge has no icon. tint must be non-null, because it is unboxed to
   * compare with the unset marker.
   */
  public static final void applyDrawableTextParams(VectorTextView view, BadgeConfig badgeConfig) {
    if (badgeConfig.icon != null) {
      int width = badgeConfig.width;
      int height = badgeConfig.height;
      int padding = badgeConfig.padding;
      Integer tint = badgeConfig.tint;
      // Integer.MIN_VALUE marks an unset tint
      Integer tintColor = tint.intValue() != Integer.MIN_VALUE ? tint : null;

      VectorTextViewParams vectorTextViewParams = new VectorTextViewParams(null, null, null, null, Integer.valueOf(padding), Integer.valueOf(width), Integer.valueOf(height), null, tintColor, null, null, null, 119295);
      Position position = badgeConfig.position;
      // Only the slot for the badge position gets the icon, and that slot's resource id is
      // cleared. Any other position applies the params with no icon.
      switch (position) {
        case START:
          vectorTextViewParams.drawableStart = badgeConfig.icon;
          vectorTextViewParams.drawableStartRes = null;
          break;
        case TOP:
          vectorTextViewParams.drawableTop = badgeConfig.icon;
          vectorTextViewParams.drawableTopRes = null;
          break;
        case BOTTOM:
          vectorTextViewParams.drawableBottom = badgeConfig.icon;
          vectorTextViewParams.drawableBottomRes = null;
          break;
        case END:
          vectorTextViewParams.drawableEnd = badgeConfig.icon;
          vectorTextViewParams.drawableEndRes = null;
          break;
        default:
          break;
      }

      view.setDrawableTextViewParams(vectorTextViewParams);
    }
  }

  /**
   * Bold text is parsed as HTML, so any markup in it renders and literal angle brackets must be
   * escaped. Other text is set as given.
   */
  public static final void applyTextParams(TextView view, TextStyle textStyle) {
    boolean bold = textStyle.bold;
    CharSequence text;
    if (bold) {
      String html = textStyle.text.toString();
      // Html.fromHtml with flags needs API 24, and flag 0 is the legacy mode. LegacyHtml covers
      // older releases.
      text = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : LegacyHtml.fromHtml(html);
    } else {
      if (bold) {
        throw new UnexpectedCaseException(3);
      }
      text = textStyle.text;
    }

    view.setText(text);
    // The single-argument setTextSize reads the size in scaled pixels.
    view.setTextSize(textStyle.textSize);
    view.setGravity(textStyle.gravity);
    view.setTextColor(textStyle.textColor);
    Typeface typeface = textStyle.typeface;
    Unit typefaceResult;
    // A given typeface replaces the view's current one.
    if (typeface == null) {
      typefaceResult = null;
    } else {
      view.setTypeface(typeface);
      typefaceResult = Unit.INSTANCE;
    }

    if (typefaceResult == null) {
      view.setTypeface(view.getTypeface(), textStyle.maxLines);
    }

  }
}
