/*
 * Lets the maps library run under Robolectric without Play services. install gives
 * BitmapDescriptorFactory an instance of this class, and gives CameraUpdateFactory a proxy that
 * answers every call with a default value. ready finds each SupportMapFragment of an activity. It
 * swaps the fragment's list-typed inner fields for a list whose add calls each OnMapReadyCallback
 * at once, with a GoogleMap over such a proxy. nothing builds those proxies and recurses for
 * results of interface type. The icon methods wrap what they are given in ObjectWrapper, so the
 * value can be read back out.
 */
package com.ixravel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for what Google Play services' maps module hands the maps library on a device (the host
 * here has no Play services): the marker-icon factory, each icon kept as what it was made from,
 * camera moves, and a map that takes every call and draws nothing.
 */
public final class MapsStandIn implements zze {

    /**
     * AppTest.startBackend calls this once for each test class, before any screen starts.
     */
    static void install() {
        BitmapDescriptorFactory.zza(new MapsStandIn());
        CameraUpdateFactory.zza(nothing(ICameraUpdateFactoryDelegate.class));
    }

    /**
     * The screen's maps are ready, as on a device with Play services: each map fragment hands a
     * map that draws nothing to whoever asks for it.
     */
    static void ready(Activity activity) throws Exception {
        // Activities that are not FragmentActivity have no support fragments, so nothing changes.
        if (!(activity instanceof FragmentActivity)) return;
        // One map is shared by every map fragment of the activity.
        GoogleMap map = new GoogleMap(nothing(IGoogleMapDelegate.class));
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof SupportMapFragment)) continue;
            // No field is looked up by name. Every declared field of SupportMapFragment is read,
            // and inside each field's type every field declared exactly as List gets the new list.
            for (Field holder : SupportMapFragment.class.getDeclaredFields()) {
                holder.setAccessible(true);
                Object lifecycle = holder.get(fragment);
                for (Field waiting : holder.getType().getDeclaredFields()) {
                    if (waiting.getType() == List.class) {
                        waiting.setAccessible(true);
                        // Only callbacks added after this swap reach the map. Anything already in
                        // the replaced list stays there and is never called.
                        waiting.set(lifecycle, new ArrayList<OnMapReadyCallback>() {
                            @Override
                            public boolean add(OnMapReadyCallback callback) {
                                callback.onMapReady(map);
                                // The callback is never stored, so the list stays empty and each
                                // later add calls its callback again.
                                return true;
                            }
                        });
                    }
                }
            }
        }
    }

    /** An object of the maps module's interface that answers every call with nothing. */
    @SuppressWarnings("unchecked")
    static <T> T nothing(Class<T> type) {
        // Each call is answered from its declared return type: false for boolean, zero for the
        // numeric primitives, "" for String, and a new proxy for an interface result, so a call
        // made on that result lands in a proxy too. Anything else, void included, gets null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            if (result == boolean.class) return false;
            if (result == int.class || result == long.class || result == float.class || result == double.class) return 0;
            if (result == String.class) return "";
            if (result.isInterface()) return nothing(result);
            return null;
        });
    }

    @Override
    public IObjectWrapper zza(int resourceId) {
        // Each icon method returns its input wrapped as it is, with no image made. A test can
        // unwrap the result to see the resource id, name, file, hue, bitmap or path the icon came
        // from.
        return ObjectWrapper.wrap(resourceId);
    }

    @Override
    public IObjectWrapper zza(String asset) {
        return ObjectWrapper.wrap(asset);
    }

    @Override
    public IObjectWrapper zzb(String file) {
        return ObjectWrapper.wrap(file);
    }

    @Override
    public IObjectWrapper zzi() {
        // The no-argument form wraps the fixed string "default".
        return ObjectWrapper.wrap("default");
    }

    @Override
    public IObjectWrapper zza(float hue) {
        return ObjectWrapper.wrap(hue);
    }

    @Override
    public IObjectWrapper zza(Bitmap bitmap) {
        return ObjectWrapper.wrap(bitmap);
    }

    @Override
    public IObjectWrapper zzc(String path) {
        return ObjectWrapper.wrap(path);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
