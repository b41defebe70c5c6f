/*
 * Request body of two strings, set once by the constructor and written by Gson; it has no getters,
 * so the password is never read back from it here.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Posted to login and login/guest; login is an email or a mobile number.
 */
public class LoginBody {

    @Expose
    @SerializedName("login")
    private String login;
    @Expose
    @SerializedName("password")
    private String password;

    public LoginBody(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
