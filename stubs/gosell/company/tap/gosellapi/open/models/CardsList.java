// Stand-in for the goSell payment SDK, which the registry does not serve: a saved-cards answer, which the app ignores.
package company.tap.gosellapi.open.models;

public class CardsList {
}
