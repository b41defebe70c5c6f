package app.main.ui;

import com.ixravel.solosdk.api.models.objects.Rating;

import app.ui2.Startable;

import java.util.List;

/**
 * Presenter side of the main screen: cart badge, order status and ratings, calories page,
 * unread notifications, device registration and the local menu cache.
 */
public interface RatingsView extends Startable {

    void updateBadgeCount();

    void checkOrderStatus();

    void loadCaloriesPage();

    void loadUnreadCount();

    void unsubscribeOrderChannel();

    void registerDevice();

    void clearDatabase();

    void showRatings(List<Rating> ratings);
}
