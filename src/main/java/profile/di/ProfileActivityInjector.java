/*
 * Static setters that write four dependencies into a ProfileActivity's public fields: the Android
 * injector, the view model factory, the navigator and the analytics tracker. Each one only assigns
 * its argument, with no null check.
 */
package profile.di;

import analytics.FirebaseAnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import app.di.main.MainNavigator;

import com.telvora.ui.profile.ProfileActivity;

import dagger.android.DispatchingAndroidInjector;

public abstract class ProfileActivityInjector {
   public static void injectAndroidInjector(ProfileActivity instance, DispatchingAndroidInjector androidInjector) {
      instance.androidInjector = androidInjector;
   }

   public static void injectViewModelFactory(ProfileActivity instance, ViewModelProvider.Factory viewModelFactory) {
      instance.mViewModelFactory = viewModelFactory;
   }

   /**
    * The MainNavigator, passed in as adapter, is stored in mainNavigator.
    */
   public static void injectAdapter(ProfileActivity instance, MainNavigator adapter) {
      instance.mainNavigator = adapter;
   }

   public static void injectScreenTracker(ProfileActivity instance, FirebaseAnalyticsTracker screenTracker) {
      instance.screenTracker = screenTracker;
   }
}
