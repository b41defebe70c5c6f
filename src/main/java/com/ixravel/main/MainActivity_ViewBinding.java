/*
 * Looks up each view MainActivity needs by id inside the given source view, casts it to its
 * expected widget type and stores it in the matching activity field, then on unbind sets those
 * same fields back to null. The constructor does all the work in one pass. unbind can run only
 * once per binding object, because it clears its own target reference before clearing the fields
 * and throws if that reference is already gone.
 */
package com.ixravel.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; after unbind it is null, which is how a second
   * unbind call is detected.
   */
  private MainActivity target;

  /**
   * Annotated for the UI thread; source has to hold every id listed below, because each lookup is
   * required and none is skipped when its view is absent.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // If a lookup below throws, the constructor never returns, so the caller gets no binding to
    // unbind while the fields assigned before the failure stay set on the activity.
    this.target = target;

    // Lookups run in order and stop at the first failure: findRequiredView throws when the id is
    // absent from source, and castView throws when the view found is not of the class given. For
    // example, a layout whose navigationLayout is not a NavigationView fails here and leaves every
    // later field unassigned.
    target.navigationLayout = Utils.castView(Utils.findRequiredView(source, R.id.navigationLayout, "field 'navigationLayout'"), R.id.navigationLayout, "field 'navigationLayout'", NavigationView.class);
    target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.fragmentContainerView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_container_view, "field 'fragmentContainerView'"), R.id.fragment_container_view, "field 'fragmentContainerView'", FragmentContainerView.class);
    target.drawerMain = Utils.castView(Utils.findRequiredView(source, R.id.drawer_main, "field 'drawerMain'"), R.id.drawer_main, "field 'drawerMain'", ConstraintLayout.class);
    // The fields from concept through versionBuild are all required lookups, so any layout passed
    // as source has to carry every one of these ids; a layout that omits even one makes this
    // constructor throw.
    target.concept = Utils.castView(Utils.findRequiredView(source, R.id.concept, "field 'concept'"), R.id.concept, "field 'concept'", ImageView.class);
    target.scheduleIcon = Utils.castView(Utils.findRequiredView(source, R.id.schedule_icon, "field 'scheduleIcon'"), R.id.schedule_icon, "field 'scheduleIcon'", ImageView.class);
    target.welcome = Utils.castView(Utils.findRequiredView(source, R.id.welcome, "field 'welcome'"), R.id.welcome, "field 'welcome'", TextView.class);
    target.customerName = Utils.castView(Utils.findRequiredView(source, R.id.customer_name, "field 'customerName'"), R.id.customer_name, "field 'customerName'", TextView.class);
    target.signin = Utils.castView(Utils.findRequiredView(source, R.id.signin, "field 'signin'"), R.id.signin, "field 'signin'", TextView.class);
    target.register = Utils.castView(Utils.findRequiredView(source, R.id.register, "field 'register'"), R.id.register, "field 'register'", TextView.class);
    target.guest = Utils.castView(Utils.findRequiredView(source, R.id.guest, "field 'guest'"), R.id.guest, "field 'guest'", TextView.class);
    target.history = Utils.castView(Utils.findRequiredView(source, R.id.history, "field 'history'"), R.id.history, "field 'history'", TextView.class);
    target.loyalty = Utils.castView(Utils.findRequiredView(source, R.id.loyalty, "field 'loyalty'"), R.id.loyalty, "field 'loyalty'", TextView.class);
    target.feedback = Utils.castView(Utils.findRequiredView(source, R.id.feedback, "field 'feedback'"), R.id.feedback, "field 'feedback'", TextView.class);
    target.account = Utils.castView(Utils.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'", TextView.class);
    target.favorites = Utils.castView(Utils.findRequiredView(source, R.id.favorites, "field 'favorites'"), R.id.favorites, "field 'favorites'", TextView.class);
    target.quickOrderLabel = Utils.castView(Utils.findRequiredView(source, R.id.quick_order_label, "field 'quickOrderLabel'"), R.id.quick_order_label, "field 'quickOrderLabel'", TextView.class);
    // The field subscritionsLabel is bound to the id subscriptions_label; the two names are
    // spelled differently, so searching the layout by field name alone will not find this view.
    target.subscritionsLabel = Utils.castView(Utils.findRequiredView(source, R.id.subscriptions_label, "field 'subscritionsLabel'"), R.id.subscriptions_label, "field 'subscritionsLabel'", TextView.class);
    target.versionBuild = Utils.castView(Utils.findRequiredView(source, R.id.version_build, "field 'versionBuild'"), R.id.version_build, "field 'versionBuild'", TextView.class);
    // title is the one lookup whose id is qualified with another package instead of the app
    // package imported above; LoyaltyPointsHistory_ViewBinding makes the same choice for its
    // title.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.cartQuantity = Utils.castView(Utils.findRequiredView(source, R.id.cart_quantity, "field 'cartQuantity'"), R.id.cart_quantity, "field 'cartQuantity'", TextView.class);
    // quickOrderContainer and quickOrder are separate views with separate ids and types,
    // MaterialCardView and LinearLayout, so swapping their ids in a layout fails the cast check;
    // the same holds for the two subscriptions views.
    target.quickOrderContainer = Utils.castView(Utils.findRequiredView(source, R.id.quick_order_container, "field 'quickOrderContainer'"), R.id.quick_order_container, "field 'quickOrderContainer'", MaterialCardView.class);
    target.subscriptionsContainer = Utils.castView(Utils.findRequiredView(source, R.id.subscriptions_container, "field 'subscriptionsContainer'"), R.id.subscriptions_container, "field 'subscriptionsContainer'", MaterialCardView.class);
    target.quickOrder = Utils.castView(Utils.findRequiredView(source, R.id.quick_order, "field 'quickOrder'"), R.id.quick_order, "field 'quickOrder'", LinearLayout.class);
    target.subscriptions = Utils.castView(Utils.findRequiredView(source, R.id.subscriptions, "field 'subscriptions'"), R.id.subscriptions, "field 'subscriptions'", LinearLayout.class);
    target.languageContainer = Utils.castView(Utils.findRequiredView(source, R.id.language_container, "field 'languageContainer'"), R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
    target.bubbleOrderLayout = Utils.castView(Utils.findRequiredView(source, R.id.bubble_order_layout, "field 'bubbleOrderLayout'"), R.id.bubble_order_layout, "field 'bubbleOrderLayout'", ConstraintLayout.class);
    target.scheduleOrderLabel = Utils.castView(Utils.findRequiredView(source, R.id.schedule_order_label, "field 'scheduleOrderLabel'"), R.id.schedule_order_label, "field 'scheduleOrderLabel'", TextView.class);
    // The cast relies on a Java class cast, so a subclass of SegmentedButtonGroup is accepted
    // here, but any other view class under this id makes castView throw.
    target.languageSegmented = Utils.castView(Utils.findRequiredView(source, R.id.language_segmented, "field 'languageSegmented'"), R.id.language_segmented, "field 'languageSegmented'", SegmentedButtonGroup.class);
    target.menu = Utils.castView(Utils.findRequiredView(source, R.id.menu, "field 'menu'"), R.id.menu, "field 'menu'", ImageButton.class);
    // back, cart and title use the same id names and the same types as in
    // LoyaltyPointsHistory_ViewBinding (MaterialButton, ConstraintLayout and TextView), so one
    // definition of each id satisfies both bindings.
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.notif = Utils.castView(Utils.findRequiredView(source, R.id.notif, "field 'notif'"), R.id.notif, "field 'notif'", ConstraintLayout.class);
    target.cartIcon = Utils.castView(Utils.findRequiredView(source, R.id.cart_icon, "field 'cartIcon'"), R.id.cart_icon, "field 'cartIcon'", ImageView.class);
    target.notificationIcon = Utils.castView(Utils.findRequiredView(source, R.id.notification_icon, "field 'notificationIcon'"), R.id.notification_icon, "field 'notificationIcon'", ImageView.class);
    // Ids here mix naming styles, camelCase such as clNotification and snake_case such as
    // notif_counter; the quoted strings always name the Java field, so an error message cites
    // notifCounter even though the id is notif_counter.
    target.clNotification = Utils.castView(Utils.findRequiredView(source, R.id.clNotification, "field 'clNotification'"), R.id.clNotification, "field 'clNotification'", ConstraintLayout.class);
    target.ivNewNotifIndicator = Utils.castView(Utils.findRequiredView(source, R.id.ivNewNotifIndicator, "field 'ivNewNotifIndicator'"), R.id.ivNewNotifIndicator, "field 'ivNewNotifIndicator'", ImageView.class);
    target.notifCounter = Utils.castView(Utils.findRequiredView(source, R.id.notif_counter, "field 'notifCounter'"), R.id.notif_counter, "field 'notifCounter'", TextView.class);
    target.notification = Utils.castView(Utils.findRequiredView(source, R.id.notification, "field 'notification'"), R.id.notification, "field 'notification'", TextView.class);
    target.dummyImage = Utils.castView(Utils.findRequiredView(source, R.id.dummy_image, "field 'dummyImage'"), R.id.dummy_image, "field 'dummyImage'", ImageView.class);
    target.activeSubscription = Utils.castView(Utils.findRequiredView(source, R.id.active_subscription, "field 'activeSubscription'"), R.id.active_subscription, "field 'activeSubscription'", TextView.class);
    target.selectionLayout = Utils.castView(Utils.findRequiredView(source, R.id.selection_layout, "field 'selectionLayout'"), R.id.selection_layout, "field 'selectionLayout'", LinearLayout.class);
    // toolbar is cast to the androidx.appcompat Toolbar, not the platform android.widget.Toolbar;
    // since neither class extends the other, a layout using the platform class fails this cast.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageSolo = Utils.castView(Utils.findRequiredView(source, R.id.imageSolo, "field 'imageSolo'"), R.id.imageSolo, "field 'imageSolo'", ImageView.class);
    target.liveChatLayout = Utils.castView(Utils.findRequiredView(source, R.id.liveChatLayout, "field 'liveChatLayout'"), R.id.liveChatLayout, "field 'liveChatLayout'", LinearLayout.class);
    target.liveChat = Utils.castView(Utils.findRequiredView(source, R.id.liveChat, "field 'liveChat'"), R.id.liveChat, "field 'liveChat'", TextView.class);
    target.viewOnlyLabel = Utils.castView(Utils.findRequiredView(source, R.id.viewOnlyLabel, "field 'viewOnlyLabel'"), R.id.viewOnlyLabel, "field 'viewOnlyLabel'", TextView.class);
    target.viewOnlyLayout = Utils.castView(Utils.findRequiredView(source, R.id.viewOnlyLayout, "field 'viewOnlyLayout'"), R.id.viewOnlyLayout, "field 'viewOnlyLayout'", LinearLayout.class);
    target.frame = Utils.castView(Utils.findRequiredView(source, R.id.frame, "field 'frame'"), R.id.frame, "field 'frame'", ConstraintLayout.class);
    target.arrowRightCountry = Utils.castView(Utils.findRequiredView(source, R.id.arrowRightCountry, "field 'arrowRightCountry'"), R.id.arrowRightCountry, "field 'arrowRightCountry'", ImageView.class);
    // ivWebLink is bound to iv_web, and tvreachUs further down to textView2, so field and id names
    // diverge here. Renaming either id in the layout removes its constant and breaks compilation
    // at this line rather than at run time.
    target.ivWebLink = Utils.castView(Utils.findRequiredView(source, R.id.iv_web, "field 'ivWebLink'"), R.id.iv_web, "field 'ivWebLink'", ImageView.class);
    target.ivFacebook = Utils.castView(Utils.findRequiredView(source, R.id.iv_facebook, "field 'ivFacebook'"), R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    target.ivTwitter = Utils.castView(Utils.findRequiredView(source, R.id.iv_twitter, "field 'ivTwitter'"), R.id.iv_twitter, "field 'ivTwitter'", ImageView.class);
    target.ivYoutube = Utils.castView(Utils.findRequiredView(source, R.id.iv_youtube, "field 'ivYoutube'"), R.id.iv_youtube, "field 'ivYoutube'", ImageView.class);
    target.ivInstagram = Utils.castView(Utils.findRequiredView(source, R.id.iv_instagram, "field 'ivInstagram'"), R.id.iv_instagram, "field 'ivInstagram'", ImageView.class);
    target.tvreachUs = Utils.castView(Utils.findRequiredView(source, R.id.textView2, "field 'tvreachUs'"), R.id.textView2, "field 'tvreachUs'", TextView.class);
    target.mediaIconLayout = Utils.castView(Utils.findRequiredView(source, R.id.mediaIconLayout, "field 'mediaIconLayout'"), R.id.mediaIconLayout, "field 'mediaIconLayout'", ConstraintLayout.class);
    target.icShare = Utils.castView(Utils.findRequiredView(source, R.id.ic_share, "field 'icShare'"), R.id.ic_share, "field 'icShare'", ImageView.class);
    // When every lookup succeeds, all 59 fields from navigationLayout to caloriesPageLabel hold
    // views from source, and this constructor leaves none of them null.
    target.caloriesPageLabel = Utils.castView(Utils.findRequiredView(source, R.id.caloriesPageLabel, "field 'caloriesPageLabel'"), R.id.caloriesPageLabel, "field 'caloriesPageLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the null check and the clearing below work on one
    // value after the field itself is set to null.
    MainActivity target = this.target;
    // A second unbind call finds target null and throws IllegalStateException, so each binding
    // object must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after unbind this object no
    // longer keeps the activity reachable.
    this.target = null;

    // Each of the 59 fields set in the constructor is set back to null here, in the same order; a
    // field added to the constructor must also be cleared here, or the activity keeps holding that
    // view after unbind.
    target.navigationLayout = null;
    target.drawerLayout = null;
    target.fragmentContainerView = null;
    target.drawerMain = null;
    target.concept = null;
    target.scheduleIcon = null;
    target.welcome = null;
    target.customerName = null;
    target.signin = null;
    target.register = null;
    target.guest = null;
    target.history = null;
    target.loyalty = null;
    target.feedback = null;
    target.account = null;
    target.favorites = null;
    target.quickOrderLabel = null;
    target.subscritionsLabel = null;
    target.versionBuild = null;
    target.title = null;
    target.cartQuantity = null;
    target.quickOrderContainer = null;
    target.subscriptionsContainer = null;
    target.quickOrder = null;
    target.subscriptions = null;
    target.languageContainer = null;
    target.bubbleOrderLayout = null;
    target.scheduleOrderLabel = null;
    target.languageSegmented = null;
    target.menu = null;
    target.back = null;
    target.cart = null;
    target.notif = null;
    target.cartIcon = null;
    target.notificationIcon = null;
    target.clNotification = null;
    target.ivNewNotifIndicator = null;
    target.notifCounter = null;
    target.notification = null;
    target.dummyImage = null;
    target.activeSubscription = null;
    target.selectionLayout = null;
    target.toolbar = null;
    target.imageSolo = null;
    target.liveChatLayout = null;
    target.liveChat = null;
    target.viewOnlyLabel = null;
    target.viewOnlyLayout = null;
    target.frame = null;
    target.arrowRightCountry = null;
    target.ivWebLink = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivYoutube = null;
    target.ivInstagram = null;
    target.tvreachUs = null;
    target.mediaIconLayout = null;
    target.icShare = null;
    target.caloriesPageLabel = null;
  }
}
