/*
 * Declares an empty final class with no members of its own.
 */
package app.profile.async;

public final class EmptyProfileHolder {}
