/*
 * Holds one fee line and builds it from org.json objects: parseList walks an array, skips entries
 * that are not objects, and hands each object to parse, which reads name and amount through
 * JSONObjectExt. The Gson annotations let the same class also be read or written by Gson.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One named fee line of an order (a service charge or a tax) with its amount.
 */
public class ServiceCharge {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("amount")
    private Double amount;

    public ServiceCharge(String name, Double amount) {
        this.name = name;
        this.amount = amount;
    }

    public static ServiceCharge parse(JSONObject object) {
        return new ServiceCharge(JSONObjectExt.toString(object, "name"), JSONObjectExt.toDouble(object, "amount"));
    }

    /**
     * A missing array gives an empty list.
     */
    public static ArrayList<ServiceCharge> parseList(JSONArray array) {
        ArrayList<ServiceCharge> charges = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for a non-object element (a number, string or JSON
                // null), so such entries are dropped instead of failing; [
                // {"name":"Tax","amount":1.5}, 7 ] yields one charge.
                JSONObject object = array.optJSONObject(i);
                if (object != null)
                    charges.add(parse(object));
            }
        }
        return charges;
    }

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }
}
