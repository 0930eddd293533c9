/*
 * Fills eight dependencies of DetailExperiencePPFragment by assigning them directly to its fields.
 * Each static method sets exactly one field and overwrites any earlier value without checking for
 * null. No method relies on another, so the order of the calls does not matter.
 */
package com.cyvafen.premiumprocess.ui;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IMktPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IRedeemCodeNavigationProvider;
import com.cyvafen.utilities.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DetailExperiencePPFragment_MembersInjector {
  public static void injectDisposables(DetailExperiencePPFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectSchedulerProvider(DetailExperiencePPFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectEventLogger(DetailExperiencePPFragment instance,
      IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectMtkPrefs(DetailExperiencePPFragment instance, IMktPrefs mtkPrefs) {
    instance.mtkPrefs = mtkPrefs;
  }

  /**
   * Two navigation dependencies are set separately: a general INavigator here and a redeem-code
   * provider further down; neither assignment touches the other field.
   */
  public static void injectNavigator(DetailExperiencePPFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the reference as given, so the fragment holds whichever instance was injected last.
   */
  public static void injectUserPrefsV2(DetailExperiencePPFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectRedeemNavigationProvider(DetailExperiencePPFragment instance,
      IRedeemCodeNavigationProvider redeemNavigationProvider) {
    instance.redeemNavigationProvider = redeemNavigationProvider;
  }

  public static void injectViewModelFactory(DetailExperiencePPFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
