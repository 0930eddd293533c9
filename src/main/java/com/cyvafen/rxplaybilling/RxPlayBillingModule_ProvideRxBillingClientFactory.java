/*
 * Supplies the RxBillingClient binding to Dagger. It holds the module plus providers for a
 * context, event logger and billing prefs; get reads each provider once and passes the values to
 * the module's provideRxBillingClient through the static helper of the same name. create wires the
 * module and providers into a factory.
 */
package com.cyvafen.rxplaybilling;

import android.content.Context;

import com.cyvafen.analytics.IEventLogger;
import com.cyvafen.rxplaybilling.prefs.IBillingPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxPlayBillingModule_ProvideRxBillingClientFactory implements Factory<RxBillingClient> {
  private final RxPlayBillingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IEventLogger> eventLoggerProvider;

  private final Provider<IBillingPrefs> billingPrefsProvider;

  public RxPlayBillingModule_ProvideRxBillingClientFactory(RxPlayBillingModule module,
      Provider<Context> contextProvider, Provider<IEventLogger> eventLoggerProvider,
      Provider<IBillingPrefs> billingPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.billingPrefsProvider = billingPrefsProvider;
  }

  @Override
  public RxBillingClient get() {
    // Providers are read on every call and nothing is cached here, so whether one client is reused
    // depends on how this binding is scoped.
    return provideRxBillingClient(module, contextProvider.get(), eventLoggerProvider.get(), billingPrefsProvider.get());
  }

  public static RxPlayBillingModule_ProvideRxBillingClientFactory create(
      RxPlayBillingModule module, Provider<Context> contextProvider,
      Provider<IEventLogger> eventLoggerProvider, Provider<IBillingPrefs> billingPrefsProvider) {
    return new RxPlayBillingModule_ProvideRxBillingClientFactory(module, contextProvider, eventLoggerProvider, billingPrefsProvider);
  }

  public static RxBillingClient provideRxBillingClient(RxPlayBillingModule instance,
      Context context, IEventLogger eventLogger, IBillingPrefs billingPrefs) {
    // A null from the module method raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRxBillingClient(context, eventLogger, billingPrefs));
  }
}
