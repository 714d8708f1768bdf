/*
 * Extends Postprocessor with one method that accepts a PostprocessorCallback.
 */
package postprocess;

public interface RepeatedPostprocessor extends Postprocessor {
    void setCallback(PostprocessorCallback callback);
}
