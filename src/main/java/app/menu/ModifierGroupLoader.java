/*
 * Fills in the modifier groups for every component item of the presenter's current item, reading
 * group and modifier definitions from the local database, and then shows the item. For each
 * non-empty component it sorts the items, looks up each item's groups by id, skips size groups,
 * overlays the item's own settings onto the stored group, drops excluded modifiers, preselects
 * defaults and writes the groups, sorted by display order, back onto the item. The work changes
 * presenter.currentItem in place, so the view is told only after every combo has been processed.
 */
package app.menu;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import gb.ComponentItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

import app.data.records.ModifierGroupEntity;
import app.data.records.ModifierItemEntity;

import app.cart.LanguageManager;
import app.functions.SharedHelpers;

public final class ModifierGroupLoader implements Runnable {
    public final MenuPresenter loader;

    public ModifierGroupLoader(MenuPresenter loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Reused for each combo; it holds the same component objects as combo.components, so index
        // i addresses the same component in both.
        ArrayList components = new ArrayList<>();
        for (MenuItemCombo combo : this.loader.currentItem.combo) {
            components.clear();
            components.addAll(combo.components);
            for (int i = 0; i < components.size(); i++) {
                MenuItemComponents component = (MenuItemComponents) components.get(i);
                if (component.items.isEmpty()) {
                    continue;
                }
                // Any exception stops the remaining items of this component only; it is printed
                // and the loop moves on to the next component.
                try {
                    // Sorts in place before the loop, so indexOf below reflects the sorted
                    // positions used when writing results back.
                    Collections.sort(combo.components.get(i).items, ComponentItemComparator.INSTANCE);
                    for (ComponentModifierItem item : component.items) {
                        int indexOf = component.items.indexOf(item);
                        LinkedList groups = new LinkedList<>();
                        HashMap groupsById = new HashMap<>();
                        // Indexes the item's own groups by id; these carry the per-item limits,
                        // defaults and visibility that override the stored definitions below.
                        for (ModifierGroup group : item.modifierGroupsMap) {
                            groupsById.put(group.getId(), group);
                        }
                        AppDatabase database = AppDatabase.getInstance();
                        for (ModifierGroupEntity entity : database.getModifierGroupDao()
                                .findByIds((String[]) groupsById.keySet().toArray(new String[groupsById.size()]))) {
                            // Size groups are left out of the item's modifier groups entirely.
                            if (entity.type == ModifierGroupType.SIZES.getValue()) {
                                continue;
                            }
                            ModifierGroupCdn cdn = SharedHelpers.gson().fromJson(entity.json, ModifierGroupCdn.class);
                            LinkedList modifierItems = new LinkedList<>();
                            // Loads only the modifiers the stored group lists, converting each to
                            // the current language.
                            for (ModifierItemEntity itemEntity : database.getModifierItemDao()
                                    .findByIds(cdn.getAttributes().getModifiers()
                                    .toArray(new String[cdn.getAttributes().getModifiers().size()]))) {
                                modifierItems.add(ModifierItemCdn.convert(SharedHelpers.gson()
                                        .fromJson(itemEntity.json, ModifierItemCdn.class),
                                        LanguageManager.getInstance().getLanguageCode()));
                            }
                            // Sorting before filtering keeps available items in display order, so
                            // the single-required preselect below takes the lowest-ordered
                            // modifier.
                            Collections.sort(modifierItems, new ModifierItemOrderComparator());
                            ModifierGroup group = ModifierGroupCdn.convert(cdn, LanguageManager.getInstance().getLanguageCode());
                            ModifierGroup baseGroup = (ModifierGroup) groupsById.get(group.getId());
                            // When the item has its own entry for this group, its minimum,
                            // maximum, order, free count, defaults and visibility replace those
                            // from the stored definition; otherwise the stored values stand.
                            if (baseGroup != null) {
                                group.getAttributes().setMinimum(baseGroup.getMin());
                                group.getAttributes().setMaximum(baseGroup.getMax());
                                group.getAttributes().setDisplayOrder(baseGroup.getDisplayOrder());
                                group.getAttributes().setFreeModifiersCount(baseGroup.getFreeModifiersCount());
                                group.setDefaultModifiers(new ArrayList<>(baseGroup.getDefaultModifiers()));
                                group.getAttributes().setVisibilityConfig(baseGroup.getVisibilityConfig());
                            }
                            int size = modifierItems.size();
                            ArrayList<ModifierItem> availableItems = new ArrayList<>();
                            // Skip modifiers the group lists as excluded
                            for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                                boolean excluded = false;
                                // Matching is case-insensitive against the string form of each
                                // exclude entry, so an exclusion "ABC" removes modifier "abc".
                                for (int excludeIndex = 0; excludeIndex < group.getExcludeModifiers().size(); excludeIndex++) {
                                    if (((ModifierItem) modifierItems.get(itemIndex)).getId()
                                            .equalsIgnoreCase(String.valueOf(group.getExcludeModifiers().get(excludeIndex)))) {
                                        excluded = true;
                                        break;
                                    }
                                }
                                if (!excluded) {
                                    availableItems.add((ModifierItem) modifierItems.get(itemIndex));
                                }
                            }
                            // A group whose modifiers were all excluded or missing is not attached
                            // to the item.
                            if (availableItems.size() > 0) {
                                Set<String> defaultModifiers = group.getDefaultModifiers();
                                int availableCount = availableItems.size();
                                // Preselect defaults up to the maximum, or the first item when exactly one is required
                                if (availableCount > 0 && group.getAttributes().getMinimum() > 0) {
                                    // Defaults are marked in display order until the maximum is
                                    // reached: with maximum 2 and defaults a, b, c, only a and b
                                    // are selected.
                                    if (defaultModifiers.size() > 0) {
                                        int selectedCount = 0;
                                        for (int itemIndex = 0; itemIndex < availableItems.size(); itemIndex++) {
                                            ModifierItem modifierItem = availableItems.get(itemIndex);
                                            if (selectedCount < group.getAttributes().getMaximum()
                                                    && defaultModifiers.contains(modifierItem.getId())) {
                                                availableItems.get(itemIndex).getAttributes().setSelected(true);
                                                selectedCount++;
                                            }
                                        }
                                    } else if (group.getAttributes().getMinimum() == 1) {
                                        // With minimum 1 and no defaults the first modifier is
                                        // selected; a minimum of 2 or more without defaults
                                        // selects nothing.
                                        availableItems.get(0).getAttributes().setSelected(true);
                                    }
                                }
                                group.setModifierItems(availableItems);
                                groups.add(group);
                            }
                        }
                        // Sorted by the display order the overlay above may have set.
                        Collections.sort(groups, new ModifierGroupOrderComparator());
                        // Replaces the item's groups with a fresh list at the position found
                        // earlier in the sorted list.
                        combo.components.get(i).items.get(indexOf).modifierGroups = new ArrayList<>(groups);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        MenuPresenter presenter = this.loader;
        // Runs on the presenter's worker; the view is shown the item on the main thread.
        presenter.mainHandler.post(() -> presenter.view.showCategoryItem(presenter.selectedCategory, presenter.currentItem));
    }
}
