package com.ixravel.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import network.HttpClientProvider;

import okhttp3.OkHttpClient;

/**
 * Replaces Glide's default loader for InputStream data so every image request goes through the
 * OkHttp client built here instead of Glide's own connection. Glide finds this module through
 * com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public class UnsafeAppGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // A new client is created each time components are registered; no client is shared with
        // other code here.
        OkHttpClient client = HttpClientProvider.createClient();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
