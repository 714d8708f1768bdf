/*
 * Concrete Factory with no members of its own; it is the type Factory.getInstance creates.
 */
package flatbuffers;

public final class DefaultFactory extends Factory {
    public DefaultFactory() {
    }
}
