/*
 * Defines a message with one map field, number 1, from string keys to Value messages. Loading the
 * class registers its default instance. mutableFields returns the struct's own map, first
 * replacing the shared starting map when that map's q flag is false.
 */
package app.messages;

import hd.c1_2;
import hd.h1_2;
import hd.m0_2;
import hd.n0_2;
import hd.u0_2;
import hd.x_2;
import hd.y1_2;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class Struct extends x_2<Struct, Struct.Builder> implements u0_2 {
    public static final int FIELDS_FIELD_NUMBER = 1;
    private static volatile c1_2<Struct> PARSER;
    private static final Struct DEFAULT_INSTANCE = new Struct();
    // Field name is looked up by the message info string below.
    private n0_2<String, Value> fields_ = n0_2.r;

    static {
        // Runs after DEFAULT_INSTANCE is set, because static initializers run in textual order, so
        // registration gets a non-null instance.
        x_2.G(Struct.class, DEFAULT_INSTANCE);
    }

    public static final class FieldsEntryHolder {
        public static final m0_2<String, Value> fieldsDefaultEntry;

        static {
            y1_2 keyType = y1_2.STRING;
            y1_2 valueType = y1_2.MESSAGE;
            fieldsDefaultEntry = new m0_2<>(keyType, valueType, Value.getDefaultInstance());
        }
    }

    // Replaces the shared map with a mutable copy before handing it out.
    public static Map mutableFields(Struct struct) {
        n0_2 fields_ = struct.fields_;
        if (!fields_.q) {
            struct.fields_ = fields_.e();
        }
        // Reads the field again rather than the local, so the caller gets the replaced map
        // whenever a swap happened.
        return struct.fields_;
    }

    public final s_2Placeholder unusedGuard() {
        return null;
    }
}
