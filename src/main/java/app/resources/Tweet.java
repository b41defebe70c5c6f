/*
 * Gson model for a tweet JSON object, with field names fixed by SerializedName. Quoted and
 * retweeted statuses are themselves Tweet values, so the shape nests. The all-arguments
 * constructor replaces null entities with TweetEntities.EMPTY and passes both list fields through
 * SharedHelpers.listOrEmpty. The no-argument constructor routes through it with defaults. Equality
 * and hashing depend on the numeric id alone.
 */
package app.resources;

import app.functions.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Tweet {

    @SerializedName("created_at")
    public final String createdAt;
    @SerializedName("current_user_retweet")
    public final Object currentUserRetweet;
    @SerializedName("entities")
    public final TweetEntities entities;
    @SerializedName("extended_entities")
    public final TweetEntities extendedEntities;
    /**
     * Boxed, unlike retweetCount, so it can be null; the no-argument constructor sets it to 0.
     */
    @SerializedName("favorite_count")
    public final Integer favoriteCount;
    @SerializedName("favorited")
    public final boolean favorited;
    @SerializedName("filter_level")
    public final String filterLevel;
    /**
     * Both id and idStr are kept. Only id feeds equals and hashCode, and the no-argument
     * constructor sets id to 0 and idStr to "0".
     */
    @SerializedName("id")
    public final long id;
    @SerializedName("id_str")
    public final String idStr;
    @SerializedName("in_reply_to_screen_name")
    public final String inReplyToScreenName;
    @SerializedName("in_reply_to_status_id")
    public final long inReplyToStatusId;
    @SerializedName("in_reply_to_status_id_str")
    public final String inReplyToStatusIdStr;
    @SerializedName("in_reply_to_user_id")
    public final long inReplyToUserId;
    @SerializedName("lang")
    public final String lang;
    @SerializedName("possibly_sensitive")
    public final boolean possiblySensitive;
    @SerializedName("scopes")
    public final Object scopes;
    @SerializedName("quoted_status_id")
    public final long quotedStatusId;
    @SerializedName("quoted_status_id_str")
    public final String quotedStatusIdStr;
    @SerializedName("quoted_status")
    public final Tweet quotedStatus;
    @SerializedName("retweet_count")
    public final int retweetCount;
    @SerializedName("retweeted")
    public final boolean retweeted;
    @SerializedName("retweeted_status")
    public final Tweet retweetedStatus;
    @SerializedName("source")
    public final String source;
    /**
     * Filled from "text", or from "full_text" when that key is used instead; if both appear, Gson
     * keeps the last one it reads.
     */
    @SerializedName(value = "text", alternate = {"full_text"})
    public final String text;
    @SerializedName("display_text_range")
    public final List<Integer> displayTextRange;
    @SerializedName("truncated")
    public final boolean truncated;
    @SerializedName("user")
    public final TweetUser user;
    @SerializedName("withheld_copyright")
    public final boolean withheldCopyright;
    @SerializedName("withheld_in_countries")
    public final List<String> withheldInCountries;
    @SerializedName("withheld_scope")
    public final String withheldScope;

    /**
     * Passes zero, false, null or "0" for every field, except the two entity fields, which get
     * TweetEntities.EMPTY. Gson can build an instance through this constructor and then overwrite
     * whatever fields the JSON contains.
     */
    public Tweet() {
        this(null, null, TweetEntities.EMPTY, TweetEntities.EMPTY, 0, false, null, 0, "0", null, 0, "0", 0, null, false, null, 0, "0", null, 0, false, null, null, null, null, false, null, false, null, null);
    }

    public Tweet(final String createdAt, final Object currentUserRetweet, final TweetEntities entities, final TweetEntities extendedEntities, final Integer favoriteCount, final boolean favorited, final String filterLevel, final long id, final String idStr, final String inReplyToScreenName, final long inReplyToStatusId, final String inReplyToStatusIdStr, final long inReplyToUserId, final String lang, final boolean possiblySensitive, final Object scopes, final long quotedStatusId, final String quotedStatusIdStr, final Tweet quotedStatus, final int retweetCount, final boolean retweeted, final Tweet retweetedStatus, final String source, final String text, final List<Integer> displayTextRange, final boolean truncated, final TweetUser user, final boolean withheldCopyright, final List<String> withheldInCountries, final String withheldScope) {

        this.createdAt = createdAt;
        this.currentUserRetweet = currentUserRetweet;
        // A null argument is swapped for the shared EMPTY instance, so code reading entities.urls
        // needs no null check on the container.
        this.entities = entities == null ? TweetEntities.EMPTY : entities;
        this.extendedEntities = extendedEntities == null ? TweetEntities.EMPTY : extendedEntities;
        this.favoriteCount = favoriteCount;
        this.favorited = favorited;
        this.filterLevel = filterLevel;
        this.id = id;
        this.idStr = idStr;
        this.inReplyToScreenName = inReplyToScreenName;
        this.inReplyToStatusId = inReplyToStatusId;
        this.inReplyToStatusIdStr = inReplyToStatusIdStr;
        this.inReplyToUserId = inReplyToUserId;
        this.lang = lang;
        this.possiblySensitive = possiblySensitive;
        this.scopes = scopes;
        this.quotedStatusId = quotedStatusId;
        this.quotedStatusIdStr = quotedStatusIdStr;
        this.quotedStatus = quotedStatus;
        this.retweetCount = retweetCount;
        this.retweeted = retweeted;
        this.retweetedStatus = retweetedStatus;
        this.source = source;
        this.text = text;
        // Both list fields go through listOrEmpty, the same way TweetEntities and ErrorResponse
        // set up theirs.
        this.displayTextRange = SharedHelpers.listOrEmpty(displayTextRange);
        this.truncated = truncated;
        this.user = user;
        this.withheldCopyright = withheldCopyright;
        this.withheldInCountries = SharedHelpers.listOrEmpty(withheldInCountries);
        this.withheldScope = withheldScope;
    }

    /**
     * Two tweets are equal whenever their ids match, even if text, counts or user differ. The
     * class is final, so instanceof admits no subclasses.
     */
    @Override
    public boolean equals(final Object obj) {
        if (null == obj)
            return false;

        if (!(obj instanceof Tweet))
            return false;

        final Tweet tweet = (Tweet) obj;
        return this.id == tweet.id;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the id. For example, ids 1 and 4294967297 both hash to 1,
        // and equals still tells them apart.
        return (int) this.id;
    }
}
