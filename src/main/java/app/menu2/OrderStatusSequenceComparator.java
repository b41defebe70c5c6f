/*
 * Orders statuses ascending by sequence, giving loadOrderStatuses its timeline order, lowest
 * sequence first.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.OrderStatus;

import java.util.Comparator;

public final class OrderStatusSequenceComparator implements Comparator {
    @java.lang.Override
    public int compare(Object p0, Object p1) {
        return ((OrderStatus) p0).getSequence() - ((OrderStatus) p1).getSequence();
    }
}
