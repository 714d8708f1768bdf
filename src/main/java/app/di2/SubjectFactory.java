/*
 * Holds a static helper that gets a new PublishSubject from AppModule and passes it through the
 * null check before returning it.
 */
package app.di2;

import io.reactivex.subjects.PublishSubject;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class SubjectFactory implements Factory {
    public static PublishSubject provideSubject(AppModule appModule) {
        return (PublishSubject) Preconditions.checkNotNull(appModule.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
