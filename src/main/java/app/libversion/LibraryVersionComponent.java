/*
 * Factory that builds a LibraryVersion on demand by fetching the Context from the container,
 * passing it to the extractor to compute the version, and pairing that version with the fixed
 * component name.
 */
package app.libversion;

import android.content.Context;

import components.ScopedContainer;
import components.SpecContainer;
import components.SpecFactory;

public final class LibraryVersionComponent implements SpecFactory {
    public final String componentName;
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;

    public LibraryVersionComponent(String str, LibraryVersionComponents.VersionExtractor<Context> extractor2) {
        this.componentName = str;
        this.extractor = extractor2;
    }

    @Override
    public Object create(SpecContainer container) {
        // The container must be a ScopedContainer or the cast throws; an extractor returning null
        // makes LibraryVersion throw "Null version".
        return new LibraryVersion(this.componentName, this.extractor.extract((Context) ((ScopedContainer) container).get(Context.class)));
    }
}
