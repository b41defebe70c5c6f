/*
 * Implements s1.b_2 and holds the QueryCallback that the runnables fire.
 */
package app.tasks;

import org.jetbrains.annotations.NotNull;

public final class SqlCursorQuery implements s1.b_2 {
    @NotNull
    public DatabaseHooks.QueryCallback program;

}
