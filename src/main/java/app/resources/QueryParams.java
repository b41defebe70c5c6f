/*
 * Query parameters held as an unmodifiable map view. The map given to the constructor still backs
 * it, and the default map is empty.
 */
package app.resources;

import java.util.Collections;
import java.util.Map;

public final class QueryParams {

    public final Map<String, Object> values;

    public QueryParams() {
        this.values = Collections.unmodifiableMap(Collections.emptyMap());
    }

    public QueryParams(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }
}
