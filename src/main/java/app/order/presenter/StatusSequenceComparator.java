/*
 * Orders statuses by ascending sequence by subtracting the two; for example, 2 and 5 give -3, so
 * sequence 2 comes first.
 */
package app.order.presenter;

import com.ixravel.solosdk.api.models.objects.OrderStatus;

import java.util.Comparator;

public final class StatusSequenceComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        OrderStatus status1 = (OrderStatus) obj1;
        OrderStatus status2 = (OrderStatus) obj2;
        int res = status1.getSequence() - status2.getSequence();
        return res;
    }
}
