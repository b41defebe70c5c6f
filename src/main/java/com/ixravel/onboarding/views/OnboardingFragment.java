/*
 * Shows one onboarding page, whose content is chosen by the public position field (0 or 1) when
 * setupViews runs. onCreate retains the instance and creates the presenter. onCreateView inflates
 * the layout and binds the fields, and onViewCreated then calls presenter.start() on the bound
 * views. Each onResume replays bounce-in animations on the image, title and subtitle.
 */
package com.ixravel.onboarding.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.durratchina.android.R;

import app.ui2.BaseFragment;
import app.cart.AppCache;
import app.onboarding.OnboardingPresenterImpl;
import app.onboarding.OnboardingSet;
import app.onboarding.OnboardingView;
import app.onboarding.Presenter;
import translation.TranslationUtils;

import java.util.HashMap;

public class OnboardingFragment extends BaseFragment implements OnboardingView{


	public OnboardingFragment() {
	}

	public Presenter presenter;
	/**
	 * For any position other than 0 or 1, setupViews leaves the views as the layout defines them.
	 */
	public int position = 0;

	@BindView(R.id.dynamic_image_container)
	public ConstraintLayout dynamic_image_container;
	/**
	 * The image and title ids come from company.tap.gosellapi.R, not the app's R class, so
	 * fragment_onboarding must use those ids.
	 */
	@BindView(company.tap.gosellapi.R.id.image)
	public ImageView image;
	@BindView(R.id.dynamic_image_header)
	public ImageView dynamicImageHeader;
	@BindView(R.id.dynamic_image_content)
	public ImageView dynamicImageContent;
	@BindView(company.tap.gosellapi.R.id.title)
	public TextView title;
	@BindView(R.id.subtitle)
	public TextView subtitle;

	/**
	 * YoYo plays a 700 ms BounceInUp animation on the given view.
	 */
	public void playBounceIn(View component){
		YoYo.with(Techniques.BounceInUp).duration(700).playOn(component);
	}

	@Override
	public void setupViews() {
		// The set is fixed here to Restaurant. It decides between the single static image and the
		// header/content pair, whose drawables are the set's firstImage and secondImage.
		OnboardingSet onboardingSet = OnboardingSet.Restaurant;
		switch (position){
            case 0:
            	// For the Burgerizzr set, page 0 shows only the single image and hides the
            	// container and both dynamic images.
            	if(onboardingSet == OnboardingSet.Burgerizzr) {
		            image.setVisibility(View.VISIBLE);
		            dynamic_image_container.setVisibility(View.GONE);
		            dynamicImageHeader.setVisibility(View.GONE);
		            dynamicImageContent.setVisibility(View.GONE);
		            image.setImageResource(R.drawable.onboarding_1);
	            }
            	else{
		            // The other sets hide the single image and show the container; the header and
		            // content visibility is left as it was.
		            image.setVisibility(View.GONE);
		            dynamic_image_container.setVisibility(View.VISIBLE);
		            dynamicImageHeader.setImageResource(onboardingSet.firstImage);
		            dynamicImageContent.setImageResource(onboardingSet.secondImage);
	            }
			    // The title and subtitle fall back to the given English text when no translation
			    // exists for the key.
			    TranslationUtils.setTranslatedText("explore_our_menu_title", "Explore our menu",title);
			    subtitle.setText(AppCache.getInstance().getTranslationOrDefault("explore_our_menu_message","Swipe on the screen to check out our other categories."));
			    break;
		    case 1:
			    // Page 1 shows the single image for every set, and only the drawable depends on
			    // the set.
			    image.setVisibility(View.VISIBLE);
			    dynamic_image_container.setVisibility(View.GONE);
			    dynamicImageHeader.setVisibility(View.GONE);
			    dynamicImageContent.setVisibility(View.GONE);
			    if(onboardingSet == OnboardingSet.Burgerizzr)
			    	image.setImageResource(R.drawable.onboarding_2);
			    else
			    	image.setImageResource(R.drawable.img_onboarding_dynamic_2);
			    TranslationUtils.setTranslatedText("get_status_updates_title", "Get status updates", title);
			    subtitle.setText(AppCache.getInstance().getTranslationOrDefault("get_status_updates_message", "Know the exact status of your order, and get notified when it arrives."));
			    break;
	    }
	}

	@Override
	public void setupTranslations() {

	}

	@Override
	public void showProgress() {

	}


	@Override
	public void hideProgress() {

	}

	@Override
	public void trackEvent(String key, HashMap<String, String> params, String label, double value) {
	}

	@Override
	public void onData(Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained instance keeps position and presenter across configuration changes, but the
		// view is still inflated and bound again each time.
		setRetainInstance(true);
		// The presenter is created before any view exists, and start() waits until onViewCreated,
		// when the fields are bound.
		presenter = new OnboardingPresenterImpl(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
		ButterKnife.bind(this, view);
		return view;
	}
	@Override
	public void onResume(){
		super.onResume();
		// The animations run on every resume, so they play again each time the page comes back
		// into view.
		playBounceIn(image);
		playBounceIn(title);
		playBounceIn(subtitle);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter.start();
	}
}
