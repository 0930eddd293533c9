/*
 * Supplies an IAService. get() obtains a Retrofit and passes it, with the stored ApiModule, to
 * provideIAService, which returns the module's service or throws NullPointerException on null.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.IAService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideIAServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideIAServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAService get() {
    return provideIAService(module, retrofitProvider.get());
  }

  // Usable directly when both the module and a Retrofit are already available.
  public static IAService provideIAService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIAService(retrofit));
  }
}
