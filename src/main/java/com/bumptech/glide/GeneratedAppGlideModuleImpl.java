/*
 * Forwards each of Glide's start-up hooks to one UnsafeAppGlideModule instance made in the
 * constructor. Options go to its applyOptions, components go to its registerComponents, and
 * manifest parsing follows its answer.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixravel.util.glide.UnsafeAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide looks this class up by name when it starts and runs the app's module through it. Glide's
 * annotation processor would write it from an @GlideModule class; the build runs no processor, so
 * it is written here by hand and hands everything to UnsafeAppGlideModule.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final UnsafeAppGlideModule appGlideModule;

    // Glide calls this constructor reflectively with the application context.
    public GeneratedAppGlideModuleImpl(Context context) {
        // The context is not used; one module instance serves every call made on this object.
        appGlideModule = new UnsafeAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also reads modules from the manifest is left to the wrapped module.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No module classes are excluded, so Glide keeps every library module it finds.
        return Collections.emptySet();
    }
}
