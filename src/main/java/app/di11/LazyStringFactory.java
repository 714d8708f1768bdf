/*
 * Exposes only a static method that returns the PublishSubject from AppModule.provideStringRelay
 * and rejects a null result.
 */
package app.di11;

import io.reactivex.subjects.PublishSubject;

public final class LazyStringFactory {

  public static PublishSubject<String> provideLazyString(AppModule appModule) {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideStringRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
