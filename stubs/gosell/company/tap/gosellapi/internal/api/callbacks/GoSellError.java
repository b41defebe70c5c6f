// Stand-in for the goSell payment SDK, which the registry does not serve: an SDK error, which the app ignores.
package company.tap.gosellapi.internal.api.callbacks;

public class GoSellError {
}
