// Stand-in for the goSell payment SDK, which the registry does not serve: the members the app calls.
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

public class Customer {
    public final String id, email, firstName, lastName, metadata;
    public final PhoneNumber phone;

    private Customer(CustomerBuilder builder) {
        this.id = builder.id;
        this.email = builder.email;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.metadata = builder.metadata;
        this.phone = builder.phone;
    }

    public static class CustomerBuilder {
        private final String id;
        private String email, firstName, lastName, metadata;
        private PhoneNumber phone;

        public CustomerBuilder(String id) {
            this.id = id;
        }

        public CustomerBuilder email(String email) {
            this.email = email;
            return this;
        }

        public CustomerBuilder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public CustomerBuilder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public CustomerBuilder metadata(String metadata) {
            this.metadata = metadata;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            this.phone = phone;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
