/*
 * Keeps a list of concepts parsed from a cached JSON payload and feeds it to the list adapter for
 * counting and binding. When a concept is selected, it fetches that concept from the server. On
 * success it saves the concept's key and data in the app cache and clears the cart and order. It
 * then registers the push token if one exists and navigates to the menu. The constructor hands
 * itself to the screen through onData, and start prepares the screen. loadConcepts must run before
 * binding or selecting, because both index into the concepts list.
 */
package app.concepts;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.concepts.views.ConceptViewHolder;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData;
import com.ixravel.solosdk.api.models.objects.Concept;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;
import app.json.BooleanDeserializer;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.remote.ApiClient;
import app.remote.ConceptService;

import ui.concepts.ConceptClickListener;

public final class ConceptsPresenter implements ConceptsView {

    public final ConceptsScreen view;

    /**
     * Shared by count, bind, click and select. Adapter positions index straight into it, and only
     * loadConcepts rebuilds it.
     */
    public ArrayList<Concept> concepts = new ArrayList<>();

    public ConceptsPresenter(ConceptsScreen view) {
        this.view = view;
        view.onData(this);
    }

    @Override
    public int getConceptCount() {
        return concepts.size();
    }

    @Override
    public void start() {
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
    }

    @Override
    public void loadConcepts(JSONObject conceptsCache) {
        // Clearing first means a reload replaces the list instead of appending to it. If parsing
        // fails partway, the items parsed before the failure stay in the list.
        concepts.clear();

        try {
            // The expected shape is {"data":[{"id":...,"attributes":{...}}]}, and a missing "data"
            // array ends in the JSONException catch.
            JSONArray data = conceptsCache.getJSONArray("data");

            // The boolean adapter makes every boolean field of Concept go through
            // BooleanDeserializer.
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                    .create();

            for (int i = 0; i < data.length(); i++) {
                JSONObject attributes = data.getJSONObject(i).getJSONObject("attributes");

                Concept concept = gson.fromJson(attributes.toString(), Concept.class);
                // The id sits beside "attributes" rather than inside it, so it is copied across
                // separately after parsing.
                concept.setId(data.getJSONObject(i).getString("id"));
                concepts.add(concept);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stays -1 when no concept key matches the cached key; for example, an empty "data" array
        // leaves it at -1.
        int selectedIndex = -1;

        for (Concept concept : concepts) {
            if (concept.getKey().equals(AppCache.getInstance().getConceptKey())) {
                selectedIndex = concepts.indexOf(concept);
                break;
            }
        }

        // Marks the row of the currently stored concept, or index -1 when there is none.
        view.setConceptChecked(selectedIndex, false);
    }

    @Override
    public void bindConcept(ConceptViewHolder viewHolder, int position, boolean isSelected) {
        Concept concept = concepts.get(position);

        // A selected row gets the theme's primary colour with a 2dp stroke and shows the icon. Any
        // other row gets a grey 1dp stroke and the icon is removed from the layout with GONE.
        if (isSelected) {
            viewHolder.card.setStrokeColor(ThemeColors.getPrimaryColor(viewHolder.context));
            viewHolder.card.setStrokeWidth(ThemeColors.dpToPx(viewHolder.context, 2));
            viewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.card.setStrokeColor(Color.parseColor("#BEBEBE"));
            viewHolder.card.setStrokeWidth(ThemeColors.dpToPx(viewHolder.context, 1));
            viewHolder.icon.setVisibility(View.GONE);
        }

        // The listener is set on every bind because a reused holder may now stand for a different
        // concept.
        viewHolder.container.setOnClickListener(new ConceptClickListener(viewHolder));
        // The logo string is looked up as a drawable resource name in the app's own package, so it
        // must match an existing drawable name.
        viewHolder.image.setImageDrawable(viewHolder.context.getResources().getDrawable(viewHolder.context.getResources().getIdentifier(concept.getLogo(), "drawable", viewHolder.context.getPackageName())));
        viewHolder.name.setText(concept.getLabel());
    }

    @Override
    public void onConceptClicked(int index) {
        // isChecked is true only when the clicked concept differs from the one stored in the
        // cache. For example, clicking the already active concept passes false.
        boolean isChecked = !concepts.get(index).getKey().equals(AppCache.getInstance().getConceptKey());
        view.setConceptChecked(index, isChecked);
    }

    @Override
    public void selectConcept(int index) {
        // An index past the end sends no request. Trace with 3 items and index 5: if the cached
        // key matches item 1, selectedIndex becomes 1 and setConceptChecked(5, false) runs. With
        // no match it stays 5, giving setConceptChecked(5, true). An error message is then shown
        // either way.
        if (index >= concepts.size()) {
            int selectedIndex = index;

            for (Concept concept : concepts) {
                if (concept.getKey().equals(AppCache.getInstance().getConceptKey())) {
                    selectedIndex = concepts.indexOf(concept);
                    break;
                }
            }

            view.setConceptChecked(index, index == selectedIndex);
            view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            return;
        }

        Callback<SoloResponse<SoloResponseData<Concept>>> conceptCallback = new Callback<SoloResponse<SoloResponseData<Concept>>>() {
            @Override
            public void onResponse(Call<SoloResponse<SoloResponseData<Concept>>> call, Response<SoloResponse<SoloResponseData<Concept>>> response) {
                if (response.isSuccessful()) {
                    // The concept body comes from the response's attributes, and its id from the
                    // data envelope.
                    Concept concept = response.body().getData().getAttributes();
                    concept.setId(response.body().getData().getId());

                    AppCache cache = AppCache.getInstance();
                    // The key saved under "Concept_Key" comes from the local list at index, not
                    // from the response. apply() writes it to preferences asynchronously.
                    String conceptKey = concepts.get(index).getKey();
                    SharedPreferences.Editor editor = cache.prefs.edit();
                    editor.putString("Concept_Key", conceptKey);
                    editor.apply();
                    // Cart and order are cleared before the new concept and its default menu id
                    // are stored in the cache.
                    AppCache.getInstance().clearCartAndOrder();

                    AppCache.getInstance().setConcept(concept);
                    AppCache.getInstance().setMenuId(concept.getDefaultMenuId());

                    // The screen hears of the change before push registration starts and before
                    // navigation.
                    view.onConceptChanged();
                    
                    String fcmToken = AppPreferences.instance.getFirebaseToken();
                    
                    // Registration runs only when a token exists, is non-empty and is not the
                    // literal text "null".
                    if (fcmToken != null && !fcmToken.isEmpty() && !fcmToken.equalsIgnoreCase("null")) {
                        String uniqueId = AppPreferences.instance.getUniqueId();
                        
                        // A unique id is made once, saved, and reused by later registrations.
                        if (uniqueId.isEmpty()) {
                            uniqueId = UUID.randomUUID().toString();
                            AppPreferences.instance.setUniqueId(uniqueId);
                        }
                        
                        // Both values stay null when no customer is stored, so they are sent as
                        // null for guests.
                        String mobile = null, customerId = null;
                        
                        if (AppPreferences.instance.hasCustomer()) {
                            customerId = AppPreferences.instance.getCustomer().getId();
                            
                            // For one hard-coded concept key, the mobile number's first character
                            // is replaced with the concept's dialing code. For example, dialing
                            // code "+12" with mobile "0555" gives "+12555".
                            if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                                mobile = AppCache.getInstance().getConcept().getDialingCode() + AppPreferences.instance.getCustomer().getAttributes().getMobile().substring(1);
                            } else {
                                mobile = AppPreferences.instance.getCustomer().getAttributes().getMobile();
                            }
                        }
                        
                        // SessionCallback handles the result by storing the returned device id.
                        ApiClient.utilities().sendPushNotification(fcmToken, uniqueId, mobile, customerId, new SessionCallback());
                    }
                    
                    // Navigation does not wait for the push registration response.
                    view.navigateToMenu();
                } else {
                    // The default message is kept when the error body is absent, not JSON, or has
                    // no "detail". Every exception while reading it is swallowed.
                    String error = AppCache.getInstance().getTranslation("an_error_occurred");

                    try {
                        ResponseBody responseBody = response.errorBody();

                        if (responseBody != null) {
                            // string() reads the error body to its end, so the body can be read
                            // only once.
                            JsonElement element = JsonParser.parseString(responseBody.string());

                            if (element.isJsonObject()) {
                                JsonObject errorObject = element.getAsJsonObject();
                                error = errorObject.get("detail").getAsString();
                            } else if (element.isJsonArray()) {
                                JsonArray errorArray = element.getAsJsonArray();
                                // For an array of errors, only the first element's "detail" is
                                // shown.
                                JsonObject errorObject = errorArray.get(0).getAsJsonObject();

                                error = errorObject.get("detail").getAsString();
                            }
                        }
                    } catch (Throwable ignored) {
                    }

                    view.showError(error);
                }
            }

            @Override
            public void onFailure(Call<SoloResponse<SoloResponseData<Concept>>> call, Throwable throwable) {
                // A network failure is logged, then the generic translated error is shown.
                SharedHelpers.logError(throwable);
                view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        };

        // The request is keyed by the concept's key, and the callback above later reads the same
        // index again.
        ConceptService.handler.getConcept(concepts.get(index).getKey()).enqueue(conceptCallback);
    }
}
