/*
 * Holds a page's timestamps, label, url, type and a translated title, filled by Gson through the
 * hyphenated serialized names or in place by parse from an org.json object. parse reads each
 * string through the shared toString helper and delegates the title to Translated.parse. It writes
 * onto the receiver and returns it, so CmsPage can assign the result directly. equals, hashCode
 * and toString all cover the same six fields.
 */
package com.ixravel.solosdk.api.models.objects.cms

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toString
import com.ixravel.solosdk.api.models.objects.Translated
import org.json.JSONObject

data class CmsPageAttributes(    @SerializedName("created-at")
                              var createdAt: String = "",
                              @SerializedName("updated-at")
                              var updatedAt: String = "",
                              @SerializedName("label")
                              var label: String = "",
                              @SerializedName("url")
                              var url: String = "",
                              @SerializedName("title")
                              var title: Translated = Translated(),
                              @SerializedName("type")
                              var type: String = "") {
    /**
     * Fields fold in declaration order with multiplier 31, so swapping two string values, such as
     * label and url, usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CmsPageAttributes(createdAt=$createdAt, updatedAt=$updatedAt, label=$label, url=$url, title=$title, type=$type)"
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsPageAttributes) return false

        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (label != other.label) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (type != other.type) return false

        return true
    }

    fun parse(json: JSONObject?): CmsPageAttributes {

        json?.apply {
            this@CmsPageAttributes.createdAt = toString(this, "created-at")
            this@CmsPageAttributes.updatedAt = toString(this, "updated-at")
            this@CmsPageAttributes.label = toString(this, "label")
            this@CmsPageAttributes.url = toString(this, "url")
            // Unlike the other fields, title is replaced whenever json is non-null. A fresh
            // Translated is parsed even when optJSONObject returns null for a missing title, so
            // what it then holds depends on Translated.parse.
            this@CmsPageAttributes.title = (Translated()).parse(optJSONObject("title"))
            this@CmsPageAttributes.type = toString(this, "type")

        }

        return this
    }
}
