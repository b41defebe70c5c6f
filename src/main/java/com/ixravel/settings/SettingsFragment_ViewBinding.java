/*
 * Assigns the fragment's 31 view fields from the inflated settings layout, one statement per
 * field, all inside the constructor. Each statement finds the view by id with findRequiredView,
 * which throws IllegalStateException naming the field when the id is missing. castView then checks
 * that the view has the declared type. ButterKnife.bind in SettingsFragment.onCreateView reaches
 * this constructor, so every field is set before that method returns.
 */
package com.ixravel.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * target is the fragment whose fields are set, and source is the root view inflated from
   * fragment_settings. The quoted field strings only feed the exception messages.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    // The change-store row is bound like every other field even though setupViews hides it. A
    // missing id at any statement stops binding before the later fields are set.
    target.changeStoreContainer = Utils.castView(Utils.findRequiredView(source, R.id.change_store_container, "field 'changeStoreContainer'"), R.id.change_store_container, "field 'changeStoreContainer'", ConstraintLayout.class);
    target.loyaltyContainer = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_container, "field 'loyaltyContainer'"), R.id.loyalty_container, "field 'loyaltyContainer'", ConstraintLayout.class);
    target.storesContainer = Utils.castView(Utils.findRequiredView(source, R.id.stores_container, "field 'storesContainer'"), R.id.stores_container, "field 'storesContainer'", ConstraintLayout.class);
    target.feedbackContainer = Utils.castView(Utils.findRequiredView(source, R.id.feedback_container, "field 'feedbackContainer'"), R.id.feedback_container, "field 'feedbackContainer'", ConstraintLayout.class);
    target.accountContainer = Utils.castView(Utils.findRequiredView(source, R.id.account_container, "field 'accountContainer'"), R.id.account_container, "field 'accountContainer'", ConstraintLayout.class);
    target.favoritesContainer = Utils.castView(Utils.findRequiredView(source, R.id.favorites_container, "field 'favoritesContainer'"), R.id.favorites_container, "field 'favoritesContainer'", ConstraintLayout.class);
    target.orderHistoryContainer = Utils.castView(Utils.findRequiredView(source, R.id.order_history_container, "field 'orderHistoryContainer'"), R.id.order_history_container, "field 'orderHistoryContainer'", ConstraintLayout.class);
    target.logOutContainer = Utils.castView(Utils.findRequiredView(source, R.id.log_out_container, "field 'logOutContainer'"), R.id.log_out_container, "field 'logOutContainer'", ConstraintLayout.class);
    target.languageContainer = Utils.castView(Utils.findRequiredView(source, R.id.language_container, "field 'languageContainer'"), R.id.language_container, "field 'languageContainer'", ConstraintLayout.class);
    // The icons are bound as ImageView so setupViews can apply a color filter to each of them.
    target.changeStoreIcon = Utils.castView(Utils.findRequiredView(source, R.id.change_store_icon, "field 'changeStoreIcon'"), R.id.change_store_icon, "field 'changeStoreIcon'", ImageView.class);
    target.loyaltyIcon = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_icon, "field 'loyaltyIcon'"), R.id.loyalty_icon, "field 'loyaltyIcon'", ImageView.class);
    target.storesIcon = Utils.castView(Utils.findRequiredView(source, R.id.stores_icon, "field 'storesIcon'"), R.id.stores_icon, "field 'storesIcon'", ImageView.class);
    target.feedbackIcon = Utils.castView(Utils.findRequiredView(source, R.id.feedback_icon, "field 'feedbackIcon'"), R.id.feedback_icon, "field 'feedbackIcon'", ImageView.class);
    target.accountIcon = Utils.castView(Utils.findRequiredView(source, R.id.account_icon, "field 'accountIcon'"), R.id.account_icon, "field 'accountIcon'", ImageView.class);
    target.favoritesIcon = Utils.castView(Utils.findRequiredView(source, R.id.favorites_icon, "field 'favoritesIcon'"), R.id.favorites_icon, "field 'favoritesIcon'", ImageView.class);
    target.orderHistoryIcon = Utils.castView(Utils.findRequiredView(source, R.id.order_history_icon, "field 'orderHistoryIcon'"), R.id.order_history_icon, "field 'orderHistoryIcon'", ImageView.class);
    target.logOutIcon = Utils.castView(Utils.findRequiredView(source, R.id.log_out_icon, "field 'logOutIcon'"), R.id.log_out_icon, "field 'logOutIcon'", ImageView.class);
    target.languageIcon = Utils.castView(Utils.findRequiredView(source, R.id.language_icon, "field 'languageIcon'"), R.id.language_icon, "field 'languageIcon'", ImageView.class);
    // The labels are bound as TextView so setupTranslations can write the translated text into
    // them.
    target.changeStoreLabel = Utils.castView(Utils.findRequiredView(source, R.id.change_store_label, "field 'changeStoreLabel'"), R.id.change_store_label, "field 'changeStoreLabel'", TextView.class);
    target.loyaltyLabel = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_label, "field 'loyaltyLabel'"), R.id.loyalty_label, "field 'loyaltyLabel'", TextView.class);
    target.storesLabel = Utils.castView(Utils.findRequiredView(source, R.id.stores_label, "field 'storesLabel'"), R.id.stores_label, "field 'storesLabel'", TextView.class);
    target.feedbackLabel = Utils.castView(Utils.findRequiredView(source, R.id.feedback_label, "field 'feedbackLabel'"), R.id.feedback_label, "field 'feedbackLabel'", TextView.class);
    target.accountLabel = Utils.castView(Utils.findRequiredView(source, R.id.account_label, "field 'accountLabel'"), R.id.account_label, "field 'accountLabel'", TextView.class);
    target.favoritesLabel = Utils.castView(Utils.findRequiredView(source, R.id.favorites_label, "field 'favoritesLabel'"), R.id.favorites_label, "field 'favoritesLabel'", TextView.class);
    target.orderHistoryLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_history_label, "field 'orderHistoryLabel'"), R.id.order_history_label, "field 'orderHistoryLabel'", TextView.class);
    target.logOutLabel = Utils.castView(Utils.findRequiredView(source, R.id.log_out_label, "field 'logOutLabel'"), R.id.log_out_label, "field 'logOutLabel'", TextView.class);
    target.languageLabel = Utils.castView(Utils.findRequiredView(source, R.id.language_label, "field 'languageLabel'"), R.id.language_label, "field 'languageLabel'", TextView.class);
    // versionBuild is bound even when the package lookup later fails; in that case it keeps its
    // layout visibility.
    target.versionBuild = Utils.castView(Utils.findRequiredView(source, R.id.version_build, "field 'versionBuild'"), R.id.version_build, "field 'versionBuild'", TextView.class);
    // The three auth buttons must be MaterialButton. A view with one of these ids but another type
    // makes castView throw.
    target.signIn = Utils.castView(Utils.findRequiredView(source, R.id.sign_in, "field 'signIn'"), R.id.sign_in, "field 'signIn'", MaterialButton.class);
    target.signUp = Utils.castView(Utils.findRequiredView(source, R.id.sign_up, "field 'signUp'"), R.id.sign_up, "field 'signUp'", MaterialButton.class);
    target.guest = Utils.castView(Utils.findRequiredView(source, R.id.guest, "field 'guest'"), R.id.guest, "field 'guest'", MaterialButton.class);
  }

  /**
   * Nothing is cleared here, so the fields keep their views until the next bind assigns all of
   * them again.
   */
  @Override
  public void unbind() {
  }
}
