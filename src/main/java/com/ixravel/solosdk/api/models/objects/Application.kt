/*
 * Holds an id, a type and a nested attributes object, filled either by Gson through the serialized
 * names or in place by parse from an org.json object. parse writes onto the receiver and returns
 * it, so it is chained after the no-argument constructor; equals, hashCode and toString all use
 * the same three fields.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import org.json.JSONObject

data class Application(
    @SerializedName("id")
    @Expose
    var id: String = "",
    @SerializedName("type")
    @Expose
    var type: String = "",
    @SerializedName("attributes")
    @Expose
    var attributes: ApplicationAttributes = ApplicationAttributes()
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString():
            String {
        return "Application(id=$id, type=$type, attributes=$attributes)"
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Application) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (attributes != other.attributes) return false
        return true
    }


    fun parse(json: JSONObject?): Application {
        // A null json leaves every field at its current value, the defaults on a fresh instance.
        json?.apply {
            this@Application.id = toString(this, "id")
            this@Application.type = toString(this, "type")
            // optJSONObject yields null for a missing or non-object entry, so attributes then
            // keeps its current value.
            optJSONObject("attributes")?.apply {
                this@Application.attributes = ApplicationAttributes().parse(this)
            }

        }
        return this
    }
}
