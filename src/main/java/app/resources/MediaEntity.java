/*
 * Subclass of UrlEntity that adds no members, so media entries get their own type.
 */
package app.resources;

public final class MediaEntity extends UrlEntity {
}
