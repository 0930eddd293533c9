/*
 * Injects seven dependencies into an existing PRConfirmationScreenFragment, with one stateless
 * static setter per field that writes straight into it. The fragment gets user, baby and family
 * prefs, a CompositeDisposable, a view model factory, a logger and a navigator. Setters can run in
 * any order, and a field stays unset until its own setter runs.
 */
package com.cyvafen.initialassessment.setup.confirmationscreen;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IFamilyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class PRConfirmationScreenFragment_MembersInjector {
  public static void injectUserPrefsV2(PRConfirmationScreenFragment instance,
      IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectBabyPrefs(PRConfirmationScreenFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectFamilyPrefs(PRConfirmationScreenFragment instance,
      IFamilyPrefs familyPrefs) {
    instance.familyPrefs = familyPrefs;
  }

  /**
   * The disposable container is stored as received. Whether it is private to this fragment depends
   * on the scope of the injected binding.
   */
  public static void injectDisposable(PRConfirmationScreenFragment instance,
      CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectViewModelFactory(PRConfirmationScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventLogger(PRConfirmationScreenFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * Like every setter here, it overwrites the field without checks, so calling it twice keeps only
   * the last navigator.
   */
  public static void injectNavigator(PRConfirmationScreenFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
