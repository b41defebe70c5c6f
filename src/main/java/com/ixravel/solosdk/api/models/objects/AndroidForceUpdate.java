/*
 * Read-only Gson model of the forced-update check; with no setters, its values come only from
 * parsing. Every string defaults to empty and need-update to false. A response missing those keys
 * therefore reads as no update required, with an empty link and empty messages.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The newest Android version, whether the installed one must update, the store link and the
 * message in both languages.
 */
public class AndroidForceUpdate {

    @Expose
    @SerializedName("version")
    private String version = "";
    @Expose
    @SerializedName("need-update")
    private boolean needUpdate;
    @Expose
    @SerializedName("url")
    private String url = "";
    @Expose
    @SerializedName("message-english")
    private String messageEnglish = "";
    @Expose
    @SerializedName("message-arabic")
    private String messageArabic = "";

    public String getVersion() {
        return version;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public String getMessageArabic() {
        return messageArabic;
    }
}
