/*
 * An empty final implementation of s1.d_2 with no members of its own.
 */
package app.tasks;

public final class QueryInterceptorProgram implements s1.d_2 {

}
