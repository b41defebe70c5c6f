package com.ixravel.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import http.HttpClient;

import java.io.InputStream;

import network.HttpClientProvider;

import imageloading.BaseGlideModule;

/**
 * Replaces Glide's default loader for InputStream data so every image request goes through the
 * HttpClient built here instead of Glide's own connection.
 */
public class UnsafeAppGlideModule extends BaseGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // A new client is created each time components are registered; no client is shared with
        // other code here.
        HttpClient client = HttpClientProvider.createClient();
        registry.j(InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
