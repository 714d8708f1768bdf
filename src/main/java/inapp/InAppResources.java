/*
 * Holds two public constants: an int zero and a one-element int array.
 */
package inapp;

public abstract class InAppResources {

    public static final int zeroValue = 0;

    public static final int[] idArray = {2130903617};
}
