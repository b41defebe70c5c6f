/*
 * Wraps another Gson adapter. When the requested type is a Map, the read result comes back as an
 * unmodifiable view, with an empty map in place of null. Other types, and all writing, pass
 * straight through the delegate.
 */
package app.resources;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class EmptyMapAdapter<T> extends TypeAdapter<T> {

    public final TypeAdapter<T> delegate;
    public final TypeToken<T> token;

    public EmptyMapAdapter(TypeAdapter<T> delegate, TypeToken<T> token) {
        this.delegate = delegate;
        this.token = token;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T read(JsonReader in) throws IOException {
        T elements = this.delegate.read(in);

        //Null maps become empty maps, other maps are wrapped as unmodifiable
        if (Map.class.isAssignableFrom(this.token.getRawType())) {
            if (elements == null) {
                elements = (T) Collections.emptyMap();
            } else {
                // Wrapping blocks put and remove through the result; it is a view, so the map the
                // delegate built still backs it.
                elements = (T) Collections.unmodifiableMap((Map<?, ?>) elements);
            }
        }

        return elements;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        this.delegate.write(out, value);
    }
}
