/*
 * Five static setters, each writing one dependency into the matching field of the fragment; the
 * calls are independent, so a field keeps its earlier value until its own setter runs.
 */
package com.cyvafen.initialassessment.update;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;

public final class IAUpdateFragment_MembersInjector {
  public static void injectPrefs(
      IAUpdateFragment instance, IUserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUserPrefsV2(
      IAUpdateFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectEventLogger(
      IAUpdateFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * Receives the androidx ViewModelProvider.Factory rather than a built view model, so view model
   * creation is left to whoever uses this field.
   */
  public static void injectViewModelFactory(
      IAUpdateFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(
      IAUpdateFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
