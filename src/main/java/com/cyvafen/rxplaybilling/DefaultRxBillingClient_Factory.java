/*
 * Creates DefaultRxBillingClient objects for Dagger. It keeps one provider per constructor
 * argument; get pulls a context, event logger and billing prefs from them and hands the three
 * values to newInstance, which calls the constructor. create only wraps the providers, and
 * newInstance can be called directly when the values are already at hand.
 */
package com.cyvafen.rxplaybilling;

import android.content.Context;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRxBillingClient_Factory implements Factory<DefaultRxBillingClient> {
  private final Provider<Context> contextProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IBillingPrefs> billingPrefsProvider;

  public DefaultRxBillingClient_Factory(Provider<Context> contextProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IBillingPrefs> billingPrefsProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.billingPrefsProvider = billingPrefsProvider;
  }

  @Override
  public DefaultRxBillingClient get() {
    // Nothing is cached, so each call builds a new client; the providers are read in constructor
    // argument order.
    return newInstance(contextProvider.get(), eventLoggerProvider.get(), billingPrefsProvider.get());
  }

  public static DefaultRxBillingClient_Factory create(Provider<Context> contextProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IBillingPrefs> billingPrefsProvider) {
    return new DefaultRxBillingClient_Factory(contextProvider, eventLoggerProvider, billingPrefsProvider);
  }

  public static DefaultRxBillingClient newInstance(Context context, IEventLogger eventLogger,
      IBillingPrefs billingPrefs) {
    return new DefaultRxBillingClient(context, eventLogger, billingPrefs);
  }
}
