/*
 * Holds attribute-id tables for UI widgets and layouts, one static int array per widget kind,
 * alongside two small behaviors. Each array mixes literal hexadecimal ids with attribute
 * references from two generated R classes, and an entry is identified by its position. The class
 * also acts as a state listener that latches the global StateFlags.triggered flag once it hears an
 * enabled state. As a value supplier it forwards to the current value in FlagHolder.INSTANCE. The
 * two shared instances, PRIMARY and SECONDARY, carry no fields of their own, so they behave the
 * same way.
 */
package app.resources;

import com.durratchina.android.R;

import flags.FlagHolder;

import state.StateFlags;

import suppliers.SupplierRegistry;
import suppliers.SupplierSource;
import suppliers.ValueSupplier;

/**
 * Implements both a listener callback and a supplier, so one object can be registered in either
 * role. Neither method reads instance state; every effect goes through static holders in other
 * packages.
 */
public class ThemeAttrIds implements callbacks.StateMonitor.Listener, ValueSupplier {

    /**
     * Both constants come from the no-argument constructor. They are distinct objects, so an
     * identity check can tell them apart, but onStateChanged and get behave identically on either
     * one.
     */
    public static final ThemeAttrIds PRIMARY = new ThemeAttrIds();
    public static final ThemeAttrIds SECONDARY = new ThemeAttrIds();

    /**
     * Checks the signed byte against the UTF-8 continuation range 0x80 to 0xBF, which is -128 to
     * -65 as a Java byte. For example, 0xBF (-65) returns false, while 0xC0 (-64) and ASCII 0x41
     * (65) return true. A true result therefore marks either a single-byte character or a lead
     * byte.
     */
    public static boolean isNotUtf8ContinuationByte(byte b) {
        return b > -65;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        // Acts only on a transition to enabled. A false argument leaves the flag as it was.
        if (enabled) {
            // Works as a one-way latch: nothing here sets the flag back to false, so after one
            // enabled notification it stays true for every later reader of StateFlags.
            StateFlags.triggered = true;
        }
    }


    @Override
    public Object get() {
        SupplierSource source = SupplierRegistry.source;
        // The result is read from the shared FlagHolder singleton on every call and is never
        // cached, so successive calls can return different values. If current() returns null, the
        // value() call throws a NullPointerException.
        return FlagHolder.INSTANCE.current().value();
    }

    /**
     * The array reference is final, but its elements can still be written, and any write is seen
     * by every reader of this shared table. This table has 11 entries: the literal id sits at
     * index 0 and the named attributes take indexes 1 to 10, so popUpTo is index 7 and
     * restoreState is index 10.
     */
    public static final int [] navActionAttrs = new int[]{
            0x010100d0,
            R.attr.destination,
            R.attr.enterAnim,
            R.attr.exitAnim,
            R.attr.launchSingleTop,
            R.attr.popEnterAnim,
            R.attr.popExitAnim,
            R.attr.popUpTo,
            R.attr.popUpToInclusive,
            R.attr.popUpToSaveState,
            R.attr.restoreState
    };

    /**
     * Two literal ids take indexes 0 and 1, so argType is index 2 and nullable is index 3.
     * Inserting an id anywhere before them shifts both of those positions.
     */
    public static final int [] navArgumentAttrs = new int[]{
            0x01010003,
            0x010101ed,
            R.attr.argType,
            R.attr.nullable
    };

    /**
     * Has four entries: the literal id at index 0, then action at 1, mimeType at 2 and uri at 3.
     */
    public static final int [] navDeepLinkAttrs = new int[]{
        0x010104ee,
            R.attr.action,
            R.attr.mimeType,
            R.attr.uri
    };

    /**
     * A single-entry table, so index 0 is its only valid position.
     */
    public static final int [] navGraphAttrs = new int[]{
            R.attr.startDestination
    };

    /**
     * 0x010100d0 is also the first entry of navActionAttrs, but here it sits at index 1. A
     * position is therefore only meaningful within its own array, never across tables.
     */
    public static final int [] navFragmentAttrs = new int[]{
            0x01010001,
            0x010100d0,
            R.attr.route
    };

    /**
     * Three literal ids come first in ascending order, so elevation is index 3 and
     * statusBarForeground is index 7 in this 8-entry table.
     */
    public static final int [] appBarLayoutAttrs = new int[]{
            0x010100d4,
            0x0101048f,
            0x01010540,
            company.tap.gosellapi.R.attr.elevation,
            company.tap.gosellapi.R.attr.expanded,
            company.tap.gosellapi.R.attr.liftOnScroll,
            company.tap.gosellapi.R.attr.liftOnScrollTargetViewId,
            company.tap.gosellapi.R.attr.statusBarForeground
    };

    /**
     * An unqualified R.attr resolves through the imported R class, while the fully qualified
     * entries resolve through another package's R. Both kinds still sort together by attribute
     * name, so layout_scrollEffect comes before layout_scrollFlags.
     */
    public static final int [] appBarLayoutChildAttrs = new int[]{
            R.attr.layout_scrollEffect,
            company.tap.gosellapi.R.attr.layout_scrollFlags,
            company.tap.gosellapi.R.attr.layout_scrollInterpolator
    };

    /**
     * Contains no literal ids, so it starts straight with named attributes sorted by name. For
     * example, number is index 9 of 12, and verticalOffsetWithText is the last entry at index 11.
     */
    public static final int [] badgeAttrs = new int[]{
            company.tap.gosellapi.R.attr.backgroundColor,
            company.tap.gosellapi.R.attr.badgeGravity,
            R.attr.badgeRadius,
            company.tap.gosellapi.R.attr.badgeTextColor,
            R.attr.badgeWidePadding,
            R.attr.badgeWithTextRadius,
            company.tap.gosellapi.R.attr.horizontalOffset,
            R.attr.horizontalOffsetWithText,
            company.tap.gosellapi.R.attr.maxCharacterCount,
            company.tap.gosellapi.R.attr.number,
            company.tap.gosellapi.R.attr.verticalOffset,
            R.attr.verticalOffsetWithText
    };

    /**
     * One literal id at index 0 is followed by eight named attributes, giving indexes 0 to 8.
     */
    public static final int [] progressIndicatorAttrs = new int[]{
            0x01010139,
            company.tap.gosellapi.R.attr.hideAnimationBehavior,
            company.tap.gosellapi.R.attr.indicatorColor,
            company.tap.gosellapi.R.attr.minHideDelay,
            company.tap.gosellapi.R.attr.showAnimationBehavior,
            company.tap.gosellapi.R.attr.showDelay,
            company.tap.gosellapi.R.attr.trackColor,
            company.tap.gosellapi.R.attr.trackCornerRadius,
            company.tap.gosellapi.R.attr.trackThickness
    };

    /**
     * Has 22 entries. Three literal ids fill indexes 0 to 2 and backgroundTint is index 3. The
     * margin inset attributes at 13 to 15 come from the imported R class and the padding ones at
     * 16 to 19 from the qualified one, yet the order follows names rather than which R class
     * supplies them.
     */
    public static final int [] bottomSheetAttrs = new int[]{
            0x0101011f,
            0x01010120,
            0x01010440,
            company.tap.gosellapi.R.attr.backgroundTint,
            company.tap.gosellapi.R.attr.behavior_draggable,
            company.tap.gosellapi.R.attr.behavior_expandedOffset,
            company.tap.gosellapi.R.attr.behavior_fitToContents,
            company.tap.gosellapi.R.attr.behavior_halfExpandedRatio,
            company.tap.gosellapi.R.attr.behavior_hideable,
            company.tap.gosellapi.R.attr.behavior_peekHeight,
            company.tap.gosellapi.R.attr.behavior_saveFlags,
            company.tap.gosellapi.R.attr.behavior_skipCollapsed,
            company.tap.gosellapi.R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets,
            company.tap.gosellapi.R.attr.paddingBottomSystemWindowInsets,
            company.tap.gosellapi.R.attr.paddingLeftSystemWindowInsets,
            company.tap.gosellapi.R.attr.paddingRightSystemWindowInsets,
            company.tap.gosellapi.R.attr.paddingTopSystemWindowInsets,
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay
    };

    /**
     * Two literal ids at indexes 0 and 1 are followed by eleven named attributes. In this run
     * cardBackgroundColor is index 2 and contentPaddingTop is index 12.
     */
    public static final int [] cardViewAttrs = new int[]{
            0x0101013f,
            0x01010140,
            company.tap.gosellapi.R.attr.cardBackgroundColor,
            company.tap.gosellapi.R.attr.cardCornerRadius,
            company.tap.gosellapi.R.attr.cardElevation,
            company.tap.gosellapi.R.attr.cardMaxElevation,
            company.tap.gosellapi.R.attr.cardPreventCornerOverlap,
            company.tap.gosellapi.R.attr.cardUseCompatPadding,
            company.tap.gosellapi.R.attr.contentPadding,
            company.tap.gosellapi.R.attr.contentPaddingBottom,
            company.tap.gosellapi.R.attr.contentPaddingLeft,
            company.tap.gosellapi.R.attr.contentPaddingRight,
            company.tap.gosellapi.R.attr.contentPaddingTop
    };

    /**
     * Seven literal ids come first in ascending order, so checkedIcon, the first named entry, is
     * index 7. The literal 0x0101011f sits at index 4 here but at index 0 in bottomSheetAttrs.
     */
    public static final int [] chipAttrs = new int[]{
            0x01010034,
            0x01010095,
            0x01010098,
            0x010100ab,
            0x0101011f,
            0x0101014f,
            0x010101e5,
            company.tap.gosellapi.R.attr.checkedIcon,
            company.tap.gosellapi.R.attr.checkedIconEnabled,
            company.tap.gosellapi.R.attr.checkedIconTint,
            company.tap.gosellapi.R.attr.checkedIconVisible,
            company.tap.gosellapi.R.attr.chipBackgroundColor,
            company.tap.gosellapi.R.attr.chipCornerRadius,
            company.tap.gosellapi.R.attr.chipEndPadding,
            company.tap.gosellapi.R.attr.chipIcon,
            company.tap.gosellapi.R.attr.chipIconEnabled,
            company.tap.gosellapi.R.attr.chipIconSize,
            company.tap.gosellapi.R.attr.chipIconTint,
            company.tap.gosellapi.R.attr.chipIconVisible,
            company.tap.gosellapi.R.attr.chipMinHeight,
            company.tap.gosellapi.R.attr.chipMinTouchTargetSize,
            company.tap.gosellapi.R.attr.chipStartPadding,
            company.tap.gosellapi.R.attr.chipStrokeColor,
            company.tap.gosellapi.R.attr.chipStrokeWidth,
            company.tap.gosellapi.R.attr.chipSurfaceColor,
            company.tap.gosellapi.R.attr.closeIcon,
            company.tap.gosellapi.R.attr.closeIconEnabled,
            company.tap.gosellapi.R.attr.closeIconEndPadding,
            company.tap.gosellapi.R.attr.closeIconSize,
            company.tap.gosellapi.R.attr.closeIconStartPadding,
            company.tap.gosellapi.R.attr.closeIconTint,
            company.tap.gosellapi.R.attr.closeIconVisible,
            company.tap.gosellapi.R.attr.ensureMinTouchTargetSize,
            company.tap.gosellapi.R.attr.hideMotionSpec,
            company.tap.gosellapi.R.attr.iconEndPadding,
            company.tap.gosellapi.R.attr.iconStartPadding,
            company.tap.gosellapi.R.attr.rippleColor,
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay,
            company.tap.gosellapi.R.attr.showMotionSpec,
            company.tap.gosellapi.R.attr.textEndPadding,
            company.tap.gosellapi.R.attr.textStartPadding
    };

    /**
     * A three-entry table with indexes 0 to 2 and no literal ids.
     */
    public static final int [] circularIndicatorAttrs = new int[]{
            company.tap.gosellapi.R.attr.indicatorDirectionCircular,
            company.tap.gosellapi.R.attr.indicatorInset,
            company.tap.gosellapi.R.attr.indicatorSize
    };

    /**
     * Two entries: the background colour is at index 0 and the number text colour at index 1.
     */
    public static final int [] clockFaceAttrs = new int[]{
            company.tap.gosellapi.R.attr.clockFaceBackgroundColor,
            company.tap.gosellapi.R.attr.clockNumberTextColor
    };

    /**
     * materialCircleRadius is index 1 here but index 0 in circularProgressMaterialAttrs, so the
     * same attribute is looked up at different positions depending on the table.
     */
    public static final int [] clockHandAttrs = new int[]{
            company.tap.gosellapi.R.attr.clockHandColor,
            company.tap.gosellapi.R.attr.materialCircleRadius,
            company.tap.gosellapi.R.attr.selectorSize
    };

    /**
     * Mixes imported and qualified R references throughout while keeping one name order. For
     * example, collapsedTitleTextColor, from the imported class, sits between two qualified
     * entries at index 2.
     */
    public static final int [] collapsingToolbarAttrs = new int[]{
            company.tap.gosellapi.R.attr.collapsedTitleGravity,
            company.tap.gosellapi.R.attr.collapsedTitleTextAppearance,
            R.attr.collapsedTitleTextColor,
            company.tap.gosellapi.R.attr.contentScrim,
            company.tap.gosellapi.R.attr.expandedTitleGravity,
            company.tap.gosellapi.R.attr.expandedTitleMargin,
            company.tap.gosellapi.R.attr.expandedTitleMarginBottom,
            company.tap.gosellapi.R.attr.expandedTitleMarginEnd,
            company.tap.gosellapi.R.attr.expandedTitleMarginStart,
            company.tap.gosellapi.R.attr.expandedTitleMarginTop,
            company.tap.gosellapi.R.attr.expandedTitleTextAppearance,
            R.attr.expandedTitleTextColor,
            company.tap.gosellapi.R.attr.extraMultilineHeightEnabled,
            company.tap.gosellapi.R.attr.forceApplySystemWindowInsetTop,
            company.tap.gosellapi.R.attr.maxLines,
            company.tap.gosellapi.R.attr.scrimAnimationDuration,
            company.tap.gosellapi.R.attr.scrimVisibleHeightTrigger,
            company.tap.gosellapi.R.attr.statusBarScrim,
            company.tap.gosellapi.R.attr.title,
            company.tap.gosellapi.R.attr.titleCollapseMode,
            company.tap.gosellapi.R.attr.titleEnabled,
            R.attr.titlePositionInterpolator,
            R.attr.titleTextEllipsize,
            company.tap.gosellapi.R.attr.toolbarId
    };

    /**
     * Two entries: the collapse mode at index 0 and the parallax multiplier at index 1.
     */
    public static final int [] collapsingToolbarChildAttrs = new int[]{
        company.tap.gosellapi.R.attr.layout_collapseMode,
        company.tap.gosellapi.R.attr.layout_collapseParallaxMultiplier
    };

    /**
     * behavior_autoHide is index 0 here and also the sole entry of fabHideBehaviorAttrs, so both
     * tables resolve it at the same position.
     */
    public static final int [] extendedFabBehaviorAttrs = new int[]{
            company.tap.gosellapi.R.attr.behavior_autoHide,
            company.tap.gosellapi.R.attr.behavior_autoShrink
    };

    /**
     * One literal id at index 0, then sixteen named attributes. backgroundTint is index 1 and
     * useCompatPadding is the last entry at index 16.
     */
    public static final int [] floatingActionButtonAttrs = new int[]{
            0x0101000e,
            company.tap.gosellapi.R.attr.backgroundTint,
            company.tap.gosellapi.R.attr.backgroundTintMode,
            company.tap.gosellapi.R.attr.borderWidth,
            company.tap.gosellapi.R.attr.elevation,
            company.tap.gosellapi.R.attr.ensureMinTouchTargetSize,
            company.tap.gosellapi.R.attr.fabCustomSize,
            company.tap.gosellapi.R.attr.fabSize,
            company.tap.gosellapi.R.attr.hideMotionSpec,
            company.tap.gosellapi.R.attr.hoveredFocusedTranslationZ,
            company.tap.gosellapi.R.attr.maxImageSize,
            company.tap.gosellapi.R.attr.pressedTranslationZ,
            company.tap.gosellapi.R.attr.rippleColor,
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay,
            company.tap.gosellapi.R.attr.showMotionSpec,
            company.tap.gosellapi.R.attr.useCompatPadding
    };

    public static final int [] fabHideBehaviorAttrs = new int[]{
            company.tap.gosellapi.R.attr.behavior_autoHide
    };

    /**
     * Three entries: two literal ids in ascending order, then foregroundInsidePadding at index 2.
     */
    public static final int [] frameLayoutAttrs = new int[]{
            0x01010109,
            0x01010200,
            company.tap.gosellapi.R.attr.foregroundInsidePadding
    };

    /**
     * After the two literal ids at 0 and 1, the four simpleItem attributes all come from the
     * imported R class, at indexes 2 to 5.
     */
    public static final int [] spinnerAttrs = new int[]{
            0x01010220,
            0x0101048c,
            R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems
    };

    /**
     * Six literal ids come first, so backgroundTint is index 6. The four consecutive ids
     * 0x010101b7 to 0x010101ba occupy indexes 1 to 4 here.
     */
    public static final int [] materialButtonAttrs = new int[]{
            0x010100d4,
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x010101e5,
            company.tap.gosellapi.R.attr.backgroundTint,
            company.tap.gosellapi.R.attr.backgroundTintMode,
            company.tap.gosellapi.R.attr.cornerRadius,
            company.tap.gosellapi.R.attr.elevation,
            company.tap.gosellapi.R.attr.icon,
            company.tap.gosellapi.R.attr.iconGravity,
            company.tap.gosellapi.R.attr.iconPadding,
            company.tap.gosellapi.R.attr.iconSize,
            company.tap.gosellapi.R.attr.iconTint,
            company.tap.gosellapi.R.attr.iconTintMode,
            company.tap.gosellapi.R.attr.rippleColor,
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay,
            company.tap.gosellapi.R.attr.strokeColor,
            company.tap.gosellapi.R.attr.strokeWidth
    };

    /**
     * Three named entries at indexes 0 to 2, with no literal ids.
     */
    public static final int [] materialButtonGroupAttrs = new int[]{
            company.tap.gosellapi.R.attr.checkedButton,
            company.tap.gosellapi.R.attr.selectionRequired,
            company.tap.gosellapi.R.attr.singleSelection
    };

    /**
     * One literal id at index 0, then nine named attributes. dayInvalidStyle is index 1 and
     * yearTodayStyle is index 9.
     */
    public static final int [] materialCalendarAttrs = new int[]{
            0x0101020d,
            company.tap.gosellapi.R.attr.dayInvalidStyle,
            company.tap.gosellapi.R.attr.daySelectedStyle,
            company.tap.gosellapi.R.attr.dayStyle,
            company.tap.gosellapi.R.attr.dayTodayStyle,
            company.tap.gosellapi.R.attr.nestedScrollable,
            company.tap.gosellapi.R.attr.rangeFillColor,
            company.tap.gosellapi.R.attr.yearSelectedStyle,
            company.tap.gosellapi.R.attr.yearStyle,
            company.tap.gosellapi.R.attr.yearTodayStyle
    };

    /**
     * Starts with the same four consecutive literal ids that materialButtonAttrs holds at indexes
     * 1 to 4, but here they sit at 0 to 3, so itemFillColor is index 4.
     */
    public static final int [] navigationRailItemAttrs = new int[]{
        0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            company.tap.gosellapi.R.attr.itemFillColor,
            company.tap.gosellapi.R.attr.itemShapeAppearance,
            company.tap.gosellapi.R.attr.itemShapeAppearanceOverlay,
            company.tap.gosellapi.R.attr.itemStrokeColor,
            company.tap.gosellapi.R.attr.itemStrokeWidth,
            company.tap.gosellapi.R.attr.itemTextColor
    };

    /**
     * A single literal id at index 0 moves the named attributes up by one. Thus
     * cardForegroundColor is index 1 and strokeWidth is index 12.
     */
    public static final int [] materialCardAttrs = new int[]{
            0x010101e5,
            company.tap.gosellapi.R.attr.cardForegroundColor,
            company.tap.gosellapi.R.attr.checkedIcon,
            R.attr.checkedIconGravity,
            company.tap.gosellapi.R.attr.checkedIconMargin,
            company.tap.gosellapi.R.attr.checkedIconSize,
            company.tap.gosellapi.R.attr.checkedIconTint,
            company.tap.gosellapi.R.attr.rippleColor,
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay,
            company.tap.gosellapi.R.attr.state_dragged,
            company.tap.gosellapi.R.attr.strokeColor,
            company.tap.gosellapi.R.attr.strokeWidth
    };

    /**
     * Compare materialRadioButtonAttrs: useMaterialThemeColors is index 2 here because
     * centerIfNoTextEnabled sits between it and buttonTint. In the radio table it is index 1.
     */
    public static final int [] materialCheckBoxAttrs = new int[]{
            company.tap.gosellapi.R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled,
            company.tap.gosellapi.R.attr.useMaterialThemeColors
    };

    /**
     * Two entries, buttonTint at 0 and useMaterialThemeColors at 1.
     */
    public static final int [] materialRadioButtonAttrs = new int[]{
            company.tap.gosellapi.R.attr.buttonTint,
            company.tap.gosellapi.R.attr.useMaterialThemeColors
    };

    /**
     * This same shapeAppearance pair also closes out several larger tables, such as chip, card,
     * button and snackbar, always in this order.
     */
    public static final int [] shapeableAttrs = new int[]{
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay
    };

    /**
     * Differs from the compat variant below only at index 0. The entries at indexes 1 and 2 match
     * in both tables.
     */
    public static final int [] textAppearanceLineHeightAttrs = new int[]{
            0x010104b6,
            0x0101057f,
            company.tap.gosellapi.R.attr.lineHeight
    };

    /**
     * Shares index 0 with chipAttrs and themeEnforcementAttrs, and indexes 1 and 2 with the table
     * above.
     */
    public static final int [] textAppearanceLineHeightCompatAttrs = new int[]{
            0x01010034,
            0x0101057f,
            company.tap.gosellapi.R.attr.lineHeight
    };

    /**
     * Four literal ids fill indexes 0 to 3, then the named attributes follow by name across both R
     * classes. bottomInsetScrimEnabled is index 4 and elevation is index 8.
     */
    public static final int [] navigationViewAttrs = new int[]{
            0x010100b3,
            0x010100d4,
            0x010100dd,
            0x0101011f,
            R.attr.bottomInsetScrimEnabled,
            R.attr.dividerInsetEnd,
            R.attr.dividerInsetStart,
            R.attr.drawerLayoutCornerSize,
            company.tap.gosellapi.R.attr.elevation,
            company.tap.gosellapi.R.attr.headerLayout,
            company.tap.gosellapi.R.attr.itemBackground,
            company.tap.gosellapi.R.attr.itemHorizontalPadding,
            company.tap.gosellapi.R.attr.itemIconPadding,
            company.tap.gosellapi.R.attr.itemIconSize,
            company.tap.gosellapi.R.attr.itemIconTint,
            company.tap.gosellapi.R.attr.itemMaxLines,
            company.tap.gosellapi.R.attr.itemRippleColor,
            company.tap.gosellapi.R.attr.itemShapeAppearance,
            company.tap.gosellapi.R.attr.itemShapeAppearanceOverlay,
            company.tap.gosellapi.R.attr.itemShapeFillColor,
            company.tap.gosellapi.R.attr.itemShapeInsetBottom,
            company.tap.gosellapi.R.attr.itemShapeInsetEnd,
            company.tap.gosellapi.R.attr.itemShapeInsetStart,
            company.tap.gosellapi.R.attr.itemShapeInsetTop,
            company.tap.gosellapi.R.attr.itemTextAppearance,
            company.tap.gosellapi.R.attr.itemTextColor,
            R.attr.itemVerticalPadding,
            company.tap.gosellapi.R.attr.menu,
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay,
            R.attr.subheaderColor,
            R.attr.subheaderInsetEnd,
            R.attr.subheaderInsetStart,
            R.attr.subheaderTextAppearance,
            R.attr.topInsetScrimEnabled
    };

    /**
     * A single-entry table, so index 0 is the only valid position.
     */
    public static final int [] circularProgressMaterialAttrs = new int[]{
            company.tap.gosellapi.R.attr.materialCircleRadius
    };

    /**
     * A single-entry table; its only position is index 0.
     */
    public static final int [] scrimInsetsAttrs = new int[]{
            company.tap.gosellapi.R.attr.insetForeground
    };

    /**
     * A single-entry table holding behavior_overlapTop at index 0.
     */
    public static final int [] bottomNavigationBehaviorAttrs = new int[]{
            company.tap.gosellapi.R.attr.behavior_overlapTop
    };

    /**
     * Corner families take indexes 0 to 4 and corner sizes 5 to 9 in the same corner order. Each
     * family at index i pairs with its size at i plus 5; for example, cornerFamilyTopLeft at 3
     * pairs with cornerSizeTopLeft at 8.
     */
    public static final int [] shapeCornerAttrs = new int[]{
            company.tap.gosellapi.R.attr.cornerFamily,
            company.tap.gosellapi.R.attr.cornerFamilyBottomLeft,
            company.tap.gosellapi.R.attr.cornerFamilyBottomRight,
            company.tap.gosellapi.R.attr.cornerFamilyTopLeft,
            company.tap.gosellapi.R.attr.cornerFamilyTopRight,
            company.tap.gosellapi.R.attr.cornerSize,
            company.tap.gosellapi.R.attr.cornerSizeBottomLeft,
            company.tap.gosellapi.R.attr.cornerSizeBottomRight,
            company.tap.gosellapi.R.attr.cornerSizeTopLeft,
            company.tap.gosellapi.R.attr.cornerSizeTopRight
    };

    /**
     * One literal id at index 0, then nine named attributes. elevation is index 6 and
     * shapeAppearanceOverlay is the last entry at index 9.
     */
    public static final int [] snackbarAttrs = new int[]{
            0x0101011f,
            company.tap.gosellapi.R.attr.actionTextColorAlpha,
            company.tap.gosellapi.R.attr.animationMode,
            company.tap.gosellapi.R.attr.backgroundOverlayColorAlpha,
            company.tap.gosellapi.R.attr.backgroundTint,
            company.tap.gosellapi.R.attr.backgroundTintMode,
            company.tap.gosellapi.R.attr.elevation,
            company.tap.gosellapi.R.attr.maxActionInlineWidth,
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay
    };

    /**
     * Has 26 named entries and no literal ids, sorted by name. tabBackground is index 0 and
     * tabUnboundedRipple is the last entry at index 25.
     */
    public static final int [] tabLayoutAttrs = new int[]{
            company.tap.gosellapi.R.attr.tabBackground,
            company.tap.gosellapi.R.attr.tabContentStart,
            company.tap.gosellapi.R.attr.tabGravity,
            company.tap.gosellapi.R.attr.tabIconTint,
            company.tap.gosellapi.R.attr.tabIconTintMode,
            company.tap.gosellapi.R.attr.tabIndicator,
            company.tap.gosellapi.R.attr.tabIndicatorAnimationDuration,
            company.tap.gosellapi.R.attr.tabIndicatorAnimationMode,
            company.tap.gosellapi.R.attr.tabIndicatorColor,
            company.tap.gosellapi.R.attr.tabIndicatorFullWidth,
            company.tap.gosellapi.R.attr.tabIndicatorGravity,
            company.tap.gosellapi.R.attr.tabIndicatorHeight,
            company.tap.gosellapi.R.attr.tabInlineLabel,
            company.tap.gosellapi.R.attr.tabMaxWidth,
            company.tap.gosellapi.R.attr.tabMinWidth,
            company.tap.gosellapi.R.attr.tabMode,
            company.tap.gosellapi.R.attr.tabPadding,
            company.tap.gosellapi.R.attr.tabPaddingBottom,
            company.tap.gosellapi.R.attr.tabPaddingEnd,
            company.tap.gosellapi.R.attr.tabPaddingStart,
            company.tap.gosellapi.R.attr.tabPaddingTop,
            company.tap.gosellapi.R.attr.tabRippleColor,
            company.tap.gosellapi.R.attr.tabSelectedTextColor,
            company.tap.gosellapi.R.attr.tabTextAppearance,
            company.tap.gosellapi.R.attr.tabTextColor,
            company.tap.gosellapi.R.attr.tabUnboundedRipple
    };

    /**
     * Twelve literal ids fill indexes 0 to 11 in ascending order, so fontFamily is index 12 and
     * textLocale index 15.
     */
    public static final int [] textAppearanceAttrs = new int[]{
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x01010585,
            company.tap.gosellapi.R.attr.fontFamily,
            company.tap.gosellapi.R.attr.fontVariationSettings,
            company.tap.gosellapi.R.attr.textAllCaps,
            company.tap.gosellapi.R.attr.textLocale
    };

    /**
     * A single-entry table; index 0 is its only position.
     */
    public static final int [] textInputLayoutFocusedAttrs = new int[]{
            company.tap.gosellapi.R.attr.textInputLayoutFocusedRectEnabled
    };

    /**
     * Seven literal ids come first in ascending order, so boxBackgroundColor is index 7. Every
     * named entry here comes from the qualified R class.
     */
    public static final int [] textInputLayoutAttrs = new int[]{
            0x0101000e,
            0x0101009a,
            0x0101011f,
            0x0101013f,
            0x01010150,
            0x01010157,
            0x0101015a,
            company.tap.gosellapi.R.attr.boxBackgroundColor,
            company.tap.gosellapi.R.attr.boxBackgroundMode,
            company.tap.gosellapi.R.attr.boxCollapsedPaddingTop,
            company.tap.gosellapi.R.attr.boxCornerRadiusBottomEnd,
            company.tap.gosellapi.R.attr.boxCornerRadiusBottomStart,
            company.tap.gosellapi.R.attr.boxCornerRadiusTopEnd,
            company.tap.gosellapi.R.attr.boxCornerRadiusTopStart,
            company.tap.gosellapi.R.attr.boxStrokeColor,
            company.tap.gosellapi.R.attr.boxStrokeErrorColor,
            company.tap.gosellapi.R.attr.boxStrokeWidth,
            company.tap.gosellapi.R.attr.boxStrokeWidthFocused,
            company.tap.gosellapi.R.attr.counterEnabled,
            company.tap.gosellapi.R.attr.counterMaxLength,
            company.tap.gosellapi.R.attr.counterOverflowTextAppearance,
            company.tap.gosellapi.R.attr.counterOverflowTextColor,
            company.tap.gosellapi.R.attr.counterTextAppearance,
            company.tap.gosellapi.R.attr.counterTextColor,
            company.tap.gosellapi.R.attr.endIconCheckable,
            company.tap.gosellapi.R.attr.endIconContentDescription,
            company.tap.gosellapi.R.attr.endIconDrawable,
            company.tap.gosellapi.R.attr.endIconMode,
            company.tap.gosellapi.R.attr.endIconTint,
            company.tap.gosellapi.R.attr.endIconTintMode,
            company.tap.gosellapi.R.attr.errorContentDescription,
            company.tap.gosellapi.R.attr.errorEnabled,
            company.tap.gosellapi.R.attr.errorIconDrawable,
            company.tap.gosellapi.R.attr.errorIconTint,
            company.tap.gosellapi.R.attr.errorIconTintMode,
            company.tap.gosellapi.R.attr.errorTextAppearance,
            company.tap.gosellapi.R.attr.errorTextColor,
            company.tap.gosellapi.R.attr.expandedHintEnabled,
            company.tap.gosellapi.R.attr.helperText,
            company.tap.gosellapi.R.attr.helperTextEnabled,
            company.tap.gosellapi.R.attr.helperTextTextAppearance,
            company.tap.gosellapi.R.attr.helperTextTextColor,
            company.tap.gosellapi.R.attr.hintAnimationEnabled,
            company.tap.gosellapi.R.attr.hintEnabled,
            company.tap.gosellapi.R.attr.hintTextAppearance,
            company.tap.gosellapi.R.attr.hintTextColor,
            company.tap.gosellapi.R.attr.passwordToggleContentDescription,
            company.tap.gosellapi.R.attr.passwordToggleDrawable,
            company.tap.gosellapi.R.attr.passwordToggleEnabled,
            company.tap.gosellapi.R.attr.passwordToggleTint,
            company.tap.gosellapi.R.attr.passwordToggleTintMode,
            company.tap.gosellapi.R.attr.placeholderText,
            company.tap.gosellapi.R.attr.placeholderTextAppearance,
            company.tap.gosellapi.R.attr.placeholderTextColor,
            company.tap.gosellapi.R.attr.prefixText,
            company.tap.gosellapi.R.attr.prefixTextAppearance,
            company.tap.gosellapi.R.attr.prefixTextColor,
            company.tap.gosellapi.R.attr.shapeAppearance,
            company.tap.gosellapi.R.attr.shapeAppearanceOverlay,
            company.tap.gosellapi.R.attr.startIconCheckable,
            company.tap.gosellapi.R.attr.startIconContentDescription,
            company.tap.gosellapi.R.attr.startIconDrawable,
            company.tap.gosellapi.R.attr.startIconTint,
            company.tap.gosellapi.R.attr.startIconTintMode,
            company.tap.gosellapi.R.attr.suffixText,
            company.tap.gosellapi.R.attr.suffixTextAppearance,
            company.tap.gosellapi.R.attr.suffixTextColor
    };

    /**
     * One literal id at index 0, then the two enforcement flags at 1 and 2.
     */
    public static final int [] themeEnforcementAttrs = new int[]{
        0x01010034,
            company.tap.gosellapi.R.attr.enforceMaterialTheme,
            company.tap.gosellapi.R.attr.enforceTextAppearance
    };

    /**
     * Has 15 entries: two literal ids, then thirteen names ending with viewType at index 14.
     * itemSpacing at index 8 is the only entry taken from the qualified R class.
     */
    public static final int [] pinViewAttrs = new int[]{
            0x01010130,
            0x01010152,
            R.attr.cursorColor,
            R.attr.cursorWidth,
            R.attr.hideLineWhenFilled,
            R.attr.itemCount,
            R.attr.itemHeight,
            R.attr.itemRadius,
            company.tap.gosellapi.R.attr.itemSpacing,
            R.attr.itemWidth,
            R.attr.lineColor,
            R.attr.lineWidth,
            R.attr.rtlTextDirection,
            R.attr.state_filled,
            R.attr.viewType
    };
}
