/*
 * Drives the splash screen. start requests the remote translations, or reuses stored ones, and
 * hands a configuration URI on once they arrive. fetchAppConfig loads the application
 * configuration, caches the Application and its concept in AppCache, and may stop at a
 * forced-update dialog; otherwise it ends by requesting sliders. navigateNext resets order state,
 * starts a menu refresh and routes to the language, onboarding or main screen. fetchMenuData ends
 * in a download that storeMenu parses and queues for insertion on one background thread through
 * the insert tasks. The view is used as a SplashActivity throughout, while AppCache,
 * AppPreferences and the database singletons hold the shared state.
 */
package app.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.remote.ApiClient;
import app.remote.MenuApiClient;
import app.remote.ApiClient2;
import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.api.callback.PreferencesStore;
import app.callbacks.PresenterErrorConsumer;
import app.callbacks.PresenterUriConsumer;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.config.AppConfig;
import app.data.records.ModifierGroupEntity;
import app.data.records.ModifierItemEntity;
import app.data.records.QuadStringCard;
import app.data.records.QuadStringRecord;
import app.data.records.StringPairLongRecord;
import app.data.records.TripleStringLongRecord;
import app.functions.StaticFunctions;
import com.bumptech.glide.request.RequestOptions;
import app.json.BooleanDeserializer;
import app.loaders.TranslationsRequest;
import app.ui.segment.SwitchCheckedListener;
import config.ApiConfig;
import app.cart2.IntegrationCallback;
import app.functions.SharedHelpers;
import pricing.ModifierPriceCalculator;
import androidx.core.app.ActivityOptionsCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixravel.country.SupportedCountry;
import com.ixravel.database.AppDatabase;
import com.ixravel.language.LanguageActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;
import com.ixravel.solosdk.api.handlers.CmsHandler;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.AndroidForceUpdate;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.ForceUpdate;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.splash.SplashActivity;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashPresenter implements LoadingView {
    /**
     * Set in start, whose settings give it a minimum fetch interval of zero seconds.
     */
    public FirebaseRemoteConfig firebaseHandle;
    /**
     * Each view call casts this to SplashActivity to reach that activity's methods.
     */
    public final SplashScreen view;
    /**
     * Set through setLoading. start skips the network translation load only when this is true and
     * translations are already stored.
     */
    public boolean translationsReady;
    /** Failed loads of the application configuration; the third is shown rather than retried. */
    private int configFailures;

    /**
     * Resets the order in progress, starts the menu refresh, settles the language when the concept
     * has only one, and opens the next screen. The AppCache resets run first, so the next screen
     * starts with no order type, store, address, payment, coupon or promotion left over from
     * earlier.
     */
    public final void navigateNext() {
        AppCache.getInstance().setUpsell2(true);
        AppCache.getInstance().setOrderType(OrderType.NONE);
        AppCache.getInstance().setOrderStore(null);
        AppCache.getInstance().setElvetroCar(null);
        AppCache.getInstance().setOrderAddress(null);
        AppCache.getInstance().setOrderDeliveryAddress(null);
        AppCache.getInstance().setOrderDeliveryLatitude(null);
        AppCache.getInstance().setOrderDeliveryLongitude(null);
        AppCache.getInstance().setOrderDeliveryTelephone(null);
        AppCache.getInstance().setOrderDeliveryLabel(null);
        AppCache.getInstance().setOrderDeliveryInstructions(null);
        AppCache.getInstance().setOrderPayment(PaymentType.NONE);
        AppCache.getInstance().setCoupon(null);
        AppCache.getInstance().setCampaignPromo(null);
        AppCache.getInstance().setDigitalCoupons("");
        AppCache.getInstance().setCampaignPromotion(null);
        AppCache.getInstance().setCampaignPromotionMenuItem(null);
        AppCache.getInstance().setPromotion(null);
        AppCache.getInstance().setPromotionMenuItem(null);
        AppCache.getInstance().setOrderRatings(true);


        // Posting queues fetchMenuData on the main thread's looper, so it runs later, after the
        // work already queued there, not inside this call.
        new Handler(Looper.getMainLooper()).post(this::fetchMenuData);

        boolean forceLocation = false;
        // Any nonzero force-location attribute counts as true, and the flag goes to the next
        // screen as the forceLocation extra. The cached application must be non-null here.
        if (AppCache.getInstance().getApplication().getAttributes().getForceLocation()!= 0) {
            forceLocation = true;
        }

        String primary_language = AppCache.getInstance().getConcept().getPrimaryLanguage();
        String secondary_language = AppCache.getInstance().getConcept().getSecondaryLanguage();
        // A concept with no secondary language needs no choice. The language is marked selected
        // and set from the part of the primary code before the first hyphen, so "ar-SA" gives "ar"
        // and a code without a hyphen is used whole. The full code is what gets saved.
        if(secondary_language == null || secondary_language.isEmpty()){

            AppCache.getInstance().markLanguageSelected();
            LanguageManager.getInstance().setLanguageSetting(primary_language.split("-")[0]);
            PreferencesStore.instance.saveLanguage(primary_language);

            AppCache.getInstance().markLanguageSelected();
            // A device that is already registered only gets a language update. Otherwise, when a
            // push token exists, the device is registered; with neither, nothing is sent.
            if(!AppPreferences.instance.getDeviceId().isEmpty()){
                ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new LogErrorCallback());
            }else if(!AppPreferences.instance.getFirebaseToken().isEmpty()){
                String uniqueDeviceId = AppPreferences.instance.getUniqueId();
                // The unique id is created once and kept in preferences, so later registrations
                // reuse it.
                if(uniqueDeviceId.isEmpty()) {
                    uniqueDeviceId = UUID.randomUUID().toString();
                    AppPreferences.instance.setUniqueId(uniqueDeviceId);
                }
                // Mobile and customer id stay null for a guest, so the registration is sent
                // without them.
                String mobile = null;
                String customerId = null;
                if(AppPreferences.instance.hasCustomer()){
                    customerId = AppPreferences.instance.getCustomer().getId();
                    mobile = AppPreferences.instance.getCustomer().getAttributes().getMobile();
                    // For this concept key the mobile's leading character is replaced by the
                    // concept dialing code, for example "0501" with "+966" becomes "+966501"; a
                    // customer without a mobile is registered without one.
                    if(mobile != null && !mobile.isEmpty() && AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0"))
                        mobile = AppCache.getInstance().getConcept().getDialingCode()+mobile.substring(1);
                }

                // Unlike fetchTranslations, this path rewrites the mobile for one concept and
                // hands the reply to UserIdLoader instead of UserIdCallback.
                ApiClient.utilities().sendPushNotification(AppPreferences.instance.getFirebaseToken(), uniqueDeviceId, mobile, customerId, new UserIdLoader());
            }
        }




        // create and inject intents for navigating
        SplashActivity activity = (SplashActivity) this.view;
        // Both flags come from the AppCache preferences and default to false when never stored.
        // Trace: language chosen, onboarding not finished, and a country with onboarding disabled
        // gives MainActivity with home=true.
        boolean language_selected = AppCache.getInstance().prefs.getBoolean("Language", false);
        boolean onboarding_finished = AppCache.getInstance().prefs.getBoolean("Onboarding", false);
        // A launch that did not come through the router drops any bundle saved in AppConfig.
        if (!activity.fromRouter) {
            AppConfig.savedBundle = null;
        }
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // Checks run in order. With no language selected, the user goes to LanguageActivity. With
        // a language but no finished onboarding, the user goes to OnboardingActivity unless the
        // country disables it; a missing country keeps onboarding enabled. Otherwise the user goes
        // to MainActivity with home=true.
        if (!language_selected) {
            mainIntent = new Intent(activity, LanguageActivity.class);
        } else if (!onboarding_finished) {

            boolean onboardingEnabled = true;
            SupportedCountry country = AppCache.getInstance().getCountry();
            if (country != null) onboardingEnabled = country.onboardingEnabled;

            if (onboardingEnabled) {
                mainIntent = new Intent(activity, OnboardingActivity.class);
            } else {
                mainIntent.putExtra("home", true);
            }
        }else {
            mainIntent.putExtra("home", true);
        }
        // Added to whichever intent was chosen, including the language and onboarding screens.
        mainIntent.putExtra("forceLocation", forceLocation);
        String concept_id = AppCache.getInstance().getConceptKey();
        // For this one concept key the next screen opens with a scene transition and the splash
        // activity finishes itself; other concepts go through startWithAnimation.
        if(concept_id.equalsIgnoreCase("CGqbTzpyKa9")){
            activity.startActivity(mainIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
            activity.finish();
        }else {
            activity.startWithAnimation(false, mainIntent);
        }

    }

    /**
     * Stores the downloaded translations string under "Translations", which start checks on later
     * launches, then registers the device language and loads the app configuration. apply updates
     * the in-memory preferences at once and writes to disk in the background, so the value can be
     * read right away.
     */
    public final void saveTranslations(String translations) {
        SharedPreferences.Editor editor = AppCache.getInstance().prefs.edit();
        editor.putString("Translations", translations);
        editor.apply();

        fetchTranslations();
        fetchAppConfig();
    }
    /**
     * Sends no translation request; it only reports the device language or push registration. An
     * existing device id gets a language update. Otherwise a push token triggers a registration
     * whose reply UserIdCallback stores as the device id. With neither, nothing is sent.
     */
    public final void fetchTranslations(){
        if(!AppPreferences.instance.getDeviceId().isEmpty()){
            ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new ErrorOnlyCallback());
        }else if(!AppPreferences.instance.getFirebaseToken().isEmpty()){
            String uniqueDeviceId = AppPreferences.instance.getUniqueId();
            if(uniqueDeviceId.isEmpty()) {
                uniqueDeviceId = UUID.randomUUID().toString();
                AppPreferences.instance.setUniqueId(uniqueDeviceId);
            }

            String mobile = null;
            String customerId = null;
            if(AppPreferences.instance.hasCustomer()){
                customerId = AppPreferences.instance.getCustomer().getId();
                mobile = AppPreferences.instance.getCustomer().getAttributes().getMobile();
            }
            ApiClient.utilities().sendPushNotification(AppPreferences.instance.getFirebaseToken(), uniqueDeviceId, mobile, customerId, new UserIdCallback());
        }
    }

    /**
     * Shows the splash views, configures remote config, then either reuses stored translations or
     * downloads them before the configuration. With translationsReady set and translations stored,
     * it goes straight to device registration and fetchAppConfig and returns.
     */
    @Override
    public final void start() {
        ((SplashActivity) this.view).setupViews();
        ((SplashActivity) this.view).startWithAnimation(true, null);

        // firebase
        this.firebaseHandle = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 lets each remote config fetch go to the server instead of
        // reusing a recent result; the settings are applied asynchronously.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        this.firebaseHandle.setConfigSettingsAsync(configSettings);

        boolean translations_set = true;
        // Translations count as stored whenever the key exists, so an empty stored string still
        // counts.
        String translations = AppCache.getInstance().prefs.getString("Translations", null);
        if (translations == null) {
            translations_set = false;
        }

        // load the app translations and app configuration data
        if (this.translationsReady && translations_set) {
            this.fetchTranslations();
            this.fetchAppConfig();
            return;
        }

        // The configuration URI comes from the cached application's content URI when it has one;
        // otherwise it is built from the content URL, an environment folder and the application
        // key.
        String app_config_uri = "";
        if(AppCache.getInstance().getApplication() != null)
            app_config_uri = AppCache.getInstance().getApplication().getAttributes().getContentUri();
        if (app_config_uri.isEmpty()) {
            StringBuilder uri = new StringBuilder();
            uri.append(ApiConfig.getContentUrl());
            // Any environment name containing "staging" selects the staging folder. Example:
            // environment "staging-eu" with application key K gives the content URL followed by
            // "staging/app-K.json".
            boolean is_staging = ApiConfig.getEnvironment().contains("staging");
            if (is_staging) {
                uri.append("staging/");
            } else {
                uri.append("production/");
            }
            uri.append("app-");
            uri.append(com.bumptech.glide.f_2.getApplicationKey());
            uri.append(".json");
            app_config_uri = uri.toString();
        }

        // load the remote translations and then load the app configuration
        String translations_uri = ModifierPriceCalculator.appendAndBuild(new StringBuilder(ApiConfig.getContentUrl()), ApiConfig.getEnvironment().contains("staging") ? "staging/" : "production/", "solo-app2.json");
        // The app config URI is handed to the after-success consumer, so configuration loads only
        // after the translations request finishes. The subscription is tracked in the group so it
        // can be disposed together with the presenter's other subscriptions.
        this.disposables.add(Single.create(new TranslationsRequest(this, translations_uri))
                .map(StaticFunctions.RESPONSE_MAPPER)
                .doAfterSuccess(new PresenterUriConsumer(this, app_config_uri))
                .subscribe(new SwitchCheckedListener(this, 14), new PresenterErrorConsumer(this)));
    }

    /**
     * Initialized with the field, before the constructor body runs, so start can add to it on its
     * first call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Reused as the translations-ready flag: passing true lets the next start skip the translation
     * download when translations are stored.
     */
    @Override
    public final void setLoading(boolean state) {
        this.translationsReady = state;
    }

    /**
     * Links itself to the activity by setting its presenter field. The view must be a
     * SplashActivity, or this constructor throws ClassCastException.
     */
    public SplashPresenter(SplashScreen view) {
        this.translationsReady = false;
        new ArrayList();
        this.view = view;
        SplashActivity activity = (SplashActivity) view;
        activity.presenter = this;
    }

    /**
     * Loads the menu. When no category is stored, it downloads the menu categories for the
     * application's menu reference and hands the parsed JSON to storeMenu. When categories exist,
     * it clears the tables and calls itself, so a stored menu is replaced, not reused.
     */
    public final void fetchMenuData() {
        final AppDatabase database = AppDatabase.getInstance();

        boolean refreshMenu = false;
        // Only the menu category table decides whether to download.
        boolean modifierGroupsExist = database.getMenuCategoryDao().hasAny();
        if(!modifierGroupsExist) refreshMenu = true;

        if(refreshMenu){
            // The menu reference comes from the cached application, which must be set before this
            // runs.
            String menu_id = AppCache.getInstance().getApplication().getAttributes().getMenuRef();
            ApiClient.utilities().loadMenuCategories(menu_id, new Callback2() {

                @Override
                public void onSuccess(Object response) {
                    try {
                        // A body that is not valid JSON goes through onError with an empty
                        // message, so the user sees the same error as for a failed request.
                        JSONObject object = new JSONObject(response.toString());
                        storeMenu(object);
                    }catch (JSONException e){
                        e.printStackTrace();
                        onError("");
                    }
                }

                @Override
                public void onError(Object o) {
                    // The error is logged and the view shows the translated an_error_occurred
                    // message; unlike fetchAppConfig, no retry is made.
                    SharedHelpers.logError(o.toString());
                    ((SplashActivity) view).onMessage("", AppCache.getInstance().getTranslation("an_error_occurred"));
                }
            });
        }else{
            // All the menu tables and the store table are emptied before the recursive call, so
            // its hasAny check finds no categories and takes the download branch.
            database.getModifierGroupDao().clear();
            database.getModifierItemDao().clear();
            database.getIngredientDao().clear();
            database.getAllergenDao().clear();
            database.getMenuItemDao().clear();
            database.getMenuCategoryDao().clear();
            database.getStoreDao().clear();
            fetchMenuData();
        }
    }


    /**
     * Parses a menu response and queues database inserts. First come allergens, ingredients,
     * modifier groups and modifiers from "included", then one task per category with its items
     * from "data". Parsing runs on the calling thread. Inserts run on a new single-thread
     * executor, so they happen one at a time in the order queued.
     */
    public final void storeMenu(JSONObject response) {
        Executor task_executor = Executors.newSingleThreadExecutor();
        final AppDatabase database = AppDatabase.getInstance();
        try {
            // A response without "data" throws JSONException, which is caught at the end, so
            // nothing is queued and the cache time is not set.
            JSONArray mainArray = response.getJSONArray("data");
            Gson gson = SharedHelpers.gson();
            Type type = new MenuCategoryListTokenType().getType();
            List<MenuCategoryItem> menuCategories = gson.fromJson(mainArray.toString(), type);

            // "included" is required as well: if it is missing, the method aborts before the first
            // insert is queued. Each section inside it is optional.
            JSONObject includedObject = response.getJSONObject("included");


            // get allergens information
            JSONArray allergensArray = new JSONArray();
            // An absent or null section stays an empty array, so its loop saves nothing.
            if(includedObject.has("allergens") && !includedObject.isNull("allergens")){
                allergensArray = includedObject.getJSONArray("allergens");
            }

            Gson allergens_gson = SharedHelpers.gson();
            Type allergens_type = new AllergenListTokenType().getType();
            List<AllergenCdn> allergens = allergens_gson.fromJson(allergensArray.toString(), allergens_type);

            // save allergens
            for(AllergenCdn allergen : allergens){
                // Both key fields hold the allergen id, and fourth holds the allergen as JSON;
                // third is left unset.
                QuadStringRecord record = new QuadStringRecord();
                record.first = allergen.getId();
                record.second = allergen.getId();
                record.fourth = new Gson().toJson(allergen);

                task_executor.execute(new AllergenInsertTask(database, record));
            }


            // get ingredients information
            JSONArray ingredientsArray = new JSONArray();
            if(includedObject.has("ingredients") && !includedObject.isNull("ingredients")){
                ingredientsArray = includedObject.getJSONArray("ingredients");
            }

            Gson ingredients_gson = SharedHelpers.gson();
            Type ingredients_type = new IngredientListTokenType().getType();
            List<IngredientCdn> ingredients = ingredients_gson.fromJson(ingredientsArray.toString(), ingredients_type);

            // save ingredients
            for(IngredientCdn item : ingredients){
                // Same layout as the allergen record: the id in first and second, the ingredient
                // as JSON in fourth.
                QuadStringCard record = new QuadStringCard();
                record.first = item.getId();
                record.second = item.getId();
                record.fourth = new Gson().toJson(item);

                task_executor.execute(new IngredientInsertTask(database, record));
            }

            // get modifier groups information
            JSONArray modifierGroupsArray = new JSONArray();
            if(includedObject.has("modifierGroups") && !includedObject.isNull("modifierGroups")){
                modifierGroupsArray = includedObject.getJSONArray("modifierGroups");
            }

            Gson modifier_group_gson = SharedHelpers.gson();
            Type modifier_group_type = new ModifierGroupListTokenType().getType();
            List<ModifierGroupCdn> modifier_groups = modifier_group_gson.fromJson(modifierGroupsArray.toString(), modifier_group_type);

            // save modifier groups
            for(ModifierGroupCdn modifier_group : modifier_groups){
                // customField is read through toString with every space removed, which also
                // changes values: "label=Big Mac" becomes "label=BigMac".
                String modifier_group_custom_field_json = modifier_group.getAttributes().customField.toString();
                modifier_group_custom_field_json = modifier_group_custom_field_json.replace(" ", "");

                try {
                    // Text that does not start with "[" is parsed as a CustomFieldObject, while a
                    // list such as "[]" leaves customFieldObjectMap as it was. Empty text makes
                    // charAt throw and invalid JSON makes Gson throw; both lead to the key=value
                    // fallback.
                    String first = String.valueOf(modifier_group_custom_field_json.charAt(0));
                    if (!first.equals("[")){
                        modifier_group.getAttributes().customFieldObjectMap = SharedHelpers.gson().fromJson(modifier_group_custom_field_json, CustomFieldObject.class);
                    }
                }catch (Exception e){
                    // fall back to parsing "key=value" pairs
                    String[] split1 = modifier_group_custom_field_json.split(",");

                    // Example: "{label=x,patty=[a,b]}" splits on commas into "{label=x",
                    // "patty=[a" and "b]". Braces are removed and each piece is split on "=". Only
                    // pieces with exactly one "=" are used, so "label=x" sets label, "patty=[a"
                    // matches no key and "b]" is ignored.
                    for(int i = 0; i < split1.length; i++){

                        String field = split1[i].replace("{", "").replace("}", "");
                        String[] split2 = field.split("=");
                        if(split2.length == 2){
                            // Keys match ignoring case, unknown keys are skipped, and a repeated
                            // key keeps its last value. The two true/false fields become true only
                            // for the text "true", in any case.
                            if(split2[0].equalsIgnoreCase("top_bun")){
                                modifier_group.getAttributes().customFieldObjectMap.topBun = split2[1];
                            }
                            else if(split2[0].equalsIgnoreCase("bottom_bun")){
                                modifier_group.getAttributes().customFieldObjectMap.bottomBun = split2[1];
                            }
                            else if(split2[0].equalsIgnoreCase("is-ingredient")){
                                modifier_group.getAttributes().customFieldObjectMap.isIngredient = split2[1];
                            }
                            else if(split2[0].equalsIgnoreCase("modifier-group")){
                                modifier_group.getAttributes().customFieldObjectMap.modifierGroup = split2[1];
                            }
                            else if(split2[0].equalsIgnoreCase("label")){
                                modifier_group.getAttributes().customFieldObjectMap.label = split2[1];
                            }
                            else if(split2[0].equalsIgnoreCase("category-highlight")){
                                modifier_group.getAttributes().customFieldObjectMap.categoryHighlight = split2[1].equalsIgnoreCase("true");
                            }
                            else if(split2[0].equalsIgnoreCase("cannot-switch-meal-sandwich")){
                                modifier_group.getAttributes().customFieldObjectMap.isNotItemable = split2[1].equalsIgnoreCase("true");
                            }
                            else if(split2[0].equalsIgnoreCase("pattys")){
                                modifier_group.getAttributes().customFieldObjectMap.patty = split2[1];
                            }
                            else if(split2[0].equalsIgnoreCase("disable-pos-android")){
                                modifier_group.getAttributes().customFieldObjectMap.disablePosAndroid = split2[1];
                            }
                            else if(split2[0].equalsIgnoreCase("kiosk_address_id")){
                                modifier_group.getAttributes().customFieldObjectMap.kioskAddressId = split2[1];
                            }
                        }
                    }
                    try {

                        // The "patty" list is read separately because the comma split above broke
                        // it into pieces.
                        int start_index = modifier_group_custom_field_json.indexOf("patty=[");
                        // If "patty=[" is absent, indexOf gives -1 and the value is left as it is.
                        int i = start_index + 6;
                        // Characters are copied from the "[" at start_index + 6 up to and
                        // including the first "]", or to the end of the text if none follows.
                        StringBuilder builder = new StringBuilder();
                        while (i < modifier_group_custom_field_json.length()){
                            builder.append(modifier_group_custom_field_json.charAt(i));
                            String character = Character.toString(modifier_group_custom_field_json.charAt(i));
                            if(character.equalsIgnoreCase("]")){
                                break;
                            }
                            i++;
                        }
                        // Continuing the example, "[a,b]" loses its brackets and splits into "a"
                        // and "b". patty becomes the JSON array ["a","b"], replacing any value set
                        // above from a "pattys" key.
                        String patty_string = builder.toString();
                        patty_string = patty_string.replace("[", "");
                        patty_string = patty_string.replace("]", "");

                        String[] patty_split = patty_string.split(",");
                        ArrayList<String> pattys = new ArrayList<>();
                        for (int p = 0; p < patty_split.length; p++) {
                            pattys.add(patty_split[p]);
                        }

                        if (start_index >= 0) modifier_group.getAttributes().customFieldObjectMap.patty = new Gson().toJson(pattys);
                    }catch (Exception f){
                        f.printStackTrace();
                    }
                    e.printStackTrace();
                }

                // Nulls count as empty. A group is SIZES when its code, type or label, trimmed and
                // in lower case, equals "sizes", so a label of " Sizes " qualifies; any other
                // group is OPTIONS.
                String modifier_group_code = modifier_group.getAttributes().getCode() != null ? modifier_group.getAttributes().getCode().trim().toLowerCase() : "";
                String menu_item_type = modifier_group.getAttributes().getType() != null ? modifier_group.getAttributes().getType().trim().toLowerCase() : "";
                String menu_item_label = modifier_group.getAttributes().getLabel() != null ? modifier_group.getAttributes().getLabel().trim().toLowerCase() : "";
                if(modifier_group_code.equals("sizes") || menu_item_type.equals("sizes") || menu_item_label.equals("sizes")){
                    modifier_group.setType(ModifierGroupType.SIZES);
                }else{
                    modifier_group.setType(ModifierGroupType.OPTIONS);
                }

                // Built after the custom fields and type are set, so the stored JSON includes
                // them; id and key both hold the group id.
                ModifierGroupEntity record = new ModifierGroupEntity();
                record.id = modifier_group.getId();
                record.key = modifier_group.getId();
                record.type = modifier_group.getType().getValue();
                record.json = new Gson().toJson(modifier_group);

                // start the task of saving data
                task_executor.execute(new ModifierGroupInsertTask(database, record));
            }

            // get modifier items information
            JSONArray modifierItemsArray = new JSONArray();
            if(includedObject.has("modifiers") && !includedObject.isNull("modifiers")){
                modifierItemsArray = includedObject.getJSONArray("modifiers");
            }

            Gson modifier_gson = SharedHelpers.gson();
            Type modifier_type = new ModifierItemListTokenType().getType();
            List<ModifierItemCdn> modifiers = modifier_gson.fromJson(modifierItemsArray.toString(), modifier_type);

            // save modifier items
            for(ModifierItemCdn modifier : modifiers){
                // Modifier items are stored as they come, with no custom field parsing; id and key
                // both hold the modifier id.
                ModifierItemEntity record = new ModifierItemEntity();
                record.id = modifier.getId();
                record.key = modifier.getId();
                record.json = new Gson().toJson(modifier);

                task_executor.execute(new ModifierItemInsertTask(database, record));
            }

            // These lists collect one category and its items, and are replaced after that
            // category's task is queued.
            ArrayList<StringPairLongRecord> categories_list = new ArrayList<>();
            ArrayList<TripleStringLongRecord> menu_items_list = new ArrayList<>();


            // parse menu categories
            for(MenuCategoryItem category : menuCategories){
                String image = category.getAttributes().getMenuCategory().getImage();
                // An image that is null, the text "null", empty, or contains default-image.png in
                // any case becomes the default image URL. Any other image goes through
                // PriceFormatter2.getImageUrl. Each result is passed to the view's
                // loadSplashImage.
                if(image==null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png")){
                    image = "https://cdn.menu-platform.example/system/default-image.png";
                }
                else{
                    image = PriceFormatter2.getImageUrl(image);
                }
                ((SplashActivity) this.view).loadSplashImage(image, RequestOptions.centerCropTransform());

                StringPairLongRecord record = new StringPairLongRecord();
                // The category row is keyed on the menu category id and stores the menu category,
                // not the whole category item, as JSON.
                record.first = category.getAttributes().getMenuCategory().getId();
                record.second = new Gson().toJson(category.getAttributes().getMenuCategory());
                categories_list.add(record);

                // parse menu items for this category
                for (MenuItem item : category.getAttributes().getMenuItems()){
                    // Item images follow the same default rule as category images.
                    String item_image = item.getImage();
                    if(item_image==null || item_image.equalsIgnoreCase("null") || item_image.isEmpty() || item_image.toLowerCase().contains("default-image.png")){
                        item_image = "https://cdn.menu-platform.example/system/default-image.png";
                    }
                    else{
                        item_image = PriceFormatter2.getImageUrl(item_image);
                    }
                    ((SplashActivity) this.view).loadSplashImage(item_image, RequestOptions.centerCropTransform());


                    // Item custom fields are parsed exactly as for modifier groups above,
                    // including the key=value fallback and the patty list.
                    String custom_field_json = item.customField.toString();
                    custom_field_json = custom_field_json.replace(" ", "");
                    try {
                        String first = String.valueOf(custom_field_json.charAt(0));
                        if (!first.equals("[")){
                            item.customFieldObjectMap = SharedHelpers.gson().fromJson(custom_field_json, CustomFieldObject.class);
                        }
                    }catch (Exception e){
                        // fall back to parsing "key=value" pairs
                        String[] split1 = custom_field_json.split(",");

                        for(int i = 0; i < split1.length; i++){

                            String field = split1[i].replace("{", "").replace("}", "");
                            String[] split2 = field.split("=");
                            if(split2.length == 2){
                                if(split2[0].equalsIgnoreCase("top_bun")){
                                    item.customFieldObjectMap.topBun = split2[1];
                                }
                                else if(split2[0].equalsIgnoreCase("bottom_bun")){
                                    item.customFieldObjectMap.bottomBun = split2[1];
                                }
                                else if(split2[0].equalsIgnoreCase("is-ingredient")){
                                    item.customFieldObjectMap.isIngredient = split2[1];
                                }
                                else if(split2[0].equalsIgnoreCase("modifier-group")){
                                    item.customFieldObjectMap.modifierGroup = split2[1];
                                }
                                else if(split2[0].equalsIgnoreCase("label")){
                                    item.customFieldObjectMap.label = split2[1];
                                }
                                else if(split2[0].equalsIgnoreCase("category-highlight")){
                                    item.customFieldObjectMap.categoryHighlight = split2[1].equalsIgnoreCase("true");
                                }
                                else if(split2[0].equalsIgnoreCase("cannot-switch-meal-sandwich")){
                                    item.customFieldObjectMap.isNotItemable = split2[1].equalsIgnoreCase("true");
                                }
                                else if(split2[0].equalsIgnoreCase("pattys")){
                                    item.customFieldObjectMap.patty = split2[1];
                                }
                                else if(split2[0].equalsIgnoreCase("disable-pos-android")){
                                    item.customFieldObjectMap.disablePosAndroid = split2[1];
                                }
                                else if(split2[0].equalsIgnoreCase("kiosk_address_id")){
                                    item.customFieldObjectMap.kioskAddressId = split2[1];
                                }
                            }
                        }
                        try {

                            int start_index = custom_field_json.indexOf("patty=[");
                            int i = start_index + 6;
                            StringBuilder builder = new StringBuilder();
                            while (i < custom_field_json.length()){
                                builder.append(custom_field_json.charAt(i));
                                String character = Character.toString(custom_field_json.charAt(i));
                                if(character.equalsIgnoreCase("]")){
                                    break;
                                }
                                i++;
                            }
                            String patty_string = builder.toString();
                            patty_string = patty_string.replace("[", "");
                            patty_string = patty_string.replace("]", "");

                            String[] patty_split = patty_string.split(",");
                            ArrayList<String> pattys = new ArrayList<>();
                            for (int p = 0; p < patty_split.length; p++) {
                                pattys.add(patty_split[p]);
                            }

                            if (start_index >= 0) item.customFieldObjectMap.patty = new Gson().toJson(pattys);
                        }catch (Exception f){
                            f.printStackTrace();
                        }
                        e.printStackTrace();
                    }


                    // Each item row holds the item id, the id of its category taken from the
                    // category record above, and the item as JSON after its custom fields were
                    // parsed.
                    TripleStringLongRecord record1 = new TripleStringLongRecord();
                    record1.first = item.getId();
                    record1.second = record.first;

                    record1.third = new Gson().toJson(item);
                    // For one application key, each item's id and stored JSON are also passed to
                    // the view's showMessage.
                    if(com.bumptech.glide.f_2.getApplicationKey().equalsIgnoreCase("7r5YQwmSgZCtM0ux")){
                        ((SplashActivity) this.view).showMessage(item.getId(), record1.third);
                    }

                    menu_items_list.add(record1);
                }
                // start the task of saving data
                task_executor.execute(new MenuInsertTask(database, categories_list, menu_items_list));
                // The task keeps these lists; the next category fills new ones, so none changes while it is saved.
                categories_list = new ArrayList<>();
                menu_items_list = new ArrayList<>();

            }

            // Set once every insert has been queued, not when the inserts finish, so the tables
            // may still be filling when this time is recorded.
            AppCache.getInstance().setMenuCached(new Date().getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the application configuration, caches the Application and its included concept and
     * popup, and starts the payment key, customer and slider requests. It may stop at a
     * forced-update dialog. A parse failure or missing "included" data goes to onError, which
     * retries until the shared failure limit is reached.
     */
    public final void fetchAppConfig() {

        AppCache.getInstance().getColorMain();
        ApiClient.applications().loadApplication(new Callback2() {
            @Override
            public void onSuccess(Object response) {
                Application application;
                try {
                    JSONObject mainObject = new JSONObject(response.toString());
                    JSONObject dataObject = mainObject.getJSONObject("data");

                    Gson gson = SharedHelpers.gson();
                    Type type = new ApplicationTokenType().getType();
                    // The "data" object becomes the Application and is cached before any other
                    // check, so later steps and retries read it from AppCache.
                    application = gson.fromJson(dataObject.toString(), type);
                    AppCache.getInstance().setApplication(application);

                    // fetch payment configuration
                    String paymentGateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();
                    // Payment keys are requested only for the two gateway names checked here,
                    // compared ignoring case.
                    if (paymentGateway.equalsIgnoreCase("checkout") || paymentGateway.equalsIgnoreCase("foodics-online")) {

                        ApiClient.integrations().loadKeys(paymentGateway, new IntegrationCallback());
                    }


                    // fetch details
                    if(AppPreferences.instance.hasCustomer())
                    {
                        // Customer details are requested only when a customer is stored, and the
                        // reply goes to LoyaltyTierLoader with this presenter.
                        ApiClient2.getInstance().getCustomer(AppPreferences.instance.getCustomer().getId(), new LoyaltyTierLoader(SplashPresenter.this));
                    }
                    // The primary color and slider id are saved as strings, and the default menu
                    // id is cached, all before "included" is checked.
                    SharedPreferences.Editor colorEditor = AppCache.getInstance().prefs.edit();
                    colorEditor.putString("ColorMain", application.getAttributes().getTheme().getPrimaryColor());
                    colorEditor.apply();
                    SharedPreferences.Editor sliderEditor = AppCache.getInstance().prefs.edit();
                    sliderEditor.putString("SliderId", String.valueOf(application.getAttributes().getSliderId()));
                    sliderEditor.apply();
                    AppCache.getInstance().setMenuId(String.valueOf(application.getAttributes().getDefaultMenuId()));

                    // request include properties
                    if (mainObject.has("included") && !mainObject.isNull("included")) {
                        JSONArray includedArray = mainObject.getJSONArray("included");
                        if(includedArray.length() > 0){
                            // Concepts are read with a Gson whose primitive booleans go through
                            // BooleanDeserializer; it also pretty-prints, which parsing does not
                            // use.
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(boolean.class, new BooleanDeserializer());
                            gson = gsonBuilder.setPrettyPrinting().create();
                            for(int i = 0; i < includedArray.length(); i++){
                                // Entries are matched by type, ignoring case. A concept becomes
                                // the cached concept, with the entry's id, and its logo is shown
                                // when present. A popup is cached as raw JSON, and other types are
                                // ignored. With two concept entries, the last one wins.
                                if(includedArray.getJSONObject(i).optString("type").equalsIgnoreCase("concept")) {
                                    Concept attributes = gson.fromJson(includedArray.getJSONObject(i).getJSONObject("attributes").toString(), Concept.class);
                                    attributes.setId(includedArray.getJSONObject(i).getString("id"));
                                    AppCache.getInstance().setConcept(attributes);

                                    String imageUrl = attributes.getLogo();
                                    if(imageUrl!=null && !imageUrl.isEmpty())
                                        ((SplashActivity) view).loadSplashImage(imageUrl, RequestOptions.centerCropTransform());
                                }
                                else if(includedArray.getJSONObject(i).optString("type").equalsIgnoreCase("popup")) {
                                    AppCache.getInstance().setPopup(includedArray.getJSONObject(i));
                                }
                            }
                        }else{
                            onError("");
                            return;
                        }
                    } else {
                        onError("");
                        return;
                    }

                    try{
                        // A forced update above 4.0.6 shows the dialog and returns, so the sliders
                        // are not requested. Any exception here, such as a version part that is
                        // not a number, is printed and the flow goes on to the sliders.
                        ForceUpdate forceUpdate = application.getAttributes().getForceUpdate();
                        if(forceUpdate!=null && forceUpdate.getAndroid()!=null){
                            AndroidForceUpdate android = forceUpdate.getAndroid();
                            String cdnVersion = android.getVersion();
                            // Versions are compared part by part, a missing part counting as 0, so
                            // "4.1" and "4.0.10" are both above 4.0.6.
                            if (android.getNeedUpdate() && !cdnVersion.isEmpty() && !cdnVersion.equalsIgnoreCase("null") && isAbove(cdnVersion, "4.0.6")) {
                                // English users get the English message; every other language gets
                                // the Arabic one.
                                if(LanguageManager.getInstance().isEnglish())
                                    ((SplashActivity) view).showUpdateDialog(android.getMessageEnglish(), android.getUrl());
                                else
                                    ((SplashActivity) view).showUpdateDialog(android.getMessageArabic(), android.getUrl());
                                return;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // fetch sliders
                    MenuApiClient cmsClient = MenuApiClient.create();
                    // The slider request is the last step of a successful load, and its reply goes
                    // to MidBannerLoader with this presenter.
                    cmsClient.enqueue(((CmsHandler) cmsClient.handler).getSliders(HeadersProvider.instance.getHeaders()), new MidBannerLoader(SplashPresenter.this));

                } catch (JSONException e) {
                    e.printStackTrace();
                    // onError calls fetchAppConfig again, so a response that keeps failing is
                    // tried three times in all.
                    onError(e);
                    return;
                }
            }
            @Override
            public void onError(Object o) {
                // configFailures is never reset and is shared by every fetchAppConfig call, so
                // failures from any mix of request errors and parse errors count together. Counts
                // 1 and 2 retry; count 3 and any later one show the message.
                SharedHelpers.logError(o.toString());
                // retry loading the app configuration data, or say that it failed
                if (++configFailures < 3) fetchAppConfig();
                else ((SplashActivity) view).onMessage("", AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    /** Whether the dotted version is above the other one, compared part by part. */
    static boolean isAbove(String version, String other) {
        // Splits on literal dots; the escape is needed because a bare "." in a regex matches every
        // character.
        String[] parts = version.split("\\."), others = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, others.length); i++) {
            // A missing part counts as 0, and a part that is not a number makes parseInt throw
            // NumberFormatException.
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < others.length ? Integer.parseInt(others[i]) : 0;
            // The first unequal part decides: "3.9" against "4.0.6" stops at 3 versus 4 and
            // returns false.
            if (part != otherPart) return part > otherPart;
        }
        return false;
    }
}
