/*
 * Shows a bottom sheet that lists ratings and has a close button and a submit button. onCreateView
 * inflates the layout and binds the views. onViewCreated then creates the presenter, gives it this
 * fragment's ratings list and starts it. setupViews reads presenter.getRatings(), so it depends on
 * the presenter having been assigned. Pressing submit passes the dialog and the current ratings to
 * the listener, which the caller must set beforehand.
 */
package com.ixravel.ratings.views;

import fonts.FontUtils;
import translation.TranslationUtils;

import app.cart.AppCache;
import app.cart.ThemeColors;
import app.ui2.BaseBottomSheetFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.List;

import ratings.RatingsAdapter;
import ratings.RatingsPresenter;
import ratings.RatingsPresenterImpl;
import ratings.RatingsView;

public class RatingsBottomSheetDialogFragment extends BaseBottomSheetFragment implements RatingsView {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.close)
    public ImageButton close;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.submit)
    public Button submit;

    public RatingsPresenter presenter;
    /**
     * Assigning this same list object to the presenter means both work on one list, so any items
     * added here before onViewCreated are what the presenter sees.
     */
    public ArrayList ratings = new ArrayList<>();



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RatingsPresenterImpl presenterImpl = new RatingsPresenterImpl(this);
        presenter = presenterImpl;
        // The list is assigned before start, so start already sees it.
        presenterImpl.ratings = ratings;
        presenterImpl.start();
    }


    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("rate_your_experience","Rate your experience", title);
        // The title falls back to the English default text, while the submit label comes only from
        // the translation cache.
        submit.setText(AppCache.getInstance().getTranslation("submit_rating"));
    }

    @Override
    public void setupViews() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingsBottomSheetDialogFragment.this.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RatingsAdapter(getActivity(), presenter));

        // Example: ratings of 4 and 0 give false, so submit is visible; ratings of 3 and 5 give
        // true, so submit is hidden. An empty list stays true and also hides it.
        boolean ratedAll = true;
        for (Rating rating : presenter.getRatings()) {
            if (rating.getAttributes().getRating() == 0) {
                ratedAll = false;
                break;
            }
        }
        submit.setVisibility(ratedAll ? View.GONE : View.VISIBLE);
        submit.setBackgroundColor(ThemeColors.getPrimaryColor(getActivity()));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at click time, so it must be assigned before the user presses
                // submit.
                listener.onRatingSubmitted(getDialog(), presenter.getRatings());
            }
        });
    }

    @Override
    public void onData(Object o) {
        this.presenter = (RatingsPresenter) o;
    }

    @Override
    public void showProgress() {
        title.setTypeface(FontUtils.getBoldFont());
        submit.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_ratings, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    /**
     * Receives the submitted ratings together with the dialog, so that the receiver can close the
     * dialog.
     */
    public RatingSubmitListener listener;

    public interface RatingSubmitListener {
        void onRatingSubmitted(Dialog dialog, List<Rating> ratings);
    }
}
