package app.resources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity lists of a tweet. Every list starts from listOrEmpty(null), and Gson overwrites only the
 * keys that are present.
 */
public final class TweetEntities {

    /**
     * One instance shared by every tweet that lacks entities. Changing its lists would affect all
     * of those tweets.
     */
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
        this.urls = com.bumptech.glide.e.listOrEmpty(null);
        this.userMentions = com.bumptech.glide.e.listOrEmpty(null);
        this.media = com.bumptech.glide.e.listOrEmpty(null);
        this.hashtags = com.bumptech.glide.e.listOrEmpty(null);
        this.symbols = com.bumptech.glide.e.listOrEmpty(null);
    }
}
