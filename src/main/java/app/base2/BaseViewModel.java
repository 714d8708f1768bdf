/*
 * Shared ViewModel base that holds the repository and scheduler provider, a one-shot event
 * channel, a loading flag for data binding, a disposable bag and a cached menu. loadMenu fills the
 * cache from the repository, and the two finders search it by menu id. handleError pushes a
 * stop-loading event and then a message event through the same channel. The event channel and the
 * disposable bag are created on first access, and onCleared empties the menu and disposes the bag.
 */
package app.base2;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.api.landing.MenuItem;
import com.telvora.repository.models.api.landing.MenuResponse;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import schedulers.SchedulerProvider;

public abstract class BaseViewModel extends ViewModel {

    private final RemoteRepositoryImpl dataManager;
    private final SchedulerProvider schedulerProvider;
    /**
     * Created on first getLiveEvent, so subclasses that never send events never allocate one.
     */
    private final Lazy liveEventDelegate;
    private ObservableBoolean loading;
    /**
     * Also lazy; onCleared brings it into being just to dispose it when nothing else touched it.
     */
    private final Lazy disposablesDelegate;
    private final List menuItems;

    public BaseViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super();
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.liveEventDelegate = LazyKt.lazy(BaseViewModel::createLiveEvent);
        this.loading = new ObservableBoolean(false);
        this.disposablesDelegate = LazyKt.lazy(BaseViewModel::createDisposables);
        this.menuItems = new ArrayList();
    }

    private static final SingleLiveEvent createLiveEvent() {
        return new SingleLiveEvent();
    }

    private static final CompositeDisposable createDisposables() {
        return new CompositeDisposable();
    }

    /**
     * Replaces rather than appends: the list is cleared, then non-null entries are added in order,
     * so [a, null, b] leaves [a, b].
     */
    private final void setMenuItems(List menu) {
        List items = this.menuItems;
        if (items != null) {
            items.clear();
        }

        items = this.menuItems;
        if (items != null) {
            items.addAll(CollectionsKt.filterNotNull(menu));
        }
    }

    @Override
    protected void onCleared() {
        List items = this.menuItems;
        if (items != null) {
            items.clear();
        }
        // After dispose, any Disposable later added to this CompositeDisposable is disposed at
        // once, so work started after clearing is stopped immediately.
        this.getDisposables().dispose();
        super.onCleared();
    }

    // Looks only at items that are visible and shown on the home screen.
    public final MenuItem findVisibleMenuItem(int menuId) {
        List items = this.menuItems;
        if (items == null) {
            return null;
        }

        ArrayList visibleItems = new ArrayList();
        for (Object element : items) {
            MenuItem item = (MenuItem) element;
            Boolean visible = item.getVisible();
            // Unboxing means a null visible or showInHome flag throws NullPointerException rather
            // than skipping the item.
            if (visible) {
                Boolean showInHome = item.getShowInHome();
                if (showInHome) {
                    visibleItems.add(element);
                }
            }
        }

        // First match in list order wins; items with a null id never match.
        for (Object element : visibleItems) {
            Integer id = ((MenuItem) element).getMenuId();
            if (id != null && id.intValue() == menuId) {
                return (MenuItem) element;
            }
        }

        return null;
    }

    public final void loadMenu() {
        // Synchronous call; a null response or null menu becomes an empty list, which clears any
        // cached menu.
        MenuResponse menuResponse = dataManager.loadMenu();
        List menu = menuResponse != null ? menuResponse.getMenu() : null;
        if (menu == null) {
            menu = CollectionsKt.emptyList();
        }

        setMenuItems(menu);
    }

    public final SingleLiveEvent getLiveEvent() {
        return (SingleLiveEvent) this.liveEventDelegate.getValue();
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposablesDelegate.getValue();
    }

    public final RemoteRepositoryImpl getDataManager() {
        return this.dataManager;
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    /**
     * Same id search as findVisibleMenuItem, but over every cached item and ignoring the
     * visibility flags.
     */
    public final MenuItem findMenuItemById(int menuId) {
        List items = this.menuItems;
        if (items == null) {
            return null;
        }

        for (Object element : items) {
            Integer id = ((MenuItem) element).getMenuId();
            if (id != null && id.intValue() == menuId) {
                return (MenuItem) element;
            }
        }

        return null;
    }

    public final SchedulerProvider getSchedulerProvider() {
        return this.schedulerProvider;
    }

    public final void handleError(Throwable throwable) {
        // Both events go through setValue on one channel, so this must run on the main thread, and
        // an observer that is inactive at the time receives only the later message.
        this.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
        SingleLiveEvent liveEvent = this.getLiveEvent();
        String message = throwable.getMessage();
        // A throwable with a null message falls back to its string form, so requireNonNull
        // always passes.
        if (message == null) {
            // e.g. new IOException((String) null) yields "java.io.IOException".
            message = throwable.toString();
        }
        Objects.requireNonNull(message);
        liveEvent.setValue(new ScreenEvent.DisplayMessages(message));
    }

    public final void setLoading(boolean value) {
        this.loading.set(value);
    }
}
