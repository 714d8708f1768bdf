/*
 * Holds the photo detail screen's observable state (title, photo list and current index) and posts
 * the screen events the fragment reacts to.
 */
package app.comments3;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import java.util.List;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;

public final class PhotoDetailViewModel extends BaseViewModel {

    private final ObservableField<String> assetTitle = new ObservableField<>();
    private final ObservableList<Object> photos = new ObservableArrayList<>();
    private final ObservableInt currentPosition = new ObservableInt();

    public PhotoDetailViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public final ObservableField<String> getAssetTitle() {
        return assetTitle;
    }

    public final ObservableList<Object> getPhotos() {
        return photos;
    }

    public final ObservableInt getCurrentPosition() {
        return currentPosition;
    }

    public final void showLoading() {
        // Posts GoBackToPreviousScreen, which the fragment's observer answers by popping the back
        // stack.
        getLiveEvent().postValue(new ScreenEvent.GoBackToPreviousScreen(true));
    }

    public final void showContent() {
        // Posts OnShareIconClicked, which opens the share chooser at most once per fragment
        // resume.
        getLiveEvent().postValue(new ScreenEvent.OnShareIconClicked(true));
    }

    public final void setPhotos(List<?> list) {
        // A null list is ignored and the old photos stay. Otherwise the contents are cleared and
        // refilled, and listeners of the observable list see both changes.
        if (list != null) {
            photos.clear();
            photos.addAll(list);
        }
    }
}
