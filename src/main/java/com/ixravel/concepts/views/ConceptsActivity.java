/*
 * Lets the user choose a concept from a list and save it. Each resume starts the presenter and
 * loads the concepts from the bundled concepts.json asset. The adapter keeps the selected index,
 * which setConceptChecked updates along with the save button's state, and save sends that index to
 * the presenter. On onConceptChanged, SoloConfig is set up again with the cached concept key.
 * navigateToMenu relaunches SplashActivity with a "concepts" extra.
 */
package com.ixravel.concepts.views;

import fonts.FontUtils;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;

import app.concepts.ConceptsAdapter;
import app.concepts.ConceptsPresenter;
import app.concepts.ConceptsScreen;
import app.concepts.ConceptsView;

import config.ApiConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.splash.SplashActivity;

import app.api.callback.SoloConfig;
import app.functions.SharedHelpers;

public class ConceptsActivity extends BaseActivity implements ConceptsScreen {

    public static final int DEFAULT_SELECTION = 0;

    /**
     * Created in setupViews; setConceptChecked and the save handler use it, so both need
     * setupViews to have run first.
     */
    public ConceptsAdapter adapter;

    @BindView(R.id.back)
    public ImageButton back;

    @BindView(R.id.select_store_label)
    public TextView selectStoreLabel;

    @BindView(R.id.stores)
    public RecyclerView stores;

    @BindView(R.id.save)
    public MaterialButton save;

    public ConceptsView presenter;

    @Override
    public final void setConceptChecked(int index, boolean isValid) {
        // notifyDataSetChanged rebinds every row, so both the old and the new selection redraw.
        adapter.selectedIndex = index;
        adapter.notifyDataSetChanged();

        // A disabled save button is dimmed to 70% opacity, and a valid choice restores it to full
        // opacity and enables it.
        save.setAlpha((isValid) ? 1f : 0.7f);
        save.setEnabled(isValid);
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(v -> onBackPressed());

        stores.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter held at this moment, so a later onData call does not
        // reach the adapter.
        adapter = new ConceptsAdapter(this, presenter);
        stores.setAdapter(adapter);

        save.setOnClickListener(v -> {
            // onSecondaryAction runs before the selection is sent to the presenter.
            onSecondaryAction();
            presenter.selectConcept(adapter.selectedIndex);
        });
    }

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("select_franchise", selectStoreLabel);
        SharedHelpers.showTranslation("save_changes", save);
    }

    @Override
    public final void onConceptChanged() {
        // Re-runs SoloConfig setup with the base URL and the concept key now in AppCache, so it
        // should follow the cache update.
        SoloConfig.initialize(this, ApiConfig.getBaseUrl(), AppCache.getInstance().getConceptKey());
    }

    @Override
    public final void onData(ConceptsView presenter) {
        this.presenter = (ConceptsView) presenter;
    }

    @Override
    public final void showProgress() {
        selectStoreLabel.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public final void showError(String message) {
        // Runs onSecondaryAction before the short toast with the presenter's message.
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concepts);
        ButterKnife.bind(this);

        // Built after binding, with this activity as its screen.
        presenter = new ConceptsPresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        presenter.start();
        // The asset is read and loaded again on every resume, not only on the first.
        presenter.loadConcepts(SharedHelpers.readJsonAsset(this, "concepts.json"));
    }

    @Override
    public final void navigateToMenu() {
        onSecondaryAction();

        Intent i = new Intent(this, SplashActivity.class);
        i.putExtra("concepts", true);
        // CLEAR_TOP removes activities above an existing SplashActivity, and finish drops this
        // screen too.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
