/*
 * Checks the custom boolean reader: a Gson with BooleanDeserializer registered for primitive
 * boolean parses each field of Flags from a different JSON form.
 */
package app.json;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** The API client's Gson reads the backend's booleans through BooleanDeserializer. */
public class BooleanDeserializerTest {

    static class Flags {
        boolean a;
        boolean b;
        boolean c;
        boolean d;
        boolean e;
    }

    @Test
    public void readsStringsNumbersAndBooleans() {
        Gson gson = new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanDeserializer()).create();
        // "TRUE" in capitals reads as true, 1 as true and 0 as false; a string such as "no" reads
        // as false.
        Flags flags = gson.fromJson("{\"a\":\"TRUE\",\"b\":1,\"c\":true,\"d\":\"no\",\"e\":0}", Flags.class);
        assertTrue(flags.a);
        assertTrue(flags.b);
        assertTrue(flags.c);
        assertFalse(flags.d);
        assertFalse(flags.e);
    }
}
