/*
 * Static helpers that build ComponentSpec entries publishing a LibraryVersionInfo. One wraps a
 * fixed name and version in a ValueFactory; the other declares a Context dependency and defers the
 * version to a VersionExtractor run at creation time.
 */
package app.libversion;

import android.content.Context;

import components.ComponentSpec;
import components.DependencySpec;
import components.ValueFactory;

public final class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extract(T t);
    }

    public static ComponentSpec<?> componentWithVersion(String str, String str2) {
        // Building the value here validates eagerly: a null name or version throws when the spec
        // is made, not when it is looked up.
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersionInfo.class);
        builder.kind = 1;
        builder.factory = new ValueFactory(libraryVersion);
        return builder.build();
    }

    public static ComponentSpec<?> componentWithExtractor(String str, VersionExtractor<Context> versionExtractor) {
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersionInfo.class);
        builder.kind = 1;
        // This declared dependency is what lets LibraryVersionComponent.create fetch the Context
        // from the container.
        builder.addDependency(new DependencySpec(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(str, versionExtractor);
        return builder.build();
    }
}
