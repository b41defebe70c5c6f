/*
 * Turns one employee JSON object into an id, a mobile number and a list of role strings through
 * parse, which is the only place the fields are set. Callers then scan getRoles for the role they
 * need.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONArrayExt;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A branch employee (JSON:API "employee"); the order screens look for the one with the driver
 * role.
 */
public class Employee {

    private String id = "";
    /**
     * Starts empty, so an employee with no attributes block or no roles array reports no roles
     * rather than null.
     */
    private List<String> roles = new ArrayList<>();
    private String mobile = "";

    /**
     * object must be non-null; roles and mobile come from its attributes block.
     */
    public static Employee parse(JSONObject object) {
        Employee employee = new Employee();
        employee.id = JSONObjectExt.toString(object, "id");
        // optJSONObject gives null when the key is missing or holds something other than an
        // object; then mobile and roles keep their start values.
        JSONObject attributes = object.optJSONObject("attributes");
        if (attributes != null) {
            employee.mobile = JSONObjectExt.toString(attributes, "mobile");
            JSONArray roles_ = attributes.optJSONArray("roles");
            if (roles_ != null) {
                // Roles are added in array order, and a role listed twice appears twice.
                for (int i = 0; i < roles_.length(); i++)
                    employee.roles.add(JSONArrayExt.toString(roles_, i));
            }
        }
        return employee;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this employee's roles.
     */
    public List<String> getRoles() {
        return roles;
    }

    public String getMobile() {
        return mobile;
    }
}
