/*
 * Request body for a full customer, set only through its constructor and written by Gson under
 * hyphenated keys, with no getters or setters. Under Gson's default settings, any argument passed
 * as null is left out of the output.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Creates a full customer; login is the email or the mobile number, as the concept's login option says.
 */
public class CreateCustomerBody {

    @Expose
    @SerializedName("login")
    private String login;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("first-name")
    private String firstName;
    @Expose
    @SerializedName("last-name")
    private String lastName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("account-type")
    private String accountType;
    @Expose
    @SerializedName("photo-uri")
    private String photoUri;

    /**
     * Nine String parameters in the order login, password, first name, last name, mobile, email,
     * status, account type, photo uri; the compiler cannot catch two of them being swapped.
     */
    public CreateCustomerBody(String login, String password, String firstName, String lastName, String mobile, String email, String status, String accountType, String photoUri) {
        this.login = login;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.email = email;
        this.status = status;
        this.accountType = accountType;
        this.photoUri = photoUri;
    }
}
