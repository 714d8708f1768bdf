/*
 * Holds a player's emojis. loadEmojis fetches them from the remote repository, subscribing on the
 * io scheduler and observing on the ui scheduler, and posts each result into a lazily created
 * LiveData. The fragment observes that LiveData and passes each list back to replaceEmojis, which
 * refills an ObservableList that notifies its own listeners. Load errors go to the base class
 * error handler and the logger, and each subscription joins the base class disposables.
 */
package emojis;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.repository.RemoteRepositoryImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import schedulers.SchedulerProvider;

public final class EmojisViewModel extends BaseViewModel {
   private final ObservableList emojiList = new ObservableArrayList();
   /**
    * The LiveData is created on the first getLiveData call; Kotlin's default lazy mode is
    * synchronized, so every caller sees one instance.
    */
   private final Lazy liveDataDelegate = LazyKt.lazy(() -> createLiveData());

   public EmojisViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      super(dataManager, schedulerProvider);
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
   }

   private static final MutableLiveData createLiveData() {
      return new MutableLiveData();
   }

   private static final Unit postEmojis(EmojisViewModel viewModel, List emojis) {
      // setValue only works on the main thread, so the observeOn in loadEmojis must deliver
      // results there.
      viewModel.getLiveData().setValue(emojis);
      return Unit.INSTANCE;
   }

   private static final void forwardEmojis(Function1 callback, Object value) {
      callback.invoke(value);
   }

   private static final Unit onLoadError(EmojisViewModel viewModel, Throwable error) {
      Intrinsics.checkNotNull(error);
      viewModel.handleError(error);
      Logger.error(error);
      return Unit.INSTANCE;
   }

   private static final void forwardError(Function1 callback, Object value) {
      callback.invoke(value);
   }

   public final ObservableList getEmojiList() {
      return this.emojiList;
   }

   public final MutableLiveData getLiveData() {
      return (MutableLiveData)this.liveDataDelegate.getValue();
   }

   public final void replaceEmojis(List emojis) {
      // A null list leaves the current items untouched, while an empty list clears them.
      if (emojis != null) {
         this.emojiList.clear();
         this.emojiList.addAll(emojis);
      }

   }

   public final void loadEmojis(String entityId) {
      Intrinsics.checkNotNullParameter(entityId, "entityId");
      CompositeDisposable disposables = this.getDisposables();
      // Each call starts a separate fetch, and its subscription is kept in the base class
      // disposables so it can be disposed together with the others.
      Observable observable = this.getDataManager().fetchEmojiDetail(entityId).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
      Function1 onEmojis = emojis -> postEmojis(this, (List)emojis);
      Consumer onNext = value -> forwardEmojis(onEmojis, value);
      Function1 onFailure = error -> onLoadError(this, (Throwable)error);
      disposables.add(observable.subscribe(onNext, value -> forwardError(onFailure, value)));
   }
}
