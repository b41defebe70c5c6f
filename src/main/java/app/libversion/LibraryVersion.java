/*
 * Immutable value pairing a library name with a version string, both required to be non-null when
 * constructed. Equality is defined against any LibraryVersionInfo through its two getters, and the
 * hash mixes both fields, so it stays consistent with equals. toString produces the form
 * LibraryVersion{libraryName=..., version=...}.
 */
package app.libversion;


import pricing.ModifierPriceCalculator;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        // Name is checked before version, so if both are null the exception reports libraryName.
        if (str != null) {
            this.libraryName = str;
            if (str2 != null) {
                this.version = str2;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against the supertype, not this class: any LibraryVersionInfo with the same
        // name and version counts as equal.
        if (!(obj instanceof LibraryVersionInfo)) {
            return false;
        }
        LibraryVersionInfo other = (LibraryVersionInfo) obj;
        if (this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The name hash is XORed with 1000003 and multiplied by 1000003, then XORed with the
        // version hash, so both fields change the result.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return ModifierPriceCalculator.appendAndBuild(builder, this.version, "}");
    }
}
