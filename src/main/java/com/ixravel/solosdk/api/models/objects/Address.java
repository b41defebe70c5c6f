/*
 * Models an address resource as a type, an id and a nested AddressAttributes. Gson annotations
 * name the JSON keys, and two hand-written org.json parsers read the same keys. parseAddress
 * builds a new instance, while parse fills the current one and returns it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Address {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Non-null after either constructor or parseAddress; toString calls attributes.toString()
     * directly.
     */
    @Expose
    @SerializedName("attributes")

    private AddressAttributes attributes;

    @Override
    public String toString() {
        return "Address Details:" +
                "\nAddress Type - " + type + "\nAddress ID - " + id + "\n" +
                attributes.toString() + "\n";
    }

    public Address() {
        this.type = ""; this.id = "";
        this.attributes = new AddressAttributes();
    }

    public Address(String type, String id, AddressAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    /**
     * The object must not be null. When attributes is absent or not an object, an empty
     * AddressAttributes is used instead.
     */
    public static Address parseAddress(JSONObject object)
    {
        String type_ = JSONObjectExt.toString(object, "type");
        String id_ = JSONObjectExt.toString(object, "id");

        JSONObject attributes_Ob_ = object.optJSONObject("attributes");
        AddressAttributes attributes_ = attributes_Ob_ == null ? new AddressAttributes() : AddressAttributes.parseAddressAttributes(attributes_Ob_);

        return new Address(type_, id_, attributes_);
    }

    public AddressAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setAttributes(AddressAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A null object leaves every field as it was. If attributes is absent, the previous attributes
     * object is kept rather than replaced, unlike parseAddress.
     */
    public Address parse( JSONObject object) {
        if(object != null) {
            this.type = JSONObjectExt.toString(object, "type");
            this.id = JSONObjectExt.toString(object, "id");
            JSONObject attributes_Ob_ = object.optJSONObject("attributes");
            if(attributes_Ob_ != null)
                this.attributes = new AddressAttributes().parse(attributes_Ob_);
        }
        // Returning this lets a call chain such as new Address().parse(json) build and fill an
        // instance in one expression.
        return this;
    }
}
