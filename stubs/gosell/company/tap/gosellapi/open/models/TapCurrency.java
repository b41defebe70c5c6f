// Stand-in for the goSell payment SDK, which the registry does not serve: the members the app calls.
package company.tap.gosellapi.open.models;

public class TapCurrency {
    public final String isoCode;

    public TapCurrency(String isoCode) {
        this.isoCode = isoCode;
    }
}
