package com.ixravel.solosdk.api.models.requestbodies;

/**
 * Body of CustomersHandler.addCustomerCar and updateCustomerCar. No caller builds one yet, so it holds no fields and Gson sends an empty object.
 */
public class AddCustomerCar {
}
