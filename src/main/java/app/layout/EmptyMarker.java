/*
 * Declares a final class with no fields or methods of its own.
 */
package app.layout;

public final class EmptyMarker {
}
