/*
 * Static setters, each assigning one injected collaborator straight to a matching
 * GenericTrackFragment field with no checks, so those fields must be reachable from this package.
 * None reads state set by another, so call order does not matter, and a null argument just leaves
 * that field null.
 */
package com.cyvafen.babytracker.addtrack;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.babytracker.event.TrackEvents;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class GenericTrackFragment_MembersInjector {
  public static void injectNetworkUtils(GenericTrackFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * The fragment receives this container rather than creating its own, so whoever supplies it
   * controls what else shares it.
   */
  public static void injectDisposables(GenericTrackFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectUserPrefs(GenericTrackFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectEventLogger(GenericTrackFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectTrackEventsEventBus(GenericTrackFragment instance,
      TrackEvents trackEventsEventBus) {
    instance.trackEventsEventBus = trackEventsEventBus;
  }
}
