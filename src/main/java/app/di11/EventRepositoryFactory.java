package app.di11;

import app.concurrent.dispatchers.Dispatchers;
import notification.feature.NotificationListHandler;
import app.repository.AppRepository;

/**
 * Yields NotificationListHandler from AppModule.provideMainInteractor. sessionStore holds an
 * AppRepository and eventTracker holds Dispatchers.
 */
public final class EventRepositoryFactory implements fv.c_2<NotificationListHandler> {
  private final AppModule appModule;

  private final fx.a_2<AppRepository> sessionStore;

  private final fx.a_2<Dispatchers> eventTracker;

  public EventRepositoryFactory(AppModule appModule, fx.a_2<AppRepository> sessionStore,
      fx.a_2<Dispatchers> eventTracker) {
    this.appModule = appModule;
    this.sessionStore = sessionStore;
    this.eventTracker = eventTracker;
  }

  public static EventRepositoryFactory create(AppModule appModule,
      fx.a_2<AppRepository> sessionStore, fx.a_2<Dispatchers> eventTracker) {
    return new EventRepositoryFactory(appModule, sessionStore, eventTracker);
  }

  public static NotificationListHandler provideEventRepository(AppModule appModule,
      fx.a_2<AppRepository> sessionStore, fx.a_2<Dispatchers> eventTracker) {
    // Both dependencies resolve on each call, the repository first and then the dispatchers,
    // matching the module's argument order.
    return proxyProvideEventRepository(appModule, sessionStore.get(), eventTracker.get());
  }

  public static NotificationListHandler proxyProvideEventRepository(AppModule instance,
      AppRepository sessionStore, Dispatchers eventTracker) {
    return fv.f_2.b(instance.provideMainInteractor(sessionStore, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationListHandler get() {
    return provideEventRepository(appModule, sessionStore, eventTracker);
  }
}
