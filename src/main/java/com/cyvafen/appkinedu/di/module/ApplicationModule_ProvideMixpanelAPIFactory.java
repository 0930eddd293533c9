/*
 * Supplies a MixpanelAPI by passing the Context from appProvider to
 * ApplicationModule.provideMixpanelAPI. The static method throws NullPointerException if the
 * module returns null.
 */
package com.cyvafen.appkinedu.di.module;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMixpanelAPIFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Context> appProvider;

  public ApplicationModule_ProvideMixpanelAPIFactory(ApplicationModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MixpanelAPI get() {
    // Fetches the Context and calls the module on every call; no instance is kept.
    return provideMixpanelAPI(module, appProvider.get());
  }

  public static MixpanelAPI provideMixpanelAPI(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanelAPI(context));
  }
}
