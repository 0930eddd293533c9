/*
 * Supplies a Once object built by ApplicationModule.provideOnce from the Context that appProvider
 * returns. A null result throws NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import android.content.Context;

import com.cyvafen.utilitiesandroid.once.Once;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideOnceFactory implements Provider {
  private final ApplicationModule module;

  private final Provider<Context> appProvider;

  public ApplicationModule_ProvideOnceFactory(ApplicationModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Once get() {
    return provideOnce(module, appProvider.get());
  }

  /**
   * Static, so a caller with a Context in hand can run the module call and its null check without
   * this factory.
   */
  public static Once provideOnce(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnce(context));
  }
}
