/*
 * Static setters, each assigning one injected collaborator straight to a matching
 * TrackGrowthFragment field with no checks, so those fields must be reachable from this package.
 * None reads state set by another, so call order does not matter, and a null argument just leaves
 * that field null.
 */
package com.cyvafen.babytracker.addtrack;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.babytracker.event.TrackEvents;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class TrackGrowthFragment_MembersInjector {
  public static void injectNetworkUtils(TrackGrowthFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  /**
   * The fragment receives this container rather than creating its own.
   */
  public static void injectDisposables(TrackGrowthFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectUserPrefs(TrackGrowthFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectEventLogger(TrackGrowthFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectTrackEventsEventBus(TrackGrowthFragment instance,
      TrackEvents trackEventsEventBus) {
    instance.trackEventsEventBus = trackEventsEventBus;
  }
}
