/*
 * Collects ValueProviders and turns them into a read-only set of their values. Providers added
 * before the first get() are held as pending and resolved in one batch. Providers added afterwards
 * are resolved at once and their value is added to the live result set. Both sets are backed by
 * ConcurrentHashMap, so a provider that yields null makes the add throw NullPointerException.
 */
package app.injection3;

import deferred.ValueProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class SetProvider implements ValueProvider {
    private volatile Set pendingProviders;
    private volatile Set resultSet = null;

    SetProvider(Collection pendingProviders) {
        // The input is copied into a concurrent set, so duplicate providers are kept once and
        // later changes to the caller's collection are not seen.
        this.pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap());
        this.pendingProviders.addAll(pendingProviders);
    }

    static SetProvider fromCollection(Collection collection) {
        // The cast throws ClassCastException unless the collection is a Set, even though the
        // constructor itself accepts any Collection.
        Set set = (Set) collection;
        return new SetProvider(set);
    }

    /**
     * Calls get() on each pending provider into resultSet, then drops the pending set, so
     * resultSet must already exist when this runs.
     */
    private synchronized void resolvePending() {
        for (ValueProvider provider : (Set<ValueProvider>) this.pendingProviders) {
            this.resultSet.add(provider.get());
        }
        this.pendingProviders = null;
    }

    synchronized void addProvider(ValueProvider provider) {
        // Before the first get() the provider only waits in the pending set. After it, the
        // provider's value is fetched and added right away.
        if (this.resultSet == null) {
            this.pendingProviders.add(provider);
        } else {
            this.resultSet.add(provider.get());
        }
    }

    @Override
    public Set get() {
        // Double-checked initialization: only the first caller creates the result set and resolves
        // the pending providers, and later callers skip the lock.
        if (this.resultSet == null) {
            synchronized (this) {
                if (this.resultSet == null) {
                    this.resultSet = Collections.newSetFromMap(new ConcurrentHashMap());
                    resolvePending();
                }
            }
        }
        // Each call wraps the live set in an unmodifiable view, so callers cannot change it but do
        // see values added later through addProvider.
        return Collections.unmodifiableSet(this.resultSet);
    }
}
