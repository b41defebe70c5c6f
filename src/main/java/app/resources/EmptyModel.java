/*
 * Final class with no fields or methods; instances carry only their type.
 */
package app.resources;

public final class EmptyModel {
}
