/*
 * Gson factory that wraps the adapter for every requested type in an EmptyMapAdapter.
 * getDelegateAdapter skips this factory, so the wrapper never wraps itself.
 */
package app.resources;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class NullToEmptyMapFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, token);
        return new EmptyMapAdapter<>(delegate, token);
    }
}
