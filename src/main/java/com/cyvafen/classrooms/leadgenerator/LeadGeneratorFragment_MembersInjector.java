/*
 * Static setters that write each of LeadGeneratorFragment's dependencies straight into one of its
 * fields, one method per field. Nothing here enforces that every method is called or in what
 * order, and each value is stored without a null check. Until its method runs, a field keeps its
 * default value of null, so the fragment's code must not read these fields before injection.
 */
package com.cyvafen.classrooms.leadgenerator;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IOnboardingNavigationProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class LeadGeneratorFragment_MembersInjector {
  public static void injectViewModelFactory(LeadGeneratorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment requires the fragment's fields to be accessible from this class in
    // the same package, so they cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBabyPrefs(LeadGeneratorFragment instance,
      IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefs(LeadGeneratorFragment instance,
      IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectDisposables(LeadGeneratorFragment instance,
      CompositeDisposable disposables) {
    // The fragment receives its own CompositeDisposable here, separate from the parameter the view
    // model factory passes to its view model.
    instance.disposables = disposables;
  }

  public static void injectNavigator(LeadGeneratorFragment instance,
      INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(LeadGeneratorFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectOnBoardingNavigationProvider(LeadGeneratorFragment instance,
      IOnboardingNavigationProvider onBoardingNavigationProvider) {
    // Each setter only stores its value, so calling one twice replaces the earlier reference.
    instance.onBoardingNavigationProvider = onBoardingNavigationProvider;
  }
}
