/*
 * Implements s1.f_2, holding a QueryCallback in its statement field.
 */
package app.tasks;

import org.jetbrains.annotations.NotNull;

public final class SqlPreparedQuery implements s1.f_2 {
@NotNull
public DatabaseHooks.QueryCallback statement;

}
