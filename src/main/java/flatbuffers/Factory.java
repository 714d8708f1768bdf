/*
 * Lazily created shared Factory: the first getInstance call stores a DefaultFactory, and later
 * calls return that same one.
 */
package flatbuffers;

public abstract class Factory {
    private static Factory instance;

    public static Factory getInstance() {
        if (instance == null) {
            instance = new DefaultFactory();
        }
        return instance;
    }
}
