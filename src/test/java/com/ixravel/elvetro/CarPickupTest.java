/*
 * Drives the car list screen through one customer's whole car lifecycle: adding a car with a
 * chosen maker, colour and plate, editing the plate, picking the car for the order, and deleting
 * it. Each step is checked on screen and in the backend's memory under customer key "7". The steps
 * must run in this order, because each relies on the single car the previous step left behind.
 * Clicks only schedule their effects, so the helpers poll with until for dialogs, list rows and
 * settled adapters, then hand back the fragment or view holder the test clicks inside.
 */
package com.ixravel.elvetro;

import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.settle;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;

import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.elvetro.adapter.CarMakerListAdapter;
import com.ixravel.elvetro.adapter.ColorListAdapter;
import com.ixravel.elvetro.adapter.CustomerCarAdapter;
import com.ixravel.elvetro.dialog.CarMakerDialog;
import com.ixravel.elvetro.dialog.ColorDialog;
import com.ixravel.elvetro.dialog.EditCarDialog;
import com.ixravel.main.MainActivity;

import dialogs.deletecar.DeleteCarDialogFragment;

import org.junit.Test;

/**
 * The customer's cars for car pickup, as the cart's change-vehicle opens them (no order-type
 * screen of the app offers car pickup), against the stand-in backend.
 */
public class CarPickupTest extends AppTest {
    @Test
    public void addsEditsPicksAndDeletesACar() throws Exception {
        // Signing in first lets the screen load and store cars for the customer whose entries the
        // assertions read under key "7".
        signIn();
        MainActivity main = startToMenu();
        ElvetroActivity cars = open(ElvetroActivity.class, new Intent(main, ElvetroActivity.class));
        // settle waits for the empty-list text, so the initial load has finished before any click.
        settle(cars, "No cars registered yet");
        // Makers and colours load apart from each other, so the test waits for both before opening
        // either dialog.
        until(() -> cars.presenter.getCarMakers2() != null && cars.presenter.getCarColors2() != null);
        // A car needs a maker and a colour before it can be added.
        assertFalse(cars.addNewCar.isEnabled());
        cars.makerColorLayout.performClick();
        ((CarMakerListAdapter.ViewHolderData) row(dialog(cars, CarMakerDialog.class), 0)).itemContainer.performClick();
        cars.carColorConstraint.performClick();
        ((ColorListAdapter.ViewHolderData) row(dialog(cars, ColorDialog.class), 2)).itemColor.performClick();
        cars.plateNumberText.setText("ABC 123");
        cars.addNewCar.performClick();
        until(() -> texts(cars.carsList).contains("ABC 123"));
        // Its maker and colour cleared, another car can't be added without them.
        assertFalse(cars.addNewCar.isEnabled());
        AppDriver.save(cars);
        assertFalse(texts(cars).contains("No cars registered yet"));
        // car() reads the first stored car for customer "7", so these checks rely on exactly one
        // car existing.
        assertEquals("1", car().get("car-maker-id").getAsString());
        assertEquals("#C62828", car().get("color").getAsString());

        // In edit mode a row's pencil changes the plate.
        cars.action.performClick();
        // carRow always returns position 0, which holds because the list never has more than one
        // car.
        carRow(cars).editVehicleConstraint.performClick();
        EditCarDialog edit = (EditCarDialog) dialog(cars, EditCarDialog.class);
        edit.plateNumberText.setText("XYZ 987");
        edit.applyChanges.performClick();
        until(() -> texts(cars.carsList).contains("XYZ 987"));
        assertEquals("XYZ 987", car().get("plate-number").getAsString());

        // Picked and confirmed, the car goes with the order.
        cars.action.performClick();
        // Clicking the row selects the car; confirm then puts it into AppCache and sets RESULT_OK,
        // which is read through Robolectric's shadow.
        carRow(cars).mainConstraint.performClick();
        cars.confirm.performClick();
        assertEquals("XYZ 987", AppCache.getInstance().getElvetroCar().attributes.plateNumber);
        assertEquals(Activity.RESULT_OK, shadowOf(cars).getResultCode());

        // Deleted, it leaves the list empty again.
        cars.action.performClick();
        carRow(cars).deleteVehicleConstraint.performClick();
        // The delete button is looked up in the dialog's own window, not among the activity's
        // views.
        dialog(cars, DeleteCarDialogFragment.class).getDialog().findViewById(com.durratchina.android.R.id.delete).performClick();
        until(() -> texts(cars).contains("No cars registered yet"));
        // The customer's map under "7" must still exist, but be empty, once the car is deleted.
        assertTrue(backend.memory.cars.get("7").isEmpty());
    }

    /** The car list's row, once the list shows its latest state. */
    private static CustomerCarAdapter.ViewHolderData carRow(ElvetroActivity cars) throws Exception {
        // Waiting until no adapter updates are pending and no layout is requested makes position 0
        // hold the view holder for the latest data, not a stale one from before an add or edit.
        until(() -> !cars.carsList.hasPendingAdapterUpdates() && !cars.carsList.isLayoutRequested()
                && cars.carsList.findViewHolderForAdapterPosition(0) != null);
        return (CustomerCarAdapter.ViewHolderData) cars.carsList.findViewHolderForAdapterPosition(0);
    }

    /** The customer's one car as the stand-in keeps it. */
    private static com.google.gson.JsonObject car() {
        // Takes the first value of the stored map and returns its "attributes" object, which holds
        // the fields the test checks.
        return backend.memory.cars.get("7").values().iterator().next().getAsJsonObject("attributes");
    }

    private static DialogFragment dialog(ElvetroActivity activity, Class<?> type) throws Exception {
        // Dialogs are found by the tag type.toString(), which is "class " followed by the full
        // class name, so only dialogs shown under that tag are found.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag(type.toString()) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.toString());
    }

    /** A row of the dialog's list. */
    private static RecyclerView.ViewHolder row(DialogFragment dialog, int position) throws Exception {
        // The one-element array lets the lambda hand back the list it found, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // The search is redone on every poll, because the dialog's views and the wanted row may
        // not exist yet.
        until(() -> (list[0] = find(dialog.getDialog().getWindow().getDecorView())) != null
                && list[0].findViewHolderForAdapterPosition(position) != null);
        return list[0].findViewHolderForAdapterPosition(position);
    }

    private static RecyclerView find(View view) {
        // Depth-first search that returns the first RecyclerView in child order, or null if the
        // tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
