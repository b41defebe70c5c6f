/*
 * Wraps another Gson adapter. When the requested type is a List, a null read result becomes an
 * empty list and any other list comes back as an unmodifiable view. Other types, and all writing,
 * pass straight through the delegate.
 */
package app.resources;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class EmptyListAdapter<T> extends TypeAdapter<T> {

    public final TypeAdapter<T> delegate;
    public final TypeToken<T> token;

    public EmptyListAdapter(TypeAdapter<T> delegate, TypeToken<T> token) {
        this.delegate = delegate;
        this.token = token;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T read(JsonReader in) throws IOException {
        T elements = this.delegate.read(in);

        //Lists with null values are deserialized to empty lists.
        if (List.class.isAssignableFrom(this.token.getRawType())) {
            if (elements == null) {
                elements = (T) Collections.emptyList();
            } else {
                // Wrapping blocks adding or removing elements through the result; it is a view, so
                // the delegate's list still backs it.
                elements = (T) Collections.unmodifiableList((List<?>) elements);
            }
        }

        return elements;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        this.delegate.write(out, value);
    }
}
