/*
 * Builds the item screen as two rows over the presenter's current item: position 0 is the image
 * header and any other position is the details row. Both rows get the same item from getItem, and
 * the list is empty when there is no current item.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import adapters.BaseRecyclerAdapter;

import app.menu.MenuView;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.durratchina.android.R;
import com.ixravel.menu.viewholders.MenuItemDetailsViewHolder;
import com.ixravel.menu.viewholders.MenuItemImageViewHolder;

/**
 * The item screen's list: the zooming image header, then the item's details.
 */
public class CategoryItemAdapter extends BaseRecyclerAdapter {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_DETAILS = 1;

    public Activity activity;
    /**
     * Handed to the image holder when it is created; the details holder does not get it.
     */
    public PullZoomRecyclerView recyclerView;
    public MenuView presenter;

    public CategoryItemAdapter(Activity activity, PullZoomRecyclerView recyclerView, MenuView presenter) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // The count is fixed at 2, so only positions 0 and 1 occur, giving exactly one image row
        // and one details row.
        return position == 0 ? TYPE_IMAGE : TYPE_DETAILS;
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_IMAGE) {
            return new MenuItemImageViewHolder(inflater.inflate(R.layout.item_menu_item_image, parent, false), activity, recyclerView, presenter);
        }
        return new MenuItemDetailsViewHolder(inflater.inflate(R.layout.item_menu_item_details, parent, false), activity, presenter);
    }

    @Override
    public Object getItem(int position) {
        return presenter.getCurrentItem();
    }

    @Override
    public int getItemCount() {
        return presenter.getCurrentItem() != null ? 2 : 0;
    }
}
