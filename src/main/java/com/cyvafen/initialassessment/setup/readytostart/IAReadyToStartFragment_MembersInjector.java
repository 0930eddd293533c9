/*
 * Static setters that put an event logger and a view-model factory straight into an
 * IAReadyToStartFragment's fields, which must therefore be visible within this package.
 */
package com.cyvafen.initialassessment.setup.readytostart;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;

public final class IAReadyToStartFragment_MembersInjector {
  public static void injectEventLogger(IAReadyToStartFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectViewModelFactory(IAReadyToStartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
