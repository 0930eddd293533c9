/*
 * Builds ThirdPartyLibraryHelper for Dagger from a MixpanelHelper, an event logger,
 * FirebaseAnalytics and user preferences, each behind a Provider. get resolves all four and calls
 * newInstance, which constructs a new helper every time. create only wraps the providers in a new
 * factory.
 */
package com.cyvafen.analyticsandroid;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.data.IUserPrefsV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyLibraryHelper_Factory implements Factory<ThirdPartyLibraryHelper> {
  /**
   * This dependency is the MixpanelHelper type, the one MixpanelHelper_Factory constructs, rather
   * than the raw MixpanelAPI client.
   */
  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IUserPrefsV2> userPrefsV2Provider;

  public ThirdPartyLibraryHelper_Factory(Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<IEventLogger> eventLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.userPrefsV2Provider = userPrefsV2Provider;
  }

  @Override
  public ThirdPartyLibraryHelper get() {
    // Providers are resolved in field order and passed by position, so the argument order here
    // must track newInstance's parameters.
    return newInstance(mixpanelHelperProvider.get(), eventLoggerProvider.get(), firebaseAnalyticsProvider.get(), userPrefsV2Provider.get());
  }

  public static ThirdPartyLibraryHelper_Factory create(
      Provider<MixpanelHelper> mixpanelHelperProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IUserPrefsV2> userPrefsV2Provider) {
    return new ThirdPartyLibraryHelper_Factory(mixpanelHelperProvider, eventLoggerProvider, firebaseAnalyticsProvider, userPrefsV2Provider);
  }

  public static ThirdPartyLibraryHelper newInstance(MixpanelHelper mixpanelHelper,
      IEventLogger eventLogger, FirebaseAnalytics firebaseAnalytics, IUserPrefsV2 userPrefsV2) {
    return new ThirdPartyLibraryHelper(mixpanelHelper, eventLogger, firebaseAnalytics, userPrefsV2);
  }
}
