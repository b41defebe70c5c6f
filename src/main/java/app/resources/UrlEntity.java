/*
 * Non-final Serializable base with no members, extended by MediaEntity.
 */
package app.resources;

import java.io.Serializable;

public class UrlEntity implements Serializable {
}
