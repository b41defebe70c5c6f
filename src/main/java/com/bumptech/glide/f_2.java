/*
 * Groups static helpers for color arithmetic, theme attribute lookup, URL form encoding and query
 * parsing, modular step rounding, animation timing, screen and intent utilities, per-country key
 * lookups, and checks on small integer state codes, alongside int arrays of styleable attribute
 * ids. The helpers chain only in a few places: resolveAttrOrDefault hands a found value to
 * resolveTypedValue, checkTrue raises through assertionError, roundToStep builds on imod,
 * urlEncodeRfc3986 rewrites urlEncode's output, and parseQuery decodes through urlDecode. Nothing
 * is kept between calls apart from the final tables and instances. The country-based lookups read
 * whatever country the AppCache singleton holds at the moment of the call. The two instances serve
 * as Callback2 receivers whose callbacks do nothing.
 */
package com.bumptech.glide;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.ixravel.country.SupportedCountry;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import app.cart.AppCache;
import app.api.callback.Callback2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements Callback2 only through the two empty callback methods near the end; every other
 * member is static and needs no instance.
 */
public class f_2 implements Callback2 {
  public f_2() {}

  /**
   * Never returns normally: it always throws, and the AssertionError return type lets callers
   * write throw assertionError(...) so the compiler treats the call site as terminating, as
   * checkTrue does. The message goes through String.format, so a format specifier in message with
   * no matching argument raises an IllegalFormatException instead of the assertion.
   */
  public static AssertionError assertionError(String message, Object... args) {
    throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
  }

  /**
   * Reads the color attribute from the view's theme with no fallback, unlike resolveAttrOrDefault;
   * MaterialColors.getColor throws IllegalArgumentException when the theme does not define attrId.
   */
  public static int resolveColorAttr(View view, int attrId) {
    return MaterialColors.getColor(view, attrId);
  }

  // Last element of the progression from 'where' towards 'from' with the given step.
  public static final int roundToStep(int where, int from, int step) {
    // Positive step: when where is below from, from is pulled down to the nearest value not above
    // it that is congruent to where modulo step.
    if(step > 0) {
      if(where < from) {
        // Example where=3, from=10, step=4: imod(10,4)=2, imod(3,4)=3, imod(2-3,4)=3, so from
        // becomes 7, which is 3 plus one step. The outer imod keeps the amount subtracted in
        // 0..step-1 and no larger than from-where, so the result stays within [where, from].
        from -= imod(imod(from, step) - imod(where, step), step);
      }
    } else {
      // Only reached with a step of zero or less, so this rejects exactly zero; a negative step
      // mirrors the branch above, pushing from up to the nearest value congruent to where modulo
      // -step.
      if(step >= 0) {
        throw new IllegalArgumentException("Step is zero.");
      }
      if(where > from) {
        // Example where=10, from=3, step=-4: imod(10,4)=2, imod(3,4)=3, imod(2-3,4)=3, so from
        // becomes 6, which is 10 minus one step.
        from += imod(imod(where, -step) - imod(from, -step), -step);
      }
    }
    // For a positive step with where >= from, or a negative step with where <= from, from is
    // returned untouched even if it is not congruent to where.
    return from;
  }

  /**
   * Floor-style remainder: for positive b the result always lies in 0..b-1, unlike Java's %, which
   * takes the sign of a. Example imod(-1, 4): -1 % 4 is -1, plus 4 gives 3. roundToStep only
   * passes it positive divisors.
   */
  private static final int imod(int a, int b) {
    int m = a % b;
    return m >= 0?m:(m+b);
  }

  /**
   * Each array lists attribute ids in the form Context.obtainStyledAttributes takes, where the
   * value for an id is read back at that id's index in the returned TypedArray; reordering an
   * array shifts every index a caller reads. Platform android.R.attr ids and app-level attrs from
   * other R classes are mixed in the same arrays.
   */
  public static final int[] ActionBarAttrs = {
      company.tap.gosellapi.R.attr.background,company.tap.gosellapi.R.attr.backgroundSplit,company.tap.gosellapi.R.attr.backgroundStacked,company.tap.gosellapi.R.attr.contentInsetEnd,company.tap.gosellapi.R.attr.contentInsetEndWithActions,company.tap.gosellapi.R.attr.contentInsetLeft,company.tap.gosellapi.R.attr.contentInsetRight,company.tap.gosellapi.R.attr.contentInsetStart,company.tap.gosellapi.R.attr.contentInsetStartWithNavigation,company.tap.gosellapi.R.attr.customNavigationLayout,company.tap.gosellapi.R.attr.displayOptions,company.tap.gosellapi.R.attr.divider,company.tap.gosellapi.R.attr.elevation,company.tap.gosellapi.R.attr.height,company.tap.gosellapi.R.attr.hideOnContentScroll,company.tap.gosellapi.R.attr.homeAsUpIndicator,company.tap.gosellapi.R.attr.homeLayout,company.tap.gosellapi.R.attr.icon,company.tap.gosellapi.R.attr.indeterminateProgressStyle,company.tap.gosellapi.R.attr.itemPadding,company.tap.gosellapi.R.attr.logo,company.tap.gosellapi.R.attr.navigationMode,company.tap.gosellapi.R.attr.popupTheme,company.tap.gosellapi.R.attr.progressBarPadding,company.tap.gosellapi.R.attr.progressBarStyle,company.tap.gosellapi.R.attr.subtitle,company.tap.gosellapi.R.attr.subtitleTextStyle,company.tap.gosellapi.R.attr.title,company.tap.gosellapi.R.attr.titleTextStyle    };
  public static final int[] LayoutGravityAttrs = {
      android.R.attr.layout_gravity    };
  public static final int[] MinWidthAttrs = {
      android.R.attr.minWidth    };
  public static final int[] ActionModeAttrs = {
      company.tap.gosellapi.R.attr.background,company.tap.gosellapi.R.attr.backgroundSplit,company.tap.gosellapi.R.attr.closeItemLayout,company.tap.gosellapi.R.attr.height,company.tap.gosellapi.R.attr.subtitleTextStyle,company.tap.gosellapi.R.attr.titleTextStyle    };
  public static final int[] AlertDialogAttrs = {
      android.R.attr.layout,company.tap.gosellapi.R.attr.buttonIconDimen,company.tap.gosellapi.R.attr.buttonPanelSideLayout,company.tap.gosellapi.R.attr.listItemLayout,company.tap.gosellapi.R.attr.listLayout,company.tap.gosellapi.R.attr.multiChoiceItemLayout,company.tap.gosellapi.R.attr.showTitle,company.tap.gosellapi.R.attr.singleChoiceItemLayout    };
  public static final int[] AppCompatImageViewAttrs = {
      android.R.attr.src,company.tap.gosellapi.R.attr.srcCompat,company.tap.gosellapi.R.attr.tint,company.tap.gosellapi.R.attr.tintMode    };
  public static final int[] AppCompatSeekBarAttrs = {
      android.R.attr.thumb,company.tap.gosellapi.R.attr.tickMark,company.tap.gosellapi.R.attr.tickMarkTint,company.tap.gosellapi.R.attr.tickMarkTintMode    };
  public static final int[] AppCompatTextHelperAttrs = {
      android.R.attr.textAppearance,android.R.attr.drawableTop,android.R.attr.drawableBottom,android.R.attr.drawableLeft,android.R.attr.drawableRight,android.R.attr.drawableStart,android.R.attr.drawableEnd    };
  public static final int[] AppCompatTextViewAttrs = {
      android.R.attr.textAppearance,company.tap.gosellapi.R.attr.autoSizeMaxTextSize,company.tap.gosellapi.R.attr.autoSizeMinTextSize,company.tap.gosellapi.R.attr.autoSizePresetSizes,company.tap.gosellapi.R.attr.autoSizeStepGranularity,company.tap.gosellapi.R.attr.autoSizeTextType,company.tap.gosellapi.R.attr.drawableBottomCompat,company.tap.gosellapi.R.attr.drawableEndCompat,company.tap.gosellapi.R.attr.drawableLeftCompat,company.tap.gosellapi.R.attr.drawableRightCompat,company.tap.gosellapi.R.attr.drawableStartCompat,company.tap.gosellapi.R.attr.drawableTint,company.tap.gosellapi.R.attr.drawableTintMode,company.tap.gosellapi.R.attr.drawableTopCompat,com.durratchina.android.R.attr.emojiCompatEnabled,company.tap.gosellapi.R.attr.firstBaselineToTopHeight,company.tap.gosellapi.R.attr.fontFamily,company.tap.gosellapi.R.attr.fontVariationSettings,company.tap.gosellapi.R.attr.lastBaselineToBottomHeight,company.tap.gosellapi.R.attr.lineHeight,company.tap.gosellapi.R.attr.textAllCaps,company.tap.gosellapi.R.attr.textLocale    };
  public static final int[] AppThemeAttrs = {
      android.R.attr.windowIsFloating,android.R.attr.windowAnimationStyle,company.tap.gosellapi.R.attr.actionBarDivider,company.tap.gosellapi.R.attr.actionBarItemBackground,company.tap.gosellapi.R.attr.actionBarPopupTheme,company.tap.gosellapi.R.attr.actionBarSize,company.tap.gosellapi.R.attr.actionBarSplitStyle,company.tap.gosellapi.R.attr.actionBarStyle,company.tap.gosellapi.R.attr.actionBarTabBarStyle,company.tap.gosellapi.R.attr.actionBarTabStyle,company.tap.gosellapi.R.attr.actionBarTabTextStyle,company.tap.gosellapi.R.attr.actionBarTheme,company.tap.gosellapi.R.attr.actionBarWidgetTheme,company.tap.gosellapi.R.attr.actionButtonStyle,company.tap.gosellapi.R.attr.actionDropDownStyle,company.tap.gosellapi.R.attr.actionMenuTextAppearance,company.tap.gosellapi.R.attr.actionMenuTextColor,company.tap.gosellapi.R.attr.actionModeBackground,company.tap.gosellapi.R.attr.actionModeCloseButtonStyle,company.tap.gosellapi.R.attr.actionModeCloseContentDescription,company.tap.gosellapi.R.attr.actionModeCloseDrawable,company.tap.gosellapi.R.attr.actionModeCopyDrawable,company.tap.gosellapi.R.attr.actionModeCutDrawable,company.tap.gosellapi.R.attr.actionModeFindDrawable,company.tap.gosellapi.R.attr.actionModePasteDrawable,company.tap.gosellapi.R.attr.actionModePopupWindowStyle,company.tap.gosellapi.R.attr.actionModeSelectAllDrawable,company.tap.gosellapi.R.attr.actionModeShareDrawable,company.tap.gosellapi.R.attr.actionModeSplitBackground,company.tap.gosellapi.R.attr.actionModeStyle,company.tap.gosellapi.R.attr.actionModeTheme,company.tap.gosellapi.R.attr.actionModeWebSearchDrawable,company.tap.gosellapi.R.attr.actionOverflowButtonStyle,company.tap.gosellapi.R.attr.actionOverflowMenuStyle,company.tap.gosellapi.R.attr.activityChooserViewStyle,company.tap.gosellapi.R.attr.alertDialogButtonGroupStyle,company.tap.gosellapi.R.attr.alertDialogCenterButtons,company.tap.gosellapi.R.attr.alertDialogStyle,company.tap.gosellapi.R.attr.alertDialogTheme,company.tap.gosellapi.R.attr.autoCompleteTextViewStyle,company.tap.gosellapi.R.attr.borderlessButtonStyle,company.tap.gosellapi.R.attr.buttonBarButtonStyle,company.tap.gosellapi.R.attr.buttonBarNegativeButtonStyle,company.tap.gosellapi.R.attr.buttonBarNeutralButtonStyle,company.tap.gosellapi.R.attr.buttonBarPositiveButtonStyle,company.tap.gosellapi.R.attr.buttonBarStyle,company.tap.gosellapi.R.attr.buttonStyle,company.tap.gosellapi.R.attr.buttonStyleSmall,company.tap.gosellapi.R.attr.checkboxStyle,company.tap.gosellapi.R.attr.checkedTextViewStyle,company.tap.gosellapi.R.attr.colorAccent,company.tap.gosellapi.R.attr.colorBackgroundFloating,company.tap.gosellapi.R.attr.colorButtonNormal,company.tap.gosellapi.R.attr.colorControlActivated,company.tap.gosellapi.R.attr.colorControlHighlight,company.tap.gosellapi.R.attr.colorControlNormal,company.tap.gosellapi.R.attr.colorError,company.tap.gosellapi.R.attr.colorPrimary,company.tap.gosellapi.R.attr.colorPrimaryDark,company.tap.gosellapi.R.attr.colorSwitchThumbNormal,company.tap.gosellapi.R.attr.controlBackground,company.tap.gosellapi.R.attr.dialogCornerRadius,company.tap.gosellapi.R.attr.dialogPreferredPadding,company.tap.gosellapi.R.attr.dialogTheme,company.tap.gosellapi.R.attr.dividerHorizontal,company.tap.gosellapi.R.attr.dividerVertical,company.tap.gosellapi.R.attr.dropDownListViewStyle,company.tap.gosellapi.R.attr.dropdownListPreferredItemHeight,company.tap.gosellapi.R.attr.editTextBackground,company.tap.gosellapi.R.attr.editTextColor,company.tap.gosellapi.R.attr.editTextStyle,company.tap.gosellapi.R.attr.homeAsUpIndicator,company.tap.gosellapi.R.attr.imageButtonStyle,company.tap.gosellapi.R.attr.listChoiceBackgroundIndicator,company.tap.gosellapi.R.attr.listChoiceIndicatorMultipleAnimated,company.tap.gosellapi.R.attr.listChoiceIndicatorSingleAnimated,company.tap.gosellapi.R.attr.listDividerAlertDialog,company.tap.gosellapi.R.attr.listMenuViewStyle,company.tap.gosellapi.R.attr.listPopupWindowStyle,company.tap.gosellapi.R.attr.listPreferredItemHeight,company.tap.gosellapi.R.attr.listPreferredItemHeightLarge,company.tap.gosellapi.R.attr.listPreferredItemHeightSmall,company.tap.gosellapi.R.attr.listPreferredItemPaddingEnd,company.tap.gosellapi.R.attr.listPreferredItemPaddingLeft,company.tap.gosellapi.R.attr.listPreferredItemPaddingRight,company.tap.gosellapi.R.attr.listPreferredItemPaddingStart,company.tap.gosellapi.R.attr.panelBackground,company.tap.gosellapi.R.attr.panelMenuListTheme,company.tap.gosellapi.R.attr.panelMenuListWidth,company.tap.gosellapi.R.attr.popupMenuStyle,company.tap.gosellapi.R.attr.popupWindowStyle,company.tap.gosellapi.R.attr.radioButtonStyle,company.tap.gosellapi.R.attr.ratingBarStyle,company.tap.gosellapi.R.attr.ratingBarStyleIndicator,company.tap.gosellapi.R.attr.ratingBarStyleSmall,company.tap.gosellapi.R.attr.searchViewStyle,company.tap.gosellapi.R.attr.seekBarStyle,company.tap.gosellapi.R.attr.selectableItemBackground,company.tap.gosellapi.R.attr.selectableItemBackgroundBorderless,company.tap.gosellapi.R.attr.spinnerDropDownItemStyle,company.tap.gosellapi.R.attr.spinnerStyle,company.tap.gosellapi.R.attr.switchStyle,company.tap.gosellapi.R.attr.textAppearanceLargePopupMenu,company.tap.gosellapi.R.attr.textAppearanceListItem,company.tap.gosellapi.R.attr.textAppearanceListItemSecondary,company.tap.gosellapi.R.attr.textAppearanceListItemSmall,company.tap.gosellapi.R.attr.textAppearancePopupMenuHeader,company.tap.gosellapi.R.attr.textAppearanceSearchResultSubtitle,company.tap.gosellapi.R.attr.textAppearanceSearchResultTitle,company.tap.gosellapi.R.attr.textAppearanceSmallPopupMenu,company.tap.gosellapi.R.attr.textColorAlertDialogListItem,company.tap.gosellapi.R.attr.textColorSearchUrl,company.tap.gosellapi.R.attr.toolbarNavigationButtonStyle,company.tap.gosellapi.R.attr.toolbarStyle,company.tap.gosellapi.R.attr.tooltipForegroundColor,company.tap.gosellapi.R.attr.tooltipFrameBackground,company.tap.gosellapi.R.attr.viewInflaterClass,company.tap.gosellapi.R.attr.windowActionBar,company.tap.gosellapi.R.attr.windowActionBarOverlay,company.tap.gosellapi.R.attr.windowActionModeOverlay,company.tap.gosellapi.R.attr.windowFixedHeightMajor,company.tap.gosellapi.R.attr.windowFixedHeightMinor,company.tap.gosellapi.R.attr.windowFixedWidthMajor,company.tap.gosellapi.R.attr.windowFixedWidthMinor,company.tap.gosellapi.R.attr.windowMinWidthMajor,company.tap.gosellapi.R.attr.windowMinWidthMinor,company.tap.gosellapi.R.attr.windowNoTitle    };
  public static final int[] AllowStackingAttrs = {
      company.tap.gosellapi.R.attr.allowStacking    };
  public static final int[] CheckMarkAttrs = {
      android.R.attr.checkMark,com.durratchina.android.R.attr.checkMarkCompat,com.durratchina.android.R.attr.checkMarkTint,com.durratchina.android.R.attr.checkMarkTintMode    };
  public static final int[] ButtonAttrs = {
      android.R.attr.button,company.tap.gosellapi.R.attr.buttonCompat,company.tap.gosellapi.R.attr.buttonTint,company.tap.gosellapi.R.attr.buttonTintMode    };
  public static final int[] DrawerArrowAttrs = {
      company.tap.gosellapi.R.attr.arrowHeadLength,company.tap.gosellapi.R.attr.arrowShaftLength,company.tap.gosellapi.R.attr.barLength,company.tap.gosellapi.R.attr.color,company.tap.gosellapi.R.attr.drawableSize,company.tap.gosellapi.R.attr.gapBetweenBars,company.tap.gosellapi.R.attr.spinBars,company.tap.gosellapi.R.attr.thickness    };
  public static final int[] LinearLayoutAttrs = {
      android.R.attr.gravity,android.R.attr.orientation,android.R.attr.baselineAligned,android.R.attr.baselineAlignedChildIndex,android.R.attr.weightSum,company.tap.gosellapi.R.attr.divider,company.tap.gosellapi.R.attr.dividerPadding,company.tap.gosellapi.R.attr.measureWithLargestChild,company.tap.gosellapi.R.attr.showDividers    };
  public static final int[] ListPopupWindowAttrs = {
      android.R.attr.dropDownHorizontalOffset,android.R.attr.dropDownVerticalOffset    };
  public static final int[] MenuGroupAttrs = {
      android.R.attr.enabled,android.R.attr.id,android.R.attr.visible,android.R.attr.menuCategory,android.R.attr.orderInCategory,android.R.attr.checkableBehavior    };
  public static final int[] MenuItemAttrs = {
      android.R.attr.icon,android.R.attr.enabled,android.R.attr.id,android.R.attr.checked,android.R.attr.visible,android.R.attr.menuCategory,android.R.attr.orderInCategory,android.R.attr.title,android.R.attr.titleCondensed,android.R.attr.alphabeticShortcut,android.R.attr.numericShortcut,android.R.attr.checkable,android.R.attr.onClick,company.tap.gosellapi.R.attr.actionLayout,company.tap.gosellapi.R.attr.actionProviderClass,company.tap.gosellapi.R.attr.actionViewClass,company.tap.gosellapi.R.attr.alphabeticModifiers,company.tap.gosellapi.R.attr.contentDescription,company.tap.gosellapi.R.attr.iconTint,company.tap.gosellapi.R.attr.iconTintMode,company.tap.gosellapi.R.attr.numericModifiers,company.tap.gosellapi.R.attr.showAsAction,company.tap.gosellapi.R.attr.tooltipText    };
  public static final int[] NavigationViewAttrs = {
      android.R.attr.windowAnimationStyle,android.R.attr.itemTextAppearance,android.R.attr.horizontalDivider,android.R.attr.verticalDivider,android.R.attr.headerBackground,android.R.attr.itemBackground,android.R.attr.itemIconDisabledAlpha,company.tap.gosellapi.R.attr.preserveIconSpacing,company.tap.gosellapi.R.attr.subMenuArrow    };
  public static final int[] PopupWindowAttrs = {
      android.R.attr.popupBackground,android.R.attr.popupAnimationStyle,company.tap.gosellapi.R.attr.overlapAnchor    };
  public static final int[] ButtonBarLayoutAttrs = {
      company.tap.gosellapi.R.attr.paddingBottomNoButtons,company.tap.gosellapi.R.attr.paddingTopNoTitle    };
  public static final int[] SearchViewAttrs = {
      android.R.attr.focusable,android.R.attr.maxWidth,android.R.attr.inputType,android.R.attr.imeOptions,company.tap.gosellapi.R.attr.closeIcon,company.tap.gosellapi.R.attr.commitIcon,company.tap.gosellapi.R.attr.defaultQueryHint,company.tap.gosellapi.R.attr.goIcon,company.tap.gosellapi.R.attr.iconifiedByDefault,company.tap.gosellapi.R.attr.layout,company.tap.gosellapi.R.attr.queryBackground,company.tap.gosellapi.R.attr.queryHint,company.tap.gosellapi.R.attr.searchHintIcon,company.tap.gosellapi.R.attr.searchIcon,company.tap.gosellapi.R.attr.submitBackground,company.tap.gosellapi.R.attr.suggestionRowLayout,company.tap.gosellapi.R.attr.voiceIcon    };
  public static final int[] SpinnerAttrs = {
      android.R.attr.entries,android.R.attr.popupBackground,android.R.attr.prompt,android.R.attr.dropDownWidth,company.tap.gosellapi.R.attr.popupTheme    };
  public static final int[] SwitchCompatAttrs = {
      android.R.attr.textOn,android.R.attr.textOff,android.R.attr.thumb,company.tap.gosellapi.R.attr.showText,company.tap.gosellapi.R.attr.splitTrack,company.tap.gosellapi.R.attr.switchMinWidth,company.tap.gosellapi.R.attr.switchPadding,company.tap.gosellapi.R.attr.switchTextAppearance,company.tap.gosellapi.R.attr.thumbTextPadding,company.tap.gosellapi.R.attr.thumbTint,company.tap.gosellapi.R.attr.thumbTintMode,company.tap.gosellapi.R.attr.track,company.tap.gosellapi.R.attr.trackTint,company.tap.gosellapi.R.attr.trackTintMode    };
  public static final int[] TextAppearanceAttrs = {
      android.R.attr.textSize,android.R.attr.typeface,android.R.attr.textStyle,android.R.attr.textColor,android.R.attr.textColorHint,android.R.attr.textColorLink,android.R.attr.shadowColor,android.R.attr.shadowDx,android.R.attr.shadowDy,android.R.attr.shadowRadius,android.R.attr.fontFamily,android.R.attr.textFontWeight,company.tap.gosellapi.R.attr.fontFamily,company.tap.gosellapi.R.attr.fontVariationSettings,company.tap.gosellapi.R.attr.textAllCaps,company.tap.gosellapi.R.attr.textLocale    };
  public static final int[] ToolbarAttrs = {
      android.R.attr.gravity,android.R.attr.minHeight,company.tap.gosellapi.R.attr.buttonGravity,company.tap.gosellapi.R.attr.collapseContentDescription,company.tap.gosellapi.R.attr.collapseIcon,company.tap.gosellapi.R.attr.contentInsetEnd,company.tap.gosellapi.R.attr.contentInsetEndWithActions,company.tap.gosellapi.R.attr.contentInsetLeft,company.tap.gosellapi.R.attr.contentInsetRight,company.tap.gosellapi.R.attr.contentInsetStart,company.tap.gosellapi.R.attr.contentInsetStartWithNavigation,company.tap.gosellapi.R.attr.logo,company.tap.gosellapi.R.attr.logoDescription,company.tap.gosellapi.R.attr.maxButtonHeight,company.tap.gosellapi.R.attr.menu,company.tap.gosellapi.R.attr.navigationContentDescription,company.tap.gosellapi.R.attr.navigationIcon,company.tap.gosellapi.R.attr.popupTheme,company.tap.gosellapi.R.attr.subtitle,company.tap.gosellapi.R.attr.subtitleTextAppearance,company.tap.gosellapi.R.attr.subtitleTextColor,company.tap.gosellapi.R.attr.title,company.tap.gosellapi.R.attr.titleMargin,company.tap.gosellapi.R.attr.titleMarginBottom,company.tap.gosellapi.R.attr.titleMarginEnd,company.tap.gosellapi.R.attr.titleMarginStart,company.tap.gosellapi.R.attr.titleMarginTop,company.tap.gosellapi.R.attr.titleMargins,company.tap.gosellapi.R.attr.titleTextAppearance,company.tap.gosellapi.R.attr.titleTextColor    };
  public static final int[] ViewBackgroundHelperAttrs = {
      android.R.attr.background,company.tap.gosellapi.R.attr.backgroundTint,company.tap.gosellapi.R.attr.backgroundTintMode    };
  public static final int[] ViewStubCompatAttrs = {
      android.R.attr.id,android.R.attr.layout,android.R.attr.inflatedId    };
  public static final int[] ThemedViewAttrs = {
      android.R.attr.theme,android.R.attr.focusable,company.tap.gosellapi.R.attr.paddingEnd,company.tap.gosellapi.R.attr.paddingStart,company.tap.gosellapi.R.attr.theme    };
  /**
   * Two distinct instances of a class with no fields; since onError and onSuccess are empty,
   * either one can be passed as a Callback2 whose outcome is discarded.
   */
  public static final f_2 INSTANCE = new f_2();
  /**
   * A separate object from INSTANCE, so identity comparisons can tell the two apart even though
   * they behave the same.
   */
  public static final f_2 SECONDARY_INSTANCE = new f_2();

  public static int setColorAlpha(int color, int alphaInt) {
    // Scales the color's existing alpha by alphaInt/255 instead of replacing it, with integer
    // division truncating. Example alpha 128 and alphaInt 128: 128*128/255 = 64. An alphaInt in
    // 0..255 keeps the product within 0..255, the range ColorUtils.setAlphaComponent accepts.
    alphaInt = Color.alpha(color) * alphaInt / 255;
    return ColorUtils.setAlphaComponent(color, alphaInt);
  }

  public static int packShorts(short lo, short hi) {
    // The first argument ends up in the upper 16 bits and the second in the lower 16. Masking with
    // 0xFFFF drops sign extension, so a negative short cannot overwrite the other half: lo=1,
    // hi=-1 gives 0x0001FFFF (131071), not -1. A lo with its top bit set makes the result
    // negative.
    return ((lo & 0xFFFF) << 16 | (hi & 0xFFFF));
  }

  public static int resolveAttrOrDefault(Context context, int attrId, int _default) {
    TypedValue typedValue = MaterialAttributes.resolve(context, attrId);
    // Falls back to _default only when the theme has no value for attrId; a found value goes
    // through resolveTypedValue, which reads either a referenced color resource or the inline
    // data.
    return typedValue != null?resolveTypedValue(context, typedValue):_default;
  }

  /**
   * Keeps every char that Character.isDigit accepts, which includes non-ASCII decimal digits, not
   * just 0-9. Example "+1 (555) 010" gives "1555010"; a null text throws NullPointerException at
   * toCharArray.
   */
  public static String extractDigits(String text) {
    StringBuilder builder = new StringBuilder();
    for(char c : text.toCharArray()) {
      if(Character.isDigit(c)) {
        builder.append(c);
      }
    }
    return builder.toString();
  }

  /**
   * Returns a TreeMap, so entries come back sorted by key, and a repeated key keeps the last value
   * seen. Example "b=2&a=1&flag" gives {a=1, b=2, flag=}. A null query yields an empty map, and so
   * does an empty string, whose single empty piece is skipped below.
   */
  public static TreeMap parseQuery(String queryString, boolean decode) {
    TreeMap params = new TreeMap<>();
    if(queryString == null) {
      return params;
    }
    for(String pair : queryString.split("&")) {
      String[] parts = pair.split("=");
      // String.split drops trailing empty strings, so "a=" splits to just ["a"] and is handled by
      // the else branch with an empty value.
      if(parts.length == 2) {
        String key;
        String value;
        if(decode) {
          key = urlDecode(parts[0]);
          value = urlDecode(parts[1]);
        } else {
          key = parts[0];
          value = parts[1];
        }
        params.put(key, value);
      } else if(!TextUtils.isEmpty(parts[0])) {
        params.put(decode ? urlDecode(parts[0]) : parts[0], "");
      }
    }
    return params;
  }

  public static String urlEncode(String toEncode) {
    // "UTF8" is an accepted alias for UTF-8 in Java's charset lookup. The result is form encoding:
    // a space becomes '+', '~' becomes %7E and '*' is left as is, which is what urlEncodeRfc3986
    // rewrites.
    String charset = "UTF8";
    if(toEncode == null) {
      return "";
    } else {
      try {
        String result = URLEncoder.encode(toEncode, charset);
        return result;
      } catch (UnsupportedEncodingException e) {
        // The checked UnsupportedEncodingException is rethrown unchecked, so callers need no try
        // block.
        throw new RuntimeException(e.getMessage(), e);
      }
    }
  }

  // Form-encodes, then rewrites '*', '+' and "%7E" to their RFC 3986 forms.
  public static String urlEncodeRfc3986(String toEncode) {
    if(toEncode == null) {
      return "";
    } else {
      StringBuilder result = new StringBuilder();
      // Because urlEncode already escaped any literal '+' as %2B, every '+' left here stands for a
      // space and can become %20. Example "a b*~" encodes to "a+b*%7E" and is rewritten to
      // "a%20b%2A~".
      String sValue = urlEncode(toEncode);
      int i = 0;

      for(int size = sValue.length(); i < size; ++i) {
        char c = sValue.charAt(i);
        if(c == '*') {
          result.append("%2A");
        } else if(c == '+') {
          result.append("%20");
        } else if(c == '%' && i + 2 < size && sValue.charAt(i + 1) == '7' && sValue.charAt(i + 2) == 'E') {
          result.append('~');
          i += 2;
        } else {
          result.append(c);
        }
      }

      return result.toString();
    }
  }

  /**
   * Reverses form encoding, turning '+' into a space and %XX escapes into bytes read as UTF-8;
   * null gives an empty string, and a malformed escape such as "%G1" makes URLDecoder throw
   * IllegalArgumentException.
   */
  public static String urlDecode(String toDecode) {
    String charset = "UTF8";
    if(toDecode == null) {
      return "";
    } else {
      try {
        String result = URLDecoder.decode(toDecode, charset);
        return result;
      } catch (UnsupportedEncodingException e) {
        throw new RuntimeException(e.getMessage(), e);
      }
    }
  }

  public static String buildPerformanceConsoleUrl(String projectId, String appId) {
    // Fills the project id, and the app id prefixed with "android:", into a path under the
    // Firebase console host; neither id is encoded, so any characters they contain pass through as
    // given.
    return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectId, appId);
  }

  public static final Point getScreenLocation(View view) {
    int[] array = new int[]{0, 0};
    // getLocationOnScreen writes x then y into the two-slot array, giving the view's top-left
    // corner in screen coordinates.
    view.getLocationOnScreen(array);
    return new Point(array[0], array[1]);
  }

  public static boolean startIfResolvable(Context context, Intent intent) {
    // Starts the intent only if queryIntentActivities finds at least one matching activity, so an
    // unresolvable intent returns false instead of startActivity throwing
    // ActivityNotFoundException.
    if(!context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
      context.startActivity(intent);
      return true;
    } else {
      return false;
    }
  }

  public static String getGoogleSignInClientId(Context context) {
    // A cached country wins and its googleSignInClient field is returned; with no country cached,
    // the value comes from the string resource. The resource is read on every call, even when the
    // country's value is used.
    SupportedCountry country = AppCache.getInstance().getCountry();
    String googleSignInClient = context.getString(com.durratchina.android.R.string.google_sign_in_client_id);
    return country != null ? country.googleSignInClient : googleSignInClient;
  }

  public static String getApplicationKey() {
    // Same lookup order as getGoogleSignInClientId, but with no country cached the result is a
    // fixed literal instead of a resource.
    SupportedCountry country = AppCache.getInstance().getCountry();
    return country != null ? country.applicationKey : "YOUR_APPLICATION_KEY";
  }

  // Converts sRGB to CIE XYZ and treats the color as light when its luminance (Y) exceeds 50%.
  public static boolean isLightColor(int color) {
    // A color value of exactly 0, transparent black, returns false without any math; alpha is
    // otherwise ignored, so the answer depends on the RGB channels alone.
    if(color != 0) {
      double[] xyz = new double[3];
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      if(xyz.length != 3) {
        throw new IllegalArgumentException("outXyz must have a length of 3.");
      }
      // Each channel is scaled to 0..1 and linearized with the sRGB transfer curve: the linear
      // segment below 0.04045 and the 2.4 power curve above it.
      double sr = red / 255.0;
      double r = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
      double sg = green / 255.0;
      double g = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
      double sb = blue / 255.0;
      double b = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
      xyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0;
      // The test below reads Y, which weights linear green most. White gives 100 and is light;
      // pure green gives 71.52 and is light; pure red gives 21.26 and is dark; mid gray
      // 128,128,128 linearizes to about 0.216 per channel, so Y is about 21.6 and it counts as
      // dark.
      xyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0;
      xyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0;
      if(xyz[1] / 100.0 > 0.5) {
        return true;
      }
    }
    return false;
  }

  public static int blendColors(int color, int baseColor, float alpha) {
    int baseAlpha = Color.alpha(baseColor);
    // Scales baseColor's own alpha by the alpha factor with rounding, then lays the result over
    // color through compositeColors, baseColor in front and color behind. Example: an opaque
    // baseColor with alpha 0.5 gets round(127.5)=128, so roughly half of it shows over color. A
    // factor outside 0..1 can push the alpha outside 0..255, which setAlphaComponent rejects.
    int calculatedAlpha = Math.round((float)baseAlpha * alpha);
    int adjustedBaseColor = ColorUtils.setAlphaComponent(baseColor, calculatedAlpha);
    return ColorUtils.compositeColors(adjustedBaseColor, color);
  }

  public static int resolveTypedValue(Context context, TypedValue value) {
    // A non-zero resourceId means the attribute pointed at a color resource, which
    // ContextCompat.getColor resolves for the context's theme; otherwise the color was stored
    // inline and data is returned as the color.
    return value.resourceId != 0?ContextCompat.getColor(context, value.resourceId):value.data;
  }

  public static void checkTrue(boolean condition, String message, Object... args) {
    // The message is formatted only when the check fails, so a passing check makes no
    // String.format call.
    if(!condition) {
      throw assertionError(message, args);
    }
  }

  // Adds an empty animator spanning the longest animation so the set lasts at least that long.
  public static void playTogetherWithDelay(AnimatorSet animatorSet, List animations) {
    int n = animations.size();
    long totalDuration = 0L;

    int ix;
    for(ix = 0; ix < n; ++ix) {
      Animator anim = (Animator)animations.get(ix);
      // Total is the latest end time of any child, its start delay plus its duration. Example: one
      // child delayed 100 ms lasting 300 ms and another lasting 250 ms give 400 ms. An empty list
      // leaves the filler at 0 ms.
      totalDuration = Math.max(totalDuration, anim.getStartDelay() + anim.getDuration());
    }

    // ValueAnimator.ofInt(0, 0) animates no change; it only occupies the set for totalDuration.
    Animator delay = ValueAnimator.ofInt(0, 0);
    delay.setDuration(totalDuration);
    // Inserted at index 0 of the caller's list, so the list is changed in place and must accept
    // add; an unmodifiable list throws UnsupportedOperationException here.
    animations.add(0, delay);
    animatorSet.playTogether(animations);
  }

  public static boolean isIntermediateState(int state) {
    // Membership test for the codes 2, 3 and 7; every other value, negatives included, gives
    // false.
    return state == 2 || state == 7 || state == 3;
  }

  /**
   * Both callbacks ignore their argument and return at once, so passing INSTANCE or
   * SECONDARY_INSTANCE where a Callback2 is expected discards the result or error.
   */
  @Override
  public void onError(Object error) {

  }

  @Override
  public void onSuccess(Object result) {

  }

  public static boolean isValidStateTransition(int prevState, int newState) {
    // Accepted moves, traced through the checks below: from 5 to anything but 5; from 6 to
    // anything but 5 or 6; from 4 to anything but 4; from 3 to 1, 2, 7 or 8; from 2 to 1 or 8.
    // Every other pair, including any move out of 1, 7, 8 or an unknown code, returns false.
    if(prevState == 5) {
      if(newState != 5) {
        return true;
      }

      prevState = 5;
    }

    // 6 is the one settled code that may not move to 5, while 5 may move to 6; both reject staying
    // put.
    if(prevState == 6) {
      if(newState == 6 || newState == 5) {
        prevState = 6;
      } else
        return true;
    }

    // Reached only when no earlier branch returned; 5 to 5, 6 to 5 and 6 to 6 fall through here
    // and end false, since 5 and 6 match none of the remaining conditions.
    if(prevState == 4 && newState != 4) {
      return true;
    } else if(prevState == 3 && (newState == 2 || newState == 7 || newState == 1 || newState == 8)) {
      return true;
    } else
  return prevState == 2 && (newState == 1 || newState == 8);
  }

  public static boolean isSettledState(int state) {
    // True for 4, 5 and 6; from each of these isValidStateTransition accepts any different code
    // except the move from 6 to 5.
    return state == 5 || state == 6 || state == 4;
  }
}
