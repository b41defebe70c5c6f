/*
 * Model for an "errors" array; the no-argument constructor seeds it through
 * SharedHelpers.listOrEmpty(null).
 */
package app.resources;

import app.functions.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ErrorResponse {
    @SerializedName("errors")
    public final List<ErrorDetail> errors;

    public ErrorResponse() {
        this.errors = SharedHelpers.listOrEmpty(null);
    }
}
