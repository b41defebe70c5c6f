package com.ixravel.solosdk.api.models.kotlin;

/**
 * Response of OrdersHandler.getPeldaLioPaymentStatus. Nothing calls that request, so it holds no
 * fields.
 */
public class PeldaLioTransaction {
}
