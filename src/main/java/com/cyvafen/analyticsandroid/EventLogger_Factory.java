/*
 * Builds EventLogger for Dagger from a Context, a Facebook AppEventsLogger, FirebaseAnalytics, a
 * MixpanelAPI, user preferences and a CleverTap remote config helper, each behind a Provider.
 * create wraps the providers in a factory. get resolves all six and hands them to newInstance,
 * which calls the EventLogger constructor. Callers holding ready objects can call newInstance
 * directly.
 */
package com.cyvafen.analyticsandroid;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvafen.data.IUserPrefsV2;
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLogger_Factory implements Factory<EventLogger> {
  /**
   * No provider is resolved while the factory is built. The analytics clients are requested only
   * when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppEventsLogger> facebookLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<IUserPrefsV2> userPrefsProvider;

  private final Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider;

  public EventLogger_Factory(Provider<Context> contextProvider,
      Provider<AppEventsLogger> facebookLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider) {
    this.contextProvider = contextProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.clevertapRemoteConfigHelperProvider = clevertapRemoteConfigHelperProvider;
  }

  /**
   * Creates a fresh EventLogger on each call.
   */
  @Override
  public EventLogger get() {
    // All six providers are resolved in a fixed order on each call. If one throws, the ones before
    // it have already been resolved and no EventLogger is made.
    return newInstance(contextProvider.get(), facebookLoggerProvider.get(), firebaseAnalyticsProvider.get(), mixpanelAPIProvider.get(), userPrefsProvider.get(), clevertapRemoteConfigHelperProvider.get());
  }

  public static EventLogger_Factory create(Provider<Context> contextProvider,
      Provider<AppEventsLogger> facebookLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<IUserPrefsV2> userPrefsProvider,
      Provider<ClevertapRemoteConfigHelper> clevertapRemoteConfigHelperProvider) {
    return new EventLogger_Factory(contextProvider, facebookLoggerProvider, firebaseAnalyticsProvider, mixpanelAPIProvider, userPrefsProvider, clevertapRemoteConfigHelperProvider);
  }

  /**
   * Arguments are passed by position, in the same order as the parameters here. Adding a
   * dependency means changing this method, create, the factory constructor, the fields and get
   * together.
   */
  public static EventLogger newInstance(Context context, AppEventsLogger facebookLogger,
      FirebaseAnalytics firebaseAnalytics, MixpanelAPI mixpanelAPI, IUserPrefsV2 userPrefs,
      ClevertapRemoteConfigHelper clevertapRemoteConfigHelper) {
    return new EventLogger(context, facebookLogger, firebaseAnalytics, mixpanelAPI, userPrefs, clevertapRemoteConfigHelper);
  }
}
