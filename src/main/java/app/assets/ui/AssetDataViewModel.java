/*
 * Holds the asset screen's data: it fetches an AssetData response, splits it into all, loved,
 * disliked and liked lists with their counts, and exposes one displayed list plus four selection
 * flags for binding. loadAssets subscribes on the io scheduler and delivers on the ui scheduler;
 * the success path publishes the all list through assetLiveData and refills the category lists,
 * and the fragment's observer sends that list back into replaceAssets. The show methods then
 * switch displayedAssets between the stored category lists, and errors go to the base class's
 * handleError and are logged.
 */
package app.assets.ui;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.base2.ScreenEvent;
import app.repository.RemoteRepositoryImpl;

import com.telvora.repository.models.mapped.AssetData;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import logging.Logger;

import schedulers.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AssetDataViewModel extends BaseViewModel {
   private final ObservableInt allCount = new ObservableInt(0);
   /**
    * All starts selected, matching the all list the fragment puts into displayedAssets after a
    * load; each show method leaves exactly one flag true.
    */
   private final ObservableBoolean allSelected = new ObservableBoolean(true);
   private final ObservableArrayList allAssets = new ObservableArrayList();
   /**
    * Created on the first getAssetLiveData call, after which every caller shares the same
    * MutableLiveData.
    */
   private final kotlin.Lazy assetLiveData$delegate = kotlin.LazyKt.lazy(() -> assetLiveData_delegate$lambda_1());
   private final ObservableInt dislikedCount = new ObservableInt(0);
   private final ObservableBoolean dislikedSelected = new ObservableBoolean(false);
   private final ObservableArrayList dislikedAssets = new ObservableArrayList();
   /**
    * Filled by copying, so clearing it never empties the category lists it was copied from.
    */
   private final ObservableArrayList displayedAssets = new ObservableArrayList();
   private final ObservableInt likedCount = new ObservableInt(0);
   private final ObservableBoolean likedSelected = new ObservableBoolean(false);
   private final ObservableArrayList likedAssets = new ObservableArrayList();
   private final ObservableInt lovedCount = new ObservableInt(0);
   private final ObservableBoolean lovedSelected = new ObservableBoolean(false);
   private final ObservableArrayList lovedAssets = new ObservableArrayList();

   public AssetDataViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
      super(dataManager, schedulerProvider);
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
   }

   private static final MutableLiveData assetLiveData_delegate$lambda_1() {
      return new MutableLiveData();
   }

   /**
    * Success path, run on the ui scheduler. Each success replaces the category lists. The counts
    * come from the response rather than from list sizes, and a null total count becomes 0. The
    * loading state is cleared last.
    */
   private static final Unit loadAssets$lambda_0(AssetDataViewModel viewModel, AssetData data) {
      // setValue relies on the ui scheduler from loadAssets; active observers are notified at
      // once, and the fragment's observer copies this list straight into displayedAssets, so that
      // step does not wait for allAssets to be refilled.
      viewModel.getAssetLiveData().setValue(data.getAllList());
      // All four lists are cleared before any refill, so a new response replaces the previous one
      // instead of appending to it.
      viewModel.allAssets.clear();
      viewModel.lovedAssets.clear();
      viewModel.dislikedAssets.clear();
      viewModel.likedAssets.clear();
      viewModel.allAssets.addAll(data.getAllList());
      viewModel.lovedAssets.addAll(data.getLovedList());
      viewModel.dislikedAssets.addAll(data.getDisLikedList());
      viewModel.likedAssets.addAll(data.getLikedList());
      ObservableInt allCount = viewModel.allCount;
      Integer total = data.getAllCount();
      int count;
      if (total != null) {
         count = total;
      } else {
         count = 0;
      }

      allCount.set(count);
      viewModel.lovedCount.set(data.getLovedCount());
      viewModel.dislikedCount.set(data.getDislikedCount());
      viewModel.likedCount.set(data.getLikedCount());
      viewModel.getLiveEvent().setValue(new ScreenEvent.LoadingState(false));
      return Unit.INSTANCE;
   }

   /**
    * Adapts the success function to the Consumer that subscribe expects.
    */
   private static final void loadAssets$lambda_0$lambda_0(kotlin.jvm.functions.Function1 onSuccess, Object value) {
      onSuccess.invoke(value);
   }

   /**
    * Receives any error from the fetch because subscribe is given an error consumer; the error
    * goes to handleError first and is then logged.
    */
   private static final Unit loadAssets$lambda_2(AssetDataViewModel viewModel, Throwable error) {
      Intrinsics.checkNotNull(error);
      viewModel.handleError(error);
      Logger.logError(error);
      return Unit.INSTANCE;
   }

   private static final void loadAssets$lambda_2$lambda_1(kotlin.jvm.functions.Function1 onFailure, Object value) {
      onFailure.invoke(value);
   }

   /**
    * Each call adds a new subscription to the shared disposables without cancelling earlier ones,
    * so overlapping loads each apply their result in arrival order.
    */
   public final void loadAssets(boolean isCommentAsset, int assetId, int assetTypeId, int commentId) {
      CompositeDisposable disposables = this.getDisposables();
      // The fetch runs on the io scheduler and its result arrives on the ui scheduler, where the
      // LiveData and observable fields are updated.
      Observable observable = this.getDataManager().fetchAssetData(isCommentAsset, assetId, assetTypeId, commentId).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui());
      kotlin.jvm.functions.Function1 onSuccess = data -> loadAssets$lambda_0(this, (AssetData) data);
      Consumer onNext = value -> loadAssets$lambda_0$lambda_0(onSuccess, value);
      kotlin.jvm.functions.Function1 onFailure = error -> loadAssets$lambda_2(this, (Throwable) error);
      disposables.add(observable.subscribe(onNext, value -> loadAssets$lambda_2$lambda_1(onFailure, value)));
   }

   public final ObservableInt getAllCount() {
      return this.allCount;
   }

   public final ObservableBoolean getAllSelected() {
      return this.allSelected;
   }

   public final ObservableArrayList getDisplayedAssets() {
      return this.displayedAssets;
   }

   public final MutableLiveData getAssetLiveData() {
      return (MutableLiveData)this.assetLiveData$delegate.getValue();
   }

   public final ObservableInt getDislikedCount() {
      return this.dislikedCount;
   }

   public final ObservableBoolean getDislikedSelected() {
      return this.dislikedSelected;
   }

   public final ObservableInt getLikedCount() {
      return this.likedCount;
   }

   public final ObservableBoolean getLikedSelected() {
      return this.likedSelected;
   }

   public final ObservableInt getLovedCount() {
      return this.lovedCount;
   }

   public final ObservableBoolean getLovedSelected() {
      return this.lovedSelected;
   }

   /**
    * Copies the stored all list into displayedAssets and makes All the only selected flag; the
    * three show methods below follow the same pattern with their own list and flag.
    */
   public final void showAllAssets() {
      this.displayedAssets.clear();
      this.displayedAssets.addAll(this.allAssets);
      this.allSelected.set(true);
      this.lovedSelected.set(false);
      this.dislikedSelected.set(false);
      this.likedSelected.set(false);
   }

   public final void showDislikedAssets() {
      this.displayedAssets.clear();
      this.displayedAssets.addAll(this.dislikedAssets);
      this.allSelected.set(false);
      this.lovedSelected.set(false);
      this.dislikedSelected.set(true);
      this.likedSelected.set(false);
   }

   public final void showLovedAssets() {
      this.displayedAssets.clear();
      this.displayedAssets.addAll(this.lovedAssets);
      this.allSelected.set(false);
      this.lovedSelected.set(true);
      this.dislikedSelected.set(false);
      this.likedSelected.set(false);
   }

   public final void showLikedAssets() {
      this.displayedAssets.clear();
      this.displayedAssets.addAll(this.likedAssets);
      this.allSelected.set(false);
      this.lovedSelected.set(false);
      this.dislikedSelected.set(false);
      this.likedSelected.set(true);
   }

   /**
    * Null is ignored and keeps the current display; otherwise the list is replaced, not merged.
    * Since the fragment calls this on each emission, a reload resets the display to the all list
    * while the selection flags stay as they were.
    */
   public final void replaceAssets(List assets) {
      if (assets != null) {
         this.displayedAssets.clear();
         this.displayedAssets.addAll(assets);
      }

   }
}
