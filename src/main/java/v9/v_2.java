/*
 * Adds no members of its own; it only extends h9.g_2.
 */
package v9;

public abstract interface v_2 extends h9.g_2 {}
