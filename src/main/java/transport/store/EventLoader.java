/*
 * Handles a new position in a segmented size picker for a menu item. It records the position on
 * the fragment and, when the size really changed, resets every modifier group's selections through
 * the presenter. It then refreshes the modifier list and stores the chosen size item's id,
 * mirroring the position when the Arabic layout is active. owner must be a MenuItemFragment and
 * transportContext a MenuItem, since both are cast on every call.
 */
package transport.store;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import app.cart.LanguageManager;
import app.functions.SharedHelpers;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

// Each method reads the captured values in the fields as its own types.
public final class EventLoader implements SegmentedButtonGroup.OnPositionChangedListener {
    public final Object owner;
    public final Object transportContext;

    public EventLoader(Object owner, Object transportContext) {
        this.owner = owner;
        this.transportContext = transportContext;
    }

    @Override
    public final void onPositionChanged(int position) {
        MenuItemFragment menuItemFragment = (MenuItemFragment) this.owner;
        MenuItem menuItem = (MenuItem) this.transportContext;

        // Events that arrive before sizesReady is set are dropped with no state changed.
        if (menuItemFragment.sizesReady) {
            // Computed before selectedSizeIndex is overwritten. Choosing the same position again
            // leaves it false, which skips the reset loop but still refreshes the list and the
            // size id.
            menuItemFragment.sizeChanged = menuItemFragment.selectedSizeIndex != position;
            menuItemFragment.selectedSizeIndex = position;

            int indexOfSizeModifierGroup = 0;

            for (ModifierGroup modifierGroup :
                    menuItem.getModifierGroups()) {
                // indexOf gives the first group equal to this one, and that index is passed to the
                // presenter.
                indexOfSizeModifierGroup = menuItem.getModifierGroups().indexOf(modifierGroup);
                if (menuItemFragment.sizeChanged) {
                    // Groups with a minimum of one and at least one item get an update for every
                    // index i, each carrying the first item. Other groups pass item i, and both
                    // calls pass false.
                    if (modifierGroup.getAttributes().getMinimum() == 1 && modifierGroup.getModifierItems().size() >= 1)
                        for (int i = 0; i< modifierGroup.getModifierItems().size(); i++){
                            menuItemFragment.presenter.updateModifierItem(false, indexOfSizeModifierGroup, modifierGroup, i, modifierGroup.getModifierItems().get(0));
                        }
                        else for (int i = 0; i< modifierGroup.getModifierItems().size(); i++){
                        menuItemFragment.presenter.updateModifierItem(false, indexOfSizeModifierGroup, modifierGroup, i, modifierGroup.getModifierItems().get(i));
                    }
                    // Defaults are then updated with true, taking item i from the modifier items
                    // rather than from the defaults list. A group therefore needs at least as many
                    // items as defaults, or get(i) throws.
                    for (int i = 0; i< modifierGroup.getDefaultModifiers().size(); i++){
                        menuItemFragment.presenter.updateModifierItem(true, indexOfSizeModifierGroup, modifierGroup, i, modifierGroup.getModifierItems().get(i));
                    }
                }
            }
            // Cleared here so that sizeChanged is true only while the reset above runs.
            menuItemFragment.sizeChanged = false;

            RecyclerView.Adapter adapter = menuItemFragment.modifierAdapter;
            // The adapter may not exist yet; then only the fragment fields change.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Right-to-left layouts list the sizes in reverse order.
            if (LanguageManager.getInstance().isArabic() && SharedHelpers.sizeCount(menuItem) > 1) {
                // In Arabic, more than three sizes store no size id at all. With three sizes,
                // position 0 picks item 2, position 1 picks item 1 and position 2 picks item 0.
                switch (SharedHelpers.sizeCount(menuItem)) {
                    case 2:
                        // With two sizes, position 0 selects item 1 and position 1 selects item 0.
                        // Any other position changes nothing.
                        switch (position) {
                            case 0:
                                menuItemFragment.selectedSizeId = menuItem.getSizes().getModifierItems().get(1).getId();
                                menuItemFragment.presenter.showError(menuItem.getSizes().getModifierItems().get(1).getId());
                                return;
                            case 1:
                                menuItemFragment.selectedSizeId = menuItem.getSizes().getModifierItems().get(0).getId();
                                menuItemFragment.presenter.showError(menuItem.getSizes().getModifierItems().get(0).getId());
                                return;
                            default:
                                return;
                        }
                    case 3:
                        switch (position) {
                            case 0:
                                menuItemFragment.selectedSizeId = menuItem.getSizes().getModifierItems().get(2).getId();
                                menuItemFragment.presenter.showError(menuItem.getSizes().getModifierItems().get(2).getId());
                                return;
                            case 1:
                                menuItemFragment.selectedSizeId = menuItem.getSizes().getModifierItems().get(1).getId();
                                menuItemFragment.presenter.showError(menuItem.getSizes().getModifierItems().get(1).getId());
                                return;
                            case 2:
                                menuItemFragment.selectedSizeId = menuItem.getSizes().getModifierItems().get(0).getId();
                                menuItemFragment.presenter.showError(menuItem.getSizes().getModifierItems().get(0).getId());
                                return;
                            default:
                                return;
                        }
                    default:
                        return;
                }
            } else {
                // Otherwise the position indexes the size items directly, so a position past the
                // list throws. The same id also goes to presenter.showError.
                menuItemFragment.selectedSizeId = menuItem.getSizes().getModifierItems().get(position).getId();
                menuItemFragment.presenter.showError(menuItem.getSizes().getModifierItems().get(position).getId());
            }

        }
    }
}
