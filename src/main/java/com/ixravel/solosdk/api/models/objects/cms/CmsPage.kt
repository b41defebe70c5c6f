/*
 * Holds an id, a type and nested CmsPageAttributes, filled by Gson through the serialized names or
 * in place by parse from an org.json object. parse writes onto the receiver and returns it for
 * chaining. It hands the attributes object to CmsPageAttributes.parse, which reads the page fields
 * itself.
 */
package com.ixravel.solosdk.api.models.objects.cms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import org.json.JSONObject

data class CmsPage(@SerializedName("id")
                   @Expose
                   var id: String = "",
                   @SerializedName("type")
                   @Expose
                   var type: String = "",
                   @SerializedName("attributes")
                   @Expose
                   var attributes: CmsPageAttributes = CmsPageAttributes()) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String {
        return "CmsPage(id=$id, type=$type, attributes=$attributes)"
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsPage) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (attributes != other.attributes) return false

        return true
    }

    fun parse(json: JSONObject?): CmsPage {

        // A null json leaves all three fields unchanged. A missing attributes object likewise
        // keeps the existing attributes instead of replacing them with defaults.
        json?.apply {
            this@CmsPage.id = toString(this, "id")
            this@CmsPage.type = toString(this, "type")
            optJSONObject("attributes")?.apply {
                this@CmsPage.attributes = CmsPageAttributes().parse(this)

            }
        }

        return this
    }
}
