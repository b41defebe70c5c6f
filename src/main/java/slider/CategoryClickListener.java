/*
 * Callbacks for showing a loading state with a scroll direction and for installing a menu adapter.
 */
package slider;

import androidx.recyclerview.widget.RecyclerView;

import menu.ui.MenuItemViewHolder2;
import menu.ui2.ScrollDirection;

public interface CategoryClickListener {
  void setLoading(boolean isLoading, ScrollDirection direction);

  void setAdapter(RecyclerView.Adapter<MenuItemViewHolder2> adapter);
}
