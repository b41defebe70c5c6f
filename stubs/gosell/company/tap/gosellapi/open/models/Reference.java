// Stand-in for the goSell payment SDK, which the registry does not serve: the members the app calls.
package company.tap.gosellapi.open.models;

public class Reference {
    public final String acquirer, gateway, payment, track, transaction, order;

    public Reference(String acquirer, String gateway, String payment, String track, String transaction, String order) {
        this.acquirer = acquirer;
        this.gateway = gateway;
        this.payment = payment;
        this.track = track;
        this.transaction = transaction;
        this.order = order;
    }
}
