// Stand-in for the goSell payment SDK, which the registry does not serve: the value the app uses.
package company.tap.gosellapi.open.enums;

public enum TransactionMode {
    PURCHASE
}
