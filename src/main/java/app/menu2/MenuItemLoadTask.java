/*
 * Rebuilds one menu item from a past order so it can be added to the cart again, then moves the
 * presenter on to the next line. run loads the item's stored JSON through the presenter and
 * resolves its allergens, ingredients and modifier groups from database rows of CDN JSON in the
 * current language, sorting each list by display order. It then restores the earlier choices from
 * presenter.menuItems at presenter.currentItemIndex: the size, modifiers with quantities,
 * deselected ingredients and, for combos, the matching entry in presenter.comboItems. It also
 * derives each group's initial visibility. The shared index is advanced only at the end of run,
 * after which addReorderItems is called or, past the last line, the index is reset and the view is
 * notified.
 */
package app.menu2;

import android.util.Log;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.data.records.ModifierGroupEntity;
import app.data.records.ModifierItemEntity;
import app.data.records.QuadStringCard;
import app.data.records.QuadStringRecord;
import app.functions.SharedHelpers;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMainAttributes;

import gb.ComponentItemComparator;

import dialogs.DialogWindowUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Holds no state of its own beyond the four constructor arguments. All progress lives in the
 * presenter's currentItemIndex, which this task reads to find the past order line and increments
 * when done.
 */
public final class MenuItemLoadTask implements Runnable {
    public final OrderHistoryPresenter presenter;
    public final AppDatabase database;
    public final String itemId;
    public final int quantity;

    /**
     * quantity is the count put on the rebuilt item, overriding whatever quantity its stored JSON
     * carried. itemId is the key passed to presenter.loadItemJson.
     */
    public MenuItemLoadTask(OrderHistoryPresenter presenter, AppDatabase database, String itemId, int quantity) {
        this.presenter = presenter;
        this.database = database;
        this.itemId = itemId;
        this.quantity = quantity;
    }

    /**
     * Both branches end the same way: advance presenter.currentItemIndex, then either call
     * addReorderItems for the next line or, past the end of presenter.menuItems, reset the index
     * to 0 and call view.onItemAddedToCart. An empty JSON string therefore skips this line without
     * stopping the chain.
     */
    @Override public void run() {
        String itemJson = this.presenter.loadItemJson(this.database, this.itemId);

        if (!itemJson.isEmpty()) {
            // The parsed MenuItem is the object filled in below and finally handed to
            // presenter.reorder. Its allergen, ingredient, size and modifier group lists are set
            // from the database lookups that follow.
            MenuItem mainItem = SharedHelpers.gson().fromJson(itemJson, MenuItem.class);
            Log.e("ADADADADADAD", "ADADADAD:" + mainItem.isCombo);
            mainItem.getAttributes().setQuantity(this.quantity);

            LinkedList<Allergen> tempAllergenList = new LinkedList<>();

            // populate allergens array
            List<QuadStringRecord> targetAllergens = this.database.getAllergenDao().findByIds(mainItem.getAllergensIds().toArray(new String[mainItem.getAllergensIds().size()]));

            // Each returned row's fourth field holds the allergen's CDN JSON, which is converted
            // into an Allergen for the current language code. Rows come back in DAO order, so the
            // sort below sets the final order.
            for (QuadStringRecord allergenInstance : targetAllergens) {
                AllergenCdn allergenCdn = SharedHelpers.gson().fromJson(allergenInstance.fourth, AllergenCdn.class);
                tempAllergenList.add(AllergenCdn.convert(allergenCdn, LanguageManager.getInstance().getLanguageCode()));
            }

            // Ascending display order: allergens with orders 3 and 7 compare to -4, so the one
            // with 3 comes first.
            Collections.sort(tempAllergenList, new AllergenComparator());
            mainItem.setAllergens(tempAllergenList);

            // build a list for the ingredients
            LinkedList<Ingredient> tempIngredientList = new LinkedList<>();

            // populate detailed ingredients list
            HashMap<String, Ingredient> mapItems = new HashMap<>();

            // Keys the item's own ingredient references by ingredient id. The key set doubles as
            // the deduplicated id list for the query, and the map lets each CDN record find its
            // reference again. With a repeated id, the later reference wins.
            for (Ingredient ingredientInstance : mainItem.getIngredientIds()) {
                mapItems.put(ingredientInstance.getIngredientId(), ingredientInstance);
            }

            List<QuadStringCard> itemEntities = this.database.getIngredientDao().findByIds(mapItems.keySet().toArray(new String[mapItems.size()]));

            for (QuadStringCard ingredientInstance : itemEntities) {
                IngredientCdn ingredientCdn = SharedHelpers.gson().fromJson(ingredientInstance.fourth, IngredientCdn.class);
                Ingredient detailedIngredient = IngredientCdn.convert(ingredientCdn, LanguageManager.getInstance().getLanguageCode());
                // The detailed ingredient takes the id of the item's own reference, matched
                // through the CDN id. That id is what the past order's ingredient id set is
                // compared with further down.
                detailedIngredient.setId(mapItems.get(ingredientCdn.getId()).getId());
                tempIngredientList.add(detailedIngredient);
            }

            Collections.sort(tempIngredientList, new IngredientComparator());
            mainItem.setIngredients(tempIngredientList);

            // build arrays for modifier groups and sizes
            ModifierGroup tempMGroup 					= new ModifierGroup();
            // tempMGroup starts as an empty ModifierGroup, so setSizes receives that empty group
            // when no row has the sizes type. When several rows do, the last one wins.
            LinkedList<ModifierGroup> tempMGroupList 	= new LinkedList<>();

            // populate detailed items list for modifier groups of the main item
            HashMap<String, ModifierGroup> mapGroups 	= new HashMap<>();

            // The item's own group references carry the per-item settings (minimum, maximum,
            // display order, free count, defaults, visibility and excluded modifiers) that each
            // CDN group is merged with below.
            for (ModifierGroup thisModifierGroup : mainItem.getModifierGroupIds()) {
                mapGroups.put(thisModifierGroup.getId(), thisModifierGroup);
            }

            List<ModifierGroupEntity> modifierGroups = this.database.getModifierGroupDao().findByIds(mapGroups.keySet().toArray(new String[mapGroups.size()]));

            // One pass per group row: its modifiers are filtered, loaded, converted and sorted.
            // The CDN group is converted and given the item's settings, and the result goes either
            // to sizes or to the ordinary group list.
            for (ModifierGroupEntity modifierGroupEntity : modifierGroups) {
                ModifierGroupCdn tempMG = SharedHelpers.gson().fromJson(modifierGroupEntity.json, ModifierGroupCdn.class);
                LinkedList<ModifierItem> tempMIList = new LinkedList<>();

                // The candidate modifiers come from the item's own group reference, not from the
                // CDN group, so only modifiers listed on the item are loaded.
                ArrayList<ModifierItem> modifierItems 			= mapGroups.get(tempMG.getId()).getModifiers();
                ArrayList<String> filteredModifierIdsFromMap 	= new ArrayList<>();

                // remove excluded modifier items
                ArrayList<Integer> excludeModifiersFromMap = mapGroups.get(tempMG.getId()).getExcludeModifiers();
                // Excluded ids are stored as Integers while modifier ids are Strings, so each is
                // turned into its decimal text. An excluded 42 removes the modifier whose id is
                // "42".
                HashSet<String> excludeModifiersIds = new HashSet<>();

                for (Integer itemId : excludeModifiersFromMap) {
                    excludeModifiersIds.add(String.valueOf(itemId));
                }

                for (ModifierItem mi : modifierItems) {
                    if (!excludeModifiersIds.contains(mi.getId())) {
                        filteredModifierIdsFromMap.add(mi.getId());
                    }
                }

                // Only the surviving ids are looked up. An id with no returned row adds nothing to
                // the group, because the loop below walks only the rows returned.
                List<ModifierItemEntity> itemList = database.getModifierItemDao().findByIds(filteredModifierIdsFromMap.toArray(new String[filteredModifierIdsFromMap.size()]));

                for (ModifierItemEntity nestedItemEntity : itemList) {
                    ModifierItemCdn tempMI = SharedHelpers.gson().fromJson(nestedItemEntity.json, ModifierItemCdn.class);
                    tempMIList.add(ModifierItemCdn.convert(tempMI, LanguageManager.getInstance().getLanguageCode()));
                }

                // Sorted by display order, so index 0 is the lowest-ordered item. The default size
                // choice and the minimum-selection fill below both rely on this order.
                Collections.sort(tempMIList, new ModifierItemComparator());

                ModifierGroup detailedGroup = ModifierGroupCdn.convert(tempMG, LanguageManager.getInstance().getLanguageCode());

                // copy settings from the item's own group (minimum/maximum, display order, free count, defaults and visibility)
                ModifierGroup groupFromApiWithSettings = mapGroups.get(detailedGroup.getId());

                // Matched by the converted group's id. If that id has no entry, the group keeps
                // the CDN values for these settings.
                if (groupFromApiWithSettings != null) {
                    detailedGroup.getAttributes().setMinimum(groupFromApiWithSettings.getMin());
                    detailedGroup.getAttributes().setMaximum(groupFromApiWithSettings.getMax());
                    detailedGroup.getAttributes().setDisplayOrder(groupFromApiWithSettings.getDisplayOrder());
                    detailedGroup.getAttributes().setFreeModifiersCount(groupFromApiWithSettings.getFreeModifiersCount());
                    // Copied into a new list so that edits to the detailed group's defaults do not
                    // change the item's own group reference.
                    detailedGroup.setDefaultModifiers(new ArrayList<>(groupFromApiWithSettings.getDefaultModifiers()));
                    detailedGroup.getAttributes().setVisibilityConfig(groupFromApiWithSettings.getVisibilityConfig());
                }

                detailedGroup.setModifierItems(tempMIList);

                // Rows whose type equals the sizes value become the item's sizes group and are
                // kept out of the modifier group list. Later loops over getModifierGroups
                // therefore never see the sizes group.
                if (modifierGroupEntity.type == ModifierGroupType.SIZES.getValue()) {
                    tempMGroup 		= detailedGroup;
                }
                else {
                    tempMGroupList.add(detailedGroup);
                }
            }

            mainItem.setSizes(tempMGroup);
            Collections.sort(tempMGroupList, new ModifierGroupOrderComparator());
            mainItem.setModifierGroups(tempMGroupList);

            // keep only the groups that have modifier items
            LinkedList<ModifierGroup> nonEmptyGroups = new LinkedList<>();

            // Groups left with no modifier items, for example when every modifier was excluded or
            // returned no row, are dropped before anything else reads the list.
            for (ModifierGroup group : mainItem.getModifierGroups()) {
                if (group.getModifierItems().size() > 0) {
                    nonEmptyGroups.add(group);
                }
            }

            // Ordered again by display order. The visibility, restore and minimum passes below all
            // walk this list.
            Collections.sort(nonEmptyGroups, new ModifierGroupComparator());
            mainItem.setModifierGroups(nonEmptyGroups);

            // ids of the modifiers selected on the item being reordered
            List<ModifierItem> targetModifications 	= this.presenter.menuItems.get(this.presenter.currentItemIndex).getModifierItems();
            // The past order line at presenter.currentItemIndex is the source of every choice
            // restored below. Its modifier ids, gathered here, cover both the size and the
            // ordinary modifiers.
            HashSet<String> selectedModifiers 		= new HashSet<>();

            for (ModifierItem innerMod : targetModifications) {
                selectedModifiers.add(innerMod.getAttributes().getId());
            }

            // count tells whether any size matched, and position is the index within the size
            // list. indexHolder keeps the index of the last matching size, which later chooses the
            // combo entry. With sizes S, M, L and M chosen before, count is 1 and indexHolder is
            // 1.
            int count = 0;
            int position = 0;
            int indexHolder = 0;
            Iterator<ModifierItem> modifierItemIterator = DialogWindowUtils.getSizesIterator(mainItem);

            while (modifierItemIterator.hasNext()) {
                ModifierItem thisModItem = modifierItemIterator.next();

                boolean indexSet = selectedModifiers.contains(thisModItem.getId());
                if(indexSet) {
                    count++;
                    indexHolder = position;
                }
                position++;

                // Every walked item has its flag overwritten, so a size that was selected in the
                // stored JSON but not in the past order ends up unselected.
                thisModItem.getAttributes().setSelected(indexSet);
            }

            // If nothing earlier matched and SharedHelpers.sizeCount reports a positive value for the item, the
            // first size is selected by default.
            if (count==0 && SharedHelpers.sizeCount(mainItem)>0) {
                // Because the size list was sorted by display order, this picks the size with the
                // lowest display order.
                mainItem.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);
            }

            // Sets the sizes group's visibility from its first rule only. If that rule targets
            // another group with the "selected" condition, the sizes group starts visible ("")
            // when that group has any selected item, and "hidden" otherwise. The ordinary groups'
            // flags here are still those from conversion, because past choices are restored to
            // them only in the modifiers pass further down.
            VisibilityConfig visibilityConfig = mainItem.getSizes().getAttributes().getVisibilityConfig();

            if (visibilityConfig!=null) {
                List<VisibilityConfigRule> rules = visibilityConfig.getRules();
                if (rules!=null && rules.size()>0) {
                    VisibilityConfigRule firstRule = rules.get(0);
                    if (firstRule.getTargetType()!=null && firstRule.getTargetType().equalsIgnoreCase("modifier-group")) {
                        for (ModifierGroup modifierGroup : mainItem.getModifierGroups()) {
                            // The first check skips a target that is the sizes group itself. The
                            // target id must equal a group id exactly, while the type and the
                            // condition are compared ignoring case.
                            if(!(mainItem.getSizes().getId()).equals(modifierGroup.getId()) && firstRule.getTargetId().equals(modifierGroup.getId())) {
                                if (firstRule.getTargetIs()!=null && firstRule.getTargetIs().equalsIgnoreCase("selected")) {
                                    int selectedCount 		= 0;
                                    Iterator<ModifierItem> modItemIterator = modifierGroup.getModifierItems().iterator();

                                    while (modItemIterator.hasNext()) {
                                        if (modItemIterator.next().getAttributes().isSelected()) {
                                            selectedCount++;
                                        }
                                    }

                                    // targetSetting is the same object as the visibilityConfig
                                    // read above, so the initial value is written onto the sizes
                                    // group.
                                    VisibilityConfig targetSetting = mainItem.getSizes().getAttributes().getVisibilityConfig();

                                    if (selectedCount>0) {
                                        targetSetting.setInitialValue("");
                                    }
                                    else {
                                        targetSetting.setInitialValue("hidden");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Sets each ordinary group's initial visibility from its first rule, and label61 lets
            // the nested loops jump straight to the next group. Only a "modifier" rule whose
            // target is not met, or whose condition is not "selected", reaches the "hidden"
            // default at the end of the body. Groups with no config, no rules or no target type
            // are left as they are, and so are groups whose rule has an unknown type.
            label61:
            for (ModifierGroup innerGroup : mainItem.getModifierGroups()) {
                // check if we have a visibility config and set the initial value of this group according to its target
                visibilityConfig = innerGroup.getAttributes().getVisibilityConfig();

                if (visibilityConfig!=null) {
                    List<VisibilityConfigRule> rules = visibilityConfig.getRules();

                    if (rules!=null && rules.size()>0) {
                        VisibilityConfigRule firstRule = rules.get(0);
                        if (firstRule.getTargetType()!=null) {
                            VisibilityConfig targetSetting;

                            // A "modifier-group" rule is handled in two steps. First, a target
                            // equal to the sizes group id is checked against the selected sizes;
                            // then the ordinary groups are searched. This branch always ends in
                            // continue label61, so it never reaches the hidden default.
                            if (firstRule.getTargetType().equalsIgnoreCase("modifier-group")) {	// target is another modifier group
                                // check if we target the sizes array
                                if (!innerGroup.getId().equals(mainItem.getSizes().getId()) && firstRule.getTargetId().equals(mainItem.getSizes().getId())) {
                                    if (firstRule.getTargetIs()!=null && firstRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int selectedCount = 0;

                                        // Reuses the earlier iterator variable for a fresh walk
                                        // over the sizes. Any selected size makes the group
                                        // visible.
                                        modifierItemIterator = DialogWindowUtils.getSizesIterator(mainItem);
                                        while ( modifierItemIterator.hasNext()) {
                                            if (modifierItemIterator.next().getAttributes().isSelected()) {
                                                selectedCount++;
                                            }
                                        }

                                        targetSetting = innerGroup.getAttributes().getVisibilityConfig();
                                        if (selectedCount>0) {
                                            targetSetting.setInitialValue("");
                                        }
                                        else {
                                            targetSetting.setInitialValue("hidden");
                                        }
                                    }
                                }
                                // A group never targets itself here. The first other group whose
                                // id matches the target decides the result, and the walk stops
                                // there even when the condition is not "selected".
                                for (ModifierGroup mg : mainItem.getModifierGroups()) {	// targets a modifier group
                                    if(innerGroup.getId().equals(mg.getId()))	continue;	// skip the group itself

                                    if (firstRule.getTargetId().equals(mg.getId())) {
                                        if (firstRule.getTargetIs()!=null && firstRule.getTargetIs().equalsIgnoreCase("selected")) {
                                            int selectedCount 		= 0;
                                            Iterator<ModifierItem> modItemIterator = mg.getModifierItems().iterator();

                                            while (modItemIterator.hasNext()) {
                                                if (modItemIterator.next().getAttributes().isSelected()) {
                                                    selectedCount++;
                                                }
                                            }

                                            targetSetting = innerGroup.getAttributes().getVisibilityConfig();
                                            if (selectedCount>0) {
                                                targetSetting.setInitialValue("");
                                            }
                                            else {
                                                targetSetting.setInitialValue("hidden");
                                            }
                                        }

                                        continue label61;
                                    }
                                }

                                continue label61;
                            }
                            else if (firstRule.getTargetType().equalsIgnoreCase("modifier")) {	// target is a specific modifier
                                // A "modifier" rule is met when its target id is among the
                                // currently selected modifiers: the first selected size plus every
                                // selected item in the other groups. For example, a rule targeting
                                // "m7" with the condition "selected" leaves the group visible only
                                // if m7 is selected elsewhere.
                                HashSet<String> selectedRuleModifiers = new HashSet<>();

                                // add the size
                                modifierItemIterator = DialogWindowUtils.getSizesIterator(mainItem);
                                while (modifierItemIterator.hasNext()) {
                                    ModifierItem sizeMod = modifierItemIterator.next();
                                    if (sizeMod.getAttributes().isSelected()) {
                                        selectedRuleModifiers.add(sizeMod.getId());
                                        // Only the first selected size is needed, so the walk
                                        // stops there.
                                        break;
                                    }
                                }

                                // add modifiers
                                for (ModifierGroup mgSet : mainItem.getModifierGroups()) {
                                    // add modifiers in other groups
                                    if(!innerGroup.getId().equals(mgSet.getId())) {
                                        for (ModifierItem modItem : mgSet.getModifierItems()) {
                                            if (modItem.getAttributes().isSelected()) {
                                                selectedRuleModifiers.add(modItem.getId());
                                            }
                                        }
                                    }
                                }

                                // A found target with the condition "selected" makes the group
                                // visible. A null or empty target id leaves the group unchanged.
                                // Any other outcome, including a found target with a different
                                // condition, falls through to "hidden".
                                if (firstRule.getTargetId()!=null && selectedRuleModifiers.contains(firstRule.getTargetId())) {
                                    if (firstRule.getTargetIs()!=null && firstRule.getTargetIs().equalsIgnoreCase("selected")) {
                                        targetSetting = innerGroup.getAttributes().getVisibilityConfig();
                                        targetSetting.setInitialValue("");
                                        continue label61;
                                    }
                                }
                                else if(firstRule.getTargetId()==null || firstRule.getTargetId().isEmpty()) {
                                    continue label61;
                                }
                            }
                            else {
                                continue label61;
                            }

                            targetSetting = innerGroup.getAttributes().getVisibilityConfig();
                            targetSetting.setInitialValue("hidden");
                        }
                    }
                }
            }

            // process modifiers
            HashMap<String, Integer> mgModifiersCount 	= new HashMap<>();

            // Restores the past order's modifiers onto the ordinary groups: each matching item is
            // selected and takes the earlier quantity. The number restored per group is kept for
            // the minimum check. Items not in the past order keep whatever flag they had, because
            // this pass only sets flags to true.
            for (ModifierGroup mg : mainItem.getModifierGroups()) {
                int modCount = 0;

                for (ModifierItem modItem : mg.getModifierItems()) {
                    if (selectedModifiers.contains(modItem.getId())) {
                        modCount++;

                        modItem.getAttributes().setSelected(true);

                        // grab the quantity
                        for (ModifierItem prevModItem : targetModifications) {
                            // The first past modifier whose id matches, compared ignoring case,
                            // supplies the quantity.
                            if (prevModItem.getAttributes().getId().equalsIgnoreCase(modItem.getId())) {
                                modItem.getAttributes().setQuantity(prevModItem.getAttributes().getQuantity());
                                break;
                            }
                        }
                    }
                }

                mgModifiersCount.put(mg.getId(), modCount);
            }

            // Tops up groups whose restored count is below their minimum by selecting the first
            // minimum items, capped at the group's size. With minimum 2 and items a, b, c,
            // restoring only c gives a, b and c selected; restoring only b gives a and b.
            for(ModifierGroup mg : mainItem.getModifierGroups()) {
                if ((mg.getModifierItems().size()>0)
                        && (mgModifiersCount.containsKey(mg.getId()))
                        && (mgModifiersCount.get(mg.getId()) < mg.getAttributes().getMinimum())) {
                    for(int g=0;g < mg.getAttributes().getMinimum(); g++) {
                        if(g < mg.getModifierItems().size()) {
                            mg.getModifierItems().get(g).getAttributes().setSelected(true);
                        }
                    }
                }
            }

            // Ingredients whose ids appear in the past order line's ingredient id set are
            // deselected. All others keep the selection they got from conversion.
            Set<String> exIngredients = this.presenter.menuItems.get(this.presenter.currentItemIndex).getIngredientsIds();

            for(Ingredient exIngord: mainItem.getIngredients()) {
                if(exIngredients.contains(exIngord.getId())) {
                    exIngord.getAttributes().setSelected(false);
                }
            }

            // For a combo item, comboParsed stays false unless matching combo data is found. Only
            // a parsed combo is passed to reorder later.
            boolean comboParsed = false;
            if(mainItem.isCombo) {
                String currentItemId = mainItem.getId();
                ComboItemMain comboItem = null;

                // Finds the first entry in presenter.comboItems whose attributes.itemId equals
                // this item's id, ignoring case. Entries with no attributes or no itemId are
                // skipped.
                for (ComboItemMain dataItem : this.presenter.comboItems){
                    ComboItemMainAttributes dataAttributes = dataItem.attributes;
                    if (dataAttributes == null){
                        continue;
                    }

                    String itemId = dataAttributes.itemId;
                    if(itemId == null){
                        continue;
                    }

                    if (itemId.equalsIgnoreCase(currentItemId)){
                        comboItem = dataItem;
                        break;
                    }
                }

                // Nothing is restored, and the item is not reordered, when no combo data matched
                // or the item has no combo entries.
                if (comboItem != null && !mainItem.combo.isEmpty()) {
                    comboParsed = true;
                    for (MenuItemCombo combo : mainItem.combo) {
                        if (!combo.components.isEmpty()) {
                            for (MenuItemComponents component : combo.components) {
                                if (!component.items.isEmpty()) {
                                    try {
                                        // Each component item gets its modifier groups from
                                        // presenter.loadMenuItemDetails before the items are
                                        // sorted. If any call throws, the stack trace is printed
                                        // and the rest of that component, including its sort, is
                                        // skipped; other components continue.
                                        for(ComponentModifierItem menuItem : component.items) {
                                            menuItem.modifierGroups = this.presenter.loadMenuItemDetails(menuItem.itemId);
                                        }
                                        Collections.sort(component.items, ComponentItemComparator.INSTANCE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    try{
                        // Only the combo entry at indexHolder, the position of the matched size,
                        // is restored; with M as the second size, combo index 1 is used. Any
                        // exception in these nested loops, such as an index past the end of a
                        // list, is printed and ends the restore where it stopped. comboParsed
                        // stays true in that case.
                        for (int i = 0; i < mainItem.combo.get(indexHolder).components.size(); i++) {
                            for (int j = 0; j < mainItem.combo.get(indexHolder).components.get(i).items.size(); j++) {

                                int positionFound = -1;
                                for(int a = 0; a < comboItem.attributes.comboItems.size(); a++){
                                    // A component item is selected when its id equals, ignoring
                                    // case, the id of some saved combo item. positionFound keeps
                                    // that saved item's index for the modifier match below.
                                    if(mainItem.combo.get(indexHolder).components.get(i).items.get(j).id.equalsIgnoreCase(comboItem.attributes.comboItems.get(a).id)){
                                        positionFound = a;
                                        mainItem.combo.get(indexHolder).components.get(i).items.get(j).selected = true;
                                        break;
                                    }
                                }

                                // Items with no saved counterpart are left as they are.
                                if(positionFound == -1){
                                    continue;
                                }

                                // Every modifier in the item's groups whose id matches a saved
                                // modifier is selected and given the saved quantity. The innermost
                                // loop does not stop at the first match, so a later duplicate id
                                // overwrites the quantity.
                                for(int b = 0; b < mainItem.combo.get(indexHolder).components.get(i).items.get(j).modifierGroups.size(); b++){
                                    for(int c = 0; c < mainItem.combo.get(indexHolder).components.get(i).items.get(j).modifierGroups.get(b).getModifierItems().size(); c++){
                                        for(int d = 0; d < comboItem.attributes.comboItems.get(positionFound).modifiers.size(); d++){
                                            if(mainItem.combo.get(indexHolder).components.get(i).items.get(j).modifierGroups.get(b).getModifierItems().get(c).getId().equalsIgnoreCase(comboItem.attributes.comboItems.get(positionFound).modifiers.get(d).getId())){

                                                mainItem.combo.get(indexHolder).components.get(i).items.get(j).modifierGroups.get(b).getModifierItems().get(c).getAttributes().setSelected(true);
                                                mainItem.combo.get(indexHolder).components.get(i).items.get(j).modifierGroups.get(b).getModifierItems().get(c).getAttributes().setQuantity(comboItem.attributes.comboItems.get(positionFound).modifiers.get(d).getQuantity());
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }catch (Exception ignored){
                        ignored.printStackTrace();
                    }
                }
            }

            // skip items that are disabled at the order store
            boolean allowAddItem = true;

            // The item is added only when the order store is absent or its id is not a key in the
            // item's disabled stores map.
            Store store = AppCache.getInstance().getOrderStore();

            if (store!=null && mainItem.getDisabledStores().containsKey(store.getId())) {
                allowAddItem = false;
            }

            // Non-combo items and parsed combos are reordered when allowed. A skipped item still
            // advances the index below.
            if ((!mainItem.isCombo) || comboParsed) {
                if (allowAddItem) {
                    this.presenter.reorder(mainItem);
                }
            }

            // currentItemIndex was read above to find the past order line, so it is advanced only
            // after all restoring is done.
            this.presenter.currentItemIndex++;

            if (this.presenter.currentItemIndex < this.presenter.menuItems.size()) {
                this.presenter.addReorderItems();
            }
            else {
                this.presenter.currentItemIndex = 0;
                this.presenter.view.onItemAddedToCart();
            }
        }
        else {
            this.presenter.currentItemIndex++;

            if (this.presenter.currentItemIndex < this.presenter.menuItems.size()) {
                this.presenter.addReorderItems();
            }
            else {
                this.presenter.currentItemIndex = 0;
                this.presenter.view.onItemAddedToCart();
            }
        }
    }
}
