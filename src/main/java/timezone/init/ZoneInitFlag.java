/*
 * Holds one shared AtomicBoolean, starting false, that threads can test and set atomically.
 */
package timezone.init;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ZoneInitFlag
{
    public static final AtomicBoolean initialized = new AtomicBoolean();
}
