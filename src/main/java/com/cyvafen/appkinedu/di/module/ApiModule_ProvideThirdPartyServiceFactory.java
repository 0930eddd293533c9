/*
 * Supplies a ThirdPartyService through ApiModule.provideThirdPartyService, given a Retrofit
 * fetched from retrofitProvider on each get(). The static method adds a null check that throws
 * NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.api.ThirdPartyService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiModule_ProvideThirdPartyServiceFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideThirdPartyServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ThirdPartyService get() {
    return provideThirdPartyService(module, retrofitProvider.get());
  }

  // Performs only the module call and the null check; it neither caches nor reuses the service.
  public static ThirdPartyService provideThirdPartyService(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideThirdPartyService(retrofit));
  }
}
