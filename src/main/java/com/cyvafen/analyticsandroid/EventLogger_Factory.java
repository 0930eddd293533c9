package com.cyvafen.analyticsandroid;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvafen.data.IUserPrefsV2;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLogger_Factory implements Factory<EventLogger> {
  private final Provider<AppEventsLogger> facebookLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  public EventLogger_Factory(Provider<AppEventsLogger> facebookLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Creates a fresh EventLogger on each call. The providers are called in order: Facebook,
   * Firebase, Mixpanel, then prefs. One that throws stops the later ones from being called.
   */
  @Override
  public EventLogger get() {
    return newInstance(facebookLoggerProvider.get(), firebaseAnalyticsProvider.get(), mixpanelAPIProvider.get(), userPrefsProvider.get());
  }

  public static EventLogger_Factory create(Provider<AppEventsLogger> facebookLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<IUserPrefsV2> userPrefsProvider) {
    return new EventLogger_Factory(facebookLoggerProvider, firebaseAnalyticsProvider, mixpanelAPIProvider, userPrefsProvider);
  }

  /**
   * The four parameters have distinct types, so a reordering here or at the constructor fails to
   * compile.
   */
  public static EventLogger newInstance(AppEventsLogger facebookLogger,
      FirebaseAnalytics firebaseAnalytics, MixpanelAPI mixpanelAPI, IUserPrefsV2 userPrefs) {
    return new EventLogger(facebookLogger, firebaseAnalytics, mixpanelAPI, userPrefs);
  }
}
