/*
 * Supplies a NotificationListHandler from AppModule.provideMainInteractor, which takes an
 * AppRepository and a Dispatchers. get() forwards to provideEventRepository, which resolves both
 * providers and passes the values to proxyProvideEventRepository for the module call and null
 * check.
 */
package app.di11;

import app.concurrent.dispatchers.Dispatchers;
import notification.feature.NotificationListHandler;
import app.repository.AppRepository;

public final class EventRepositoryFactory implements dagger.internal.Factory<NotificationListHandler> {
  private final AppModule appModule;

  /**
   * Provider of the AppRepository that the module receives as its first argument.
   */
  private final javax.inject.Provider<AppRepository> sessionStore;

  /**
   * Provider of the Dispatchers that the module receives as its second argument.
   */
  private final javax.inject.Provider<Dispatchers> eventTracker;

  public EventRepositoryFactory(AppModule appModule, javax.inject.Provider<AppRepository> sessionStore,
      javax.inject.Provider<Dispatchers> eventTracker) {
    this.appModule = appModule;
    this.sessionStore = sessionStore;
    this.eventTracker = eventTracker;
  }

  public static EventRepositoryFactory create(AppModule appModule,
      javax.inject.Provider<AppRepository> sessionStore, javax.inject.Provider<Dispatchers> eventTracker) {
    return new EventRepositoryFactory(appModule, sessionStore, eventTracker);
  }

  public static NotificationListHandler provideEventRepository(AppModule appModule,
      javax.inject.Provider<AppRepository> sessionStore, javax.inject.Provider<Dispatchers> eventTracker) {
    // Java evaluates arguments left to right, so sessionStore.get() runs before eventTracker.get()
    // on each call.
    return proxyProvideEventRepository(appModule, sessionStore.get(), eventTracker.get());
  }

  public static NotificationListHandler proxyProvideEventRepository(AppModule instance,
      AppRepository sessionStore, Dispatchers eventTracker) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideMainInteractor(sessionStore, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationListHandler get() {
    return provideEventRepository(appModule, sessionStore, eventTracker);
  }
}
