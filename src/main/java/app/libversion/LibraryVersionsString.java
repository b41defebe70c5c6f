/*
 * Builds a user agent of space-separated "name/version" tokens. The set passed at construction is
 * joined once and cached. Each getUserAgent call then reads the set held by the TaggedHolder and
 * appends its entries after the cached part, so entries added to that set later still appear.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionsString implements UserAgentProvider {

    public final String joinedVersions;

    /**
     * The holder's value must be a Set, as made by TaggedHolder's int constructor for kinds other
     * than 11 and 12.
     */
    public final TaggedHolder globalVersions;

    public LibraryVersionsString(Set<LibraryVersionInfo> set, TaggedHolder holder) {
        this.joinedVersions = joinLibraryVersions(set);
        this.globalVersions = holder;
    }

    /**
     * Iteration order of the set decides token order. Example: entries (a, 1.0) and (b, 2) give
     * "a/1.0 b/2"; an empty set gives "".
     */
    public static String joinLibraryVersions(Set<LibraryVersionInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersionInfo libraryVersion = (LibraryVersionInfo) it.next();
            sb.append(libraryVersion.getLibraryName());
            sb.append('/');
            sb.append(libraryVersion.getVersion());
            // A space goes only between entries, never after the last.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        Set unmodifiableSet;
        StringBuilder sb = new StringBuilder();
        TaggedHolder holder = this.globalVersions;
        // The set object itself is the monitor for this read.
        synchronized ((Set) holder.value) {
            unmodifiableSet = Collections.unmodifiableSet((Set) holder.value);
        }
        // With no extra entries the cached string is returned as is, avoiding a trailing space.
        // Example: cached "a/1" plus an entry (g, 3) gives "a/1 g/3".
        if (unmodifiableSet.isEmpty()) {
            return this.joinedVersions;
        }
        sb.append(this.joinedVersions);
        sb.append(' ');
        TaggedHolder holder2 = this.globalVersions;
        synchronized ((Set) holder2.value) {
            unmodifiableSet = Collections.unmodifiableSet((Set) holder2.value);
        }
        sb.append(joinLibraryVersions(unmodifiableSet));
        return sb.toString();
    }
}
