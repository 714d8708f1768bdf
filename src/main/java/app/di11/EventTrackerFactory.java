/*
 * Supplies a Dispatchers instance from AppModule.provideSchedulerProvider, with no inputs other
 * than the module. get() reaches it through provideEventTracker and proxyProvideEventTracker.
 */
package app.di11;

import app.concurrent.dispatchers.Dispatchers;

public final class EventTrackerFactory implements dagger.internal.Factory<Dispatchers> {
  private final AppModule appModule;

  public EventTrackerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static EventTrackerFactory create(AppModule appModule) {
    return new EventTrackerFactory(appModule);
  }

  public static Dispatchers provideEventTracker(AppModule appModule) {
    return proxyProvideEventTracker(appModule);
  }

  public static Dispatchers proxyProvideEventTracker(AppModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers receive
    // either a value or an exception.
    return dagger.internal.Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Dispatchers get() {
    return provideEventTracker(appModule);
  }
}
