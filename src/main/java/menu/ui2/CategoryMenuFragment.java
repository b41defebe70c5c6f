/*
 * Shows one menu category's items in a RecyclerView. onCreateView inflates the layout and builds
 * the binding. onViewCreated builds a MenuItemAdapter for categoryIndex from menuRepository,
 * attaches a scroll listener and hands the adapter to callback. onResume then launches a
 * MenuItemsLoader coroutine for that adapter. menuRepository, categoryIndex and callback are only
 * read here, so they need values before onViewCreated for the list to fill. loadJob holds the
 * running coroutine so that a later launch or onDestroy can cancel it.
 */
package menu.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;
import app.menu.MenuView;
import app.menu.adapters.MenuItemAdapter;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import decoration.ItemSpacingDecoration;


import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Ref;

import slider.CategoryClickListener;

import v7.MenuItemsBinding;

public final class CategoryMenuFragment extends Fragment {

    public MenuItemAdapter adapter;
    public MenuView menuRepository;
    public int categoryIndex;
    public Job loadJob;
    public MenuItemsBinding binding;
    public CategoryClickListener callback;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_menu_items, container, false);
        // A layout without menu_items_list fails here with the full resource name, rather than
        // later when onViewCreated reads the binding.
        RecyclerView menuItemsList = (RecyclerView) SharedHelpers.findChildView(rootView, R.id.menu_items_list);
        if (menuItemsList == null) {
            String missingId = rootView.getResources().getResourceName(R.id.menu_items_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        this.binding = new MenuItemsBinding((FrameLayout) rootView, menuItemsList, 10);
        return rootView;
    }

    @Override
    public void onDestroy() {
        Job job = this.loadJob;
        if (job != null)
            job.cancel(null);

        // Clearing these releases the repository and the callback from this fragment once it is
        // destroyed.
        this.menuRepository = null;
        this.callback = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cancelling first keeps at most one loader running when the fragment resumes repeatedly.
        Job job = this.loadJob;
        if (job != null)
            job.cancel(null);


        MenuItemAdapter adapter = this.adapter;
        // The adapter exists only if onViewCreated found items, so an empty category launches
        // nothing.
        if (adapter != null) {
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            // The lifecycle scope also cancels the job itself when the lifecycle is destroyed, on
            // top of the explicit cancel in onDestroy.
            LifecycleCoroutineScope coroutineScope = LifecycleKt.getCoroutineScope(lifecycle);

            this.loadJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MenuItemsLoader(adapter, null));
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        try {
            MenuView menu = this.menuRepository;
            if (menu != null) {
                // A single flag object shared with MenuScrollListener, which sets it once
                // scrolling happens and reads it when scrolling stops.
                Ref.BooleanRef flags = new Ref.BooleanRef();
                MenuCategory category = menu.getCategoryAt(this.categoryIndex);

                Collection menuItems = (category != null) ? category.getMenuItems() : null;
                boolean hasMenuItems = (category != null) && (menuItems != null && !menuItems.isEmpty());
                // A missing category or an empty item collection returns before any adapter is
                // built, leaving the list empty.
                if (!hasMenuItems) return;

                //Initialize views
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                Context context = this.getContext();

                this.adapter = new MenuItemAdapter(context, this.categoryIndex, this.menuRepository);
                MenuItemsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView menuItemsList = (RecyclerView) binding.menuItemsList;
                menuItemsList.setLayoutManager(layoutManager);
                menuItemsList.setAdapter(this.adapter);
                menuItemsList.addItemDecoration(new ItemSpacingDecoration());
                // The listener reads fragment.callback on each event, so it sees a callback
                // cleared by onDestroy.
                menuItemsList
                        .addOnScrollListener(new MenuScrollListener(flags, this, layoutManager));

                // The callback gets the same adapter instance that the list shows.
                CategoryClickListener callback = this.callback;
                if (callback != null) {
                    callback.setAdapter(this.adapter);
                }

                RecyclerView.Adapter<?> adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
