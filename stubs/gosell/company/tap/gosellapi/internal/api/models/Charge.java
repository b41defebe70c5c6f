// Stand-in for the goSell payment SDK, which the registry does not serve: the members the app calls; a test builds one to set a paid result.
package company.tap.gosellapi.internal.api.models;

public class Charge {
    private final String id;

    public Charge(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
