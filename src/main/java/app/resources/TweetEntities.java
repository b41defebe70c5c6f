/*
 * Gson model for a tweet's entity lists: urls, mentions, media, hashtags and symbols. The only
 * constructor seeds each of them through SharedHelpers.listOrEmpty(null). EMPTY is a single
 * instance shared by every Tweet built with null entities, so its lists must be treated as
 * read-only.
 */
package app.resources;

import app.functions.SharedHelpers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TweetEntities {

    public static final TweetEntities EMPTY = new TweetEntities();
    @SerializedName("urls")
    public final List<UrlEntity> urls;
    @SerializedName("user_mentions")
    public final List<Object> userMentions;
    @SerializedName("media")
    public final List<MediaEntity> media;
    @SerializedName("hashtags")
    public final List<Object> hashtags;
    @SerializedName("symbols")
    public final List<Object> symbols;

    public TweetEntities() {
        this.urls = SharedHelpers.listOrEmpty(null);
        this.userMentions = SharedHelpers.listOrEmpty(null);
        this.media = SharedHelpers.listOrEmpty(null);
        this.hashtags = SharedHelpers.listOrEmpty(null);
        this.symbols = SharedHelpers.listOrEmpty(null);
    }
}
