/*
 * Static setters that each write one injected dependency straight into a matching
 * WelcomeVideoFragment field. Nothing is checked for null, and each field keeps its earlier value
 * until its setter runs. The setters do not depend on each other, so their call order does not
 * matter.
 */
package com.cyvafen.initialassessment.setup.welcomevideo;

import androidx.lifecycle.ViewModelProvider;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.navigation.INavigator;
import com.cyvafen.navigation.IVideoPlayerNavigator;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class WelcomeVideoFragment_MembersInjector {
  public static void injectVideoPlayerNavigator(WelcomeVideoFragment instance,
      IVideoPlayerNavigator videoPlayerNavigator) {
    instance.videoPlayerNavigator = videoPlayerNavigator;
  }

  /**
   * The fragment keeps the exact CompositeDisposable instance passed in. If that same instance is
   * handed to another object too, disposing it affects both.
   */
  public static void injectDisposable(WelcomeVideoFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static void injectViewModelFactory(WelcomeVideoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPrefsV2(WelcomeVideoFragment instance, IUserPrefsV2 userPrefsV2) {
    instance.userPrefsV2 = userPrefsV2;
  }

  public static void injectNavigator(WelcomeVideoFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventLogger(WelcomeVideoFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
