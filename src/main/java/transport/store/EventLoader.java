package transport.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import app.cart.LanguageManager;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import core.ComponentRuntime;
import events.Event;
import events.TransportContext;
import inject.Deferred;
import inject.Provider;
import readers.MetadataReader;
import requests.RequestDeduplicator;
import tasks.Continuation;
import tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

// Each method reads the captured values in the fields as its own types.
public final class EventLoader implements EventDatabase.Function, Deferred.Handler, Continuation, SegmentedButtonGroup.OnPositionChangedListener {
    public final Object owner;
    public final Object transportContext;

    public EventLoader(Object owner, Object transportContext) {
        this.owner = owner;
        this.transportContext = transportContext;
    }

    /**
     * Loads at most loadBatchSize events for the context, then attaches their metadata.
     */
    @Override
    public final Object apply(Object o) {
        EventDatabase eventDatabase = (EventDatabase)this.owner;
        TransportContext context = (TransportContext)this.transportContext;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Objects.requireNonNull(eventDatabase);
        ArrayList arrayList = new ArrayList();
        Long l = eventDatabase.findContextId(database, context);
        // An unknown context leaves the list empty, yet the metadata query still runs.
        if (l != null) {
            Cursor query = database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{l.toString()}, null, null, null, String.valueOf(eventDatabase.config.loadBatchSize()));
            EventDatabase.withCursor(query, new CursorHandler(eventDatabase, arrayList, context, 1));
        }
        HashMap hashMap = new HashMap();
        // Event ids 4, 7 and 9 give "event_id IN (4,7,9)". An empty list gives "event_id IN ()",
        // which SQLite accepts and which matches no rows.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            sb.append(((StoredEvent) arrayList.get(i)).getId());
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query3 = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);

        // MetadataReader kind 2 fills the map with a set of Metadata per event id.
        EventDatabase.withCursor(query3, new MetadataReader(hashMap, 2));

        // set() replaces entries in place, so event order is kept. Events without metadata stay as
        // loaded.
        ListIterator<StoredEvent> listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent next = listIterator.next();
            if (hashMap.containsKey(next.getId())) {
                Event.Builder builder = next.getEvent().toBuilder();
                Iterator it = ((Set) hashMap.get(next.getId())).iterator();
                while (it.hasNext()) {
                    EventDatabase.Metadata metadata = (EventDatabase.Metadata) it.next();
                    builder.addMetadata(metadata.key, metadata.value);
                }

                SimpleStoredEvent storedEvent = new SimpleStoredEvent(next.getId(), next.getContext(), builder.build());
                listIterator.set(storedEvent);
            }
        }

        return arrayList;
    }

    @Override
    public final void onSubscribe(Provider provider) {
        Deferred.Handler first = (Deferred.Handler) this.owner;
        Deferred.Handler second = (Deferred.Handler) this.transportContext;
        int state = ComponentRuntime.STATE;
        // Both handlers get the same provider, first before second.
        first.onSubscribe(provider);
        second.onSubscribe(provider);
    }

    @Override
    public final Object then(Task task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.owner;
        String str = (String) this.transportContext;
        // The pending entry is removed while holding the deduplicator's monitor. The task is
        // returned unchanged, so its result or failure still reaches the caller.
        synchronized (deduplicator) {
            deduplicator.pending.remove(str);
        }
        return task;

    }

    /**
     * Does nothing until sizesReady is set. sizeChanged is computed before selectedSizeIndex is
     * overwritten.
     */
    @Override
    public final void onPositionChanged(int position) {
        MenuItemFragment menuItemFragment = (MenuItemFragment) this.owner;
        MenuItem menuItem = (MenuItem) this.transportContext;

        if (menuItemFragment.sizesReady) {
            menuItemFragment.sizeChanged = menuItemFragment.selectedSizeIndex != position;
            menuItemFragment.selectedSizeIndex = position;

            int indexOfSizeModifierGroup = 0;

            for (ModifierGroup modifierGroup :
                    menuItem.getModifierGroups()) {
                // indexOf returns the first group equal to this one.
                indexOfSizeModifierGroup = menuItem.getModifierGroups().indexOf(modifierGroup);
                if (menuItemFragment.sizeChanged) {
                    // Groups with a minimum of 1 and at least one item get their first item passed
                    // for every index. Other groups get item i at index i.
                    if (modifierGroup.getAttributes().getMinimum() == 1 && modifierGroup.getModifierItems().size() >= 1)
                        for (int i = 0; i< modifierGroup.getModifierItems().size(); i++){
                            menuItemFragment.presenter.updateModifierItem(false, indexOfSizeModifierGroup, modifierGroup, i, modifierGroup.getModifierItems().get(0));
                        }
                        else for (int i = 0; i< modifierGroup.getModifierItems().size(); i++){
                        menuItemFragment.presenter.updateModifierItem(false, indexOfSizeModifierGroup, modifierGroup, i, modifierGroup.getModifierItems().get(i));
                    }
                    // The defaults loop indexes the group's items, so a group needs at least as
                    // many items as default modifiers.
                    for (int i = 0; i< modifierGroup.getDefaultModifiers().size(); i++){
                        menuItemFragment.presenter.updateModifierItem(true, indexOfSizeModifierGroup, modifierGroup, i, modifierGroup.getModifierItems().get(i));
                    }
                }
            }
            // Reset after the loop, so the flag only covers this call.
            menuItemFragment.sizeChanged = false;

            RecyclerView.Adapter adapter = menuItemFragment.modifierAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Right-to-left layouts list the sizes in reverse order.
            if (LanguageManager.getInstance().isArabic() && android.support.v4.media.a_2.a(menuItem) > 1) {
                // Only counts 2 and 3 change the selected size. Any other count returns with
                // selectedSizeId unchanged.
                switch (android.support.v4.media.a_2.a(menuItem)) {
                    case 2:
                        // With two sizes, position 1 selects item 1 and position 2 selects item 0.
                        // Position 0 changes nothing.
                        switch (position) {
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
                    case 3:
                        // With three sizes, position p selects item 2 - p: 0 gives 2, 1 gives 1, 2
                        // gives 0.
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
                // The position is used directly as the index, so it must be below the number of
                // size items.
                menuItemFragment.selectedSizeId = menuItem.getSizes().getModifierItems().get(position).getId();
                menuItemFragment.presenter.showError(menuItem.getSizes().getModifierItems().get(position).getId());
            }

        }
    }
}
