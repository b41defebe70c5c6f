package com.ixravel.solosdk.api.models.objects;

/**
 * The prayer-time answer for a branch; the checkout screens take it but read nothing from it.
 */
public class PrayerTime {
}
