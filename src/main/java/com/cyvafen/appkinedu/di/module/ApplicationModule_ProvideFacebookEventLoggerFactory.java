/*
 * Supplies an AppEventsLogger by passing the Context from appProvider to
 * ApplicationModule.provideFacebookEventLogger, throwing NullPointerException if the module
 * returns null.
 */
package com.cyvafen.appkinedu.di.module;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideFacebookEventLoggerFactory implements Provider {
  private final ApplicationModule module;

  /**
   * Read on each get(), so the Context is taken from the provider when the logger is requested,
   * not when the factory is built.
   */
  private final Provider<Context> appProvider;

  public ApplicationModule_ProvideFacebookEventLoggerFactory(ApplicationModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideFacebookEventLogger(module, appProvider.get());
  }

  public static AppEventsLogger provideFacebookEventLogger(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookEventLogger(context));
  }
}
