/*
 * Supplies a BabyService. get() pulls a Retrofit from retrofitProvider and passes it, with the
 * held ApiModule, to provideBabyService. That method calls the module and throws
 * NullPointerException if the module returns null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.BabyService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideBabyServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBabyServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BabyService get() {
    // No instance is cached, so each call asks both the provider and the module again.
    return provideBabyService(module, retrofitProvider.get());
  }

  public static BabyService provideBabyService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBabyService(retrofit));
  }
}
