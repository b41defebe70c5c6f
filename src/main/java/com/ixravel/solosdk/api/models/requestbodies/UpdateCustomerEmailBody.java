package com.ixravel.solosdk.api.models.requestbodies;

/**
 * Body of CustomersHandler.updateCustomer. No caller builds one yet, so it holds no fields and Gson sends an empty object.
 */
public class UpdateCustomerEmailBody {
}
