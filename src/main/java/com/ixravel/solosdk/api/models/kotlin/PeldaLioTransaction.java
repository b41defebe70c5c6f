package com.ixravel.solosdk.api.models.kotlin;

/**
 * Response of OrdersHandler.getPeldaLioPaymentStatus. No caller reads one yet, so it holds no
 * fields.
 */
public class PeldaLioTransaction {
}
