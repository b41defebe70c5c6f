// Stand-in for the goSell payment SDK, which the registry does not serve: the members the app calls.
package company.tap.gosellapi.internal.api.models;

public class PhoneNumber {
    public final String countryCode, number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }
}
