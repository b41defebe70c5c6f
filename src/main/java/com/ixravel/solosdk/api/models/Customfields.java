/*
 * Holds one custom field as three public strings, built either empty, from explicit values, or
 * from a JSON object by parse.
 */
package com.ixravel.solosdk.api.models;

import org.json.JSONObject;

public class Customfields {
    public String custom_field_id;
    public String custom_field;
    public String value;

    @Override
    public String toString() {
        // Prints the id on its own line after the label, then the field name and the value.
        return "CustomFieldsID: " + "\n" +
                custom_field_id + "\n custom_field:" + custom_field +
                "\n" +
                "Value: " + value;
    }

    public Customfields() {
        custom_field_id = "";
        custom_field = "";
        value = "";
    }

    public Customfields(String custom_field_id, String custom_field, String value) {
        this.custom_field_id = custom_field_id;
        this.custom_field = custom_field;
        this.value = value;
    }

    /**
     * Reads the hyphenated keys custom-field-id, custom-field and value with org.json optString,
     * which yields an empty string for any absent key, so the result has no null fields. The
     * argument itself must not be null.
     */
    public static Customfields parse(JSONObject jCustomField) {
        String customFieldId = jCustomField.optString("custom-field-id");
        String customField = jCustomField.optString("custom-field");
        String value = jCustomField.optString("value");

        return new Customfields(customFieldId, customField, value);
    }

    public String getCustom_field() {
        return custom_field;
    }

    public String getCustom_field_id() {
        return custom_field_id;
    }

    public String getValue() {
        return value;
    }

    public void setCustom_field(String custom_field) {
        this.custom_field = custom_field;
    }

    public void setCustom_field_id(String custom_field_id) {
        this.custom_field_id = custom_field_id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
