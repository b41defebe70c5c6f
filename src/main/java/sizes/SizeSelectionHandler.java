/*
 * Adds a callback that receives the tapped ModifierItem on top of SizeViewHolder.SizeListener, so
 * one object can be the holder's listener and also receive the chosen size.
 */
package sizes;

import com.ixravel.menu.viewholders.SizeViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * A SizeViewHolder listener that is told which size was tapped.
 */
public interface SizeSelectionHandler extends SizeViewHolder.SizeListener {
    void onSizeSelected(ModifierItem item);
}
