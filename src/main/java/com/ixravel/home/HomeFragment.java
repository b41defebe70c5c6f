/*
 * Home screen fragment with a banner slider and four tiles: start an order, branches, order
 * history and feedback. onCreate keeps the instance across configuration changes and creates the
 * presenter. onCreateView inflates the layout and binds the views, and onViewCreated then starts
 * the presenter and asks it for slides. setupViews sizes the banner from the screen width and
 * wires each tile to the screen it opens. Order history needs a stored customer, and feedback is
 * routed by the concept's redirect value.
 */
package com.ixravel.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;
import app.ui2.BaseFragment;
import fonts.FontUtils;
import home.HomePresenter;
import home.HomePresenterImpl;
import home.HomeView;
import translation.TranslationUtils;

import ss.com.bannerslider.Slider;

import java.util.HashMap;

public class HomeFragment extends BaseFragment implements HomeView {

    @BindView(R.id.slider)
    public Slider slider;

    @BindView(R.id.start_my_order_container)
    public RelativeLayout startMyOrderContainer;
    @BindView(R.id.our_branches_container)
    public RelativeLayout ourBranchesContainer;
    @BindView(R.id.order_history_container)
    public RelativeLayout orderHistoryContainer;
    @BindView(R.id.leave_your_feedback_container)
    public RelativeLayout leaveYourFeedbackContainer;

    @BindView(R.id.start_my)
    public TextView startMy;
    @BindView(R.id.order)
    public TextView order;
    @BindView(R.id.our_branches)
    public TextView ourBranches;
    @BindView(R.id.order_history)
    public TextView orderHistory;
    @BindView(R.id.leave_your)
    public TextView leaveYour;
    @BindView(R.id.feedback)
    public TextView feedback;

    /**
     * Created once in onCreate, and kept with the retained fragment when views are rebuilt. onData
     * can replace it.
     */
    public HomePresenter presenter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views, so presenter callbacks can touch them.
        // start comes before loadSlides.
        presenter.start();
        presenter.loadSlides();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance means onCreate, and therefore presenter creation, is not repeated
        // on configuration changes. onCreateView still inflates and binds fresh views each time.
        setRetainInstance(true);

        presenter = new HomePresenterImpl(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Fields are bound against the inflated root, not the activity, because a fragment owns
        // its own view tree.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public final void setupTranslations() {
        TranslationUtils.setTranslatedText("start_my", "Start my", startMy);
        TranslationUtils.setTranslatedText("order", "Order", order);

        // Spaces become line breaks so each word sits on its own line, for example "Our Branches"
        // becomes "Our\nBranches". A translation with no space stays on one line.
        ourBranches.setText(AppCache.getInstance().getTranslationOrDefault("our_branches", "Our Branches").replace(" ", "\n"));
        orderHistory.setText(AppCache.getInstance().getTranslationOrDefault("order_history", "Order history").replace(" ", "\n"));

        TranslationUtils.setTranslatedText("leave_your", "Leave your", leaveYour);
        TranslationUtils.setTranslatedText("feedback", "feedback", feedback);
    }

    @Override
    public final void showProgress() {
        // The first line of each two-line tile label is bold and the second is regular.
        startMy.setTypeface(FontUtils.getBoldFont());
        order.setTypeface(FontUtils.getRegularFont());

        ourBranches.setTypeface(FontUtils.getRegularFont());
        orderHistory.setTypeface(FontUtils.getRegularFont());

        leaveYour.setTypeface(FontUtils.getBoldFont());
        feedback.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public final void setupViews() {

        // Resize banner
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getActivity must be non-null here, so this runs only while the fragment is attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // The banner height is half the screen width in pixels, a 2:1 ratio. For example, a 1080
        // px wide screen gives a 540 px tall slider.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, width / 2);
        layoutParams.setMargins(ThemeColors.dpToPx(getActivity(), 2), 0, ThemeColors.dpToPx(getActivity(), 2), 0);
        // The new params replace the XML ones, so the slider's constraint to home_container is set
        // again in code.
        layoutParams.topToBottom = R.id.home_container;

        slider.setLayoutParams(layoutParams);

        startMyOrderContainer.setOnClickListener(v -> {
            // Without an order type the user must pick one first. Otherwise the host activity is
            // cast to MainActivity, so this fragment must live inside MainActivity.
            if (AppCache.getInstance().getOrderType() == OrderType.NONE) {
                Intent i = new Intent(getActivity(), OrderTypeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.putExtra("home", true);
                i.putExtra("menu", true);
                i.putExtra("cart", false);
                i.putExtra("payment", false);
                startActivity(i);
            } else {
                ((MainActivity) getActivity()).showHomeScreen();
            }
        });

        ourBranchesContainer.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), BranchesActivity.class);
            startActivity(i);
        });

        orderHistoryContainer.setOnClickListener(v -> {
            // Without a stored customer, the user goes to AuthActivity with an "order_history"
            // flag instead of the history screen.
            if (AppPreferences.instance.hasCustomer()) {
                Intent i = new Intent(getActivity(), OrdersActivity.class);
                startActivity(i);
            } else {
                Intent i = new Intent(getActivity(), AuthActivity.class);
                i.putExtra("order_history", true);
                startActivity(i);
            }
        });

        leaveYourFeedbackContainer.setOnClickListener(v -> {
            AppCache.getInstance().getConceptKey();

            String cachedUrl = AppCache.getInstance().getConcept().getFeedbackRedirectUrl();

            // An e-mail address opens a mail app, any other value the in-app browser
            Intent emailIntent;
            // A null or empty redirect value falls back to the in-app FeedbackActivity. A
            // non-empty value is checked for e-mail form to choose between a mail app and
            // BrowserActivity.
            if (cachedUrl != null && !cachedUrl.isEmpty()) {
                if (PriceFormatter2.isValidEmail(cachedUrl)) {
                    emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{cachedUrl});
                    emailIntent.setType("text/plain");
                } else {
                    emailIntent = new Intent(getActivity(), BrowserActivity.class);
                    emailIntent.putExtra("title", AppCache.getInstance().getTranslation("feedback"));
                    emailIntent.putExtra("url", cachedUrl);
                }
            } else {
                emailIntent = new Intent(getActivity(), FeedbackActivity.class);
            }

            Intent chooserIntent;
            // Only the e-mail case is wrapped in an app chooser. The browser and feedback intents
            // are launched directly.
            if (cachedUrl != null && PriceFormatter2.isValidEmail(cachedUrl)) {
                chooserIntent = Intent.createChooser(emailIntent, "Select your Email app");
            } else {
                chooserIntent = emailIntent;
            }

            startActivity(chooserIntent);
        });
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void trackEvent(String key, HashMap<String, String> params, String label, double value) {
    }

    @Override
    public final void onData(HomePresenter presenter) {
        // Replaces the presenter built in onCreate.
        this.presenter = (HomePresenter) presenter;
    }
}
