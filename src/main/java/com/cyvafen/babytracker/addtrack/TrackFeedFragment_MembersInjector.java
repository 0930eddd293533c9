/*
 * Static setters, each assigning one injected collaborator straight to a matching
 * TrackFeedFragment field with no checks, so those fields must be reachable from this package.
 * None reads state set by another, so call order does not matter, and a null argument just leaves
 * that field null.
 */
package com.cyvafen.babytracker.addtrack;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.babytracker.event.TrackEvents;
import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilitiesandroid.NetworkUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class TrackFeedFragment_MembersInjector {
  public static void injectNetworkUtils(TrackFeedFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectDisposables(TrackFeedFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Of the three fragment injectors here, only this one also supplies baby preferences.
   */
  public static void injectBabyPrefs(TrackFeedFragment instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }

  public static void injectUserPrefs(TrackFeedFragment instance, IUserPrefsV2 userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectEventLogger(TrackFeedFragment instance, IEventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectTrackEventsEventBus(TrackFeedFragment instance,
      TrackEvents trackEventsEventBus) {
    instance.trackEventsEventBus = trackEventsEventBus;
  }
}
