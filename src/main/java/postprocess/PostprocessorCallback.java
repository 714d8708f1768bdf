/*
 * Declares an empty interface accepted by RepeatedPostprocessor.setCallback.
 */
package postprocess;

public interface PostprocessorCallback {}
