// Stand-in for the goSell payment SDK, which the registry does not serve: an authorization answer, which the app ignores.
package company.tap.gosellapi.internal.api.models;

public class Authorize {
}
