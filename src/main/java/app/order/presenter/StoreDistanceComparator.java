/*
 * Orders stores nearest first by subtracting their rounded distance attributes; 95.2 and 812.6
 * become 95 and 813, giving -718.
 */
package app.order.presenter;

import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Comparator;

public final class StoreDistanceComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        Store store1 = (Store) obj1;
        Store store2 = (Store) obj2;

        int res = (int) Math.round(store1.getAttributes().getDistance()) - (int) Math.round(store2.getAttributes().getDistance());

        return res;
    }
}
