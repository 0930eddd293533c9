/*
 * Supplies the OkHttpClient from ApplicationModule.provideClient with no other inputs, and throws
 * NullPointerException if the module returns null.
 */
package com.cyvafen.appkinedu.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideClientFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  /**
   * Static, so the module call and null check can be made without holding a factory.
   */
  public static OkHttpClient provideClient(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient());
  }
}
