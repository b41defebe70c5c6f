/*
 * Defines a message holding two ints: a target id as field 1 and a count as field 2, both read
 * through getters. The x method dispatches on the requested operation. It builds new instances or
 * builders, describes the fields, returns the shared default, or lazily creates one parser shared
 * by all callers. The Builder starts from the default instance, so unset fields read 0.
 */
package app.messages;

import hd.c1_2;
import hd.h1_2;
import hd.u0_2;
import hd.x_2;

public final class TargetCount extends x_2<TargetCount, TargetCount.Builder> implements u0_2 {
    public static final int TARGET_ID_FIELD_NUMBER = 1;
    public static final int COUNT_FIELD_NUMBER = 2;

    private static final TargetCount DEFAULT_INSTANCE = new TargetCount();
    // Field names are looked up by the message info strings below.
    private int targetId_;
    private int count_;
    private static volatile c1_2<TargetCount> PARSER;

    static {
        // Must come after DEFAULT_INSTANCE's initializer so the registered instance is non-null.
        x_2.G(TargetCount.class, DEFAULT_INSTANCE);
    }

    public final int getCount() {
        return count_;
    }

    public final int getTargetId() {
        return targetId_;
    }

    @Override
    public final Object x(f_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TargetCount();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return new h1_2(DEFAULT_INSTANCE, "", new Object[]{"targetId_", "count_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Makes one volatile read on the fast path; the lock is taken only while no parser
                // exists yet.
                c1_2<TargetCount> parser = PARSER;
                if (parser == null) {
                    synchronized (TargetCount.class) {
                        // Checked again under the lock because another thread may have set PARSER
                        // after the first check; without this, two parsers could be built.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new x_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1 without inspecting any field.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other operation is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static TargetCount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TargetCount getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends a_2<TargetCount, Builder> implements u0_2 {
        public Builder() {
            super(TargetCount.getDefaultInstance());
        }
    }
}
