/*
 * Orders stores by their distance attribute, each rounded to a whole number and subtracted, so
 * nearer stores come first and near-equal ones tie.
 */
package app.order.presenter;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Comparator;

public final class ElvetroDistanceComparator implements Comparator{
    @Override
    public int compare(Object obj1, Object obj2) {
        Store store1 = (Store) obj1;
        Store store2 = (Store) obj2;

        int res = (int) Math.round(store1.getAttributes().getDistance()) - (int) Math.round(store2.getAttributes().getDistance());

    return res;
    }
}
