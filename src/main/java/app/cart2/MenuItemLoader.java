/*
 * Builds a fully resolved menu item and stores it in AppCache as the promotion menu item. It
 * parses the item's stored JSON into the presenter's tempItem, which holds id references and
 * per-item settings. It then fetches allergens, ingredients, modifier groups and modifier items by
 * those ids from the database, converts each with the current language code, sorts them by display
 * order and sets them on the supplied menuItem. Afterwards it preselects sizes and default
 * modifiers, works out each group's initial visibility from its first rule, and calls toCdn with
 * the order store id. The database queries and the blocking Rx calls all run on the thread that
 * calls run.
 */
package app.cart2;

import android.util.Log;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.data.records.ModifierGroupEntity;
import app.data.records.ModifierItemEntity;
import app.data.records.QuadStringCard;
import app.data.records.QuadStringRecord;
import app.functions.SharedHelpers;
import dialogs.DialogWindowUtils;
import app.rx.ExcludedIdsFunction;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MenuItemLoader implements Runnable {
    /**
     * Presenter that supplies the view used as a JSON source and receives the parsed item in its
     * tempItem field.
     */
    public final CartPresenter owner;
    public final AppDatabase database;
    /**
     * Item whose allergens, ingredients, sizes and modifier groups are replaced in place; its id
     * selects the stored JSON.
     */
    public final MenuItem menuItem;

    @Override
    public final void run() {
        CartPresenter presenter = this.owner;
        AppDatabase db = this.database;
        String menuItemId = this.menuItem.getId();

        // One configuration reads the item JSON from the view, the others from the local database
        String cachedMI;
        try {
            if (com.bumptech.glide.f_2.getApplicationKey().equalsIgnoreCase("7r5YQwmSgZCtM0ux")) {
                cachedMI = presenter.view.getMenuItemJson(menuItemId);
            } else {
                cachedMI = db.getMenuItemDao().findById(menuItemId).third;
            }
        } catch (Exception ex) {
            cachedMI = presenter.view.getMenuItemJson(menuItemId);
        }

        Log.e("===BADADADADAD","ADADADAD16");

        // An empty JSON string skips all enrichment; the else branch still serializes and caches
        // the menu item as it was passed in.
        if (!cachedMI.isEmpty()) {
            // The parsed item supplies only ids and per-item settings; the full records come from
            // the database lookups below.
            this.owner.tempItem = SharedHelpers.gson().fromJson(cachedMI, MenuItem.class);

            LinkedList allergens = new LinkedList();

            // Each allergen row is decoded from its fourth column and converted with the current
            // language code; ids with no row are simply absent from the list.
            for (QuadStringRecord record : this.database.getAllergenDao().findByIds(this.owner.tempItem.getAllergensIds().toArray(new String[this.owner.tempItem.getAllergensIds().size()]))) {
                allergens.add(AllergenCdn.convert(SharedHelpers.gson().fromJson(record.fourth, AllergenCdn.class), LanguageManager.getInstance().getLanguageCode()));
            }

            Collections.sort(allergens, new AllergenOrder());
            this.menuItem.setAllergens(allergens);

            LinkedList ingredients = new LinkedList();
            // Keyed by ingredient id so each database record can find the item's own reference;
            // duplicate ids in the item collapse to the last reference.
            Map ingMIds = new HashMap();

            for (Ingredient ingredient : this.owner.tempItem.getIngredientIds()) {
                ingMIds.put(ingredient.getIngredientId(), ingredient);
            }

            for (QuadStringCard card : this.database.getIngredientDao().findByIds((String[]) ingMIds.keySet().toArray(new String[ingMIds.size()]))) {
                IngredientCdn ingredient = SharedHelpers.gson().fromJson(card.fourth, IngredientCdn.class);

                Ingredient ingredientObj = IngredientCdn.convert(ingredient, LanguageManager.getInstance().getLanguageCode());
                // The converted ingredient takes the id of the item's matching reference entry
                // rather than the database record's id, so it matches what the item itself lists.
                ingredientObj.setId(((Ingredient) ingMIds.get(ingredient.getId())).getId());
                ingredients.add(ingredientObj);
            }

            Collections.sort(ingredients, new IngredientOrder());
            this.menuItem.setIngredients(ingredients);

            // Stays an empty group unless a SIZES-type group is found; if several are found, the
            // last one returned wins.
            ModifierGroup sizes = new ModifierGroup();

            // The allergens list is reused from here on to collect every non-size modifier group.
            allergens = new LinkedList();

            Map mgMIds = new HashMap();
            Map mgNames = new HashMap();

            for (ModifierGroup group : this.owner.tempItem.getModifierGroupIds()) {
                mgMIds.put(group.getId(), group);
            }

            for (ModifierGroupEntity groupEntity : this.database.getModifierGroupDao().findByIds((String[]) mgMIds.keySet().toArray(new String[mgMIds.size()]))) {
                ModifierGroupCdn mgCdn = SharedHelpers.gson().fromJson(groupEntity.json, ModifierGroupCdn.class);
                LinkedList mgItems1 = new LinkedList();
                ArrayList<ModifierItem> mgIts = ((ModifierGroup) mgMIds.get(mgCdn.getId())).getModifiers();

                ArrayList mgIds = new ArrayList();
                // Excluded modifier ids arrive as integers and are turned into strings so they
                // compare with the string modifier ids.
                List<Integer> excluded = ((ModifierGroup) mgMIds.get(mgCdn.getId())).getExcludeModifiers();
                Set excludedSet = new HashSet();

                for (Integer excludedId : excluded) {
                    excludedSet.add(String.valueOf(excludedId));
                }

                Store store = AppCache.getInstance().getOrderStore();
                // Adds the ids that ExcludedIdsFunction yields for this group after
                // ModifierGroupMapper is applied with the order store; blockingGet waits for the
                // whole list before the loop below runs.
                excludedSet.addAll((List) Observable.fromArray(new ModifierGroup[]{(ModifierGroup) mgMIds.get(mgCdn.getId())}).map(new ModifierGroupMapper(store, 0)).flatMapIterable(ExcludedIdsFunction.INSTANCE).map(item -> ((ModifierItem) item).getId()).toList().blockingGet());

                Map modifierIndex = new HashMap();

                // Records each kept modifier's position in the item's own list, and that position
                // replaces the display order. Example: list [a, b, c] with b excluded gives ids
                // [a, c] and display orders a=0, c=2. indexOf returns the first match, so a
                // repeated id gets its first position.
                for (ModifierItem modifier : mgIts) {
                    if (!excludedSet.contains(modifier.getId())) {
                        mgIds.add(modifier.getId());
                        modifierIndex.put(modifier.getId(), mgIts.indexOf(modifier));
                    }
                }

                for (ModifierItemEntity itemEntity : this.database.getModifierItemDao().findByIds((String[]) mgIds.toArray(new String[mgIds.size()]))) {
                    ModifierItemCdn mItem = SharedHelpers.gson().fromJson(itemEntity.json, ModifierItemCdn.class);
                    ModifierItem modItem = ModifierItemCdn.convert(mItem, LanguageManager.getInstance().getLanguageCode());

                    // Modifiers with no recorded position keep the display order they were
                    // converted with.
                    if (modifierIndex.containsKey(modItem.getId()) && modifierIndex.get(modItem.getId()) != null) {
                        modItem.getAttributes().setDisplayOrder((Integer) modifierIndex.get(modItem.getId()));
                    }

                    // Items excluded at the current order store are dropped
                    boolean excludedAtStore;
                    // With no order store nothing is excluded by location; otherwise any excluded
                    // location that matches the store drops the item.
                    if (store != null) {
                        excludedAtStore = (Boolean) Observable.fromIterable(modItem.getAttributes().getExcludedLocations()).any(new ModifierGroupLocationMapper(store, 0)).blockingGet();
                    } else {
                        excludedAtStore = false;
                    }

                    if (!excludedAtStore) {
                        mgItems1.add(modItem);
                    }
                }

                // Sorting after the position overrides puts the items in the order of the item's
                // own list.
                Collections.sort(mgItems1, new ModifierItemOrder());
                ModifierGroup modGroup = ModifierGroupCdn.convert(mgCdn, LanguageManager.getInstance().getLanguageCode());

                // Limits, display order, free count, defaults and visibility come from the item's
                // reference and replace the values from the group record.
                ModifierGroup modGroupForIds = (ModifierGroup) mgMIds.get(modGroup.getId());
                if (modGroupForIds != null) {
                    modGroup.getAttributes().setMinimum(modGroupForIds.getMin());
                    modGroup.getAttributes().setMaximum(modGroupForIds.getMax());
                    modGroup.getAttributes().setDisplayOrder(modGroupForIds.getDisplayOrder());
                    modGroup.getAttributes().setFreeModifiersCount(modGroupForIds.getFreeModifiersCount());
                    modGroup.setDefaultModifiers(new ArrayList(modGroupForIds.getDefaultModifiers()));
                    modGroup.getAttributes().setVisibilityConfig(modGroupForIds.getVisibilityConfig());
                }

                modGroup.setModifierItems(mgItems1);

                // The entity's type column decides whether the group becomes the sizes group or a
                // regular modifier group.
                if (groupEntity.type == ModifierGroupType.SIZES.getValue()) {
                    sizes = modGroup;
                } else {
                    allergens.add(modGroup);
                }
            }

            this.menuItem.setSizes(sizes);

            // Groups sort by the display order copied from the item's references.
            Collections.sort(allergens, new ModifierGroupOrder());
            this.menuItem.setModifierGroups(allergens);

            Log.e("===BADADADADAD","ADADADAD12");

            MenuItem item = this.menuItem;

            Log.e("===BADADADADAD","ADADADAD13");

            LinkedList<ModifierGroup> nonEmptyGroups = new LinkedList<>();

            // Groups left with no modifiers after exclusions are dropped before defaults and
            // visibility are worked out.
            for (ModifierGroup group : item.getModifierGroups()) {
                if (group.getModifierItems().size() > 0) {
                    nonEmptyGroups.add(group);
                }
            }

            // When the item has sizes, the first one in display order is preselected.
            if (SharedHelpers.sizeCount(item) > 0) {
                ((ModifierItem) item.getSizes().getModifierItems().get(0)).getAttributes().setSelected(true);
            }

            item.setModifierGroups(nonEmptyGroups);

            // Preselect default modifiers up to the group maximum, or the first item of a required single choice
            for (ModifierGroup group : item.getModifierGroups()) {
                Set<String> defaultModifiers = group.getDefaultModifiers();
                // Groups with a minimum of 0 get no preselection, even when they list defaults.
                if (group.getModifierItems().size() > 0 && group.getAttributes().getMinimum() > 0) {
                    if (defaultModifiers.size() > 0) {
                        int selectedItemsCount = 0;

                        // Defaults are taken in display order until the maximum is reached; with
                        // maximum 2 and defaults x, y and z all present, only the first two of
                        // them in the list are selected.
                        for (int i = 0; i < group.getModifierItems().size(); ++i) {
                            ModifierItem modifier = (ModifierItem) group.getModifierItems().get(i);
                            if (selectedItemsCount < group.getAttributes().getMaximum() && defaultModifiers.contains(modifier.getId())) {
                                ((ModifierItem) group.getModifierItems().get(i)).getAttributes().setSelected(true);
                                ++selectedItemsCount;
                            }
                        }
                    } else if (group.getAttributes().getMinimum() == 1) {
                        ((ModifierItem) group.getModifierItems().get(0)).getAttributes().setSelected(true);
                    }
                }
            }

            // Only the first rule counts. The sizes group is shown when the targeted modifier
            // group has a selected item and hidden otherwise; if several groups match, the last
            // one processed decides.
            VisibilityConfig sizeVisibilityConfig = item.getSizes().getAttributes().getVisibilityConfig();
            if (sizeVisibilityConfig != null) {
                List<VisibilityConfigRule> rules = sizeVisibilityConfig.getRules();
                if (rules != null && !rules.isEmpty()) {
                    VisibilityConfigRule rule = rules.get(0);
                    if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                        for (ModifierGroup group : item.getModifierGroups()) {
                            if (!item.getSizes().getId().equals(group.getId()) && rule.getTargetId().equals(group.getId()) && rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                int count = 0;

                                for (ModifierItem modifier : group.getModifierItems()) {
                                    if (modifier.getAttributes().isSelected()) {
                                        ++count;
                                    }
                                }

                                sizeVisibilityConfig = item.getSizes().getAttributes().getVisibilityConfig();

                                if (count > 0) {
                                    sizeVisibilityConfig.setInitialValue("");
                                    continue;
                                }
                                sizeVisibilityConfig.setInitialValue("hidden");
                            }
                        }
                    }
                }
            }

            // Resolve each group's initial visibility from its first rule
            for (ModifierGroup group : item.getModifierGroups()) {
                VisibilityConfig groupVisibilityConfig = group.getAttributes().getVisibilityConfig();
                if (groupVisibilityConfig == null) {
                    continue;
                }
                List<VisibilityConfigRule> groupRules = groupVisibilityConfig.getRules();
                if (groupRules == null || groupRules.isEmpty()) {
                    continue;
                }
                VisibilityConfigRule groupRule = groupRules.get(0);
                if (groupRule.getTargetType() == null) {
                    continue;
                }

                // A rule that targets the sizes group sets visibility from whether any size is
                // selected; the search below then looks for a target among the regular groups.
                if (groupRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                    if (!group.getId().equals(item.getSizes().getId()) && groupRule.getTargetId().equals(item.getSizes().getId()) && groupRule.getTargetIs() != null && groupRule.getTargetIs().equalsIgnoreCase("selected")) {
                        int count = 0;

                        Iterator sizeItems = DialogWindowUtils.getSizesIterator(item);
                        while (sizeItems.hasNext()) {
                            if (((ModifierItem) sizeItems.next()).getAttributes().isSelected()) {
                                ++count;
                            }
                        }

                        groupVisibilityConfig = group.getAttributes().getVisibilityConfig();

                        if (count > 0) {
                            groupVisibilityConfig.setInitialValue("");
                        } else {
                            groupVisibilityConfig.setInitialValue("hidden");
                        }
                    }

                    ModifierGroup target = null;
                    for (ModifierGroup other : item.getModifierGroups()) {
                        if (!group.getId().equals(other.getId()) && groupRule.getTargetId().equals(other.getId())) {
                            target = other;
                            break;
                        }
                    }
                    // If no other regular group has the target id, the visibility set so far
                    // stands.
                    if (target == null) {
                        continue;
                    }

                    // Rules that do not ask for selected leave the visibility unchanged.
                    if (groupRule.getTargetIs() == null || !groupRule.getTargetIs().equalsIgnoreCase("selected")) {
                        continue;
                    }

                    int count = 0;

                    for (ModifierItem modifier : target.getModifierItems()) {
                        if (modifier.getAttributes().isSelected()) {
                            ++count;
                        }
                    }

                    // A selected item in the target shows the group; no selection falls through to
                    // hidden.
                    if (count > 0) {
                        group.getAttributes().getVisibilityConfig().setInitialValue("");
                        continue;
                    }
                } else if (groupRule.getTargetType().equalsIgnoreCase("modifier")) {
                    // Collects the id of the first selected size plus every selected modifier in
                    // the other groups.
                    Set options = new HashSet();
                    Iterator sizeItems = DialogWindowUtils.getSizesIterator(item);

                    while (sizeItems.hasNext()) {
                        ModifierItem modifier = (ModifierItem) sizeItems.next();
                        if (modifier.getAttributes().isSelected()) {
                            options.add(modifier.getId());
                            break;
                        }
                    }

                    for (ModifierGroup other : item.getModifierGroups()) {
                        if (!group.getId().equals(other.getId())) {
                            for (ModifierItem modifier : other.getModifierItems()) {
                                if (modifier.getAttributes().isSelected()) {
                                    options.add(modifier.getId());
                                }
                            }
                        }
                    }

                    // If the target is present and the rule asks for selected, the group is shown.
                    // If the target is present under another condition, or a non-empty target is
                    // absent, the group falls through to hidden. A missing or empty target id
                    // leaves the visibility unchanged.
                    if (groupRule.getTargetId() != null && options.contains(groupRule.getTargetId())) {
                        if (groupRule.getTargetIs() != null && groupRule.getTargetIs().equalsIgnoreCase("selected")) {
                            group.getAttributes().getVisibilityConfig().setInitialValue("");
                            continue;
                        }
                    } else if (groupRule.getTargetId() == null || groupRule.getTargetId().isEmpty()) {
                        continue;
                    }
                } else {
                    // Other target types leave the visibility unchanged.
                    continue;
                }

                // Reached only by the fall-through cases above.
                group.getAttributes().getVisibilityConfig().setInitialValue("hidden");
            }

            ArrayList visibleGroups = new ArrayList();

            for (ModifierGroup group : item.getModifierGroups()) {
                VisibilityConfig groupVisibilityConfig = group.getAttributes().getVisibilityConfig();

                // The comparison ignores case, so an empty initial value keeps the group in the
                // list.
                if (groupVisibilityConfig != null && groupVisibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }
                visibleGroups.add(group);
            }

            Iterator visibleIterator = visibleGroups.iterator();
            while (visibleIterator.hasNext()) {
                for (ModifierItem modifier : ((ModifierGroup) visibleIterator.next()).getModifierItems()) {
                    if (modifier.getAttributes().isSelected()) {
                        modifier.getAttributes().getQuantity();
                    }
                }
            }

            // toCdn gets the order store id only when an order store is set; otherwise it gets
            // null.
            String orderStoreId = null;
            if (AppCache.getInstance().getOrderStore() != null) {
                orderStoreId = SharedHelpers.orderStoreId();
            }

            Log.e("===BADADADADAD","ADADADAD15");

            item.toCdn(orderStoreId);

            // The enriched menuItem is what gets cached, not tempItem.
            AppCache.getInstance().setPromotionMenuItem(item);
        } else {
            Log.e("===BADADADADAD","ADADADAD14");

            String orderStoreId = null;
            if (AppCache.getInstance().getOrderStore() != null) {
                orderStoreId = SharedHelpers.orderStoreId();
            }

            Log.e("===BADADADADAD","ADADADAD15");

            // Without stored JSON, the supplied item is serialized and cached with only the
            // changes toCdn makes.
            menuItem.toCdn(orderStoreId);

            AppCache.getInstance().setPromotionMenuItem(menuItem);
        }
    }

    /**
     * Only stores references; all work happens in run.
     */
    public MenuItemLoader(CartPresenter owner, AppDatabase database, MenuItem menuItem) {
        this.owner = owner;
        this.database = database;
        this.menuItem = menuItem;
    }
}
